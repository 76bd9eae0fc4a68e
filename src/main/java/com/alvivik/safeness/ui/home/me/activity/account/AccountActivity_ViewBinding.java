/*
 * Connects AccountActivity's annotated members to its layout. It looks up tv_balance into the
 * activity's field and attaches one click listener to each of the three buttons, all forwarding to
 * onClick. The button views are kept in fields so unbind can detach their listeners later.
 */
package com.alvivik.safeness.ui.home.me.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.safeness.R;

public class AccountActivity_ViewBinding implements Unbinder {
  private AccountActivity target;

  private View imgSingleFinishView;

  private View tvWithdrawView;

  private View tvPayDetailView;

  @UiThread
  public AccountActivity_ViewBinding(AccountActivity target) {
    // Uses the window's decor view as the search root, so every bound id must exist in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountActivity_ViewBinding(final AccountActivity target, View source) {
    this.target = target;

    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_single_finish, "method 'onClick'");
    imgSingleFinishView = view;
    // DebouncingOnClickListener drops further taps until the main thread has handled the first, so
    // a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "method 'onClick'");
    tvWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_detail, "method 'onClick'");
    tvPayDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountActivity target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBalance = null;

    imgSingleFinishView.setOnClickListener(null);
    imgSingleFinishView = null;
    tvWithdrawView.setOnClickListener(null);
    tvWithdrawView = null;
    tvPayDetailView.setOnClickListener(null);
    tvPayDetailView = null;
  }
}
