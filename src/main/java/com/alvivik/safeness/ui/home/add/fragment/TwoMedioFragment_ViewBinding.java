/*
 * Binds and clears the RecyclerView field of TwoMedioFragment for ButterKnife. The constructor
 * finds the view by id in the inflated layout and sets it on the fragment, and unbind nulls that
 * field and the link to the fragment.
 */
package com.alvivik.safeness.ui.home.add.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivik.safeness.R;

public class TwoMedioFragment_ViewBinding implements Unbinder {
  private TwoMedioFragment target;

  @UiThread
  public TwoMedioFragment_ViewBinding(TwoMedioFragment target, View source) {
    this.target = target;

    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_recycler_view, "field 'myRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TwoMedioFragment target = this.target;
    // Unbinding twice throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myRecyclerView = null;
  }
}
