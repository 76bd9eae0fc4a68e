/*
 * Binds SecurityCheckActivity's myRecyclerView field to the XRecyclerView with id my_recycler_view
 * and sends debounced clicks on btn to onTabClick; unbind clears the field and the listener, and
 * it may run only once.
 */
package com.alvivik.safeness.ui.home.add.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alvivik.safeness.R;

public class SecurityCheckActivity_ViewBinding implements Unbinder {
  private SecurityCheckActivity target;

  private View btnView;

  @UiThread
  public SecurityCheckActivity_ViewBinding(SecurityCheckActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecurityCheckActivity_ViewBinding(final SecurityCheckActivity target, View source) {
    this.target = target;

    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_recycler_view, "field 'myRecyclerView'", XRecyclerView.class);
    View view;
    // btn is found only to attach the listener, so no field receives it; btnView keeps it for
    // unbind.
    view = Utils.findRequiredView(source, R.id.btn, "method 'onTabClick'");
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SecurityCheckActivity target = this.target;
    // target is nulled before the cleanup below, so a second unbind throws instead of repeating
    // it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myRecyclerView = null;

    btnView.setOnClickListener(null);
    btnView = null;
  }
}
