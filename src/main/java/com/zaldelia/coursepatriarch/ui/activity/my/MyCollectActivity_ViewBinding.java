/*
 * Fills MyCollectActivity's annotated view fields with views found by id under a source view, and
 * routes clicks on the two tab containers to onViewClicked. The one-argument constructor uses the
 * activity window's decor view as the source. unbind clears every bound field and both click
 * listeners, and it may run only once.
 */
package com.zaldelia.coursepatriarch.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelia.coursepatriarch.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the activity only between construction and unbind; a null target means the bindings are
 * already cleared.
 */
public class MyCollectActivity_ViewBinding implements Unbinder {
  private MyCollectActivity target;

  /**
   * The two clickable tab views are kept so unbind can detach their listeners.
   */
  private View rlMyCollectClassView;
  private View rlMyCollectArticleView;

  @UiThread
  public MyCollectActivity_ViewBinding(MyCollectActivity target) {
    // Looking views up from the decor view requires the activity's layout to be set before this
    // runs, otherwise the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectActivity_ViewBinding(final MyCollectActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description when the id is missing from the source,
    // so every id listed here must exist in the layout.
    target.vMyCollectClassLine = Utils.findRequiredView(source, R.id.v_my_collect_class_line, "field 'vMyCollectClassLine'");
    target.tvMyCollectClassLabel = Utils.findRequiredViewAsType(source, R.id.tv_my_collect_class_label, "field 'tvMyCollectClassLabel'", AppCompatTextView.class);
    // The description names both the field and the handler method, so a missing tab view reports
    // which binding failed.
    view = Utils.findRequiredView(source, R.id.rl_my_collect_class, "field 'rlMyCollectClass' and method 'onViewClicked'");
    // castView throws if the view found is not a RelativeLayout.
    target.rlMyCollectClass = Utils.castView(view, R.id.rl_my_collect_class, "field 'rlMyCollectClass'", RelativeLayout.class);
    rlMyCollectClassView = view;
    // The debouncing listener ignores a second click that arrives before the main thread runs
    // again, so a double tap switches the tab only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.vMyCollectArticleLine = Utils.findRequiredView(source, R.id.v_my_collect_article_line, "field 'vMyCollectArticleLine'");
    target.tvMyCollectArticleLabel = Utils.findRequiredViewAsType(source, R.id.tv_my_collect_article_label, "field 'tvMyCollectArticleLabel'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_collect_article, "field 'rlMyCollectArticle' and method 'onViewClicked'");
    target.rlMyCollectArticle = Utils.castView(view, R.id.rl_my_collect_article, "field 'rlMyCollectArticle'", RelativeLayout.class);
    rlMyCollectArticleView = view;
    // The article tab gets the same handler; onViewClicked tells the two apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Each remaining field is looked up and type-checked in one call. A wrong view type in the
    // layout throws here instead of failing later in the activity.
    target.llMyCollectTabLayout = Utils.findRequiredViewAsType(source, R.id.ll_my_collect_tab_layout, "field 'llMyCollectTabLayout'", LinearLayout.class);
    target.ivFirstLine = Utils.findRequiredViewAsType(source, R.id.iv_first_line, "field 'ivFirstLine'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rlvClassBody = Utils.findRequiredViewAsType(source, R.id.rlv_class_body, "field 'rlvClassBody'", RecyclerView.class);
    target.rlvArticleBody = Utils.findRequiredViewAsType(source, R.id.rlv_article_body, "field 'rlvArticleBody'", RecyclerView.class);
    target.commonRefreshLayout = Utils.findRequiredViewAsType(source, R.id.common_refresh_layout, "field 'commonRefreshLayout'", SmartRefreshLayout.class);
    target.emptyViewImg = Utils.findRequiredViewAsType(source, R.id.empty_view_img, "field 'emptyViewImg'", ImageView.class);
    target.emptyViewNoDataText = Utils.findRequiredViewAsType(source, R.id.empty_view_no_data_text, "field 'emptyViewNoDataText'", TextView.class);
    target.commonEmptyView = Utils.findRequiredViewAsType(source, R.id.common_empty_view, "field 'commonEmptyView'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectActivity target = this.target;
    // A second unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views; afterwards they read as
    // null, which the null check in onResume relies on.
    target.vMyCollectClassLine = null;
    target.tvMyCollectClassLabel = null;
    target.rlMyCollectClass = null;
    target.vMyCollectArticleLine = null;
    target.tvMyCollectArticleLabel = null;
    target.rlMyCollectArticle = null;
    target.llMyCollectTabLayout = null;
    target.ivFirstLine = null;
    target.etSearch = null;
    target.rlvClassBody = null;
    target.rlvArticleBody = null;
    target.commonRefreshLayout = null;
    target.emptyViewImg = null;
    target.emptyViewNoDataText = null;
    target.commonEmptyView = null;

    // Listeners are removed before the references are dropped, so the old views no longer call
    // back into the activity.
    rlMyCollectClassView.setOnClickListener(null);
    rlMyCollectClassView = null;
    rlMyCollectArticleView.setOnClickListener(null);
    rlMyCollectArticleView = null;
  }
}
