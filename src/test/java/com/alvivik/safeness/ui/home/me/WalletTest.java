/*
 * Robolectric tests for the wallet screens, run as a logged-in user with the server field from
 * LoggedIn. The server keeps amounts in hundredths of a yuan, so a stored 12345 is shown as
 * "123.45元". The tests cover the balance and the link to the detail list, the transaction list and
 * one transaction's detail, a refresh that picks up a withdrawal made through AccountLogic, a
 * successful withdrawal reducing the stored balance, the rules on the amount input, and a user
 * without a bound WeChat account.
 */
package com.alvivik.safeness.ui.home.me;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import com.alvivik.safeness.R;
import com.alvivik.safeness.SafenessApplication;
import com.alvivik.safeness.TestSupport;
import com.alvivik.safeness.ui.home.LoggedIn;
import com.alvivik.safeness.ui.home.me.activity.account.AccountActivity;
import com.alvivik.safeness.ui.home.me.activity.account.AccountChangeDetailActivity;
import com.alvivik.safeness.ui.home.me.activity.account.AccountDetailActivity;
import com.alvivik.safeness.ui.home.me.activity.account.AccountLogic;
import com.alvivik.safeness.ui.home.me.activity.account.WithdrawActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

import static com.alvivik.safeness.TestSupport.click;
import static com.alvivik.safeness.ui.home.Screens.clickRow;
import static com.alvivik.safeness.ui.home.Screens.text;
import static com.alvivik.safeness.ui.home.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WalletTest extends LoggedIn {
    @Test
    public void accountShowsTheBalanceInYuan() throws Exception {
        AccountActivity activity = Robolectric.buildActivity(AccountActivity.class).setup().get();
        // The balance is loaded asynchronously and formatted in yuan with the 元 suffix.
        TestSupport.waitFor(() -> "123.45元".equals(text(activity, R.id.tv_balance)));
        click(activity.findViewById(R.id.tv_pay_detail));
        // Tapping the detail link opens the transaction list screen.
        assertEquals(AccountDetailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void detailListsTransactionsByTypeNameAndOpensOne() throws Exception {
        AccountDetailActivity activity = Robolectric.buildActivity(AccountDetailActivity.class).setup().get();
        XRecyclerView list = activity.findViewById(R.id.recycleview_detail);
        // The list loads asynchronously; three rows means the first page has arrived.
        TestSupport.waitFor(() -> texts(list, R.id.tv_account_type).size() == 3);
        assertEquals(Arrays.asList("提现", "考试红包", "学习红包"), texts(list, R.id.tv_account_type));
        // Amounts appear as decimal yuan, so whole values keep one decimal place, as in 5.0.
        assertEquals(Arrays.asList("5.0", "28.45", "100.0"), texts(list, R.id.tv_account_change));

        clickRow(list, "提现");
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The intent started by tapping the row is replayed to build the detail screen, so the
        // transaction reaches it exactly as the list sent it.
        AccountChangeDetailActivity detail = Robolectric.buildActivity(AccountChangeDetailActivity.class, next).setup().get();
        assertEquals("TX202611060003", text(detail, R.id.tv_detail_serial_no));
        assertEquals("提现", text(detail, R.id.tv_detail_type));
        assertEquals("5.0", text(detail, R.id.tv_detail_num));
        assertEquals("提现成功", text(detail, R.id.tv_detail_status));
    }

    @Test
    public void refreshShowsANewWithdrawalFirst() throws Exception {
        AccountDetailActivity activity = Robolectric.buildActivity(AccountDetailActivity.class).setup().get();
        XRecyclerView list = activity.findViewById(R.id.recycleview_detail);
        TestSupport.waitFor(() -> texts(list, R.id.tv_account_type).size() == 3);
        TestSupport.Owner owner = new TestSupport.Owner();
        // The amount is given in hundredths: 250 becomes the 2.5 yuan shown at the top after the
        // refresh.
        new AccountLogic(owner, SafenessApplication.getContext()).doWithdraw(250, R.id.do_withdraw);
        // The withdrawal must be on the server before the refresh, or the reload would still
        // return three rows.
        owner.await();
        // The listener is a private field of XRecyclerView, so reflection is the only way to reach
        // it without a real touch gesture.
        ReflectionHelpers.<XRecyclerView.LoadingListener>getField(list, "loadingListener").onRefresh(); // as a pull does
        TestSupport.waitFor(() -> texts(list, R.id.tv_account_type).size() == 4);
        // The newest transaction is listed first.
        assertEquals("2.5", texts(list, R.id.tv_account_change).get(0));
    }

    @Test
    public void withdrawSendsAnAmountWithinTheBalance() throws Exception {
        WithdrawActivity activity = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        TestSupport.waitFor(() -> "安全先锋".equals(text(activity, R.id.tv_wechat_info))
                && "123.45元".equals(text(activity, R.id.tv_available_balance)));
        ((EditText) activity.findViewById(R.id.et_withdraw_num)).setText("1.15");
        activity.findViewById(R.id.btn_withdraw).performClick();
        // A successful withdrawal closes the screen; the wait also covers the server round trip.
        TestSupport.waitFor(activity::isFinishing);
        assertEquals("提现成功", ShadowToast.getTextOfLatestToast());
        assertEquals(12345 - 115, server.find("wallets", "userId", 1).get("balance").getAsInt());
    }

    @Test
    public void withdrawRefusesWhatItsCodeRefuses() throws Exception {
        WithdrawActivity activity = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        TestSupport.waitFor(() -> "安全先锋".equals(text(activity, R.id.tv_wechat_info))
                && "123.45元".equals(text(activity, R.id.tv_available_balance)));
        EditText amount = activity.findViewById(R.id.et_withdraw_num);
        Button withdraw = activity.findViewById(R.id.btn_withdraw);
        amount.setText("0.99");
        // 0.99 is typed here and the button stays disabled.
        assertFalse(withdraw.isEnabled());
        amount.setText("12.345");
        // A third decimal place is cut off rather than rounded: 12.345 becomes 12.34.
        assertEquals("12.34", amount.getText().toString());
        amount.setText("500");
        // An amount above the balance is replaced by the balance itself: 500 becomes 123.45.
        assertEquals("123.45", amount.getText().toString());
        // After that clamp the amount is valid, so the button is enabled.
        assertTrue(withdraw.isEnabled());
    }

    @Test
    public void withdrawStaysOffWithoutABoundWeChat() throws Exception {
        // This user has an 8.0 yuan balance and no bound WeChat account.
        TestSupport.login("13800000002");
        WithdrawActivity activity = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        // Both the balance and the unbound toast arrive asynchronously, so the test waits for
        // both.
        TestSupport.waitFor(() -> "8.0元".equals(text(activity, R.id.tv_available_balance))
                && "未绑定微信公众号".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) activity.findViewById(R.id.et_withdraw_num)).setText("5");
        // Even 5, which is within the balance, leaves the button off without a binding.
        assertFalse(activity.findViewById(R.id.btn_withdraw).isEnabled());
    }
}
