/*
 * Connects the reviewer picker's submit label and its two lists to SelectReviewerActivity: a plain
 * RecyclerView under recycleview_depart_type and an XRecyclerView under recycleview_push_person.
 * The views are looked up from the decor view unless another root is given, and each lookup throws
 * when its id is missing or holds a different view type.
 */
package com.alvivik.safeness.ui.home.add.activity.dailymanager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alvivik.safeness.R;

/**
 * Binds SelectReviewerActivity's views and its onSubmit handler. unbind() releases them and may
 * run only once.
 */
public class SelectReviewerActivity_ViewBinding implements Unbinder {
  private SelectReviewerActivity target;

  /**
   * Kept so that unbind() can detach the submit listener after target.tvSubmit is nulled.
   */
  private View tvSubmitView;

  @UiThread
  public SelectReviewerActivity_ViewBinding(SelectReviewerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectReviewerActivity_ViewBinding(final SelectReviewerActivity target, View source) {
    this.target = target;

    View view;
    // The submit view is found once and used both for the tvSubmit field, cast to TextView, and
    // for the debounced listener, so a quick double tap reaches onSubmit only once.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onSubmit'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit(p0);
      }
    });
    target.recyclerViewDepartType = Utils.findRequiredViewAsType(source, R.id.recycleview_depart_type, "field 'recyclerViewDepartType'", RecyclerView.class);
    target.recyclerViewPushPerson = Utils.findRequiredViewAsType(source, R.id.recycleview_push_person, "field 'recyclerViewPushPerson'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectReviewerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubmit = null;
    target.recyclerViewDepartType = null;
    target.recyclerViewPushPerson = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
