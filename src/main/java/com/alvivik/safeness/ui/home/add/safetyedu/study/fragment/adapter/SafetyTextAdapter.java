/*
 * Binds a list of study-document entries into RecyclerView rows. Each row shows the entry's
 * content as its name, a file-type icon and label chosen from the suffix of its file URL, and a
 * studied or not-studied label. updateData swaps the whole list and redraws it, and getItemCount
 * treats a null list as empty. A row tap reports its position to the single listener set through
 * addOnAdapterItemClickListener; with no listener set, taps do nothing.
 */
package com.alvivik.safeness.ui.home.add.safetyedu.study.fragment.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvivik.safeness.R;
import com.alvivik.safeness.ui.home.add.safetyedu.study.bean.EduStudyDataBean;
import com.alvivik.safeness.util.AppUtil;

import java.util.List;

public class SafetyTextAdapter extends RecyclerView.Adapter<SafetyTextAdapter.ViewHolder> {

    /**
     * Held by reference and may be null, in which case getItemCount reports zero rows and
     * onBindViewHolder is never reached.
     */
    private List<EduStudyDataBean> eduStudyDataBeanList;
    /**
     * Only one listener is held, and a later addOnAdapterItemClickListener call replaces the
     * earlier one.
     */
    public SafetyTextAdapter.OnAdapterItemClickListener listener;
    /**
     * Used to resolve the colour resources for the type and state labels.
     */
    private Context mContext;


    public SafetyTextAdapter(Context mContext, List<EduStudyDataBean> eduStudyDataBeanList){
        this.mContext = mContext;
        this.eduStudyDataBeanList = eduStudyDataBeanList;
    }
    /**
     * Replaces the list reference and redraws every row; passing null leaves the list showing no
     * rows.
     */
    public void updateData(List<EduStudyDataBean> eduStudyDataBeanList){
        this.eduStudyDataBeanList = eduStudyDataBeanList;
        notifyDataSetChanged();

    }

    @Override
    public SafetyTextAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView attaches the row itself, while the parent still
        // supplies its layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_safety_text, parent, false);
        return new SafetyTextAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SafetyTextAdapter.ViewHolder holder, final int position) {
        // RecyclerView only asks for positions below getItemCount, so the list is non-null here.
        EduStudyDataBean dataBean = eduStudyDataBeanList.get(position);
        // A null entry is skipped, so the holder's views are not bound for it.
        if(dataBean != null){
            holder.tvFileName.setText(dataBean.getContent());
            showFileType(holder.imgDocType, holder.tvFileType, dataBean.getFileUrl());
            setStateView(holder.tvStudyState,dataBean.isStudied());
            // The listener field is read at click time, so a listener added after binding still
            // gets taps; the position passed is the one this row was bound at.
            holder.layoutContainer.setOnClickListener(new View.OnClickListener() {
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
     * An empty URL, or one with no '.', leaves the icon and label as the recycled view had them.
     * Otherwise the suffix is taken from the last dot. For example, "a/b.docx" gives ".docx". The
     * match is case-sensitive, and any unlisted suffix leaves the views unchanged.
     */
    private void showFileType(ImageView iconTypeImage, TextView fileTypeText, String fileUrl){
        if(AppUtil.isEmpty(fileUrl) || !fileUrl.contains(".")){
            return;
        }
        //识别文件类型
        switch (fileUrl.substring(fileUrl.lastIndexOf("."))){
            case ".pdf":
                iconTypeImage.setImageResource(R.drawable.icon_pdf);
                fileTypeText.setBackgroundResource(R.drawable.edt_blue_corner);
                fileTypeText.setText("PDF文件");
                fileTypeText.setTextColor(mContext.getResources().getColor(R.color.text_color_008CE8));
                break;
            case ".doc":
            case ".docx":
                iconTypeImage.setImageResource(R.drawable.icon_word);
                fileTypeText.setBackgroundResource(R.drawable.ic_red_corner_bg_shape);
                fileTypeText.setText("WORD文件");
                fileTypeText.setTextColor(mContext.getResources().getColor(R.color.text_color_D0021B));
                break;
        }
    }
    /**
     * Both branches set colour and text, so a recycled row's earlier state is always overwritten.
     */
    private void setStateView(TextView tvStudyState, boolean isStudied){
        if(isStudied){
            tvStudyState.setTextColor(mContext.getResources().getColor(R.color.text_color_D0021B));
            tvStudyState.setText("已学习");
        }else {
            tvStudyState.setTextColor(mContext.getResources().getColor(R.color.text_color_417505));
            tvStudyState.setText("未学习");
        }

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of a NullPointerException.
        return eduStudyDataBeanList == null ? 0 : eduStudyDataBeanList.size();
    }

    /**
     * Looks up the row's views once per holder, so binding does not search the view hierarchy each
     * time a row is reused.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        RelativeLayout layoutContainer;
        ImageView imgDocType;
        TextView tvFileName;
        TextView tvFileType;
        TextView tvStudyState;
        public ViewHolder(View itemView) {
            super(itemView);
            layoutContainer = itemView.findViewById(R.id.layout_container);
            imgDocType = itemView.findViewById(R.id.img_doc_type);
            tvFileName = itemView.findViewById(R.id.tv_file_name);
            tvFileType = itemView.findViewById(R.id.tv_file_type);
            tvStudyState = itemView.findViewById(R.id.tv_state);

        }
    }

    /**
     * Sets rather than appends: any previous listener is replaced, and passing null turns taps
     * off.
     */
    public void addOnAdapterItemClickListener(SafetyTextAdapter.OnAdapterItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the adapter position of the tapped row, which the host maps back to its own list.
     */
    public interface OnAdapterItemClickListener {
        void onItemClick(int position);
    }
}
