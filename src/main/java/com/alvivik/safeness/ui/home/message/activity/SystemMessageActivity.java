/*
 * Shows one system message handed in through the launching intent under Constants.SYSTEM_MESSAGE,
 * below a title bar titled tv_system_message.
 */
package com.alvivik.safeness.ui.home.message.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvivik.safeness.R;
import com.alvivik.safeness.base.BaseActivity;
import com.alvivik.safeness.config.Constants;

public class SystemMessageActivity extends BaseActivity {

    @BindView(R.id.tv_system_message)
    TextView tvSystemMessage;
    private TitleBuilder titleBuilder;

    @Override
    public void init() {
        // An absent extra yields null here, and that value is passed to the text view unchanged.
        String systemMessage = getIntent().getStringExtra(Constants.SYSTEM_MESSAGE);
        tvSystemMessage.setText(systemMessage);
    }

    @Override
    protected void initToolbar() {
        titleBuilder = new TitleBuilder(mContext);
        titleBuilder.setTitle(R.string.tv_system_message).setShowFinishEnable().setShowAddEnable().build();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills tvSystemMessage from the layout; init dereferences that field, so it needs
        // this binding to be in place first.
        ButterKnife.bind( this );
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_system_message;
    }
}
