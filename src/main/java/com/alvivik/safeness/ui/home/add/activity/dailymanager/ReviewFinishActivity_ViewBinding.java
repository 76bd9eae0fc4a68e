/*
 * Attaches the review screen's layout views to ReviewFinishActivity's fields and forwards clicks:
 * the four grade rows go to onClickResult and the submit text goes to onSubmit. The constructor
 * resolves each id under the given root and keeps the clickable views separately. That lets unbind
 * detach their listeners after clearing the activity's fields. unbind may run only once.
 */
package com.alvivik.safeness.ui.home.add.activity.dailymanager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alvivik.safeness.R;

public class ReviewFinishActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; its null state doubles as the already-unbound flag.
   */
  private ReviewFinishActivity target;

  /**
   * Saved references to the five clickable views, used to remove their listeners in unbind.
   */
  private View layoutSelectExcellentView;
  private View layoutSelectGoodView;
  private View layoutSelectGeneralView;
  private View layoutSelectFailedView;
  private View tvSubmitView;

  @UiThread
  public ReviewFinishActivity_ViewBinding(ReviewFinishActivity target) {
    // Looks views up from the window's decor view, so the content view must be set before this
    // binding is constructed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReviewFinishActivity_ViewBinding(final ReviewFinishActivity target, View source) {
    this.target = target;

    View view;
    // These two are bound as plain View with no type check, matching their declaration in the
    // activity, which hands them to the info and media cards.
    target.layoutReviewContent = Utils.findRequiredView(source, R.id.layout_review_content, "field 'layoutReviewContent'");
    target.recyclerViewHistory = Utils.findRequiredViewAsType(source, R.id.recyclerview_history, "field 'recyclerViewHistory'", XRecyclerView.class);
    target.tvVoiceDescription = Utils.findRequiredViewAsType(source, R.id.tv_voice_description, "field 'tvVoiceDescription'", TextView.class);
    target.layoutPersonPicVideo = Utils.findRequiredView(source, R.id.layout_rectification, "field 'layoutPersonPicVideo'");
    // A missing id throws IllegalStateException naming the field and method given in the quoted
    // text, so removing a grade row from the layout breaks binding immediately.
    view = Utils.findRequiredView(source, R.id.layout_select_excellent, "field 'layoutSelectExcellent' and method 'onClickResult'");
    target.layoutSelectExcellent = Utils.castView(view, R.id.layout_select_excellent, "field 'layoutSelectExcellent'", RelativeLayout.class);
    layoutSelectExcellentView = view;
    // Each of the four grade rows gets its own debounced listener that passes the tapped row to
    // onClickResult, which then picks the grade from the row's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickResult(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_select_good, "field 'layoutSelectGood' and method 'onClickResult'");
    target.layoutSelectGood = Utils.castView(view, R.id.layout_select_good, "field 'layoutSelectGood'", RelativeLayout.class);
    layoutSelectGoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickResult(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_select_general, "field 'layoutSelectGeneral' and method 'onClickResult'");
    target.layoutSelectGeneral = Utils.castView(view, R.id.layout_select_general, "field 'layoutSelectGeneral'", RelativeLayout.class);
    layoutSelectGeneralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickResult(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_select_failed, "field 'layoutSelectFailed' and method 'onClickResult'");
    target.layoutSelectFailed = Utils.castView(view, R.id.layout_select_failed, "field 'layoutSelectFailed'", RelativeLayout.class);
    layoutSelectFailedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickResult(p0);
      }
    });
    target.imgSelectExcellent = Utils.findRequiredViewAsType(source, R.id.img_select_excellent, "field 'imgSelectExcellent'", ImageView.class);
    target.imgSelectGood = Utils.findRequiredViewAsType(source, R.id.img_select_good, "field 'imgSelectGood'", ImageView.class);
    target.imgSelectGeneral = Utils.findRequiredViewAsType(source, R.id.img_select_general, "field 'imgSelectGeneral'", ImageView.class);
    target.imgSelectFailed = Utils.findRequiredViewAsType(source, R.id.img_select_failed, "field 'imgSelectFailed'", ImageView.class);
    target.editResultEnsure = Utils.findRequiredViewAsType(source, R.id.edit_result_ensure, "field 'editResultEnsure'", EditText.class);
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layoutMain'", LinearLayout.class);
    // Submit routes to onSubmit, whose validation decides whether anything is sent.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onSubmit'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit(p0);
      }
    });
    // The step-description views are bound without listeners; the activity only changes their
    // visibility and text.
    target.tvLater = Utils.findRequiredViewAsType(source, R.id.tv_later, "field 'tvLater'", TextView.class);
    target.llLater = Utils.findRequiredViewAsType(source, R.id.ll_later, "field 'llLater'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewFinishActivity target = this.target;
    // Throws on a second call because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutReviewContent = null;
    target.recyclerViewHistory = null;
    target.tvVoiceDescription = null;
    target.layoutPersonPicVideo = null;
    target.layoutSelectExcellent = null;
    target.layoutSelectGood = null;
    target.layoutSelectGeneral = null;
    target.layoutSelectFailed = null;
    target.imgSelectExcellent = null;
    target.imgSelectGood = null;
    target.imgSelectGeneral = null;
    target.imgSelectFailed = null;
    target.editResultEnsure = null;
    target.layoutMain = null;
    target.tvSubmit = null;
    target.tvLater = null;
    target.llLater = null;

    // Uses the saved views because the activity's matching fields were nulled above. Removing the
    // listeners ends their hold on the activity.
    layoutSelectExcellentView.setOnClickListener(null);
    layoutSelectExcellentView = null;
    layoutSelectGoodView.setOnClickListener(null);
    layoutSelectGoodView = null;
    layoutSelectGeneralView.setOnClickListener(null);
    layoutSelectGeneralView = null;
    layoutSelectFailedView.setOnClickListener(null);
    layoutSelectFailedView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
