/*
 * Builds one row per PersonListInfo from its action list, role list and user info, loads the
 * avatar with Picasso, and reports taps with the position and user id. updateData swaps the whole
 * list and redraws every row. Any missing text falls back to the tv_info string.
 */
package com.alvivik.safeness.ui.home.add.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvivik.safeness.R;
import com.alvivik.safeness.ui.customview.circleview.CircleImageView;
import com.alvivik.safeness.ui.home.add.bean.PersonListInfo;
import com.squareup.picasso.Picasso;

import java.util.List;

public class PersonManageAdapter extends RecyclerView.Adapter<PersonManageAdapter.ViewHolder> {

    private List<PersonListInfo> personList;
    private Context mContect;
    /**
     * Adapter-wide fields, yet used only inside a single bind.
     */
    private String actiontime, roleName;

    /**
     * Public and also set through addOnAdapterItemClickListener; it is checked when a row is
     * tapped, so it may be set after binding.
     */
    public OnAdapterItemClickListener listener;

    public PersonManageAdapter(List<PersonListInfo> personList, Context mContect) {
        this.personList = personList;
        this.mContect = mContect;

    }

    /**
     * Keeps the given list by reference; a null list shows no rows.
     */
    public void updateData(List<PersonListInfo> personList) {
        this.personList = personList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_person_manage, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // getUporList, getRoleList and getSysUserInfo are read without null checks, so each person
        // must supply them.
        final int userId = personList.get(position).getUserId();
        // values from the previously bound row must not carry over
        actiontime = null;
        roleName = null;
        // Keeps the time of the last entry whose action type is 0, not the first. With types 1, 0,
        // 0 the third entry's time wins, and with no type 0 the row shows the tv_info text.
        for (int i = 0; i < personList.get(position).getUporList().size(); i++) {
            if (personList.get(position).getUporList().get(i).getActiontype() == 0)
                actiontime = personList.get(position).getUporList().get(i).getActiontime();
        }

        // Only the last role survives the loop, so a person with roles A then B shows B.
        for (int i = 0; i < personList.get(position).getRoleList().size(); i++) {
            roleName = personList.get(position).getRoleList().get(i).getRoleName();
        }

        final String realName = personList.get(position).getSysUserInfo().getRealname();
        final Double score = personList.get(position).getSysUserInfo().getScore();

        holder.mTv_title.setText(actiontime == null ? mContect.getResources().getText(R.string.tv_info) : actiontime);
        holder.mTv_user_name.setText(realName == null ? mContect.getResources().getText(R.string.tv_info) : realName);
        holder.mTv_work_type.setText(roleName == null ? mContect.getResources().getText(R.string.tv_info) : roleName);
        // Math.round on the Double yields a long, so 87.5 shows as 88 and 87.4 as 87; a missing
        // score shows 100.
        holder.mTv_score.setText(score == null ? "100" : Math.round(score) + "");
        // The header icon shows while the picture loads and when it fails to load.
        Picasso.with(mContect)
                .load(personList.get(position).getSysUserInfo().getPic())
                .placeholder(R.drawable.icon_header)
                .error(R.drawable.icon_header)
                .into(holder.mHead);
        holder.mLl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position, userId);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return personList == null ? 0 : personList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTv_title;
        TextView mTv_user_name;
        TextView mTv_work_type;
        TextView mTv_score;
        CircleImageView mHead;
        RelativeLayout mLl_item;

        public ViewHolder(View view) {
            super(view);
            mTv_title = view.findViewById(R.id.tv_title);
            mTv_user_name = view.findViewById(R.id.tv_user_name);
            mTv_work_type = view.findViewById(R.id.tv_work_type);
            mTv_score = view.findViewById(R.id.tv_score);
            mHead = view.findViewById(R.id.head);
            mLl_item = view.findViewById(R.id.ll_item);
        }
    }

    public void addOnAdapterItemClickListener(OnAdapterItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnAdapterItemClickListener {
        void onItemClick(int position, int userId);
    }
}
