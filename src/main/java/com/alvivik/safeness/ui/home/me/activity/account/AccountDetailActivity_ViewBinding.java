/*
 * Binds the recycleview_detail view of AccountDetailActivity into its recyclerViewDetail field and
 * nulls it on unbind.
 */
package com.alvivik.safeness.ui.home.me.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alvivik.safeness.R;

public class AccountDetailActivity_ViewBinding implements Unbinder {
  private AccountDetailActivity target;

  @UiThread
  public AccountDetailActivity_ViewBinding(AccountDetailActivity target) {
    // Searches the activity's decor view for the id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountDetailActivity_ViewBinding(AccountDetailActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not an XRecyclerView.
    target.recyclerViewDetail = Utils.findRequiredViewAsType(source, R.id.recycleview_detail, "field 'recyclerViewDetail'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountDetailActivity target = this.target;
    // A repeated unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewDetail = null;
  }
}
