/*
 * Binds each EduTopicBean in a list shared with its caller to an item_topic row showing the topic
 * name, exam time and score, and wires the row's two text views to open either ExamActivity or
 * SafetyEducationActivity. The adapter stores the caller's list reference rather than its own
 * copy, so the owner changes that list in place and then notifies the adapter, and getItemCount
 * reads its current size each time. Both launches pass the bean's subject under
 * SafetyEduHomeActivity.TAG_JUMP_EDU_TOPIC, and the study screen also gets the subject name under
 * TAG_TOPIC_NAME.
 */
package com.alvivik.safeness.ui.home.add.safetyedu;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvivik.safeness.R;
import com.alvivik.safeness.ui.home.add.safetyedu.exam.ExamActivity;
import com.alvivik.safeness.ui.home.add.safetyedu.study.SafetyEducationActivity;

import java.util.List;

public class EduTopicAdapter extends RecyclerView.Adapter<EduTopicAdapter.ViewHolder> {

    private Context mContext;
    private List<EduTopicBean> eduTopicBeanList;

    public EduTopicAdapter(Context mContext, List<EduTopicBean> eduTopicBeanList) {
        this.mContext = mContext;
        this.eduTopicBeanList = eduTopicBeanList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_topic, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Listeners are set again on every bind so a recycled holder launches for the bean now at
        // its position, not one it showed earlier; a null entry leaves the row showing whatever it
        // held before.
        EduTopicBean eduTopicBean = eduTopicBeanList.get(position);

        if (eduTopicBean != null) {

            holder.tvExam.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(mContext, ExamActivity.class);
                    intent.putExtra(SafetyEduHomeActivity.TAG_JUMP_EDU_TOPIC, eduTopicBean.getSubject());
                    mContext.startActivity(intent);
                }
            });

            holder.tvStudy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(mContext, SafetyEducationActivity.class);
                    intent.putExtra(SafetyEduHomeActivity.TAG_JUMP_EDU_TOPIC, eduTopicBean.getSubject());
                    intent.putExtra(SafetyEduHomeActivity.TAG_TOPIC_NAME, eduTopicBean.getSubjectName());
                    mContext.startActivity(intent);
                }
            });

            holder.tvTopicName.setText(eduTopicBean.getSubjectName());
            // A null create time is replaced by a fixed placeholder text, so the field never keeps
            // a value left over from a recycled row.
            holder.tvExamTime.setText(eduTopicBean.getCreateTime() == null ? "暂未考试" : eduTopicBean.getCreateTime());
            // String.valueOf turns the score into text; if the score is an int, passing it
            // straight to setText would treat it as a string resource id.
            holder.tvTotalScore.setText(String.valueOf(eduTopicBean.getScore()));
        }

    }

    @Override
    public int getItemCount() {
        return eduTopicBeanList.size();
    }

    /**
     * Looks up the five row views once per inflated item so later binds reuse them without
     * searching the view tree again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvTopicName;
        TextView tvExamTime;
        TextView tvTotalScore;
        TextView tvExam;
        TextView tvStudy;

        public ViewHolder(View itemView) {
            super(itemView);

            tvTopicName = itemView.findViewById(R.id.tv_topic_name);
            tvExamTime = itemView.findViewById(R.id.tv_exam_time);
            tvTotalScore = itemView.findViewById(R.id.tv_total_score);
            tvExam = itemView.findViewById(R.id.tv_exam);
            tvStudy = itemView.findViewById(R.id.tv_study);
        }
    }
}
