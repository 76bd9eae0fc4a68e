/*
 * Shows one person's detail record: profile fields, a certificate list and an attachment list.
 * init reads the "userDetailId" extra, requests the record under R.id.user_detail_info and sets up
 * both lists while they are still empty. When the record arrives, onResponse fills the text views
 * and refills the two backing lists. A click on a certificate or an attachment opens its file
 * through StartActivityHelper, and a click on the phone number opens the dialer.
 */
package com.alvivik.safeness.ui.home.add.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alvivik.safeness.R;
import com.alvivik.safeness.base.BaseActivity;
import com.alvivik.safeness.net.framework.BaseResult;
import com.alvivik.safeness.ui.home.add.adapter.OnItemClickListener;
import com.alvivik.safeness.ui.home.add.adapter.PersonCertificateAdapter;
import com.alvivik.safeness.ui.home.add.adapter.PersonPDFAdapter;
import com.alvivik.safeness.ui.home.add.bean.PersonListInfo;
import com.alvivik.safeness.ui.home.add.safetyedu.study.bean.EduStudyDataBean;
import com.alvivik.safeness.ui.home.helper.StartActivityHelper;
import com.alvivik.safeness.ui.home.homelogic.HomeLogic;
import com.alvivik.safeness.ui.home.utils.UserUtil;
import com.alvivik.safeness.util.AppUtil;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class PersonManageParticularsActivity extends BaseActivity {
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_work_type)
    TextView tvWorkType;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_person_bh)
    TextView tvPersonBh;
    @BindView(R.id.tv_person_zhonglei)
    TextView tvPersonZhonglei;
    @BindView(R.id.tv_suoshugongqu)
    TextView tvSuoshugongqu;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_shenfenz)
    TextView tvShenfenz;
    @BindView(R.id.tv_pass_time)
    TextView tvPassTime;
    @BindView(R.id.tv_out_time)
    TextView tvOutTime;
    @BindView(R.id.recycler_view_certificate)
    XRecyclerView recyclerViewCertificate;
    @BindView(R.id.tv_certificate)
    TextView tvCertificate;
    @BindView(R.id.my_recycler_view)
    XRecyclerView myRecyclerView;
    @BindView(R.id.tv_attachment)
    TextView tvAttachment;
    private HomeLogic homeLogic;
    private TitleBuilder titleBuilder;
    /**
     * Taken from the launching Intent and passed as is to the detail request; there is no check
     * for a missing extra.
     */
    private String userDetailId;
    private PersonListInfo personManageParticularsInfo;
    /**
     * Backing lists handed to the two adapters in initView. The response clears and refills these
     * same instances, so the adapters see the new rows after notifyDataSetChanged.
     */
    private List<PersonListInfo.UtcListBean> utcListBeanList = new ArrayList<>();
    private List<PersonListInfo.FileListBean> fileListBeanList = new ArrayList<>();
    private RecyclerView.LayoutManager mLayoutManager;
    private PersonPDFAdapter mAdapter;
    private PersonCertificateAdapter personCertificateAdapter;
    /**
     * outTime, passTime and roleName are collected from the response's action list and role list.
     * Each one stays null when no matching entry exists, and the view then shows the tv_info text.
     */
    private String outTime;
    private String passTime;
    private String roleName;

    @Override
    public void init() {

        userDetailId = getIntent().getStringExtra("userDetailId");

        homeLogic = registLogic(new HomeLogic(this, this));
        homeLogic.getUserDetailInfo(userDetailId, R.id.user_detail_info);
        initView();
    }

    @Override
    protected void initToolbar() {
        titleBuilder = new TitleBuilder(this);
        titleBuilder
                .setTitle(R.string.person_manage)
                .setShowFinishEnable()
                .setShowAddEnable()
                .build();
    }

    private void initView() {
        // Both layout managers turn off vertical scrolling, so neither list scrolls on its own
        // inside the page.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        recyclerViewCertificate.setLayoutManager(layoutManager);
        // Pull-to-refresh and load-more are turned off; the certificates come only from the single
        // detail response.
        recyclerViewCertificate.setLoadingMoreEnabled(false);
        recyclerViewCertificate.setPullRefreshEnabled(false);
        personCertificateAdapter = new PersonCertificateAdapter(mContext, utcListBeanList);
        recyclerViewCertificate.setAdapter(personCertificateAdapter);

        personCertificateAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Ignores positions outside the list, for example a click reported while the list
                // is empty.
                if (position < 0 || position >= utcListBeanList.size()) {
                    return;
                }
                PersonListInfo.UtcListBean utcListBean = utcListBeanList.get(position);
                PersonListInfo.UtcListBean.FileBean fileBean = utcListBean.getFile();
                // A certificate with no file or an empty url does nothing. Otherwise a bean
                // carries the display name and the url to the file viewer.
                if (fileBean == null || AppUtil.isEmpty(fileBean.getUrl())) {
                    return;
                }
                String fileName = utcListBean.getTypeName();
                if (AppUtil.isEmpty(fileName)) {
                    // A fixed fallback name is used when the certificate has no type name.
                    fileName = "未知证书";
                }
                EduStudyDataBean eduStudyDataBean = new EduStudyDataBean();
                eduStudyDataBean.setContent(fileName);
                eduStudyDataBean.setFileUrl(fileBean.getUrl());
                // Passes the position, the bean and the url; the false flag matches the one the
                // attachment click passes.
                StartActivityHelper.naviFileUrl(mContext, position, eduStudyDataBean, fileBean.getUrl(), false);
            }
        });
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        mAdapter = new PersonPDFAdapter(fileListBeanList, this);
        myRecyclerView.setLayoutManager(mLayoutManager);
        //禁止下拉刷新
        myRecyclerView.setPullRefreshEnabled(false);
        //禁止加载更多
        myRecyclerView.setLoadingMoreEnabled(false);
        myRecyclerView.setAdapter(mAdapter);
        mAdapter.addOnAdapterItemClickListener(new PersonPDFAdapter.OnAdapterItemClickListener() {
            @Override
            public void onItemClick(int position, String pdf) {
                // Same checks as the certificate click, but it reads fileListBeanList. The pdf
                // argument from the adapter is not used; the url comes from the list entry.
                if (position < 0 || position >= fileListBeanList.size()) {
                    return;
                }
                PersonListInfo.FileListBean fileListBean = fileListBeanList.get(position);
                if (fileListBean == null || AppUtil.isEmpty(fileListBean.getUrl())) {
                    return;
                }
                String fileName = fileListBean.getFilename();
                if (AppUtil.isEmpty(fileName)) {
                    // A fixed fallback name is used when the attachment has no file name.
                    fileName = "未知附件";
                }
                EduStudyDataBean eduStudyDataBean = new EduStudyDataBean();
                eduStudyDataBean.setContent(fileName);
                eduStudyDataBean.setFileUrl(fileListBean.getUrl());
                StartActivityHelper.naviFileUrl(mContext, position, eduStudyDataBean, fileListBean.getUrl(), false);
            }
        });
    }

    @Override
    public void onResponse(Message msg) {
        super.onResponse(msg);
        switch (msg.what) {
            case R.id.user_detail_info:
                if (msg.obj instanceof BaseResult) {
                    BaseResult result = (BaseResult) msg.obj;
                    // Only code 100000 fills the screen. For 100011, UserUtil handles the token
                    // failure and the activity closes. Any other code shows the server message as
                    // a toast.
                    if (result.getErrorCode() == 100000) {
                        if (result.getErrorCode() == 100000) {
                            if (result.getObj() instanceof PersonListInfo) {
                                personManageParticularsInfo = (PersonListInfo) result.getObj();
                                // Each pass overwrites roleName, so the last role in the list is
                                // the one shown; roles [A, B] show B.
                                for (int i = 0; i < personManageParticularsInfo.getRoleList().size(); i++) {
                                    roleName = personManageParticularsInfo.getRoleList().get(i).getRoleName();
                                }
                                // Action entries are scanned in order: type 0 sets passTime and
                                // type 1 sets outTime. A later entry of the same type replaces an
                                // earlier one, and other types are ignored.
                                for (int i = 0; i < personManageParticularsInfo.getUporList().size(); i++) {
                                    if (personManageParticularsInfo.getUporList().get(i).getActiontype() == 0) {
                                        passTime = personManageParticularsInfo.getUporList().get(i).getActiontime();
                                    } else if (personManageParticularsInfo.getUporList().get(i).getActiontype() == 1) {
                                        outTime = personManageParticularsInfo.getUporList().get(i).getActiontime();
                                    }
                                }

                                // Each field falls back to the tv_info string only when the value
                                // is null; an empty string is shown as it is.
                                tvUsername.setText(personManageParticularsInfo.getSysUserInfo().getRealname() == null ? getResources().getText(R.string.tv_info) : personManageParticularsInfo.getSysUserInfo().getRealname());
                                tvWorkType.setText(roleName == null ? getResources().getText(R.string.tv_info) : roleName);
                                tvPersonBh.setText(personManageParticularsInfo.getSysUserInfo().getWorknum() == null ? getResources().getText(R.string.tv_info) : personManageParticularsInfo.getSysUserInfo().getWorknum());
                                tvPersonZhonglei.setText(personManageParticularsInfo.getSysUserInfo().getPersonneltype() == null ? getResources().getText(R.string.tv_info) : personManageParticularsInfo.getSysUserInfo().getPersonneltype());
                                tvSuoshugongqu.setText(personManageParticularsInfo.getPur().getPname() == null ? getResources().getText(R.string.tv_info) : personManageParticularsInfo.getPur().getPname());
                                tvShenfenz.setText(personManageParticularsInfo.getSysUserInfo().getIdcard() == null ? getResources().getText(R.string.tv_info) : personManageParticularsInfo.getSysUserInfo().getIdcard());
                                tvCompanyName.setText(personManageParticularsInfo.getDeptName() == null ? getResources().getText(R.string.tv_info) : personManageParticularsInfo.getDeptName());
                                tvMobile.setText(personManageParticularsInfo.getMobile() == null ? getResources().getText(R.string.tv_info) : personManageParticularsInfo.getMobile());
                                // A missing phone number is also drawn in the text_color_core
                                // colour.
                                if (personManageParticularsInfo.getMobile() == null) {
                                    tvMobile.setTextColor(getResources().getColor(R.color.text_color_core));
                                }
                                tvPassTime.setText(passTime == null ? getResources().getText(R.string.tv_info) : passTime);
                                tvOutTime.setText(outTime == null ? getResources().getText(R.string.tv_info) : outTime);
                                // Picasso shows icon_header1 while the picture loads and if
                                // loading fails.
                                Picasso.with(this)
                                        .load(personManageParticularsInfo.getSysUserInfo().getPic())
                                        .placeholder(R.drawable.icon_header1)
                                        .error(R.drawable.icon_header1)
                                        .into(ivPic);
                                //判断人员是否有证书情况
                                if (personManageParticularsInfo.getUtcList().isEmpty()) {
                                    tvCertificate.setVisibility(View.VISIBLE);
                                } else {
                                    tvCertificate.setVisibility(View.GONE);
                                    utcListBeanList.clear();
                                    utcListBeanList.addAll(personManageParticularsInfo.getUtcList());
                                    personCertificateAdapter.notifyDataSetChanged();

                                }

                                if (personManageParticularsInfo.getFileList().isEmpty()) {
                                    tvAttachment.setVisibility(View.VISIBLE);
                                } else {
                                    // The attachment list is replaced in place, the adapter is
                                    // notified, and the empty-list label is hidden.
                                    fileListBeanList.clear();
                                    fileListBeanList.addAll(personManageParticularsInfo.getFileList());
                                    mAdapter.notifyDataSetChanged();
                                    tvAttachment.setVisibility(View.GONE);
                                }
                            }

                        }
                    } else if (result.getErrorCode() == 100011) {
                        UserUtil.tokenFailure(this, result.getMessage());
                        finish();
                    } else {
                        AppUtil.toast(this, result.getMessage());
                    }
                }
                break;
        }
    }

    @OnClick(R.id.tv_mobile)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_mobile:
                // The tel: URI is built from whatever text the view currently shows. ACTION_DIAL
                // opens the dialer with the number filled in and does not place the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tvMobile.getText().toString()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the tv_mobile click handler to this activity once
        // super.onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_person_particulars;
    }
}
