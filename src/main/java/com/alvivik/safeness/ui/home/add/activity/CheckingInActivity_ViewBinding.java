/*
 * Looks up the check-in screen's nine views by id inside a root view and assigns each one to the
 * matching activity field. It also attaches click listeners to the two tab containers, and these
 * listeners call onTabClick. It keeps its own references to those two containers so that unbind
 * can detach their listeners after clearing every field. A second unbind throws.
 */
package com.alvivik.safeness.ui.home.add.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.safeness.R;

public class CheckingInActivity_ViewBinding implements Unbinder {
  private CheckingInActivity target;

  /**
   * Kept separate from the activity's field, which unbind clears first, so the listener can still
   * be removed from this view afterwards.
   */
  private View llCardView;

  private View llStatisticsView;

  @UiThread
  public CheckingInActivity_ViewBinding(CheckingInActivity target) {
    // When no root is given, views are searched under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckingInActivity_ViewBinding(final CheckingInActivity target, View source) {
    this.target = target;

    View view;
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.tvCard = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tvCard'", TextView.class);
    target.cardLine = Utils.findRequiredView(source, R.id.card_line, "field 'cardLine'");
    // Looked up once as a plain view and then cast, so the same instance receives both the field
    // and the click listener. The description names both in case the view is missing.
    view = Utils.findRequiredView(source, R.id.ll_card, "field 'llCard' and method 'onTabClick'");
    target.llCard = Utils.castView(view, R.id.ll_card, "field 'llCard'", LinearLayout.class);
    llCardView = view;
    // The debouncing listener makes a quick double tap call onTabClick once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTabClick(clicked);
      }
    });
    target.tvStatistics = Utils.findRequiredViewAsType(source, R.id.tv_statistics, "field 'tvStatistics'", TextView.class);
    target.statisticsLine = Utils.findRequiredView(source, R.id.statistics_line, "field 'statisticsLine'");
    view = Utils.findRequiredView(source, R.id.ll_statistics, "field 'llStatistics' and method 'onTabClick'");
    target.llStatistics = Utils.castView(view, R.id.ll_statistics, "field 'llStatistics'", LinearLayout.class);
    llStatisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTabClick(clicked);
      }
    });
    target.ivCard = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'ivCard'", ImageView.class);
    target.ivStatistics = Utils.findRequiredViewAsType(source, R.id.iv_statistics, "field 'ivStatistics'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckingInActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flContent = null;
    target.tvCard = null;
    target.cardLine = null;
    target.llCard = null;
    target.tvStatistics = null;
    target.statisticsLine = null;
    target.llStatistics = null;
    target.ivCard = null;
    target.ivStatistics = null;

    // Removing the listeners stops the detached views from calling back into the cleared activity.
    llCardView.setOnClickListener(null);
    llCardView = null;
    llStatisticsView.setOnClickListener(null);
    llStatisticsView = null;
  }
}
