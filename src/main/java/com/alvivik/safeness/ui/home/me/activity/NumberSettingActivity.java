/*
 * Shows the personal info screen from activity_number_setting under a tv_number_setting title with
 * finish and add options; init does no further setup.
 */
package com.alvivik.safeness.ui.home.me.activity;

import com.alvivik.safeness.R;
import com.alvivik.safeness.base.BaseActivity;

/*
 * 个人信息设置*/
public class NumberSettingActivity extends BaseActivity {

    private TitleBuilder titleBuilder;

    @Override
    public int getLayoutID() {
        return R.layout.activity_number_setting;
    }

    @Override
    public void init() {

    }

    @Override
    protected void initToolbar() {
        titleBuilder = new TitleBuilder(mContext);
        titleBuilder.setTitle(R.string.tv_number_setting)//个人信息
                .setShowFinishEnable()
                .setShowAddEnable().build();
    }
}
