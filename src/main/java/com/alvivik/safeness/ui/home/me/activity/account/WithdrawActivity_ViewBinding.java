/*
 * Butter Knife binding for WithdrawActivity: the constructor looks up each required view in the
 * source tree and stores it in the activity's field. It also routes clicks on the bind row, the
 * withdraw button and the all-amount link to the activity's onClick. The clickable views are kept
 * here so unbind can detach their listeners after clearing the fields, and unbind may be called
 * only once.
 */
package com.alvivik.safeness.ui.home.me.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.safeness.R;

public class WithdrawActivity_ViewBinding implements Unbinder {
  private WithdrawActivity target;

  private View layoutBindWeChatView;
  private View btnWithdrawView;
  private View tvAllWithdrawView;

  @UiThread
  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    // With no source given, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the tree, putting the description text in
    // its message.
    view = Utils.findRequiredView(source, R.id.layout_bind_wechat, "field 'layoutBindWeChat' and method 'onClick'");
    target.layoutBindWeChat = Utils.castView(view, R.id.layout_bind_wechat, "field 'layoutBindWeChat'", RelativeLayout.class);
    layoutBindWeChatView = view;
    // The debouncing listener drops further clicks until the main thread has handled the first
    // one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvWeChatInfo = Utils.findRequiredViewAsType(source, R.id.tv_wechat_info, "field 'tvWeChatInfo'", TextView.class);
    target.imgWeChatHead = Utils.findRequiredViewAsType(source, R.id.img_wechat_head, "field 'imgWeChatHead'", ImageView.class);
    target.tvAvailableBalance = Utils.findRequiredViewAsType(source, R.id.tv_available_balance, "field 'tvAvailableBalance'", TextView.class);
    target.etWithdrawNum = Utils.findRequiredViewAsType(source, R.id.et_withdraw_num, "field 'etWithdrawNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_withdraw, "field 'btnWithdraw' and method 'onClick'");
    target.btnWithdraw = Utils.castView(view, R.id.btn_withdraw, "field 'btnWithdraw'", Button.class);
    btnWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The all-amount link has no field in the activity, only a click route, so it is held here
    // just so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_all_withdraw, "method 'onClick'");
    tvAllWithdrawView = view;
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
    WithdrawActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutBindWeChat = null;
    target.tvWeChatInfo = null;
    target.imgWeChatHead = null;
    target.tvAvailableBalance = null;
    target.etWithdrawNum = null;
    target.btnWithdraw = null;

    layoutBindWeChatView.setOnClickListener(null);
    layoutBindWeChatView = null;
    btnWithdrawView.setOnClickListener(null);
    btnWithdrawView = null;
    tvAllWithdrawView.setOnClickListener(null);
    tvAllWithdrawView = null;
  }
}
