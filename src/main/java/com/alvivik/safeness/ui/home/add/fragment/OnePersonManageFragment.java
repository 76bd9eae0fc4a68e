/*
 * Lists the persons returned for the id passed in the fragment arguments. init() reads "personId",
 * requests the list from HomeLogic under R.id.user_manage_list and shows a progress indicator.
 * onResponse() hides the indicator, and on code 100000 it refills personList and calls initView()
 * to build a PersonManageAdapter over it. Tapping a row opens PersonManageParticularsActivity with
 * the row's numeric id as a string extra.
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
import com.alvivik.safeness.ui.home.add.activity.PersonManageParticularsActivity;
import com.alvivik.safeness.ui.home.add.adapter.PersonManageAdapter;
import com.alvivik.safeness.ui.home.add.bean.PersonListInfo;
import com.alvivik.safeness.ui.home.homelogic.HomeLogic;
import com.alvivik.safeness.ui.home.utils.UserUtil;
import com.alvivik.safeness.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class OnePersonManageFragment extends BaseFragment {


    @BindView(R.id.my_recycler_view)
    XRecyclerView myRecyclerView;

    private RecyclerView.LayoutManager mLayoutManager;

    private PersonManageAdapter mAdapter;

    private String personId;
    private List<PersonListInfo> personList=new ArrayList<>();
    private HomeLogic homeLogic;

    @Override
    public void init() {
        // The fragment must be created with an arguments Bundle; with none, getArguments() returns
        // null and this line throws.
        personId = getArguments().getString("personId");
        homeLogic = registLogic(new HomeLogic(this, getActivity()));
        homeLogic.getUserManageList(personId, R.id.user_manage_list);
        // The indicator is shown after the request starts and stays up until onResponse() runs.
        showProgress(getActivity());

    }

    /**
     * Called after each accepted reply; it builds a new adapter and new listeners every time.
     */
    private void initView() {
        mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mAdapter = new PersonManageAdapter(personList,getActivity());
        myRecyclerView.setLayoutManager(mLayoutManager);
        //设置刷新样式
        myRecyclerView.setRefreshProgressStyle(ProgressStyle.BallZigZag);
        myRecyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallZigZag);
        myRecyclerView.setAdapter(mAdapter);
        myRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh only redraws the list already held; no new request is sent.
                mAdapter.notifyDataSetChanged();
                myRecyclerView.refreshComplete();
            }

            @Override
            public void onLoadMore() {

                // There is no paging, so load-more just ends the loading state at once.
                myRecyclerView.loadMoreComplete();
            }
        });

        mAdapter.addOnAdapterItemClickListener(new PersonManageAdapter.OnAdapterItemClickListener() {
            @Override
            public void onItemClick(int position, int id) {
                Intent intent=new Intent(getActivity(), PersonManageParticularsActivity.class);
                // The int id is sent as a String under "userDetailId"; for example, id 42 becomes
                // the extra "42".
                intent.putExtra("userDetailId",String.valueOf(id));
                startActivity(intent);
            }
        });
    }


    @Override
    public void onResponse(Message msg) {
        // hideProgress runs before the what check, so any reply, matching or not, removes the
        // indicator shown in init().
        hideProgress();
        super.onResponse(msg);
        if (msg.what == R.id.user_manage_list) {
            if (msg.obj instanceof BaseResult) {
                BaseResult baseResult = (BaseResult) msg.obj;
                if (baseResult.getErrorCode() == 100000) {
                    personList.clear();
                    // Unchecked cast: a non-List payload throws ClassCastException, and a null one
                    // makes addAll throw.
                    personList.addAll((List<PersonListInfo>) baseResult.getObj());
                    initView();
                } else if (baseResult.getErrorCode() == 100011) {
                    UserUtil.tokenFailure(getActivity(), baseResult.getMessage());
                    getActivity().finish();
                } else {
                    AppUtil.toast(getActivity(), baseResult.getMessage());
                }
            }
        }
    }


    @Override
    public int getContentView() {
        // Reuses the facility list layout, which supplies the my_recycler_view id this fragment
        // binds.
        return R.layout.fragment_one_facility;
    }

    @Override
    public void setUserVisibleStatus(boolean isVisible) {

    }

}
