/*
 * Links PicturePreviewActivity's viewpager field to its layout view and later clears it. The
 * one-argument constructor searches the window's decor view, so it must run after setContentView,
 * and unbind may run only once.
 */
package com.alvivik.safeness.ui.home.add.activity.dailymanager.multimedia;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivik.safeness.R;

/**
 * Butter Knife binding that resolves viewpager from R.id.viewpager.
 */
public class PicturePreviewActivity_ViewBinding implements Unbinder {
  private PicturePreviewActivity target;

  @UiThread
  public PicturePreviewActivity_ViewBinding(PicturePreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PicturePreviewActivity_ViewBinding(PicturePreviewActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a HackyViewPager, so the layout must declare
    // that class for this id.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", HackyViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PicturePreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
  }
}
