/*
 * Connects the add-daily-manage screen's layout views to the fields of AddDailyManageActivity and
 * sends clicks on seven of them to its handlers. The two-argument constructor looks up each view
 * under a root view and assigns it to the activity's field. For the clickable views it also
 * attaches a debouncing listener. The four selectors (type, check item, work area, team) forward
 * to onSelectSubItem, and the calendar icon, save and submit forward to onClick. unbind may run
 * only once; afterwards the activity's view fields are null and those seven views have no
 * listeners.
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
import com.alvivik.safeness.ui.customview.AddVideoLayout;
import com.alvivik.safeness.ui.customview.BounceScrollView;

public class AddDailyManageActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, and a second unbind detects
   * that null state.
   */
  private AddDailyManageActivity target;

  /**
   * The binding keeps its own references to the seven clickable views so unbind can remove their
   * listeners after the activity's fields have already been cleared.
   */
  private View tvManageTypeView;
  private View tvCheckItemView;
  private View tvWorkAreaView;
  private View tvConstructionTeamView;
  private View imgCalenderView;
  private View tvSaveView;
  private View tvSubmitView;

  @UiThread
  public AddDailyManageActivity_ViewBinding(AddDailyManageActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set; otherwise the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDailyManageActivity_ViewBinding(final AddDailyManageActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, naming the quoted field, if the id is
    // missing from the layout. The typed variants also throw if the view is of another class, so a
    // layout change that drops or retypes one of these ids fails at bind time rather than later.
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", RelativeLayout.class);
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layoutContainer'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", BounceScrollView.class);
    target.etManageSerial = Utils.findRequiredViewAsType(source, R.id.et_manage_serial, "field 'etManageSerial'", EditText.class);
    // A clickable view is found untyped first so that the same instance can be cast into the
    // activity's field and also kept in tvManageTypeView for later listener removal.
    view = Utils.findRequiredView(source, R.id.tv_manage_type, "field 'tvManageType' and method 'onSelectSubItem'");
    target.tvManageType = Utils.castView(view, R.id.tv_manage_type, "field 'tvManageType'", TextView.class);
    tvManageTypeView = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier one is still pending, so
    // a double tap calls onSelectSubItem once. The handler receives the tapped view, and its id
    // tells the four selectors apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectSubItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_item, "field 'tvCheckItem' and method 'onSelectSubItem'");
    target.tvCheckItem = Utils.castView(view, R.id.tv_check_item, "field 'tvCheckItem'", TextView.class);
    tvCheckItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectSubItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_work_area, "field 'tvWorkArea' and method 'onSelectSubItem'");
    target.tvWorkArea = Utils.castView(view, R.id.tv_work_area, "field 'tvWorkArea'", TextView.class);
    tvWorkAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectSubItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_construction_team, "field 'tvConstructionTeam' and method 'onSelectSubItem'");
    target.tvConstructionTeam = Utils.castView(view, R.id.tv_construction_team, "field 'tvConstructionTeam'", TextView.class);
    tvConstructionTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectSubItem(p0);
      }
    });
    // The voice, image, video and text-entry views get no listener from this binding.
    target.tvPlayVoice = Utils.findRequiredViewAsType(source, R.id.tv_play_voice, "field 'tvPlayVoice'", TextView.class);
    target.tvRerecord = Utils.findRequiredViewAsType(source, R.id.tv_rerecord, "field 'tvRerecord'", TextView.class);
    target.tvRecordVoice = Utils.findRequiredViewAsType(source, R.id.tv_record_voice, "field 'tvRecordVoice'", TextView.class);
    target.addImgRecyclerView = Utils.findRequiredViewAsType(source, R.id.add_img_recyclerview, "field 'addImgRecyclerView'", XRecyclerView.class);
    target.layoutAddVideo = Utils.findRequiredViewAsType(source, R.id.layout_add_video, "field 'layoutAddVideo'", AddVideoLayout.class);
    target.editDescription = Utils.findRequiredViewAsType(source, R.id.edit_description, "field 'editDescription'", EditText.class);
    target.editRectificationRequirement = Utils.findRequiredViewAsType(source, R.id.edit_rectification_requirement, "field 'editRectificationRequirement'", EditText.class);
    // The calendar icon, save and submit all share the single onClick handler, which must branch
    // on the view id.
    view = Utils.findRequiredView(source, R.id.img_calender, "field 'imgCalender' and method 'onClick'");
    target.imgCalender = Utils.castView(view, R.id.img_calender, "field 'imgCalender'", ImageView.class);
    imgCalenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRectificationDate = Utils.findRequiredViewAsType(source, R.id.tv_rectification_date, "field 'tvRectificationDate'", TextView.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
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
    AddDailyManageActivity target = this.target;
    // A second call finds target already null and throws rather than silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the steps below so the binding no longer holds the activity; the
    // local copy is still used to null the activity's fields.
    this.target = null;

    target.layoutRoot = null;
    target.layoutContainer = null;
    target.scrollView = null;
    target.etManageSerial = null;
    target.tvManageType = null;
    target.tvCheckItem = null;
    target.tvWorkArea = null;
    target.tvConstructionTeam = null;
    target.tvPlayVoice = null;
    target.tvRerecord = null;
    target.tvRecordVoice = null;
    target.addImgRecyclerView = null;
    target.layoutAddVideo = null;
    target.editDescription = null;
    target.editRectificationRequirement = null;
    target.imgCalender = null;
    target.tvRectificationDate = null;
    target.layoutBottom = null;
    target.tvSave = null;
    target.tvSubmit = null;

    // Listeners are removed through the saved views because target.tvManageType and the others
    // were nulled just above. Dropping each listener also releases the anonymous class's reference
    // to the activity.
    tvManageTypeView.setOnClickListener(null);
    tvManageTypeView = null;
    tvCheckItemView.setOnClickListener(null);
    tvCheckItemView = null;
    tvWorkAreaView.setOnClickListener(null);
    tvWorkAreaView = null;
    tvConstructionTeamView.setOnClickListener(null);
    tvConstructionTeamView = null;
    imgCalenderView.setOnClickListener(null);
    imgCalenderView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
