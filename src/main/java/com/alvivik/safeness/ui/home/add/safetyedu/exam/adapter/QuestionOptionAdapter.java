/*
 * Renders a question's options as rows in a RecyclerView, each showing the option text and an
 * indicator image that is visible only when that option's bean is marked selected. The adapter
 * never changes selection itself. A row click hands the bound position to the listener set through
 * setOnOptionClickListener, so the caller updates the beans and notifies the adapter to redraw.
 * The list is kept by reference, so changes the caller makes to it show up after the next notify.
 */
package com.alvivik.safeness.ui.home.add.safetyedu.exam.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvivik.safeness.R;
import com.alvivik.safeness.ui.home.add.safetyedu.exam.bean.QuestionOptionBean;

import java.util.List;

public class QuestionOptionAdapter extends RecyclerView.Adapter<QuestionOptionAdapter.OptionViewHolder> {

    private Context mContext;
    /**
     * Must be non-null, since getItemCount and onBindViewHolder call it without a check.
     */
    private List<QuestionOptionBean> questionOptionBeanList;

    /**
     * May stay null; clicks are then ignored.
     */
    private OnOptionClickListener onOptionClickListener;

    public void setOnOptionClickListener(OnOptionClickListener onOptionClickListener) {
        this.onOptionClickListener = onOptionClickListener;
    }

    public QuestionOptionAdapter(Context context, List<QuestionOptionBean> questionOptionBeanList) {
        this.mContext = context;
        this.questionOptionBeanList = questionOptionBeanList;
    }

    @Override
    public OptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_question_option, null, false);
        return new OptionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OptionViewHolder holder, final int position) {
        // A null entry skips all binding, so a recycled holder keeps whatever text, image and
        // click listener it last had.
        final QuestionOptionBean optionBean = questionOptionBeanList.get(position);
        if (optionBean != null) {
            holder.tvOption.setText(optionBean.getOption());
            // INVISIBLE rather than GONE keeps the image's space, so the option text stays in
            // place whether or not the option is selected.
            holder.imgOption.setVisibility(optionBean.isSelected() ? View.VISIBLE :View.INVISIBLE);
            holder.layoutOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onOptionClickListener != null) {
                        // Reports the position captured when the row was bound, not one looked up
                        // at click time.
                        onOptionClickListener.onOptionClick(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return questionOptionBeanList.size();
    }

    protected class OptionViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout layoutOption;
        ImageView imgOption;
        TextView tvOption;

        public OptionViewHolder(View itemView) {
            super(itemView);
            layoutOption = itemView.findViewById(R.id.layout_option);
            imgOption = itemView.findViewById(R.id.img_option_item);
            tvOption = itemView.findViewById(R.id.tv_option);
        }
    }

    public interface OnOptionClickListener {
        void onOptionClick(int position);
    }
}
