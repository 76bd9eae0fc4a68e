/*
 * Shows study totals for one safety-education topic in a header and switches below it between a
 * video list and a document list. init wires the tab group and search box, reads the topic key
 * from the intent and requests the study detail. The response reaches onResponse under the same
 * request code and fills the header. On the first load it also checks the first tab, which fires
 * the tab listener and builds the video fragment. Search text goes out over EventBus as a video or
 * document event, depending on the current tab. A RefreshStudyEvent refetches the data and updates
 * only the header.
 */
package com.alvivik.safeness.ui.home.add.safetyedu.study;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.alvivik.safeness.R;
import com.alvivik.safeness.base.BaseActivity;
import com.alvivik.safeness.net.framework.BaseResult;
import com.alvivik.safeness.ui.home.add.safetyedu.SafetyEduHomeActivity;
import com.alvivik.safeness.ui.home.add.safetyedu.SafetyEduLogic;
import com.alvivik.safeness.ui.home.add.safetyedu.event.RefreshStudyEvent;
import com.alvivik.safeness.ui.home.add.safetyedu.event.SearchDocEvent;
import com.alvivik.safeness.ui.home.add.safetyedu.event.SearchVideoEvent;
import com.alvivik.safeness.ui.home.add.safetyedu.study.bean.EduStudyBean;
import com.alvivik.safeness.ui.home.add.safetyedu.study.fragment.SafetyTextFragment;
import com.alvivik.safeness.ui.home.add.safetyedu.study.fragment.SafetyVideoFragment;
import com.alvivik.safeness.util.AppUtil;
import com.alvivik.safeness.util.NumberUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SafetyEducationActivity extends BaseActivity {

    private final static int TYPE_VIDEO = 0;    //视频模式
    private final static int TYPE_DOC = 1;    //文档模式

    @BindView(R.id.tv_total_study_count)
    TextView tvTotalStudyCount;
    @BindView(R.id.tv_document_count)
    TextView tvDocumentCount;
    @BindView(R.id.tv_total_video_time)
    TextView tvTotalVideoTime;
    @BindView(R.id.tv_study_date)
    TextView tvStudyDate;
    @BindView(R.id.radio1)
    RadioButton radio1;
    @BindView(R.id.radio2)
    RadioButton radio2;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.et_search)
    EditText edSearch;

    private FragmentManager mFragmentManager;

    private SafetyVideoFragment mSafetyMedioFragment;
    private SafetyTextFragment mSafetyTextFragment;

    private SafetyEduLogic safetyEduLogic;

    /**
     * Tracks the visible tab so that afterTextChanged posts the right kind of search event; it
     * starts as video to match the first tab.
     */
    private int mType = TYPE_VIDEO;

    /**
     * Topic key read from the launching intent, sent with every detail request and passed to each
     * new fragment.
     */
    private String topicKey = null;

    @Override
    public int getLayoutID() {
        return R.layout.activity_safety_education;
    }

    @Override
    public void init() {
        // The request codes later passed to getEduStudyDetail are the ones onResponse switches on.
        safetyEduLogic = registLogic(new SafetyEduLogic(this, this));
        mFragmentManager = getSupportFragmentManager();
        // The listener must be in place before the first response calls rg.check, or no fragment
        // would be created.
        radioGroupCheck();
        edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including clearing the box, which posts an event with an
                // empty string.
                switch (mType) {
                    case TYPE_VIDEO:
                        EventBus.getDefault().post(new SearchVideoEvent(s.toString()));
                        break;
                    case TYPE_DOC:
                        EventBus.getDefault().post(new SearchDocEvent(s.toString()));
                        break;
                }
            }
        });

        topicKey = getIntent().getStringExtra(SafetyEduHomeActivity.TAG_JUMP_EDU_TOPIC);
        // Without a topic there is nothing to load, so the screen shows a toast and finishes
        // before any request is sent.
        if (topicKey == null) {
            AppUtil.toast(mContext, "数据出错，请退出重试");
            finish();
            return;
        }
        // The full-load code makes the response also select the first tab, unlike the refresh-only
        // code.
        loadEduStudyDetail(R.id.get_edu_study_detail);
    }

    private void radioGroupCheck() {
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radio1:
                        // The selected tab's label is 16sp and the other's is 14sp; the second
                        // case reverses this.
                        radio1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                        radio2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                        edSearch.setHint("请按照视频名称搜索");
                        mType = TYPE_VIDEO;
                        setTabSelection();
                        break;
                    case R.id.radio2:
                        radio1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                        radio2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                        edSearch.setHint("请按照文档名称搜索");
                        mType = TYPE_DOC;
                        setTabSelection();
                        break;
                }
            }
        });
    }

    private void loadEduStudyDetail(int reqCode) {
        // Guards against safetyEduLogic being null when init has not set it.
        if (safetyEduLogic != null) {
            safetyEduLogic.getEduStudyDetail(topicKey, reqCode);
        }
    }

    @Override
    protected void initToolbar() {
        String topicName = getIntent().getStringExtra(SafetyEduHomeActivity.TAG_TOPIC_NAME);
        // If the intent has no topic name, or it is empty, the title falls back to the string
        // resource.
        new TitleBuilder(this)
                .setTitle(AppUtil.isEmpty(topicName) ? getResources().getString(R.string.tv_safety_education) : topicName)
                .setShowFinishEnable()
                .setShowAddEnable()
                .build();
    }


    private void setTabSelection() {
        // Every switch builds a fresh fragment and replaces the container's content. The previous
        // fragment references are hidden in the same transaction first.
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        hideFragments(transaction);
        Bundle bundle = new Bundle();
        // The fragments read the topic key from their arguments under this literal key.
        bundle.putString("tag_jump_edu_topic", topicKey);
        switch (mType) {
            case TYPE_VIDEO:
                mSafetyMedioFragment = new SafetyVideoFragment();
                mSafetyMedioFragment.setArguments(bundle);
                transaction.replace(R.id.fl_content, mSafetyMedioFragment);
                break;
            case TYPE_DOC:
                mSafetyTextFragment = new SafetyTextFragment();
                mSafetyTextFragment.setArguments(bundle);
                transaction.replace(R.id.fl_content, mSafetyTextFragment);
                break;
        }
        transaction.commit();
    }

    private void hideFragments(FragmentTransaction t) {
        if (mSafetyMedioFragment != null) {
            t.hide(mSafetyMedioFragment);
        }
        if (mSafetyTextFragment != null) {
            t.hide(mSafetyTextFragment);
        }
    }

    @Override
    public void onResponse(Message msg) {
        super.onResponse(msg);
        switch (msg.what) {
            // First-load response: 100000 is the only error code treated as data to show; any
            // other code shows the server message as a toast.
            case R.id.get_edu_study_detail:
                if (msg.obj instanceof BaseResult) {
                    BaseResult baseResult = (BaseResult) msg.obj;
                    if (baseResult.getErrorCode() == 100000) {
                        showEduStudyView((EduStudyBean) baseResult.getObj(), false);
                    } else {
                        AppUtil.toast(mContext, baseResult.getMessage());
                    }
                }
                break;
            // Same handling as the first-load case, but the header is updated without touching the
            // tab selection.
            case R.id.get_edu_study_detail_only_refresh:
                if (msg.obj instanceof BaseResult) {
                    BaseResult baseResult = (BaseResult) msg.obj;
                    if (baseResult.getErrorCode() == 100000) {
                        showEduStudyView((EduStudyBean) baseResult.getObj(), true);
                    } else {
                        AppUtil.toast(mContext, baseResult.getMessage());
                    }
                }
                break;
        }
    }

    private void showEduStudyView(EduStudyBean eduStudyBean, boolean onlyRefreshData) {
        // A missing body leaves the header as it was and, on a first load, leaves no tab fragment
        // created.
        if (eduStudyBean == null) {
            return;
        }
        tvTotalStudyCount.setText(String.valueOf(eduStudyBean.getStatyCount()));
        tvDocumentCount.setText(String.valueOf(eduStudyBean.getDocumentCount()));
        // The video total is passed through SecondsToHour before display; the other counts are
        // shown as raw numbers.
        tvTotalVideoTime.setText(String.valueOf(NumberUtil.SecondsToHour(eduStudyBean.getVideoTotalTime())));
        tvStudyDate.setText(eduStudyBean.getLastStatyDate());

        // On a full load the first tab is checked. If it is already checked, RadioGroup.check does
        // not fire the listener again, so the fragment is not rebuilt.
        if (!onlyRefreshData) {
            rg.check(radio1.getId());
        }
    }

    /**
     * Delivered on the main thread, so the header views can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshListPosition(RefreshStudyEvent event) {
        if (event != null) {
            // Uses the refresh-only code, so the current tab and its fragment stay as they are.
            loadEduStudyDetail(R.id.get_edu_study_detail_only_refresh);
        }
    }
}
