/*
 * Binds MedioPlayRedPacktActivity's red-packet screen. Five image views and four text views go
 * into the activity's fields, and six views, including the background layout, all send clicks to
 * the single onViewClicked method, which has to dispatch on the clicked view's id. Each clickable
 * view is also kept in a field of this class so that unbind() can detach its listener after the
 * activity fields are nulled. unbind() may run only once; a second call throws.
 */
package com.alvivik.safeness.ui.home.add.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.safeness.R;

public class MedioPlayRedPacktActivity_ViewBinding implements Unbinder {
  private MedioPlayRedPacktActivity target;

  /**
   * There is one reference per clickable view, in binding order. The constructor's required
   * lookups guarantee each is non-null, which unbind() relies on when it calls setOnClickListener
   * on every one.
   */
  private View ivRedPacketView;
  private View ivOpenRedPacketView;
  private View ivFinishView;
  private View ivRedPacket2View;
  private View ivFinish1View;
  private View llBackgroundView;

  @UiThread
  public MedioPlayRedPacktActivity_ViewBinding(MedioPlayRedPacktActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MedioPlayRedPacktActivity_ViewBinding(final MedioPlayRedPacktActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is looked up once, cast into its activity field, remembered here, and
    // then given a listener that forwards to onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_red_packet, "field 'ivRedPacket' and method 'onViewClicked'");
    target.ivRedPacket = Utils.castView(view, R.id.iv_red_packet, "field 'ivRedPacket'", ImageView.class);
    ivRedPacketView = view;
    // Debouncing ignores a second tap that arrives immediately after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_open_red_packet, "field 'ivOpenRedPacket' and method 'onViewClicked'");
    target.ivOpenRedPacket = Utils.castView(view, R.id.iv_open_red_packet, "field 'ivOpenRedPacket'", ImageView.class);
    ivOpenRedPacketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onViewClicked'");
    target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    ivFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvLqhb is bound for display only and gets no listener.
    target.tvLqhb = Utils.findRequiredViewAsType(source, R.id.tv_lqhb, "field 'tvLqhb'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_red_packet2, "field 'ivRedPacket2' and method 'onViewClicked'");
    target.ivRedPacket2 = Utils.castView(view, R.id.iv_red_packet2, "field 'ivRedPacket2'", ImageView.class);
    ivRedPacket2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv1 to tv3 are plain text fields with no click handling.
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_finish1, "field 'ivFinish1' and method 'onViewClicked'");
    target.ivFinish1 = Utils.castView(view, R.id.iv_finish1, "field 'ivFinish1'", ImageView.class);
    ivFinish1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_background has no activity field, so llBackgroundView is its only reference; a tap on the
    // background also reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_background, "method 'onViewClicked'");
    llBackgroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MedioPlayRedPacktActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity fields are cleared first and the listeners second; all nine fields set in the
    // constructor are nulled here.
    target.ivRedPacket = null;
    target.ivOpenRedPacket = null;
    target.ivFinish = null;
    target.tvLqhb = null;
    target.ivRedPacket2 = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.ivFinish1 = null;

    // Six listeners were set, one per stored view, and all six are removed so that none of them
    // keeps a reference to the activity.
    ivRedPacketView.setOnClickListener(null);
    ivRedPacketView = null;
    ivOpenRedPacketView.setOnClickListener(null);
    ivOpenRedPacketView = null;
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
    ivRedPacket2View.setOnClickListener(null);
    ivRedPacket2View = null;
    ivFinish1View.setOnClickListener(null);
    ivFinish1View = null;
    llBackgroundView.setOnClickListener(null);
    llBackgroundView = null;
  }
}
