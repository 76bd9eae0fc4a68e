/*
 * Binds the splash screen's pager, go button, three indicator images and indicator layout to its
 * fields, and sends go clicks to onClickGo. The one-argument constructor searches the activity
 * window's decor view. unbind clears every bound field and the go listener, and throws if it runs
 * a second time.
 */
package com.alvivik.safeness.ui.welcome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.safeness.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View view2131297337;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // The whole decor view is the search root, so the ids are found anywhere in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    // Looked up as a plain View and kept in a field so unbind can remove its listener; the cast to
    // TextView follows.
    view = Utils.findRequiredView(source, R.id.tv_go, "field 'tvGo' and method 'onClickGo'");
    target.tvGo = Utils.castView(view, R.id.tv_go, "field 'tvGo'", TextView.class);
    view2131297337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGo();
      }
    });
    target.imgIndicatorOne = Utils.findRequiredViewAsType(source, R.id.img_indicator_one, "field 'imgIndicatorOne'", ImageView.class);
    target.imgIndicatorTwo = Utils.findRequiredViewAsType(source, R.id.img_indicator_two, "field 'imgIndicatorTwo'", ImageView.class);
    target.imgIndicatorThree = Utils.findRequiredViewAsType(source, R.id.img_indicator_three, "field 'imgIndicatorThree'", ImageView.class);
    target.layoutIndicator = Utils.findRequiredViewAsType(source, R.id.layout_indicator, "field 'layoutIndicator'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // target is set to null right after this check, so only the first unbind gets past it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tvGo = null;
    target.imgIndicatorOne = null;
    target.imgIndicatorTwo = null;
    target.imgIndicatorThree = null;
    target.layoutIndicator = null;

    view2131297337.setOnClickListener(null);
    view2131297337 = null;
  }
}
