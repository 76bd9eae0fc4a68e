/*
 * Binds FacilityManageActivity's view pager and tab indicator into its fields, searching the decor
 * view or a given source view, and unbind() nulls them again. A lookup throws if either id is
 * absent or holds another view type, and unbind() may run only once.
 */
package com.alvivik.safeness.ui.home.add.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivik.safeness.R;
import com.alvivik.safeness.ui.home.utils.TabPageIndicator;

public class FacilityManageActivity_ViewBinding implements Unbinder {
  private FacilityManageActivity target;

  @UiThread
  public FacilityManageActivity_ViewBinding(FacilityManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FacilityManageActivity_ViewBinding(FacilityManageActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", TabPageIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FacilityManageActivity target = this.target;
    // Clearing this.target first makes any later unbind() throw instead of nulling the fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.indicator = null;
  }
}
