/*
 * Binds VideoLocalActivity's player view to the view with the matching id, and nulls it on unbind.
 * The one-argument constructor searches the window's decor view, so the activity's layout must
 * already be set.
 */
package com.allelia.yuekao.mvp.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.yuekao.R;
import com.allelia.yuekao.alivideo.AliyunVodPlayerView;

public class VideoLocalActivity_ViewBinding implements Unbinder {
  public VideoLocalActivity target;

  @UiThread
  public VideoLocalActivity_ViewBinding(VideoLocalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoLocalActivity_ViewBinding(VideoLocalActivity target, View source) {
    this.target = target;

    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.videoLocal_player, "field 'videoPlayer'", AliyunVodPlayerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoLocalActivity target = this.target;
    // Because target is cleared first, calling unbind a second time throws instead of repeating
    // the release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoPlayer = null;
  }
}
