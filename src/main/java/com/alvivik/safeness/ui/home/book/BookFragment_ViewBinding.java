/*
 * Butter Knife binding for BookFragment. The constructor finds the required XRecyclerView in the
 * source view and assigns it to the fragment's field; unbind clears that field and the target
 * reference so the fragment's views can be released.
 */
package com.alvivik.safeness.ui.home.book;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alvivik.safeness.R;

public class BookFragment_ViewBinding implements Unbinder {
  private BookFragment target;

  @UiThread
  public BookFragment_ViewBinding(BookFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id, naming the field in the message.
    target.xrecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerView, "field 'xrecyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecyclerView = null;
  }
}
