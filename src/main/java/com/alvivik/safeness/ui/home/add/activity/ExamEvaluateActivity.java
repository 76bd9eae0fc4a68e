/*
 * Shows a title bar with finish and add actions over the activity_message layout; init is empty,
 * so the screen does nothing else.
 */
package com.alvivik.safeness.ui.home.add.activity;

import com.alvivik.safeness.R;
import com.alvivik.safeness.base.BaseActivity;

public class ExamEvaluateActivity extends BaseActivity {
    private BaseActivity.TitleBuilder titleBuilder;

    @Override
    protected void initToolbar() {
        titleBuilder = new TitleBuilder(mContext);
        titleBuilder.setTitle(R.string.tv_peace_security)
                .setShowFinishEnable()
                .setShowAddEnable().build();
    }

    @Override
    public void init() {

    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_message;
    }
}
