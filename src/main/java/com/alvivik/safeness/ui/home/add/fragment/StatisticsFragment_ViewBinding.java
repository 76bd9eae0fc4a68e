/*
 * Wires the statistics fragment to its layout. It looks up a title, a calendar, two month-arrow
 * images and five text views in source and stores them in the fragment's fields. Both arrows route
 * clicks to the fragment's onViewClicked, which must tell them apart by the clicked view. unbind
 * nulls every field and detaches both listeners through the arrow views kept in this object,
 * because the fragment's own fields are already cleared by then.
 */
package com.alvivik.safeness.ui.home.add.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.safeness.R;
import com.othershe.calendarview.weiget.CalendarView;

public class StatisticsFragment_ViewBinding implements Unbinder {
  private StatisticsFragment target;

  /**
   * Holds the previous-month arrow so that unbind can remove its listener.
   */
  private View view2131297448;

  /**
   * Holds the next-month arrow for the same reason.
   */
  private View view2131297449;

  @UiThread
  public StatisticsFragment_ViewBinding(final StatisticsFragment target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendar, "field 'calendarView'", CalendarView.class);
    // Uses the untyped lookup here because the same view is needed both for the field and for the
    // listener.
    view = Utils.findRequiredView(source, R.id.last_month, "field 'lastMonth' and method 'onViewClicked'");
    target.lastMonth = Utils.castView(view, R.id.last_month, "field 'lastMonth'", ImageView.class);
    view2131297448 = view;
    // DebouncingOnClickListener ignores a click while an earlier click's re-enable is still
    // pending on the main thread, so a fast double tap does not change the month twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_month, "field 'nextMonth' and method 'onViewClicked'");
    target.nextMonth = Utils.castView(view, R.id.next_month, "field 'nextMonth'", ImageView.class);
    view2131297449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAttendanceDes = Utils.findRequiredViewAsType(source, R.id.tv_attendance_des, "field 'tvAttendanceDes'", TextView.class);
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
    target.tvPersonnelType = Utils.findRequiredViewAsType(source, R.id.tv_personnel_type, "field 'tvPersonnelType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticsFragment target = this.target;
    // Throws on a second call, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.calendarView = null;
    target.lastMonth = null;
    target.nextMonth = null;
    target.tvTime = null;
    target.tvAttendanceDes = null;
    target.tvName1 = null;
    target.tvName2 = null;
    target.tvPersonnelType = null;

    // Listener removal uses the view references kept here, so it does not depend on the fragment
    // fields that were just cleared.
    view2131297448.setOnClickListener(null);
    view2131297448 = null;
    view2131297449.setOnClickListener(null);
    view2131297449 = null;
  }
}
