/*
 * Finds the tab layout and the pager of ArticleCenterActivity by id, casts them to their field
 * types and stores them in its fields. Unbind later sets both fields back to null so the activity
 * no longer holds the views.
 */
package com.zaldelia.coursepatriarch.ui.activity.article;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.zaldelia.coursepatriarch.R;

public class ArticleCenterActivity_ViewBinding implements Unbinder {
  private ArticleCenterActivity target;

  @UiThread
  public ArticleCenterActivity_ViewBinding(ArticleCenterActivity target) {
    // Uses the window's decor view as the search root, which spans the full activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleCenterActivity_ViewBinding(ArticleCenterActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not an XTabLayout, and the quoted text names the
    // field.
    target.xtlTitle = Utils.findRequiredViewAsType(source, R.id.xtl_title, "field 'xtlTitle'", XTabLayout.class);
    target.vpArticleBody = Utils.findRequiredViewAsType(source, R.id.vp_article_body, "field 'vpArticleBody'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleCenterActivity target = this.target;
    // Guards against a double unbind by checking target, which is cleared on the line below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xtlTitle = null;
    target.vpArticleBody = null;
  }
}
