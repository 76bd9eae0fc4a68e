/*
 * Shows one organization entry passed in the intent: a header listing its child entries and a
 * searchable list of its members. Tapping a member opens the dialer with that member's mobile
 * number. initToolbar reads the entry from the intent, and init only builds the view if that field
 * is already set, so initToolbar must run before init. userEntityList holds every member.
 * searchList is the list the adapter shows, and the search box filters it in place.
 */
package com.alvivik.safeness.ui.home.book.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alvivik.safeness.R;
import com.alvivik.safeness.base.BaseActivity;
import com.alvivik.safeness.ui.home.book.adapter.AddressBookPartcularsAdapter;
import com.alvivik.safeness.ui.home.book.bean.AddressBookInfo;
import com.alvivik.safeness.ui.home.book.header.HeaderOrgView;
import com.alvivik.safeness.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class AddressBookParticularsActivity extends BaseActivity {

    private AddressBookPartcularsAdapter adapter;
    private HeaderOrgView headerView;
    private AddressBookInfo addressBookBean;
    private List<AddressBookInfo.UserEntityListBean> userEntityList = new ArrayList<>();
    /**
     * This is the same list object given to the adapter, so filtering it and then calling
     * notifyDataSetChanged changes the rows shown.
     */
    private List<AddressBookInfo.UserEntityListBean> searchList = new ArrayList<>();
    private List<AddressBookInfo> childs;
    private String strOrgName;

    @BindView(R.id.xrecyclerView)
    XRecyclerView xrecyclerView;
    @BindView(R.id.et_search)
    EditText etSearch;

    @Override
    public int getLayoutID() {
        return R.layout.view_org_header;
    }

    @Override
    public void init() {
        strOrgName = getIntent().getStringExtra(HeaderOrgView.TAG_ORG_NAME);
        // addressBookBean is assigned only in initToolbar. If that has not run, or the extra was
        // missing, the screen shows an error toast and finishes.
        if (addressBookBean != null) {
            childs = addressBookBean.getChilds();
            // getUserEntityList must be non-null, or addAll throws. Both lists start with the same
            // members, so the unfiltered view shows everyone.
            userEntityList.addAll(addressBookBean.getUserEntityList());
            searchList.addAll(addressBookBean.getUserEntityList());
            initView();
        } else {
            AppUtil.toast(mContext, "数据出错，请重试");
            finish();
        }
    }

    @Override
    protected void initToolbar() {
        addressBookBean = (AddressBookInfo) getIntent().getSerializableExtra(HeaderOrgView.TAG_ORG_INFO);
        if (addressBookBean != null) {
            TitleBuilder titleBuilder = new TitleBuilder(this);
            titleBuilder.setTitle(mContext.getResources().getString(R.string.tv_org_name_and_count, addressBookBean.getName(), addressBookBean.getCount())).setShowFinishEnable().build();
        }
    }

    private void initView() {
        headerView = new HeaderOrgView(mContext);
        headerView.setHeaderTitleOrg(strOrgName);
        /*
         * 线性布局
         */
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xrecyclerView.setLayoutManager(linearLayoutManager);
        View headerOrgView = headerView.getHeaderOrgView();
        // The header receives the entry's children, while the members go to the adapter below the
        // header.
        headerView.notifyDataSetChanged(childs);
        xrecyclerView.addHeaderView(headerOrgView);
        // Both pull-to-refresh and load-more are turned off, so the loading listener below only
        // closes any indicator that does start.
        xrecyclerView.setPullRefreshEnabled(false);
        xrecyclerView.setLoadingMoreEnabled(false);
        adapter = new AddressBookPartcularsAdapter(AddressBookParticularsActivity.this, searchList);
        xrecyclerView.setAdapter(adapter);

        adapter.setOnMemberClickListener(new AddressBookPartcularsAdapter.OnMemberClickListener() {
            @Override
            public void onMemberClick(int position, AddressBookInfo.UserEntityListBean userEntityListBean) {
                //用intent启动拨打电话
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + userEntityListBean.getMobile()));
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call. A null mobile produces the text "tel:null".
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

        xrecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                xrecyclerView.loadMoreComplete();
            }

            @Override
            public void onRefresh() {
                adapter.notifyDataSetChanged();
                xrecyclerView.refreshComplete();
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // searchList is rebuilt from userEntityList after every edit. For example, typing
                // "王" keeps only members whose real name contains that character, using a
                // case-sensitive substring match. Members with a null real name are dropped while
                // the text is non-empty. Clearing the box restores all members.
                searchList.clear();
                String text = s.toString();
                if (!TextUtils.isEmpty(text)) {
                    for (int i = 0; i < userEntityList.size(); i++) {
                        AddressBookInfo.UserEntityListBean userEntityListBean = userEntityList.get(i);
                        if (userEntityListBean.getRealname() != null && userEntityListBean.getRealname().contains(text)) {
                            searchList.add(userEntityListBean);

                        }

                    }
                } else {
                    searchList.addAll(userEntityList);
                }
                // A notify call is needed after each rebuild because the adapter reads searchList
                // directly.
                adapter.notifyDataSetChanged();

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

}
