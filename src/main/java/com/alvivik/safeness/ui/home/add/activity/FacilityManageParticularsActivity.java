/*
 * Shows a facility's details as three swipeable fragment pages under a row of three text tabs,
 * each tab with an underline view beneath it. InitView fills the pager with the three fragments in
 * a fixed order, and the page index 0, 1 or 2 links a tab to its fragment. Tapping a tab moves the
 * pager and restyles the tabs in onTabClick. Swiping is caught by MyPagerChangeListener, which
 * applies the same styling, so the highlighted tab follows the page either way.
 */
package com.alvivik.safeness.ui.home.add.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvivik.safeness.R;
import com.alvivik.safeness.base.BaseActivity;
import com.alvivik.safeness.ui.home.add.adapter.TabFragmentPagerAdapter;
import com.alvivik.safeness.ui.home.add.fragment.OneFacilityParticularsFragment;
import com.alvivik.safeness.ui.home.add.fragment.ThreeFacilityParticularsFragment;
import com.alvivik.safeness.ui.home.add.fragment.TwoFacilityParticularsFragment;
import com.alvivik.safeness.ui.home.homelogic.HomeLogic;

import java.util.ArrayList;
import java.util.List;

/**
 * 设施管理：设施明细
 */
public class FacilityManageParticularsActivity extends BaseActivity {

	private TitleBuilder titleBuilder;
	@BindView(R.id.tv_item_one)
	TextView tvItemOne;
	@BindView(R.id.tv_item_two)
	TextView tvItemTwo;
	@BindView(R.id.tv_item_three)
	TextView tvItemThree;

	/**
	 * Underline views, one per tab; after any tab click or page change exactly one is VISIBLE and
	 * the other two are GONE.
	 */
	@BindView(R.id.v_item_one)
	View vItemOne;
	@BindView(R.id.v_item_two)
	View vItemTwo;
	@BindView(R.id.v_item_three)
	View vItemThree;

	/**
	 * 切换的viewPager
	 */
	@BindView(R.id.myViewPager)
	ViewPager myViewPager;

	/**
	 * Pages in tab order: index 0 belongs to the first tab, 1 to the second, 2 to the third.
	 */
	private List<Fragment> list;//fragment列表
	private TabFragmentPagerAdapter adapter;//适配器

	private HomeLogic homeLogic;
	private String oneFacilityId;

	@Override
	public int getLayoutID() {
		return R.layout.activity_facility_manage_particulars;
	}

	@Override
	public void init() {
		// getStringExtra returns null when the launching intent did not carry this extra.
		oneFacilityId = getIntent().getStringExtra("oneFacilityId");
		InitView();
	}

	@Override
	protected void initToolbar() {
		titleBuilder = new TitleBuilder(mContext);
		titleBuilder.setTitle(R.string.tv_faclity_manage_detaills).setShowFinishEnable()
				.setShowAddEnable().build();
	}

	/**
	 * The page listener is registered before the adapter is set, so later page changes restyle the
	 * tabs. myViewPager must already be bound when this runs.
	 */
	private void InitView() {
		myViewPager.setOnPageChangeListener(new MyPagerChangeListener());
		list = new ArrayList<Fragment>();
		list.add(new OneFacilityParticularsFragment());
		list.add(new TwoFacilityParticularsFragment());
		list.add(new ThreeFacilityParticularsFragment());
		adapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), list);
		//viewPager加载adapter
		myViewPager.setAdapter(adapter);
		myViewPager.setCurrentItem(0);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
	}

	/**
	 * One handler serves all three tabs and picks the page by view id. It restyles the tabs
	 * directly instead of relying on onPageSelected, so the styling is also applied when the
	 * tapped tab's page is already showing.
	 */
	@OnClick({R.id.tv_item_one, R.id.tv_item_two, R.id.tv_item_three})
	public void onTabClick(View view) {
		switch (view.getId()) {
			case R.id.tv_item_one:
				myViewPager.setCurrentItem(0);
				vItemOne.setVisibility(View.VISIBLE);
				vItemTwo.setVisibility(View.GONE);
				vItemThree.setVisibility(View.GONE);

				// The active tab uses text_color_00BAF1 and inactive tabs use text_color_core;
				// onPageSelected uses the same pair, so both places must change together.
				tvItemOne.setTextColor(getResources().getColor(R.color.text_color_00BAF1));
				tvItemTwo.setTextColor(getResources().getColor(R.color.text_color_core));
				tvItemThree.setTextColor(getResources().getColor(R.color.text_color_core));
				break;
			case R.id.tv_item_two:
				myViewPager.setCurrentItem(1);
				vItemOne.setVisibility(View.GONE);
				vItemTwo.setVisibility(View.VISIBLE);
				vItemThree.setVisibility(View.GONE);
				tvItemOne.setTextColor(getResources().getColor(R.color.text_color_core));
				tvItemTwo.setTextColor(getResources().getColor(R.color.text_color_00BAF1));
				tvItemThree.setTextColor(getResources().getColor(R.color.text_color_core));
				break;
			case R.id.tv_item_three:
				myViewPager.setCurrentItem(2);
				vItemOne.setVisibility(View.GONE);
				vItemTwo.setVisibility(View.GONE);
				vItemThree.setVisibility(View.VISIBLE);
				tvItemOne.setTextColor(getResources().getColor(R.color.text_color_core));
				tvItemTwo.setTextColor(getResources().getColor(R.color.text_color_core));
				tvItemThree.setTextColor(getResources().getColor(R.color.text_color_00BAF1));
				break;
			default:
				break;
		}
	}

	/**
	 * 监听viewpager 滑动变化
	 */
	public class MyPagerChangeListener implements ViewPager.OnPageChangeListener {
		@Override
		public void onPageSelected(int position) {
			// Page indexes follow the order of list in InitView, so reordering the fragments there
			// means reordering these cases; any other index leaves the tabs unchanged.
			switch (position) {
				case 0:
					vItemOne.setVisibility(View.VISIBLE);
					vItemTwo.setVisibility(View.GONE);
					vItemThree.setVisibility(View.GONE);
					tvItemOne.setTextColor(getResources().getColor(R.color.text_color_00BAF1));
					tvItemTwo.setTextColor(getResources().getColor(R.color.text_color_core));
					tvItemThree.setTextColor(getResources().getColor(R.color.text_color_core));
					break;
				case 1:
					vItemOne.setVisibility(View.GONE);
					vItemTwo.setVisibility(View.VISIBLE);
					vItemThree.setVisibility(View.GONE);
					tvItemOne.setTextColor(getResources().getColor(R.color.text_color_core));
					tvItemTwo.setTextColor(getResources().getColor(R.color.text_color_00BAF1));
					tvItemThree.setTextColor(getResources().getColor(R.color.text_color_core));
					break;
				case 2:
					vItemOne.setVisibility(View.GONE);
					vItemTwo.setVisibility(View.GONE);
					vItemThree.setVisibility(View.VISIBLE);
					tvItemOne.setTextColor(getResources().getColor(R.color.text_color_core));
					tvItemTwo.setTextColor(getResources().getColor(R.color.text_color_core));
					tvItemThree.setTextColor(getResources().getColor(R.color.text_color_00BAF1));
					break;
			}

		}

		/**
		 * Scroll progress and scroll state are ignored; only the settled page affects the tabs.
		 */
		@Override
		public void onPageScrolled(int position, float positionOffset,
								   int positionOffsetPixels) {

		}

		@Override
		public void onPageScrollStateChanged(int state) {

		}

	}
}
