/*
 * Shows a list of risk sources and opens a detail screen when a row is tapped. init sends two
 * HomeLogic requests, one for the risk list and one for the detail of id "3". The rows shown come
 * from initData, which builds five fixed entries locally, and this class defines no onResponse of
 * its own. initData must run before initView, because the adapter is built with whatever list
 * riskManageList refers to at that moment.
 */
package com.alvivik.safeness.ui.home.add.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alvivik.safeness.R;
import com.alvivik.safeness.base.BaseActivity;
import com.alvivik.safeness.ui.home.add.adapter.RiskManageAdapter;
import com.alvivik.safeness.ui.home.add.bean.RiskManageBean;
import com.alvivik.safeness.ui.home.homelogic.HomeLogic;

import java.util.ArrayList;
import java.util.List;

public class RiskManageActivity extends BaseActivity {
    @BindView(R.id.recycleview)
    XRecyclerView recyclerView;
    private HomeLogic homeLogic;
    private TitleBuilder titleBuilder;
    private RiskManageAdapter adapter;
    private List<RiskManageBean> riskManageList;

    @Override
    public void init() {
        homeLogic = registLogic(new HomeLogic(this, this));
        homeLogic.getRiskList(R.id.get_risk_list);
        // The detail id "3" is fixed here, and the result is sent under
        // R.id.get_risk_detail_by_id.
        homeLogic.getRiskDetailById("3",R.id.get_risk_detail_by_id);
        initData();
        initView();
    }

    @Override
    protected void initToolbar() {
        titleBuilder = new TitleBuilder(this);
        titleBuilder.setTitle(R.string.tv_risk_manage)
                .setShowFinishEnable()
                .setShowAddEnable()
                .build();
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        //设置竖直方向
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setRefreshProgressStyle(ProgressStyle.BallZigZag);
        recyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallZigZag);
        // The adapter receives the list object that riskManageList refers to at this moment.
        adapter = new RiskManageAdapter(this, riskManageList);
        recyclerView.setAdapter(adapter);
        adapter.setOnRowClickListener(new RiskManageAdapter.OnRowClickListener() {
            @Override
            public void onRowClick(int position) {
                // The row callback opens RiskManageDetailsActivity without passing the
                // position.
                Intent intent = new Intent(mContext, RiskManageDetailsActivity.class);
                mContext.startActivity(intent);

            }
        });
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh calls initData, which assigns a new five-entry list to riskManageList.
                // It then notifies the adapter and ends the refresh spinner.
                initData();
                adapter.notifyDataSetChanged();
                recyclerView.refreshComplete();
            }

            @Override
            public void onLoadMore() {

                // Load more only ends the spinner; no rows are added.
                recyclerView.loadMoreComplete();
            }
        });
    }

    private void initData() {
        // Each call creates a new list and fills it with five entries built from fixed text.
        riskManageList = new ArrayList<>();
        RiskManageBean bean = new RiskManageBean();
        bean.setRiskManage("示例路7号一号风险源");
        riskManageList.add(bean);

        RiskManageBean bean1 = new RiskManageBean();
        bean1.setRiskManage("示例路7号二号风险源");
        riskManageList.add(bean1);

        RiskManageBean bean2 = new RiskManageBean();
        bean2.setRiskManage("示例路7号三号风险源");
        riskManageList.add(bean2);
        RiskManageBean bean3 = new RiskManageBean();
        bean3.setRiskManage("示例路7号四号风险源");
        riskManageList.add(bean3);
        RiskManageBean bean4 = new RiskManageBean();
        bean4.setRiskManage("示例路7号五号风险源");
        riskManageList.add(bean4);
    }
    @Override
    public int getLayoutID() {
        return R.layout.activity_risk_manage;
    }
}
