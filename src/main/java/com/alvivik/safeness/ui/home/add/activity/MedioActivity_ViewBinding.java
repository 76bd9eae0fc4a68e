/*
 * Binds MedioActivity's tab indicator and view pager to its fields, searching from the decor view
 * or a given root; unbind() nulls both and throws if it is called a second time.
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

public class MedioActivity_ViewBinding implements Unbinder {
  private MedioActivity target;

  /**
   * This constructor searches from the activity's decor view, so the content view must already be
   * set.
   */
  @UiThread
  public MedioActivity_ViewBinding(MedioActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MedioActivity_ViewBinding(MedioActivity target, View source) {
    this.target = target;

    // Throws if R.id.indicator is missing or is not a TabPageIndicator.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", TabPageIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedioActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    target.viewPager = null;
  }
}
