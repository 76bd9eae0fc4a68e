/*
 * Lists the equipment records of type "1" for one facility and opens a record's file when its row
 * is tapped. init reads the facility id from the host activity's intent and asks HomeLogic for the
 * list. onResponse copies the reply into facilityList and only then builds the list view, so the
 * view has no adapter until a reply reaches the payload branch. The adapter and the click handler
 * read the same facilityList, so row positions index it directly.
 */
package com.alvivik.safeness.ui.home.add.fragment;

import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alvivik.safeness.R;
import com.alvivik.safeness.base.BaseFragment;
import com.alvivik.safeness.net.framework.BaseResult;
import com.alvivik.safeness.ui.home.add.adapter.FacilityParticularsAdapter;
import com.alvivik.safeness.ui.home.add.adapter.OnItemClickListener;
import com.alvivik.safeness.ui.home.add.bean.FacilityListTwoInfo;
import com.alvivik.safeness.ui.home.add.safetyedu.study.bean.EduStudyDataBean;
import com.alvivik.safeness.ui.home.helper.StartActivityHelper;
import com.alvivik.safeness.ui.home.homelogic.HomeLogic;
import com.alvivik.safeness.ui.home.utils.UserUtil;
import com.alvivik.safeness.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class ThreeFacilityParticularsFragment extends BaseFragment{

    @BindView(R.id.my_recycler_view)
    XRecyclerView myRecyclerView;

    private RecyclerView.LayoutManager mLayoutManager;
    private FacilityParticularsAdapter mAdapter;

    /**
     * Passed as the type argument of getEquipRecordList and never changed.
     */
    private String TYPE = "1";

    private String oneFacilityId;

    /**
     * Backing list shared by the adapter and the click handler. It is cleared and refilled in
     * place rather than replaced, so both keep seeing the same object.
     */
    private List<FacilityListTwoInfo> facilityList = new ArrayList<>();

    private HomeLogic homeLogic;

    @Override
    public int getContentView() {
        return R.layout.fragment_two_facility_particulars;
    }

    @Override
    public void init() {
        Intent intent = getActivity().getIntent();
        // Null when the activity was started without this extra; the value is passed on to the
        // request unchanged.
        oneFacilityId = intent.getStringExtra("oneFacilityId");

        homeLogic = registLogic(new HomeLogic(this,getActivity()));
        // The reply comes back to onResponse under R.id.get_equip_record_list.
        homeLogic.getEquipRecordList(oneFacilityId,TYPE,R.id.get_equip_record_list);

    }

    @Override
    public void setUserVisibleStatus(boolean isVisibleToUser) {

    }

    /**
     * Called from onResponse after each list reply, so every reply creates a new layout manager
     * and adapter over the same facilityList.
     */
    private void initView() {
        mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mAdapter = new FacilityParticularsAdapter(facilityList);
        myRecyclerView.setLayoutManager(mLayoutManager);
        myRecyclerView.setRefreshProgressStyle(ProgressStyle.BallZigZag);
        myRecyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallZigZag);
        myRecyclerView.setAdapter(mAdapter);
        myRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh sends no request; it only redraws the rows already in
                // facilityList and ends the refresh animation.
                mAdapter.notifyDataSetChanged();
                myRecyclerView.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // The list is not paged, so load-more ends at once without adding rows.
                myRecyclerView.loadMoreComplete();
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                FacilityListTwoInfo bean = facilityList.get(position);
                // A tap on a row whose url is missing or empty does nothing. Otherwise the url
                // goes into an EduStudyDataBean with a fixed content label and is handed with the
                // row position to StartActivityHelper.naviFileUrl.
                if (bean != null && !AppUtil.isEmpty(bean.getUrl())){
                    EduStudyDataBean studyDataBean = new EduStudyDataBean();
                    studyDataBean.setContent("文档");
                    studyDataBean.setFileUrl(bean.getUrl());
                    StartActivityHelper.naviFileUrl(getActivity(),position,studyDataBean,bean.getUrl(),false);
                }

            }
        });
    }

    @Override
    public void onResponse(Message msg) {
        super.onResponse(msg);
        switch (msg.what){
            case R.id.get_equip_record_list:
                if (msg.obj instanceof BaseResult) {
                    BaseResult result = (BaseResult) msg.obj;
                    if (result.getErrorCode() == 100000) {
                        // The payload is cast without a type check, so this branch relies on the
                        // reply carrying a List of FacilityListTwoInfo.
                        List<FacilityListTwoInfo> list = (List<FacilityListTwoInfo>) result.getObj();
                        facilityList.clear();
                        facilityList.addAll(list);
                        initView();

                    } else if (result.getErrorCode() == 100011) {
                        // This code sends the user through UserUtil.tokenFailure and closes the
                        // host activity; any other code is shown as a toast.
                        UserUtil.tokenFailure(getActivity(),result.getMessage());
                        getActivity().finish();
                    } else {
                        AppUtil.toast(getActivity(), result.getMessage());
                    }
                }
                break;
        }
    }
}
