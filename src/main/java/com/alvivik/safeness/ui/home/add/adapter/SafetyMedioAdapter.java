/*
 * Lists plain text rows and calls one listener with the row index and that row's text when a row
 * is tapped. Subclasses reuse the binding and choose a different row layout through the protected
 * constructor.
 */
package com.alvivik.safeness.ui.home.add.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvivik.safeness.R;

import java.util.List;

/**
 * 旧版安全教育的视频列表：每行显示一条学习状态，点击回调位置和该行数据
 */
public class SafetyMedioAdapter extends RecyclerView.Adapter<SafetyMedioAdapter.ViewHolder> {
    private List<String> mList;
    private OnAdapterItemClickListener mListener;
    private int layoutId;

    public SafetyMedioAdapter(List<String> list) {
        this(list, R.layout.item_safety_medio);
    }

    /**
     * Whatever layout is passed in must contain a TextView with id tv_state, because every row's
     * text is bound into it.
     */
    protected SafetyMedioAdapter(List<String> list, int layoutId) {
        this.mList = list;
        this.layoutId = layoutId;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The row text and index are captured when the row is bound, so the callback reports the
        // values shown at that moment.
        final String data = mList.get(position);
        holder.tvState.setText(data);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(position, data);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Despite the name, this replaces any earlier listener: only one is kept.
     */
    public void addOnAdapterItemClickListener(OnAdapterItemClickListener listener) {
        this.mListener = listener;
    }

    public interface OnAdapterItemClickListener {
        void onItemClick(int position, String data);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvState;

        ViewHolder(View view) {
            super(view);
            tvState = view.findViewById(R.id.tv_state);
        }
    }
}
