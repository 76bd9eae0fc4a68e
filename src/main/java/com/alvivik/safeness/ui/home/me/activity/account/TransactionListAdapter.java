/*
 * Renders transaction rows for the account detail list. It reads from the same bean list the
 * activity owns, so getItemCount follows that list. While binding, each row's numeric type is
 * looked up in the type list to get a display name. That name is both shown and stored on the bean
 * for the detail screen. Row taps are forwarded as positions to the listener set by the activity.
 */
package com.alvivik.safeness.ui.home.me.activity.account;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvivik.safeness.R;
import com.alvivik.safeness.ui.home.add.adapter.OnItemClickListener;
import com.alvivik.safeness.util.NumberUtil;

import java.util.List;

public class TransactionListAdapter extends RecyclerView.Adapter<TransactionListAdapter.IncomeViewHolder> {

    private Context mContext;
    private OnItemClickListener onItemClickListener;
    private List<TransactionBean> transactionBeanList;
    private List<TransactionTypeBean> transactionTypeBeanList;

    public TransactionListAdapter(Context context, List<TransactionBean> transactionBeanList, List<TransactionTypeBean> transactionTypeBeanList) {
        this.mContext = context;
        this.transactionBeanList = transactionBeanList;
        this.transactionTypeBeanList = transactionTypeBeanList;
    }

    @Override
    public IncomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_account_detail, null, false);
        return new IncomeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(IncomeViewHolder holder, final int position) {
        TransactionBean transactionBean = transactionBeanList.get(position);
        if (transactionBean != null) {
            // Cleared first because holders are reused; without this, a row whose type has no
            // match would keep the previous row's label.
            holder.tvAccountType.setText("");
            // Linear scan on each bind; the first type whose code equals the bean's type wins.
            for (TransactionTypeBean typeBean : transactionTypeBeanList) {
                if (typeBean.getCode() == transactionBean.getType()) {
                    transactionBean.setTypeName(typeBean.getMessage());
                    holder.tvAccountType.setText(typeBean.getMessage());
                    break;
                }
            }
            holder.tvTransactionTime.setText(transactionBean.getCreateTime());
            // Same scaling as the detail screen: 1250 / 100 gives 12.5 before formatDecimal.
            holder.tvAccountChange.setText(String.valueOf(NumberUtil.formatDecimal((double) transactionBean.getMoney() / 100)));
        }

        // A new listener is set on each bind and captures the position at bind time. It also fires
        // for a null bean, whose texts keep their earlier values.
        holder.layoutRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before setOnItemClickListener is called are ignored.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return transactionBeanList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class IncomeViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout layoutRoot;
        TextView tvAccountType, tvTransactionTime, tvAccountChange;

        public IncomeViewHolder(View view) {
            super(view);
            layoutRoot = view.findViewById(R.id.layout_root);
            tvAccountType = view.findViewById(R.id.tv_account_type);
            tvTransactionTime = view.findViewById(R.id.tv_transaction_time);
            tvAccountChange = view.findViewById(R.id.tv_account_change);
        }

    }
}
