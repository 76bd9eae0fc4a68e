/*
 * Shows the user's profile screen. init loads user details through HomeLogic, and the account
 * balance is loaded through AccountLogic each time the fragment resumes. Both answers come back
 * through onResponse, keyed by the request id passed with each call. Clicks open the QR code,
 * account, password, personal info and settings screens, start a camera scan after asking for
 * permissions, or log out. A finished scan returns through onActivityResult and is handed to the
 * host HomeFragmentActivity, while the view fields are usable only between onCreateView and
 * onDestroyView.
 */
package com.alvivik.safeness.ui.home.me;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alvivik.safeness.R;
import com.alvivik.safeness.base.BaseFragment;
import com.alvivik.safeness.net.framework.BaseResult;
import com.alvivik.safeness.ui.home.add.bean.UserManyInfo;
import com.alvivik.safeness.ui.home.HomeFragmentActivity;
import com.alvivik.safeness.ui.home.homelogic.HomeLogic;
import com.alvivik.safeness.ui.home.me.activity.AmendPasswordActivity;
import com.alvivik.safeness.ui.home.me.activity.FeedbackActivity;
import com.alvivik.safeness.ui.home.me.activity.NumberSettingActivity;
import com.alvivik.safeness.ui.home.me.activity.QRcodeActivity;
import com.alvivik.safeness.ui.home.me.activity.account.AccountActivity;
import com.alvivik.safeness.ui.home.me.activity.account.AccountLogic;
import com.alvivik.safeness.ui.home.utils.UserUtil;
import com.alvivik.safeness.util.AppUtil;
import com.alvivik.safeness.util.NumberUtil;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import java.util.List;

