/*
 * Binds InstaShotAddActivity's start and end rows and their time labels. Clicks on either row go
 * to the same onClick method, which must tell the rows apart by the view it receives (rl_start or
 * rl_end). unbind() clears the four fields and both listeners, and it throws if it is run twice.
 */
package com.alvivik.safeness.ui.home.add.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.safeness.R;

public class InstaShotAddActivity_ViewBinding implements Unbinder {
  private InstaShotAddActivity target;

  /**
   * These row views are kept here so their listeners can be removed in unbind() after the rlStart
   * and rlEnd fields are nulled.
   */
  private View rlStartView;
  private View rlEndView;

  @UiThread
  public InstaShotAddActivity_ViewBinding(InstaShotAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InstaShotAddActivity_ViewBinding(final InstaShotAddActivity target, View source) {
    this.target = target;

    View view;
    // The row is found once and used both for the rlStart field and for the listener; castView
    // throws if the layout holds anything other than a RelativeLayout at this id.
    view = Utils.findRequiredView(source, R.id.rl_start, "field 'rlStart' and method 'onClick'");
    target.rlStart = Utils.castView(view, R.id.rl_start, "field 'rlStart'", RelativeLayout.class);
    rlStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_end, "field 'rlEnd' and method 'onClick'");
    target.rlEnd = Utils.castView(view, R.id.rl_end, "field 'rlEnd'", RelativeLayout.class);
    rlEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The time labels are display-only and get no listener.
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InstaShotAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlStart = null;
    target.rlEnd = null;
    target.tvStartTime = null;
    target.tvEndTime = null;

    rlStartView.setOnClickListener(null);
    rlStartView = null;
    rlEndView.setOnClickListener(null);
    rlEndView = null;
  }
}
