/*
 * Shows an image grid with an add button in the first cell, followed by one cell per TImage in
 * data, each loaded from its compressed path. Position 0 is ITEM_TYPE_ADD, and every later
 * position p maps to data.get(p - 1). Add, open and delete taps are all reported through one
 * OnAdapterItemClickListener.
 */
package com.alvivik.safeness.ui.home.utils.takephoto;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jph.takephoto.model.TImage;
import com.alvivik.safeness.R;

import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * The caller's list is kept by reference and never changed here, so callers add or remove
     * images in it themselves and then notify the adapter.
     */
    private List<TImage> data;

    public static final int ITEM_TYPE_ADD = 2;//添加图片
    public static final int ITEM_TYPE_IMAGE = 1;//图片item

    private OnAdapterItemClickListener onAdapterItemClickListener;

    public ImageAdapter(Context context, List<TImage> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getItemCount() {
        // One extra slot holds the add cell: 3 images give 4 items, and a null list still gives 1,
        // so the add cell always shows.
        return data != null ? (data.size() + 1) : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than ITEM_TYPE_IMAGE gets the add cell.
        if (viewType == ITEM_TYPE_IMAGE) {//图片
            return new ImageViewHolder(LayoutInflater.from(context).inflate(R.layout.item_image, parent, false));
        }
        return new AddViewHolder(LayoutInflater.from(context).inflate(R.layout.item_add, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AddViewHolder) {
            AddViewHolder addViewHolder = (AddViewHolder) holder;
            addViewHolder.mAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so it can be set after the cells are
                    // bound.
                    if (onAdapterItemClickListener != null) {
                        onAdapterItemClickListener.onClickAdd();
                    }
                }
            });
        }

        if (holder instanceof ImageViewHolder) {
            ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
            // This shifts past the add cell, so position 3 reads data.get(2).
            final TImage tImage = data.get(position - 1);
            // A null entry gets no image load and no listeners, so the cell's views stay as they
            // were.
            if (tImage != null) {
                Glide.with(context).load(tImage.getCompressPath()).into(imageViewHolder.mImage);
                imageViewHolder.mImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onAdapterItemClickListener != null) {
                            // tImage is fixed at bind time, so the callback receives the entry
                            // shown in this cell rather than one looked up by position.
                            onAdapterItemClickListener.onClickImage(tImage);
                        }
                    }
                });
                imageViewHolder.mDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onAdapterItemClickListener != null) {
                            onAdapterItemClickListener.onDeleteImage(tImage);
                        }
                    }
                });
            }
        }
    }


    public void setOnAdapterItemClickLister(OnAdapterItemClickListener listener) {
        this.onAdapterItemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the add cell, so it stays first as images are added.
        return (position == 0) ? ITEM_TYPE_ADD : ITEM_TYPE_IMAGE;
    }


    public class AddViewHolder extends RecyclerView.ViewHolder {
        private final ImageView mAdd;

        public AddViewHolder(View itemView) {
            super(itemView);
            mAdd = (ImageView) itemView.findViewById(R.id.add);
        }
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        private final ImageView mImage;
        private final ImageView mDelete;

        public ImageViewHolder(View itemView) {
            super(itemView);
            mImage = (ImageView) itemView.findViewById(R.id.image);
            mDelete = (ImageView) itemView.findViewById(R.id.iv_delete);
        }
    }

    /**
     * onDeleteImage only reports the tapped entry; the adapter removes nothing itself.
     */
    public interface OnAdapterItemClickListener {
        void onClickAdd();

        void onClickImage(TImage image);

        void onDeleteImage(TImage image);
    }
}
