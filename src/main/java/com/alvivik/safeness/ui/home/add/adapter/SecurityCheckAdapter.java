package com.alvivik.safeness.ui.home.add.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvivik.safeness.R;

import java.util.List;

/**
 * 安全检查列表：每行显示一条文字，点击回调位置和该行数据
 */
public class SecurityCheckAdapter extends RecyclerView.Adapter<SecurityCheckAdapter.ViewHolder> {
    private List<String> mList;
    private Context mContext;
    private OnAdapterItemClickListener mListener;

    public SecurityCheckAdapter(List<String> list, Context context) {
        this.mList = list;
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_security_check, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final String bean = mList.get(position);
        holder.tvTitle.setText(bean);
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(position, bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public void addOnAdapterItemClickListener(OnAdapterItemClickListener listener) {
        this.mListener = listener;
    }

    public interface OnAdapterItemClickListener {
        void onItemClick(int position, String bean);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        LinearLayout llItem;

        ViewHolder(View view) {
            super(view);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            llItem = (LinearLayout) view.findViewById(R.id.ll_item);
        }
    }
}
