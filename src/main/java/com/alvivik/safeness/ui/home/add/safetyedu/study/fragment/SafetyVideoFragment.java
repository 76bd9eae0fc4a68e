/*
 * Shows the video items of one topic in a pull-to-refresh list with search and studied marks, in
 * the same shape as the document list. init registers a SafetyEduLogic, reads the topic, builds
 * the list and requests the data, whose reply reaches onResponse under
 * R.id.get_edu_study_data_list. eduStudyDataBeanList keeps the whole last reply and searchList is
 * what the adapter shows. A tap opens MedioPlayActivity with the item and its full-list index.
 */
package com.alvivik.safeness.ui.home.add.safetyedu.study.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alvivik.safeness.R;
import com.alvivik.safeness.base.BaseFragment;
import com.alvivik.safeness.net.framework.BaseResult;
import com.alvivik.safeness.ui.home.add.activity.MedioPlayActivity;
import com.alvivik.safeness.ui.home.add.safetyedu.SafetyEduLogic;
import com.alvivik.safeness.ui.home.add.safetyedu.event.RefreshStudyEvent;
import com.alvivik.safeness.ui.home.add.safetyedu.event.SearchVideoEvent;
import com.alvivik.safeness.ui.home.add.safetyedu.study.bean.EduStudyDataBean;
import com.alvivik.safeness.ui.home.add.safetyedu.study.fragment.adapter.SafetyVideoAdapter;
import com.alvivik.safeness.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 安全教育学习(视频)
 */

public class SafetyVideoFragment extends BaseFragment {


    @BindView(R.id.my_recycler_view)
    XRecyclerView myRecyclerView;

    private SafetyVideoAdapter mAdapter;
    private SafetyEduLogic safetyEduLogic;
    /**
     * Full last successful reply; both the index put into the play Intent and the positions
     * checked by onRefreshListPosition refer to this list.
     */
    private List<EduStudyDataBean> eduStudyDataBeanList = new ArrayList<>();
    /**
     * The instance handed to the adapter, which is why it is always cleared and refilled in place.
     */
    private List<EduStudyDataBean> searchList = new ArrayList<>();
    private String topicKey = null;

    @Override
    public int getContentView() {
        return R.layout.fragment_safety_medio;
    }

    @Override
    public void init() {
        safetyEduLogic = registLogic(new SafetyEduLogic(this, getActivity()));
        Bundle bundle = getArguments();
        // Without the topic argument the user is warned. But topicKey stays null, and the list is
        // still requested with a null topic.
        if (bundle != null && bundle.get("tag_jump_edu_topic") != null) {
            topicKey = (String) bundle.get("tag_jump_edu_topic");
        } else {
            AppUtil.toast(getActivity(), "数据出错，请退出重试");
        }

        initView();
        // Called after initView since the reply handler updates mAdapter and myRecyclerView.
        loadStudyVideoDataList();
    }

    private void loadStudyVideoDataList() {
        if (safetyEduLogic != null) {
            safetyEduLogic.getEduStudyDataList("video", topicKey, R.id.get_edu_study_data_list);
        }
    }


    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        mAdapter = new SafetyVideoAdapter(getActivity(), searchList);

        myRecyclerView.setLayoutManager(layoutManager);
        myRecyclerView.setPullRefreshEnabled(true);
        myRecyclerView.setLoadingMoreEnabled(false);
        myRecyclerView.setRefreshProgressStyle(ProgressStyle.BallZigZag);
        myRecyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallZigZag);
        myRecyclerView.setAdapter(mAdapter);
        myRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Unlike the document list, a pull-to-refresh here also opens the progress dialog,
                // and onResponse hides it again.
                showProgress(getActivity());
                loadStudyVideoDataList();
            }

            @Override
            public void onLoadMore() {

            }
        });

        mAdapter.addOnAdapterItemClickListener(new SafetyVideoAdapter.OnAdapterItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // the adapter shows searchList; map back to the full list for the position
                EduStudyDataBean eduStudyDataBean = searchList.get(pos);
                if (eduStudyDataBean != null) {
                    Intent intent2Play = new Intent(getContext(), MedioPlayActivity.class);
                    // indexOf turns the tapped row into a full-list index: if a search shows only
                    // items 2 and 6, tapping row 1 sends 6.
                    intent2Play.putExtra(MedioPlayActivity.PLAY_VIDEO_BEAN_POSITION, eduStudyDataBeanList.indexOf(eduStudyDataBean));
                    // The bean itself travels in the Intent. EduStudyDataBean declares no
                    // interface of its own, so the putExtra overload it fits comes through
                    // BaseBean.
                    intent2Play.putExtra(MedioPlayActivity.TAG_PLAY_VIDEO_BEAN,
                            eduStudyDataBean);
                    startActivity(intent2Play);
                }
            }
        });
    }

    @Override
    protected void onResponse(Message msg) {
        super.onResponse(msg);
        // Runs before the switch, so the progress dialog and refresh header close for every reply,
        // successful or not.
        hideProgress();
        myRecyclerView.refreshComplete();
        switch (msg.what) {
            case R.id.get_edu_study_data_list:
                if (msg.obj instanceof BaseResult) {
                    BaseResult baseResult = (BaseResult) msg.obj;
                    // Only errorCode 100000 replaces the data; any other code keeps the current
                    // lists and toasts the reply's message.
                    if (baseResult.getErrorCode() == 100000) {
                        List<EduStudyDataBean> newList = (List<EduStudyDataBean>) baseResult.getObj();
                        // Both lists are refilled from the reply, so any search filter in effect
                        // is cleared.
                        eduStudyDataBeanList.clear();
                        eduStudyDataBeanList.addAll(newList);
                        searchList.clear();
                        searchList.addAll(newList);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        AppUtil.toast(getActivity(), baseResult.getMessage());
                    }
                }
                break;
        }
    }

    @Override
    public void setUserVisibleStatus(boolean visible) {

    }

    /**
     * 监听完成学习刷新数据的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshListPosition(RefreshStudyEvent event) {
        // Only video events count; positions outside the full list, such as -1 from an indexOf
        // miss, are ignored.
        if (event != null && event.getStudyDataType() == RefreshStudyEvent.STUDY_DATA_TYPE_VIDEO) {
            if(event.getPosition() >= 0 && event.getPosition() < eduStudyDataBeanList.size()) {
                // Unlike the document list, the flag takes the event's finish state, so an event
                // can also clear it.
                eduStudyDataBeanList.get(event.getPosition()).setStudied(event.isStudyFinish());
                // Rebuilding from the full list drops any filter: with 3 of 8 items shown, an
                // event shows all 8 again.
                searchList.clear();
                searchList.addAll(eduStudyDataBeanList);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 监听搜索变化
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void search(SearchVideoEvent event) {
        searchList.clear();
        // Empty or null text restores the whole list; otherwise a case-sensitive substring test on
        // content keeps matches in full-list order.
        if (!TextUtils.isEmpty(event.getSearchText())) {
            for (EduStudyDataBean eduDoc : eduStudyDataBeanList) {
                if (eduDoc.getContent().contains(event.getSearchText())) {
                    searchList.add(eduDoc);
                }
            }
        } else {
            searchList.addAll(eduStudyDataBeanList);
        }
        mAdapter.notifyDataSetChanged();
    }
}
