/*
 * Binds a list of title strings to item_person_particulars rows. When it is built with a
 * MedioWebInfo list, each tap also carries that entry's media URL and a text joined from its name
 * and remark. Only the titles set the row count, and the info list is looked up by the same index.
 */
package com.alvivik.safeness.ui.home.add.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvivik.safeness.R;
import com.alvivik.safeness.ui.home.add.bean.MedioWebInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows titles from mData. A tap passes the matching MedioWebInfo URL and combined text (null
 * when built with the titles alone).
 */
public class PersonParticularsAdapter extends RecyclerView.Adapter<PersonParticularsAdapter.ViewHolder> {

    private ArrayList<String> mData;
    public OnAdapterItemClickListener listener;
    /**
     * Null when the titles-only constructor was used; updateData never replaces it.
     */
    private List<MedioWebInfo> medioWebInfoList;

    public PersonParticularsAdapter(List<MedioWebInfo> medioWebInfoList, ArrayList<String> mData) {
        this.mData = mData;
        this.medioWebInfoList = medioWebInfoList;
    }

    public PersonParticularsAdapter(ArrayList<String> mData) {
        this.mData = mData;
    }

    /**
     * Swaps only the titles, so a supplied info list must still cover every new index.
     */
    public void updateData(ArrayList<String> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }


    @Override
    public PersonParticularsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_person_particulars, parent, false);
        return new PersonParticularsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PersonParticularsAdapter.ViewHolder holder, final int position) {
        // The row count comes from mData, so a given medioWebInfoList must be at least as long as
        // mData. The titles-only constructor gives none, and a tap then passes null url and content.
        final String url = medioWebInfoList == null ? null : medioWebInfoList.get(position).getMuurl();
        // Plain string concatenation, so a null name or remark becomes the text null: bdName A
        // with remark null gives Anull.
        final String content = medioWebInfoList == null ? null : medioWebInfoList.get(position).getBdName() + medioWebInfoList.get(position).getRemark();
        holder.mTv_title.setText(mData.get(position));
        holder.mRl_medio_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Receives the values captured at bind time, not values read again from the
                    // lists.
                    listener.onItemClick(position, url, content);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null title list shows no rows, whatever the info list holds.
        return mData == null ? 0 : mData.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTv_title;
        RelativeLayout mRl_medio_play;

        public ViewHolder(View view) {
            super(view);
            mTv_title = view.findViewById(R.id.tv_title);
            // Taps register on the rl_medio_play view, not on the title.
            mRl_medio_play = view.findViewById(R.id.rl_medio_play);
        }
    }

    public void addOnAdapterItemClickListener(OnAdapterItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnAdapterItemClickListener {
        void onItemClick(int position, String url, String content);
    }


}
