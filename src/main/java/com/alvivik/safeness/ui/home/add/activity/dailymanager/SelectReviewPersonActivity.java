/*
 * Activity on BaseActivity whose init and toolbar hooks do nothing and whose getLayoutID returns
 * 0.
 */
package com.alvivik.safeness.ui.home.add.activity.dailymanager;

import com.alvivik.safeness.base.BaseActivity;

public class SelectReviewPersonActivity extends BaseActivity {

    @Override
    public void init() {

    }

    @Override
    public int getLayoutID() {
        return 0;
    }

    @Override
    protected void initToolbar() {

    }
}
