/*
 * Assigns the search box and the recycler view of AddressBookParticularsActivity to their fields,
 * and sets both to null on unbind.
 */
package com.alvivik.safeness.ui.home.book.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alvivik.safeness.R;

public class AddressBookParticularsActivity_ViewBinding implements Unbinder {
  private AddressBookParticularsActivity target;

  @UiThread
  public AddressBookParticularsActivity_ViewBinding(AddressBookParticularsActivity target) {
    // The activity's decor view is the root searched for both required views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressBookParticularsActivity_ViewBinding(AddressBookParticularsActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the id is missing or the view has the wrong type. It
    // does not leave a null field that would fail later.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.xrecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerView, "field 'xrecyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressBookParticularsActivity target = this.target;
    // A second unbind throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.xrecyclerView = null;
  }
}
