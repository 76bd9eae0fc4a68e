/*
 * Lists video entries in an XRecyclerView. init() requests the list from HomeLogic under
 * R.id.get_video_equip_list. When onResponse() gets code 100000, it replaces the contents of
 * medioWebInfoList and calls initView(), which builds a PersonParticularsAdapter over that list
 * plus one generated label per entry. Tapping an item opens MedioWebActivity with that item's url
 * and title as extras. The recycler view has no adapter until a reply arrives.
 */
package com.alvivik.safeness.ui.home.add.fragment;

import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alvivik.safeness.R;
import com.alvivik.safeness.base.BaseFragment;
import com.alvivik.safeness.net.framework.BaseResult;
import com.alvivik.safeness.ui.home.add.activity.MedioWebActivity;
import com.alvivik.safeness.ui.home.add.adapter.PersonParticularsAdapter;
import com.alvivik.safeness.ui.home.add.bean.MedioWebInfo;
import com.alvivik.safeness.ui.home.homelogic.HomeLogic;
import com.alvivik.safeness.ui.home.utils.UserUtil;
import com.alvivik.safeness.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class OneMedioFragment extends BaseFragment {

    @BindView(R.id.my_recycler_view)
    XRecyclerView myRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;

    private PersonParticularsAdapter mAdapter;


    /**
     * Extra keys put on the MedioWebActivity intent in the click handler below.
     */
    public static final String VIDIO_URL = "vidioUrl";
    public static final String TITLE = "title";

    private List<MedioWebInfo> medioWebInfoList = new ArrayList<>();

    private HomeLogic homeLogic;


    @Override
    public void init() {
        homeLogic = registLogic(new HomeLogic(this, getActivity()));
        homeLogic.getVideoList(R.id.get_video_equip_list);


    }

    /**
     * Runs on every accepted reply and replaces the layout manager, adapter and listeners each
     * time instead of updating the previous adapter.
     */
    private void initView() {
        mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        // getData() is called here, after the list has been filled, so there is one label for each
        // current entry.
        mAdapter = new PersonParticularsAdapter(medioWebInfoList, getData());
        myRecyclerView.setLayoutManager(mLayoutManager);
        myRecyclerView.setAdapter(mAdapter);
        myRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh only redraws the current list; it sends no new request.
                mAdapter.notifyDataSetChanged();
                myRecyclerView.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // Loading more has no data source, so it only ends the loading state.
                myRecyclerView.loadMoreComplete();
            }
        });

        mAdapter.addOnAdapterItemClickListener(new PersonParticularsAdapter.OnAdapterItemClickListener() {
            @Override
            public void onItemClick(int position,String url, String title) {
                Intent intent = new Intent(getActivity(), MedioWebActivity.class);
                intent.putExtra(VIDIO_URL, url);
                intent.putExtra(TITLE, title);
                startActivity(intent);
            }
        });

    }


    @Override
    public void onResponse(Message msg) {
        super.onResponse(msg);
        if (msg.what == R.id.get_video_equip_list) {
            if (msg.obj instanceof BaseResult) {
                BaseResult baseResult = (BaseResult) msg.obj;
                if (baseResult.getErrorCode() == 100000) {
                    medioWebInfoList.clear();
                    // The payload is cast to a List without checking; a non-List payload throws
                    // ClassCastException, and a null one makes addAll throw.
                    medioWebInfoList.addAll((List<MedioWebInfo>) baseResult.getObj());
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

    /**
     * Builds one label per entry by inserting the index into a fixed text; for example, three
     * entries give labels numbered 0, 1 and 2.
     */
    private ArrayList<String> getData() {
        ArrayList<String> strings = new ArrayList<>();
        for (int i = 0; i < medioWebInfoList.size(); i++) {
            strings.add("茅山大道监测"+i+"号点");
        }

        return strings;
    }


    @Override
    public int getContentView() {
        return R.layout.fragment_one_medio;
    }

    @Override
    public void setUserVisibleStatus(boolean isVisible) {

    }


}
