/*
 * Shows the user's account balance and links to the withdrawal and transaction-history screens.
 * Each time the screen resumes, it shows progress and asks AccountLogic for the balance under the
 * get_balance id. onResponse matches that id, unboxes the result and writes the formatted amount
 * into tvBalance, or closes the screen and toasts the server message. Buttons bound through
 * ButterKnife all route to onClick, which tells them apart by view id.
 */
package com.alvivik.safeness.ui.home.me.activity.account;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvivik.safeness.R;
import com.alvivik.safeness.base.BaseActivity;
import com.alvivik.safeness.net.framework.BaseResult;
import com.alvivik.safeness.util.AppUtil;
import com.alvivik.safeness.util.NumberUtil;

public class AccountActivity extends BaseActivity {

    private AccountLogic accountLogic;

    @BindView(R.id.tv_balance)
    TextView tvBalance;

    @Override
    public void init() {
        // 初始化逻辑类
        accountLogic = registLogic(new AccountLogic(this, this));
    }

    @Override
    protected void onResume() {
        // Runs on every resume, not only once, so the balance is requested again whenever the user
        // comes back to this screen.
        super.onResume();
        showProgress();
        accountLogic.getBalance(R.id.get_balance);
    }

    @Override
    public void onResponse(Message msg) {
        super.onResponse(msg);
        if (msg.what == R.id.get_balance) {
            BaseResult result = (BaseResult) msg.obj;
            if (result.getErrorCode() == 100000) {
                // The cast unboxes a Double; a result object of any other type throws
                // ClassCastException here.
                double balance = (double) result.getObj();
                // balance is already a double, so the division keeps the fraction. For example,
                // 1250.0 / 100 gives 12.5, which is then formatted into str_account.
                tvBalance.setText(getResources().getString(R.string.str_account, String.valueOf(NumberUtil.formatDecimal((balance) /
                        100))));
            } else {
                // Any error code other than 100000 leaves the screen; mContext is still used for
                // the toast after finish().
                finish();
                AppUtil.toast(mContext, result.getMessage());
            }
        }
    }

    @Override
    protected void initToolbar() {
        new TitleBuilder(mContext)
                .setIsGoneToolbar()
                .build();
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_account;
    }

    @OnClick({R.id.img_single_finish, R.id.tv_withdraw, R.id.tv_pay_detail})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_single_finish:
                finish();
                break;
            case R.id.tv_withdraw:
                Intent intent = new Intent(mContext, WithdrawActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_pay_detail:
                Intent detailIntent = new Intent(mContext, AccountDetailActivity.class);
                startActivity(detailIntent);
                break;
            default:
                break;
        }
    }
}
