/*
 * Binds MedioPlayActivity's single video player view to its videoplayer field and clears it in
 * unbind(). The lookup throws unless the view under R.id.videoplayer is a MyJZVideoPlayerStandard.
 */
package com.alvivik.safeness.ui.home.add.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivik.safeness.R;
import com.alvivik.safeness.ui.home.add.custom.MyJZVideoPlayerStandard;

public class MedioPlayActivity_ViewBinding implements Unbinder {
  private MedioPlayActivity target;

  @UiThread
  public MedioPlayActivity_ViewBinding(MedioPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MedioPlayActivity_ViewBinding(MedioPlayActivity target, View source) {
    this.target = target;

    target.videoplayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'videoplayer'", MyJZVideoPlayerStandard.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedioPlayActivity target = this.target;
    // Guards against a second unbind(): target is nulled on the first call, so the next call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoplayer = null;
  }
}
