/*
 * Binds and clears SafetyVideoFragment's recycler view for ButterKnife. The constructor looks up
 * R.id.my_recycler_view in the root view and stores it in the fragment's field, failing when the
 * view is absent or not an XRecyclerView. unbind nulls the field, and a repeated call throws since
 * the target is already gone.
 */
package com.alvivik.safeness.ui.home.add.safetyedu.study.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alvivik.safeness.R;

public class SafetyVideoFragment_ViewBinding implements Unbinder {
  private SafetyVideoFragment target;

  @UiThread
  public SafetyVideoFragment_ViewBinding(SafetyVideoFragment target, View source) {
    this.target = target;

    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_recycler_view, "field 'myRecyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SafetyVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myRecyclerView = null;
  }
}
