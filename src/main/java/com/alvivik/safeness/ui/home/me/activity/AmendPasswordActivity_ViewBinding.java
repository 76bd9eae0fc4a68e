/*
 * Binds the password page's phone field, its form and success layouts and its confirm button, and
 * routes button clicks to the activity's onClick. unbind clears the fields and detaches the
 * listener through btnOkView, which this object keeps for that purpose.
 */
package com.alvivik.safeness.ui.home.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.safeness.R;

public class AmendPasswordActivity_ViewBinding implements Unbinder {
  private AmendPasswordActivity target;

  private View btnOkView;

  @UiThread
  public AmendPasswordActivity_ViewBinding(AmendPasswordActivity target) {
    // Uses the decor view as the root, so binding must happen after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AmendPasswordActivity_ViewBinding(final AmendPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing or the view is of another type.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'etPhone'", EditText.class);
    target.llAmendPassword = Utils.findRequiredViewAsType(source, R.id.ll_amend_password, "field 'llAmendPassword'", LinearLayout.class);
    target.llAmendPasswordSuccess = Utils.findRequiredViewAsType(source, R.id.ll_amend_password_succes, "field 'llAmendPasswordSuccess'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btn_ok' and method 'onClick'");
    target.btn_ok = Utils.castView(view, R.id.btn_ok, "field 'btn_ok'", Button.class);
    // Kept here because target.btn_ok is nulled before the listener is removed.
    btnOkView = view;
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
    AmendPasswordActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.llAmendPassword = null;
    target.llAmendPasswordSuccess = null;
    target.btn_ok = null;

    // Runs after the null check above, so btnOkView is still set here; it is nulled right after.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
