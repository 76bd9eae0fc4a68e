/*
 * RecyclerView adapter showing FacilityListTwoInfo operation records, one row each, with a
 * numbered label, company name, operation time, result and remark. Tapping a row passes its
 * position to the one OnItemClickListener set through setOnItemClickListener; onBindViewHolder
 * skips null entries in the list.
 */
package com.alvivik.safeness.ui.home.add.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvivik.safeness.R;
import com.alvivik.safeness.ui.home.add.bean.FacilityListTwoInfo;
import com.alvivik.safeness.util.AppUtil;

import java.util.List;

public class FacilityParticularsAdapter extends RecyclerView.Adapter<FacilityParticularsAdapter.ViewHolder> {
    private List<FacilityListTwoInfo> facilityList;
    private OnItemClickListener onItemClickListener;

    public FacilityParticularsAdapter(List<FacilityListTwoInfo> facilityList) {
        this.facilityList = facilityList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_facility_particulars, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The list may contain null entries; those rows are not filled and get no click listener
        // here.
        FacilityListTwoInfo facilityListBean = this.facilityList.get(position);
        if (facilityListBean != null) {
            holder.mTv_company_name.setText(facilityListBean.getCompanyName());
            holder.mTv_operate_time.setText(facilityListBean.getOperatetime());
            // An empty result is shown as the fixed placeholder text instead of a blank field.
            holder.mTv_nr.setText(AppUtil.isEmpty(facilityListBean.getOperateresult()) ? "无" : facilityListBean.getOperateresult());
            // Plain string concatenation, not padding: position 0 shows 000, 5 shows 005 and 12
            // shows 0012, so the label starts from zero and grows wider past one digit.
            holder.mTv_xh.setText("00" + position);
            // Unlike the result field, the remark and company name are set as returned, with no
            // empty-value fallback.
            holder.tvRemark.setText(facilityListBean.getRemark());
            holder.mLl_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position);
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows.
        return facilityList == null ? 0 : facilityList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTv_company_name;
        TextView mTv_operate_time;
        TextView mTv_nr;
        TextView mTv_xh;
        TextView tvRemark;
        LinearLayout mLl_item;

        public ViewHolder(View itemView) {
            super(itemView);
            mTv_company_name = itemView.findViewById(R.id.tv_company_name);
            mTv_operate_time = itemView.findViewById(R.id.tv_operate_time);
            mTv_nr = itemView.findViewById(R.id.tv_nr);
            mTv_xh = itemView.findViewById(R.id.tv_xh);
            tvRemark = itemView.findViewById(R.id.tv_remark);
            mLl_item = itemView.findViewById(R.id.ll_item);

        }
    }

    /**
     * Replaces any earlier listener; taps are ignored while none is set.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
