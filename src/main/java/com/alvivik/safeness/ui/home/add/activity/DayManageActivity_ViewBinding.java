/*
 * Looks up DayManageActivity's pager, tab indicator and button by id, stores them in the
 * activity's fields, and routes button clicks to onTabClick; unbind() clears all of it. Each
 * lookup throws if the id is missing or the view has the wrong type, so binding must happen after
 * the content view is set.
 */
package com.alvivik.safeness.ui.home.add.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.safeness.R;
import com.alvivik.safeness.ui.home.utils.TabPageIndicator;

public class DayManageActivity_ViewBinding implements Unbinder {
  private DayManageActivity target;

  /**
   * Held separately so that unbind() can still remove the listener after target.btn has been
   * nulled.
   */
  private View view2131297219;

  @UiThread
  public DayManageActivity_ViewBinding(DayManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DayManageActivity_ViewBinding(final DayManageActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", TabPageIndicator.class);
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onTabClick'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
    view2131297219 = view;
    // The listener is debounced, so a rapid repeat tap reaches onTabClick only once.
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
    DayManageActivity target = this.target;
    // A second unbind() finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.indicator = null;
    target.btn = null;

    view2131297219.setOnClickListener(null);
    view2131297219 = null;
  }
}
