/*
 * Shows one transaction passed in by the list screen. init reads the TransactionBean from the
 * intent extra under TRANSACTION_BEAN and fills five text views. If the extra is missing, it
 * toasts an error and closes the screen instead.
 */
package com.alvivik.safeness.ui.home.me.activity.account;

import android.widget.TextView;

import butterknife.BindView;

import com.alvivik.safeness.R;
import com.alvivik.safeness.base.BaseActivity;
import com.alvivik.safeness.util.AppUtil;
import com.alvivik.safeness.util.NumberUtil;

public class AccountChangeDetailActivity extends BaseActivity {

    /**
     * Intent extra key shared with AccountDetailActivity, which puts the clicked row's bean under
     * it.
     */
    public static final String TRANSACTION_BEAN = "transaction_bean";

    public TransactionBean transactionBean = null;

    @BindView(R.id.tv_detail_serial_no)
    TextView tvDetailSerialNo;
    @BindView(R.id.tv_detail_type)
    TextView tvDetailType;
    @BindView(R.id.tv_detail_num)
    TextView tvDetailNum;
    @BindView(R.id.tv_detail_time)
    TextView tvDetailTime;
    @BindView(R.id.tv_detail_status)
    TextView tvDetailStatus;

    @Override
    public void init() {
        transactionBean = (TransactionBean) getIntent().getSerializableExtra(TRANSACTION_BEAN);
        if (transactionBean == null) {
            AppUtil.toast(mContext, "数据出错，请重试");
            finish();
        } else {
            tvDetailSerialNo.setText(transactionBean.getOrderNum());
            // TransactionListAdapter stores the type name on the bean while binding its row, so it
            // is present only when a type with a matching code was found.
            tvDetailType.setText(transactionBean.getTypeName());
            // The cast to double keeps the fraction before formatting: 1250 / 100 gives 12.5.
            tvDetailNum.setText(String.valueOf(NumberUtil.formatDecimal((double) transactionBean.getMoney() / 100)));
            tvDetailTime.setText(transactionBean.getCreateTime());
            // Status codes 0 to 3 each get a fixed label; any other value leaves the status view
            // with whatever the layout set.
            switch (transactionBean.getStatus()) {
                case 0:
                    tvDetailStatus.setText("红包已入账");
                    break;
                case 1:
                    tvDetailStatus.setText("提现成功");
                    break;
                case 2:
                    tvDetailStatus.setText("提现中");
                    break;
                case 3:
                    tvDetailStatus.setText("提现失败");
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void initToolbar() {
        new TitleBuilder(mContext)
                .setTitle("收支明细")
                .setShowFinishEnable()
                .build();
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_account_change;
    }
}
