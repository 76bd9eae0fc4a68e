/*
 * Binds WetherManageActivity's weather screen: the address, weather, temperature and wind labels,
 * a view pager with its container, and a marquee text with its row. Two image views, the marquee
 * close icon and the finish icon, send clicks to the one onViewClicked method, which has to
 * dispatch on view id. Each clickable view is also kept here so unbind() can remove its listener;
 * unbind() nulls all ten activity fields and throws if it is run a second time.
 */
package com.alvivik.safeness.ui.home.add.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.safeness.R;
import com.alvivik.safeness.ui.home.utils.MarqueeText;

public class WetherManageActivity_ViewBinding implements Unbinder {
  private WetherManageActivity target;

  /**
   * Holds the close-marquee icon so its listener can be removed in unbind().
   */
  private View view2131297349;

  /**
   * Holds the finish icon for the same purpose.
   */
  private View view2131297343;

  @UiThread
  public WetherManageActivity_ViewBinding(WetherManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WetherManageActivity_ViewBinding(final WetherManageActivity target, View source) {
    this.target = target;

    View view;
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvWetherValue = Utils.findRequiredViewAsType(source, R.id.tv_wether_value, "field 'tvWetherValue'", TextView.class);
    target.tvTemp = Utils.findRequiredViewAsType(source, R.id.tv_temp, "field 'tvTemp'", TextView.class);
    target.tvWind = Utils.findRequiredViewAsType(source, R.id.tv_wind, "field 'tvWind'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    // The close icon is found once, cast into ivCloseMarquee and kept for its listener; the cast
    // throws unless the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_close_marquee, "field 'ivCloseMarquee' and method 'onViewClicked'");
    target.ivCloseMarquee = Utils.castView(view, R.id.iv_close_marquee, "field 'ivCloseMarquee'", ImageView.class);
    view2131297349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // marqueeview must be a MarqueeText view from the app's own utils package, or the lookup
    // throws.
    target.marqueeview = Utils.findRequiredViewAsType(source, R.id.marqueeview, "field 'marqueeview'", MarqueeText.class);
    target.rlMarquee = Utils.findRequiredViewAsType(source, R.id.rl_marquee, "field 'rlMarquee'", RelativeLayout.class);
    // The finish icon goes through the same lookup, cast and listener steps as the close icon.
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onViewClicked'");
    target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    view2131297343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlPager = Utils.findRequiredViewAsType(source, R.id.rl_pager, "field 'rlPager'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WetherManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddress = null;
    target.tvWetherValue = null;
    target.tvTemp = null;
    target.tvWind = null;
    target.viewPager = null;
    target.ivCloseMarquee = null;
    target.marqueeview = null;
    target.rlMarquee = null;
    target.ivFinish = null;
    target.rlPager = null;

    // Both listeners are detached after the fields are cleared; the references held here make that
    // possible once target's fields are null.
    view2131297349.setOnClickListener(null);
    view2131297349 = null;
    view2131297343.setOnClickListener(null);
    view2131297343 = null;
  }
}
