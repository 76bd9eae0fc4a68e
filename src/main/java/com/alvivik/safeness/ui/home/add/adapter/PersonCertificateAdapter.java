/*
 * Lists a person's certificate entries as rows showing each entry's type name, and reports taps
 * through the shared OnItemClickListener. The list may be null, which gives no rows. The listener
 * may be set at any time because it is checked only when a row is tapped.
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
import com.alvivik.safeness.util.AppUtil;

import java.util.List;

public class PersonCertificateAdapter extends RecyclerView.Adapter<PersonCertificateAdapter.PersonCertificateViewHolder> {

    private Context mContext;
    private List<PersonListInfo.UtcListBean> utcListBeanList;
    private OnItemClickListener onItemClickListener;

    public PersonCertificateAdapter(Context mContext, List<PersonListInfo.UtcListBean> utcListBeanList) {
        this.mContext = mContext;
        this.utcListBeanList = utcListBeanList;
    }

    @Override
    public PersonCertificateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_person_pdf, parent, false);
        return new PersonCertificateViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PersonCertificateViewHolder holder, final int position) {
        PersonListInfo.UtcListBean utcListBean = utcListBeanList.get(position);
        // A null entry skips both the text and the tap binding.
        if (utcListBean != null) {
            // Shows the type name, or the fixed placeholder text when AppUtil.isEmpty reports the
            // name empty.
            holder.mTv_pdf.setText(AppUtil.isEmpty(utcListBean.getTypeName())?"未知证书":utcListBean.getTypeName());
            holder.mLl_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // Passes only the position captured at bind time, not the entry itself.
                        onItemClickListener.onItemClick(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return utcListBeanList == null ? 0 : utcListBeanList.size();
    }


    /**
     * Reuses item_person_pdf, the same row layout as PersonPDFAdapter, with tv_pdf for the text
     * and ll_item as the tap target.
     */
    public static class PersonCertificateViewHolder extends RecyclerView.ViewHolder {
        TextView mTv_pdf;
        RelativeLayout mLl_item;

        public PersonCertificateViewHolder(View view) {
            super(view);
            mTv_pdf = view.findViewById(R.id.tv_pdf);
            mLl_item = view.findViewById(R.id.ll_item);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
