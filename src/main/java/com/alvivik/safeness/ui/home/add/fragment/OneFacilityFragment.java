/*
 * Loads the equipment list for the "facilityId" argument once, through HomeLogic.getEquipList, and
 * builds the list screen only after the reply arrives. A successful reply replaces the contents of
 * facilityList and then calls initView. initView creates the adapter over that list, adds a header
 * showing the item count, and sets up a click handler that opens a details screen for the tapped
 * item.
 */
package com.alvivik.safeness.ui.home.add.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alvivik.safeness.R;
import com.alvivik.safeness.base.BaseFragment;
import com.alvivik.safeness.net.framework.BaseResult;
import com.alvivik.safeness.ui.home.add.activity.FacilityManageParticularsActivity;
import com.alvivik.safeness.ui.home.add.adapter.FacilityAdapter;
import com.alvivik.safeness.ui.home.add.bean.FacilityListInfo;
import com.alvivik.safeness.ui.home.homelogic.HomeLogic;
import com.alvivik.safeness.ui.home.utils.UserUtil;
import com.alvivik.safeness.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class OneFacilityFragment extends BaseFragment {

    private String facilityId;
    @BindView(R.id.my_recycler_view)
    XRecyclerView myRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    private FacilityAdapter mAdapter;
    /**
     * Filled only in onResponse, before initView reads it, so the adapter and the header count
     * both see the loaded items.
     */
    private List<FacilityListInfo> facilityList=new ArrayList<>();
    private HomeLogic homeLogic;
    @Override
    public void init() {
        Bundle arguments = getArguments();
        // getArguments must not be null, so the fragment has to be created with a Bundle.
        facilityId = arguments.getString("facilityId");
        homeLogic = registLogic(new HomeLogic(this, getActivity()));//注册业务逻辑
        // initView is not called here, so the list views stay unset until the reply arrives.
        homeLogic.getEquipList(facilityId, R.id.get_equip_list);
    }
    private void initView() {
        mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mAdapter = new FacilityAdapter(facilityList, getActivity());
        myRecyclerView.setLayoutManager(mLayoutManager);
        // The content view is passed only so the header gets proper layout params; false keeps it
        // from being attached there, and XRecyclerView adds it below.
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_one_facility_header, (ViewGroup) getActivity().findViewById(android.R.id.content), false);
        TextView textView = header.findViewById(R.id.tv_number);
        // The count is taken once, when the list is built; for example, a reply with 7 items shows
        // "7".
        textView.setText(String.valueOf(facilityList.size()));
        myRecyclerView.addHeaderView(header);
        myRecyclerView.setRefreshProgressStyle(ProgressStyle.BallZigZag);
        myRecyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallZigZag);
        myRecyclerView.setAdapter(mAdapter);
        // Neither callback requests new data: refresh only redraws the current items, and
        // load-more ends its spinner straight away.
        myRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mAdapter.notifyDataSetChanged();
                myRecyclerView.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                myRecyclerView.loadMoreComplete();
            }
        });
        mAdapter.addOnAdapterItemClickListener(new FacilityAdapter.OnAdapterItemClickListener() {
            @Override
            public void onItemClick(int position, String oneFacilityId) {
                Intent intent = new Intent(getActivity(), FacilityManageParticularsActivity.class);
                // The tapped item's id is passed under "oneFacilityId".
                intent.putExtra("oneFacilityId",oneFacilityId);
                startActivity(intent);
            }
        });
    }

    @Override public void setUserVisibleStatus(boolean isVisibleToUser) {

    }

    @Override public int getContentView() {
        return R.layout.fragment_one_facility;
    }
    @Override public void onResponse(Message msg) {
        super.onResponse(msg);
        switch (msg.what) {
            case R.id.get_equip_list:
                if (msg.obj instanceof BaseResult) {
                    BaseResult baseResult = (BaseResult) msg.obj;
                    if (baseResult.getErrorCode() == 100000) {
                        facilityList.clear();
                        // Unchecked cast: the payload is assumed to be a List of FacilityListInfo.
                        facilityList.addAll((List<FacilityListInfo>) baseResult.getObj());
                        initView();
                    } else if (baseResult.getErrorCode() == 100011) {
                        UserUtil.tokenFailure(getActivity(), baseResult.getMessage());
                        getActivity().finish();
                    } else {
                        AppUtil.toast(getActivity(), baseResult.getMessage());

                    }

                }
                break;
            default:
                break;
        }
    }

}
