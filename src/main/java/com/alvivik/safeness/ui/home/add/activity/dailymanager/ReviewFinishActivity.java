/*
 * Shows one daily-management record and lets a reviewer grade its rectification and submit an
 * opinion. init reads the record id from the intent, loads the stored user info, builds two cards
 * over the review and rectification layouts, and requests the detail. Replies arrive in
 * onResponse, where msg.what matches the request id passed with each call. The detail reply fills
 * the cards and, depending on the record's status and creator, makes the screen read-only or hides
 * the input area. Tapping one of four grade rows sets result; submit sends the id, opinion and
 * grade, and on success posts SubmitSuccessEvent and closes.
 */
package com.alvivik.safeness.ui.home.add.activity.dailymanager;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alvivik.safeness.R;
import com.alvivik.safeness.base.BaseActivity;
import com.alvivik.safeness.config.Constants;
import com.alvivik.safeness.net.framework.BaseResult;
import com.alvivik.safeness.store.BaseInfoSP;
import com.alvivik.safeness.ui.home.add.activity.DayManageActivity;
import com.alvivik.safeness.ui.home.add.activity.dailymanager.bean.DailyManageDetailBean;
import com.alvivik.safeness.ui.home.add.activity.dailymanager.card.BaseInfoCard;
import com.alvivik.safeness.ui.home.add.activity.dailymanager.card.BasePersonPicVideoCard;
import com.alvivik.safeness.ui.home.add.activity.dailymanager.event.SubmitSuccessEvent;
import com.alvivik.safeness.ui.home.add.activity.dailymanager.logic.DailyManageLogic;
import com.alvivik.safeness.ui.home.add.bean.UserManyInfo;
import com.alvivik.safeness.ui.home.homelogic.HomeLogic;
import com.alvivik.safeness.util.AppUtil;

import org.greenrobot.eventbus.EventBus;

public class ReviewFinishActivity extends BaseActivity {

