/*
 * Change-password screen. init fills the phone field from the user info stored in BaseInfoSP.
 * Pressing the confirm button hides the form layout and shows the success layout, and that
 * visibility swap is all the handler does.
 */
package com.alvivik.safeness.ui.home.me.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvivik.safeness.R;
import com.alvivik.safeness.base.BaseActivity;
import com.alvivik.safeness.config.Constants;
import com.alvivik.safeness.store.BaseInfoSP;
import com.alvivik.safeness.ui.login.bean.UserInfo;

public class AmendPasswordActivity extends BaseActivity {

    private TitleBuilder titleBuilder;
    @BindView(R.id.edit_phone)
    EditText etPhone;
    @BindView(R.id.ll_amend_password)
    LinearLayout llAmendPassword;
    @BindView(R.id.ll_amend_password_succes)
    LinearLayout llAmendPasswordSuccess;

    @BindView(R.id.btn_ok)
    Button btn_ok;
    private BaseInfoSP baseInfoSP;

    @Override
    protected void initToolbar() {
        titleBuilder = new TitleBuilder(mContext);
        titleBuilder.setTitle(R.string.tv_amend_password)
                .setShowFinishEnable()
                .setShowAddEnable().build();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_amend_password;
    }

    @OnClick({R.id.btn_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_ok://确认修改
                // Hiding the form first and then showing the success panel means only one of the
                // two layouts is visible after confirming.
                llAmendPassword.setVisibility(View.GONE);
                llAmendPasswordSuccess.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void init() {
        baseInfoSP = BaseInfoSP.getInstance();

        Object userInfoObject = baseInfoSP.getValueByKey(this, Constants.CONFIG_USER_INFO);
        // The phone is filled in only when the stored value is a UserInfo; a missing or different
        // value leaves the field as the layout defines it.
        if (userInfoObject instanceof UserInfo) {
            // 设置手机号码
            UserInfo userInfo = (UserInfo) userInfoObject;
            etPhone.setText(userInfo.getMobile());
            // Puts the cursor at the end of the pre-filled number.
            etPhone.setSelection(etPhone.length());
        }

    }
}
