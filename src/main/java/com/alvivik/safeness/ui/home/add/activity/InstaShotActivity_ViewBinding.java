/*
 * Binds InstaShotActivity's XRecyclerView to its recyclerView field and sends clicks on the view
 * with id btn to onViewClicked; unbind() drops the field and detaches the listener.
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

public class InstaShotActivity_ViewBinding implements Unbinder {
  private InstaShotActivity target;

  /**
   * The button has no field in the activity, so this reference is the only handle unbind() has for
   * removing its listener.
   */
  private View btnView;

  @UiThread
  public InstaShotActivity_ViewBinding(InstaShotActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InstaShotActivity_ViewBinding(final InstaShotActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", XRecyclerView.class);
    // No cast is done here because the view only receives a listener and is never stored in a
    // typed field.
    view = Utils.findRequiredView(source, R.id.btn, "method 'onViewClicked'");
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InstaShotActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Detaching the listener drops the activity reference that the anonymous listener captured.
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