    /**
     * The input area holding the grade rows and the opinion box. setIsOnlyShow hides it when the
     * viewer did not create the record.
     */
    @BindView(R.id.layout_main)
    LinearLayout layoutMain;
    /**
     * Grade codes stored in result. They are sent to the server as text and matched against the
     * record's stored grade in setShowPassResultView.
     */
    public static final int CHECK_RESULT_EXCELLENT = 1;
    public static final int CHECK_RESULT_GOOD = 2;
    public static final int CHECK_RESULT_GENERAL = 3;
    public static final int CHECK_RESULT_FAILED = 4;
    @BindView(R.id.layout_review_content)
    View layoutReviewContent;
    @BindView(R.id.recyclerview_history)
    XRecyclerView recyclerViewHistory;
    @BindView(R.id.tv_voice_description)
    TextView tvVoiceDescription;
    @BindView(R.id.layout_rectification)
    View layoutPersonPicVideo;
    @BindView(R.id.layout_select_excellent)
    RelativeLayout layoutSelectExcellent;
    @BindView(R.id.layout_select_good)
    RelativeLayout layoutSelectGood;
    @BindView(R.id.layout_select_general)
    RelativeLayout layoutSelectGeneral;
    @BindView(R.id.layout_select_failed)
    RelativeLayout layoutSelectFailed;
    @BindView(R.id.img_select_excellent)
    ImageView imgSelectExcellent;
    @BindView(R.id.img_select_good)
    ImageView imgSelectGood;
    @BindView(R.id.img_select_general)
    ImageView imgSelectGeneral;
    @BindView(R.id.img_select_failed)
    ImageView imgSelectFailed;
    @BindView(R.id.edit_result_ensure)
    EditText editResultEnsure;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_later)
    TextView tvLater;
    @BindView(R.id.ll_later)
    RelativeLayout llLater;
    
    /**
     * Stays -1 when the intent carries no id, and that -1 is still sent in the detail request.
     */
    private int dailyManageDetailId = -1;
    private DailyManageLogic dailyManageLogic;
    private BaseInfoCard baseInfoCard = null;
    private BasePersonPicVideoCard basePersonPicVideoCard = null;

    @Override
    public void init() {
        // Runs before the detail id is read and uses only the push-message id extra.
        judgeRead();
        dailyManageDetailId = getIntent().getIntExtra(DayManageActivity.DAILY_MANAGE_DETAIL_ID_KEY, -1);
        baseInfoSP = BaseInfoSP.getInstance();
        Object obj = baseInfoSP.getValueByKey(mContext, Constants.CONFIG_USER_MANY_INFO);
        if (obj instanceof UserManyInfo) {
            userManyInfo = (UserManyInfo) obj;
        }
        // The activity is passed in as the receiver, and replies come back to onResponse tagged
        // with the request id given to each call.
        dailyManageLogic = registLogic(new DailyManageLogic(this, this));
        // The cards wrap bound layout views, so they need those views to exist when they are built
        // here.
        baseInfoCard = new BaseInfoCard(mContext, layoutReviewContent);
        basePersonPicVideoCard = new BasePersonPicVideoCard(mContext, layoutPersonPicVideo);
        showProgress();
        dailyManageLogic.getDailyManageDetail(dailyManageDetailId, R.id.get_daily_manage_detail);
    }
    /**
     * Marks the push message that opened this screen as read. When the intent has no such id, no
     * request is sent.
     */
    private void judgeRead() {
        String id = getIntent().getStringExtra(DayManageActivity.DAILY_MANAGE_JPUSH_ID);
        if (!AppUtil.isEmpty(id)) {
            HomeLogic logic = registLogic(new HomeLogic(this, mContext));
            logic.readMessage(id, R.id.read_message);
        }
    }
    /**
     * The chosen grade, which stays -1 until a grade row is tapped; validateInput treats -1 as no
     * choice.
     */
    private int result = -1;
    private BaseInfoSP baseInfoSP = null;
    /**
     * The current user's info from preferences. It stays null if the stored value is missing or of
     * another type, and in that case setIsOnlyShow hides nothing.
     */
    private UserManyInfo userManyInfo = null;

    @Override
    protected void initToolbar() {
        new TitleBuilder(mContext).setTitle(R.string.title_review_reply).setShowFinishEnable().build();
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_review_finish;
    }

    @OnClick({R.id.layout_select_excellent, R.id.layout_select_good, R.id.layout_select_general, R.id.layout_select_failed})
    public void onClickResult(View view) {
        // All four check marks are hidden first so that exactly one stays visible, which makes the
        // rows behave like a radio group. For example, tapping Good after Excellent leaves only
        // the Good mark and sets result to 2.
        resetResultDefault();
        switch (view.getId()) {
            case R.id.layout_select_excellent:
                imgSelectExcellent.setVisibility(View.VISIBLE);
                result = CHECK_RESULT_EXCELLENT;
                break;
            case R.id.layout_select_good:
                imgSelectGood.setVisibility(View.VISIBLE);
                result = CHECK_RESULT_GOOD;
                break;
            case R.id.layout_select_general:
                imgSelectGeneral.setVisibility(View.VISIBLE);
                result = CHECK_RESULT_GENERAL;
                break;
            case R.id.layout_select_failed:
                imgSelectFailed.setVisibility(View.VISIBLE);
                result = CHECK_RESULT_FAILED;
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.tv_submit)
    public void onSubmit(View view) {
        // Nothing is sent unless both a grade and an opinion are present. The id and the grade go
        // out as decimal strings, so grade Good becomes "2".
        if (validateInput()) {
            showProgress();
            dailyManageLogic.finishCheckDailyManage(String.valueOf(dailyManageDetailId),
                    editResultEnsure.getText().toString(), String.valueOf(result), R.id.check_result);
        }
    }

    private boolean validateInput() {
        // The grade is checked before the opinion, so with neither filled the user sees only the
        // grade prompt.
        if (result == -1) {
            AppUtil.toast(mContext, "请选择整改结果");
            return false;
        }
        // The opinion text is checked as typed, with no trimming in this method.
        if (AppUtil.isEmpty(editResultEnsure.getText().toString())) {
            AppUtil.toast(mContext, "请输入审核意见");
            return false;
        }
        return true;
    }

    private void resetResultDefault() {
        imgSelectExcellent.setVisibility(View.INVISIBLE);
        imgSelectGood.setVisibility(View.INVISIBLE);
        imgSelectGeneral.setVisibility(View.INVISIBLE);
        imgSelectFailed.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onResponse(Message msg) {
        // The base handling runs first for every reply; this method then acts only on the two
        // request ids that this screen issues.
        super.onResponse(msg);
        switch (msg.what) {
            case R.id.check_result:
                if (msg.obj instanceof BaseResult) {
                    BaseResult baseResult = (BaseResult) msg.obj;
                    // The code treats error code 100000 as success. Any other code shows the
                    // server's message and keeps the screen open, so the user can submit again.
                    if (baseResult.getErrorCode() == 100000) {
                        // Posted before finish so that subscribers to SubmitSuccessEvent learn of
                        // the submission.
                        EventBus.getDefault().post(new SubmitSuccessEvent());
                        AppUtil.toast(mContext, "提交成功");
                        finish();
                    } else {
                        AppUtil.toast(mContext, baseResult.getMessage());
                    }
                }
                break;
            case R.id.get_daily_manage_detail:
                if (msg.obj instanceof BaseResult) {
                    BaseResult baseResult = (BaseResult) msg.obj;
                    if (baseResult.getErrorCode() == 100000) {
                        // The cast assumes the detail payload is a DailyManageDetailBean; a
                        // payload of another type would throw here.
                        DailyManageDetailBean dailyManageDetailBean = (DailyManageDetailBean) baseResult.getObj();
                        if (dailyManageDetailBean != null) {
                            baseInfoCard.completeViewWithData(dailyManageDetailBean);
                            basePersonPicVideoCard.completeViewWithData(true, dailyManageDetailBean);
                            // Already reviewed: show the stored result read-only
                            if (dailyManageDetailBean.getStatus() == DailyManageDetailBean.STATUS_PASS) {
                                setShowPassResultView(dailyManageDetailBean);
                            }
                            // The step-description row appears only when the record has non-empty
                            // text, and the row and its text view are always toggled together.
                            if (!AppUtil.isEmpty(dailyManageDetailBean.getStepdesc())){
                                llLater.setVisibility(View.VISIBLE);
                                tvLater.setVisibility(View.VISIBLE);
                                tvLater.setText(dailyManageDetailBean.getStepdesc());
                            }else {
                                llLater.setVisibility(View.GONE);
                                tvLater.setVisibility(View.GONE);
                            }
                            // Runs last, so a non-creator's view is reduced even when the record
                            // has already passed.
                            setIsOnlyShow(dailyManageDetailBean);
                        } else {
                            AppUtil.toast(mContext, baseResult.getMessage());
                            finish();
                        }
                    } else {
                        AppUtil.toast(mContext, baseResult.getMessage());
                        finish();
                    }
                }
                break;
            default:
                break;
        }
    }

    private void setIsOnlyShow(DailyManageDetailBean dailyManageDetailBean) {
        // Hides submit and the whole input area when the logged-in user is not the record's
        // creator. If either the user info or the record is missing, the screen stays editable.
        if (userManyInfo != null && dailyManageDetailBean != null && userManyInfo.getUserId() != dailyManageDetailBean.getCreateUid()) {
            tvSubmit.setVisibility(View.GONE);
            layoutMain.setVisibility(View.GONE);
        }
    }

    private void setShowPassResultView(DailyManageDetailBean dailyManageDetailBean) {
        // Disabling the four rows stops onClickResult from firing, so result stays -1. Submit is
        // also hidden, so a passed record cannot be submitted again from here.
        tvSubmit.setVisibility(View.GONE);
        layoutSelectExcellent.setEnabled(false);
        layoutSelectGood.setEnabled(false);
        layoutSelectGeneral.setEnabled(false);
        layoutSelectFailed.setEnabled(false);
        editResultEnsure.setEnabled(false);
        editResultEnsure.setText(dailyManageDetailBean.getSpcontent());
        // Shows the mark that matches the stored grade. A grade outside 1 to 4 leaves every mark
        // as the layout set it.
        switch (dailyManageDetailBean.getSpresult()) {
            case CHECK_RESULT_EXCELLENT:
                imgSelectExcellent.setVisibility(View.VISIBLE);
                break;
            case CHECK_RESULT_GOOD:
                imgSelectGood.setVisibility(View.VISIBLE);
                break;
            case CHECK_RESULT_GENERAL:
                imgSelectGeneral.setVisibility(View.VISIBLE);
                break;
            case CHECK_RESULT_FAILED:
                imgSelectFailed.setVisibility(View.VISIBLE);
                break;
            default:
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate, so the content view must already be set by then.
        // The @BindView fields are assigned only by this call.
        ButterKnife.bind(this);
    }
}
