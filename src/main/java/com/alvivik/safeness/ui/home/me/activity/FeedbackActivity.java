/*
 * Shows the settings screen from activity_feed_back under a title bar with finish and add options;
 * init does no further setup.
 */
package com.alvivik.safeness.ui.home.me.activity;

import com.alvivik.safeness.R;
import com.alvivik.safeness.base.BaseActivity;

//设置
public class FeedbackActivity extends BaseActivity {
    private TitleBuilder titleBuilder;
    @Override
    public int getLayoutID() {
        return R.layout.activity_feed_back;
    }

    @Override
    public void init() {

    }

    @Override
    protected void initToolbar() {
        titleBuilder = new TitleBuilder(mContext);
        titleBuilder.setTitle(R.string.setting)//设置
                .setShowFinishEnable()
                .setShowAddEnable().build();
    }
}
