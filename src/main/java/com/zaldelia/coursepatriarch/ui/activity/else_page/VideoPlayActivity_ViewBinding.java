/*
 * Binds VideoPlayActivity's superPlayerView from the layout by id, using the window's decor view
 * when no root is given. unbind clears that field and throws IllegalStateException if it is called
 * twice.
 */
package com.zaldelia.coursepatriarch.ui.activity.else_page;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldelia.coursepatriarch.R;
import com.tencent.liteav.demo.play.SuperPlayerView;

public class VideoPlayActivity_ViewBinding implements Unbinder {
  private VideoPlayActivity target;

  @UiThread
  public VideoPlayActivity_ViewBinding(VideoPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPlayActivity_ViewBinding(VideoPlayActivity target, View source) {
    this.target = target;

    target.superPlayerView = Utils.findRequiredViewAsType(source, R.id.activity_video_play_super_layer_view, "field 'superPlayerView'", SuperPlayerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPlayActivity target = this.target;
    // Nulling target right after this check means any second call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.superPlayerView = null;
  }
}
