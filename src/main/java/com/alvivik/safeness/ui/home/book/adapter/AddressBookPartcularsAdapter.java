/*
 * RecyclerView adapter for member rows. Each row shows the real name, mobile and role name, plus
 * an avatar loaded by Picasso. A null text field shows the tv_info string instead. The member list
 * is shared by reference with the caller: AddressBookParticularsActivity passes its filtered
 * search list and notifies this adapter after each change. A tap passes both the position and the
 * bound member to OnMemberClickListener.
 */
package com.alvivik.safeness.ui.home.book.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvivik.safeness.R;
import com.alvivik.safeness.ui.customview.circleview.CircleImageView;
import com.alvivik.safeness.ui.home.book.bean.AddressBookInfo;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AddressBookPartcularsAdapter extends RecyclerView.Adapter<AddressBookPartcularsAdapter.ViewHolder> {
    private Context mContext;
    private List<AddressBookInfo.UserEntityListBean> userEntityList;
    private OnMemberClickListener mOnMemberClickListener;

    public AddressBookPartcularsAdapter(Context context, List<AddressBookInfo.UserEntityListBean> userEntityList) {
        this.mContext = context;
        // Stored by reference, so the caller's in-place filtering changes what getItemCount and
        // onBindViewHolder see.
        this.userEntityList = userEntityList;
    }

    @Override
    public AddressBookPartcularsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_address_partculars_book, parent, false);
        AddressBookPartcularsAdapter.ViewHolder holder = new AddressBookPartcularsAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(AddressBookPartcularsAdapter.ViewHolder holder, final int position) {
        // The member is captured as final, so a click reports the bean bound to the row, not
        // whatever is at that index later.
        final AddressBookInfo.UserEntityListBean data = userEntityList.get(position);
        // A null real name, mobile or role name shows the tv_info text, so stale text from a
        // recycled row is never left behind.
        holder.mTv_name.setText(data.getRealname() == null ? mContext.getResources().getText(R.string.tv_info) : data.getRealname());
        holder.mTv_phone.setText(data.getMobile() == null ? mContext.getResources().getText(R.string.tv_info) : data.getMobile());
        holder.mTv_department.setText(data.getRoleName() == null ? mContext.getResources().getText(R.string.tv_info) : data.getRoleName());
        // The icon_header drawable is shown while the image loads and again if loading fails.
        Picasso.with(mContext)
                .load(data.getPic())
                .placeholder(R.drawable.icon_header)
                .error(R.drawable.icon_header)
                .into(holder.mHead);
        // Only rows bound after setOnMemberClickListener get a click handler, so the listener has
        // to be set before the first layout pass. The activity sets it right after setAdapter.
        if (mOnMemberClickListener != null) {
            holder.mRl_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnMemberClickListener.onMemberClick(position, data);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return userEntityList.size();
    }

    public void setOnMemberClickListener(OnMemberClickListener onMemberClickListener) {
        this.mOnMemberClickListener = onMemberClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTv_name;
        TextView mTv_department;
        TextView mTv_phone;
        RelativeLayout mRl_item;
        CircleImageView mHead;

        public ViewHolder(View v) {
            super(v);
            // The name field uses the tv_address_book id from item_address_partculars_book.
            mTv_name = (TextView) v.findViewById(R.id.tv_address_book);
            mTv_department = (TextView) v.findViewById(R.id.tv_department);
            mTv_phone = (TextView) v.findViewById(R.id.tv_phone);
            mRl_item = (RelativeLayout) v.findViewById(R.id.rl_item);
            mHead = (CircleImageView) v.findViewById(R.id.personal_head_pic);
        }
    }
    /**
     * Callback fired when a member row is tapped, with the row position and its data.
     */
    public interface OnMemberClickListener {
        void onMemberClick(int position, AddressBookInfo.UserEntityListBean userEntityListBean);
    }
}
