/*
 * Binds the recycleview view into SelectSubItemActivity.recyclerView and releases it again. The
 * one-argument constructor searches the window's decor view; unbind clears both the target and the
 * field, and a second unbind throws IllegalStateException because the target is already null.
 */
package com.alvivik.safeness.ui.home.add.activity.dailymanager.subitem;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alvivik.safeness.R;

public class SelectSubItemActivity_ViewBinding implements Unbinder {
    private SelectSubItemActivity target;

    @UiThread
    public SelectSubItemActivity_ViewBinding(SelectSubItemActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectSubItemActivity_ViewBinding(SelectSubItemActivity target, View source) {
        this.target = target;

        // Throws if no view with this id exists or it is not an XRecyclerView, rather than leaving
        // the field null.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", XRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectSubItemActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
