/*
 * Runs a timed online exam for one topic, showing one question at a time. init reads the topic key
 * from the Intent and requests the exam paper. onResponse then creates one empty answer slot per
 * question, starts the countdown and shows question 0. Prev and Next move curIndex and redraw
 * through showQuestion, and tapping an option writes its id into the answer slot at curIndex. A
 * confirmed Submit, or the countdown running out, passes the paper id and the answers to
 * ExamFinishActivity, which performs the real submission. The option and submit handlers use
 * selectOptionBeanList, so they rely on the paper response having arrived first.
 */
package com.alvivik.safeness.ui.home.add.safetyedu.exam;

import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alvivik.safeness.R;
import com.alvivik.safeness.base.BaseActivity;
import com.alvivik.safeness.net.framework.BaseResult;
import com.alvivik.safeness.ui.customview.CountDownTextView;
import com.alvivik.safeness.ui.home.add.safetyedu.SafetyEduHomeActivity;
import com.alvivik.safeness.ui.home.add.safetyedu.SafetyEduLogic;
import com.alvivik.safeness.ui.home.add.safetyedu.dialog.DialogHelper;
import com.alvivik.safeness.ui.home.add.safetyedu.exam.adapter.QuestionOptionAdapter;
import com.alvivik.safeness.ui.home.add.safetyedu.exam.bean.ExamPaperBean;
import com.alvivik.safeness.ui.home.add.safetyedu.exam.bean.ExamSubmitBean;
import com.alvivik.safeness.ui.home.add.safetyedu.exam.bean.QuestionContentBean;
import com.alvivik.safeness.ui.home.add.safetyedu.exam.bean.QuestionOptionBean;
import com.alvivik.safeness.ui.home.add.safetyedu.exam.bean.SelectOptionBean;
import com.alvivik.safeness.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 安全教育--在线考试
 */
public class ExamActivity extends BaseActivity {
    @BindView(R.id.tv_question_title)
    TextView tvQuestionTitle;
    @BindView(R.id.recycleview_option)
    XRecyclerView recyclerViewOption;
    @BindView(R.id.tv_pre_btn)
    TextView tvPreBtn;
    @BindView(R.id.tv_next_btn)
    TextView tvNextBtn;
    @BindView(R.id.tv_submit_btn)
    TextView tvSubmit;
    /**
     * Not bound by ButterKnife; init assigns it from getTvCountDown() before the paper request is
     * sent.
     */
    CountDownTextView tvCountDown;

    private SafetyEduLogic safetyEduLogic;
    private ExamPaperBean examPaperBean = null;
    /**
     * Questions of the loaded paper, in display order; null until the paper response succeeds.
     */
    private List<QuestionContentBean> questionContentBeanList = null;
    private ExamSubmitBean examSubmitBean = new ExamSubmitBean();

    /**
     * One answer per question, in the same order as questionContentBeanList, so curIndex addresses
     * both lists; created in onResponse.
     */
    private List<SelectOptionBean> selectOptionBeanList = null;

    private int curIndex = 0;   //当前展示的题目index
    private QuestionContentBean curShowQuestionBean = null; //当前展示的题目
    private String topicKey = null;
    /**
     * The adapter is built on this same instance, so showQuestion refills it in place instead of
     * replacing it.
     */
    private List<QuestionOptionBean> questionOptionBeanList = new ArrayList<>();
    private QuestionOptionAdapter questionOptionAdapter;

    @Override
    public int getLayoutID() {
        return R.layout.activity_exam;
    }

