/*
 * Backs the message screen: initToolbar builds a title bar with the tab_add title and the finish
 * and add options, getLayoutID supplies activity_message, and init does nothing.
 */
package com.alvivik.safeness.ui.home.message.activity;

import com.alvivik.safeness.R;
import com.alvivik.safeness.base.BaseActivity;

public class MessageActivity extends BaseActivity {

    private TitleBuilder titleBuilder;

    @Override
    protected void initToolbar() {
        titleBuilder = new TitleBuilder(mContext);
        titleBuilder.setTitle(R.string.tab_add).setShowFinishEnable().setShowAddEnable().build();
    }

    @Override
    public void init() {

    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_message;
    }
}
