/*
 * RecyclerView adapter that shows each AddressBookInfo as one row of its name and count, formatted
 * with the tv_org_name_and_count string. The adapter holds the caller's list by reference, so
 * changes to that list appear after a notify call. Tapping a row sends the row's position to the
 * OnItemClickListener, if one is set.
 */
package com.alvivik.safeness.ui.home.book.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvivik.safeness.R;
import com.alvivik.safeness.ui.home.add.adapter.OnItemClickListener;
import com.alvivik.safeness.ui.home.book.bean.AddressBookInfo;

import java.util.List;

public class AddressBookAdapter extends RecyclerView.Adapter<AddressBookAdapter.ViewHolder> {
    private Context mContext;
    private List<AddressBookInfo> addressBookInfoList;
    private OnItemClickListener onItemClickListener;

    public AddressBookAdapter(Context context, List<AddressBookInfo> addressBookInfoList) {
        this.mContext = context;
        // The list is stored by reference, not copied; it must stay non-null because getItemCount
        // reads its size.
        this.addressBookInfoList = addressBookInfoList;
    }

    @Override
    public AddressBookAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_address_book, parent, false);
        AddressBookAdapter.ViewHolder holder = new AddressBookAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(AddressBookAdapter.ViewHolder holder, final int position) {
        // Name and count fill the two arguments of tv_org_name_and_count, for example a name with
        // count 12 shown as that name followed by 12.
        holder.mTv_address_book.setText(mContext.getResources().getString(R.string.tv_org_name_and_count, addressBookInfoList.get(position).getName(), addressBookInfoList.get(position).getCount()));
        // A click handler is attached only if a listener is set when the row binds. Rows bound
        // before setOnItemClickListener get no handler until they are bound again.
        if (onItemClickListener != null) {
            holder.mRl_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the value from bind time. If items move without a rebind, the
                    // reported index can point to a different entry.
                    onItemClickListener.onItemClick(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return addressBookInfoList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTv_address_book;
        RelativeLayout mRl_item;
        LinearLayout mLl_item;

        public ViewHolder(View v) {
            super(v);
            mTv_address_book = (TextView) v.findViewById(R.id.tv_address_book);
            mRl_item = (RelativeLayout) v.findViewById(R.id.rl_item);
            mLl_item = (LinearLayout) v.findViewById(R.id.ll_item);
        }
    }
}
