/*
 * Binds LoginActivity's eleven view fields and sends clicks on four of them (btnLogin, btnHint,
 * tvRegister and cbMima) to one handler, onTabClick. That handler must tell them apart by the view
 * it receives. unbind clears the fields and detaches the four listeners, and may run only once.
 */
package com.alvivik.safeness.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.safeness.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * One field per clickable view, named view2131297264 and so on. Each is held only so unbind can
   * detach its listener after the target's fields are nulled.
   */
  private View view2131297264;

  private View view2131297263;

  private View view2131297269;

  private View view2131296372;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Plain fields are typed lookups with no listener; a missing or wrongly typed view fails here
    // rather than later.
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBackground'", ImageView.class);
    target.rlBackground = Utils.findRequiredViewAsType(source, R.id.rl_background, "field 'rlBackground'", RelativeLayout.class);
    target.layoutMiddleArea = Utils.findRequiredViewAsType(source, R.id.layout_middle_area, "field 'layoutMiddleArea'", LinearLayout.class);
    target.editUsername = Utils.findRequiredViewAsType(source, R.id.edit_username, "field 'editUsername'", EditText.class);
    target.tvPhoneHint = Utils.findRequiredViewAsType(source, R.id.tv_phone_hint, "field 'tvPhoneHint'", TextView.class);
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onTabClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    view2131297264 = view;
    // Debounced, so a fast double tap does not call onTabClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_hint, "field 'btnHint' and method 'onTabClick'");
    target.btnHint = Utils.castView(view, R.id.btn_hint, "field 'btnHint'", ImageView.class);
    view2131297263 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onTabClick'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    view2131297269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    // The CheckBox gets a click listener, so its own checked toggle still happens and onTabClick
    // runs as well.
    view = Utils.findRequiredView(source, 2131296372, "field 'cbMima' and method 'onTabClick'");
    target.cbMima = Utils.castView(view, 2131296372, "field 'cbMima'", CheckBox.class);
    view2131296372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    // tvUserAgreement gets no listener here, unlike in LoginFragment's binding.
    target.tvUserAgreement = Utils.findRequiredViewAsType(source, R.id.tv_user_agreement, "field 'tvUserAgreement'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Guards against a second unbind, which is rejected with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackground = null;
    target.rlBackground = null;
    target.layoutMiddleArea = null;
    target.editUsername = null;
    target.tvPhoneHint = null;
    target.editPassword = null;
    target.btnLogin = null;
    target.btnHint = null;
    target.tvRegister = null;
    target.cbMima = null;
    target.tvUserAgreement = null;

    // Each stored view detaches its listener and the reference is dropped, in the order they were
    // bound.
    view2131297264.setOnClickListener(null);
    view2131297264 = null;
    view2131297263.setOnClickListener(null);
    view2131297263 = null;
    view2131297269.setOnClickListener(null);
    view2131297269 = null;
    view2131296372.setOnClickListener(null);
    view2131296372 = null;
  }
}
