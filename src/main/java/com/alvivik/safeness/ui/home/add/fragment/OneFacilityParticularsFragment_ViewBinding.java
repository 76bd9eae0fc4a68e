/*
 * Butter Knife view binding for OneFacilityParticularsFragment. The constructor looks up eleven
 * views in the inflated root, ten TextViews and one ImageView, and writes each into the fragment
 * field of the same name; unbind() first nulls the stored target and then clears all eleven
 * fields.
 */
package com.alvivik.safeness.ui.home.add.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivik.safeness.R;

public class OneFacilityParticularsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind(); its null state marks the binding as
   * released.
   */
  private OneFacilityParticularsFragment target;

  @UiThread
  public OneFacilityParticularsFragment_ViewBinding(OneFacilityParticularsFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or the view has another
    // type, and the quoted field name appears in that error message.
    target.tvEquipType = Utils.findRequiredViewAsType(source, R.id.tv_equip_type, "field 'tvEquipType'", TextView.class);
    target.tvEquipName = Utils.findRequiredViewAsType(source, R.id.tv_equip_name, "field 'tvEquipName'", TextView.class);
    target.tvEquipnum = Utils.findRequiredViewAsType(source, R.id.tv_equipnum, "field 'tvEquipnum'", TextView.class);
    target.tvUserpart = Utils.findRequiredViewAsType(source, R.id.tv_userpart, "field 'tvUserpart'", TextView.class);
    target.tvEquipclass = Utils.findRequiredViewAsType(source, R.id.tv_equipclass, "field 'tvEquipclass'", TextView.class);
    target.tvRent = Utils.findRequiredViewAsType(source, R.id.tv_rent, "field 'tvRent'", TextView.class);
    target.tvOperator = Utils.findRequiredViewAsType(source, R.id.tv_operator, "field 'tvOperator'", TextView.class);
    target.tvEntertime = Utils.findRequiredViewAsType(source, R.id.tv_entertime, "field 'tvEntertime'", TextView.class);
    target.tvLeavetime = Utils.findRequiredViewAsType(source, R.id.tv_leavetime, "field 'tvLeavetime'", TextView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvGone = Utils.findRequiredViewAsType(source, R.id.tv_gone, "field 'tvGone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OneFacilityParticularsFragment target = this.target;
    // Calling unbind() twice throws here instead of nulling the fragment's fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines, code in the fragment that touches these views sees null.
    target.tvEquipType = null;
    target.tvEquipName = null;
    target.tvEquipnum = null;
    target.tvUserpart = null;
    target.tvEquipclass = null;
    target.tvRent = null;
    target.tvOperator = null;
    target.tvEntertime = null;
    target.tvLeavetime = null;
    target.ivPic = null;
    target.tvGone = null;
  }
}
