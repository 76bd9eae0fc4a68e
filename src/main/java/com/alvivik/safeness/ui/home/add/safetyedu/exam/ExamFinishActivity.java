/*
 * Shows the exam result. init takes the ExamSubmitBean that ExamActivity put in the Intent, shows
 * a score of 0, and sends the answers through SafetyEduLogic. onResponse replaces the 0 with the
 * server's score and, when a reward is present, shows a red-packet dialog with it. onDestroy posts
 * RefreshExamFinishEvent on the default EventBus.
 */
package com.alvivik.safeness.ui.home.add.safetyedu.exam;

import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import butterknife.BindView;

import com.alvivik.safeness.R;
import com.alvivik.safeness.base.BaseActivity;
import com.alvivik.safeness.net.framework.BaseResult;
import com.alvivik.safeness.ui.home.add.safetyedu.SafetyEduLogic;
import com.alvivik.safeness.ui.home.add.safetyedu.dialog.DialogHelper;
import com.alvivik.safeness.ui.home.add.safetyedu.event.RefreshExamFinishEvent;
import com.alvivik.safeness.ui.home.add.safetyedu.exam.bean.ExamResultBean;
import com.alvivik.safeness.ui.home.add.safetyedu.exam.bean.ExamSubmitBean;
import com.alvivik.safeness.util.AppUtil;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;

/**
 * 安全教育--考试结束页面
 */
public class ExamFinishActivity extends BaseActivity {
    @BindView(R.id.tv_show_total_score)
    TextView tvShowTotalScore;

    /**
     * Extra key that ExamActivity.submitExam uses to pass the answers here.
     */
    public static final String TAG_EXAM_RESULT_SUBMIT = "tag_exam_result_submit";

    private SafetyEduLogic safetyEduLogic;
    private ExamSubmitBean examSubmitBean = null;

    @Override
    public int getLayoutID() {
        return R.layout.activity_exam_finish;
    }

    @Override
    public void init() {
        safetyEduLogic = registLogic(new SafetyEduLogic(ExamFinishActivity.this, ExamFinishActivity.this));

        Serializable serializable = getIntent().getSerializableExtra(TAG_EXAM_RESULT_SUBMIT);
        if (serializable instanceof ExamSubmitBean) {
            examSubmitBean = (ExamSubmitBean) serializable;
        }
        // A missing extra, or one of another type, shows a toast and finishes the activity.
        if (null == examSubmitBean) {
            AppUtil.toast(mContext, "数据出错，请重试");
            ExamFinishActivity.this.finish();
        }

        // A score of 0 is shown while the submission is pending and stays if the request fails.
        showGetScore(0);
        calculateScore();
    }

    /**
     * 提交答案计算分数
     */
    private void calculateScore() {
        //请求接口
        showProgress();
        safetyEduLogic.submitExamOptions(examSubmitBean, R.id.submit_exam_options);
    }

    @Override
    protected void initToolbar() {
        new TitleBuilder(ExamFinishActivity.this)
                .setTitle(R.string.title_online_exam)
                .setShowFinishEnable()
                .build();
    }

    /**
     * 显示试卷分数
     */
    private void showGetScore(int score) {
        /*调整格式*/
        String tempScore = String.valueOf(score);
        String hint = getResources().getString(R.string.tv_show_get_score, tempScore);
        SpannableString spannableString = new SpannableString(hint);
        // The score is assumed to begin at character index 9 of the formatted string, so this
        // offset must match the layout of the tv_show_get_score text. For example, a score of 85
        // styles characters 9 and 10.
        int start = 9;
        RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(2f);
        // Three spans cover the same range of score digits: double size, the red colour resource,
        // and bold.
        spannableString.setSpan(relativeSizeSpan, start, start + tempScore.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.text_color_D0021B));
        spannableString.setSpan(foregroundColorSpan, start, start + tempScore.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        StyleSpan styleSpan = new StyleSpan(android.graphics.Typeface.BOLD);
        spannableString.setSpan(styleSpan, start, start + tempScore.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvShowTotalScore.setText(spannableString);
    }

    @Override
    public void onResponse(Message msg) {
        super.onResponse(msg);
        if (msg.what == R.id.submit_exam_options && msg.obj instanceof BaseResult) {
            BaseResult result = (BaseResult) msg.obj;
            // Same success code as the paper request; on any other code the page keeps showing 0.
            if (result.getErrorCode() == 100000) {
                //展示分数
                ExamResultBean resultBean = (ExamResultBean) result.getObj();
                if (null != resultBean) {
                    showGetScore(resultBean.getScore());

                    //是否给红包
                    if (null != resultBean.getReward()) {
                        // The reward is turned into text and parsed, so it must print as a plain
                        // integer, or parseInt throws NumberFormatException.
                        DialogHelper.showRedPacketDialog(mContext, Integer.parseInt(resultBean.getReward().toString()), null);
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The event is posted on every destroy, including the early finish on bad input, so
        // subscribers refresh whether or not a score was returned.
        super.onDestroy();

        //考试结束后通知刷新页面
        EventBus.getDefault().post(new RefreshExamFinishEvent());

    }
}
