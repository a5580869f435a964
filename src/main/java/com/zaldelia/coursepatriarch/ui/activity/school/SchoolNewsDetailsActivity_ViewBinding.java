/*
 * Connects a SchoolNewsDetailsActivity to its layout. The constructor looks up each view the
 * activity needs by resource id and stores it in the activity's fields. It also attaches debounced
 * click listeners to eight of those views, and all eight forward to the activity's single
 * onViewClicked(View) handler. unbind() reverses this by clearing the activity's view fields and
 * detaching the listeners. The binding holds the activity and the clickable views in its own
 * fields between these two calls, so unbind() can run only once after construction.
 */
package com.zaldelia.coursepatriarch.ui.activity.school;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.tencent.liteav.demo.play.SuperPlayerView;

public class SchoolNewsDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is set in the constructor and cleared by unbind(),
   * which uses the null value to detect a second call.
   */
  private SchoolNewsDetailsActivity target;

  /**
   * Each view that gets a click listener is kept in its own field like this one, only so that
   * unbind() can remove that listener. The other bound views need no cleanup beyond clearing the
   * activity's fields.
   */
  private View commentTitleClickView;

  private View zanTitleClickView;

  private View shanreClickView;

  private View commentNumClickView;

  private View dongtaiLikeClickView;

  private View smallPicClickView;

  private View sendTrueClickView;

  private View topEmptyClickView;

  /**
   * Uses the window's decor view as the search root, so the whole window is searched. Call it only
   * after the activity has set its content view, or the required lookups below find nothing and
   * throw.
   */
  @UiThread
  public SchoolNewsDetailsActivity_ViewBinding(SchoolNewsDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds the views found under source. Each required lookup throws IllegalStateException when the
   * id is absent, and each typed lookup or cast throws when the view has another type, with the
   * quoted description naming the field in the message. A failure partway leaves the earlier
   * fields assigned and the later ones unset.
   */
  @UiThread
  public SchoolNewsDetailsActivity_ViewBinding(final SchoolNewsDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvCreatTime = Utils.findRequiredViewAsType(source, R.id.tv_creat_time, "field 'tvCreatTime'", TextView.class);
    target.tvDongtaiText = Utils.findRequiredViewAsType(source, R.id.tv_dongtai_text, "field 'tvDongtaiText'", TextView.class);
    // The player's field type comes from the video player library, so a layout that puts any other
    // view type under this id fails here.
    target.superPlayerView = Utils.findRequiredViewAsType(source, R.id.superVodPlayerView, "field 'superPlayerView'", SuperPlayerView.class);
    target.activity_course_detail_cover_img = Utils.findRequiredViewAsType(source, R.id.activity_course_detail_cover_img, "field 'activity_course_detail_cover_img'", ImageView.class);
    target.iv_play = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'iv_play'", ImageView.class);
    target.rlvDongtaiPicBody = Utils.findRequiredViewAsType(source, R.id.rlv_dongtai_pic_body, "field 'rlvDongtaiPicBody'", RecyclerView.class);
    target.clPicBody = Utils.findRequiredViewAsType(source, R.id.cl_pic_body, "field 'clPicBody'", RelativeLayout.class);
    // A view that is both a field and a click target is found once as a plain View, then cast for
    // the field, then kept in its matching click-view field. The local variable view is reused for
    // each such pair.
    view = Utils.findRequiredView(source, R.id.tv_comment_title, "field 'tvCommentTitle' and method 'onViewClicked'");
    target.tvCommentTitle = Utils.castView(view, R.id.tv_comment_title, "field 'tvCommentTitle'", TextView.class);
    commentTitleClickView = view;
    // The debouncing listener drops clicks that arrive before its re-enable step has run on the
    // main thread, so a fast double tap reaches onViewClicked once. The handler receives the
    // clicked view, which is how it can tell the eight sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View with no type check, so a view of any type under this id is accepted.
    target.vCommentLine = Utils.findRequiredView(source, R.id.v_comment_line, "field 'vCommentLine'");
    view = Utils.findRequiredView(source, R.id.tv_zan_title, "field 'tvZanTitle' and method 'onViewClicked'");
    target.tvZanTitle = Utils.castView(view, R.id.tv_zan_title, "field 'tvZanTitle'", TextView.class);
    zanTitleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vZanLine = Utils.findRequiredView(source, R.id.v_zan_line, "field 'vZanLine'");
    target.schoolNewsRefreshLayout = Utils.findRequiredViewAsType(source, R.id.school_news_refresh_layout, "field 'schoolNewsRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_shanre, "field 'llShanre' and method 'onViewClicked'");
    target.llShanre = Utils.castView(view, R.id.ll_shanre, "field 'llShanre'", LinearLayout.class);
    shanreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_comment_num, "field 'llCommentNum' and method 'onViewClicked'");
    target.llCommentNum = Utils.castView(view, R.id.ll_comment_num, "field 'llCommentNum'", LinearLayout.class);
    commentNumClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivDongtaiLike = Utils.findRequiredViewAsType(source, R.id.iv_dongtai_like, "field 'ivDongtaiLike'", ImageView.class);
    target.tvDongtaiLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_dongtai_like_num, "field 'tvDongtaiLikeNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_dongtai_like, "field 'llDongtaiLike' and method 'onViewClicked'");
    target.llDongtaiLike = Utils.castView(view, R.id.ll_dongtai_like, "field 'llDongtaiLike'", LinearLayout.class);
    dongtaiLikeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llGongnnengItem = Utils.findRequiredViewAsType(source, R.id.ll_gongnneng_item, "field 'llGongnnengItem'", LinearLayout.class);
    target.schoolCommentBody = Utils.findRequiredViewAsType(source, R.id.school_comment_body, "field 'schoolCommentBody'", RecyclerView.class);
    target.schoolZnasBody = Utils.findRequiredViewAsType(source, R.id.school_znas_body, "field 'schoolZnasBody'", RecyclerView.class);
    target.activityCourseDetailCommentTopEmptyLayout = Utils.findRequiredViewAsType(source, R.id.activity_course_detail_comment_top_empty_layout, "field 'activityCourseDetailCommentTopEmptyLayout'", AppCompatTextView.class);
    // The comment input is typed as CustomEditText, so a layout with a different view under this
    // id fails the cast here rather than later in the activity.
    target.commentEdit = Utils.findRequiredViewAsType(source, R.id.activity_course_detail_comment_bottom_input_edit, "field 'commentEdit'", CustomEditText.class);
    target.activityCourseDetailCommentBottomInputContainer = Utils.findRequiredViewAsType(source, R.id.activity_course_detail_comment_bottom_input_container, "field 'activityCourseDetailCommentBottomInputContainer'", RelativeLayout.class);
    target.ivFollowIcon = Utils.findRequiredViewAsType(source, R.id.iv_follow_icon, "field 'ivFollowIcon'", ImageView.class);
    target.tvFollowText = Utils.findRequiredViewAsType(source, R.id.tv_follow_text, "field 'tvFollowText'", TextView.class);
    target.llFollow = Utils.findRequiredViewAsType(source, R.id.ll_follow, "field 'llFollow'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_comment_small_pic, "field 'ivCommentSmallPic' and method 'onViewClicked'");
    target.ivCommentSmallPic = Utils.castView(view, R.id.iv_comment_small_pic, "field 'ivCommentSmallPic'", ImageView.class);
    smallPicClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_true, "field 'tvSendTrue' and method 'onViewClicked'");
    target.tvSendTrue = Utils.castView(view, R.id.tv_send_true, "field 'tvSendTrue'", TextView.class);
    sendTrueClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityCourseDetailCommentBottomSentBtn = Utils.findRequiredViewAsType(source, R.id.activity_course_detail_comment_bottom_sent_btn, "field 'activityCourseDetailCommentBottomSentBtn'", ImageView.class);
    target.rlSendAndSmall = Utils.findRequiredViewAsType(source, R.id.rl_send_and_small, "field 'rlSendAndSmall'", RelativeLayout.class);
    target.commentInputLayout = Utils.findRequiredViewAsType(source, R.id.activity_course_detail_bottom_comment_input_root_layout, "field 'commentInputLayout'", LinearLayout.class);
    target.rl_news_details_father = Utils.findRequiredViewAsType(source, R.id.rl_news_details_father, "field 'rl_news_details_father'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_course_detail_top_empty_layout, "field 'topEmptyLayout' and method 'onViewClicked'");
    target.topEmptyLayout = Utils.castView(view, R.id.activity_course_detail_top_empty_layout, "field 'topEmptyLayout'", AppCompatTextView.class);
    topEmptyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomEmptyLayout = Utils.findRequiredViewAsType(source, R.id.activity_course_detail_comment_bottom_empty_layout, "field 'bottomEmptyLayout'", AppCompatTextView.class);
    target.ll_emoji = Utils.findRequiredViewAsType(source, R.id.ll_emoji, "field 'll_emoji'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolNewsDetailsActivity target = this.target;
    // A second call finds the target already null and throws, instead of running the cleanup
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other cleanup step, so a repeated call is refused even if a later step
    // throws.
    this.target = null;

    // Nulling the activity's view fields lets the view tree be collected even while the activity
    // object itself stays reachable.
    target.ivUserHead = null;
    target.tvUserName = null;
    target.tvCreatTime = null;
    target.tvDongtaiText = null;
    target.superPlayerView = null;
    target.activity_course_detail_cover_img = null;
    target.iv_play = null;
    target.rlvDongtaiPicBody = null;
    target.clPicBody = null;
    target.tvCommentTitle = null;
    target.vCommentLine = null;
    target.tvZanTitle = null;
    target.vZanLine = null;
    target.schoolNewsRefreshLayout = null;
    target.llShanre = null;
    target.tvCommentNum = null;
    target.llCommentNum = null;
    target.ivDongtaiLike = null;
    target.tvDongtaiLikeNum = null;
    target.llDongtaiLike = null;
    target.llGongnnengItem = null;
    target.schoolCommentBody = null;
    target.schoolZnasBody = null;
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
    target.rl_news_details_father = null;
    target.topEmptyLayout = null;
    target.bottomEmptyLayout = null;
    target.ll_emoji = null;

    // Each click view drops its listener, whose anonymous class holds the activity, and then the
    // binding forgets the view. These fields are used without null checks, which holds because a
    // constructed binding has assigned all eight.
    commentTitleClickView.setOnClickListener(null);
    commentTitleClickView = null;
    zanTitleClickView.setOnClickListener(null);
    zanTitleClickView = null;
    shanreClickView.setOnClickListener(null);
    shanreClickView = null;
    commentNumClickView.setOnClickListener(null);
    commentNumClickView = null;
    dongtaiLikeClickView.setOnClickListener(null);
    dongtaiLikeClickView = null;
    smallPicClickView.setOnClickListener(null);
    smallPicClickView = null;
    sendTrueClickView.setOnClickListener(null);
    sendTrueClickView = null;
    topEmptyClickView.setOnClickListener(null);
    topEmptyClickView = null;
  }
}
