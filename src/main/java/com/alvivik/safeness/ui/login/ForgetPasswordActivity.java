/*
 * Resets a password through a phone verification code. Requesting a code records the phone, clears
 * the stored code, starts the countdown button and sends the request through UserLoginLogic tagged
 * with R.id.get_verificate_code. The verify value that comes back is kept in verificateCode.
 * Submit then checks that every field is filled and that the phone is unchanged since the request.
 * It also checks that the MD5 of the typed code equals the stored value and that both passwords
 * match, then sends the update tagged with R.id.update_password. A code must therefore be
 * requested before submit can get past the phone check.
 */
package com.alvivik.safeness.ui.login;

import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvivik.safeness.R;
import com.alvivik.safeness.base.BaseActivity;
import com.alvivik.safeness.net.framework.BaseResult;
import com.alvivik.safeness.net.framework.NetRequestConfig;
import com.alvivik.safeness.ui.customview.CountDownButton;
import com.alvivik.safeness.ui.register.bean.VerificateCodeInfo;
import com.alvivik.safeness.util.AppUtil;

public class ForgetPasswordActivity extends BaseActivity {

    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_verificate_code)
    EditText editVerificate;
    @BindView(R.id.edit_password)
    EditText editPassword;
    @BindView(R.id.edit_ensure_password)
    EditText editEnsurePassword;
    @BindView(R.id.btn_get_verificate_code)
    CountDownButton countDownButton;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    private UserLoginLogic userLoginLogic;
    private String phone;
    private String verificateCode;

    @Override
    public int getLayoutID() {
        return R.layout.activity_forget_password;
    }

    @Override
    public void init() {
        // Requests are answered through onResponse, where msg.what is the id passed with each
        // call.
        userLoginLogic = registLogic(new UserLoginLogic(this, this));

        // The button can't be clicked while the countdown ticks and becomes clickable again when
        // it finishes, which blocks repeat code requests mid-countdown.
        countDownButton.setOnTickListener(new CountDownButton.OnTickListener() {
            @Override
            public void onTick() {
                countDownButton.setClickable(false);
            }

            @Override
            public void onFinish() {
                countDownButton.setClickable(true);
            }
        });
    }

    @Override
    protected void initToolbar() {
        new TitleBuilder(mContext).setTitle("忘记密码").setShowBackEnable().build();
    }

    @OnClick({R.id.btn_get_verificate_code, R.id.btn_submit})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.btn_get_verificate_code:
                if (AppUtil.isEmpty(editPhone.getText().toString())){
                    AppUtil.toast(mContext,"请填入手机号");
                    return;
                }
                countDownButton.init(CountDownButton.COUNT_DOWN_DEFAULT);
                countDownButton.start(0);
                // The phone is recorded when the code is requested, so submit can detect an edit
                // made after the request.
                phone = editPhone.getText().toString();
                // Cleared here so a code from an earlier request stops matching until this
                // request's response sets a new one.
                verificateCode = "";
                userLoginLogic.getVerificateCode(phone, R.id.get_verificate_code);
                break;
            case R.id.btn_submit:
                if (AppUtil.isEmpty(editPhone.getText().toString())){
                    AppUtil.toast(mContext,"请填入手机号");
                    return;
                }
                if (AppUtil.isEmpty(editVerificate.getText().toString())){
                    AppUtil.toast(mContext,"请填入验证码");
                    return;
                }
                if (AppUtil.isEmpty(editPassword.getText().toString())){
                    AppUtil.toast(mContext,"请填入密码");
                    return;
                }

                if (AppUtil.isEmpty(editEnsurePassword.getText().toString())){
                    AppUtil.toast(mContext,"请确认密码");
                    return;
                }
                // phone is still null when no code has been requested yet
                if (!editPhone.getText().toString().equals(phone)){
                    AppUtil.toast(mContext,"手机号已更改，请重新发送验证码");
                    return;
                }

                // The typed code is hashed before comparison, so the stored verify value must be
                // an MD5 hash, not the plain code.
                if (!verificateCode.equals(AppUtil.MD5(editVerificate.getText().toString()))){
                    AppUtil.toast(mContext,"验证码不正确");
                    return;
                }
                // Runs only after the code check, so a password mismatch is reported only once the
                // code is correct.
                if (!editPassword.getText().toString().equals(editEnsurePassword.getText().toString())){
                    AppUtil.toast(mContext,"两次密码不同，请确认");
                    return;
                }
                showProgress();
                userLoginLogic.updatePassword(editPhone.getText().toString(), editPassword.getText().toString(),R.id.update_password);

                break;
        }
    }


    @Override
    public void onResponse(Message msg) {
        // Runs for every response, including the code request, which never showed a progress
        // dialog.
        hideProgress();
        super.onResponse(msg);
        switch (msg.what){
            case R.id.get_verificate_code:
                if (msg.obj instanceof BaseResult){
                    BaseResult result = (BaseResult) msg.obj;
                    if (NetRequestConfig.REQUEST_SUCCESS.equals(result.getSuccess())){
                        if (result.getObj() instanceof VerificateCodeInfo){
                            // Set only on a successful result carrying VerificateCodeInfo.
                            // Otherwise the value stays as cleared at request time, and submit's
                            // comparison fails.
                            verificateCode = ((VerificateCodeInfo) result.getObj()).getVerify();
                        }
                    }else{
                        AppUtil.toast(mContext,result.getMessage());
                    }
                }

                break;
            case R.id.update_password:
                if (msg.obj instanceof BaseResult){
                    BaseResult result = (BaseResult) msg.obj;
                    if (NetRequestConfig.REQUEST_SUCCESS.equals(result.getSuccess())){
                        AppUtil.toast(mContext,"密码修改成功");
                        // On success the screen closes, returning to whatever started it.
                        finish();
                    }else{
                        AppUtil.toast(mContext,result.getMessage());
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because onDestroy can run when the button was never bound.
        if (countDownButton != null)
            countDownButton.cancelTick();
    }
}
