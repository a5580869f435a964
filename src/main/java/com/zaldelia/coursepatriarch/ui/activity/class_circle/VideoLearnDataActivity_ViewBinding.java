/*
 * Binds the views of VideoLearnDataActivity to its annotated fields and releases them again. The
 * one-argument constructor searches the activity's window decor view, and the two-argument one
 * searches any root it is given. Each required lookup throws if the id is missing or the view has
 * the wrong type. unbind nulls every field and the stored target, so a second call throws
 * IllegalStateException.
 */
package com.zaldelia.coursepatriarch.ui.activity.class_circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldelia.coursepatriarch.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VideoLearnDataActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private VideoLearnDataActivity target;

  @UiThread
  public VideoLearnDataActivity_ViewBinding(VideoLearnDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoLearnDataActivity_ViewBinding(VideoLearnDataActivity target, View source) {
    this.target = target;

    // The message names the field, so a layout without this id fails at bind time rather than
    // later with a null view.
    target.rlv_learn_video_data_body = Utils.findRequiredViewAsType(source, R.id.rlv_learn_video_data_body, "field 'rlv_learn_video_data_body'", RecyclerView.class);
    target.learnDataRefreshLayout = Utils.findRequiredViewAsType(source, R.id.learn_data_refresh_layout, "field 'learnDataRefreshLayout'", SmartRefreshLayout.class);
    target.emptyViewImg = Utils.findRequiredViewAsType(source, R.id.empty_view_img, "field 'emptyViewImg'", ImageView.class);
    target.emptyViewNoDataText = Utils.findRequiredViewAsType(source, R.id.empty_view_no_data_text, "field 'emptyViewNoDataText'", TextView.class);
    target.commonEmptyView = Utils.findRequiredViewAsType(source, R.id.common_empty_view, "field 'commonEmptyView'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoLearnDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlv_learn_video_data_body = null;
    target.learnDataRefreshLayout = null;
    target.emptyViewImg = null;
    target.emptyViewNoDataText = null;
    target.commonEmptyView = null;
  }
}
