/*
 * Lets the user pick the person who will handle a daily-management submission received through the
 * intent, then submits it. Department types load first into a horizontal list. Opening a type's
 * spinner fetches its departments, and choosing one loads a paged list of people for that type's
 * remark and that department; on the first department reply the first entry is chosen
 * automatically. Tapping a person stores their ID as the single selection, which is kept across
 * pages, and the submit button copies it into the bean before sending. Every network reply arrives
 * in onResponse, which switches on the request ID given with the call and treats errorCode 100000
 * as success.
 */
package com.alvivik.safeness.ui.home.add.activity.dailymanager;

import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alvivik.safeness.R;
import com.alvivik.safeness.base.BaseActivity;
import com.alvivik.safeness.net.framework.BaseResult;
import com.alvivik.safeness.ui.customview.spinner.CustomSpinnerAdapter;
import com.alvivik.safeness.ui.customview.spinner.CustomSpinnerLayout;
import com.alvivik.safeness.ui.customview.spinner.SpinnerBean;
import com.alvivik.safeness.ui.home.add.activity.dailymanager.adapter.DepartTypeAdapter;
import com.alvivik.safeness.ui.home.add.activity.dailymanager.adapter.PushPersonAdapter;
import com.alvivik.safeness.ui.home.add.activity.dailymanager.bean.DepartTypeBean;
import com.alvivik.safeness.ui.home.add.activity.dailymanager.bean.DepartmentBean;
import com.alvivik.safeness.ui.home.add.activity.dailymanager.bean.PagingPushPersonBean;
import com.alvivik.safeness.ui.home.add.activity.dailymanager.bean.PushPersonBean;
import com.alvivik.safeness.ui.home.add.activity.dailymanager.bean.SubmitDailyBean;
import com.alvivik.safeness.ui.home.add.activity.dailymanager.event.SubmitSuccessEvent;
import com.alvivik.safeness.ui.home.add.activity.dailymanager.listener.OnItemClickListener;
import com.alvivik.safeness.ui.home.add.activity.dailymanager.logic.DailyManageLogic;
import com.alvivik.safeness.util.AppUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The activity is its own XRecyclerView loading listener, so pull-to-refresh and load-more on the
 * person list reach onRefresh and onLoadMore.
 */
