/*
 * Main screen with four bottom tabs that switch a DispatchViewPager of four fragments, redoing the
 * tab highlight and toolbar on each switch. init builds the pages, sets the push alias and fires a
 * duty-status request and a version check; onResponse receives their results keyed by resource
 * ids. Duty status 2 starts CareService and asks whether a machine can be launched, while 3 stops
 * the service. The screen also runs QR scanning: permission request, capture screen, then routing
 * the scanned text to a machine screen or a plain result screen.
 */
package com.alvivik.safeness.ui.home;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alvivik.safeness.R;
import com.alvivik.safeness.SafenessApplication;
import com.alvivik.safeness.base.BaseActivity;
import com.alvivik.safeness.common.logic.CommonLogic;
import com.alvivik.safeness.config.Constants;
import com.alvivik.safeness.net.framework.BaseResult;
import com.alvivik.safeness.store.BaseInfoSP;
import com.alvivik.safeness.ui.customview.AlertView;
import com.alvivik.safeness.ui.customview.DispatchViewPager;
import com.alvivik.safeness.ui.home.add.CareService;
import com.alvivik.safeness.ui.home.add.FunctionFragment;
import com.alvivik.safeness.ui.home.add.bean.CoreInfo;
import com.alvivik.safeness.ui.home.add.bean.UserManyInfo;
import com.alvivik.safeness.ui.home.book.BookFragment;
import com.alvivik.safeness.ui.home.download.DownloadActivity;
import com.alvivik.safeness.ui.home.download.bean.VersionBean;
import com.alvivik.safeness.ui.home.homelogic.HomeLogic;
import com.alvivik.safeness.ui.home.machine.MachineLogic;
import com.alvivik.safeness.ui.home.machine.ScanInfo;
import com.alvivik.safeness.ui.home.machine.activity.MachineActivity;
import com.alvivik.safeness.ui.home.machine.bean.LaunchMachineInfo;
import com.alvivik.safeness.ui.home.me.MeFragment;
import com.alvivik.safeness.ui.home.message.MessageFragment;
import com.alvivik.safeness.ui.home.message.bean.MessageInfo;
import com.alvivik.safeness.ui.home.scan.ScanResultActivity;
import com.alvivik.safeness.util.AppUtil;
import com.google.gson.Gson;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import java.util.ArrayList;
import java.util.List;

public class HomeFragmentActivity extends BaseActivity {
    @BindView(R.id.layout_home)
    RelativeLayout layoutHome;
    @BindView(R.id.layout_tools)
    RelativeLayout layoutTools;

    @BindView(R.id.layout_contact)
    RelativeLayout layoutContact;

    @BindView(R.id.layout_me)
    RelativeLayout layoutMe;

