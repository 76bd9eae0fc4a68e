/*
 * Connects FacilityManageParticularsActivity to its layout. The constructor finds each view by id
 * in source, stores it in the activity's field and routes clicks on the three tabs to onTabClick,
 * and unbind later clears those fields and detaches the listeners. The one-argument constructor
 * searches the activity window's decor view, so the layout must already be set on the activity or
 * the required lookups fail.
 */
package com.alvivik.safeness.ui.home.add.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.safeness.R;

public class FacilityManageParticularsActivity_ViewBinding implements Unbinder {
  private FacilityManageParticularsActivity target;

  /**
   * These are kept apart from the target's fields so unbind can still reach the clicked views and
   * remove their listeners.
   */
  private View tvItemOneView;
  private View tvItemTwoView;
  private View tvItemThreeView;

  @UiThread
  public FacilityManageParticularsActivity_ViewBinding(FacilityManageParticularsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FacilityManageParticularsActivity_ViewBinding(final FacilityManageParticularsActivity target,
                                                       View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view has this id, and the quoted text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_item_one, "field 'tvItemOne' and method 'onTabClick'");
    target.tvItemOne = Utils.castView(view, R.id.tv_item_one, "field 'tvItemOne'", TextView.class);
    tvItemOneView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to onTabClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item_two, "field 'tvItemTwo' and method 'onTabClick'");
    target.tvItemTwo = Utils.castView(view, R.id.tv_item_two, "field 'tvItemTwo'", TextView.class);
    tvItemTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item_three, "field 'tvItemThree' and method 'onTabClick'");
    target.tvItemThree = Utils.castView(view, R.id.tv_item_three, "field 'tvItemThree'", TextView.class);
    tvItemThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    // findRequiredViewAsType also checks that the view is a ViewPager and fails with the quoted
    // description if it is not.
    target.myViewPager = Utils.findRequiredViewAsType(source, R.id.myViewPager, "field 'myViewPager'", ViewPager.class);
    target.vItemOne = Utils.findRequiredView(source, R.id.v_item_one, "field 'vItemOne'");
    target.vItemTwo = Utils.findRequiredView(source, R.id.v_item_two, "field 'vItemTwo'");
    target.vItemThree = Utils.findRequiredView(source, R.id.v_item_three, "field 'vItemThree'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FacilityManageParticularsActivity target = this.target;
    // A second unbind fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemOne = null;
    target.tvItemTwo = null;
    target.tvItemThree = null;
    target.myViewPager = null;
    target.vItemOne = null;
    target.vItemTwo = null;
    target.vItemThree = null;

    // Clearing the listeners means the retained views stop holding the anonymous listeners, which
    // reference the activity.
    tvItemOneView.setOnClickListener(null);
    tvItemOneView = null;
    tvItemTwoView.setOnClickListener(null);
    tvItemTwoView = null;
    tvItemThreeView.setOnClickListener(null);
    tvItemThreeView = null;
  }
}
