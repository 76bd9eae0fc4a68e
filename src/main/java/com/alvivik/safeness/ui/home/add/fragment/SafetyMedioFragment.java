/*
 * Shows a vertical XRecyclerView of 20 identical placeholder entries, and tapping any entry opens
 * MedioPlayActivity. init calls initView, which sets the layout manager, the progress animations,
 * the adapter and a loading listener. Pull-to-refresh only redraws the same list, and load-more
 * ends at once, so the list never changes size.
 */
package com.alvivik.safeness.ui.home.add.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alvivik.safeness.R;
import com.alvivik.safeness.base.BaseFragment;
import com.alvivik.safeness.ui.home.add.activity.MedioPlayActivity;
import com.alvivik.safeness.ui.home.add.adapter.SafetyMedioAdapter;

import java.util.ArrayList;

public class SafetyMedioFragment extends BaseFragment {


    @BindView(R.id.my_recycler_view)
    XRecyclerView myRecyclerView;

    private RecyclerView.LayoutManager mLayoutManager;
    private SafetyMedioAdapter mAdapter;

    @Override
    public int getContentView() {
        return R.layout.fragment_safety_medio;
    }

    @Override
    public void init() {
        initView();
    }

    /**
     * Visibility changes are ignored.
     */
    @Override
    public void setUserVisibleStatus(boolean isVisible) {

    }


    private void initView() {
        mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mAdapter = new SafetyMedioAdapter(getData());
        myRecyclerView.setLayoutManager(mLayoutManager);
        myRecyclerView.setRefreshProgressStyle(ProgressStyle.BallZigZag);
        myRecyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallZigZag);
        myRecyclerView.setAdapter(mAdapter);
        myRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // No new data is fetched, so refreshing redraws the same 20 rows before the
                // spinner is stopped.
                mAdapter.notifyDataSetChanged();
                myRecyclerView.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // Ends the load-more state at once without adding items, so the list stays at 20.
                myRecyclerView.loadMoreComplete();
            }
        });

        mAdapter.addOnAdapterItemClickListener(new SafetyMedioAdapter.OnAdapterItemClickListener() {
            @Override
            public void onItemClick(int position, String data) {
                // Neither the position nor the row text is put into the intent, so every row opens
                // the same screen.
                Intent intent = new Intent(getContext(), MedioPlayActivity.class);
                startActivity(intent);
            }
        });

    }

    /**
     * Builds 20 copies of one label string as the adapter's data.
     */
    private ArrayList<String> getData() {
        ArrayList<String> data = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            data.add("已学习");
        }
        return data;
    }

}
