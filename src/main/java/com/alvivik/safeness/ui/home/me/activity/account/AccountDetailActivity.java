/*
 * Lists the user's income and expense records. init sets up the pull-to-refresh list and first
 * requests the transaction types. Only when those arrive is the adapter built and the first page
 * of transactions requested, because the adapter needs the types to label each row. Both responses
 * come back through onResponse, told apart by msg.what. The activity and its adapter share one
 * transactionBeanList, so the list updates by refilling it and calling notifyDataSetChanged.
 * Tapping a row opens AccountChangeDetailActivity with that row's bean.
 */
package com.alvivik.safeness.ui.home.me.activity.account;

import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alvivik.safeness.R;
import com.alvivik.safeness.base.BaseActivity;
import com.alvivik.safeness.config.Constants;
import com.alvivik.safeness.net.framework.BaseResult;
import com.alvivik.safeness.ui.home.add.adapter.OnItemClickListener;
import com.alvivik.safeness.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class AccountDetailActivity extends BaseActivity implements XRecyclerView.LoadingListener {

    private AccountLogic accountLogic;

    @BindView(R.id.recycleview_detail)
    XRecyclerView recyclerViewDetail;

    private TransactionListAdapter transactionListAdapter;

    /**
     * The same instance is handed to the adapter, so it must be changed in place rather than
     * replaced.
     */
    private List<TransactionBean> transactionBeanList = new ArrayList<>();

    private List<TransactionTypeBean> transactionTypeBeanList = new ArrayList<>();

    /**
     * Page number sent with each list request; onRefresh resets it to 1 and nothing else changes
     * it.
     */
    private int curPage = 1; //当前页

    @Override
    public void init() {
        // 初始化逻辑类
        accountLogic = registLogic(new AccountLogic(this, this));

        //初始化收支列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewDetail.setLayoutManager(layoutManager);
        // Load-more is off, so only pull-to-refresh triggers a reload of page 1.
        recyclerViewDetail.setLoadingMoreEnabled(false);
        recyclerViewDetail.setLoadingListener(this);

        //获取收支类型
        showProgress();
        accountLogic.getTransactionType(R.id.get_transaction_type);
    }

    private void loadTransactionList() {
        accountLogic.getTransactionList(curPage, Constants.PAGE_SIZE, R.id.get_transaction_list);
    }

    @Override
    protected void initToolbar() {
        new TitleBuilder(mContext)
                .setTitle("收支明细")
                .setShowFinishEnable()
                .build();
    }

    @Override
    public void onResponse(Message msg) {
        super.onResponse(msg);
        // Both spinners are stopped for every response, before the request id is checked, so a
        // failed or unrelated response still ends a refresh.
        recyclerViewDetail.refreshComplete();
        recyclerViewDetail.loadMoreComplete();
        switch (msg.what) {
            case R.id.get_transaction_type:
                BaseResult transactionTypeResult = (BaseResult) msg.obj;
                if (transactionTypeResult.getErrorCode() == 100000) {
                    // Unchecked raw cast: the result object is taken as a list of
                    // TransactionTypeBean.
                    transactionTypeBeanList = (List) transactionTypeResult.getObj();
                    // 初始化适配器
                    transactionListAdapter = new TransactionListAdapter(mContext, transactionBeanList, transactionTypeBeanList);
                    recyclerViewDetail.setAdapter(transactionListAdapter);
                    transactionListAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // 跳转至收支详情
                            Intent intent = new Intent(mContext, AccountChangeDetailActivity.class);
                            // Passes the bean at the clicked position; by then the adapter has set
                            // its type name, which the detail screen shows.
                            intent.putExtra(AccountChangeDetailActivity.TRANSACTION_BEAN,
                                    transactionBeanList.get(position));
                            startActivity(intent);
                        }
                    });
                    //加载当前页数据
                    loadTransactionList();
                } else {
                    AppUtil.toast(mContext, transactionTypeResult.getMessage());
                }
                break;
            case R.id.get_transaction_list:
                BaseResult result = (BaseResult) msg.obj;
                if (result.getErrorCode() == 100000) {
                    List<TransactionBean> list = (List) result.getObj();
                    if (list != null && !list.isEmpty()) {
                        // A non-empty page replaces the whole list, so each load shows one page,
                        // not an accumulated list.
                        transactionBeanList.clear();
                        transactionBeanList.addAll(list);
                        transactionListAdapter.notifyDataSetChanged();
                    } else {
                        // An empty or null page keeps the rows already shown.
                        AppUtil.toast(mContext, "暂无数据");
                    }
                } else {
                    AppUtil.toast(mContext, result.getMessage());
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onRefresh() {
        curPage = 1;
        loadTransactionList();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_account_detail;
    }

}
