/*
 * RecyclerView adapter that shows each SubItemBean's name in one text row and reports taps to a
 * single registered listener. The remark controls both look and behaviour: a remark of -1 makes
 * the row bold, and any non-empty remark makes the row ignore taps.
 */
package com.alvivik.safeness.ui.home.add.activity.dailymanager.subitem;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvivik.safeness.R;
import com.alvivik.safeness.util.AppUtil;

import java.util.List;

public class SubItemSelectAdapter<T extends SubItemBean> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Held by reference, so changes the owner makes to this list show up after
     * notifyDataSetChanged.
     */
    private List<T> dataList;
    private OnItemClickListener onItemClickListener;

    public SubItemSelectAdapter(Context mContext, List<T> dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_select_sub, null);
        return new SubItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final T subItemBean = dataList.get(position);
        SubItemViewHolder subItemViewHolder = (SubItemViewHolder) holder;
        if (subItemBean != null && subItemViewHolder != null) {
            // Set both ways on every bind because views are recycled; otherwise a row reused from
            // a bold entry would stay bold.
            if (!AppUtil.isEmpty(subItemBean.getObjectRemark()) && (Integer.parseInt(subItemBean.getObjectRemark()) == -1)) { //备注为-1时加粗显示
                subItemViewHolder.tvShow.getPaint().setFakeBoldText(true);
            } else {
                subItemViewHolder.tvShow.getPaint().setFakeBoldText(false);
            }
            subItemViewHolder.tvShow.setText(subItemBean.getObjectName());
            subItemViewHolder.tvShow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        // Only rows with an empty remark are selectable; a remark of -1, for
                        // example, is shown bold but a tap on it does nothing.
                        if (AppUtil.isEmpty(subItemBean.getObjectRemark())) {
                            onItemClickListener.onClick(view, position);
                        }
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    private class SubItemViewHolder extends RecyclerView.ViewHolder {
        TextView tvShow;

        public SubItemViewHolder(View itemView) {
            super(itemView);
            tvShow = itemView.findViewById(R.id.text);
        }
    }

    /**
     * Replaces any earlier listener; with none set, taps are ignored.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(View view, int position);
    }
}
