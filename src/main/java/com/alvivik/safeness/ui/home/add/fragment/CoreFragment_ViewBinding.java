/*
 * Binds CoreFragment's annotated fields to views in an inflated layout, wires the card's click
 * handler, and undoes all of this on unbind. The constructor runs on the UI thread with the
 * fragment and the root view. unbind clears every field the constructor set, plus the card
 * listener, and may be called only once.
 */
package com.alvivik.safeness.ui.home.add.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.safeness.R;

public class CoreFragment_ViewBinding implements Unbinder {
  private CoreFragment target;

  /**
   * Kept so that unbind can remove the click listener after target.ivCard has already been
   * cleared.
   */
  private View ivCardView;

  @UiThread
  public CoreFragment_ViewBinding(final CoreFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception Butter Knife throws when the id is
    // missing from the layout, so a layout without any of these ids fails here rather than later.
    view = Utils.findRequiredView(source, R.id.iv_card, "field 'ivCard' and method 'onViewClicked'");
    target.ivCard = Utils.castView(view, R.id.iv_card, "field 'ivCard'", ImageView.class);
    ivCardView = view;
    // Butter Knife's debouncing listener filters rapid repeated clicks, so a quick double tap does
    // not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain View fields use findRequiredView with no cast; typed fields use
    // findRequiredViewAsType, which also checks the view's class.
    target.scanHorizontalLineImageView = Utils.findRequiredView(source, R.id.scanHorizontalLineImageView, "field 'scanHorizontalLineImageView'");
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
    target.viewPoint = Utils.findRequiredView(source, R.id.view_point, "field 'viewPoint'");
    target.tvMorning = Utils.findRequiredViewAsType(source, R.id.tv_morning, "field 'tvMorning'", TextView.class);
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    target.tvMorningLocation = Utils.findRequiredViewAsType(source, R.id.tv_morning_location, "field 'tvMorningLocation'", TextView.class);
    target.tvBtn = Utils.findRequiredViewAsType(source, R.id.tv_btn, "field 'tvBtn'", TextView.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.viewNight = Utils.findRequiredView(source, R.id.view_night, "field 'viewNight'");
    target.tvNight = Utils.findRequiredViewAsType(source, R.id.tv_night, "field 'tvNight'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.ivLocation2 = Utils.findRequiredViewAsType(source, R.id.iv_location2, "field 'ivLocation2'", ImageView.class);
    target.tvLocation3 = Utils.findRequiredViewAsType(source, R.id.tv_location3, "field 'tvLocation3'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPersonnelType = Utils.findRequiredViewAsType(source, R.id.tv_personnel_type, "field 'tvPersonnelType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoreFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCard = null;
    target.scanHorizontalLineImageView = null;
    target.tvName1 = null;
    target.tvName2 = null;
    target.viewPoint = null;
    target.tvMorning = null;
    target.ivLocation = null;
    target.tvMorningLocation = null;
    target.tvBtn = null;
    target.view = null;
    target.viewNight = null;
    target.tvNight = null;
    target.tvText = null;
    target.ivLocation2 = null;
    target.tvLocation3 = null;
    target.tvTime = null;
    target.tvPersonnelType = null;

    // The listener is removed last, through the saved reference, since target.ivCard is already
    // null by now.
    ivCardView.setOnClickListener(null);
    ivCardView = null;
  }
}
