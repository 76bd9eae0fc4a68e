/*
 * Lists a person's files by file name and, on a tap, hands the listener the row position together
 * with that file's URL. Name and URL are read at bind time and captured by the tap handler, so a
 * list changed without a rebind still reports the old values.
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
import com.alvivik.safeness.ui.home.add.bean.PersonListInfo;

import java.util.List;

public class PersonPDFAdapter extends RecyclerView.Adapter<PersonPDFAdapter.ViewHolder> {

    /**
     * Kept by reference; a null list shows no rows, but each entry must be non-null.
     */
    private List<PersonListInfo.FileListBean> fileList;
    private Context mContect;

    /**
     * Public and also set through addOnAdapterItemClickListener; it is read at tap time.
     */
    public OnAdapterItemClickListener listener;

    public PersonPDFAdapter(List<PersonListInfo.FileListBean> fileList, Context mContect) {
        this.fileList = fileList;
        this.mContect = mContect;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_person_pdf, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final String url = fileList.get(position).getUrl();
        final String name = fileList.get(position).getFilename();
        // A null file name falls back to the tv_info string; an empty name is shown as it is.
        holder.mTv_pdf.setText(name == null ? mContect.getResources().getText(R.string.tv_info) : name);
        holder.mLl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The URL is passed without a check and is null if the entry has none.
                    listener.onItemClick(position, url);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return fileList == null ? 0 : fileList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTv_pdf;
        RelativeLayout mLl_item;

        public ViewHolder(View view) {
            super(view);
            mTv_pdf = view.findViewById(R.id.tv_pdf);
            mLl_item = view.findViewById(R.id.ll_item);
        }
    }

    public void addOnAdapterItemClickListener(OnAdapterItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnAdapterItemClickListener {
        void onItemClick(int position, String url);
    }
}
