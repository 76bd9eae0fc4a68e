/*
 * Second step of registration: collects a phone number, SMS verification code, password with
 * confirmation and ID card number, then submits them. The verification-code button checks the
 * phone number, starts its countdown and asks UserLoginLogic for a code. The next-step button runs
 * the field checks and sends the registration with the password MD5-hashed. Each request passes an
 * id (R.id.get_verificate_code or R.id.register_next_step) that onResponse switches on as
 * message.what to handle the reply. userLoginLogic is created in init, so both click paths depend
 * on init having run, and onDestroy stops the countdown.
 */
package com.alvivik.safeness.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvivik.safeness.R;
import com.alvivik.safeness.base.BaseActivity;
import com.alvivik.safeness.net.framework.BaseResult;
import com.alvivik.safeness.net.framework.NetRequestConfig;
import com.alvivik.safeness.ui.customview.CountDownButton;
import com.alvivik.safeness.ui.register.bean.VerificateCodeInfo;
import com.alvivik.safeness.util.AppUtil;
import com.alvivik.safeness.util.StringUtil;

/**
 * 注册步骤2
 */

public class RegisterNextStepActivity extends BaseActivity {
    @BindView(R.id.edit_phone)
    EditText editPhone;                         //输入手机号
    @BindView(R.id.btn_get_verificate_code)
    CountDownButton btnGetVerificateCode;       //获取验证码
    @BindView(R.id.edit_verificate_code)
    EditText editVerificateCode;                //验证码
    @BindView(R.id.btn_next_step)
    Button btnNextStep;                         //注册按钮
    @BindView(R.id.edit_password)
    EditText editPassword;                      //密码输入
    @BindView(R.id.edit_id_number)
    EditText editIdNumber;                      //身份证号码输入
    @BindView(R.id.tv_phone_hint)
    TextView tvPhoneHint;                       //手机号输入提示

    /**
     * Set from VerificateCodeInfo when a code request succeeds, and reset to empty each time a new
     * code is requested.
     */
    private String verificateCode;              //验证码
    /**
     * Holds the number the most recent code was requested for.
     */
    private String phone;                       //手机号
    private UserLoginLogic userLoginLogic;      //登录业务逻辑
    private TitleBuilder titleBuilder;
    @BindView(R.id.edit_ensure_password)
    EditText editEnsurePassword;                //确认密码

    @Override
    public int getLayoutID() {
        return R.layout.activity_register_next_step;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the @OnClick handler to the listed views.
        ButterKnife.bind(this);
    }

    @Override
    public void init() {
        // The activity is passed as both owner and context of the logic object, and registLogic
        // hands it back for use in the click handlers.
        userLoginLogic = registLogic(new UserLoginLogic(this, this));
        //验证码计时器
        btnGetVerificateCode.setOnTickListener(new CountDownButton.OnTickListener() {
            @Override
            public void onTick() {
                //正在计时中
                btnGetVerificateCode.setClickable(false);
            }

            @Override
            public void onFinish() {
                //计时结束
                btnGetVerificateCode.setClickable(true);
            }
        });
    }


    @Override
    protected void initToolbar() {
        titleBuilder = new TitleBuilder(mContext);
        // The toolbar is hidden, so img_finish_close is how this screen is closed.
        titleBuilder.setIsGoneToolbar().build();
    }


