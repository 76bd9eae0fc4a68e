/*
 * Asks HomeLogic for the equipment type list on start. When the matching response arrives, it
 * refills FacilityManageList and builds a pager with one tab per entry, and each tab's fragment
 * comes from FragmentFactory by position and code. A 100011 code passes the message to
 * UserUtil.tokenFailure and finishes the screen. Any other code besides 100000 only shows the
 * message.
 */
package com.alvivik.safeness.ui.home.add.activity;

import android.graphics.Color;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.alvivik.safeness.R;
import com.alvivik.safeness.base.BaseActivity;
import com.alvivik.safeness.net.framework.BaseResult;
import com.alvivik.safeness.ui.home.add.bean.FacilityManageInfo;
import com.alvivik.safeness.ui.home.homelogic.HomeLogic;
import com.alvivik.safeness.ui.home.utils.FragmentFactory;
import com.alvivik.safeness.ui.home.utils.TabPageIndicator;
import com.alvivik.safeness.ui.home.utils.UserUtil;
import com.alvivik.safeness.util.AppUtil;
import com.alvivik.safeness.util.DimenUtil;

import java.util.ArrayList;
import java.util.List;

public class FacilityManageActivity extends BaseActivity {
    private TitleBuilder titleBuilder;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.indicator)
    TabPageIndicator indicator;
    /**
     * The adapter reads it by position for the tab count, the titles and the fragment codes; it is
     * cleared and refilled on every successful response.
     */
    private List<FacilityManageInfo> FacilityManageList = new ArrayList<>();
    private HomeLogic homeLogic;

    @Override
    protected void initToolbar() {
        titleBuilder = new TitleBuilder(mContext);
        titleBuilder.setTitle(R.string.tv_faclity_manage)
                .setShowFinishEnable()
                .setShowAddEnable().build();
    }


    @Override
    public void init() {
        homeLogic = registLogic(new HomeLogic(this, this));
        // onResponse handles only messages whose what equals this id.
        homeLogic.getEquipTypeList(R.id.get_equip_type_list);
    }

    /**
     * Called on each successful response, attaching a new adapter over the refilled list.
     */
    private void InitView() {
        BasePagerAdapter adapter = new BasePagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        indicator.setViewPager(viewPager);
        setTabPagerIndicator();
    }

    private void setTabPagerIndicator() {
        // The selected tab text uses the indicator color, and the 16sp text size is converted to
        // pixels first.
        indicator.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
        indicator.setIndicatorColor(Color.parseColor("#008CE8"));
        indicator.setTextColorSelected(Color.parseColor("#008CE8"));
        indicator.setTextColor(Color.parseColor("#797979"));
        indicator.setTextSize(DimenUtil.sp2px(this, 16f));
    }


    @Override
    public void onResponse(Message msg) {
        super.onResponse(msg);
        if (msg.what == R.id.get_equip_type_list && msg.obj instanceof BaseResult) {
            BaseResult result = (BaseResult) msg.obj;
            // On 100000 the list is replaced rather than appended to, so a repeated response gives
            // the same tabs instead of duplicates.
            if (result.getErrorCode() == 100000) {
                FacilityManageList.clear();
                FacilityManageList.addAll((List<FacilityManageInfo>) result.getObj());
                InitView();
            } else if (result.getErrorCode() == 100011) {
                UserUtil.tokenFailure(this, result.getMessage());
                finish();
            } else {
                AppUtil.toast(this, result.getMessage());
            }
        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_facility_manage;
    }

    class BasePagerAdapter extends FragmentPagerAdapter {
        public BasePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // The position selects the list entry. An empty list gives a count of zero, so no page
            // is requested.
            return FragmentFactory.createFacility(position, FacilityManageList.get(position).getCode());
        }

        @Override
        public int getCount() {
            return FacilityManageList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return FacilityManageList.get(position).getValue();
        }
    }

}
