/*
 * Binds each annotated view field of SafetyEducationActivity by looking up its id in a source
 * view, and nulls them all again on unbind. The constructor fills the fields, and unbind clears
 * them and the stored target exactly once.
 */
package com.alvivik.safeness.ui.home.add.safetyedu.study;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivik.safeness.R;

public class SafetyEducationActivity_ViewBinding implements Unbinder {
  private SafetyEducationActivity target;

  @UiThread
  public SafetyEducationActivity_ViewBinding(SafetyEducationActivity target) {
    // Without an explicit source, the activity's window decor view is searched, which holds its
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SafetyEducationActivity_ViewBinding(SafetyEducationActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent or the view has a
    // different type. A layout missing any of these nine ids cannot be bound.
    target.tvTotalStudyCount = Utils.findRequiredViewAsType(source, R.id.tv_total_study_count, "field 'tvTotalStudyCount'", TextView.class);
    target.tvDocumentCount = Utils.findRequiredViewAsType(source, R.id.tv_document_count, "field 'tvDocumentCount'", TextView.class);
    target.tvTotalVideoTime = Utils.findRequiredViewAsType(source, R.id.tv_total_video_time, "field 'tvTotalVideoTime'", TextView.class);
    target.tvStudyDate = Utils.findRequiredViewAsType(source, R.id.tv_study_date, "field 'tvStudyDate'", TextView.class);
    target.radio1 = Utils.findRequiredViewAsType(source, R.id.radio1, "field 'radio1'", RadioButton.class);
    target.radio2 = Utils.findRequiredViewAsType(source, R.id.radio2, "field 'radio2'", RadioButton.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'edSearch'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SafetyEducationActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so this binding no longer refers to the activity
    // even though it was unbound.
    this.target = null;

    target.tvTotalStudyCount = null;
    target.tvDocumentCount = null;
    target.tvTotalVideoTime = null;
    target.tvStudyDate = null;
    target.radio1 = null;
    target.radio2 = null;
    target.rg = null;
    target.flContent = null;
    target.edSearch = null;
  }
}
