/*
 * Screen that lets the user pick one entry from a server list and hands the choice back through
 * EventBus. initToolbar reads the list kind from the intent and sets the title; init builds the
 * list, then asks DailyManageLogic for the matching list, tagging the request with a resource id.
 * onResponse routes each reply by that id into the shared subItemBeanList, which the adapter
 * renders. A tap posts a SelectResultEvent with the kind and the chosen bean, then closes the
 * screen.
 */
package com.alvivik.safeness.ui.home.add.activity.dailymanager.subitem;

import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alvivik.safeness.R;
import com.alvivik.safeness.base.BaseActivity;
import com.alvivik.safeness.net.framework.BaseResult;
import com.alvivik.safeness.ui.home.add.activity.dailymanager.logic.DailyManageLogic;
import com.alvivik.safeness.util.AppUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectSubItemActivity extends BaseActivity {
    /**
     * Intent extra holding the list kind, one of the SelectResultEvent TYPE_ codes; when absent
     * the kind is 0.
     */
    public static final String SHOW_TITLE_STRING_POSITION = "show_title_string_position";
    /**
     * Intent extra with a key passed to the check-item and construction-team requests; the other
     * kinds ignore it.
     */
    public static final String ASSOCIATE_KEY = "associate_key";

    @BindView(R.id.recycleview)
    XRecyclerView recyclerView;

    private DailyManageLogic dailyManageLogic;

    private SubItemSelectAdapter subItemSelectAdapter;
    /**
     * The adapter holds this same list instance, so replies clear and refill it in place rather
     * than replacing it.
     */
    private List<SubItemBean> subItemBeanList = new ArrayList<>();
    //根据type做不同接口的判断
    private int type;
    /**
     * Indexed by type, in the order of the SelectResultEvent codes 0 to 3.
     */
    private String[] strTitles = new String[]{"选择管控类别", "选择检查项", "选择工区", "选择施工队"};
    private String associateKey = "";

    @Override
    public int getLayoutID() {
        return R.layout.activity_select_sub_item;
    }

    @Override
    public void init() {
        dailyManageLogic = registLogic(new DailyManageLogic(this, this));
        associateKey = getIntent().getStringExtra(ASSOCIATE_KEY);
        // The third argument reverses the layout, so position 0 is drawn at the bottom and the
        // last position at the top.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, true);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setPullRefreshEnabled(false);
        subItemSelectAdapter = new SubItemSelectAdapter(mContext, subItemBeanList);
        recyclerView.setAdapter(subItemSelectAdapter);
        subItemSelectAdapter.setOnItemClickListener(new SubItemSelectAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                // position indexes subItemBeanList directly; the adapter only calls this for rows
                // whose remark is empty.
                SubItemBean subItemBean = subItemBeanList.get(position);
                // 将 type subItemBean post到 EventBus
                EventBus.getDefault().post(new SelectResultEvent(type, subItemBean));
                finish();
            }
        });

        // This switch relies on initToolbar having already set type from the intent; the default
        // branch requests nothing, so an unknown type leaves the list empty.
        showProgress();
        switch (this.type) {
            case SelectResultEvent.TYPE_MANAGE_TYPE:
                dailyManageLogic.getDailyManageTypeList(R.id.get_daily_manage_type_list);
                break;
            case SelectResultEvent.TYPE_CHECK_ITEM:
                dailyManageLogic.getDailyCheckItemList(associateKey, R.id.get_daily_manage_item);
                break;
            case SelectResultEvent.TYPE_WORK_AREA:
                dailyManageLogic.getWorkAreaList(R.id.get_work_area_list);
                break;
            case SelectResultEvent.TYPE_CONSTRUCTION_TEAM:
                dailyManageLogic.getConstructionTeamList(associateKey, R.id.get_construction_team_list);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResponse(Message msg) {
        super.onResponse(msg);
        // Only a reply whose error code is 100000 replaces the list contents; any other code shows
        // the reply's message in a toast and leaves the previous rows as they were.
        switch (msg.what) {
            case R.id.get_daily_manage_item://获取检查项
                if (msg.obj instanceof BaseResult) {
                    BaseResult<List<SubItemBean>> baseResult = (BaseResult<List<SubItemBean>>) msg.obj;
                    if (baseResult.getErrorCode() == 100000) {
                        List<SubItemBean> list = baseResult.getObj();
                        // Reversing before display cancels the reversed layout: a reply [A, B, C]
                        // becomes [C, B, A], position 0 (C) sits at the bottom, so the screen
                        // reads A, B, C from top to bottom. The other kinds are not reversed, so
                        // their first entry shows at the bottom.
                        Collections.reverse(list);
                        subItemBeanList.clear();
                        subItemBeanList.addAll(list);
                        subItemSelectAdapter.notifyDataSetChanged();
                    } else {
                        AppUtil.toast(mContext, baseResult.getMessage());
                    }
                }
                break;
            case R.id.get_daily_manage_type_list:
                if (msg.obj instanceof BaseResult) {
                    BaseResult<List<SubItemBean>> baseResult = (BaseResult<List<SubItemBean>>) msg.obj;
                    if (baseResult.getErrorCode() == 100000) {
                        List<SubItemBean> list = baseResult.getObj();
                        subItemBeanList.clear();
                        subItemBeanList.addAll(list);
                        subItemSelectAdapter.notifyDataSetChanged();
                    } else {
                        AppUtil.toast(mContext, baseResult.getMessage());
                    }
                }
                break;
            case R.id.get_work_area_list:
                if (msg.obj instanceof BaseResult) {
                    BaseResult<List<SubItemBean>> baseResult = (BaseResult<List<SubItemBean>>) msg.obj;
                    if (baseResult.getErrorCode() == 100000) {
                        List<SubItemBean> list = baseResult.getObj();
                        subItemBeanList.clear();
                        subItemBeanList.addAll(list);
                        subItemSelectAdapter.notifyDataSetChanged();
                    } else {
                        AppUtil.toast(mContext, baseResult.getMessage());
                    }
                }
                break;
            case R.id.get_construction_team_list:
                if (msg.obj instanceof BaseResult) {
                    BaseResult<List<SubItemBean>> baseResult = (BaseResult<List<SubItemBean>>) msg.obj;
                    if (baseResult.getErrorCode() == 100000) {
                        List<SubItemBean> list = baseResult.getObj();
                        subItemBeanList.clear();
                        subItemBeanList.addAll(list);
                        subItemSelectAdapter.notifyDataSetChanged();
                    } else {
                        AppUtil.toast(mContext, baseResult.getMessage());
                    }
                }
                break;
        }
    }

    @Override
    protected void initToolbar() {
        // Read here rather than in init; the modulo keeps the index within the four titles, so
        // type 5 gives 5 % 4 = 1 and the check-item title.
        type = getIntent().getIntExtra(SHOW_TITLE_STRING_POSITION, 0);
        new TitleBuilder(mContext)
                .setShowFinishEnable()
                .setTitle(strTitles[type % strTitles.length])
                .build();
    }
}
