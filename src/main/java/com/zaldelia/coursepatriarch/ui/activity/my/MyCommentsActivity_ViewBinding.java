/*
 * Binds the comments screen's views onto fields of a MyCommentsActivity and later clears them. The
 * constructor looks up each view by id under a root view and casts it to the field's type. It
 * wires the class and article rows to the activity's onViewClicked through debounced click
 * listeners. Those two rows are also kept in this object's own fields so unbind can detach their
 * listeners. unbind works only once after binding, and it nulls every field the constructor set.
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

public class MyCommentsActivity_ViewBinding implements Unbinder {
  private MyCommentsActivity target;

  /**
   * Keeps the class row so unbind can still reach it to remove its click listener after the
   * activity's field has been nulled.
   */
  private View view2131297475;

  private View view2131297474;

  @UiThread
  public MyCommentsActivity_ViewBinding(MyCommentsActivity target) {
    // Uses the window's decor view as the root, so each id is searched for across the whole
    // window, not only the content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCommentsActivity_ViewBinding(final MyCommentsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, so a layout missing any of these views fails
    // here at construction rather than later with a null field.
    target.vMyCommentsClassLine = Utils.findRequiredView(source, R.id.v_my_comments_class_line, "field 'vMyCommentsClassLine'");
    target.tvMyCommentsClassLabel = Utils.findRequiredViewAsType(source, R.id.tv_my_comments_class_label, "field 'tvMyCommentsClassLabel'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_comments_class, "field 'rlMyCommentsClass' and method 'onViewClicked'");
    // castView reuses the view found on the line above, so a single lookup serves both the field
    // and the click listener.
    target.rlMyCommentsClass = Utils.castView(view, R.id.rl_my_comments_class, "field 'rlMyCommentsClass'", RelativeLayout.class);
    view2131297475 = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a fast double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Both rows call the same handler and pass the clicked view, which lets the handler tell
        // them apart.
        target.onViewClicked(clicked);
      }
    });
    target.vMyCommentsArticleLine = Utils.findRequiredView(source, R.id.v_my_comments_article_line, "field 'vMyCommentsArticleLine'");
    target.tvMyCommentsArticleLabel = Utils.findRequiredViewAsType(source, R.id.tv_my_comments_article_label, "field 'tvMyCommentsArticleLabel'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_comments_article, "field 'rlMyCommentsArticle' and method 'onViewClicked'");
    target.rlMyCommentsArticle = Utils.castView(view, R.id.rl_my_comments_article, "field 'rlMyCommentsArticle'", RelativeLayout.class);
    view2131297474 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llMyCommentsTabLayout = Utils.findRequiredViewAsType(source, R.id.ll_my_comments_tab_layout, "field 'llMyCommentsTabLayout'", LinearLayout.class);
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
    MyCommentsActivity target = this.target;
    // A second call finds target already null and throws, which keeps unbind one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target here releases this binding's reference to the activity before its fields are
    // cleared.
    this.target = null;

    target.vMyCommentsClassLine = null;
    target.tvMyCommentsClassLabel = null;
    target.rlMyCommentsClass = null;
    target.vMyCommentsArticleLine = null;
    target.tvMyCommentsArticleLabel = null;
    target.rlMyCommentsArticle = null;
    target.llMyCommentsTabLayout = null;
    target.ivFirstLine = null;
    target.etSearch = null;
    target.rlvClassBody = null;
    target.rlvArticleBody = null;
    target.commonRefreshLayout = null;
    target.emptyViewImg = null;
    target.emptyViewNoDataText = null;
    target.commonEmptyView = null;

    // The anonymous listeners captured target, so removing them ends the rows' hold on the
    // activity.
    view2131297475.setOnClickListener(null);
    view2131297475 = null;
    view2131297474.setOnClickListener(null);
    view2131297474 = null;
  }
}
