/*
 * Binds RiskManagesActivity's two button rows to rlButton1 and rlButton2. Clicks on them, and on a
 * third view, go to onViewClicked, which has to tell them apart by view id. unbind() nulls both
 * fields, removes all three listeners, and throws if it is called again.
 */
package com.alvivik.safeness.ui.home.add.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.safeness.R;

public class RiskManagesActivity_ViewBinding implements Unbinder {
  private RiskManagesActivity target;

  private View rlButton1View;
  private View rlButton2View;
  /**
   * Holds the third clickable view, which has no field in the activity; unbind() needs this
   * reference to detach that view's listener.
   */
  private View view2131296808;

  @UiThread
  public RiskManagesActivity_ViewBinding(RiskManagesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RiskManagesActivity_ViewBinding(final RiskManagesActivity target, View source) {
    this.target = target;

    View view;
    // The same lookup supplies the rlButton1 field and the view that gets the listener; the cast
    // throws unless the view is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_button1, "field 'rlButton1' and method 'onViewClicked'");
    target.rlButton1 = Utils.castView(view, R.id.rl_button1, "field 'rlButton1'", RelativeLayout.class);
    rlButton1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_button2, "field 'rlButton2' and method 'onViewClicked'");
    target.rlButton2 = Utils.castView(view, R.id.rl_button2, "field 'rlButton2'", RelativeLayout.class);
    rlButton2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is located by a literal integer id rather than an R.id constant, and only its
    // listener is bound.
    view = Utils.findRequiredView(source, 2131296808, "method 'onViewClicked'");
    view2131296808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RiskManagesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlButton1 = null;
    target.rlButton2 = null;

    // Each of the three listeners is removed so that no view keeps a reference to the activity.
    rlButton1View.setOnClickListener(null);
    rlButton1View = null;
    rlButton2View.setOnClickListener(null);
    rlButton2View = null;
    view2131296808.setOnClickListener(null);
    view2131296808 = null;
  }
}
