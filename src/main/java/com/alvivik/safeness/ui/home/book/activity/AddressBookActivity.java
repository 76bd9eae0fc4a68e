/*
 * Shows a list of organization entries fetched by a remote query inside a header view. init
 * registers a HomeLogic, sends the query tagged with R.id.query_dept_info_by_parent_id, shows
 * progress, and then adds a HeaderOrgView to the container. onResponse handles replies for that
 * tag according to the result code. Code 100000 refills the shared list and hands it to the
 * header. Code 100011 calls UserUtil.tokenFailure and closes the screen. Any other code shows the
 * message as a toast.
 */
package com.alvivik.safeness.ui.home.book.activity;

import android.os.Message;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alvivik.safeness.R;
import com.alvivik.safeness.base.BaseActivity;
import com.alvivik.safeness.net.framework.BaseResult;
import com.alvivik.safeness.ui.home.book.bean.AddressBookInfo;
import com.alvivik.safeness.ui.home.book.header.HeaderOrgView;
import com.alvivik.safeness.ui.home.homelogic.HomeLogic;
import com.alvivik.safeness.ui.home.utils.UserUtil;
import com.alvivik.safeness.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class AddressBookActivity extends BaseActivity {

    @BindView(R.id.layout_container)
    LinearLayout layoutContainer;
    private HomeLogic homeLogic;
    private HeaderOrgView headerOrgView;
    /**
     * One list instance is kept for the whole lifetime of the screen. It is cleared and refilled
     * on each reply, so the header always receives the same object.
     */
    private List<AddressBookInfo> addressBookInfoList = new ArrayList<>();

    @Override
    public int getLayoutID() {
        return R.layout.activity_address_book;
    }

    @Override
    public void init() {
        // The query goes out before initView creates headerOrgView. onResponse dereferences
        // headerOrgView, so the reply must not be delivered synchronously inside this call.
        homeLogic = registLogic(new HomeLogic(this, this));
        homeLogic.queryDeptInfoByParentId(R.id.query_dept_info_by_parent_id);
        showProgress();
        initView();
    }

    @Override
    protected void initToolbar() {
        new TitleBuilder(this).setTitle("承建单位").setShowFinishEnable().build();
    }

    private void initView() {
        headerOrgView = new HeaderOrgView(mContext);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutContainer.addView(headerOrgView.getHeaderOrgView(), layoutParams);
    }

    @Override
    public void onResponse(Message msg) {
        // Progress is hidden before msg.what is checked, so a reply with any tag dismisses it.
        hideProgress();
        super.onResponse(msg);
        if (msg.what == R.id.query_dept_info_by_parent_id) {
            if (msg.obj instanceof BaseResult) {
                BaseResult result = (BaseResult) msg.obj;
                if (result.getErrorCode() == 100000) {
                    // getObj must return a non-null list here, or addAll below throws.
                    List<AddressBookInfo> lists = (List<AddressBookInfo>) result.getObj();
                    addressBookInfoList.clear();
                    addressBookInfoList.addAll(lists);
                    headerOrgView.notifyDataSetChanged(addressBookInfoList);
                } else if (result.getErrorCode() == 100011) {
                    UserUtil.tokenFailure(mContext, result.getMessage());
                    finish();
                } else {
                    AppUtil.toast(mContext, result.getMessage());
                }
            }
        }
    }
}
