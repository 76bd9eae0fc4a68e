/*
 * Shows a fixed two-entry contact menu in a pull-to-refresh list and routes taps from it. initData
 * must run before initView, because the adapter is built over the same list instance that initData
 * fills. A tap on a row opens one of two screens chosen by position. A tap on a row's contact
 * control opens the phone dialler with that entry's message as the number. Refresh only redraws
 * the same list and load-more finishes at once, as nothing further is fetched.
 */
package com.alvivik.safeness.ui.home.book;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alvivik.safeness.R;
import com.alvivik.safeness.base.BaseFragment;
import com.alvivik.safeness.ui.home.book.activity.AddressBookActivity;
import com.alvivik.safeness.ui.home.book.activity.AddressCenterActivity;
import com.alvivik.safeness.ui.home.book.adapter.BookAdapter;
import com.alvivik.safeness.ui.home.book.bean.BookBean;

import java.util.ArrayList;

public class BookFragment extends BaseFragment {
    @BindView(R.id.xrecyclerView)
    XRecyclerView xrecyclerView;
    private BookAdapter adapter;
    private ArrayList<BookBean> list = new ArrayList<>();
    private int headers[] = {
            R.drawable.wd_header,
            R.drawable.wx_header,
    };


    private int random;
    @Override
    public int getContentView() {
        return R.layout.fragment_book;
    }

    @Override
    public void init() {
        // Filling the list first means the adapter's first layout already shows both entries.
        initData();
        initView();
    }

    private void initView() {
        xrecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        xrecyclerView.setRefreshProgressStyle(ProgressStyle.BallZigZag);
        xrecyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallZigZag);
        // The adapter wraps this same list instance, so changes to list show after a notify call.
        adapter = new BookAdapter(getActivity(), list);
        xrecyclerView.setAdapter(adapter);
        xrecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Nothing is reloaded: the rows are redrawn from the unchanged list and the
                // refresh spinner is closed straight away.
                adapter.notifyDataSetChanged();
                xrecyclerView.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // Ends the load-more state immediately, as there is no further page.
                xrecyclerView.loadMoreComplete();
            }
        });
        adapter.addOnAdapterItemClickListener(new BookAdapter.OnAdapterItemClickListener() {
            @Override
            public void onItemClick(int position, BookBean bookBean) {
                // Positions follow the order initData leaves: the entry it inserts last sits at 0,
                // the one it inserts first at 1.
                if (position == 0) {
                    //应急指挥中心
                    Intent intent = new Intent(getActivity(), AddressCenterActivity.class);
                    startActivity(intent);
                } else if (position == 1) {
                    //组织机构
                    Intent intent = new Intent(getActivity(), AddressBookActivity.class);
                    startActivity(intent);
                }
            }
        });
        adapter.addOnContactClickListener(new BookAdapter.OnContactClickListener() {
            @Override
            public void onContactClick(int position, BookBean bookBean) {
                //调用拨打电话功能
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + bookBean.message));
                // Starts the dialler in a new task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
    }

    @Override
    public void setUserVisibleStatus(boolean isVisibleToUser) {

    }

    /**
     * Each add inserts at index 0, so the entry added second ends up first in the list.
     */
    private void initData() {
        list.add(0, new BookBean(0, R.drawable.icon_zzjg, "承建单位", "全部成员"));
        list.add(0, new BookBean(0, R.drawable.icon_yjzhzx, "应急指挥中心", "在线指挥"));
    }

}
