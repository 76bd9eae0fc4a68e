/*
 * Phone login screen where the user enters a phone number and password, can request a verification
 * code, and taps login. Login passes the phone, an MD5 hash of the password and the typed code to
 * UserLoginLogic with the request id R.id.user_login. onResponse matches that same id on the
 * reply. A result with error code 100000 and a UserInfo body is stored in BaseInfoSP under
 * CONFIG_USER_INFO before the home activity opens; any other login reply shows the server message.
 */
package com.alvivik.safeness.ui.login.fragment;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvivik.safeness.R;
import com.alvivik.safeness.base.BaseFragment;
import com.alvivik.safeness.config.Constants;
import com.alvivik.safeness.net.framework.BaseResult;
import com.alvivik.safeness.store.BaseInfoSP;
import com.alvivik.safeness.ui.customview.CountDownButton;
import com.alvivik.safeness.ui.home.HomeFragmentActivity;
import com.alvivik.safeness.ui.login.UserAgreementActivity;
import com.alvivik.safeness.ui.login.UserLoginLogic;
import com.alvivik.safeness.ui.login.bean.UserInfo;
import com.alvivik.safeness.util.AppUtil;

/**
 * @Description: 用户手机号登录界面
 */
public class LoginFragment extends BaseFragment {

    @BindView(R.id.edit_username)
    EditText editUsername;
    @BindView(R.id.btn_hint)
    ImageView btnHint;
    @BindView(R.id.edit_password)
    EditText editPassword;
    @BindView(R.id.edit_verificate_code)
    EditText editVerificateCode;
    @BindView(R.id.btn_get_verificate_code)
    CountDownButton btnGetVerificateCode;
    @BindView(R.id.layout_middle_area)
    LinearLayout layoutMiddleArea;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_user_agreement)
    TextView tvUserAgreement;

    private UserLoginLogic userLoginLogic;              // 用户登录数据处理类

    private BaseInfoSP baseInfoSP;

    private String phone;
    private String verificateCode;
    /**
     * Starts true because the password field begins masked; each tap on btn_hint flips it and
     * swaps the icon and input type to match.
     */
    Boolean passwordHidden = true;


    @Override
    public int getContentView() {
        return R.layout.activity_login;
    }

    @Override
    public void setUserVisibleStatus(boolean isVisibleStatus) {

    }

    @Override
    public void init() {
        // The logic object is given this fragment and its activity and passed through registLogic
        // before any click handler can use it.
        userLoginLogic = registLogic(new UserLoginLogic(this, getActivity()));
        baseInfoSP = BaseInfoSP.getInstance();

        // Keeps the code button unclickable while the countdown runs and clickable again once it
        // ends, so a second code request cannot be sent mid-countdown.
        btnGetVerificateCode.setOnTickListener(new CountDownButton.OnTickListener() {
            @Override
            public void onTick() {
                btnGetVerificateCode.setClickable(false);
            }

            @Override
            public void onFinish() {
                btnGetVerificateCode.setClickable(true);
            }
        });

        initView();
    }

    private void initView(){
        baseInfoSP.getValueByKey(getActivity(), Constants.CONFIG_USER_INFO);
    }



    @OnClick({R.id.btn_get_verificate_code, R.id.btn_hint, R.id.btn_login,R.id.tv_user_agreement})
    public void onTabClick(View view) {
        switch (view.getId()) {
            case R.id.btn_get_verificate_code:      // 获取验证码
                // An empty phone field stops here with a toast, before the countdown starts or any
                // request is sent.
                if(AppUtil.isEmpty(editUsername.getText().toString())){
                    AppUtil.toast(getActivity(),"请填入手机号");
                    return;
                }

                // The countdown is started before the request is sent, not after its reply
                // arrives.
                btnGetVerificateCode.init(CountDownButton.COUNT_DOWN_DEFAULT);
                btnGetVerificateCode.start(0);

                phone = editUsername.getText().toString();
                verificateCode = "";
                userLoginLogic.getVerificateCode(editUsername.getText().toString(), R.id.get_verificate_code);
                break;
            case R.id.btn_hint:
                // Visible mode uses the visible-password variation; the hidden branch pairs
                // TYPE_CLASS_TEXT with the password variation so the characters are masked again.
                if (passwordHidden) {
                    passwordHidden = false;
                    btnHint.setImageResource(R.drawable.ico_xianshimima);
                    editPassword.setInputType(EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    passwordHidden = true;
                    btnHint.setImageResource(R.drawable.ico_yincangmima);
                    editPassword.setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_PASSWORD);
                }
                break;
            case R.id.btn_login:
                // Only the MD5 digest of the password is handed to the logic; the phone and code
                // are sent as typed, with no emptiness check here.
                userLoginLogic.userLogin(editUsername.getText().toString(), AppUtil.MD5(editPassword.getText().toString()),
                        editVerificateCode.getText().toString(), R.id.user_login);
                break;
            case R.id.tv_user_agreement:
                startActivity(new Intent(getActivity(), UserAgreementActivity.class));
                break;
        }
    }

    @Override
    protected void onResponse(Message msg) {
        super.onResponse(msg);
        // Only login replies carrying a BaseResult are handled here; other message ids reach only
        // the superclass.
        if (msg.what == R.id.user_login && msg.obj instanceof BaseResult) {
            BaseResult result = (BaseResult) msg.obj;
            // Success needs both the code 100000 and a UserInfo object; any other result,
            // including 100000 with a different body, shows the server message instead.
            if (result.getErrorCode() == 100000 && result.getObj() instanceof UserInfo) {
                baseInfoSP.saveInfo(getActivity(), Constants.CONFIG_USER_INFO, result.getObj());
                startActivity(new Intent(getActivity(),HomeFragmentActivity.class));
            } else {
                AppUtil.toast(getActivity(), result.getMessage());
            }
        }
    }
}
