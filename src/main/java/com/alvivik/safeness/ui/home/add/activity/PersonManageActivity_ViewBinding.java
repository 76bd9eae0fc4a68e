/*
 * Binds PersonManageActivity's tab indicator and view pager to its fields, searching the decor
 * view unless a source view is passed, and nulls both in unbind().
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

public class PersonManageActivity_ViewBinding implements Unbinder {
  private PersonManageActivity target;

  /**
   * Uses the window's decor view as the search root, so call it only after the activity's content
   * view is in place.
   */
  @UiThread
  public PersonManageActivity_ViewBinding(PersonManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonManageActivity_ViewBinding(PersonManageActivity target, View source) {
    this.target = target;

    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", TabPageIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonManageActivity target = this.target;
    // A repeated unbind() is rejected with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    target.viewPager = null;
  }
}
