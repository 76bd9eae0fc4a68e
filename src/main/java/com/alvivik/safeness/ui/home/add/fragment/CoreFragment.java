/*
 * Drives an attendance check-in screen. On init it starts CareService, shows today's date, builds
 * the title bar, starts a looping scan-line animation and asks HomeLogic for the user's profile
 * and current duty status. Tapping the card sends the location held in SafenessApplication through
 * HomeLogic.checkCard. A successful reply triggers a fresh duty-status query, and the CoreInfo it
 * returns is saved in SafenessApplication and decides which time and address rows are visible.
 * Every reply returns through onResponse, keyed by the request id that was passed in, and on
 * destroy the service is stopped unless the saved duty status is "2".
 */
package com.alvivik.safeness.ui.home.add.fragment;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alvivik.safeness.R;
import com.alvivik.safeness.SafenessApplication;
import com.alvivik.safeness.base.BaseActivity;
import com.alvivik.safeness.base.BaseFragment;
import com.alvivik.safeness.net.framework.BaseResult;
import com.alvivik.safeness.ui.home.add.CareService;
import com.alvivik.safeness.ui.home.add.bean.CoreInfo;
import com.alvivik.safeness.ui.home.add.bean.UserManyInfo;
import com.alvivik.safeness.ui.home.homelogic.HomeLogic;
import com.alvivik.safeness.ui.home.machine.MachineLogic;
import com.alvivik.safeness.ui.home.machine.bean.LaunchMachineInfo;
import com.alvivik.safeness.ui.home.utils.UserUtil;
import com.alvivik.safeness.util.AppUtil;
import com.alvivik.safeness.util.DimenUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CoreFragment extends BaseFragment {
    @BindView(R.id.iv_card)
    ImageView ivCard;
    @BindView(R.id.scanHorizontalLineImageView)
    View scanHorizontalLineImageView;
    @BindView(R.id.tv_name1)
    TextView tvName1;
    @BindView(R.id.tv_name2)
    TextView tvName2;
    Unbinder unbinder;
    @BindView(R.id.view_point)
    View viewPoint;
    @BindView(R.id.tv_morning)
    TextView tvMorning;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.tv_morning_location)
    TextView tvMorningLocation;
    @BindView(R.id.tv_btn)
    TextView tvBtn;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.view_night)
    View viewNight;
    @BindView(R.id.tv_night)
    TextView tvNight;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.iv_location2)
    ImageView ivLocation2;
    @BindView(R.id.tv_location3)
    TextView tvLocation3;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_personnel_type)
    TextView tvPersonnelType;

    private HomeLogic homeLogic;
    private BaseActivity.TitleBuilder titleBuilder;
    private final String TAG = CoreFragment.class.getSimpleName();
    private MachineLogic machineLogic;
    /**
     * Set only by a user tap and never reset, so the "打卡成功" toast appears for duty replies that
     * follow the first tap but not for the status loaded in init.
     */
    private boolean cardTapped = false;

    @Override
    public void init() {
        // Started before anything else, so the service runs while this screen is open; onDestroy
        // decides whether to stop it.
        Intent intent = new Intent(getActivity(), CareService.class);
        getActivity().startService(intent);
        initView();
        // Both logic objects are created here, before the two requests that use homeLogic; each
        // reply comes back to onResponse tagged with the id passed as the last argument.
        homeLogic = registLogic(new HomeLogic(this, getActivity()));//注册业务逻辑
        machineLogic = registLogic(new MachineLogic(this, getActivity()));
        homeLogic.getUserInfo(R.id.user_info);
        homeLogic.isOnDuty(R.id.core_select);
        titleBuilder = new BaseActivity.TitleBuilder(getActivity());
        titleBuilder.setTitle(R.string.checkingin)
                .setShowAddEnable()
                .build();
        startAnimation();
    }


    private void initView() {
        // The pattern gives a four-digit year, a two-digit month and a two-digit day joined by
        // hyphens, in the device's default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String today = sdf.format(curDate);
        tvTime.setText(today + "");
    }


    /**
     * 启动动画
     */
    private void startAnimation() {
        // Moves the scan line straight down by 65dp converted to pixels, with no horizontal shift.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0,
                DimenUtil.dip2px(getActivity(), 65));
        translateAnimation.setDuration(2000);
        // REVERSE with Integer.MAX_VALUE repeats makes the line sweep down and back, 2000 ms per
        // leg, for as long as the view lives.
        translateAnimation.setRepeatCount(Integer.MAX_VALUE);
        translateAnimation.setRepeatMode(Animation.REVERSE);
        scanHorizontalLineImageView.startAnimation(translateAnimation);
    }

    @OnClick({R.id.iv_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_card:
                // Set before the request, so the duty-status reply that follows knows this check
                // came from a tap.
                cardTapped = true;
                checkCard();
                break;
        }
    }


    @Override public void setUserVisibleStatus(boolean isVisibleToUser) {

    }

    @Override public int getContentView() {

        return R.layout.fragment_core;
    }


    private void checkCard() {
        // Longitude and latitude are sent as strings from SafenessApplication's static fields,
        // with whatever values they hold at tap time; the reply arrives as R.id.core_info.
        homeLogic.checkCard(String.valueOf(SafenessApplication.longitude), String.valueOf(SafenessApplication.latitude), SafenessApplication.locationDescribe, R.id.core_info);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the service only when the saved duty status differs from "2" and the service is
        // running; with status "2" the service keeps running after the fragment is gone.
        if (!"2".equals(SafenessApplication.getCoreInfo().getOnDuty()) && AppUtil.isServiceRunning(getActivity(), CareService.class.getName())) {//未打卡
            Intent intent = new Intent(getActivity(), CareService.class);
            getActivity().stopService(intent);
        }
    }

    @Override
    public void onResponse(Message msg) {
        super.onResponse(msg);
        // Each branch expects a BaseResult. On code 100000 the payload is used, on 100011
        // UserUtil.tokenFailure is called and the activity is closed, and any other code shows the
        // server message as a toast.
        switch (msg.what) {
            case R.id.user_info:
                if (msg.obj instanceof BaseResult) {
                    BaseResult baseResult = (BaseResult) msg.obj;
                    if (baseResult.getErrorCode() == 100000) {
                        if (baseResult.getObj() instanceof UserManyInfo) {
                            UserManyInfo userManyInfo = (UserManyInfo) baseResult.getObj();
                            tvName1.setText(userManyInfo.getSysUserInfo().getRealname());
                            tvName2.setText(userManyInfo.getSysUserInfo().getRealname());
                            // Shows only the first role's name; an empty role list would throw
                            // IndexOutOfBoundsException here.
                            tvPersonnelType.setText(userManyInfo.getRoleList().get(0).getRoleName());
                        }
                    } else if (baseResult.getErrorCode() == 100011) {
                        UserUtil.tokenFailure(getActivity(), baseResult.getMessage());
                        getActivity().finish();
                    } else {
                        AppUtil.toast(getActivity(), baseResult.getMessage());
                    }

                }
                break;
            case R.id.core_info:

                if (msg.obj instanceof BaseResult) {
                    BaseResult baseResult = (BaseResult) msg.obj;
                    if (baseResult.getErrorCode() == 100000) {
                        if (baseResult.getObj() instanceof CoreInfo) {
                            // The check reply itself is not displayed; a new duty-status query
                            // refreshes the screen, so the UI shows what the server recorded.
                            homeLogic.isOnDuty(R.id.core_select);
                        }
                    } else if (baseResult.getErrorCode() == 100011) {
                        UserUtil.tokenFailure(getActivity(), baseResult.getMessage());
                        getActivity().finish();
                    } else {
                        AppUtil.toast(getActivity(), baseResult.getMessage());
                    }

                }
                break;
            case R.id.core_select:

                if (msg.obj instanceof BaseResult) {
                    BaseResult baseResult = (BaseResult) msg.obj;
                    if (baseResult.getErrorCode() == 100000) {
                        if (baseResult.getObj() instanceof CoreInfo) {
                            CoreInfo coreInfo = (CoreInfo) baseResult.getObj();
                            // Stored before the UI update, so onDestroy reads the latest status.
                            SafenessApplication.setCoreInfo(coreInfo);
                            // onDuty is a numeric string: a non-numeric value throws
                            // NumberFormatException, and values other than 1, 2 or 3 leave the
                            // views as they were.
                            switch (Integer.parseInt(coreInfo.getOnDuty())) {
                                case 1:
                                    // Case 1 hides the location, button and evening rows and shows
                                    // the device's current time as HH:mm, not a time from the
                                    // server.
                                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                                    Date curDate = new Date(System.currentTimeMillis());//获取当前时间
                                    tvMorningLocation.setVisibility(View.GONE);
                                    tvBtn.setVisibility(View.GONE);
                                    // This is the bound field for R.id.view, not the click
                                    // parameter of onViewClicked.
                                    view.setVisibility(View.GONE);
                                    viewNight.setVisibility(View.GONE);
                                    tvNight.setVisibility(View.GONE);
                                    tvLocation3.setVisibility(View.GONE);
                                    ivLocation2.setVisibility(View.GONE);
                                    tvMorning.setText("打卡时间 " + sdf.format(curDate));
                                    break;
                                case 2://已上班
                                    // Case 2 fills the morning row from the on record, showing its
                                    // create time and its address in both location views.
                                    String address = coreInfo.getOn().getAddress();
                                    String createtime = coreInfo.getOn().getCreatetime();
                                    tvMorning.setText("上班打卡 " + createtime);
                                    tvMorningLocation.setVisibility(View.VISIBLE);
                                    tvBtn.setVisibility(View.VISIBLE);
                                    ivLocation2.setVisibility(View.VISIBLE);
                                    tvLocation3.setVisibility(View.VISIBLE);
                                    tvLocation3.setText(address);
                                    tvMorningLocation.setText(address);
                                    if (cardTapped)
                                        AppUtil.toast(getActivity(), "打卡成功");
                                    // Only case 2 asks machineLogic whether launching is allowed;
                                    // that reply is handled under R.id.is_able_launch_machine.
                                    machineLogic.isAbleLaunchMachine(R.id.is_able_launch_machine);
                                    break;
                                case 3:
                                    String onAddress = coreInfo.getOn().getAddress();
                                    String onCreatetime = coreInfo.getOn().getCreatetime();
                                    tvMorning.setText("上班打卡 " + onCreatetime);
                                    tvMorningLocation.setVisibility(View.VISIBLE);
                                    ivLocation2.setVisibility(View.VISIBLE);
                                    tvLocation3.setVisibility(View.VISIBLE);
                                    tvLocation3.setText(onAddress);
                                    tvMorningLocation.setText(onAddress);
                                    // Case 3 also reads the off record; tvBtn is not touched here,
                                    // so it keeps whatever visibility it already had.
                                    String offAddress = coreInfo.getOff().getAddress();
                                    String offCreatetime = coreInfo.getOff().getCreatetime();
                                    view.setVisibility(View.VISIBLE);
                                    viewNight.setVisibility(View.VISIBLE);
                                    tvNight.setVisibility(View.VISIBLE);
                                    tvNight.setText("下班打卡 " + offCreatetime);
                                    // tvLocation3 is set a second time, so it ends up showing the
                                    // off address while tvMorningLocation keeps the on address.
                                    tvLocation3.setText(offAddress);
                                    if (cardTapped)
                                        AppUtil.toast(getActivity(), "打卡成功");
                                    break;
                            }
                        }
                    } else if (baseResult.getErrorCode() == 100011) {
                        UserUtil.tokenFailure(getActivity(), baseResult.getMessage());
                        getActivity().finish();
                    } else {
                        AppUtil.toast(getActivity(), baseResult.getMessage());

                    }

                }
                break;
            case R.id.is_able_launch_machine:
                if (msg.obj instanceof BaseResult) {
                    BaseResult baseResult = (BaseResult) msg.obj;
                    if (baseResult.getErrorCode() == 100000) {
                        if (baseResult.getObj() instanceof LaunchMachineInfo) {
                            // Stored on SafenessApplication only on code 100000; other codes are
                            // ignored, with no toast and no token check.
                            SafenessApplication.launchMachineInfo = (LaunchMachineInfo) baseResult.getObj();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }


}
