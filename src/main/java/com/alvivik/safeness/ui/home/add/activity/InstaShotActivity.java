/*
 * Lists progress entries in a vertical pull-to-refresh list, where each row opens
 * RiskManageDetailsActivity, and a button opens InstaShotAddActivity. init first fills
 * riskManageList through initData and only then builds InstaShotAdapter over it. A pull-down
 * refresh calls initData again.
 */
package com.alvivik.safeness.ui.home.add.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alvivik.safeness.R;
import com.alvivik.safeness.base.BaseActivity;
import com.alvivik.safeness.ui.home.add.adapter.InstaShotAdapter;
import com.alvivik.safeness.ui.home.add.bean.RiskManageBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 即时晒图
 */
public class InstaShotActivity extends BaseActivity {

	@BindView(R.id.recycleview)
	XRecyclerView recyclerView;
	private TitleBuilder titleBuilder;

	/**
	 * initData replaces this with a new list on every call.
	 */
	private List<RiskManageBean> riskManageList;

	private InstaShotAdapter adapter;

	@Override
	public int getLayoutID() {
		return R.layout.activity_insta_shot;
	}

	@Override
	public void init() {
		// This must run before the adapter is created, because the adapter is given
		// riskManageList.
		initData();
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setRefreshProgressStyle(ProgressStyle.BallZigZag);
		recyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallZigZag);
		recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
			@Override
			public void onRefresh() {
				//下拉刷新回调
				initData();
				adapter.notifyDataSetChanged();
				// refreshComplete ends the pull-down refresh state on the list.
				recyclerView.refreshComplete();
			}

			// Load-more adds no rows; it only ends the loading state at once.
			@Override
			public void onLoadMore() {
				//加载更多回调
				recyclerView.loadMoreComplete();
			}
		});
		adapter = new InstaShotAdapter(this, riskManageList);
		recyclerView.setAdapter(adapter);

		adapter.setOnRowClickListener(new InstaShotAdapter.OnRowClickListener() {
			@Override
			public void onRowClick(int position) {
				// The tapped position is not passed on, so every row opens the same details screen
				// with no extras.
				Intent intent = new Intent(
						mContext,RiskManageDetailsActivity.class);
				mContext.startActivity(intent);
			}
		});
	}

	@Override
	protected void initToolbar() {
		titleBuilder = new TitleBuilder(this);
		titleBuilder.setTitle(R.string.tv_insta_shot)
				.setShowFinishEnable().setShowAddEnable().build();
	}

	private void initData() {

		//假数据生成
		riskManageList = new ArrayList<>();
		// Builds five entries, each holding one riskManage title.
		RiskManageBean riskManageBean = new RiskManageBean();
		riskManageBean.setRiskManage("青石路7号01工作进展情况");
		riskManageList.add(riskManageBean);
		RiskManageBean riskManageBean1 = new RiskManageBean();
		riskManageBean1.setRiskManage("青石路7号02工作进展情况");
		riskManageList.add(riskManageBean1);
		RiskManageBean riskManageBean2 = new RiskManageBean();
		riskManageBean2.setRiskManage("青石路7号03工作进展情况");
		riskManageList.add(riskManageBean2);
		RiskManageBean riskManageBean3 = new RiskManageBean();
		riskManageBean3.setRiskManage("青石路7号04工作进展情况");
		riskManageList.add(riskManageBean3);
		RiskManageBean riskManageBean4 = new RiskManageBean();
		riskManageBean4.setRiskManage("青石路7号05工作进展情况");
		riskManageList.add(riskManageBean4);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
	}

	/**
	 * Opens InstaShotAddActivity with no extras.
	 */
	@OnClick({R.id.btn})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.btn:
				Intent intent = new Intent(mContext,InstaShotAddActivity.class);
				mContext.startActivity(intent);
				break;
			default:
				break;
		}
	}
}
