/*
 * Binds a list of study-video entries into RecyclerView rows, each showing the entry's content as
 * a title, a playback length in minutes and a three-way study state. For entries not yet studied,
 * the state comes from the playback progress that the cn.jzvd player utilities have saved for the
 * entry's file URL. That lets a partly watched video read differently from an untouched one.
 * updateData swaps the whole list, and a row tap reports its position to the one registered
 * listener.
 */
package com.alvivik.safeness.ui.home.add.safetyedu.study.fragment.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jzvd.JZUtils;

import com.alvivik.safeness.R;
import com.alvivik.safeness.ui.home.add.safetyedu.study.bean.EduStudyDataBean;
import com.alvivik.safeness.util.AppUtil;

import java.util.List;

public class SafetyVideoAdapter extends RecyclerView.Adapter<SafetyVideoAdapter.ViewHolder> {

    /**
     * May be null; getItemCount then reports zero rows.
     */
    private List<EduStudyDataBean> eduStudyDataBeanList;
    public SafetyVideoAdapter.OnAdapterItemClickListener listener;
    private Context mContext;


    public SafetyVideoAdapter(Context mContext, List<EduStudyDataBean> eduStudyDataBeanList){
        this.mContext = mContext;
        this.eduStudyDataBeanList = eduStudyDataBeanList;
    }
    public void updateData(List<EduStudyDataBean> eduStudyDataBeanList){
        this.eduStudyDataBeanList = eduStudyDataBeanList;
        notifyDataSetChanged();

    }

    @Override
    public SafetyVideoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_safety_medio, parent, false);
        return new SafetyVideoAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SafetyVideoAdapter.ViewHolder holder, final int position) {
        // Position is always below getItemCount, so the list is non-null here.
        EduStudyDataBean dataBean = eduStudyDataBeanList.get(position);
        if(dataBean != null){
            holder.tvVideoName.setText(dataBean.getContent());
            //播放时长(秒)四舍五入为分钟
            holder.tvVideoTime.setText(mContext.getString(R.string.tv_show_video_minute,((dataBean.getVideoTime()+30)/60)));
            setStateView(holder.tvStudyState,dataBean.isStudied(), dataBean.getFileUrl());
            // The listener is read when the tap happens, so it need not be set before binding.
            holder.layoutVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null){
                        listener.onItemClick(position);
                    }
                }
            });
        }
    }
    /**
     * A studied entry ignores saved progress. Otherwise a progress of zero, or an empty URL, gives
     * the not-studied text and colour, and any non-zero progress gives the in-progress ones.
     */
    private void setStateView(TextView tvStudyState, boolean isStudied, String videoUrl){
        if(isStudied){
            tvStudyState.setTextColor(mContext.getResources().getColor(R.color.text_color_D0021B));
            tvStudyState.setText("已学习");
        }else {
            // Stays zero when the URL is empty, so no progress lookup is made without a key.
            long currentProgress = 0;
            if(!AppUtil.isEmpty(videoUrl)){
                //获取播放进度
                currentProgress = JZUtils.getSavedProgress(mContext, videoUrl);

            }

            tvStudyState.setTextColor(mContext.getResources().getColor(currentProgress == 0?R.color.text_color_417505:R.color.text_color_f76b1c));
            tvStudyState.setText(currentProgress == 0?"未学习":"学习中");
        }

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return eduStudyDataBeanList == null ? 0 : eduStudyDataBeanList.size();
    }

    /**
     * Caches the row's views once per holder so rebinding a recycled row does no lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        RelativeLayout layoutVideo;
        TextView tvVideoName;
        TextView tvVideoTime;
        TextView tvStudyState;
        public ViewHolder(View itemView) {
            super(itemView);
            layoutVideo = itemView.findViewById(R.id.rl_video);
            tvVideoName = itemView.findViewById(R.id.tv_video);
            tvVideoTime = itemView.findViewById(R.id.tv_video_time);
            tvStudyState = itemView.findViewById(R.id.tv_state);

        }
    }

    /**
     * Replaces any earlier listener; null turns taps off.
     */
    public void addOnAdapterItemClickListener(SafetyVideoAdapter.OnAdapterItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnAdapterItemClickListener {
        void onItemClick(int position);
    }
}
