/*
 * Binds LoginFragment's eight view fields and routes clicks on btnHint, the verification-code
 * button, the login button and the agreement text to onTabClick. unbind clears the fields and the
 * four listeners, and throws if called twice.
 */
package com.alvivik.safeness.ui.login.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.safeness.R;
import com.alvivik.safeness.ui.customview.CountDownButton;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  /**
   * Clickable views are kept in their own fields because unbind nulls the target's fields before
   * it removes the listeners.
   */
  private View view2131297263;

  private View view2131297237;

  private View view2131297264;

  private View view2131297265;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    target.editUsername = Utils.findRequiredViewAsType(source, R.id.edit_username, "field 'editUsername'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_hint, "field 'btnHint' and method 'onTabClick'");
    target.btnHint = Utils.castView(view, R.id.btn_hint, "field 'btnHint'", ImageView.class);
    view2131297263 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditText.class);
    target.editVerificateCode = Utils.findRequiredViewAsType(source, R.id.edit_verificate_code, "field 'editVerificateCode'", EditText.class);
    // Typed as CountDownButton; any other view class at this id fails the cast here.
    view = Utils.findRequiredView(source, R.id.btn_get_verificate_code, "field 'btnGetVerificateCode' and method 'onTabClick'");
    target.btnGetVerificateCode = Utils.castView(view, R.id.btn_get_verificate_code, "field 'btnGetVerificateCode'", CountDownButton.class);
    view2131297237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    target.layoutMiddleArea = Utils.findRequiredViewAsType(source, R.id.layout_middle_area, "field 'layoutMiddleArea'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onTabClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    view2131297264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    // Here tvUserAgreement is clickable, unlike in LoginActivity's binding.
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "field 'tvUserAgreement' and method 'onTabClick'");
    target.tvUserAgreement = Utils.castView(view, R.id.tv_user_agreement, "field 'tvUserAgreement'", TextView.class);
    view2131297265 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editUsername = null;
    target.btnHint = null;
    target.editPassword = null;
    target.editVerificateCode = null;
    target.btnGetVerificateCode = null;
    target.layoutMiddleArea = null;
    target.btnLogin = null;
    target.tvUserAgreement = null;

    // Listeners are detached through the stored views because the matching target fields were
    // already nulled above.
    view2131297263.setOnClickListener(null);
    view2131297263 = null;
    view2131297237.setOnClickListener(null);
    view2131297237 = null;
    view2131297264.setOnClickListener(null);
    view2131297264 = null;
    view2131297265.setOnClickListener(null);
    view2131297265 = null;
  }
}
