/*
 * Binds SafetyMedioFragment's myRecyclerView from the inflated view and clears it on unbind.
 */
package com.alvivik.safeness.ui.home.add.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alvivik.safeness.R;

public class SafetyMedioFragment_ViewBinding implements Unbinder {
  private SafetyMedioFragment target;

  @UiThread
  public SafetyMedioFragment_ViewBinding(SafetyMedioFragment target, View source) {
    this.target = target;

    // Fails at bind time if the view with this id is absent or is not an XRecyclerView.
    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_recycler_view, "field 'myRecyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SafetyMedioFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myRecyclerView = null;
  }
}
