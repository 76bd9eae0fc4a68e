/*
 * Butter Knife view binding for OneMedioFragment: it finds the XRecyclerView with id
 * my_recycler_view in the root view and stores it in the fragment, and unbind() sets it back to
 * null.
 */
package com.alvivik.safeness.ui.home.add.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alvivik.safeness.R;

public class OneMedioFragment_ViewBinding implements Unbinder {
  private OneMedioFragment target;

  @UiThread
  public OneMedioFragment_ViewBinding(OneMedioFragment target, View source) {
    this.target = target;

    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_recycler_view, "field 'myRecyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OneMedioFragment target = this.target;
    // Throws on a second unbind() because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myRecyclerView = null;
  }
}
