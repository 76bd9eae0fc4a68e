/*
 * Wires ForgetPasswordActivity's fields to views in its layout and routes clicks on the
 * verification-code button and the submit button to the activity's onClick. unbind reverses all of
 * this, once. The one-argument constructor searches the activity's window decor view, so it must
 * run after the content view is set.
 */
package com.alvivik.safeness.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.safeness.R;
import com.alvivik.safeness.ui.customview.CountDownButton;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  /**
   * Kept apart from the typed field so unbind can still remove the listener after the target's
   * fields are nulled.
   */
  private View btnGetVerificateCodeView;

  private View btnSubmitView;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.editVerificate = Utils.findRequiredViewAsType(source, R.id.edit_verificate_code, "field 'editVerificate'", EditText.class);
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditText.class);
    target.editEnsurePassword = Utils.findRequiredViewAsType(source, R.id.edit_ensure_password, "field 'editEnsurePassword'", EditText.class);
    // Looked up once as a plain View, so the same instance receives both the typed field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.btn_get_verificate_code, "field 'countDownButton' and method 'onClick'");
    target.countDownButton = Utils.castView(view, R.id.btn_get_verificate_code, "field 'countDownButton'", CountDownButton.class);
    btnGetVerificateCodeView = view;
    // DebouncingOnClickListener drops rapid repeat clicks. Both buttons call the same onClick,
    // which must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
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
    ForgetPasswordActivity target = this.target;
    // A second unbind throws; each binding may be cleared exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPhone = null;
    target.editVerificate = null;
    target.editPassword = null;
    target.editEnsurePassword = null;
    target.countDownButton = null;
    target.btnSubmit = null;

    // Removing the listeners stops these views from referencing the activity through the anonymous
    // classes.
    btnGetVerificateCodeView.setOnClickListener(null);
    btnGetVerificateCodeView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
