/*
 * Requests the daily-management type list through HomeLogic on start and builds one pager tab per
 * returned entry when the response reaches onResponse. The user's stored dataScope decides whether
 * the add button appears: it is shown only when some entry's code equals dataScope as text, and
 * that code is what the button sends to AddDailyManageActivity. A 100011 response passes the
 * message to UserUtil.tokenFailure and closes the screen; other failures only show the message.
 */
package com.alvivik.safeness.ui.home.add.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvivik.safeness.R;
import com.alvivik.safeness.base.BaseActivity;
import com.alvivik.safeness.config.Constants;
import com.alvivik.safeness.net.framework.BaseResult;
import com.alvivik.safeness.store.BaseInfoSP;
import com.alvivik.safeness.ui.home.add.activity.dailymanager.AddDailyManageActivity;
import com.alvivik.safeness.ui.home.add.bean.DayManageInfo;
import com.alvivik.safeness.ui.home.add.bean.UserManyInfo;
import com.alvivik.safeness.ui.home.homelogic.HomeLogic;
import com.alvivik.safeness.ui.home.utils.FragmentFactory;
import com.alvivik.safeness.ui.home.utils.TabPageIndicator;
import com.alvivik.safeness.ui.home.utils.UserUtil;
import com.alvivik.safeness.util.AppUtil;
import com.alvivik.safeness.util.DimenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 日常管理
 */
public class DayManageActivity extends BaseActivity {
    /**
     * Intent extra key under which the button sends dayManageId to AddDailyManageActivity.
     */
    public static final String ADD_DAILY_MANAGE_INSPECT_TYPE_KEY = "add_daily_manage_inspect_type_key";
    public static final String DAILY_MANAGE_DETAIL_ID_KEY = "daily_manage_detail_id_key";
    public static final String DAILY_MANAGE_JPUSH_ID = "";
    private TitleBuilder titleBuilder;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.indicator)
    TabPageIndicator indicator;
    @BindView(R.id.btn)
    Button btn;
    /**
     * Backs the pager adapter, which reads it by position for the tab count, the titles and the
     * fragment codes.
     */
    private List<DayManageInfo> DayManageList = new ArrayList<>();
    private HomeLogic homeLogic;
    private BaseInfoSP baseInfoSP;
    /**
     * Stays 0 when the stored user info is not a UserManyInfo.
     */
    private int dataScope;
    /**
     * Null until a response contains an entry whose code matches dataScope.
     */
    private String dayManageId;

    @Override
    protected void initToolbar() {
        titleBuilder = new TitleBuilder(mContext);
        titleBuilder.setTitle(R.string.tv_day_manage)
                .setShowFinishEnable()
                .setShowAddEnable().build();
    }

    @Override
    public void init() {
        baseInfoSP = BaseInfoSP.getInstance();
        Object info = baseInfoSP.getValueByKey(mContext, Constants.CONFIG_USER_MANY_INFO);
        if (info instanceof UserManyInfo) {
            dataScope = ((UserManyInfo) info).getDataScope();
        }
        homeLogic = registLogic(new HomeLogic(this, this));
        // The id passed here is the msg.what that onResponse checks before it handles the result.
        homeLogic.getDangerDailyDanweiTypeList(R.id.get_danger_daily_danwei);
    }

    /**
     * Runs after each successful response and attaches a new adapter over the refreshed list each
     * time.
     */
    private void InitView() {
        BasePagerAdapter adapter = new BasePagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        indicator.setViewPager(viewPager);
        setTabPagerIndicator();
    }

    private void setTabPagerIndicator() {
        // The selected tab text uses the same color as the indicator, and the 16sp size is
        // converted to pixels before it is passed to the indicator.
        indicator.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
        indicator.setIndicatorColor(Color.parseColor("#00AFF0"));
        indicator.setTextColorSelected(Color.parseColor("#00AFF0"));
        indicator.setTextColor(Color.parseColor("#434A54"));
        indicator.setTextSize(DimenUtil.sp2px(this,16f));
    }

    @Override
    public void onResponse(Message msg) {
        super.onResponse(msg);
        if (msg.what == R.id.get_danger_daily_danwei && msg.obj instanceof BaseResult) {
            BaseResult result = (BaseResult) msg.obj;
            if (result.getErrorCode() == 100000) {
                DayManageList.clear();
                DayManageList.addAll((List<DayManageInfo>) result.getObj());
                // With dataScope 3 and codes "1" and "3", index 0 misses and hides the button,
                // then index 1 matches, stores "3", shows the button and stops. If nothing
                // matches, the last miss leaves the button hidden. With an empty list the loop
                // never runs, and the button keeps its current visibility.
                for (int i = 0; i < DayManageList.size(); i++) {
                    if(DayManageList.get(i).getCode().equals(String.valueOf(dataScope))) {
                        dayManageId = DayManageList.get(i).getCode();
                        btn.setVisibility(View.VISIBLE);
                        break;
                    } else {
                        btn.setVisibility(View.GONE);
                    }
                }
                InitView();
            } else if (result.getErrorCode() == 100011) {
                UserUtil.tokenFailure(this, result.getMessage());
                finish();
            } else {
                AppUtil.toast(this, result.getMessage());
            }
        }
    }

    @OnClick({R.id.btn})
    public void onTabClick(View v) {
        switch (v.getId()) {
            case R.id.btn:
                Intent intent = new Intent(mContext, AddDailyManageActivity.class);
                intent.putExtra(ADD_DAILY_MANAGE_INSPECT_TYPE_KEY, dayManageId);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
    @Override
    public int getLayoutID() {
        return R.layout.activity_day_manage;
    }

    class BasePagerAdapter extends FragmentPagerAdapter {
        public BasePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // The position selects the list entry, and FragmentFactory receives both the position
            // and that entry's code.
            return FragmentFactory.createDayManage(position, DayManageList.get(position).getCode());
        }

        @Override
        public int getCount() {
            return DayManageList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return DayManageList.get(position).getValue();
        }
    }
}
