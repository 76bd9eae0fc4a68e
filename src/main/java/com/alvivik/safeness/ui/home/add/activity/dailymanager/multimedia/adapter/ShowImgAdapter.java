/*
 * Shows a fixed list of pictures and reports which one was tapped; nothing can be added or
 * removed. It reuses the picture layout of the editable grid with the delete button hidden, and
 * Picasso loads each address into its cell. Unlike the editable grid it has no cap on the number
 * of cells.
 */
package com.alvivik.safeness.ui.home.add.activity.dailymanager.multimedia.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alvivik.safeness.R;
import com.alvivik.safeness.ui.home.add.activity.dailymanager.multimedia.bean.ImageBean;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 只读的图片网格（服务器地址），点击图片回调其位置。
 */
public class ShowImgAdapter extends RecyclerView.Adapter<ShowImgAdapter.ViewHolder> {

    private Context context;
    private List<ImageBean> data;
    private OnClickItemListener onClickItemListener;

    public ShowImgAdapter(Context context, List<ImageBean> data) {
        this.context = context;
        this.data = data;
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    @Override
    public int getItemCount() {
        // Every entry is shown, with no limit of four, and a null list shows nothing.
        return data == null ? 0 : data.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The index is fixed at bind time, so the list must be refreshed after it changes for the
        // reported index to stay correct.
        final int pos = position;
        Picasso.with(context).load(data.get(position).getImgUrl())
                .placeholder(R.drawable.ic_place_holder)
                .error(R.drawable.ic_place_holder)
                .into(holder.image);
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickItemListener != null) {
                    onClickItemListener.onClickPicture(pos);
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            // item_image carries a delete button for the editable grid, and this read-only grid
            // hides it once per view holder.
            itemView.findViewById(R.id.iv_delete).setVisibility(View.GONE);
        }
    }

    public interface OnClickItemListener {
        void onClickPicture(int position);
    }
}
