/*
 * Connects the profile fragment to its layout. Ten display-only views are looked up and stored,
 * and eight more are stored and given click listeners that all call the fragment's single onClick,
 * which tells them apart by the clicked view. Each clickable view is also kept in a field of this
 * object, so unbind can remove its listener after the fragment's fields are nulled. Lookups throw
 * when an id is missing or the view has another type, so the layout must provide every one.
 */
package com.alvivik.safeness.ui.home.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.safeness.R;

public class MeFragment_ViewBinding implements Unbinder {
  private MeFragment target;

  /**
   * Kept for unbind; each such field pairs with the view looked up by the same number below.
   */
  private View view2131296595;

  private View view2131296928;

  private View view2131296953;

  private View view2131297042;

  private View view2131297079;

  private View view2131296618;

  private View view2131297111;

  private View view2131296355;

  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType combines lookup and cast; the quoted text only names the field in the
    // error message if the lookup fails.
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'tvVersionName'", TextView.class);
    target.tvAccountShow = Utils.findRequiredViewAsType(source, R.id.tv_account_show, "field 'tvAccountShow'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tvUnitRoleName = Utils.findRequiredViewAsType(source, R.id.tv_unit_role_name, "field 'tvUnitRoleName'", TextView.class);
    target.tvDeptName = Utils.findRequiredViewAsType(source, R.id.tv_dept_name, "field 'tvDeptName'", TextView.class);
    target.llText = Utils.findRequiredViewAsType(source, R.id.ll_text, "field 'llText'", LinearLayout.class);
    target.personalHeadPic = Utils.findRequiredViewAsType(source, R.id.personal_head_pic, "field 'personalHeadPic'", ImageView.class);
    // This view is looked up by a literal number, not an R.id name; castView then checks that it
    // is an ImageView before storing it.
    view = Utils.findRequiredView(source, 2131296595, "field 'ivCode' and method 'onClick'");
    target.ivCode = Utils.castView(view, 2131296595, "field 'ivCode'", ImageView.class);
    view2131296595 = view;
    // Every listener here forwards to the same onClick, so adding a clickable view also means
    // adding a branch there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound the same way as the views above: untyped lookup, cast, keep, then attach the listener.
    view = Utils.findRequiredView(source, 2131296928, "field 'tvAccount' and method 'onClick'");
    target.tvAccount = Utils.castView(view, 2131296928, "field 'tvAccount'", TextView.class);
    view2131296928 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296953, "field 'tvChangePwd' and method 'onClick'");
    target.tvChangePwd = Utils.castView(view, 2131296953, "field 'tvChangePwd'", TextView.class);
    view2131296953 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297042, "field 'tvPersonalInfo' and method 'onClick'");
    target.tvPersonalInfo = Utils.castView(view, 2131297042, "field 'tvPersonalInfo'", TextView.class);
    view2131297042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297079, "field 'tvSettings' and method 'onClick'");
    target.tvSettings = Utils.castView(view, 2131297079, "field 'tvSettings'", TextView.class);
    view2131297079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The debounce guard is shared by all such listeners, so a tap on a second view in the same
    // instant is dropped too.
    view = Utils.findRequiredView(source, 2131296618, "field 'ivSys' and method 'onClick'");
    target.ivSys = Utils.castView(view, 2131296618, "field 'ivSys'", ImageView.class);
    view2131296618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_version gets a listener, unlike tvVersionName above, which is display-only.
    view = Utils.findRequiredView(source, 2131297111, "field 'tv_version' and method 'onClick'");
    target.tv_version = Utils.castView(view, 2131297111, "field 'tv_version'", TextView.class);
    view2131297111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The logout button is bound like the rest and has no separate handler; onClick must recognise
    // it.
    view = Utils.findRequiredView(source, 2131296355, "field 'btnQuitLogin' and method 'onClick'");
    target.btnQuitLogin = Utils.castView(view, 2131296355, "field 'btnQuitLogin'", Button.class);
    view2131296355 = view;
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
    MeFragment target = this.target;
    // Calling unbind again throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released while the fragment object itself lives on.
    target.tvUsername = null;
    target.tvSex = null;
    target.tvVersionName = null;
    target.tvAccountShow = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tvUnitRoleName = null;
    target.tvDeptName = null;
    target.llText = null;
    target.personalHeadPic = null;
    target.ivCode = null;
    target.tvAccount = null;
    target.tvChangePwd = null;
    target.tvPersonalInfo = null;
    target.tvSettings = null;
    target.ivSys = null;
    target.tv_version = null;
    target.btnQuitLogin = null;

    // Listeners are removed through the views kept here, because the fragment fields were just
    // cleared; each kept field is then nulled too.
    view2131296595.setOnClickListener(null);
    view2131296595 = null;
    view2131296928.setOnClickListener(null);
    view2131296928 = null;
    view2131296953.setOnClickListener(null);
    view2131296953 = null;
    view2131297042.setOnClickListener(null);
    view2131297042 = null;
    view2131297079.setOnClickListener(null);
    view2131297079 = null;
    view2131296618.setOnClickListener(null);
    view2131296618 = null;
    view2131297111.setOnClickListener(null);
    view2131297111 = null;
    view2131296355.setOnClickListener(null);
    view2131296355 = null;
  }
}
