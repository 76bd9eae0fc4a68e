/*
 * Binds the register screen's views to its fields and sends both button clicks to one handler. The
 * constructor looks up six required views in the source view and stores them on the target. It
 * keeps the two clickable views in private fields so that unbind can detach their listeners.
 * unbind clears every field it set and may run only once per binding; a second call throws.
 */
package com.alvivik.safeness.ui.login.fragment;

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

public class RegisterFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which makes any later unbind call fail.
   */
  private RegisterFragment target;

  private View view2131296352;

  private View view2131296348;

  @UiThread
  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    this.target = target;

    View view;
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.editVerificateCode = Utils.findRequiredViewAsType(source, R.id.edit_verificate_code, "field 'editVerificateCode'", EditText.class);
    // The button is fetched as a plain View and cast afterwards, because the same View also gets
    // the click listener and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_get_verificate_code, "field 'btnGetVerificateCode' and method 'onTabClick'");
    target.btnGetVerificateCode = Utils.castView(view, R.id.btn_get_verificate_code, "field 'btnGetVerificateCode'", CountDownButton.class);
    view2131296352 = view;
    // Both buttons share onTabClick and hand it the clicked view, so any branching in that method
    // rests on which view p0 is.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditText.class);
    target.editEnsurePassword = Utils.findRequiredViewAsType(source, R.id.edit_ensure_password, "field 'editEnsurePassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep' and method 'onTabClick'");
    target.btnNextStep = Utils.castView(view, R.id.btn_next_step, "field 'btnNextStep'", Button.class);
    view2131296348 = view;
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
    RegisterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPhone = null;
    target.editVerificateCode = null;
    target.btnGetVerificateCode = null;
    target.editPassword = null;
    target.editEnsurePassword = null;
    target.btnNextStep = null;

    view2131296352.setOnClickListener(null);
    view2131296352 = null;
    view2131296348.setOnClickListener(null);
    view2131296348 = null;
  }
}
