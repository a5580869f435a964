/*
 * Fills the view fields of an ArticleDetailsActivity from its layout and sends clicks on four of
 * those views (follow, small comment picture, send, top empty area) to the activity's single
 * onViewClicked method. The constructor looks up each id under a source view and casts the result
 * to the field's type, and unbind later reverses all of it. The four clickable views are also kept
 * in this object's own fields, so unbind can take their listeners off. unbind may run only once:
 * it clears target first, and a second call finds null and throws.
 */
package com.zaldelia.coursepatriarch.ui.activity.article;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.common.view.CustomEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ArticleDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is set to null in unbind, which is how a repeated
   * unbind is detected.
   */
  private ArticleDetailsActivity target;

  /**
   * The clickable views are kept here as well as in the activity, so unbind can still reach them
   * after the activity's fields are nulled.
   */
  private View llFollowView;

  private View ivCommentSmallPicView;

  private View tvSendTrueView;

  private View topEmptyLayoutView;

  @UiThread
  public ArticleDetailsActivity_ViewBinding(ArticleDetailsActivity target) {
    // The one-argument form searches the whole window from its decor view, so the activity's
    // content must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleDetailsActivity_ViewBinding(final ArticleDetailsActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found untyped first, so the same instance can be cast
    // into the activity field, stored here and given a listener.
    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.tvArticleTitle = Utils.findRequiredViewAsType(source, R.id.tv_article_title, "field 'tvArticleTitle'", AppCompatTextView.class);
    target.tvArticleAuthor = Utils.findRequiredViewAsType(source, R.id.tv_article_author, "field 'tvArticleAuthor'", TextView.class);
    target.tvAuthorTime = Utils.findRequiredViewAsType(source, R.id.tv_author_time, "field 'tvAuthorTime'", TextView.class);
    target.ivAuthorPic = Utils.findRequiredViewAsType(source, R.id.iv_author_pic, "field 'ivAuthorPic'", ImageView.class);
    target.detailWebView = Utils.findRequiredViewAsType(source, R.id.wv_author_detail_webview, "field 'detailWebView'", WebView.class);
    target.tvAllCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_all_comment_num, "field 'tvAllCommentNum'", TextView.class);
    target.rlAuthorBody = Utils.findRequiredViewAsType(source, R.id.rl_author_body, "field 'rlAuthorBody'", RecyclerView.class);
    target.articleDetailNestedScrollView = Utils.findRequiredViewAsType(source, R.id.article_detail_nested_scroll_view, "field 'articleDetailNestedScrollView'", NestedScrollView.class);
    target.articleDetailRefreshLayout = Utils.findRequiredViewAsType(source, R.id.article_detail_refresh_layout, "field 'articleDetailRefreshLayout'", SmartRefreshLayout.class);
    target.activityCourseDetailCommentTopEmptyLayout = Utils.findRequiredViewAsType(source, R.id.activity_course_detail_comment_top_empty_layout, "field 'activityCourseDetailCommentTopEmptyLayout'", AppCompatTextView.class);
    target.commentEdit = Utils.findRequiredViewAsType(source, R.id.activity_course_detail_comment_bottom_input_edit, "field 'commentEdit'", CustomEditText.class);
    target.activityCourseDetailCommentBottomInputContainer = Utils.findRequiredViewAsType(source, R.id.activity_course_detail_comment_bottom_input_container, "field 'activityCourseDetailCommentBottomInputContainer'", RelativeLayout.class);
    target.ivFollowIcon = Utils.findRequiredViewAsType(source, R.id.iv_follow_icon, "field 'ivFollowIcon'", ImageView.class);
    target.tvFollowText = Utils.findRequiredViewAsType(source, R.id.tv_follow_text, "field 'tvFollowText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_follow, "field 'llFollow' and method 'onViewClicked'");
    target.llFollow = Utils.castView(view, R.id.ll_follow, "field 'llFollow'", LinearLayout.class);
    llFollowView = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that come in quick succession, so a
    // rapid double tap leads to a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views call the same method and pass the clicked view, so that view is
        // the only thing that tells the clicks apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_comment_small_pic, "field 'ivCommentSmallPic' and method 'onViewClicked'");
    target.ivCommentSmallPic = Utils.castView(view, R.id.iv_comment_small_pic, "field 'ivCommentSmallPic'", ImageView.class);
    ivCommentSmallPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_true, "field 'tvSendTrue' and method 'onViewClicked'");
    target.tvSendTrue = Utils.castView(view, R.id.tv_send_true, "field 'tvSendTrue'", TextView.class);
    tvSendTrueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This send button gets no listener here; of the send controls, only tv_send_true forwards
    // clicks.
    target.activityCourseDetailCommentBottomSentBtn = Utils.findRequiredViewAsType(source, R.id.activity_course_detail_comment_bottom_sent_btn, "field 'activityCourseDetailCommentBottomSentBtn'", ImageView.class);
    target.rlSendAndSmall = Utils.findRequiredViewAsType(source, R.id.rl_send_and_small, "field 'rlSendAndSmall'", RelativeLayout.class);
    target.commentInputLayout = Utils.findRequiredViewAsType(source, R.id.activity_course_detail_bottom_comment_input_root_layout, "field 'commentInputLayout'", LinearLayout.class);
    target.rl_article_detail_father = Utils.findRequiredViewAsType(source, R.id.rl_article_detail_father, "field 'rl_article_detail_father'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_course_detail_top_empty_layout, "field 'topEmptyLayout' and method 'onViewClicked'");
    target.topEmptyLayout = Utils.castView(view, R.id.activity_course_detail_top_empty_layout, "field 'topEmptyLayout'", AppCompatTextView.class);
    topEmptyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Unlike the top empty layout, the bottom one is bound without a click listener.
    target.bottomEmptyLayout = Utils.findRequiredViewAsType(source, R.id.activity_course_detail_comment_bottom_empty_layout, "field 'bottomEmptyLayout'", AppCompatTextView.class);
    target.ll_emoji = Utils.findRequiredViewAsType(source, R.id.ll_emoji, "field 'll_emoji'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleDetailsActivity target = this.target;
    // Reading target into a local before clearing it lets the rest of the method null the fields
    // of the activity that was bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference the activity holds, so the views are not reachable through these
    // fields after unbind.
    target.tvArticleTitle = null;
    target.tvArticleAuthor = null;
    target.tvAuthorTime = null;
    target.ivAuthorPic = null;
    target.detailWebView = null;
    target.tvAllCommentNum = null;
    target.rlAuthorBody = null;
    target.articleDetailNestedScrollView = null;
    target.articleDetailRefreshLayout = null;
    target.activityCourseDetailCommentTopEmptyLayout = null;
    target.commentEdit = null;
    target.activityCourseDetailCommentBottomInputContainer = null;
    target.ivFollowIcon = null;
    target.tvFollowText = null;
    target.llFollow = null;
    target.ivCommentSmallPic = null;
    target.tvSendTrue = null;
    target.activityCourseDetailCommentBottomSentBtn = null;
    target.rlSendAndSmall = null;
    target.commentInputLayout = null;
    target.rl_article_detail_father = null;
    target.topEmptyLayout = null;
    target.bottomEmptyLayout = null;
    target.ll_emoji = null;

    // Removes each listener, so a later click can no longer call into the activity through this
    // object.
    llFollowView.setOnClickListener(null);
    llFollowView = null;
    ivCommentSmallPicView.setOnClickListener(null);
    ivCommentSmallPicView = null;
    tvSendTrueView.setOnClickListener(null);
    tvSendTrueView = null;
    topEmptyLayoutView.setOnClickListener(null);
    topEmptyLayoutView = null;
  }
}
