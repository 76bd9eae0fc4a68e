/*
 * Connects ReviewReplyActivity's view fields to the views in its layout and sends taps on the
 * submit button to its onClick; unbind undoes all of this. Each lookup throws if the view is
 * missing or has the wrong type, and the message names the field.
 */
package com.alvivik.safeness.ui.home.add.activity.dailymanager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alvivik.safeness.R;
import com.alvivik.safeness.ui.customview.AddVideoLayout;
import com.alvivik.safeness.ui.customview.BounceScrollView;

public class ReviewReplyActivity_ViewBinding implements Unbinder {
  private ReviewReplyActivity target;

  private View tvSubmitView;

  @UiThread
  public ReviewReplyActivity_ViewBinding(ReviewReplyActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReviewReplyActivity_ViewBinding(final ReviewReplyActivity target, View source) {
    this.target = target;

    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layoutContainer'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", BounceScrollView.class);
    target.layoutReviewContent = Utils.findRequiredView(source, R.id.layout_review_content, "field 'layoutReviewContent'");
    target.editRectificationReply = Utils.findRequiredViewAsType(source, R.id.edit_rectification_reply, "field 'editRectificationReply'", EditText.class);
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layoutMain'", LinearLayout.class);
    target.addImgRecyclerView = Utils.findRequiredViewAsType(source, R.id.add_img_recyclerview, "field 'addImgRecyclerView'", XRecyclerView.class);
    target.layoutAddVideo = Utils.findRequiredViewAsType(source, R.id.layout_add_video, "field 'layoutAddVideo'", AddVideoLayout.class);
    target.tvPlayVoice = Utils.findRequiredViewAsType(source, R.id.tv_play_voice, "field 'tvPlayVoice'", TextView.class);
    target.tvRerecord = Utils.findRequiredViewAsType(source, R.id.tv_rerecord, "field 'tvRerecord'", TextView.class);
    target.tvRecordVoice = Utils.findRequiredViewAsType(source, R.id.tv_record_voice, "field 'tvRecordVoice'", TextView.class);
    target.editLateMeasure = Utils.findRequiredViewAsType(source, R.id.edit_late_measures, "field 'editLateMeasure'", EditText.class);
    // The submit view is looked up once and kept in tvSubmitView, so unbind can still remove its
    // listener after the field is set to null.
    View view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // The debouncing listener ignores a repeat tap that comes before the first one has been
    // handled, so a double tap does not submit twice.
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
    ReviewReplyActivity target = this.target;
    // Calling unbind a second time throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null means the activity no longer holds references to its views.
    target.layoutContainer = null;
    target.scrollView = null;
    target.layoutReviewContent = null;
    target.editRectificationReply = null;
    target.layoutMain = null;
    target.addImgRecyclerView = null;
    target.layoutAddVideo = null;
    target.tvPlayVoice = null;
    target.tvRerecord = null;
    target.tvRecordVoice = null;
    target.editLateMeasure = null;
    target.tvSubmit = null;

    // Removing the listener cuts the link from the view back to the activity.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