    @OnClick({R.id.btn_get_verificate_code, R.id.btn_next_step, R.id.tv_user_agreement, R.id.img_finish_close})
    public void onTabClick(View v) {
        switch (v.getId()) {
            case R.id.btn_get_verificate_code:
                //获取验证码，网络请求获取验证码
                if (AppUtil.isEmpty(editPhone.getText().toString())) {
                    AppUtil.toast(this, "请填入手机号");
                    return;
                }
                //手机号码格式不正确
                if (!StringUtil.isPhoneNumber(editPhone.getText().toString())) {
                    tvPhoneHint.setVisibility(View.VISIBLE);
                    return;
                } else {
                    tvPhoneHint.setVisibility(View.GONE);
                }
                // The countdown starts before the request is sent, so the button is locked whether
                // or not the request succeeds.
                btnGetVerificateCode.init(CountDownButton.COUNT_DOWN_DEFAULT);
                btnGetVerificateCode.start(0);
                phone = editPhone.getText().toString();
                verificateCode = "";
                // The request id comes back as message.what, which selects the verification-code
                // branch in onResponse.
                userLoginLogic.getVerificateCode(editPhone.getText().toString(), R.id.get_verificate_code);
                break;
            case R.id.btn_next_step:
                //点击注册按钮，进行输入验证
                if (AppUtil.isEmpty(editPhone.getText().toString())) {
                    AppUtil.toast(mContext, "请填入手机号");
                    return;
                }
                if (!StringUtil.isPhoneNumber(editPhone.getText().toString())) {
                    tvPhoneHint.setVisibility(View.VISIBLE);
                    return;
                }
                tvPhoneHint.setVisibility(View.GONE);

                if (AppUtil.isEmpty(editVerificateCode.getText().toString())) {
                    AppUtil.toast(mContext, "请填入验证码");
                    return;
                }
                if (AppUtil.isEmpty(editPassword.getText().toString())) {
                    AppUtil.toast(mContext, "请填入密码");
                    return;
                }
                if (AppUtil.isEmpty(editEnsurePassword.getText().toString())) {
                    AppUtil.toast(mContext, "请确认密码");
                    return;
                }
                if (AppUtil.isEmpty(editIdNumber.getText().toString())) {
                    AppUtil.toast(mContext, "请输入身份证号码");
                    return;
                }
                if (!StringUtil.isIDCard(editIdNumber.getText().toString())) {
                    AppUtil.toast(mContext, "身份证号码格式有误");
                    return;
                }
                // A password shorter than 6 characters is rejected, for example 5 characters fails
                // while 6 passes.
                if (editPassword.getText().length() < 6) {
                    AppUtil.toast(mContext, "请输入6-18位的密码");
                    return;
                }
                //若两次密码不一致
                if (!editPassword.getText().toString().equals(editEnsurePassword.getText().toString())) {
                    AppUtil.toast(mContext, "两次密码不同，请确认");
                    return;
                }
                // The progress shown here is hidden at the top of onResponse.
                showProgress();
                //提交注册
                userLoginLogic.registerUser(editIdNumber.getText().toString(), AppUtil.MD5(editPassword.getText().toString()), editVerificateCode.getText().toString(), editPhone.getText().toString(), R.id.register_next_step);
                break;
            case R.id.tv_user_agreement:
                //用户协议
                startActivity(new Intent(this, UserAgreementActivity.class));
                break;
            case R.id.img_finish_close:
                finish();
                break;
        }
    }


    /**
     * 处理Handler传递过来的数据
     *
     * @param message 请求结果消息
     */
    @Override
    public void onResponse(Message message) {
        // Progress is hidden for every response, including code replies that never showed it.
        hideProgress();
        super.onResponse(message);
        switch (message.what) {
            case R.id.get_verificate_code:
                if (message.obj instanceof BaseResult) {
                    BaseResult result = (BaseResult) message.obj;
                    // A code reply counts as successful when getSuccess equals
                    // NetRequestConfig.REQUEST_SUCCESS; the code is stored only if the payload is
                    // VerificateCodeInfo, otherwise the server message is toasted on failure.
                    if (NetRequestConfig.REQUEST_SUCCESS.equals(result.getSuccess())) {
                        if (result.getObj() instanceof VerificateCodeInfo) {
                            verificateCode = ((VerificateCodeInfo) result.getObj()).getVerify();
                        }
                    } else {
                        AppUtil.toast(this, result.getMessage());
                    }
                }
                break;
            case R.id.register_next_step:
                if (message.obj instanceof BaseResult) {
                    BaseResult result = (BaseResult) message.obj;
                    // Registration success is judged by error code 100000 rather than getSuccess;
                    // on success a message is shown and the screen closes, otherwise the server
                    // message is toasted.
                    if (result.getErrorCode() == 100000) {
                        //成功
                        AppUtil.toast(mContext, getString(R.string.next_step_register_success));
                        finish();
                    } else {
                        AppUtil.toast(mContext, result.getMessage());
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it does not keep ticking after the activity is gone; the null
        // check covers a destroy that happens before the views were bound.
        if (btnGetVerificateCode != null) {
            btnGetVerificateCode.cancelTick();
        }
    }
}
