/*
 * Finds the XRecyclerView with id recycleview in the given view, or in the activity's window decor
 * view when none is given, and assigns it to the activity's recyclerView field; unbind clears that
 * field again. unbind may run only once: a second call throws IllegalStateException because the
 * stored target is already null.
 */
package com.alvivik.safeness.ui.home.add.safetyedu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alvivik.safeness.R;

public class SafetyEduHomeActivity_ViewBinding implements Unbinder {
  private SafetyEduHomeActivity target;

  @UiThread
  public SafetyEduHomeActivity_ViewBinding(SafetyEduHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SafetyEduHomeActivity_ViewBinding(SafetyEduHomeActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SafetyEduHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