    @Override
    public void init() {
        tvCountDown = getTvCountDown();
        // Results of requests made through this logic come back to onResponse, tagged with the
        // request id passed in msg.what.
        safetyEduLogic = registLogic(new SafetyEduLogic(ExamActivity.this, ExamActivity.this));

        // A null key, when the extra is missing, is passed as-is to getEduExam.
        topicKey = getIntent().getStringExtra(SafetyEduHomeActivity.TAG_JUMP_EDU_TOPIC);

        // Vertical scrolling is turned off for the option list, so it cannot be scrolled on its
        // own.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerViewOption.setLayoutManager(layoutManager);
        // Pull-to-refresh and load-more are off because the options come from the current
        // question, not from paging.
        recyclerViewOption.setPullRefreshEnabled(false);
        recyclerViewOption.setLoadingMoreEnabled(false);
        questionOptionAdapter = new QuestionOptionAdapter(mContext, questionOptionBeanList);
        recyclerViewOption.setAdapter(questionOptionAdapter);
        questionOptionAdapter.setOnOptionClickListener(new QuestionOptionAdapter.OnOptionClickListener() {
            @Override
            public void onOptionClick(int position) {
                QuestionOptionBean optionBean = questionOptionBeanList.get(position);
                if (null == optionBean) {
                    return;
                }
                //设置当前选中的
                for (QuestionOptionBean bean : questionOptionBeanList) {
                    bean.setSelected(false);
                }
                optionBean.setSelected(true);
                questionOptionAdapter.notifyDataSetChanged();
                // Stores the chosen option id as a string in the current question's slot; picking
                // another option overwrites it.
                SelectOptionBean selectOptionBean = selectOptionBeanList.get(curIndex);
                selectOptionBean.setEduQueOptionId(String.valueOf(optionBean.getId()));
            }
        });

        loadExamPaper();
    }

    private void loadExamPaper() {
        if (null != safetyEduLogic) {
            showProgress();
            safetyEduLogic.getEduExam(topicKey, R.id.get_edu_exam);
        }
    }

    @Override
    protected void initToolbar() {
        new TitleBuilder(ExamActivity.this)
                .setTitle(R.string.title_online_exam)
                .setShowFinishEnable()
                .build();
    }

    /**
     * 展示题目
     */
    private void showQuestion() {
        //第一题和最后一题显示不一样的
        if (curIndex > 0 && curIndex < questionContentBeanList.size() - 1) {
            // Middle questions get Prev and Next. For example, with 3 questions, index 1 shows
            // Prev and Next, index 0 shows only Next, and index 2 shows Prev and Submit.
            tvPreBtn.setVisibility(View.VISIBLE);
            tvNextBtn.setVisibility(View.VISIBLE);
            tvSubmit.setVisibility(View.GONE);
        }
        // These checks run in order, so the last-question block wins whenever curIndex is both 0
        // and the last index; Prev then stays hidden, as there is no question before it.
        if (curIndex == 0) {
            tvPreBtn.setVisibility(View.GONE);
            tvNextBtn.setVisibility(View.VISIBLE);
            tvSubmit.setVisibility(View.GONE);
        }
        // With one question, curIndex 0 is also the last index, so only Submit shows. With an
        // empty list this test compares 0 to -1 and never matches.
        if (curIndex == questionContentBeanList.size() - 1) {
            tvPreBtn.setVisibility(curIndex > 0 ? View.VISIBLE : View.GONE);
            tvNextBtn.setVisibility(View.GONE);
            tvSubmit.setVisibility(View.VISIBLE);
        }

        // The size check keeps get(0) from throwing on an empty list; a null question leaves the
        // previous title and options on screen.
        curShowQuestionBean = questionContentBeanList.size() > 0 ? questionContentBeanList.get(curIndex) : null;
        if (null == curShowQuestionBean) {
            return;
        }

        //展示题目信息
        tvQuestionTitle.setText(curShowQuestionBean.getQcontent());
        // The options are copied into the shared list so that notifyDataSetChanged redraws them
        // from the new question.
        questionOptionBeanList.clear();
        questionOptionBeanList.addAll(curShowQuestionBean.getQuestionOptions());
        questionOptionAdapter.notifyDataSetChanged();
    }

