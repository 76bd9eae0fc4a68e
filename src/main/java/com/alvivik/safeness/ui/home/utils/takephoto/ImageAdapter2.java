/*
 * Shows a grid with a description cell at position 0, an add button at position 1, and then one
 * cell per TImage in data, each loaded from its compressed path. A position p from 2 onward maps
 * to data.get(p - 2). Add, open and delete taps go to one OnAdapterItemClickListener; the
 * description cell is created but gets no data or listeners when bound.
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
import com.alvivik.safeness.ui.home.utils.AlignTextView;

import java.util.List;

public class ImageAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * The list is kept by reference and never changed here, so callers edit it and then notify the
     * adapter.
     */
    private List<TImage> data;

    public static final int ITEM_TYPE_ADD = 2;//添加图片
    public static final int ITEM_TYPE_IMAGE = 1;//图片item
    public static final int ITEM_TYPE_DES = 3;//项目简述

    private OnAdapterItemClickListener onAdapterItemClickListener;

    public ImageAdapter2(Context context, List<TImage> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getItemCount() {
        // Two fixed slots come before the images: 3 images give 5 items, and a null list gives 2,
        // just the description and add cells.
        return data != null ? (data.size() + 2) : 2;//多一个简述1和添加2
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Holders are chosen by view type, and anything that is neither an image nor the
        // description becomes the add cell.
        if (viewType == ITEM_TYPE_IMAGE) {//图片
            return new ImageViewHolder(LayoutInflater.from(context).inflate(R.layout.item_image, null, false));
        }
        if (viewType == ITEM_TYPE_DES) {//简述
            return new TextViewHolder(LayoutInflater.from(context).inflate(R.layout.item_des, null, false));
        }
        return new AddViewHolder(LayoutInflater.from(context).inflate(R.layout.item_add, null, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The description holder matches neither branch below, so binding leaves its text as the
        // layout set it.
        if (holder instanceof AddViewHolder) {
            AddViewHolder addViewHolder = (AddViewHolder) holder;
            addViewHolder.mAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onAdapterItemClickListener != null) {
                        onAdapterItemClickListener.onClickAdd();
                    }
                }
            });
        }

        if (holder instanceof ImageViewHolder) {
            ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
            // This skips the description and add cells, so position 2 reads data.get(0) and
            // position 4 reads data.get(2).
            final TImage tImage = data.get(position - 2);
            // A null entry gets no image load and no listeners.
            if (tImage != null) {
                Glide.with(context).load(tImage.getCompressPath()).into(imageViewHolder.mImage);
                imageViewHolder.mImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onAdapterItemClickListener != null) {
                            // The listener is read at click time and tImage is fixed at bind time,
                            // so callbacks can be registered late and still receive this cell's
                            // entry.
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
        // The order is fixed as description, add, then images; changing it means changing the
        // offsets in getItemCount and onBindViewHolder too.
        if (position == 0) {
            return ITEM_TYPE_DES;
        } else if (position == 1) {//项目简述下标为0
            return ITEM_TYPE_ADD;
        } else {
            return ITEM_TYPE_IMAGE;
        }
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
     * 输入项目简述
     */
    public class TextViewHolder extends RecyclerView.ViewHolder {
        /**
         * Found by R.id.tv, but this adapter never writes to it.
         */
        AlignTextView mTv;

        public TextViewHolder(View view) {
            super(view);
            mTv = (AlignTextView) view.findViewById(R.id.tv);
        }
    }

    /**
     * It has the same three callbacks as ImageAdapter's listener but is a separate type, so a
     * listener for one adapter cannot be passed to the other.
     */
    public interface OnAdapterItemClickListener {
        void onClickAdd();

        void onClickImage(TImage image);

        void onDeleteImage(TImage image);


    }
}
