/*
 * RecyclerView adapter listing FacilityListInfo records, four text fields per row. A tap reports
 * the row position and the record id, as a string, to one registered listener. updateData swaps
 * the list reference and redraws every row; the list may be null, which shows no rows.
 */
package com.alvivik.safeness.ui.home.add.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvivik.safeness.R;
import com.alvivik.safeness.ui.home.add.bean.FacilityListInfo;

import java.util.List;

public class FacilityAdapter extends RecyclerView.Adapter<FacilityAdapter.ViewHolder> {
    private List<FacilityListInfo> facilityList;
    private Context mContext;
    public OnAdapterItemClickListener listener;

    public FacilityAdapter(List<FacilityListInfo> facilityList, Context mContext) {
        this.facilityList = facilityList;
        this.mContext = mContext;
    }

    /**
     * Replaces the reference rather than copying it, and refreshes all rows since no change range
     * is known.
     */
    public void updateData(List<FacilityListInfo> facilityList) {
        this.facilityList = facilityList;
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_facility,
                parent, false);
        ViewHolder holder = new ViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // String.valueOf turns the record id into text once per bind; the click listener captures
        // this value together with position.
        final String id = String.valueOf(facilityList.get(position).getId());
        // The view with id tv_company_name shows the entertime value; each of these four fields
        // shows the tv_info string when its getter returns null.
        holder.mTv_company_name.setText(facilityList.get(position).getEntertime() == null
                ? mContext.getResources().getText(R.string.tv_info) : facilityList.get(position).getEntertime());
        holder.mTv_equip_name.setText(facilityList.get(position).getEquipnameValue() == null
                ? mContext.getResources().getText(R.string.tv_info) : facilityList.get(position).getEquipnameValue());
        holder.mTv_equip_type.setText(facilityList.get(position).getRentValue() == null
                ? mContext.getResources().getText(R.string.tv_info) : facilityList.get(position).getRentValue());
        holder.mTv_number.setText(facilityList.get(position).getEquipnum() == null
                ? mContext.getResources().getText(R.string.tv_info) : facilityList.get(position).getEquipnum());

        // Set on every bind so a recycled row reports its current record rather than the one it
        // showed before.
        holder.mLl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position, id);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Null-safe: a null list, whether from the constructor or from updateData, yields no rows.
        return facilityList == null ? 0 : facilityList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTv_company_name;
        TextView mTv_equip_name;
        TextView mTv_equip_type;
        TextView mTv_number;
        LinearLayout mLl_item;

        public ViewHolder(View itemView) {
            super(itemView);
            mTv_company_name = itemView.findViewById(R.id.tv_company_name);
            mTv_equip_name = itemView.findViewById(R.id.tv_equip_name);
            mTv_equip_type = itemView.findViewById(R.id.tv_equip_type);
            mTv_number = itemView.findViewById(R.id.tv_number);
            mLl_item = itemView.findViewById(R.id.ll_item);
        }
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one, and null turns taps off.
     */
    public void addOnAdapterItemClickListener(OnAdapterItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnAdapterItemClickListener {
        void onItemClick(int position, String id);
    }

}