public class SelectReviewerActivity extends BaseActivity implements XRecyclerView.LoadingListener {
    /**
     * Intent extra key; its value must be a SubmitDailyBean, otherwise init shows an error toast
     * and calls finish.
     */
    public static final String SUBMIT_DAILY_DETAIL = "submit_daily_detail";
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.recycleview_depart_type)
    RecyclerView recyclerViewDepartType;
    @BindView(R.id.recycleview_push_person)
    XRecyclerView recyclerViewPushPerson;
    private SubmitDailyBean toSubmitDailyBean = null;
    private DailyManageLogic dailyManageLogic;
    private List<DepartTypeBean> departTypeBeanList = new ArrayList<>();
    private List<PushPersonBean> pushPersonBeanList = new ArrayList<>();
    /**
     * One backing list for every spinner opened from the type list; each department reply replaces
     * its contents, and spinner item clicks read DepartmentBean entries from it by position.
     */
    private List<SpinnerBean> spinnerBeanList = new ArrayList<>();
    private DepartTypeAdapter departTypeAdapter;
    private PushPersonAdapter pushPersonAdapter;
    private CustomSpinnerAdapter customSpinnerAdapter;
    //当前显示的Spinner
    private CustomSpinnerLayout curShowCustomSpinnerLayout;
    /**
     * One-based page of the person list; 1 makes the next reply replace the list, higher values
     * append.
     */
    private int curPage = 1;
    /**
     * Department whose people are listed; while it is null, loadPushPersonList only stops the
     * refresh and load-more indicators.
     */
    private DepartmentBean selectDepartmentBean = null;
    /**
     * Type whose spinner was opened last; its remark is read when the department reply or a
     * department click arrives.
     */
    private DepartTypeBean departTypeBean;
    /**
     * The remark of the type whose department is chosen; opening another type's spinner keeps it.
     */
    private String selectRemark = null;
    /**
     * Cleared by the first successful department reply that has entries, so only that reply
     * chooses a department automatically.
     */
    private boolean isFirst = true;
    /**
     * -1 means nobody is chosen yet; onSubmit refuses to send in that state.
     */
    private int selectUId = -1;//整改人员UID

    @Override
    protected void initToolbar() {
        new TitleBuilder(mContext).setTitle("提交人员").setShowFinishEnable().build();
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_select_reviewer;
    }

    @Override
    public void init() {
        Intent intent = getIntent();
        Serializable serializable = intent.getSerializableExtra(SUBMIT_DAILY_DETAIL);
        // The bean supplies the bid that scopes department requests, and onSubmit later sets the
        // chosen handler on it and sends it.
        if (serializable instanceof SubmitDailyBean) {
            toSubmitDailyBean = (SubmitDailyBean) serializable;
        } else {
            AppUtil.toast(mContext, "数据错误，请重试");
            finish();
        }
        // Each request made through this logic passes an R.id value, which onResponse switches on
        // as msg.what.
        dailyManageLogic = registLogic(new DailyManageLogic(this, SelectReviewerActivity.this));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewDepartType.setLayoutManager(linearLayoutManager);
        departTypeAdapter = new DepartTypeAdapter(mContext, departTypeBeanList);
        recyclerViewDepartType.setAdapter(departTypeAdapter);

        departTypeAdapter.setOnPopupViewItemClickListener(new DepartTypeAdapter.OnPopupViewItemClickListener() {
            @Override
            public void onShowPopupView(View v, int position) {
                // The clicked view is kept so the department reply can refresh and open this
                // spinner. A new adapter over the one shared list is bound on every open, so the
                // list still holds the previous type's departments until the reply replaces them.
                curShowCustomSpinnerLayout = (CustomSpinnerLayout) v;
                customSpinnerAdapter = new CustomSpinnerAdapter(mContext, spinnerBeanList);
                curShowCustomSpinnerLayout.setAdapter(customSpinnerAdapter);
                departTypeBean = departTypeBeanList.get(position);
                if (departTypeBean != null) {
                    // Departments are requested for the submission's bid and this type's remark;
                    // the popup opens only once that reply arrives.
                    dailyManageLogic.getDepartmentList(String.valueOf(toSubmitDailyBean.getBid()),
                            departTypeBean.getRemark(), R.id.get_department_list);
                }
            }

            @Override
            public void onItemClick(View view, int position) {
                if (spinnerBeanList == null || position >= spinnerBeanList.size()) {
                    return;
                }
                DepartmentBean departmentBean = (DepartmentBean) spinnerBeanList.get(position);
                showProgress();
                // Choosing a department takes the remark of the type whose spinner is open and
                // resets to page 1, so the person list is replaced, not appended.
                selectDepartmentBean = departmentBean;
                selectRemark = departTypeBean.getRemark();
                curPage = 1;
                loadPushPersonList();
            }
        });
        LinearLayoutManager pushPersonLayoutManager = new LinearLayoutManager(mContext);
        pushPersonLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewPushPerson.setLayoutManager(pushPersonLayoutManager);
        // Load-more starts on. An empty later page turns it off, and any page-1 request turns it
        // back on.
        recyclerViewPushPerson.setLoadingMoreEnabled(true);
        recyclerViewPushPerson.setPullRefreshEnabled(true);
        recyclerViewPushPerson.setLoadingMoreProgressStyle(ProgressStyle.BallRotate);
        recyclerViewPushPerson.getDefaultFootView().setLoadingHint("正在加载..");
        recyclerViewPushPerson.setLoadingListener(this);
        pushPersonAdapter = new PushPersonAdapter(mContext, pushPersonBeanList);
        recyclerViewPushPerson.setLimitNumberToCallLoadMore(1);
        recyclerViewPushPerson.setAdapter(pushPersonAdapter);
        // Selection is tracked by person ID, not by position, so the choice survives refreshes and
        // appended pages.
        pushPersonAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                PushPersonBean item = pushPersonBeanList.get(position);
                // Tapping the person who is already selected does nothing, so a selection can be
                // changed here but not cleared.
                if (item == null || selectUId == item.getId()) {
                    return;
                }
                // Every check flag is cleared before the new one is set, so at most one loaded
                // person shows as checked.
                for (PushPersonBean pushPersonBean : pushPersonBeanList) {
                    pushPersonBean.setCheck(false);
                }
                view.setVisibility(View.VISIBLE);
                selectUId = item.getId();
                item.setCheck(true);
                pushPersonAdapter.notifyDataSetChanged();
            }
        });
        // Department types must arrive before any spinner can be opened, so they are requested at
        // startup.
        showProgress();
        dailyManageLogic.getDepartTypeList(R.id.get_depart_type_list);
    }


    @OnClick(R.id.tv_submit)
    public void onSubmit(View view) {
        // Example: if no person has been tapped, selectUId is still -1, so a toast is shown and
        // nothing is sent.
        if (selectUId == -1) {
            AppUtil.toast(mContext, "请选择整改人员");
            return;
        }
        toSubmitDailyBean.setHandlerUid(selectUId);
        showProgress();
        dailyManageLogic.submitDailyManage(toSubmitDailyBean, R.id.submit_daily_manage);
    }

    @Override
    public void onResponse(Message msg) {
        super.onResponse(msg);
        switch (msg.what) {
            case R.id.get_depart_type_list:
                if (msg.obj instanceof BaseResult) {
                    BaseResult baseResult = (BaseResult) msg.obj;
                    if (baseResult.getErrorCode() == 100000) {
                        // The rows are copied into the field's list instead of replacing the
                        // field, because the adapter holds that list object.
                        List<DepartTypeBean> departTypeBeanList = (List<DepartTypeBean>) baseResult.getObj();
                        this.departTypeBeanList.clear();
                        this.departTypeBeanList.addAll(departTypeBeanList);
                        departTypeAdapter.notifyDataSetChanged();
                    } else {
                        AppUtil.toast(mContext, baseResult.getMessage());
                    }
                }
                break;
            case R.id.get_department_list:
                if (msg.obj instanceof BaseResult) {
                    BaseResult baseResult = (BaseResult) msg.obj;
                    if (baseResult.getErrorCode() == 100000) {
                        List<DepartmentBean> departmentBeanList = (List<DepartmentBean>) baseResult.getObj();
                        spinnerBeanList.clear();
                        spinnerBeanList.addAll(departmentBeanList);
                        // The first non-empty department list chooses its first entry and loads
                        // page 1 of that department's people, using the remark of the type just
                        // opened.
                        if (isFirst && departmentBeanList.size() > 0) {
                            isFirst = false;
                            selectDepartmentBean = departmentBeanList.get(0);
                            selectRemark = departTypeBean.getRemark();
                            curPage = 1;
                            loadPushPersonList();
                        }
                        // Marks the entry whose deptId matches the chosen department, compared as
                        // Long values, so the popup shows the current choice.
                        if (selectDepartmentBean != null) {
                            for (SpinnerBean bean : spinnerBeanList) {
                                DepartmentBean departmentBean = (DepartmentBean) bean;
                                if (Long.valueOf(selectDepartmentBean.getDeptId()).equals(Long.valueOf(departmentBean.getDeptId()))) {
                                    departmentBean.setSelect(true);
                                }
                            }
                        }
                        // The spinner kept by onShowPopupView is refreshed and opened only after
                        // its data has arrived.
                        curShowCustomSpinnerLayout.notifyDataSetChanged();
                        curShowCustomSpinnerLayout.showPopupView();
                    } else {
                        AppUtil.toast(mContext, baseResult.getMessage());
                    }
                }
                break;
            case R.id.get_push_person_list:
                // Both indicators are stopped whatever the outcome, because this reply may answer
                // either a refresh or a load-more.
                recyclerViewPushPerson.refreshComplete();
                recyclerViewPushPerson.loadMoreComplete();
                if (msg.obj instanceof BaseResult) {
                    BaseResult baseResult = (BaseResult) msg.obj;
                    if (baseResult.getErrorCode() == 100000) {
                        PagingPushPersonBean pagingPushPersonBean = (PagingPushPersonBean) baseResult.getObj();
                        List<PushPersonBean> pushPersonBeans = pagingPushPersonBean.getList();
                        if (pushPersonBeans != null) {
                            // Example: page 1 replaces the list. If page 3 comes back empty, the
                            // end-of-list toast is shown and load-more stays off until a page-1
                            // load turns it on again.
                            if (curPage == 1) {
                                pushPersonBeanList.clear();
                            } else if (pushPersonBeans.size() == 0) {
                                AppUtil.toast(mContext, "已经到底了");
                                recyclerViewPushPerson.setLoadingMoreEnabled(false);
                            }
                            pushPersonBeanList.addAll(pushPersonBeans);
                            // The check is applied again for selectUId, so the chosen person stays
                            // marked after a reload or a new page.
                            for (PushPersonBean pushPersonBean : pushPersonBeanList) {
                                if (selectUId == pushPersonBean.getId()) {
                                    pushPersonBean.setCheck(true);
                                }
                            }
                            pushPersonAdapter.notifyDataSetChanged();
                        }
                    } else {
                        AppUtil.toast(mContext, baseResult.getMessage());
                    }
                }
                // A failed later page is asked for again by the next load-more.
                if (curPage > 1 && !(msg.obj instanceof BaseResult && ((BaseResult) msg.obj).getErrorCode() == 100000)) {
                    curPage--;
                }
                break;
            case R.id.submit_daily_manage:
                if (msg.obj instanceof BaseResult) {
                    BaseResult baseResult = (BaseResult) msg.obj;
                    if (baseResult.getErrorCode() == 100000) {
                        // The success event is posted for any EventBus subscribers before this
                        // screen closes.
                        EventBus.getDefault().post(new SubmitSuccessEvent());
                        AppUtil.toast(mContext, "提交成功");
                        finish();
                    } else {
                        AppUtil.toast(mContext, baseResult.getMessage());
                    }
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts at page 1 for the department and remark chosen at the moment.
        curPage = 1;
        loadPushPersonList();
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request, so the response appends rather than replaces; a
        // failed response lowers it again.
        curPage++;
        loadPushPersonList();
    }

    /**
     * Refresh, load-more, department clicks and the first department reply all use this method,
     * and it always reads the current selection fields and curPage.
     */
    private void loadPushPersonList() {
        if (selectDepartmentBean == null) {
            recyclerViewPushPerson.refreshComplete();
            recyclerViewPushPerson.loadMoreComplete();
            return;
        }
        // A page-1 request turns load-more back on, because an empty later page may have turned it
        // off.
        if (curPage == 1) {
            recyclerViewPushPerson.setLoadingMoreEnabled(true);
        }
        dailyManageLogic.getPushPersonList(selectRemark, String.valueOf(selectDepartmentBean.getDeptId()),
                curPage, R.id.get_push_person_list);
    }

}
