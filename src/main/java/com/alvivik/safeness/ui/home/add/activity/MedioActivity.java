/*
 * Shows media learning as a five-tab pager. init registers a HomeLogic, asks it for the video list
 * under the get_video_equip_list request id, and then builds the pager and its tab strip. Each
 * tab's page comes from FragmentFactory.createMedio with the tab index, and the tab labels are the
 * fixed titles held by the inner adapter.
 */
package com.alvivik.safeness.ui.home.add.activity;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.alvivik.safeness.R;
import com.alvivik.safeness.base.BaseActivity;
import com.alvivik.safeness.ui.home.add.adapter.TabFragmentPagerAdapter;
import com.alvivik.safeness.ui.home.homelogic.HomeLogic;
import com.alvivik.safeness.ui.home.utils.FragmentFactory;
import com.alvivik.safeness.ui.home.utils.TabPageIndicator;
import com.alvivik.safeness.util.DimenUtil;

import java.util.List;

/**
 * 媒体学习
 */
public class MedioActivity extends BaseActivity {

    @BindView(R.id.indicator)
    TabPageIndicator indicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private HomeLogic homeLogic;

    private TitleBuilder titleBuilder;
    private TabFragmentPagerAdapter adapter;

    private List<Fragment> list;





    @Override
    public void init() {

        homeLogic = registLogic(new HomeLogic(this, this));
        homeLogic.getVideoList(R.id.get_video_equip_list);

        InitView();
    }
    @Override
    protected void initToolbar() {

        titleBuilder = new TitleBuilder(mContext);
        titleBuilder.setTitle(R.string.tv_medio)
                .setShowFinishEnable()
                .setShowAddEnable()
                .build();
    }


    private void InitView(){


        // The pager gets its adapter before the indicator is linked to it, and the indicator is
        // styled last.
        BasePagerAdapter adapter = new BasePagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        indicator.setViewPager(viewPager);
        setTabPagerIndicator();
    }

    private void setTabPagerIndicator() {
        // The underline and the selected tab's text share one blue, unselected tabs are grey, and
        // the 16 sp text size is converted to pixels for the current screen.
        indicator.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
        indicator.setIndicatorColor(Color.parseColor("#008CE8"));
        indicator.setTextColorSelected(Color.parseColor("#008CE8"));
        indicator.setTextColor(Color.parseColor("#797979"));
        indicator.setTextSize(DimenUtil.sp2px(this, 16));
    }



    @Override
    public int getLayoutID() {
        return R.layout.activity_medio;
    }

    /**
     * Medio PagerAdapter
     */
    class BasePagerAdapter extends FragmentPagerAdapter {

        /**
         * These five fixed labels set how many pages exist. Positions 0 to 4 index this array and
         * are also passed to FragmentFactory.
         */
        String[] titles = new String[]{"视频一", "视频二", "视频三", "视频四", "视频五"};

        public BasePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return FragmentFactory.createMedio(position);
        }

        @Override
        public int getCount() {
            // With five titles this returns 5. If the array were null it would yield 0 pages.
            return (titles == null) ? 0 : titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The position always lies within the array, because the pager only asks for 0 up to
            // getCount minus 1.
            return titles[position];
        }
    }
}
