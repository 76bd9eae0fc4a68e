/*
 * Shows a vertical XRecyclerView of 20 identical placeholder entries, and tapping any entry opens
 * PdfActivity. The setup mirrors SafetyMedioFragment: initView sets the layout manager, the
 * progress animations, the adapter and a loading listener. Refresh only redraws the existing rows,
 * and load-more finishes immediately.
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
import com.alvivik.safeness.ui.home.add.activity.PdfActivity;
import com.alvivik.safeness.ui.home.add.adapter.SafetyTextAdapter;

import java.util.ArrayList;

public class SafetyTextFragment extends BaseFragment {

    @BindView(R.id.my_recycler_view)
    XRecyclerView myRecyclerView;

    private RecyclerView.LayoutManager mLayoutManager;
    private SafetyTextAdapter mAdapter;

    @Override
    public int getContentView() {
        // Reuses the media fragment's layout, so both fragments bind the same my_recycler_view id.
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
        mAdapter = new SafetyTextAdapter(getData());
        myRecyclerView.setLayoutManager(mLayoutManager);
        myRecyclerView.setRefreshProgressStyle(ProgressStyle.BallZigZag);
        myRecyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallZigZag);
        myRecyclerView.setAdapter(mAdapter);
        myRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Redraws the unchanged list, then stops the refresh spinner.
                mAdapter.notifyDataSetChanged();
                myRecyclerView.refreshComplete();

            }

            @Override
            public void onLoadMore() {
                // Ends load-more without appending items, so the count stays at 20.
                myRecyclerView.loadMoreComplete();
            }
        });

        mAdapter.addOnAdapterItemClickListener(new SafetyTextAdapter.OnAdapterItemClickListener() {
            @Override
            public void onItemClick(int position, String data) {
                // The row's position and text are not forwarded, so every row opens the same PDF
                // screen.
                Intent intent = new Intent(getActivity(), PdfActivity.class);
                startActivity(intent);
            }
        });

    }

    /**
     * Returns 20 copies of one label string for the adapter.
     */
    private ArrayList<String> getData() {
        ArrayList<String> data = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            data.add("已学习");
        }
        return data;
    }
}
