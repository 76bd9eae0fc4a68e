/*
 * Shows a paged list of daily management entries for the id passed in the arguments under
 * "DayManageId". Pages of 10 are requested from HomeLogic.getDangerDailyList. Before each request,
 * the XRecyclerView's pull-to-refresh and load-more callbacks set the page number and two mode
 * flags. The single response handler reads those flags to replace or append rows in the list it
 * shares with the adapter, then finishes the matching spinner. A SubmitSuccessEvent restarts the
 * list from page 1, and tapping a row opens a reply or a detail screen depending on its status.
 */
package com.alvivik.safeness.ui.home.add.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alvivik.safeness.R;
import com.alvivik.safeness.base.BaseFragment;
import com.alvivik.safeness.config.Constants;
import com.alvivik.safeness.net.framework.BaseResult;
import com.alvivik.safeness.store.BaseInfoSP;
import com.alvivik.safeness.ui.home.add.activity.DayManageActivity;
import com.alvivik.safeness.ui.home.add.activity.dailymanager.ReviewFinishActivity;
import com.alvivik.safeness.ui.home.add.activity.dailymanager.ReviewReplyActivity;
import com.alvivik.safeness.ui.home.add.activity.dailymanager.event.SubmitSuccessEvent;
import com.alvivik.safeness.ui.home.add.adapter.DayManageAdapter;
import com.alvivik.safeness.ui.home.add.bean.OneDayManageInfo;
import com.alvivik.safeness.ui.home.add.bean.UserManyInfo;
import com.alvivik.safeness.ui.home.homelogic.HomeLogic;
import com.alvivik.safeness.ui.home.utils.UserUtil;
import com.alvivik.safeness.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OneDayManageFragment extends BaseFragment {


    @BindView(R.id.my_recycler_view)
    XRecyclerView myRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    private DayManageAdapter mAdapter;
    private String dayManageId;
    private HomeLogic homeLogic;
    private OneDayManageInfo oneDayManage;
    /**
     * One-based page counter: refresh resets it to 1, load-more increments it, and a failed
     * load-more steps it back.
     */
    private int page = 1;
    private int limit = 10;
    private List<OneDayManageInfo.ListBean> addOneDayManageList ;
    /**
     * This is the same list object the adapter was given, so it is cleared and refilled in place
     * rather than replaced.
     */
    private List<OneDayManageInfo.ListBean> oneDayManageList = new ArrayList<>();
    /**
     * Refresh and load-more always set these as an opposite pair, and onResponse acts only when
     * exactly one is true; the initial values make the first reply from init a replace.
     */
    private boolean isRefresh = true;
    private boolean isLoadmore = false;
    private int dataScope;
    private BaseInfoSP baseInfoSP;

    @Override
    public void init() {
        baseInfoSP = BaseInfoSP.getInstance();
        // dataScope stays 0 when no UserManyInfo is stored under this key.
        Object valueByKey = baseInfoSP.getValueByKey(getActivity(), Constants.CONFIG_USER_MANY_INFO);
        if (valueByKey instanceof UserManyInfo) {
            UserManyInfo userManyInfo = (UserManyInfo) valueByKey;
            dataScope = userManyInfo.getDataScope();
        }
        Bundle arguments = getArguments();
        // getArguments must not be null, so the fragment has to be created with a Bundle.
        dayManageId = arguments.getString("DayManageId");
        homeLogic = registLogic(new HomeLogic(this, getActivity()));
        // The first page is requested with the initial flags, so its reply replaces the list
        // contents.
        homeLogic.getDangerDailyList(dayManageId, String.valueOf(limit), String.valueOf(page), R.id.get_danger_daily_list);
        initView();
    }

    private void initView() {
        mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mAdapter = new DayManageAdapter(getActivity(), oneDayManageList);
        myRecyclerView.setLayoutManager(mLayoutManager);
        myRecyclerView.setAdapter(mAdapter);
        myRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                isLoadmore = false;
                isRefresh = true;
                page = 1;
                addData(page);
            }

            @Override
            public void onLoadMore() {
                isLoadmore = true;
                isRefresh = false;
                // For example, after page 1, one load-more asks for page 2 with limit 10, and two
                // more successful loads reach page 4.
                page++;
                addData(page);
            }
        });
        mAdapter.addOnAdapterItemClickListener(new DayManageAdapter.OnAdapterItemClickListener() {
            @Override
            public void onItemClick(int position, int status, int id) {
                // Statuses 1 and 3 open ReviewReplyActivity and statuses 2 and 4 open
                // ReviewFinishActivity, each with the row id; any other status does nothing.
                switch (status) {
                    case 1://回复
                    case 3:
                        Intent intent1 = new Intent(getActivity(), ReviewReplyActivity.class);
                        intent1.putExtra(DayManageActivity.DAILY_MANAGE_DETAIL_ID_KEY, id);
                        startActivity(intent1);
                        break;
                    case 2://详情
                    case 4:
                        Intent intent2 = new Intent(getActivity(), ReviewFinishActivity.class);
                        intent2.putExtra(DayManageActivity.DAILY_MANAGE_DETAIL_ID_KEY, id);
                        startActivity(intent2);
                        break;
                }
            }
        });
    }

    /**
     * Sends the stored id, the fixed limit and the given page; the mode flags must be set before
     * this call, because the reply is interpreted by them.
     */
    private void addData(int page) {
        homeLogic.getDangerDailyList(dayManageId, String.valueOf(limit), String.valueOf(page), R.id.get_danger_daily_list);

    }

    /**
     * Runs on the main thread when delivered and reloads the list from page 1 after a successful
     * submit.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubmitSuccessFinish(SubmitSuccessEvent event) {
        isLoadmore = false;
        isRefresh = true;
        page=1;
        addData(page);
    }

    @Override public void setUserVisibleStatus(boolean isVisibleToUser) {

    }

    @Override public int getContentView() {
        return R.layout.fragment_one_day_manage;
    }

    @Override public void onResponse(Message msg) {
        super.onResponse(msg);
        switch (msg.what) {
            case R.id.get_danger_daily_list:
                if (msg.obj instanceof BaseResult) {
                    BaseResult baseResult = (BaseResult) msg.obj;
                    if (baseResult.getErrorCode() == 100000) {
                        // The cast assumes the payload is OneDayManageInfo; a refresh then
                        // replaces the rows and a load-more appends them.
                        oneDayManage = (OneDayManageInfo) baseResult.getObj();
                        if (isRefresh && !isLoadmore) {
                            oneDayManageList.clear();
                            oneDayManageList.addAll(oneDayManage.getList());
                            mAdapter.notifyDataSetChanged();
                            myRecyclerView.refreshComplete();
                        }
                        if (!isRefresh && isLoadmore) {
                            oneDayManageList.addAll(oneDayManage.getList());
                            mAdapter.notifyDataSetChanged();
                            myRecyclerView.loadMoreComplete();
                        }

                    } else if (baseResult.getErrorCode() == 100011) {
                        UserUtil.tokenFailure(getActivity(), baseResult.getMessage());
                        getActivity().finish();
                    } else {
                        AppUtil.toast(getActivity(), baseResult.getMessage());
                        // Ends the spinner, and a failed load-more steps back so its page is asked
                        // for again.
                        myRecyclerView.refreshComplete();
                        myRecyclerView.loadMoreComplete();
                        if (isLoadmore) {
                            page--;
                        }
                    }
                }
                break;
            default:
                break;
        }
    }
}
