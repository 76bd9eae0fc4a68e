/*
 * Lists PushPersonBean entries, each showing the real name and a check image that is visible only
 * when isCheck is true. A tap on a row reports that row's check image and position to the
 * OnItemClickListener, or does nothing while none is set. The adapter never changes the check
 * state itself. A changed isCheck value only shows after the row is bound again.
 */
package com.alvivik.safeness.ui.home.add.activity.dailymanager.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvivik.safeness.R;
import com.alvivik.safeness.ui.home.add.activity.dailymanager.bean.PushPersonBean;
import com.alvivik.safeness.ui.home.add.activity.dailymanager.listener.OnItemClickListener;

import java.util.List;

public class PushPersonAdapter extends RecyclerView.Adapter<PushPersonAdapter.PushPersonViewHolder> {

    private Context mContext;
    private List<PushPersonBean> pushPersonBeanList;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public PushPersonAdapter(Context mContext, List<PushPersonBean> pushPersonBeanList) {
        this.mContext = mContext;
        this.pushPersonBeanList = pushPersonBeanList;
    }


    @Override
    public PushPersonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the root's layout_width and layout_height from
        // item_push_person are not applied, so the row uses default layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_push_person, null);
        return new PushPersonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final PushPersonViewHolder holder, final int position) {
        PushPersonBean bean = pushPersonBeanList.get(position);
        if (bean != null) {
            holder.tvName.setText(bean.getRealname());
            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // Passes imgCheck rather than the tapped layout, so the listener can act
                        // on the check mark directly. The position is the one captured when the
                        // row was bound.
                        onItemClickListener.onItemClick(holder.imgCheck, position);
                    }
                }
            });
            // Set on every bind, so a recycled row never keeps a check mark left over from a
            // different person.
            holder.imgCheck.setVisibility(bean.isCheck() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return pushPersonBeanList.size();
    }

    /**
     * Caches the row's views once per inflated item.
     */
    protected class PushPersonViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout layout;
        ImageView imgHead;
        TextView tvName;
        ImageView imgCheck;

        public PushPersonViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.layout);
            imgHead = itemView.findViewById(R.id.img_head);
            tvName = itemView.findViewById(R.id.tv_name);
            imgCheck = itemView.findViewById(R.id.img_check);
        }
    }
}