    @BindView(R.id.img_home)
    ImageView imgHome;
    @BindView(R.id.img_tool)
    ImageView imgTool;
    @BindView(R.id.img_contact)
    ImageView imgContact;
    @BindView(R.id.img_me)
    ImageView imgMe;

    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.tv_me)
    TextView tvMe;

    @BindView(R.id.iv_point)
    ImageView ivPoint;

    @BindView(R.id.layout_content_fragment)
    DispatchViewPager dispatchViewPager;
    /**
     * Reused for every tab switch; each case rebuilds the toolbar through it.
     */
    private BaseActivity.TitleBuilder titleBuilder;

    /**
     * Filled by setJpushAlias from stored preferences; stays null when no UserManyInfo is stored.
     */
    private  UserManyInfo userManyInfo=null;
    private BaseInfoSP baseInfoSP;
    private List<MessageInfo> messageInfoList = new ArrayList<>();

    @OnClick({R.id.layout_home, R.id.layout_tools, R.id.layout_contact, R.id.layout_me})
    public void onTabClick(View view) {

        // All four tabs are reset to default icons and text colour first, so only the tapped tab
        // is highlighted afterwards.
        resetTabState();
        switch (view.getId()) {
            case R.id.layout_home://home
                titleBuilder.setIsGoneToolbar(). build();
                setTabState(tvHome, imgHome, R.drawable.icon_sy, getResources().getColor(R.color.text_color_00AFF0));

                // Pager indexes 0 to 3 follow the order in which init adds the fragments:
                // FunctionFragment, MessageFragment, BookFragment, MeFragment.
                dispatchViewPager.setCurrentItem(0, true);
                break;

            case R.id.layout_tools://tools
                titleBuilder.setTitle(R.string.tab_add).setGoneCameraEnable().build();
                setTabState(tvAdd, imgTool, R.drawable.icon_beore_xiaoxi, getResources().getColor(R.color.text_color_00AFF0));

                dispatchViewPager.setCurrentItem(1, true);
                break;

            case R.id.layout_contact:// contact
                titleBuilder.setTitle(R.string.tab_contact).setGoneCameraEnable().build();
                setTabState(tvContact, imgContact, R.drawable.icon_before_txl, getResources().getColor(R.color.text_color_00AFF0));

                dispatchViewPager.setCurrentItem(2, true);
                break;

            case R.id.layout_me:// me
                // Like the home page, the me page hides the toolbar.
                titleBuilder.setTitle(R.string.tab_me).setGoneCameraEnable(). setIsGoneToolbar(). build();
                setTabState(tvMe, imgMe, R.drawable.icon_before_grzx, getResources().getColor(R.color.text_color_00AFF0));
                dispatchViewPager.setCurrentItem(3, true);
                break;

        }
    }

    // reset tab TextView and ImageView
    private void resetTabState() {
        setTabState(tvHome, imgHome, R.drawable.icon_after_sy, getResources().getColor(R.color.navi_text_default));
        setTabState(tvAdd, imgTool,  R.drawable.icon_xx, getResources().getColor(R.color.navi_text_default));
        setTabState(tvContact, imgContact, R.drawable.icon_txl, getResources().getColor(R.color.navi_text_default));
        setTabState(tvMe, imgMe, R.drawable.icon_grzx, getResources().getColor(R.color.navi_text_default));

    }

    // set tab TextView and ImageView
    private void setTabState(TextView textView, ImageView imageView, int imgId, int textColor) {
        textView.setTextColor(textColor);
        imageView.setImageResource(imgId);
    }

    //子fragment
    private List<Fragment> fragmentList;
    //适配器
    private FragmentAdapter fragmentAdapter;

    @Override
    public int getLayoutID() {
        return R.layout.activity_home;
    }

    @Override
    protected void initToolbar() {
        // Page 0 is shown first, so the toolbar starts hidden to match the home tab.
        titleBuilder = new BaseActivity.TitleBuilder(mContext);
        titleBuilder.setIsGoneToolbar(). build();
    }

    private HomeLogic homeLogic;
    private MachineLogic machineLogic;
    private CommonLogic commonLogic;

    @Override
    public void init() {

        setJpushAlias();
        fragmentList = new ArrayList<>();
        fragmentList.add(new FunctionFragment());
        fragmentList.add(new MessageFragment());
        fragmentList.add(new BookFragment());
        fragmentList.add(new MeFragment());

        // The adapter must be set before setCurrentItem(0). The first tab's highlight is set by
        // hand because onTabClick does not run for the starting page.
        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList);
        dispatchViewPager.setAdapter(fragmentAdapter);
        dispatchViewPager.setCurrentItem(0);
        setTabState(tvHome, imgHome, R.drawable.icon_sy, getResources().getColor(R.color.text_color_00AFF0));

        homeLogic = registLogic(new HomeLogic(this, this));
        // The resource ids passed to the logic calls act as request tokens; each comes back as
        // msg.what in onResponse and picks the branch there.
        homeLogic.isOnDuty(R.id.core_select);
        // The core_select response branch calls machineLogic, so it is assigned here alongside the
        // other logic objects.
        machineLogic = registLogic(new MachineLogic(this, this));
        commonLogic = registLogic(new CommonLogic(this, this));
        commonLogic.updateVersion(R.id.update_version);


    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super .onWindowFocusChanged(hasFocus);
        if (hasFocus){//底部每个tab占屏幕宽度的四分之一
            // Runs on every focus gain. Integer division drops the remainder: 1080px gives 270px
            // per tab, and 1082px also gives 270px, leaving 2px unused.
            int width =(AppUtil.getScreenWidth(this))/4 ;
            RelativeLayout.LayoutParams homeParams = (RelativeLayout.LayoutParams)layoutHome.getLayoutParams();
            homeParams.width= width ;
            layoutHome.setLayoutParams(homeParams);

            RelativeLayout.LayoutParams toolsParams = (RelativeLayout.LayoutParams)layoutTools.getLayoutParams();
            toolsParams.width= width ;
            layoutTools.setLayoutParams(toolsParams);

            RelativeLayout.LayoutParams contactParams = (RelativeLayout.LayoutParams)layoutContact.getLayoutParams();
            contactParams.width= width ;
            layoutContact.setLayoutParams(contactParams);

            RelativeLayout.LayoutParams meParams = (RelativeLayout.LayoutParams)layoutMe.getLayoutParams();
            meParams.width= width ;
            layoutMe.setLayoutParams(meParams);

        }
    }

    /**
     * 设置Jpush的别名
     */
    private void setJpushAlias() {
        baseInfoSP = BaseInfoSP.getInstance();
        // Only a stored UserManyInfo is used; any other stored type, or none, leaves userManyInfo
        // null and no alias is set.
        Object userInfoObj = baseInfoSP.getValueByKey(mContext, Constants.CONFIG_USER_MANY_INFO);
        if (userInfoObj instanceof UserManyInfo) {
            userManyInfo = (UserManyInfo) userInfoObj;
        }
        if (userManyInfo != null) {
            // The alias is the user id turned into a string, with 0 as the request sequence number
            // passed to JPush.
            JPushInterface.setAlias(mContext, 0, String.valueOf(userManyInfo.getUserId()));
        }
    }

    @Override
    public void onResponse(Message msg) {
        // The base class sees every message first; this switch adds handling for three tokens.
        super.onResponse(msg);

        int token = msg.what;
        switch (token) {
            case R.id.core_select:
                if (msg.obj instanceof BaseResult) {
                    BaseResult baseResult = (BaseResult) msg.obj;
                    // Error code 100000 counts as success here and in the other two branches; any
                    // other code is ignored.
                    if (baseResult.getErrorCode() == 100000) {
                        if (baseResult.getObj() instanceof CoreInfo) {
                            CoreInfo coreInfo = (CoreInfo) baseResult.getObj();
                            // The duty info is stored in SafenessApplication whatever its duty
                            // value is.
                            SafenessApplication.setCoreInfo(coreInfo);
                            // Only 2 and 3 act. Value 2 starts CareService and sends the launch
                            // check, whose answer arrives under is_able_launch_machine below; 3
                            // stops the service; any other value leaves it as it is.
                            switch (Integer.parseInt(coreInfo.getOnDuty())) {
                                case 2:
                                    machineLogic.isAbleLaunchMachine(R.id.is_able_launch_machine);
                                    startService(new Intent(this, CareService.class));
                                    break;
                                case 3:
                                    stopService(new Intent(this, CareService.class));
                                    break;
                             default:
                                    break;
                            }
                        }
                    }
                }
                break;
            case R.id.is_able_launch_machine:
                if (msg.obj instanceof BaseResult) {
                    BaseResult baseResult = (BaseResult) msg.obj;
                    if (baseResult.getErrorCode() == 100000) {
                        if (baseResult.getObj() instanceof LaunchMachineInfo) {
                            // The answer is kept in a static field of SafenessApplication.
                            SafenessApplication.launchMachineInfo = (LaunchMachineInfo) baseResult.getObj();
                        }
                    }
                }
                break;
            case R.id.update_version:
                if (msg.obj instanceof BaseResult) {
                    BaseResult baseResult = (BaseResult) msg.obj;
                    if (baseResult.getErrorCode() == 100000 && baseResult.getObj() instanceof VersionBean) {
                        VersionBean versionBean = (VersionBean) baseResult.getObj();
                        /*
                         * isDigital   判断是否为数字 整形    true 是  false  否
                         *  AppUtil.getLocalVersion(mContext) 当前版本
                         */
                        if ( AppUtil.isDigital( versionBean.getVersion()) ){
                            // For example, server version 12 against local 11 shows the dialog,
                            // while a server version of 11 or lower does nothing.
                            if (Integer.parseInt(versionBean.getVersion())>AppUtil.getLocalVersion(mContext)) {
                                showUpdateDialog(versionBean);
                            }
                        }
                    }
                }
                break;
        }
    }

    public void setMessageRedPoint(int visible) {


        ivPoint.setVisibility(visible);
    }

    /**
     * Request code that onActivityResult checks to recognise the scan result.
     */
    private static final int REQUEST_CODE_SCAN = 111;

    /**
     * 首页扫一扫：与"我的"页的扫描相同，扫到的内容在 onActivityResult 里打开对应界面
     */
    public void openSyS() {
        // Camera and storage permissions are asked for together; the capture screen opens only
        // once they are granted.
        AndPermission.with(this)
                .permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        Intent intent = new Intent(mContext, CaptureActivity.class);
                        ZxingConfig config = new ZxingConfig();
                        config.setPlayBeep(true);
                        config.setShake(true);
                        // The config goes under the key zxingConfig with beep and vibration on;
                        // the scanned text comes back under codedContent.
                        intent.putExtra("zxingConfig", config);
                        startActivityForResult(intent, REQUEST_CODE_SCAN);
                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // On denial, the app's details page in system settings opens and a toast
                        // says scanning cannot work without permission.
                        Uri packageURI = Uri.parse("package:" + getPackageName());
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        Toast.makeText(mContext, "没有权限无法扫描", Toast.LENGTH_LONG).show();
                    }
                })
                .start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled scans, other request codes and a missing result intent are ignored.
        if (requestCode == REQUEST_CODE_SCAN && resultCode == Activity.RESULT_OK && data != null) {
            openScanResult(data.getStringExtra("codedContent"));
        }
    }

    /**
     * 扫到机械二维码（服务名与参数）打开机械界面，其他内容原样显示
     */
    public void openScanResult(String content) {
        ScanInfo scanInfo = null;
        // Any parse failure becomes null, so text that is not valid ScanInfo JSON falls through to
        // the plain result screen.
        try {
            scanInfo = new Gson().fromJson(content, ScanInfo.class);
        } catch (Exception e) {
            scanInfo = null;
        }
        Intent intent;
        // Only a ScanInfo with a non-empty servicename counts as a machine code.
        if (scanInfo != null && !AppUtil.isEmpty(scanInfo.getServicename())) {
            intent = new Intent(mContext, MachineActivity.class);
            intent.putExtra("scan_info", scanInfo);
        } else {
            intent = new Intent(mContext, ScanResultActivity.class);
            // The same extra key carries a ScanInfo object for MachineActivity but the raw String
            // here, so each receiver reads its own type.
            intent.putExtra("scan_info", content);
        }
        startActivity(intent);
    }

    /**
     * 版本更新对话框提示
     */
    private void showUpdateDialog(final VersionBean version) {
        AlertView.Builder builder = new AlertView.Builder(this);
        String title = "版本更新";
        // The dialog is not cancelable, so back or an outside tap will not close it; only the two
        // buttons do, and cancel just dismisses it.
        builder.setTitle(title).setMessage(version.getUpdateContent()).setCancelable(false).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                //下载app
                Intent intent = new Intent(mContext, DownloadActivity.class);
                intent.putExtra("version", version);
                startActivity(intent);

                // This activity finishes after starting the download screen, so it does not stay
                // in the back stack behind it.
                finish();
            }
        }).create().show();
    }
}
