/*
 * Binds and clears the XRecyclerView field of TwoFacilityParticularsFragment for ButterKnife. The
 * constructor finds the view by id in the inflated layout and stores it on the fragment, and
 * unbind nulls both that field and the link to the fragment.
 */
package com.alvivik.safeness.ui.home.add.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alvivik.safeness.R;

public class TwoFacilityParticularsFragment_ViewBinding implements Unbinder {
  private TwoFacilityParticularsFragment target;

  @UiThread
  public TwoFacilityParticularsFragment_ViewBinding(TwoFacilityParticularsFragment target,
      View source) {
    this.target = target;

    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_recycler_view, "field 'myRecyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TwoFacilityParticularsFragment target = this.target;
    // A second unbind throws, because the first already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myRecyclerView = null;
  }
}
