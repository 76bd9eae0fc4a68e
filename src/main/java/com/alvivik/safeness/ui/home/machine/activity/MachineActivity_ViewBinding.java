/*
 * Connects MachineActivity's annotated fields and its click handler to the views of its layout,
 * and undoes that on unbind. The one-argument constructor uses the window's decor view as the
 * source. The two-argument constructor looks up each id in the source, failing through Utils when
 * a view is missing or has the wrong type. It also routes clicks on the perform button through a
 * DebouncingOnClickListener to onPerformMachine. unbind nulls the bound fields and removes that
 * listener, and it may run only once per binding.
 */
package com.alvivik.safeness.ui.home.machine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.safeness.R;
import com.alvivik.safeness.ui.home.utils.MarqueeText;

public class MachineActivity_ViewBinding implements Unbinder {
  private MachineActivity target;

  /**
   * Kept apart from the target's field so that unbind can still remove the listener after clearing
   * the target.
   */
  private View btnPerformMachineView;

  @UiThread
  public MachineActivity_ViewBinding(MachineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MachineActivity_ViewBinding(final MachineActivity target, View source) {
    this.target = target;

    target.tvFriendlyPrompt = Utils.findRequiredViewAsType(source, R.id.tv_friendly_prompt, "field 'tvFriendlyPrompt'", MarqueeText.class);
    target.tvMachineName = Utils.findRequiredViewAsType(source, R.id.tv_machine_name, "field 'tvMachineName'", TextView.class);
    target.tvMachineNo = Utils.findRequiredViewAsType(source, R.id.tv_machine_no, "field 'tvMachineNo'", TextView.class);
    target.tvStandardModel = Utils.findRequiredViewAsType(source, R.id.tv_standard_model, "field 'tvStandardModel'", TextView.class);
    target.tvPlaceOfUse = Utils.findRequiredViewAsType(source, R.id.tv_place_of_use, "field 'tvPlaceOfUse'", TextView.class);
    target.tvIsRent = Utils.findRequiredViewAsType(source, R.id.tv_is_rent, "field 'tvIsRent'", TextView.class);
    target.tvArrivalTime = Utils.findRequiredViewAsType(source, R.id.tv_arrival_time, "field 'tvArrivalTime'", TextView.class);
    target.layoutImgDes = Utils.findRequiredViewAsType(source, R.id.layout_img_des, "field 'layoutImgDes'", RelativeLayout.class);
    target.imgMachine = Utils.findRequiredViewAsType(source, R.id.img_machine, "field 'imgMachine'", ImageView.class);
    View view;
    // The button serves both a field and a click method, so the view is fetched once, then cast
    // for the field and used for the listener.
    view = Utils.findRequiredView(source, R.id.btn_perform_machine, "field 'btnPerformMachine' and method 'onPerformMachine'");
    target.btnPerformMachine = Utils.castView(view, R.id.btn_perform_machine, "field 'btnPerformMachine'", Button.class);
    btnPerformMachineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPerformMachine(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MachineActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a later unbind call reaches the exception above.
    this.target = null;

    target.tvFriendlyPrompt = null;
    target.tvMachineName = null;
    target.tvMachineNo = null;
    target.tvStandardModel = null;
    target.tvPlaceOfUse = null;
    target.tvIsRent = null;
    target.tvArrivalTime = null;
    target.layoutImgDes = null;
    target.imgMachine = null;
    target.btnPerformMachine = null;

    btnPerformMachineView.setOnClickListener(null);
    btnPerformMachineView = null;
  }
}
