/*
 * Fills the five view fields of an ArticleLearnDataActivity (list, refresh layout and empty view
 * parts) from its layout, and unbind clears them again. Lookups throw if a required id is missing
 * or has the wrong type.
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

public class ArticleLearnDataActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind throw.
   */
  private ArticleLearnDataActivity target;

  @UiThread
  public ArticleLearnDataActivity_ViewBinding(ArticleLearnDataActivity target) {
    // Searches the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleLearnDataActivity_ViewBinding(ArticleLearnDataActivity target, View source) {
    this.target = target;

    target.rlvLearnWenzhangDataBody = Utils.findRequiredViewAsType(source, R.id.rlv_learn_wenzhang_data_body, "field 'rlvLearnWenzhangDataBody'", RecyclerView.class);
    target.learnDataRefreshLayout = Utils.findRequiredViewAsType(source, R.id.learn_data_refresh_layout, "field 'learnDataRefreshLayout'", SmartRefreshLayout.class);
    target.emptyViewImg = Utils.findRequiredViewAsType(source, R.id.empty_view_img, "field 'emptyViewImg'", ImageView.class);
    target.emptyViewNoDataText = Utils.findRequiredViewAsType(source, R.id.empty_view_no_data_text, "field 'emptyViewNoDataText'", TextView.class);
    target.commonEmptyView = Utils.findRequiredViewAsType(source, R.id.common_empty_view, "field 'commonEmptyView'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleLearnDataActivity target = this.target;
    // This guard makes unbind valid exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's view references so the views are no longer reachable through these
    // fields.
    target.rlvLearnWenzhangDataBody = null;
    target.learnDataRefreshLayout = null;
    target.emptyViewImg = null;
    target.emptyViewNoDataText = null;
    target.commonEmptyView = null;
  }
}
