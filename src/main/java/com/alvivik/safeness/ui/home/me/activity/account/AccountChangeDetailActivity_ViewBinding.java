/*
 * Looks up the five detail text views of AccountChangeDetailActivity by id and stores them in its
 * fields, then clears them again on unbind. There are no click bindings, so unbind only nulls
 * fields.
 */
package com.alvivik.safeness.ui.home.me.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivik.safeness.R;

public class AccountChangeDetailActivity_ViewBinding implements Unbinder {
  private AccountChangeDetailActivity target;

  @UiThread
  public AccountChangeDetailActivity_ViewBinding(AccountChangeDetailActivity target) {
    // Searches from the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountChangeDetailActivity_ViewBinding(AccountChangeDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view is not a TextView; the quoted
    // field name goes into that error message.
    target.tvDetailSerialNo = Utils.findRequiredViewAsType(source, R.id.tv_detail_serial_no, "field 'tvDetailSerialNo'", TextView.class);
    target.tvDetailType = Utils.findRequiredViewAsType(source, R.id.tv_detail_type, "field 'tvDetailType'", TextView.class);
    target.tvDetailNum = Utils.findRequiredViewAsType(source, R.id.tv_detail_num, "field 'tvDetailNum'", TextView.class);
    target.tvDetailTime = Utils.findRequiredViewAsType(source, R.id.tv_detail_time, "field 'tvDetailTime'", TextView.class);
    target.tvDetailStatus = Utils.findRequiredViewAsType(source, R.id.tv_detail_status, "field 'tvDetailStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountChangeDetailActivity target = this.target;
    // Calling unbind twice throws, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDetailSerialNo = null;
    target.tvDetailType = null;
    target.tvDetailNum = null;
    target.tvDetailTime = null;
    target.tvDetailStatus = null;
  }
}
