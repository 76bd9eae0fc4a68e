/*
 * Runs a two-tab screen whose content area shows either a CoreFragment or a StatisticsFragment. On
 * start it asks for coarse location, fine location and phone-state permissions. Only a grant shows
 * the current tab (mType, starting at 0); a denial shows a toast and finishes the screen. Tab
 * clicks set mType and call setTabSelection, which recolors the tab strip and swaps a new fragment
 * into fl_content in a single transaction.
 */
package com.alvivik.safeness.ui.home.add.activity;

import android.Manifest;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvivik.safeness.R;
import com.alvivik.safeness.base.BaseActivity;
import com.alvivik.safeness.base.permission.BasePermissionActivity;
import com.alvivik.safeness.ui.home.add.fragment.CoreFragment;
import com.alvivik.safeness.ui.home.add.fragment.StatisticsFragment;
import com.alvivik.safeness.util.AppUtil;

public class CheckingInActivity extends BasePermissionActivity {
    private BaseActivity.TitleBuilder titleBuilder;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.tv_card)
    TextView tvCard;
    @BindView(R.id.card_line)
    View cardLine;
    @BindView(R.id.ll_card)
    LinearLayout llCard;
    @BindView(R.id.tv_statistics)
    TextView tvStatistics;
    @BindView(R.id.statistics_line)
    View statisticsLine;
    @BindView(R.id.ll_statistics)
    LinearLayout llStatistics;
    @BindView(R.id.iv_card)
    ImageView ivCard;
    @BindView(R.id.iv_statistics)
    ImageView ivStatistics;
    private FragmentManager mFragmentManager;
    /**
     * Tab选择类型:0=打卡,1=统计
     */
    private int mType = 0;
    /**
     * These two constants are the only values onTabClick assigns to mType.
     */
    private static final int TYPE_CARD = 0;
    private static final int TYPE_STATISTICS = 1;

    /**
     * Null until its tab is first selected. After that it holds the most recently created
     * instance, which hideFragments hides on the next switch.
     */
    private CoreFragment mCoreFragment;
    private StatisticsFragment mStatisticsFragment;

    @Override
    protected void initToolbar() {
        titleBuilder = new BaseActivity.TitleBuilder(mContext);
        titleBuilder.setTitle(R.string.checkingin).setShowFinishEnable().setShowAddEnable().build();
    }

    @Override
    public void init() {
        // Must be set before requestPermission, because the grant callback calls setTabSelection,
        // which opens a transaction on this manager.
        mFragmentManager = getSupportFragmentManager();
        requestPermission(new GrantPermissionListener() {
            @Override
            public String[] initPermissionList() {
                return new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE};
            }

            @Override
            public void denyPermission() {
                // A denial closes the screen, so neither tab is ever shown without these
                // permissions.
                AppUtil.toast(mContext, "获取位置权限失败，请手动开启");
                finish();
            }

            @Override
            public void grantPermission() {
                setTabSelection();
            }
        });
    }

    /**
     * 隐藏已有的fragment，并按当前Tab新建fragment替换显示
     */
    private void setTabSelection() {
        // A new fragment is built on every call, even when the clicked tab is already selected, so
        // the shown fragment starts fresh each time. Tapping the card tab twice creates two
        // CoreFragment instances, and the second replaces the first.
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        hideFragments(transaction);
        // Any mType other than TYPE_CARD or TYPE_STATISTICS only hides the existing fragments and adds
        // nothing.
        switch (mType) {
            case TYPE_CARD:
                changeTextColor(TYPE_CARD);
                mCoreFragment = new CoreFragment();
                transaction.replace(R.id.fl_content, mCoreFragment);
                break;
            case TYPE_STATISTICS:
                changeTextColor(TYPE_STATISTICS);
                mStatisticsFragment = new StatisticsFragment();
                transaction.replace(R.id.fl_content, mStatisticsFragment);
                break;
        }
        // The hide and replace steps are committed together, so the old fragment is hidden and the
        // new one shown as one step.
        transaction.commit();
    }

    /**
     * Gives the selected tab white text on a blue background and the other tab core-color text on
     * white, and swaps both icons. A type other than the two constants changes nothing.
     */
    private void changeTextColor(int type) {
        switch (type) {
            case TYPE_CARD:
                tvCard.setTextColor(getResources().getColor(R.color.white));
                llCard.setBackgroundColor(getResources().getColor(R.color.blue));
                tvStatistics.setTextColor(getResources().getColor(R.color.text_color_core));
                llStatistics.setBackgroundColor(getResources().getColor(R.color.white));
                ivCard.setImageResource(R.drawable.icon_dz2);
                ivStatistics.setImageResource(R.drawable.icon_after_tj);
                break;
            case TYPE_STATISTICS:
                tvStatistics.setTextColor(getResources().getColor(R.color.white));
                llStatistics.setBackgroundColor(getResources().getColor(R.color.blue));
                tvCard.setTextColor(getResources().getColor(R.color.text_color_core));
                llCard.setBackgroundColor(getResources().getColor(R.color.white));
                ivCard.setImageResource(R.drawable.icon_after_dk);
                ivStatistics.setImageResource(R.drawable.icon_before_tj);
                break;
        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_checking_in;
    }

    /**
     * 将所有fragment隐藏
     */
    private void hideFragments(FragmentTransaction transaction) {
        // Each fragment is created only when its tab is first selected, so either one may still be
        // null here.
        if (mCoreFragment != null) {
            transaction.hide(mCoreFragment);
        }
        if (mStatisticsFragment != null) {
            transaction.hide(mStatisticsFragment);
        }
    }

    @OnClick({R.id.ll_card, R.id.ll_statistics})
    public void onTabClick(View view) {
        // Both tab containers are bound to this method, so the clicked view's id picks the tab;
        // any other id is ignored.
        switch (view.getId()) {
            case R.id.ll_card: {
                mType = TYPE_CARD;
                setTabSelection();
            }
            break;
            case R.id.ll_statistics: {
                mType = TYPE_STATISTICS;
                setTabSelection();
            }
            break;

        }
    }
}
