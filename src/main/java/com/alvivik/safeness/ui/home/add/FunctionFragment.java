/*
 * Home tab screen that shows weather, project dates and progress, a scrolling list of notices and
 * a banner, with entries that open feature screens. init builds the banner, registers a HomeLogic,
 * seeds the notice list with a placeholder and sends four requests. Each request is tagged with an
 * R.id that comes back as msg.what in onResponse. onResponse fills the views, saves the user info
 * and sets the push alias. It also rebuilds the marquee text from SelectSysNewsList, which the
 * marquee click listener reads by the same index.
 */
package com.alvivik.safeness.ui.home.add;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;

import com.alvivik.safeness.R;
import com.alvivik.safeness.base.BaseFragment;
import com.alvivik.safeness.config.Constants;
import com.alvivik.safeness.net.framework.BaseResult;
import com.alvivik.safeness.store.BaseInfoSP;
import com.alvivik.safeness.ui.customview.DrawbleVerticalCenterTextView;
import com.alvivik.safeness.ui.customview.circleview.MarqueeView;
import com.alvivik.safeness.ui.home.HomeFragmentActivity;
import com.alvivik.safeness.ui.home.add.activity.CheckingInActivity;
import com.alvivik.safeness.ui.home.add.activity.DayManageActivity;
import com.alvivik.safeness.ui.home.add.activity.ExamEvaluateActivity;
import com.alvivik.safeness.ui.home.add.activity.FacilityManageActivity;
import com.alvivik.safeness.ui.home.add.activity.LookMoreActivity;
import com.alvivik.safeness.ui.home.add.activity.MedioActivity;
import com.alvivik.safeness.ui.home.add.activity.NoticeActivity;
import com.alvivik.safeness.ui.home.add.activity.PersonManageActivity;
import com.alvivik.safeness.ui.home.add.activity.RiskManagesActivity;
import com.alvivik.safeness.ui.home.add.activity.SecurityCheckActivity;
import com.alvivik.safeness.ui.home.add.activity.WetherManageActivity;
import com.alvivik.safeness.ui.home.add.bean.ProjectInfo;
import com.alvivik.safeness.ui.home.add.bean.SelectSysNewsInfo;
import com.alvivik.safeness.ui.home.add.bean.UserManyInfo;
import com.alvivik.safeness.ui.home.add.bean.WetherInfo;
import com.alvivik.safeness.ui.home.add.custom.CompletedView;
import com.alvivik.safeness.ui.home.add.safetyedu.SafetyEduHomeActivity;
import com.alvivik.safeness.ui.home.homelogic.HomeLogic;
import com.alvivik.safeness.ui.home.utils.UserUtil;
import com.alvivik.safeness.util.AppUtil;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

public class FunctionFragment extends BaseFragment {

    /**
     * Intent extra key for NoticeActivity. The notice id travels as a string, for example id 42 is
     * sent as "42".
     */
    public static final String MESSAGE_ID = "messageId";

