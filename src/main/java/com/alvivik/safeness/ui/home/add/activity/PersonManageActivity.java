/*
 * Shows person-management pages as tabs, one tab per entry in a list the server returns. init
 * registers a HomeLogic and asks for that list under the request id R.id.get_danwei_list, and
 * onResponse matches the same id. On success it refills personManageInfoList and only then builds
 * the pager. The inner adapter reads that shared list for its page count, titles and fragments, so
 * the pager is built only once the list has data. A token error ends the activity, and any other
 * error shows the server message.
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
import com.alvivik.safeness.ui.home.add.bean.PersonManageInfo;
import com.alvivik.safeness.ui.home.homelogic.HomeLogic;
import com.alvivik.safeness.ui.home.utils.FragmentFactory;
import com.alvivik.safeness.ui.home.utils.TabPageIndicator;
import com.alvivik.safeness.ui.home.utils.UserUtil;
import com.alvivik.safeness.util.AppUtil;
import com.alvivik.safeness.util.DimenUtil;

import java.util.ArrayList;
import java.util.List;

public class PersonManageActivity extends BaseActivity {


    @BindView(R.id.indicator)
    TabPageIndicator indicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private TitleBuilder titleBuilder;
    /**
     * Shared with BasePagerAdapter. It stays empty until a successful response, so a pager built
     * earlier would have zero pages.
     */
    private List<PersonManageInfo> personManageInfoList = new ArrayList<>();
    private HomeLogic homeLogic;


    @Override
    public void init() {
        homeLogic = registLogic(new HomeLogic(this, this));
        homeLogic.getDanweiList(R.id.get_danwei_list);
    }

    @Override
    protected void initToolbar() {
        titleBuilder = new TitleBuilder(mContext);
        titleBuilder.setTitle(R.string.tv_person_manager)
                .setShowFinishEnable()
                .setShowAddEnable()
                .build();
    }

    /**
     * Runs after each successful response, so each one sets a fresh adapter on the pager and
     * re-links the indicator to it.
     */
    private void InitView() {
        BasePagerAdapter adapter = new BasePagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        indicator.setViewPager(viewPager);
        setTabPagerIndicator();
    }

    private void setTabPagerIndicator() {
        // Indicator style: blue line and blue selected text, grey for unselected tabs, and 16sp
        // text converted to pixels for the current screen.
        indicator.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
        indicator.setIndicatorColor(Color.parseColor("#008CE8"));
        indicator.setTextColorSelected(Color.parseColor("#008CE8"));
        indicator.setTextColor(Color.parseColor("#797979"));
        indicator.setTextSize(DimenUtil.sp2px(this, 16));
    }

    /**
     * viewpager适配器
     */
    class BasePagerAdapter extends FragmentPagerAdapter {
        public BasePagerAdapter(FragmentManager fm) {
            super(fm);

        }

        @Override
        public Fragment getItem(int position) {

            // The page at a position gets a fragment for the role at the same index, with its role
            // id passed as text; for example, roleId 5 is passed as "5".
            return FragmentFactory.createPersonManage(position, String.valueOf(personManageInfoList.get(position).getRoleId()));
        }

        @Override
        public int getCount() {
            return personManageInfoList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return personManageInfoList.get(position).getRoleName();
        }
    }

    @Override
    public void onResponse(Message msg) {
        super.onResponse(msg);
        switch (msg.what) {
            case R.id.get_danwei_list:
                if (msg.obj instanceof BaseResult) {
                    BaseResult result = (BaseResult) msg.obj;
                    // 100000 is handled as success and 100011 as a token failure, the same codes
                    // the detail screen checks.
                    if (result.getErrorCode() == 100000) {
                        personManageInfoList.clear();
                        // The result object is cast unchecked. The list is cleared first, so
                        // repeated responses replace the entries instead of appending to them.
                        personManageInfoList.addAll((List<PersonManageInfo>) result.getObj());
                        InitView();
                    } else if (result.getErrorCode() == 100011) {
                        UserUtil.tokenFailure(this, result.getMessage());
                        finish();
                    } else {
                        AppUtil.toast(this, result.getMessage());
                    }
                }
                break;

            default:
                break;
        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_person_manage1;
    }
}
