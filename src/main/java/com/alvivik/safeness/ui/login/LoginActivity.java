/*
 * Shows the login form or skips it. initView reads the stored UserInfo and a "remember password"
 * flag from the SETTING_Infos preferences. It fills the fields from the stored user and, unless
 * the intent carries a "select2" string extra, goes straight to HomeFragmentActivity. The login
 * button validates the phone and password and sends the MD5 of the password. A response with error
 * code 100000 and a UserInfo is saved together with the phone and plain password, push is resumed
 * and the home screen opens. The checkbox writes the remember flag that the next initView reads.
 */
package com.alvivik.safeness.ui.login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alvivik.safeness.R;
import com.alvivik.safeness.base.BaseActivity;
import com.alvivik.safeness.config.Constants;
import com.alvivik.safeness.net.framework.BaseResult;
import com.alvivik.safeness.store.BaseInfoSP;
import com.alvivik.safeness.ui.home.HomeFragmentActivity;
import com.alvivik.safeness.ui.login.bean.UserInfo;
import com.alvivik.safeness.util.AppUtil;
import com.alvivik.safeness.util.StringUtil;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.iv_background)
    ImageView ivBackground;
    @BindView(R.id.rl_background)
    RelativeLayout rlBackground;


    @BindView(R.id.layout_middle_area)
    LinearLayout layoutMiddleArea;

    @BindView(R.id.edit_username)
    EditText editUsername;

    @BindView(R.id.tv_phone_hint)
    TextView tvPhoneHint;
    @BindView(R.id.edit_password)
    EditText editPassword;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.btn_hint)
    ImageView btnHint;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.cb_mima)
    CheckBox cbMima;

    @BindView(R.id.tv_user_agreement)
    TextView tvUserAgreement;

    private TitleBuilder titleBuilder;
    private UserLoginLogic userLoginLogic;
    private String phone;
    private String verificateCode;
    private BaseInfoSP baseInfoSP;
    private String userphone;
    private String password;

    /**
     * true while the password field hides its text; btn_hint flips it together with the icon and
     * input type.
     */
    Boolean passwordHidden = true;
    private String logoutExtra;

    @Override
    public int getLayoutID() {
        return R.layout.activity_login2;
    }

    @Override
    public void init() {
        userLoginLogic = registLogic(new UserLoginLogic(this, this));
        baseInfoSP = BaseInfoSP.getInstance();
          // null unless the caller passed a "select2" string extra; initView uses this to decide
          // whether to skip the form.
          logoutExtra = getIntent().getStringExtra("select2");
        initView();
    }

    @Override
    protected void initToolbar() {
        titleBuilder = new TitleBuilder(mContext);
        titleBuilder.setIsGoneToolbar().build();
    }

    private void initView() {

        Object userInfoObject = baseInfoSP.getValueByKey(this, Constants.CONFIG_USER_INFO);
        // The "judgeText" key in this file is written by the checkbox listener below and read
        // here; "no" is used when it was never set.
        SharedPreferences settings = getSharedPreferences("SETTING_Infos", MODE_PRIVATE);
        // "yes" when the user chose to remember the password
        String rememberPassword = settings.getString("judgeText", "no");

        if (userInfoObject instanceof UserInfo){

            if (rememberPassword.equals("yes")){
                cbMima.setChecked(true);
                editUsername.setText(((UserInfo) userInfoObject).getMobile());
                // This is the plain-text password stored at the last successful login.
                editPassword.setText(((UserInfo) userInfoObject).getPassword());

            }else {
                cbMima.setChecked(false);
                editUsername.setText(((UserInfo) userInfoObject).getMobile());
                // Without the remember flag, only the phone is refilled and the password is left
                // blank.
                editPassword.setText("");
            }
            if (userInfoObject!=null){
                // A stored user with no "select2" extra goes straight to the home screen, and this
                // activity finishes without showing the form.
                if (logoutExtra==null){
                   ((UserInfo) userInfoObject).setSelect2(false);
                    startActivity(new Intent(this, HomeFragmentActivity.class));
                    LoginActivity.this.finish();
                }

            }

        }
        cbMima.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferences settings = getSharedPreferences("SETTING_Infos", MODE_PRIVATE);
                if (isChecked) {
                    // commit writes the flag synchronously, so the next launch's initView sees it.
                    settings.edit().putString("judgeText", "yes").commit();
                } else {
                    settings.edit().putString("judgeText", "no").commit();
                }

            }
        });
    }


    @OnClick({R.id.btn_login, R.id.tv_register, R.id.btn_hint, 2131296372})
    public void onTabClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                userphone = editUsername.getText().toString();
                password = editPassword.getText().toString();
                if (AppUtil.isEmpty(userphone)) {
                    AppUtil.toast(mContext, "请填入手机号");
                    return;
                }
                // An invalid number shows the inline hint instead of a toast and stops the login.
                // A valid one hides a hint left from an earlier try.
                if (!StringUtil.isPhoneNumber(userphone)) {
                    tvPhoneHint.setVisibility(View.VISIBLE);
                    return;
                } else {
                    tvPhoneHint.setVisibility(View.GONE);
                }


                if (AppUtil.isEmpty(password)) {
                    AppUtil.toast(mContext, "请填入密码");
                    return;
                }

                showProgress(getResources().getString(R.string.login_loading_message));
                // Only the MD5 of the password is sent, together with the fixed "1111" argument.
                // The reply arrives in onResponse under R.id.user_login.
                userLoginLogic.userLogin(userphone, AppUtil.MD5(password), "1111", R.id.user_login);

                break;
            case R.id.tv_register:
                startActivity(new Intent(this, RegisterNextStepActivity.class));
                break;
            case R.id.btn_hint:

                if (passwordHidden) {
                    passwordHidden = false;
                    btnHint.setImageResource(R.drawable.ico_xianshimima);
                    // Reveals the text and switches to the "shown" icon. The else branch restores
                    // the password input type and the "hidden" icon.
                    editPassword.setInputType(EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    passwordHidden = true;
                    btnHint.setImageResource(R.drawable.ico_yincangmima);
                    editPassword.setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_PASSWORD);
                }


                break;
        }

    }

    @Override
    public void onResponse(Message msg) {
        hideProgress();
        super.onResponse(msg);
        switch (msg.what) {
            case R.id.user_login:
                if (msg.obj instanceof BaseResult) {
                    BaseResult result = (BaseResult) msg.obj;
                    // Only error code 100000 is treated as success; any other code toasts the
                    // server message. A success whose payload is not a UserInfo does nothing.
                    if (result.getErrorCode() == 100000) {
                        if (result.getObj() instanceof UserInfo) {
                             UserInfo userInfo = (UserInfo) result.getObj();
                            // The phone and plain password are put on the server's UserInfo before
                            // it is saved, so initView can refill both fields on a later launch.
                            userInfo.setMobile(userphone);
                            userInfo.setPassword(password);
                            baseInfoSP.saveInfo(mContext, Constants.CONFIG_USER_INFO, userInfo);
                            // Push delivery is resumed after each successful login.
                            JPushInterface.resumePush(mContext);
                            startActivity(new Intent(this, HomeFragmentActivity.class));
                            LoginActivity.this.finish();
                        }
                    } else {
                        AppUtil.toast(mContext, result.getMessage());
                    }
                }


                break;


        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers to this activity after super.onCreate
        // has run.
        ButterKnife.bind(this);
    }


}
