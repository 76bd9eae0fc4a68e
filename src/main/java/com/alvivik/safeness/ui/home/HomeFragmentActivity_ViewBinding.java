/*
 * Binds HomeFragmentActivity's views from a root view into the activity's fields, and sends clicks
 * on the four tab layouts to target.onTabClick. The constructor looks up each view by id through
 * Utils, which fails if a required view is missing or has the wrong type. It keeps the four
 * clickable views in fields so that unbind can later detach their listeners and clear every bound
 * field. unbind is meant to run once; a second call throws.
 */
package com.alvivik.safeness.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.safeness.R;
import com.alvivik.safeness.ui.customview.DispatchViewPager;

public class HomeFragmentActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs. Null afterwards means the bindings are gone, and the
   * guard in unbind checks for exactly that.
   */
  private HomeFragmentActivity target;

  /**
   * Kept only so that unbind can remove the click listener from the layout_home view. The next
   * three fields do the same for layout_tools, layout_contact and layout_me.
   */
  private View view2131296638;

  private View view2131296659;

  private View view2131296635;

  private View view2131296642;

  @UiThread
  public HomeFragmentActivity_ViewBinding(HomeFragmentActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeFragmentActivity_ViewBinding(final HomeFragmentActivity target, View source) {
    this.target = target;

    View view;
    target.dispatchViewPager = Utils.findRequiredViewAsType(source, R.id.layout_content_fragment, "field 'dispatchViewPager'", DispatchViewPager.class);
    // The untyped view is fetched first because it is needed twice: once cast into the field, and
    // once to attach the listener. The string names both the field and the method, and it appears
    // in the failure message.
    view = Utils.findRequiredView(source, R.id.layout_home, "field 'layoutHome' and method 'onTabClick'");
    target.layoutHome = Utils.castView(view, R.id.layout_home, "field 'layoutHome'", RelativeLayout.class);
    view2131296638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four tabs call the same onTabClick with the clicked view, so the activity has to
        // tell the tabs apart by that view.
        target.onTabClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_tools, "field 'layoutTools' and method 'onTabClick'");
    target.layoutTools = Utils.castView(view, R.id.layout_tools, "field 'layoutTools'", RelativeLayout.class);
    view2131296659 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_contact, "field 'layoutContact' and method 'onTabClick'");
    target.layoutContact = Utils.castView(view, R.id.layout_contact, "field 'layoutContact'", RelativeLayout.class);
    view2131296635 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_me, "field 'layoutMe' and method 'onTabClick'");
    target.layoutMe = Utils.castView(view, R.id.layout_me, "field 'layoutMe'", RelativeLayout.class);
    view2131296642 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    target.imgHome = Utils.findRequiredViewAsType(source, R.id.img_home, "field 'imgHome'", ImageView.class);
    target.imgTool = Utils.findRequiredViewAsType(source, R.id.img_tool, "field 'imgTool'", ImageView.class);
    target.imgContact = Utils.findRequiredViewAsType(source, R.id.img_contact, "field 'imgContact'", ImageView.class);
    target.imgMe = Utils.findRequiredViewAsType(source, R.id.img_me, "field 'imgMe'", ImageView.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", TextView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContact'", TextView.class);
    target.tvMe = Utils.findRequiredViewAsType(source, R.id.tv_me, "field 'tvMe'", TextView.class);
    target.ivPoint = Utils.findRequiredViewAsType(source, R.id.iv_point, "field 'ivPoint'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind call fails at the guard above.
    this.target = null;

    target.dispatchViewPager = null;
    target.layoutHome = null;
    target.layoutTools = null;
    target.layoutContact = null;
    target.layoutMe = null;
    target.imgHome = null;
    target.imgTool = null;
    target.imgContact = null;
    target.imgMe = null;
    target.tvHome = null;
    target.tvAdd = null;
    target.tvContact = null;
    target.tvMe = null;
    target.ivPoint = null;

    // Removing the listeners drops each anonymous listener's reference to the activity from the
    // four views.
    view2131296638.setOnClickListener(null);
    view2131296638 = null;
    view2131296659.setOnClickListener(null);
    view2131296659 = null;
    view2131296635.setOnClickListener(null);
    view2131296635 = null;
    view2131296642.setOnClickListener(null);
    view2131296642 = null;
  }
}
