/*
 * Binds RiskManageBean entries to item_risk_manage rows. It has the same structure as
 * InstaShotAdapter but puts the title in tv_list. The list is held by reference and must be
 * non-null, since its size is read directly. The tap handler is attached only when a listener
 * exists at bind time, so setOnRowClickListener must be called before rows are bound if every row
 * is to respond.
 */
package com.alvivik.safeness.ui.home.add.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvivik.safeness.R;
import com.alvivik.safeness.ui.home.add.bean.RiskManageBean;

import java.util.List;

/**
 * Shows each RiskManageBean's risk text in an item_risk_manage row. Tapping a row reports its
 * position to the row listener.
 */
public class RiskManageAdapter extends RecyclerView.Adapter<RiskManageAdapter.ViewHolder> {
    private Context mContext;
    private List<RiskManageBean> mList;
    private OnRowClickListener mOnRowClickListener;

    public RiskManageAdapter(Context mContext, List<RiskManageBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }


    @Override
    public RiskManageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the stored context rather than the parent's.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_risk_manage, parent, false);
        return new RiskManageAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.mTv_title.setText(mList.get(position).getRiskManage());
        //条目点击的监听
        if (mOnRowClickListener != null) {
            //给我们的条目添加一个点击事件
            holder.mRl_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports the position captured at bind time; the bean itself is not passed.
                    mOnRowClickListener.onRowClick(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTv_title;
        RelativeLayout mRl_item;


        public ViewHolder(View view) {
            super(view);
            mTv_title = view.findViewById(R.id.tv_list);
            mRl_item = view.findViewById(R.id.rl_item);
        }
    }

    /**
     * Rows already bound keep their earlier click state until they are rebound.
     */
    public void setOnRowClickListener(OnRowClickListener mOnRowClickListener) {
        this.mOnRowClickListener = mOnRowClickListener;
    }

    public interface OnRowClickListener {
        void onRowClick(int pos);
    }
}
