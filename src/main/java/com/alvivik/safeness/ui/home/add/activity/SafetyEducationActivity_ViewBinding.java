/*
 * Binds SafetyEducationActivity's radio group, its two radio buttons and the content frame to the
 * activity's fields, with no click listeners; unbind() nulls all four and throws if it is called
 * twice. Each lookup throws if its id is absent or holds a view of another type.
 */
package com.alvivik.safeness.ui.home.add.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivik.safeness.R;

public class SafetyEducationActivity_ViewBinding implements Unbinder {
  private SafetyEducationActivity target;

  /**
   * Searches the activity's decor view, so the content view must be set first.
   */
  @UiThread
  public SafetyEducationActivity_ViewBinding(SafetyEducationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SafetyEducationActivity_ViewBinding(SafetyEducationActivity target, View source) {
    this.target = target;

    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.radio1 = Utils.findRequiredViewAsType(source, R.id.radio1, "field 'radio1'", RadioButton.class);
    target.radio2 = Utils.findRequiredViewAsType(source, R.id.radio2, "field 'radio2'", RadioButton.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SafetyEducationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The four fields nulled here match the four set in the constructor.
    target.rg = null;
    target.radio1 = null;
    target.radio2 = null;
    target.flContent = null;
  }
}
