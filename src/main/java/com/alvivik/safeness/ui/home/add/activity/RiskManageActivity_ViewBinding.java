/*
 * Connects RiskManageActivity's recyclerView field to the XRecyclerView with id recycleview when
 * the binding is constructed, and clears that field on unbind, which may run only once per
 * binding.
 */
package com.alvivik.safeness.ui.home.add.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alvivik.safeness.R;

public class RiskManageActivity_ViewBinding implements Unbinder {
  private RiskManageActivity target;

  @UiThread
  public RiskManageActivity_ViewBinding(RiskManageActivity target) {
    // Searches the activity's whole window decor view, so the content layout must already be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RiskManageActivity_ViewBinding(RiskManageActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RiskManageActivity target = this.target;
    // Because target is nulled before the field is cleared, a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
