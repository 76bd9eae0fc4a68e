/*
 * Binds the views of a FunctionFragment layout to the fragment's fields and routes every clickable
 * view's taps to its single onClick(View); unbind reverses both. The constructor finds each view
 * under the given source root. It keeps the clickable views in the view fields so their listeners
 * can be removed later. unbind may be called only once per binding.
 */
package com.alvivik.safeness.ui.home.add;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.safeness.R;
import com.alvivik.safeness.ui.customview.DrawbleVerticalCenterTextView;
import com.alvivik.safeness.ui.customview.circleview.MarqueeView;
import com.alvivik.safeness.ui.home.add.custom.CompletedView;
import com.youth.banner.Banner;

public class FunctionFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null here marks the binding as already cleared.
   */
  private FunctionFragment target;

  /**
   * Each of these fields keeps a clicked view only so unbind can detach its listener; the fragment
   * is reached through target.
   */
  private View view2131297383;

  private View view2131297384;

  private View view2131297385;

  private View view2131297388;

  private View view2131297390;

  private View view2131297391;

  private View view2131297389;

  private View view2131297392;

  private View view2131297386;

  private View view2131297387;

  private View view2131296618;

  private View view2131297371;

  @UiThread
  public FunctionFragment_ViewBinding(final FunctionFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing under source or
    // the view has another type; the quoted text names the field in that message.
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", RelativeLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvJgTime = Utils.findRequiredViewAsType(source, R.id.tv_jg_time, "field 'tvJgTime'", TextView.class);
    target.tvJgTimes = Utils.findRequiredViewAsType(source, R.id.tv_jg_times, "field 'tvJgTimes'", TextView.class);
    // tasksView must be a CompletedView, and marqueeView below a MarqueeView, or a subclass of it,
    // to pass the type check.
    target.tasksView = Utils.findRequiredViewAsType(source, R.id.tasks_view, "field 'tasksView'", CompletedView.class);
    target.tvKgTime = Utils.findRequiredViewAsType(source, R.id.tv_kg_time, "field 'tvKgTime'", TextView.class);
    target.tvKgTimes = Utils.findRequiredViewAsType(source, R.id.tv_kg_times, "field 'tvKgTimes'", TextView.class);
    target.layoutProcessDetail = Utils.findRequiredViewAsType(source, R.id.layout_process_detail, "field 'layoutProcessDetail'", LinearLayout.class);
    target.llNotive = Utils.findRequiredViewAsType(source, R.id.ll_notive, "field 'llNotive'", LinearLayout.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeview, "field 'marqueeView'", MarqueeView.class);
    // These three are needed only as a plain View, so no cast is done.
    target.viewDivideLine = Utils.findRequiredView(source, R.id.view_divide_line, "field 'viewDivideLine'");
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.tvApplicationFunction = Utils.findRequiredViewAsType(source, R.id.tv_application_function, "field 'tvApplicationFunction'", TextView.class);
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.rlTime = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'rlTime'", LinearLayout.class);
    // For a view that is both a field and a click target, the view is found once, cast into the
    // field and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onClick'");
    // castView checks the type of the view already found and throws IllegalStateException on a
    // mismatch.
    target.tvPublish = Utils.castView(view, R.id.tv_publish, "field 'tvPublish'", DrawbleVerticalCenterTextView.class);
    view2131297383 = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread re-enables
    // clicks after the previous one. That flag is shared by all such listeners, so a quick double
    // tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All twelve listeners call the same method with the tapped view, so onClick must tell
        // them apart by id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_record, "field 'tvRecord' and method 'onClick'");
    target.tvRecord = Utils.castView(view, R.id.tv_record, "field 'tvRecord'", DrawbleVerticalCenterTextView.class);
    view2131297384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sensor, "field 'tvSensor' and method 'onClick'");
    target.tvSensor = Utils.castView(view, R.id.tv_sensor, "field 'tvSensor'", DrawbleVerticalCenterTextView.class);
    view2131297385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_monitor, "field 'tvMonitor' and method 'onClick'");
    target.tvMonitor = Utils.castView(view, R.id.tv_monitor, "field 'tvMonitor'", DrawbleVerticalCenterTextView.class);
    view2131297388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_process_event, "field 'tvProcessEvent' and method 'onClick'");
    target.tvProcessEvent = Utils.castView(view, R.id.tv_process_event, "field 'tvProcessEvent'", DrawbleVerticalCenterTextView.class);
    view2131297390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_video, "field 'tvVideo' and method 'onClick'");
    target.tvVideo = Utils.castView(view, R.id.tv_video, "field 'tvVideo'", DrawbleVerticalCenterTextView.class);
    view2131297391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_publish2, "field 'tvPublish2' and method 'onClick'");
    target.tvPublish2 = Utils.castView(view, R.id.tv_publish2, "field 'tvPublish2'", DrawbleVerticalCenterTextView.class);
    view2131297389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_video2, "field 'tvVideo2' and method 'onClick'");
    target.tvVideo2 = Utils.castView(view, R.id.tv_video2, "field 'tvVideo2'", DrawbleVerticalCenterTextView.class);
    view2131297392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Banner and weather views get fields but no listener.
    target.layoutBannerContainer = Utils.findRequiredViewAsType(source, R.id.layout_banner_container, "field 'layoutBannerContainer'", RelativeLayout.class);
    target.bannerTop = Utils.findRequiredViewAsType(source, R.id.banner_top, "field 'bannerTop'", Banner.class);
    target.tvWether = Utils.findRequiredViewAsType(source, R.id.tv_wether, "field 'tvWether'", TextView.class);
    target.tvFeng = Utils.findRequiredViewAsType(source, R.id.tv_feng, "field 'tvFeng'", TextView.class);
    target.tvDressingAdvice = Utils.findRequiredViewAsType(source, R.id.tv_dressing_advice, "field 'tvDressingAdvice'", TextView.class);
    // From here on the views are click targets only; the fragment has no field for them, so the
    // view fields are the binding's only reference to them.
    view = Utils.findRequiredView(source, R.id.tv_aqjc, "method 'onClick'");
    view2131297386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_day_manage, "method 'onClick'");
    view2131297387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sys, "method 'onClick'");
    view2131296618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ckgd, "method 'onClick'");
    view2131297371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FunctionFragment target = this.target;
    // A second unbind fails at once instead of clearing an already empty binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so the binding stops holding the fragment, while the fields below
    // are cleared through the local copy.
    this.target = null;

    // Nulling the fields lets the fragment drop its view references once its view is gone.
    target.layoutTop = null;
    target.tvAddress = null;
    target.tvNumber = null;
    target.tvJgTime = null;
    target.tvJgTimes = null;
    target.tasksView = null;
    target.tvKgTime = null;
    target.tvKgTimes = null;
    target.layoutProcessDetail = null;
    target.llNotive = null;
    target.marqueeView = null;
    target.viewDivideLine = null;
    target.view1 = null;
    target.tvApplicationFunction = null;
    target.view2 = null;
    target.rlTime = null;
    target.tvPublish = null;
    target.tvRecord = null;
    target.tvSensor = null;
    target.tvMonitor = null;
    target.tvProcessEvent = null;
    target.tvVideo = null;
    target.tvPublish2 = null;
    target.tvVideo2 = null;
    target.layoutBannerContainer = null;
    target.bannerTop = null;
    target.tvWether = null;
    target.tvFeng = null;
    target.tvDressingAdvice = null;

    // Removing each listener breaks the chain from the view back to target, since every listener
    // captured it.
    view2131297383.setOnClickListener(null);
    view2131297383 = null;
    view2131297384.setOnClickListener(null);
    view2131297384 = null;
    view2131297385.setOnClickListener(null);
    view2131297385 = null;
    view2131297388.setOnClickListener(null);
    view2131297388 = null;
    view2131297390.setOnClickListener(null);
    view2131297390 = null;
    view2131297391.setOnClickListener(null);
    view2131297391 = null;
    view2131297389.setOnClickListener(null);
    view2131297389 = null;
    view2131297392.setOnClickListener(null);
    view2131297392 = null;
    view2131297386.setOnClickListener(null);
    view2131297386 = null;
    view2131297387.setOnClickListener(null);
    view2131297387 = null;
    view2131296618.setOnClickListener(null);
    view2131296618 = null;
    view2131297371.setOnClickListener(null);
    view2131297371 = null;
  }
}
