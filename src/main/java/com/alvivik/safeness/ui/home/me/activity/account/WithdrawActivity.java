/*
 * Runs the withdrawal screen: each resume fetches the balance and the WeChat binding, and the
 * replies arrive in onResponse keyed by request id. Those replies fill availableBalance and
 * weChatBean. The amount field's watcher reads both to trim the input to two decimals, cap it at
 * the balance, and enable the button only for a bound account and an amount of at least 1.00. A
 * button click converts the amount to whole cents and sends it through AccountLogic, and a
 * successful reply closes the screen. The bind row opens WeChat when no account is bound, and the
 * all-amount link fills in the whole balance.
 */
package com.alvivik.safeness.ui.home.me.activity.account;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvivik.safeness.R;
import com.alvivik.safeness.base.BaseActivity;
import com.alvivik.safeness.net.framework.BaseResult;
import com.alvivik.safeness.util.AppUtil;
import com.alvivik.safeness.util.DimenUtil;
import com.alvivik.safeness.util.NumberUtil;
import com.alvivik.safeness.util.StringUtil;
import com.squareup.picasso.Picasso;

public class WithdrawActivity extends BaseActivity {

    @BindView(R.id.layout_bind_wechat)
    RelativeLayout layoutBindWeChat;
    @BindView(R.id.tv_wechat_info)
    TextView tvWeChatInfo;
    @BindView(R.id.img_wechat_head)
    ImageView imgWeChatHead;
    @BindView(R.id.tv_available_balance)
    TextView tvAvailableBalance;
    @BindView(R.id.et_withdraw_num)
    EditText etWithdrawNum;
    @BindView(R.id.btn_withdraw)
    Button btnWithdraw;

    private AccountLogic accountLogic;

    /**
     * Balance in currency units, after the server value is divided by 100. Until the balance reply
     * arrives it stays 0, so any positive amount typed is capped to "0.0": typing 5 gives 500 > 0.
     */
    private double availableBalance = 0;//可用余额

    /**
     * Null until validate_wechat_info succeeds. While it is null, the withdraw button stays
     * disabled and the bind row launches WeChat instead of reporting an existing binding.
     */
    private WeChatBean weChatBean;

    @Override
    public int getLayoutID() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected void initToolbar() {
        new TitleBuilder(mContext).setTitle("提现")
                .setShowFinishEnable().build();
    }

    @Override
    public void init() {
        accountLogic = registLogic(new AccountLogic(this, this));

        etWithdrawNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Cuts anything beyond two decimals: for "1.234" the dot is at index 1 and 5 - 1 -
                // 1 = 3 > 2, so the text becomes "1.23". setText runs this watcher again. The
                // local charSequence is also updated, so the checks below see the trimmed text.
                if (charSequence.toString().contains(".")) {
                    if (charSequence.length() - 1 - charSequence.toString().indexOf(".") > 2) {
                        charSequence = charSequence.toString()
                                .subSequence(0,
                                        charSequence.toString().indexOf(".") + 3);
                        etWithdrawNum.setText(charSequence);
                        etWithdrawNum.setSelection(charSequence.length());
                    }
                }
                // A lone "." becomes "0." with the cursor after the dot; substring(0) is the whole
                // trimmed string.
                if (charSequence.toString().trim().substring(0).equals(".")) {
                    charSequence = "0" + charSequence;
                    etWithdrawNum.setText(charSequence);
                    etWithdrawNum.setSelection(2);
                }

                // A leading zero may only be followed by a dot: "05" is cut back to "0", while
                // "0.5" is left alone.
                if (charSequence.toString().startsWith("0")
                        && charSequence.toString().trim().length() > 1) {
                    if (!charSequence.toString().substring(1, 2).equals(".")) {
                        etWithdrawNum.setText(charSequence.subSequence(0, 1));
                        etWithdrawNum.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The button is reset to disabled and grey on every change and only re-enabled
                // below, so an empty field or an unbound account leaves it off.
                btnWithdraw.setEnabled(false);
                btnWithdraw.setFocusable(false);
                btnWithdraw.setBackgroundColor(getResources().getColor(R.color.text_color_D9D9D9));
                if (!AppUtil.isEmpty(editable.toString())) {
                    // Rounded to whole cents, as 0.29 * 100 is a little under 29.
                    int withDrawMoney = (int) Math.round(StringUtil.convertToDouble(editable.toString()) * 100);
                    int avaMoney = (int) Math.round(availableBalance * 100);
                    // The comparison is in whole cents. With a balance of 12.5, typing 13 gives
                    // 1300 > 1250, and the field is replaced with "12.5". That setText runs this
                    // watcher again before the code below continues.
                    if (withDrawMoney > avaMoney) {
                        etWithdrawNum.setText(String.valueOf(availableBalance));
                        etWithdrawNum.setSelection(etWithdrawNum.getText().toString().length());
                    }
                    if (weChatBean != null) {
                        // Re-reads the field because the cap above may have changed it. 100 cents
                        // means at least 1.00 must be entered.
                        withDrawMoney = (int) Math.round(StringUtil.convertToDouble(etWithdrawNum.getText().toString()) * 100);
                        if (withDrawMoney >= 100) {
                            btnWithdraw.setEnabled(true);
                            btnWithdraw.setFocusable(true);
                            btnWithdraw.setBackground(getResources().getDrawable(R.drawable.btn_blue_round_corner_selector));
                        }
                    }
                }
            }
        });

        btnWithdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request amount is sent in cents, so "12.34" becomes 1234.
                int withDrawMoney = (int) Math.round(StringUtil.convertToDouble(etWithdrawNum.getText().toString()) * 100);
                showProgress();
                accountLogic.doWithdraw(withDrawMoney, R.id.do_withdraw);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests go out on every resume, not just the first, so the balance and binding are
        // re-read whenever the screen returns to the foreground.
        showProgress();
        accountLogic.getBalance(R.id.get_balance);

        //加载微信账户信息
        accountLogic.validateWeChatInfo(R.id.validate_wechat_info);
    }

    @Override
    public void onResponse(Message msg) {
        super.onResponse(msg);
        switch (msg.what) {
            case R.id.get_balance:
                BaseResult result = (BaseResult) msg.obj;
                // The reply object is taken as a Double in cents: 1250 becomes 12.5 before
                // NumberUtil.formatDecimal. Any other error code closes the screen and shows the
                // server message.
                if (result.getErrorCode() == 100000) {
                    availableBalance = (Double) result.getObj();
                    availableBalance = NumberUtil.formatDecimal(availableBalance / 100);
                    tvAvailableBalance.setText(getResources().getString(R.string.str_account, String.valueOf(availableBalance)));
                } else {
                    finish();
                    AppUtil.toast(mContext, result.getMessage());
                }
                break;
            case R.id.do_withdraw:
                result = (BaseResult) msg.obj;
                if (result.getErrorCode() == 100000) {
                    TransactionBean transactionBean = (TransactionBean) result.getObj();
                    // Statuses 1 to 3 each pick a toast and any other status shows none, but every
                    // reply with code 100000 closes the screen.
                    switch (transactionBean.getStatus()) {
                        case 1:
                            AppUtil.toast(mContext, "提现成功");
                            break;
                        case 2:
                            AppUtil.toast(mContext, "两小时后到账");
                            break;
                        case 3:
                            AppUtil.toast(mContext, "提现失败，请联系管理员");
                            break;
                    }
                    finish();
                } else {
                    AppUtil.toast(mContext, result.getMessage());
                }
                break;
            case R.id.validate_wechat_info:
                result = (BaseResult) msg.obj;
                // On failure weChatBean keeps its previous value, so a binding seen earlier still
                // counts.
                if (result.getErrorCode() == 100000) {
                    weChatBean = (WeChatBean) result.getObj();
                    showWeChatInfo();
                } else {
                    AppUtil.toast(mContext, result.getMessage());
                }
                break;
        }
    }

    private void showWeChatInfo() {
        // Only changes the views when bound. The avatar is made visible and loaded at 40dp square,
        // with icon_tx shown while loading and on error.
        if (weChatBean != null) {
            tvWeChatInfo.setText(weChatBean.getNickname());
            imgWeChatHead.setVisibility(View.VISIBLE);
            Picasso.with(mContext)
                    .load(weChatBean.getHeadimgurl())
                    .placeholder(R.drawable.icon_tx)
                    .error(R.drawable.icon_tx)
                    .resize(DimenUtil.dip2px(mContext, 40), DimenUtil.dip2px(mContext, 40))
                    .into(imgWeChatHead);
        }
    }

    @OnClick({R.id.layout_bind_wechat, R.id.tv_all_withdraw, R.id.btn_withdraw})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_bind_wechat:
                if (weChatBean == null) {
                    // Opens WeChat's launcher activity by explicit component in a new task. If
                    // that app is absent, startActivity throws and the catch shows the
                    // not-installed toast.
                    try {
                        Intent intent = new Intent();
                        ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                        intent.setAction(Intent.ACTION_MAIN);
                        intent.addCategory(Intent.CATEGORY_LAUNCHER);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setComponent(cmp);
                        startActivity(intent);
                    } catch (Exception e) {
                        AppUtil.toast(mContext, "检测到您未安装微信");
                    }
                } else {
                    AppUtil.toast(mContext, "您已绑定过微信公众号");
                }
                break;
            case R.id.tv_all_withdraw:
                // Setting the full balance runs the watcher, which enables the button when an
                // account is bound and the balance is at least 1.00.
                etWithdrawNum.setText(String.valueOf(availableBalance));
                etWithdrawNum.setSelection(etWithdrawNum.getText().toString().length());
                break;
        }
    }
}