    @BindView(R.id.layout_top)
    RelativeLayout layoutTop;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_jg_time)
    TextView tvJgTime;
    @BindView(R.id.tv_jg_times)
    TextView tvJgTimes;
    @BindView(R.id.tasks_view)
    CompletedView tasksView;
    @BindView(R.id.tv_kg_time)
    TextView tvKgTime;
    @BindView(R.id.tv_kg_times)
    TextView tvKgTimes;
    @BindView(R.id.layout_process_detail)
    LinearLayout layoutProcessDetail;
    @BindView(R.id.ll_notive)
    LinearLayout llNotive;
    @BindView(R.id.marqueeview)
    MarqueeView marqueeView;
    @BindView(R.id.view_divide_line)
    View viewDivideLine;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.tv_application_function)
    TextView tvApplicationFunction;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.rl_time)
    LinearLayout rlTime;
    @BindView(R.id.tv_publish)
    DrawbleVerticalCenterTextView tvPublish;
    @BindView(R.id.tv_record)
    DrawbleVerticalCenterTextView tvRecord;
    @BindView(R.id.tv_sensor)
    DrawbleVerticalCenterTextView tvSensor;
    @BindView(R.id.tv_monitor)
    DrawbleVerticalCenterTextView tvMonitor;
    @BindView(R.id.tv_process_event)
    DrawbleVerticalCenterTextView tvProcessEvent;
    @BindView(R.id.tv_video)
    DrawbleVerticalCenterTextView tvVideo;
    @BindView(R.id.tv_publish2)
    DrawbleVerticalCenterTextView tvPublish2;
    @BindView(R.id.tv_video2)
    DrawbleVerticalCenterTextView tvVideo2;
    @BindView(R.id.layout_banner_container)
    RelativeLayout layoutBannerContainer;
    @BindView(R.id.banner_top)
    Banner bannerTop;
    Unbinder unbinder;

    /**
     * Backs the marquee. Titles are shown in list order, and a click at position i opens the
     * notice at index i, so the list and the text array must stay aligned.
     */
    private List<SelectSysNewsInfo> SelectSysNewsList = new ArrayList<>();
    @BindView(R.id.tv_wether)
    TextView tvWether;
    @BindView(R.id.tv_feng)
    TextView tvFeng;
    @BindView(R.id.tv_dressing_advice)
    TextView tvDressingAdvice;

    @Override
    public void init() {
        initBanner();
        // homeLogic has to be registered before the four requests below, because their results
        // reach onResponse through it.
        homeLogic = registLogic(new HomeLogic(this, getActivity()));
        baseInfoSP = BaseInfoSP.getInstance();
        // Until notices load, the list holds one placeholder titled "no notices", so the marquee
        // is never empty.
        SelectSysNewsList.clear();
        SelectSysNewsInfo selectSysNewsInfo = new SelectSysNewsInfo();
        selectSysNewsInfo.setTitle("暂无公告");
        SelectSysNewsList.add(selectSysNewsInfo);
        marqueeView.setOnItemClickListener(new MarqueeView.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Ignores positions past the end of the list. Only entries with a non-zero id open
                // NoticeActivity.
                if (SelectSysNewsList.isEmpty() || position >= SelectSysNewsList.size()) {
                    return;
                } else {
                    int id = SelectSysNewsList.get(position).getId();
                    if (id != 0) {
                        Intent intent = new Intent(getActivity(), NoticeActivity.class);
                        intent.putExtra(MESSAGE_ID, String.valueOf(id));
                        startActivity(intent);
                    }
                }
            }
        });
        homeLogic.getTodayWeather(R.id.get_tody_wether);
        homeLogic.getProjectInfo(R.id.get_project_info);
        homeLogic.getUserInfo(R.id.user_info);
        homeLogic.selectSysNews("-1", R.id.select_sys_news);
    }


    private void initBanner() {
        // Holds drawable resource ids, which are handed to BannerImageLoader as the images. Pages
        // advance every 3000 ms with circle indicators.
        List bannerList = new ArrayList();
        bannerList.add(R.drawable.banner_1);
        bannerList.add(R.drawable.banner_2);
        bannerList.add(R.drawable.banner_3);
        bannerTop.setImages(bannerList)
                .setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                .setIndicatorGravity(BannerConfig.CENTER)
                .isAutoPlay(true)
                .setDelayTime(3000)
                .setBannerAnimation(Transformer.Default)
                .setImageLoader(new BannerImageLoader())
                .start();
    }

    @Override
    public int getContentView() {
        return R.layout.dialog_applications;
    }

    @Override
    public void setUserVisibleStatus(boolean isVisibleToUser) {

    }

    /**
     * Each id opens one screen. iv_sys instead calls openSyS on the host, which assumes the host
     * is a HomeFragmentActivity; any other host throws ClassCastException.
     */
    @OnClick({R.id.tv_publish, R.id.tv_record, R.id.tv_aqjc, R.id.tv_sensor, R.id.tv_day_manage, R.id.tv_monitor, R.id.tv_publish2, R.id.tv_process_event,
            R.id.tv_video, R.id.tv_video2, R.id.iv_sys, R.id.tv_ckgd})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_publish:
                startActivity(new Intent(getActivity(), MedioActivity.class));
                break;
            case R.id.tv_record:
                startActivity(new Intent(getActivity(), PersonManageActivity.class));
                break;
            case R.id.tv_sensor:
                startActivity(new Intent(getActivity(), CheckingInActivity.class));
                break;
            case R.id.tv_aqjc:
                startActivity(new Intent(getActivity(), SecurityCheckActivity.class));
                break;
            case R.id.tv_day_manage:
                startActivity(new Intent(getActivity(), DayManageActivity.class));
                break;
            case R.id.tv_monitor:
                startActivity(new Intent(getActivity(), FacilityManageActivity.class));
                break;
            case R.id.tv_publish2:
                startActivity(new Intent(getActivity(), SafetyEduHomeActivity.class));
                break;
            //天气管理
            case R.id.tv_process_event:
                startActivity(new Intent(getActivity(), WetherManageActivity.class));
                break;
            case R.id.tv_video:
                startActivity(new Intent(getActivity(), RiskManagesActivity.class));
                break;
            case R.id.tv_video2:
                startActivity(new Intent(getActivity(), ExamEvaluateActivity.class));
                break;
            case R.id.iv_sys:
                ((HomeFragmentActivity) getActivity()).openSyS();
                break;
            case R.id.tv_ckgd:
                startActivity(new Intent(getActivity(), LookMoreActivity.class));
                break;

        }
    }

    @Override
    public void onResponse(Message msg) {
        super.onResponse(msg);
        switch (msg.what) {
            case R.id.get_tody_wether:
                if (msg.obj instanceof BaseResult) {
                    BaseResult baseResult = (BaseResult) msg.obj;
                    // Only code 100000 with a WetherInfo payload updates the views. Code 100011
                    // goes to UserUtil.tokenFailure and finishes the host, and any other code
                    // shows its message as a toast.
                    if (baseResult.getErrorCode() == 100000) {
                        if (baseResult.getObj() instanceof WetherInfo) {
                            WetherInfo wetherInfo = (WetherInfo) baseResult.getObj();
                            tvAddress.setText(wetherInfo.getCity());
                            // Shown as low~high, for example 3 and 12 give "3~12".
                            tvNumber.setText(wetherInfo.getLowtemperature() + "~" + wetherInfo.getHightemperature());
                            tvWether.setText(wetherInfo.getWeather());
                            tvFeng.setText(wetherInfo.getWind());
                            tvDressingAdvice.setText(wetherInfo.getDressingAdvice());
                        }
                    } else if (baseResult.getErrorCode() == 100011) {
                        UserUtil.tokenFailure(getActivity(), baseResult.getMessage());
                        getActivity().finish();
                    } else {
                        AppUtil.toast(getActivity(), baseResult.getMessage());
                    }
                }
                break;
            case R.id.get_project_info:
                if (msg.obj instanceof BaseResult) {
                    BaseResult baseResult = (BaseResult) msg.obj;
                    if (baseResult.getErrorCode() == 100000) {
                        if (baseResult.getObj() instanceof ProjectInfo) {
                            // Kept in the projectInfo field. The integer hasWorkDays is widened to
                            // float for CompletedView, for example 45 becomes 45.0f.
                            projectInfo = (ProjectInfo) baseResult.getObj();
                            tvKgTimes.setText(projectInfo.getStarttime());
                            tvJgTimes.setText(projectInfo.getEndtime());
                            tasksView.setValue(projectInfo.getHasWorkDays() * 1.0f);
                        }
                    } else {
                        AppUtil.toast(getActivity(), baseResult.getMessage());
                    }
                }
                break;
            case R.id.user_info:
                if (msg.obj instanceof BaseResult) {
                    BaseResult baseResult = (BaseResult) msg.obj;
                    if (baseResult.getErrorCode() == 100000) {
                        if (baseResult.getObj() instanceof UserManyInfo) {
                            UserManyInfo userManyInfo = (UserManyInfo) baseResult.getObj();
                            // Saved under CONFIG_USER_MANY_INFO. The user id then becomes the
                            // JPush alias, with 0 as the sequence argument.
                            baseInfoSP.saveInfo(getActivity(), Constants.CONFIG_USER_MANY_INFO, userManyInfo);
                            JPushInterface.setAlias(getActivity(), 0, String.valueOf(userManyInfo.getUserId()));
                        }
                    } else {
                        AppUtil.toast(getActivity(), baseResult.getMessage());
                    }
                }
                break;
            case R.id.select_sys_news:
                if (msg.obj instanceof BaseResult) {
                    BaseResult baseResult = (BaseResult) msg.obj;
                    if (baseResult.getErrorCode() == 100000) {
                        // Assumes obj is a List. An empty list leaves the old entries in place, so
                        // on the first load the placeholder stays.
                        if (!((List) baseResult.getObj()).isEmpty()) {
                            SelectSysNewsList.clear();
                            SelectSysNewsList.addAll((List) baseResult.getObj());
                        }
                    } else {
                        AppUtil.toast(getActivity(), baseResult.getMessage());
                    }
                }
                // Runs for every select_sys_news message, including error codes and non-BaseResult
                // payloads. The marquee is therefore rebuilt from whatever the list currently
                // holds, which may be just the placeholder title.
                String[] strings = new String[SelectSysNewsList.size()];
                for (int i = 0; i < SelectSysNewsList.size(); i++) {
                    strings[i] = SelectSysNewsList.get(i).getTitle();
                }
                marqueeView.setTextArray(strings);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The marquee resumes 1000 ms after each onResume. The post goes through this fragment's
        // handler.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                marqueeView.resume();
            }
        }, 1000);
    }

    /**
     * The no-argument constructor ties the handler to the looper of the thread that builds the
     * fragment, and that looper runs the posted resume.
     */
    Handler handler = new Handler();
    private HomeLogic homeLogic;
    private ProjectInfo projectInfo;
    private BaseInfoSP baseInfoSP;
    private int REQUEST_CODE_SCAN = 111;

}
