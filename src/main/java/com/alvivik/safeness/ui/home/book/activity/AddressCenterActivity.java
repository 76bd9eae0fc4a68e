/*
 * Screen that only sets a toolbar with a title, a finish control and an add control over the
 * activity_message layout; init does nothing.
 */
package com.alvivik.safeness.ui.home.book.activity;

import com.alvivik.safeness.R;
import com.alvivik.safeness.base.BaseActivity;

public class AddressCenterActivity extends BaseActivity {

    private TitleBuilder titleBuilder;

    @Override
    public int getLayoutID() {
        return R.layout.activity_message;
    }

    @Override
    public void init() {

    }

    @Override
    protected void initToolbar() {
        titleBuilder = new TitleBuilder(mContext);
        titleBuilder.setTitle(R.string.tv_center).setShowFinishEnable().setShowAddEnable().build();
    }
}
