/*
 * Shows one row per DepartTypeBean, each with the bean's role name and a CustomSpinnerLayout sized
 * to a third of the screen width. Spinner popup events from every row are forwarded to the single
 * OnPopupViewItemClickListener held by the adapter. Events are dropped while that listener is
 * null, so it must be set before rows are bound. Binding position 0 also calls onShowPopupView at
 * once, so the first row's popup request fires each time that row is bound.
 */
package com.alvivik.safeness.ui.home.add.activity.dailymanager.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvivik.safeness.R;
import com.alvivik.safeness.ui.customview.spinner.CustomSpinnerLayout;
import com.alvivik.safeness.ui.home.add.activity.dailymanager.bean.DepartTypeBean;
import com.alvivik.safeness.util.AppUtil;

import java.util.List;

public class DepartTypeAdapter extends RecyclerView.Adapter<DepartTypeAdapter.DepartTypeViewHolder> {

    private Context mContext;
    private List<DepartTypeBean> departTypeBeanList;
    private OnPopupViewItemClickListener onPopupViewItemClickListener;


    public DepartTypeAdapter(Context mContext, List<DepartTypeBean> departTypeBeanList) {
        this.mContext = mContext;
        this.departTypeBeanList = departTypeBeanList;
    }

    @Override
    public DepartTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_depart_type, parent, false);
        return new DepartTypeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final DepartTypeViewHolder holder, final int position) {
        // get throws IndexOutOfBoundsException if the list shrank without a notify call. A null
        // bean skips the block below, so a recycled holder keeps the previous row's text and
        // spinner listener.
        DepartTypeBean bean = departTypeBeanList.get(position);
        if (bean != null) {
            holder.tvDepartType.setText(bean.getRole_name());
            holder.customSpinnerLayout.setOnPopupViewItemClickListener(
                    new CustomSpinnerLayout.OnPopupViewItemClickListener() {
                        @Override
                        public void onShowPopupView(View v) {
                            if (onPopupViewItemClickListener != null) {
                                // Reports the row's spinner, not the view v that was clicked,
                                // together with the row position captured when the row was bound.
                                onPopupViewItemClickListener.onShowPopupView(holder.customSpinnerLayout, position);
                            }
                        }

                        @Override
                        public void onItemClick(View v, int position) {
                            if (onPopupViewItemClickListener != null) {
                                onPopupViewItemClickListener.onItemClick(v, position);
                            }
                        }
                    }
            );
        }
        // Sits outside the null check, so it runs even when the first bean is null, as long as a
        // listener is set.
        if (position == 0 && onPopupViewItemClickListener != null) {
            onPopupViewItemClickListener.onShowPopupView(holder.customSpinnerLayout, position);
        }
    }

    @Override
    public int getItemCount() {
        return departTypeBeanList.size();
    }

    public void setOnPopupViewItemClickListener(OnPopupViewItemClickListener onPopupViewItemClickListener) {
        this.onPopupViewItemClickListener = onPopupViewItemClickListener;
    }

    public interface OnPopupViewItemClickListener {
        void onShowPopupView(View view, int pos);

        void onItemClick(View view, int pos);
    }

    /**
     * Looks up each row's views once when the row is inflated and fixes the spinner width at that
     * point.
     */
    public class DepartTypeViewHolder extends RecyclerView.ViewHolder {
        public TextView tvDepartType;
        public CustomSpinnerLayout customSpinnerLayout;

        public DepartTypeViewHolder(View itemView) {
            super(itemView);
            tvDepartType = itemView.findViewById(R.id.tv_depart_type);
            customSpinnerLayout = itemView.findViewById(R.id.custom_spinner);
            // The cast requires the spinner's parent in item_depart_type to be a LinearLayout, or
            // it throws ClassCastException. The params are changed in place before the first
            // layout pass, so the new width applies without setLayoutParams.
            final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) customSpinnerLayout.getLayoutParams();
            // Integer division, so a 1080 px wide screen gives a 360 px spinner and a 1081 px
            // screen also gives 360.
            params.width = AppUtil.getScreenWidth(mContext) / 3;
        }
    }
}
