/*
 * Binds MessageFragment's recyclerView field to the XRecyclerView in the fragment's view, and
 * clears it again on unbind. The fragment must pass in its inflated view, and unbind may run only
 * once.
 */
package com.alvivik.safeness.ui.home.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivik.safeness.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  @UiThread
  public MessageFragment_ViewBinding(MessageFragment target, View source) {
    this.target = target;

    // Fails with an exception if no view has this id or it is not an XRecyclerView, so a layout
    // change shows up at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFragment target = this.target;
    // A second unbind throws, so each binding must be paired with exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the reference lets the view hierarchy be collected while the fragment instance
    // lives on.
    target.recyclerView = null;
  }
}
