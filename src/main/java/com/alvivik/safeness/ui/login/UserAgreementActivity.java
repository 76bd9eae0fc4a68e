/*
 * Screen with a toolbar titled tv_user_agreement and a finish control. init does nothing, so the
 * page shows only what the layout from getLayoutID contains.
 */
package com.alvivik.safeness.ui.login;

import com.alvivik.safeness.R;
import com.alvivik.safeness.base.BaseActivity;

/**
 * 用户协议
 */
public class UserAgreementActivity extends BaseActivity {

    @Override
    public int getLayoutID() {
        return R.layout.activity_message;
    }

    @Override
    public void init() {

    }

    @Override
    protected void initToolbar() {
        new TitleBuilder(mContext).setTitle(R.string.tv_user_agreement).setShowFinishEnable().build();
    }
}
