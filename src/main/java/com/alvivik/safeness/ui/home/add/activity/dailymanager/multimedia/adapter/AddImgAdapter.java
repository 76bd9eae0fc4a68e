/*
 * Shows a grid of picked pictures that the user can add to, open or remove, with at most four
 * cells on screen. The type of each cell comes from the list entry's isShowPic flag: a picture
 * entry gets a Picasso-loaded image with a delete button, and any other entry becomes the add
 * cell. Every tap only calls the listener with the tapped list index, so the owner changes the
 * list and then refreshes the adapter. The data list is the caller's own object and is never
 * copied, so edits made outside show up on the next refresh.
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
 * 可添加、删除的图片网格：isShowPic 的条目显示图片和删除按钮，最后一个非图片条目是“添加”格子；
 * 已有 4 张图片时不再显示“添加”格子。位置即列表下标。
 */
public class AddImgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Shown-cell cap. With four pictures plus a trailing add entry (five entries), only indices 0
     * to 3 are shown, so the add cell drops out.
     */
    private static final int MAX_PIC = 4;
    private static final int ITEM_TYPE_IMAGE = 1;
    private static final int ITEM_TYPE_ADD = 2;

    private Context context;
    private List<ImageBean> data;
    private OnClickItemListener onClickItemListener;

    public AddImgAdapter(Context context, List<ImageBean> data) {
        this.context = context;
        this.data = data;
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    @Override
    public int getItemCount() {
        // A null list shows nothing. Three pictures plus an add entry gives min(4, 4) = 4 cells,
        // with the add cell at index 3.
        return data == null ? 0 : Math.min(data.size(), MAX_PIC);
    }

    @Override
    public int getItemViewType(int position) {
        // The type is read from the entry itself, not from its index, so the add entry has to sit
        // last in the list to appear after the pictures.
        return data.get(position).isShowPic() ? ITEM_TYPE_IMAGE : ITEM_TYPE_ADD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_IMAGE) {
            return new ImageViewHolder(LayoutInflater.from(context).inflate(R.layout.item_image, parent, false));
        }
        return new AddViewHolder(LayoutInflater.from(context).inflate(R.layout.item_add, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The index is fixed when the cell is bound. After an entry is removed the adapter must be
        // refreshed, or later taps report the old indices.
        final int pos = position;
        if (holder instanceof AddViewHolder) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickItemListener != null) {
                        onClickItemListener.onClickAddPicture();
                    }
                }
            });
            // Add cells have no image to load, so binding stops after the click handler is set.
            return;
        }
        ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
        // The same placeholder covers both loading and failure, so a bad address shows the
        // placeholder rather than an empty cell.
        Picasso.with(context).load(data.get(position).getImgUrl())
                .placeholder(R.drawable.ic_place_holder)
                .error(R.drawable.ic_place_holder)
                .into(imageViewHolder.image);
        imageViewHolder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickItemListener != null) {
                    onClickItemListener.onClickPicture(pos);
                }
            }
        });
        imageViewHolder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickItemListener != null) {
                    onClickItemListener.onDeletePicture(pos);
                }
            }
        });
    }

    /**
     * Carries no views of its own; the whole add cell is the click target.
     */
    static class AddViewHolder extends RecyclerView.ViewHolder {
        AddViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class ImageViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final ImageView delete;

        ImageViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            delete = itemView.findViewById(R.id.iv_delete);
        }
    }

    /**
     * Every method receives an index into the adapter's data list, except onClickAddPicture, which
     * takes none.
     */
    public interface OnClickItemListener {
        void onClickPicture(int position);

        void onClickAddPicture();

        void onDeletePicture(int position);
    }
}
