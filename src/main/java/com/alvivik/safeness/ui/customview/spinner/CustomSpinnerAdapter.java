/*
 * RecyclerView adapter that shows each SpinnerBean's object name as a row and reports taps on that
 * text, with the row's position, to one OnItemClickListener. The list is kept by reference, not
 * copied, so changes to it show once the adapter is notified. getSpinnerBeanList hands callers
 * that same list so they can map a position back to its bean.
 */
package com.alvivik.safeness.ui.customview.spinner;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvivik.safeness.R;
import com.alvivik.safeness.ui.home.add.activity.dailymanager.listener.OnItemClickListener;

import java.util.List;

public class CustomSpinnerAdapter extends RecyclerView.Adapter<CustomSpinnerAdapter.SpinnerViewHolder> {

    private Context mContext;
    private List<SpinnerBean> spinnerBeanList;

    public CustomSpinnerAdapter(Context context, List<SpinnerBean> spinnerBeans) {
        mContext = context;
        spinnerBeanList = spinnerBeans;
    }

    @Override
    public SpinnerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the item root's layout_ attributes are not applied;
        // each row gets default params from the RecyclerView's layout manager.
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_spinner, null);
        return new SpinnerViewHolder(v);
    }

    @Override
    public void onBindViewHolder(SpinnerViewHolder holder, final int position) {

        // A null entry is skipped, so nothing is bound on that holder for this position.
        final SpinnerBean bean = spinnerBeanList.get(position);
        if (bean != null) {
            holder.tvName.setText(bean.getObjectName());
            // Only the text view takes the click, and the position reported is the one captured
            // when this row was bound.
            holder.tvName.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, position);
                    }
                }
            });
            // The highlight colour comes only from the bean's isSelect flag; nothing in this
            // adapter or its owning layout sets that flag.
            holder.tvName.setTextColor(bean.isSelect() ? mContext.getResources().getColor(R.color.text_color_50B4EF)
                    : mContext.getResources().getColor(R.color.title));

        }

    }

    @Override
    public int getItemCount() {
        return spinnerBeanList.size();
    }

    protected class SpinnerViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        public SpinnerViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.txt_name);
        }
    }

    private OnItemClickListener onItemClickListener;

    public List<SpinnerBean> getSpinnerBeanList() {
        return spinnerBeanList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
