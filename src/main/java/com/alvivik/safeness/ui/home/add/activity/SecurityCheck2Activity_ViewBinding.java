/*
 * Binds SecurityCheck2Activity's tvTime field and routes clicks on tv_time and btn to onTabClick
 * through debouncing listeners; it keeps both views so unbind can detach the listeners, and unbind
 * may run only once.
 */
package com.alvivik.safeness.ui.home.add.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.safeness.R;

public class SecurityCheck2Activity_ViewBinding implements Unbinder {
  private SecurityCheck2Activity target;

  private View tvTimeView;
  private View btnView;

  @UiThread
  public SecurityCheck2Activity_ViewBinding(SecurityCheck2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecurityCheck2Activity_ViewBinding(final SecurityCheck2Activity target, View source) {
    this.target = target;

    View view;
    // tv_time is both a field and a click target, so it is found once as a plain View and then
    // cast to TextView separately.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onTabClick'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn, "method 'onTabClick'");
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SecurityCheck2Activity target = this.target;
    // target is nulled right after this check, so a second unbind throws instead of repeating the
    // cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;

    // Listeners are removed from the stored views so they no longer reach the cleared target.
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
