/*
 * Connects a SecondArticleVideoFragment to the views of an inflated layout and forwards clicks on
 * six of them to its onViewClicked method. The constructor finds each required view under source,
 * casts it to the type of the fragment's field and stores it there. For each of the six clickable
 * views, it also keeps the view in a field of this class and attaches a listener. unbind reverses
 * this once: it clears the fragment reference, nulls every fragment field it set and detaches each
 * listener. A later unbind call throws, and construction requires every looked-up id to exist in
 * the layout.
 */
package com.zaldelia.coursepatriarch.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhouwei.mzbanner.MZBannerView;

/**
 * Butter Knife Unbinder for the fragment; the caller keeps this object and calls unbind before the
 * views are dropped.
 */
public class SecondArticleVideoFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first thing in unbind, which uses the null to reject a
   * repeated call.
   */
  private SecondArticleVideoFragment target;

  /**
   * These six view fields each hold one clickable view so unbind can detach its listener.
   */
  private View view2131296601;

  private View view2131296605;

  private View view2131296607;

  private View view2131296614;

  private View view2131296609;

  private View view2131296618;

  /**
   * Runs on the UI thread with source as the layout root. Any id missing from it, or bound to a
   * view of another class, makes the Butter Knife lookup throw with the quoted description. A
   * layout edit therefore breaks here rather than later at a null field.
   */
  @UiThread
  public SecondArticleVideoFragment_ViewBinding(final SecondArticleVideoFragment target,
      View source) {
    this.target = target;

    View view;
    // For a clickable view the lookup happens once: the same View is cast into the fragment field,
    // kept in a field here and given the listener.
    view = Utils.findRequiredView(source, R.id.rl_article_video_selected_class_title, "field 'rlArticleVideoSelectedClassTitle' and method 'onViewClicked'");
    target.rlArticleVideoSelectedClassTitle = Utils.castView(view, R.id.rl_article_video_selected_class_title, "field 'rlArticleVideoSelectedClassTitle'", RelativeLayout.class);
    view2131296601 = view;
    // Repeated quick clicks are filtered before onViewClicked runs; the clicked view is passed on,
    // so one method serves every clickable view here and can branch on it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The banner and selected-courses container are display-only, so they get a fragment field but
    // no listener.
    target.mzbvVideoSelectedBanner = Utils.findRequiredViewAsType(source, R.id.mzbv_article_video_selected_class_banner, "field 'mzbvVideoSelectedBanner'", MZBannerView.class);
    target.llSelectedCoursesLayout = Utils.findRequiredViewAsType(source, R.id.ll_selected_courses_layout, "field 'llSelectedCoursesLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_article_video_newest_class_title, "field 'llArticleVideoNewestClassTitle' and method 'onViewClicked'");
    target.llArticleVideoNewestClassTitle = Utils.castView(view, R.id.ll_article_video_newest_class_title, "field 'llArticleVideoNewestClassTitle'", LinearLayout.class);
    view2131296605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three course entries follow one pattern. An icon and five text views are bound as
    // display fields, then the enclosing ConstraintLayout is bound as the clickable item. Adding a
    // fourth entry means repeating all seven bindings here and the matching nulling in unbind.
    target.ivArticleVideoOneIcon = Utils.findRequiredViewAsType(source, R.id.iv_article_video_one_icon, "field 'ivArticleVideoOneIcon'", ImageView.class);
    target.tvArticleVideoOneZhuan = Utils.findRequiredViewAsType(source, R.id.tv_article_video_one_zhuan, "field 'tvArticleVideoOneZhuan'", TextView.class);
    target.tvArticleVideoOneName = Utils.findRequiredViewAsType(source, R.id.tv_article_video_one_name, "field 'tvArticleVideoOneName'", TextView.class);
    target.tvArticleVideoOneFenlei = Utils.findRequiredViewAsType(source, R.id.tv_article_video_one_fenlei, "field 'tvArticleVideoOneFenlei'", TextView.class);
    target.tvArticleVideoOneJianjie = Utils.findRequiredViewAsType(source, R.id.tv_article_video_one_jianjie, "field 'tvArticleVideoOneJianjie'", TextView.class);
    target.tvArticleVideoOneTime = Utils.findRequiredViewAsType(source, R.id.tv_article_video_one_time, "field 'tvArticleVideoOneTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_article_video_one, "field 'clArticleVideoOne' and method 'onViewClicked'");
    target.clArticleVideoOne = Utils.castView(view, R.id.cl_article_video_one, "field 'clArticleVideoOne'", ConstraintLayout.class);
    view2131296607 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Second entry; its clickable container is held in view2131296609.
    target.ivArticleVideoTwoIcon = Utils.findRequiredViewAsType(source, R.id.iv_article_video_two_icon, "field 'ivArticleVideoTwoIcon'", ImageView.class);
    target.tvArticleVideoTwoZhuan = Utils.findRequiredViewAsType(source, R.id.tv_article_video_two_zhuan, "field 'tvArticleVideoTwoZhuan'", TextView.class);
    target.tvArticleVideoTwoName = Utils.findRequiredViewAsType(source, R.id.tv_article_video_two_name, "field 'tvArticleVideoTwoName'", TextView.class);
    target.tvArticleVideoTwoFenlei = Utils.findRequiredViewAsType(source, R.id.tv_article_video_two_fenlei, "field 'tvArticleVideoTwoFenlei'", TextView.class);
    target.tvArticleVideoTwoJianjie = Utils.findRequiredViewAsType(source, R.id.tv_article_video_two_jianjie, "field 'tvArticleVideoTwoJianjie'", TextView.class);
    target.tvArticleVideoTwoTime = Utils.findRequiredViewAsType(source, R.id.tv_article_video_two_time, "field 'tvArticleVideoTwoTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_article_video_two, "field 'clArticleVideoTwo' and method 'onViewClicked'");
    target.clArticleVideoTwo = Utils.castView(view, R.id.cl_article_video_two, "field 'clArticleVideoTwo'", ConstraintLayout.class);
    view2131296609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Third entry; its clickable container is held in view2131296614.
    target.ivArticleVideoThreeIcon = Utils.findRequiredViewAsType(source, R.id.iv_article_video_three_icon, "field 'ivArticleVideoThreeIcon'", ImageView.class);
    target.tvArticleVideoThreeZhuan = Utils.findRequiredViewAsType(source, R.id.tv_article_video_three_zhuan, "field 'tvArticleVideoThreeZhuan'", TextView.class);
    target.tvArticleVideoThreeName = Utils.findRequiredViewAsType(source, R.id.tv_article_video_three_name, "field 'tvArticleVideoThreeName'", TextView.class);
    target.tvArticleVideoThreeFenlei = Utils.findRequiredViewAsType(source, R.id.tv_article_video_three_fenlei, "field 'tvArticleVideoThreeFenlei'", TextView.class);
    target.tvArticleVideoThreeJianjie = Utils.findRequiredViewAsType(source, R.id.tv_article_video_three_jianjie, "field 'tvArticleVideoThreeJianjie'", TextView.class);
    target.tvArticleVideoThreeTime = Utils.findRequiredViewAsType(source, R.id.tv_article_video_three_time, "field 'tvArticleVideoThreeTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_article_video_three, "field 'clArticleVideoThree' and method 'onViewClicked'");
    target.clArticleVideoThree = Utils.castView(view, R.id.cl_article_video_three, "field 'clArticleVideoThree'", ConstraintLayout.class);
    view2131296614 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last title row is clickable like the other headers; the list, scroll view and refresh
    // layout bound after it are display fields only.
    view = Utils.findRequiredView(source, R.id.ll_article_video_wenzhang_title, "field 'llArticleVideoWenzhangTitle' and method 'onViewClicked'");
    target.llArticleVideoWenzhangTitle = Utils.castView(view, R.id.ll_article_video_wenzhang_title, "field 'llArticleVideoWenzhangTitle'", LinearLayout.class);
    view2131296618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlvArticleVideoWenzhangBody = Utils.findRequiredViewAsType(source, R.id.rlv_article_video_wenzhang_body, "field 'rlvArticleVideoWenzhangBody'", RecyclerView.class);
    target.fragmentArticleVideoNestedScrollView = Utils.findRequiredViewAsType(source, R.id.fragment_article_video_nested_scroll_view, "field 'fragmentArticleVideoNestedScrollView'", NestedScrollView.class);
    target.fragmentArticleVideoRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_article_video_refresh_layout, "field 'fragmentArticleVideoRefreshLayout'", SmartRefreshLayout.class);
    // Bound through findRequiredView without a type check, so a view of any class with these ids
    // is accepted.
    target.v_line_one = Utils.findRequiredView(source, R.id.v_line_one, "field 'v_line_one'");
    target.v_line_two = Utils.findRequiredView(source, R.id.v_line_two, "field 'v_line_two'");
  }

  /**
   * Call once, after the views are done with; a second call throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    SecondArticleVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so the object already counts as unbound if a later step
    // throws.
    this.target = null;

    // Every fragment field set in the constructor is nulled here, in the same order, so the
    // fragment holds no views once unbound; a field added to the constructor needs a matching line
    // here.
    target.rlArticleVideoSelectedClassTitle = null;
    target.mzbvVideoSelectedBanner = null;
    target.llSelectedCoursesLayout = null;
    target.llArticleVideoNewestClassTitle = null;
    target.ivArticleVideoOneIcon = null;
    target.tvArticleVideoOneZhuan = null;
    target.tvArticleVideoOneName = null;
    target.tvArticleVideoOneFenlei = null;
    target.tvArticleVideoOneJianjie = null;
    target.tvArticleVideoOneTime = null;
    target.clArticleVideoOne = null;
    target.ivArticleVideoTwoIcon = null;
    target.tvArticleVideoTwoZhuan = null;
    target.tvArticleVideoTwoName = null;
    target.tvArticleVideoTwoFenlei = null;
    target.tvArticleVideoTwoJianjie = null;
    target.tvArticleVideoTwoTime = null;
    target.clArticleVideoTwo = null;
    target.ivArticleVideoThreeIcon = null;
    target.tvArticleVideoThreeZhuan = null;
    target.tvArticleVideoThreeName = null;
    target.tvArticleVideoThreeFenlei = null;
    target.tvArticleVideoThreeJianjie = null;
    target.tvArticleVideoThreeTime = null;
    target.clArticleVideoThree = null;
    target.llArticleVideoWenzhangTitle = null;
    target.rlvArticleVideoWenzhangBody = null;
    target.fragmentArticleVideoNestedScrollView = null;
    target.fragmentArticleVideoRefreshLayout = null;
    target.v_line_one = null;
    target.v_line_two = null;

    // The listeners capture target, so each is removed from its view before the held reference is
    // dropped; skipping this leaves the view referencing the fragment.
    view2131296601.setOnClickListener(null);
    view2131296601 = null;
    view2131296605.setOnClickListener(null);
    view2131296605 = null;
    view2131296607.setOnClickListener(null);
    view2131296607 = null;
    view2131296609.setOnClickListener(null);
    view2131296609 = null;
    view2131296614.setOnClickListener(null);
    view2131296614 = null;
    view2131296618.setOnClickListener(null);
    view2131296618 = null;
  }
}
