/*
 * RecyclerView adapter listing day-management records from a OneDayManageInfo list. Each bind maps
 * the record's status code to an icon and label. It fills five text fields, using a placeholder
 * string resource when a value is null. It then wires the row so a tap reports its position,
 * status and id to the one listener set through addOnAdapterItemClickListener. The list is held by
 * reference and never copied here.
 */
package com.alvivik.safeness.ui.home.add.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvivik.safeness.R;
import com.alvivik.safeness.ui.home.add.bean.OneDayManageInfo;

import java.util.List;

public class DayManageAdapter extends RecyclerView.Adapter<DayManageAdapter.ViewHolder> {
    private Context mContect;
    /**
     * May be null; getItemCount then reports 0.
     */
    private List<OneDayManageInfo.ListBean> OneDayManageList;
    public OnAdapterItemClickListener listener;

    public DayManageAdapter(Context mContect, List<OneDayManageInfo.ListBean> OneDayManageList) {
        this.mContect = mContect;
        this.OneDayManageList = OneDayManageList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_day_manage, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // status and id are read once at bind time and captured by the click listener below, so a
        // tap reports the values the row had when it was last bound.
        int status = OneDayManageList.get(position).getStatus();
        int id = OneDayManageList.get(position).getId();
        CharSequence num = OneDayManageList.get(position).getNum();
        CharSequence createName = OneDayManageList.get(position).getCreateName();
        CharSequence inspectclassName = OneDayManageList.get(position).getInspectclassName();
        CharSequence reviselimit = OneDayManageList.get(position).getReviselimit();
        CharSequence handlerName = OneDayManageList.get(position).getHandlerName();
        // Codes 0 and 2 share the dsh drawable and differ only in label; codes outside 0 to 4 set
        // neither image nor label in this method.
        switch (OneDayManageList.get(position).getStatus()) {
            case 0:// 0-暂存
                holder.mIv_result.setImageResource(R.drawable.dsh);
                holder.mTv_result.setText("暂存");
                break;
            case 1:// 1-待整改
                holder.mIv_result.setImageResource(R.drawable.icon_zg);
                holder.mTv_result.setText("待整改");

                break;
            case 2:// 2-待审核
                holder.mIv_result.setImageResource(R.drawable.dsh);
                holder.mTv_result.setText("待审核");
                break;
            case 3:// 3-已驳回
                holder.mIv_result.setImageResource(R.drawable.icon_ybh);
                holder.mTv_result.setText("已驳回");

                break;
            case 4:// 4-已通过
                holder.mIv_result.setImageResource(R.drawable.ytg);
                holder.mTv_result.setText("已通过");

                break;
            default:

                break;
        }
        // Null values fall back to the tv_info string resource; an empty string is shown as is,
        // since only null is tested.
        holder.mTv_xcbh.setText(num == null ? mContect.getResources().getText(R.string.tv_info) : num);
        holder.mTv_xclb.setText(inspectclassName == null ? mContect.getResources().getText(R.string.tv_info) : inspectclassName);
        holder.mTv_xcry.setText(createName == null ? mContect.getResources().getText(R.string.tv_info) : createName);
        holder.mTv_time.setText(reviselimit == null ? mContect.getResources().getText(R.string.tv_info) : reviselimit);
        holder.mTv_clry.setText(handlerName == null ? mContect.getResources().getText(R.string.tv_info) : handlerName);

        // A new listener is attached on every bind, replacing the one from the row's previous use.
        holder.mRl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position, status, id);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return OneDayManageList == null ? 0 : OneDayManageList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTv_xcbh;
        TextView mTv_xcry;
        TextView mTv_xclb;
        TextView mTv_time;
        TextView mTv_clry;
        TextView mTv_result;
        RelativeLayout mRl_item;
        ImageView mIv_result;

        public ViewHolder(View itemView) {
            super(itemView);
            mTv_xcbh = itemView.findViewById(R.id.tv_xcbh);
            mTv_xcry = itemView.findViewById(R.id.tv_xcry);
            mTv_xclb = itemView.findViewById(R.id.tv_xclb);
            mTv_time = itemView.findViewById(R.id.tv_time);
            mTv_clry = itemView.findViewById(R.id.tv_clry);
            mTv_result = itemView.findViewById(R.id.tv_result);
            mRl_item = itemView.findViewById(R.id.rl_item);
            mIv_result = itemView.findViewById(R.id.iv_result);
        }
    }

    /**
     * Stores a single listener, replacing any earlier one; the field is also public, so it can be
     * assigned directly.
     */
    public void addOnAdapterItemClickListener(OnAdapterItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnAdapterItemClickListener {
        /**
         * position is the adapter position at bind time; status and id are the values read from
         * that record during the bind.
         */
        void onItemClick(int position, int status, int id);
    }

}
