/*
 * Shows a fixed list of twenty sample labels in a vertical RecyclerView through
 * PersonParticularsAdapter. init builds everything directly, with no request or reply handling, so
 * the rows never change after creation.
 */
package com.alvivik.safeness.ui.home.add.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.alvivik.safeness.R;
import com.alvivik.safeness.base.BaseFragment;
import com.alvivik.safeness.ui.home.add.adapter.PersonParticularsAdapter;

import java.util.ArrayList;

public class TwoMedioFragment extends BaseFragment {



    @BindView(R.id.my_recycler_view)
    RecyclerView myRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    private PersonParticularsAdapter mAdapter;

    @Override
    public int getContentView() {
        // The layout must hold a RecyclerView with id my_recycler_view, which the binding class
        // looks up by that id.
        return R.layout.fragment_one_medio;
    }

    @Override
    public void init() {
        initView();
    }

    @Override
    public void setUserVisibleStatus(boolean isVisibleToUser) {

    }

    private void initView() {
        mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mAdapter = new PersonParticularsAdapter(getData());
        myRecyclerView.setLayoutManager(mLayoutManager);
        myRecyclerView.setAdapter(mAdapter);
        mAdapter.addOnAdapterItemClickListener(new PersonParticularsAdapter.OnAdapterItemClickListener() {
            @Override
            public void onItemClick(int position, String url, String content) {

            }
        });
    }

    private ArrayList<String> getData(){
        ArrayList<String> list = new ArrayList<>();
        // Each label puts the loop index, 0 to 19, between a fixed prefix and a fixed suffix, so
        // labels differ only in that number.
        for (int i = 0;i < 20;i++){
            list.add("茅山大道监测" + i + "1号点");
        }
        return list;
    }
}
