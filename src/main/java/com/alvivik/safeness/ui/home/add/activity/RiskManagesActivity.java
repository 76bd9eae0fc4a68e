/*
 * Risk management screen with two RelativeLayout buttons bound by ButterKnife; it sets its toolbar
 * title with finish and add actions and supplies activity_risk_manages as its layout.
 */
package com.alvivik.safeness.ui.home.add.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvivik.safeness.R;
import com.alvivik.safeness.base.BaseActivity;

public class RiskManagesActivity extends BaseActivity {

    @BindView(R.id.rl_button1)
    RelativeLayout rlButton1;
    @BindView(R.id.rl_button2)
    RelativeLayout rlButton2;
    private TitleBuilder titleBuilder;

    @Override
    protected void initToolbar() {
        titleBuilder = new TitleBuilder(this);
        titleBuilder.setTitle(R.string.tv_risk_manages)
                .setShowFinishEnable()
                .setShowAddEnable()
                .build();
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_risk_manages;
    }

    @Override
    public void init() {
    }

    /**
     * One handler serves both bound buttons and a third view given by a raw numeric id rather than
     * an R constant, and the switch tells them apart by comparing view.getId().
     */
    @OnClick({R.id.rl_button1, R.id.rl_button2, 2131296808})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_button1:
                break;
            case R.id.rl_button2:
                break;
            case 2131296808:
                break;
        }
    }
}
