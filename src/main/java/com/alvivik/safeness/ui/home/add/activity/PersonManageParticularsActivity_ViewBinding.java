/*
 * Connects the detail activity's view fields to views found by id under a root view, and sends
 * clicks on tv_mobile to its onViewClicked. The constructor looks up each required view, casts it
 * to the field's type and keeps the mobile view. unbind sets every field back to null, removes
 * that click listener and clears the stored target, so a second call throws.
 */
package com.alvivik.safeness.ui.home.add.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alvivik.safeness.R;

public class PersonManageParticularsActivity_ViewBinding implements Unbinder {
  private PersonManageParticularsActivity target;

  private View tvMobileView;

  @UiThread
  public PersonManageParticularsActivity_ViewBinding(PersonManageParticularsActivity target) {
    // When only the activity is given, the window's decor view is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonManageParticularsActivity_ViewBinding(final PersonManageParticularsActivity target,
      View source) {
    this.target = target;

    View view;
    // Every lookup is required: a missing id or the wrong view type makes Butterknife throw an
    // exception whose message names the field.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvWorkType = Utils.findRequiredViewAsType(source, R.id.tv_work_type, "field 'tvWorkType'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvPersonBh = Utils.findRequiredViewAsType(source, R.id.tv_person_bh, "field 'tvPersonBh'", TextView.class);
    target.tvPersonZhonglei = Utils.findRequiredViewAsType(source, R.id.tv_person_zhonglei, "field 'tvPersonZhonglei'", TextView.class);
    target.tvSuoshugongqu = Utils.findRequiredViewAsType(source, R.id.tv_suoshugongqu, "field 'tvSuoshugongqu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile' and method 'onViewClicked'");
    target.tvMobile = Utils.castView(view, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    // Kept so that unbind can still remove the click listener after target.tvMobile has been set
    // to null.
    tvMobileView = view;
    // The debouncing listener drops clicks that arrive in quick succession. Each accepted click
    // goes to onViewClicked with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShenfenz = Utils.findRequiredViewAsType(source, R.id.tv_shenfenz, "field 'tvShenfenz'", TextView.class);
    target.tvPassTime = Utils.findRequiredViewAsType(source, R.id.tv_pass_time, "field 'tvPassTime'", TextView.class);
    target.tvOutTime = Utils.findRequiredViewAsType(source, R.id.tv_out_time, "field 'tvOutTime'", TextView.class);
    target.recyclerViewCertificate = Utils.findRequiredViewAsType(source, R.id.recycler_view_certificate, "field 'recyclerViewCertificate'", XRecyclerView.class);
    target.tvCertificate = Utils.findRequiredViewAsType(source, R.id.tv_certificate, "field 'tvCertificate'", TextView.class);
    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_recycler_view, "field 'myRecyclerView'", XRecyclerView.class);
    target.tvAttachment = Utils.findRequiredViewAsType(source, R.id.tv_attachment, "field 'tvAttachment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonManageParticularsActivity target = this.target;
    // A null target means unbind already ran. The target is cleared before the fields, so a
    // repeated call fails here without touching anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.tvUsername = null;
    target.tvWorkType = null;
    target.tvCompanyName = null;
    target.tvPersonBh = null;
    target.tvPersonZhonglei = null;
    target.tvSuoshugongqu = null;
    target.tvMobile = null;
    target.tvShenfenz = null;
    target.tvPassTime = null;
    target.tvOutTime = null;
    target.recyclerViewCertificate = null;
    target.tvCertificate = null;
    target.myRecyclerView = null;
    target.tvAttachment = null;

    tvMobileView.setOnClickListener(null);
    tvMobileView = null;
  }
}
