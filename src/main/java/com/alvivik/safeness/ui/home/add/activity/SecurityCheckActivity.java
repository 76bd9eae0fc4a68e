/*
 * Security check list screen: a vertical XRecyclerView shows ten placeholder strings through
 * SecurityCheckAdapter, refresh and load-more are handled locally, and btn opens
 * SecurityCheck2Activity. init runs initView, which relies on myRecyclerView already being bound.
 */
package com.alvivik.safeness.ui.home.add.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alvivik.safeness.R;
import com.alvivik.safeness.base.BaseActivity;
import com.alvivik.safeness.ui.home.add.adapter.SecurityCheckAdapter;

import java.util.ArrayList;
import java.util.List;

public class SecurityCheckActivity extends BaseActivity {

    @BindView(R.id.my_recycler_view)
    XRecyclerView myRecyclerView;
    private SecurityCheckAdapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    private TitleBuilder titleBuilder;

    @Override
    public void init() {
        initView();
    }

    @Override
    protected void initToolbar() {
        titleBuilder = new TitleBuilder(mContext);
        titleBuilder.setTitle(R.string.tv_security_check)
                .setShowFinishEnable()
                .setShowAddEnable()
                .build();
    }

    private void initView() {
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // getData is called only here, so the adapter receives its list once, at setup.
        mAdapter = new SecurityCheckAdapter(getData(), this);
        myRecyclerView.setLayoutManager(mLayoutManager);
        myRecyclerView.setRefreshProgressStyle(ProgressStyle.BallZigZag);
        myRecyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallZigZag);
        myRecyclerView.setAdapter(mAdapter);
        myRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh loads no new data; it only redraws the current items, then
                // refreshComplete hides the refresh indicator.
                mAdapter.notifyDataSetChanged();
                myRecyclerView.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // Load-more ends at once and no items are appended here.
                myRecyclerView.loadMoreComplete();
            }
        });
        mAdapter.addOnAdapterItemClickListener(new SecurityCheckAdapter.OnAdapterItemClickListener() {
            @Override
            public void onItemClick(int positon, String bean) {
            }
        });
    }

    private List<String> getData() {
        List<String> strings = new ArrayList<>();
        // Produces the strings "0" through "9", one for each i from 0 to 9.
        for (int i = 0; i < 10; i++) {
            strings.add(i + "");
        }
        return strings;
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_security_check;
    }
    @OnClick({R.id.btn})
    public void onTabClick(View view) {
        switch (view.getId()) {
            case R.id.btn:
                // Opens the security check form; this screen is not finished, so it stays on the
                // back stack beneath the form.
                startActivity(new Intent(SecurityCheckActivity.this,SecurityCheck2Activity.class));
                break;
        }
    }
}
