/*
 * Ties PlayVideoActivity's videoView and progressBar fields to views in its layout, found under
 * the decor view by default, and nulls both on unbind so the activity keeps no view references
 * afterwards.
 */
package com.alvivik.safeness.ui.home.add.activity.dailymanager.multimedia;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivik.safeness.R;

/**
 * Butter Knife binding that resolves videoView (R.id.video_view) and progressBar (R.id.pb).
 */
public class PlayVideoActivity_ViewBinding implements Unbinder {
  private PlayVideoActivity target;

  @UiThread
  public PlayVideoActivity_ViewBinding(PlayVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayVideoActivity_ViewBinding(PlayVideoActivity target, View source) {
    this.target = target;

    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoView.class);
    // Both lookups must succeed; a missing R.id.pb fails construction even when the video view was
    // found.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind throw instead of quietly running
    // again.
    this.target = null;

    target.videoView = null;
    target.progressBar = null;
  }
}
