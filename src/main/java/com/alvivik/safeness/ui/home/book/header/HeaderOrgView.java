/*
 * Builds a header view that lists child organizations in a vertical XRecyclerView and opens a
 * details screen when an item is tapped. The constructor inflates everything. Callers then attach
 * the view returned by getHeaderOrgView, may set a title with setHeaderTitleOrg, and feed data
 * through notifyDataSetChanged. The list field is shared by reference with the adapter, so every
 * update is made to that same list in place. A tap passes the selected item and a breadcrumb title
 * to AddressBookParticularsActivity. The breadcrumb joins the current title label with that item's
 * name and count.
 */
package com.alvivik.safeness.ui.home.book.header;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alvivik.safeness.R;
import com.alvivik.safeness.ui.home.add.adapter.OnItemClickListener;
import com.alvivik.safeness.ui.home.book.activity.AddressBookParticularsActivity;
import com.alvivik.safeness.ui.home.book.adapter.AddressBookAdapter;
import com.alvivik.safeness.ui.home.book.bean.AddressBookInfo;
import com.alvivik.safeness.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class HeaderOrgView {
    private Context mContext;
    private View headerOrgView;
    private View headerTitleView;
    private EditText etSearch;
    private TextView tvOrgName;
    private AddressBookAdapter adapter;
    /**
     * This list is handed to the adapter in initView and is only ever cleared and refilled.
     * Assigning a new list here would leave the adapter showing the old one.
     */
    private List<AddressBookInfo> addressBookInfoList = new ArrayList<>();

    XRecyclerView xrecyclerView;

    public static final String TAG_ORG_INFO = "";
    public static final String TAG_ORG_NAME = "tag_org_name";

    public HeaderOrgView(Context context) {
        this.mContext = context;
        initView();
    }


    private void initView() {
        // The view is inflated with a null parent, so nothing is attached here. The caller places
        // the returned view itself.
        headerOrgView = LayoutInflater.from(mContext).inflate(R.layout.view_org_header, null, false);
        etSearch = headerOrgView.findViewById(R.id.et_search);
        etSearch.setVisibility(View.GONE);

        xrecyclerView = headerOrgView.findViewById(R.id.xrecyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xrecyclerView.setLayoutManager(layoutManager);
        // Pull-to-refresh and load-more are both off, so the list changes only through
        // notifyDataSetChanged.
        xrecyclerView.setPullRefreshEnabled(false);
        xrecyclerView.setLoadingMoreEnabled(false);

        // The title view is inflated separately and is not shown until setHeaderTitleOrg adds it
        // as a list header.
        headerTitleView = LayoutInflater.from(mContext).inflate(R.layout.activity_address_book_header, null, false);
        tvOrgName = (TextView) headerTitleView.findViewById(R.id.tv_address);

        adapter = new AddressBookAdapter(mContext, addressBookInfoList);
        xrecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The click position is used directly as an index into the shared list.
                AddressBookInfo addressBookInfo = HeaderOrgView.this.addressBookInfoList.get(position);
                Intent intent = new Intent(mContext, AddressBookParticularsActivity.class);
                intent.putExtra(TAG_ORG_INFO, addressBookInfo);

                String orgNameAndCount = mContext.getResources().getString(R.string.tv_org_name_and_count, addressBookInfo.getName(),addressBookInfo.getCount());
                String tvOrgNameStr;
                // Builds a breadcrumb. If the title label reads "HQ", the extra becomes "HQ-"
                // followed by the formatted name and count. If the label is empty, only the
                // formatted name and count are sent.
                if (!AppUtil.isEmpty(tvOrgName.getText().toString())) {
                    tvOrgNameStr = tvOrgName.getText() + "-" + orgNameAndCount;
                }else {
                    tvOrgNameStr = orgNameAndCount;
                }

                intent.putExtra(TAG_ORG_NAME, tvOrgNameStr);
                mContext.startActivity(intent);

            }
        });
    }


    public View getHeaderOrgView() {
        return headerOrgView;
    }

    public void setHeaderTitleOrg(String orgName) {
        // An empty name adds no header and leaves the label unchanged.
        if (!AppUtil.isEmpty(orgName)) {
            xrecyclerView.addHeaderView(headerTitleView);
            tvOrgName.setText(orgName);
        }
    }

    public void notifyDataSetChanged(List<AddressBookInfo> childOrgList) {
        // The contents are replaced in place rather than the list being swapped, because the
        // adapter holds this exact list object.
        addressBookInfoList.clear();
        addressBookInfoList.addAll(childOrgList);
        adapter.notifyDataSetChanged();
    }

}
