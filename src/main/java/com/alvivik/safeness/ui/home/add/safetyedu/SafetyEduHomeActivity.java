/*
 * Shows the user's safety-education topics in a pull-to-refresh list and loads them on start, on
 * each pull, and whenever a RefreshExamFinishEvent arrives. Each load shows progress and asks
 * SafetyEduLogic for the list under the request id R.id.get_edu_topic_list; onResponse matches
 * that id, replaces the contents of the list shared with the adapter, and notifies the adapter.
 * init must run before any load, since it creates the logic object and the adapter that onResponse
 * relies on.
 */
package com.alvivik.safeness.ui.home.add.safetyedu;

import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alvivik.safeness.R;
import com.alvivik.safeness.base.BaseActivity;
import com.alvivik.safeness.net.framework.BaseResult;
import com.alvivik.safeness.ui.home.add.safetyedu.event.RefreshExamFinishEvent;
import com.alvivik.safeness.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SafetyEduHomeActivity extends BaseActivity implements XRecyclerView.LoadingListener {

    @BindView(R.id.recycleview)
    XRecyclerView recyclerView;

    public static final String TAG_JUMP_EDU_TOPIC = "tag_jump_edu_topic";
    public static final String TAG_TOPIC_NAME = "tag_topic_name";

    private SafetyEduLogic safetyEduLogic;

    private EduTopicAdapter eduTopicAdapter;

    private List<EduTopicBean> eduTopicBeanList = new ArrayList<>();

    @Override
    public void init() {

        // The logic gets this activity as both owner and context, and the registered instance is
        // kept because loadEduTopicList skips the request while it is null.
        safetyEduLogic = registLogic(new SafetyEduLogic(this, this));
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // Only pull-to-refresh is enabled; loading more stays off, which is why onLoadMore does
        // nothing.
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallRotate);
        recyclerView.getDefaultFootView().setLoadingHint("正在加载..");
        recyclerView.setLoadingListener(this);
        recyclerView.setLimitNumberToCallLoadMore(1);
        // The adapter is handed the same list instance that onResponse later clears and refills,
        // so no new adapter is needed per load.
        eduTopicAdapter = new EduTopicAdapter(mContext, eduTopicBeanList);
        recyclerView.setAdapter(eduTopicAdapter);

        loadEduTopicList();
    }

    private void loadEduTopicList() {
        if (this.safetyEduLogic != null) {
            this.showProgress();
            this.safetyEduLogic.getEduTopicList(R.id.get_edu_topic_list);
        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_safety_edu_home;
    }

    @Override
    protected void initToolbar() {
        new TitleBuilder(this)
                .setTitle(R.string.tv_safety_education)
                .setShowFinishEnable()
                .build();
    }

    @Override
    public void onRefresh() {
        loadEduTopicList();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onResponse(Message msg) {
        super.onResponse(msg);
        // Progress and the refresh header are reset before the request id is checked, so they stop
        // for every response, including failures and responses to other requests.
        this.hideProgress();
        this.recyclerView.refreshComplete();
        if (msg.what == R.id.get_edu_topic_list) {

            if (msg.obj instanceof BaseResult) {

                BaseResult baseResult = (BaseResult) msg.obj;
                // Only error code 100000 takes the success branch; any other code shows the
                // server's message as a toast and leaves the current rows unchanged.
                if (baseResult.getErrorCode() == 100000) {

                    List<EduTopicBean> list = (List<EduTopicBean>) baseResult.getObj();
                    // Clearing before adding replaces the rows instead of appending, so repeated
                    // refreshes never duplicate topics.
                    eduTopicBeanList.clear();
                    eduTopicBeanList.addAll(list);
                    eduTopicAdapter.notifyDataSetChanged();

                } else {
                    AppUtil.toast(mContext, baseResult.getMessage());
                }
            }
        }
    }

    /**
     * Runs on the main thread because it shows the progress view and touches UI state through
     * loadEduTopicList.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshPosition(RefreshExamFinishEvent event) {

        loadEduTopicList();
    }
}
