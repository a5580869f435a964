/*
 * ButterKnife binding for ArticleListFragment. The constructor finds the RecyclerView, the refresh
 * layout and the NestedScrollView in the given root and assigns them to the fragment's fields.
 * unbind sets those fields back to null.
 */
package com.zaldelia.coursepatriarch.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldelia.coursepatriarch.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ArticleListFragment_ViewBinding implements Unbinder {
  private ArticleListFragment target;

  @UiThread
  public ArticleListFragment_ViewBinding(ArticleListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an error naming the field when the id is missing or has
    // another type, so binding a different layout stops here.
    target.rlvArticleBody = Utils.findRequiredViewAsType(source, R.id.rlv_article_body, "field 'rlvArticleBody'", RecyclerView.class);
    target.articleRefreshLayout = Utils.findRequiredViewAsType(source, R.id.article_refresh_layout, "field 'articleRefreshLayout'", SmartRefreshLayout.class);
    target.article_scrollView = Utils.findRequiredViewAsType(source, R.id.article_scrollView, "field 'article_scrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleListFragment target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvArticleBody = null;
    target.articleRefreshLayout = null;
    target.article_scrollView = null;
  }
}