    @OnClick(value = {R.id.tv_pre_btn, R.id.tv_next_btn, R.id.tv_submit_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_pre_btn:
                // curIndex has no range check here; it stays in range only because Prev is hidden
                // at 0 and Next is hidden at the last index.
                curIndex--;
                showQuestion();
                break;
            case R.id.tv_next_btn:
                curIndex++;
                showQuestion();
                break;
            case R.id.tv_submit_btn:
                //弹出dialog和用户确认是否提交
                String message = "";
                int count = 0;
                int size = selectOptionBeanList.size();
                // The loop stops at the first unanswered question and names it with a 1-based
                // number. For example, with 5 questions and the third unanswered, count stops at 2
                // and the message cites question 3.
                for (int i = 0; i < size; i++) {
                    SelectOptionBean optionBean = selectOptionBeanList.get(i);
                    if (AppUtil.isEmpty(optionBean.getEduQueOptionId())) {
                        message = mContext.getResources().getString(R.string.dialog_string_message, i + 1);
                        break;
                    }
                    count++;
                }

                // count reaches size only when every slot has an option id; only then does the
                // plain confirmation message replace the empty default.
                if (count == size) {
                    message = mContext.getResources().getString(R.string.dialog_ensure_submit);
                }

                // In both cases the positive button submits, so an exam with unanswered questions
                // can still be handed in.
                DialogHelper.showDialog(mContext, "友情提示", message, new DialogHelper.OnDialogClickListener() {
                    @Override
                    public void onPositiveClick() {
                        submitExam();
                    }

                    @Override
                    public void onNegativeClick() {

                    }
                });

                break;
        }
    }

    /**
     * Needs examPaperBean and selectOptionBeanList from a successful load. The activity finishes,
     * so Back from the result page does not return to the exam.
     */
    private void submitExam() {
        Intent intent = new Intent(mContext, ExamFinishActivity.class);
        examSubmitBean.setExamId(examPaperBean.getId());
        examSubmitBean.setDetails(selectOptionBeanList);
        intent.putExtra(ExamFinishActivity.TAG_EXAM_RESULT_SUBMIT, examSubmitBean);
        startActivity(intent);
        ExamActivity.this.finish();
    }

    @Override
    public void onResponse(Message msg) {
        super.onResponse(msg);
        // Only the paper request is handled here; other messages are left to the base class.
        if (msg.what == R.id.get_edu_exam && msg.obj instanceof BaseResult) {   //获取试卷
            BaseResult result = (BaseResult) msg.obj;
            // Only error code 100000 counts as success; any other code shows the server message as
            // a toast and closes the exam.
            if (result.getErrorCode() == 100000) {
                examPaperBean = (ExamPaperBean) result.getObj();
                questionContentBeanList = examPaperBean.getQuestions();
                // With no questions, both dialog buttons close the activity, so no countdown is
                // started.
                if (questionContentBeanList.isEmpty()) {
                    DialogHelper.showDialog(mContext, "提示", "当前没有试题信息，请联系管理员", new DialogHelper.OnDialogClickListener() {
                        @Override
                        public void onPositiveClick() {
                            ExamActivity.this.finish();
                        }

                        @Override
                        public void onNegativeClick() {
                            ExamActivity.this.finish();
                        }
                    });
                } else {
                    // Each slot is pre-filled with its question id, so the submission lists every
                    // question, including unanswered ones that have no option id.
                    selectOptionBeanList = new ArrayList<>();
                    for (int i = 0, size = questionContentBeanList.size(); i < size; i++) {
                        SelectOptionBean optionBean = new SelectOptionBean();
                        optionBean.setEduQueContentId(questionContentBeanList.get(i).getId());
                        selectOptionBeanList.add(optionBean);
                    }
                    //启动倒计时
                    tvCountDown.init(60 * 60 * 2L);
                    tvCountDown.setOnTickListener(new CountDownTextView.OnTickListener() {
                        @Override
                        public void onTick() {

                        }

                        @Override
                        public void onFinish() {
                            // Both buttons submit, so the exam cannot go on once time is up.
                            DialogHelper.showDialog(mContext, "提示", "时间已到，请交卷", new DialogHelper.OnDialogClickListener() {
                                @Override
                                public void onPositiveClick() {
                                    submitExam();
                                }

                                @Override
                                public void onNegativeClick() {
                                    submitExam();
                                }
                            });
                        }
                    });
                    tvCountDown.start(0);
                    // The first question is shown only after the answer slots exist, because
                    // option taps write into selectOptionBeanList.
                    showQuestion();
                }
            } else {
                AppUtil.toast(mContext, result.getMessage());
                ExamActivity.this.finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Confirming this dialog closes the exam without submitting, so the answers given so far
        // are dropped.
        DialogHelper.showDialog(mContext, "提示", "您当前正在考试，是否确定退出？", new DialogHelper.OnDialogClickListener() {
            @Override
            public void onPositiveClick() {
                ExamActivity.this.finish();
            }

            @Override
            public void onNegativeClick() {

            }
        });
    }
}