public class MeFragment extends BaseFragment {
    private HomeLogic homeLogic;
    private AccountLogic accountLogic;
    /**
     * Request code given to the scanner launch; onActivityResult handles a result only when it
     * carries this value.
     */
    private int REQUEST_CODE_SCAN = 111;

    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_version_name)
    TextView tvVersionName;
    @BindView(R.id.tv_account_show)
    TextView tvAccountShow;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_unit_role_name)
    TextView tvUnitRoleName;
    @BindView(R.id.tv_dept_name)
    TextView tvDeptName;
    @BindView(R.id.ll_text)
    LinearLayout llText;
    @BindView(R.id.personal_head_pic)
    ImageView personalHeadPic;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_change_password)
    TextView tvChangePwd;
    @BindView(R.id.tv_personal_info)
    TextView tvPersonalInfo;
    @BindView(R.id.tv_settings)
    TextView tvSettings;
    @BindView(R.id.iv_sys)
    ImageView ivSys;
    @BindView(R.id.tv_version)
    TextView tv_version;

    @BindView(R.id.btn_quit_login)
    Button btnQuitLogin;


    /**
     * Holds the ButterKnife binding made in onCreateView, so onDestroyView can release the bound
     * view references.
     */
    Unbinder unbinder;

    /**
     * One handler for all clickable views; it dispatches on the view id, and an id with no
     * matching case does nothing.
     */
    @OnClick({2131297042, 2131296953, 2131297079, 2131296928, 2131297111, 2131296355, 2131296595, 2131296618})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_code://二维码

                Intent intent = new Intent(getActivity(), QRcodeActivity.class);
                getActivity().startActivity(intent);

                break;
            case R.id.tv_account://账户

                intent = new Intent(getActivity(), AccountActivity.class);
                startActivity(intent);

                break;
            case R.id.tv_change_password://更改密码

                intent = new Intent(getActivity(), AmendPasswordActivity.class);
                startActivity(intent);

                break;
            case R.id.tv_personal_info://个人信息

                intent = new Intent(getActivity(), NumberSettingActivity.class);
                startActivity(intent);

                break;
            case R.id.tv_settings://设置

                intent = new Intent(getActivity(), FeedbackActivity.class);
                startActivity(intent);

                break;
            case R.id.iv_sys://二维码扫描

                // Camera and storage access are asked for together. The scanner opens from the
                // granted callback, and the denied callback sends the user to this app's system
                // settings page instead.
                AndPermission.with(this)
                        .permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .onGranted(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                //打开新的页面
                                Intent intent = new Intent(getActivity(), CaptureActivity.class);
                                /*ZxingConfig是配置类，这里开启提示音和震动
                                 * */
                                ZxingConfig config = new ZxingConfig();
                                // Turns on a beep and vibration for a scan; the config reaches
                                // CaptureActivity through the "zxingConfig" extra.
                                config.setPlayBeep(true);
                                config.setShake(true);
                                intent.putExtra("zxingConfig", config);
                                // Started for a result so that the decoded text comes back to
                                // onActivityResult under REQUEST_CODE_SCAN (111).
                                startActivityForResult(intent, REQUEST_CODE_SCAN);
                            }
                        })
                        .onDenied(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                // A package: URI for this app makes the settings screen open on
                                // its own details page, where the permissions can be switched on
                                // by hand.
                                Uri packageURI = Uri.parse("package:" + getActivity().getPackageName());
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);

                                Toast.makeText(getActivity(), "没有权限无法扫描", Toast.LENGTH_LONG).show();
                            }
                        })
                        .start();

                break;
            case R.id.btn_quit_login://退出登录
                // Logging out goes through the same token-expiry path with its own message, then
                // closes the host activity.
                UserUtil.tokenFailure(getActivity(), "账号已注销");
                getActivity().finish();
                break;
        }

    }


    @Override
    public void setUserVisibleStatus(boolean isVisible) {


    }

    @Override
    public void init() {
        // Both logic objects report back to this fragment; accountLogic must be assigned here
        // before onResume calls it.
        homeLogic = registLogic(new HomeLogic(this, getActivity()));
        accountLogic = registLogic(new AccountLogic(this, getActivity()));
        // This id comes back as Message.what and selects the user_info case in onResponse.
        homeLogic.getUserInfo(R.id.user_info);
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_me;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requested on every resume, so the balance shown is refreshed whenever the user comes
        // back to this screen.
        accountLogic.getBalance(R.id.get_balance);
    }

    @Override
    public void onResponse(Message response) {
        super.onResponse(response);
        // Dispatches on the request id that each call was made with.
        switch (response.what) {
            // 请求用户信息
            case R.id.user_info://用户信息

                if (response.obj instanceof BaseResult) {
                    BaseResult baseResult = (BaseResult) response.obj;
                    // 100000 means success and 100011 means the token has expired, which logs the
                    // user out and closes the activity; any other code is shown as a toast.
                    if (baseResult.getErrorCode() == 100000)// 成功
                    {
                        // Views are updated only when the payload is a UserManyInfo; a success
                        // with any other payload leaves them unchanged.
                        if (baseResult.getObj() instanceof UserManyInfo) {
                            UserManyInfo info = (UserManyInfo) baseResult.getObj();
                            tvUsername.setText(info.getSysUserInfo().getRealname());
                            // Sex 0 shows 女, and any other value shows 男.
                            tvSex.setText(info.getSysUserInfo().getSex() == 0 ? "女" : "男");
                            tv2.setText(String.valueOf(info.getSysUserInfo().getScore()));
                            tvUnitRoleName.setText(info.getUnitRoleName());
                            tvDeptName.setText(info.getDeptName());
                            tvVersionName.setText(AppUtil.getLocalVersionName(getActivity()));

                        }
                    } else if (baseResult.getErrorCode() == 100011) {// token失效
                        UserUtil.tokenFailure(getActivity(), baseResult.getMessage());
                        getActivity().finish();
                    } else {
                        AppUtil.toast(getActivity(), baseResult.getMessage());
                    }
                }
                break;
            // 获取余额
            case R.id.get_balance:
                // The response object is cast without a check, so this case requires obj to be a
                // BaseResult.
                BaseResult baseResult = (BaseResult) response.obj;
                if (baseResult.getErrorCode() == 100000) {
                    // Casting an Object to double unboxes a Double, so the payload must be a
                    // Double.
                    double balance= (double) baseResult.getObj();
                    // The balance is divided by 100 before display: 12345 becomes 123.45, which
                    // NumberUtil.formatDecimal formats and R.string.str_account wraps.
                    tvAccountShow.setText(getResources().getString(R.string.str_account, String.valueOf(NumberUtil.formatDecimal(balance / 100))));
                } else {
                    AppUtil.toast(getActivity(), baseResult.getMessage());
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful scan launched with REQUEST_CODE_SCAN is handled; cancelled scans and
        // other request codes are ignored.
        if (requestCode == REQUEST_CODE_SCAN && resultCode == Activity.RESULT_OK) {
            // The decoded text is read from the "codedContent" extra and passed to the host
            // activity, which must be a HomeFragmentActivity for the cast to succeed.
            if (data != null) {
                //返回的文本内容
                String content = data.getStringExtra("codedContent");
                ((HomeFragmentActivity) getActivity()).openScanResult(content);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding the view the base class returns fills the @BindView fields and wires up onClick.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after the view is gone clears the bound fields, so they stop pointing at the
        // destroyed views.
        unbinder.unbind();
    }
}
