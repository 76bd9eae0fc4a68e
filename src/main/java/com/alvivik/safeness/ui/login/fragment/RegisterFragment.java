/*
 * Registration step that lets the user request a verification code for a phone number through
 * UserLoginLogic under the id R.id.get_verificate_code. onResponse picks up that reply and, on
 * success, keeps the code from the VerificateCodeInfo body in verificateCode; failures show the
 * server message. The countdown on the code button blocks repeat requests until it ends and is
 * cancelled when the fragment is destroyed.
 */
package com.alvivik.safeness.ui.login.fragment;

import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvivik.safeness.R;
import com.alvivik.safeness.base.BaseFragment;
import com.alvivik.safeness.net.framework.BaseResult;
import com.alvivik.safeness.net.framework.NetRequestConfig;
import com.alvivik.safeness.ui.customview.CountDownButton;
import com.alvivik.safeness.ui.login.UserLoginLogic;
import com.alvivik.safeness.ui.register.bean.VerificateCodeInfo;
import com.alvivik.safeness.util.AppUtil;

/**
 * @Description: 用户注册界面
 */
public class RegisterFragment extends BaseFragment {


    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_verificate_code)
    EditText editVerificateCode;
    @BindView(R.id.btn_get_verificate_code)
    CountDownButton btnGetVerificateCode;
    @BindView(R.id.edit_password)
    EditText editPassword;
    @BindView(R.id.edit_ensure_password)
    EditText editEnsurePassword;
    @BindView(R.id.btn_next_step)
    Button btnNextStep;

    private UserLoginLogic userLoginLogic;              // 用户登录数据处理类

    private String phone;
    /**
     * Holds the code from the last successful reply; cleared to empty each time a new code is
     * requested, so an older code is not kept while the new reply is pending.
     */
    private String verificateCode;

    @Override
    public int getContentView() {
        return R.layout.activity_register_next_step;
    }

    @Override
    public void setUserVisibleStatus(boolean isVisibleStatus) {

    }

    @Override
    public void init() {
        userLoginLogic = registLogic(new UserLoginLogic(this,getActivity()));

        // Disables the code button for the length of the countdown and re-enables it when the
        // countdown finishes.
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
    }



    @OnClick({R.id.btn_next_step, R.id.btn_get_verificate_code})
    public void onTabClick(View view) {
        switch (view.getId()) {
            case R.id.btn_get_verificate_code:      // 获取验证码
                // A blank phone field shows a toast and returns before the countdown or request
                // starts.
                if(AppUtil.isEmpty(editPhone.getText().toString())){
                    AppUtil.toast(getActivity(),"请填入手机号");
                    return;
                }

                btnGetVerificateCode.init(CountDownButton.COUNT_DOWN_DEFAULT);
                btnGetVerificateCode.start(0);

                phone = editPhone.getText().toString();
                verificateCode = "";
                userLoginLogic.getVerificateCode(editPhone.getText().toString(), R.id.get_verificate_code);
                break;
        }
    }

    @Override
    public void onResponse(Message message) {
        super.onResponse(message);
        if(message.what == R.id.get_verificate_code  && message.obj instanceof BaseResult){        // 获取验证码请求回调
            BaseResult result = (BaseResult) message.obj;
            // Success is judged by comparing getSuccess() with NetRequestConfig.REQUEST_SUCCESS; a
            // success whose body is not a VerificateCodeInfo leaves verificateCode empty.
            if(NetRequestConfig.REQUEST_SUCCESS.equals(result.getSuccess())){
                if(result.getObj() instanceof VerificateCodeInfo){
                    VerificateCodeInfo verificateCodeInfo = (VerificateCodeInfo) result.getObj();
                    verificateCode = verificateCodeInfo.getVerify();
                }

            }else{
                AppUtil.toast(getActivity(),result.getMessage());
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The null check covers a destroy without bound views; cancelling stops the button's
        // countdown once the fragment is gone.
        if(btnGetVerificateCode != null){
            btnGetVerificateCode.cancelTick();
        }

    }
}
