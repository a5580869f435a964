/*
 * Binds PublishDynamicActivity's fields to the views with matching ids and sends taps on four of
 * them to the activity's onClickedView. For each clickable view, the constructor looks it up,
 * casts it into the field and keeps the raw view here so unbind can remove its listener later.
 * unbind first clears the activity's fields, then detaches and drops the four listeners. It can be
 * called only once.
 */
package com.zaldelia.coursepatriarch.ui.activity.class_circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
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

public class PublishDynamicActivity_ViewBinding implements Unbinder {
  private PublishDynamicActivity target;

  /**
   * These four views are kept only so unbind can detach the click listeners set in the
   * constructor.
   */
  private View etDynamicContentView;
  private View kejianClassView;
  private View kejianIconView;
  private View commentSmallPicView;

  @UiThread
  public PublishDynamicActivity_ViewBinding(PublishDynamicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is declared final so the anonymous click listeners below can capture it.
   */
  @UiThread
  public PublishDynamicActivity_ViewBinding(final PublishDynamicActivity target, View source) {
    this.target = target;

    View view;
    target.photoRecyclerView = Utils.findRequiredViewAsType(source, R.id.photoRecyclerView, "field 'photoRecyclerView'", RecyclerView.class);
    // Clickable views are first found untyped so that the same View can be cast into the field and
    // also stored for unbind. The message names both the field and onClickedView, so a missing
    // view reports both.
    view = Utils.findRequiredView(source, R.id.etDynamicContent, "field 'mEtDynamicContent' and method 'onClickedView'");
    target.mEtDynamicContent = Utils.castView(view, R.id.etDynamicContent, "field 'mEtDynamicContent'", CustomEditText.class);
    etDynamicContentView = view;
    // DebouncingOnClickListener drops a tap that arrives while an earlier one is still being
    // handled, so a rapid double tap reaches onClickedView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedView(p0);
      }
    });
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'mTvCount'", TextView.class);
    target.tvKejianTitle = Utils.findRequiredViewAsType(source, R.id.tv_kejian_title, "field 'tvKejianTitle'", TextView.class);
    // Same find, cast, store and listen pattern as the content field; tvKejianTitle above is bound
    // without a listener.
    view = Utils.findRequiredView(source, R.id.tv_kejian_class, "field 'tvKejianClass' and method 'onClickedView'");
    target.tvKejianClass = Utils.castView(view, R.id.tv_kejian_class, "field 'tvKejianClass'", TextView.class);
    kejianClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_kejian_icon, "field 'ivKejianIcon' and method 'onClickedView'");
    target.ivKejianIcon = Utils.castView(view, R.id.iv_kejian_icon, "field 'ivKejianIcon'", ImageView.class);
    kejianIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_comment_small_pic, "field 'ivCommentSmallPic' and method 'onClickedView'");
    target.ivCommentSmallPic = Utils.castView(view, R.id.iv_comment_small_pic, "field 'ivCommentSmallPic'", ImageView.class);
    commentSmallPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedView(p0);
      }
    });
    // The remaining views are bound without click handling, and each fails the bind if its id is
    // absent or its view has a different type.
    target.bottomEmptyLayout = Utils.findRequiredViewAsType(source, R.id.activity_course_detail_comment_bottom_empty_layout, "field 'bottomEmptyLayout'", AppCompatTextView.class);
    target.emojiViewpage = Utils.findRequiredViewAsType(source, R.id.emoji_viewpage, "field 'emojiViewpage'", ViewPager.class);
    target.emojiCursor = Utils.findRequiredViewAsType(source, R.id.emoji_cursor, "field 'emojiCursor'", LinearLayout.class);
    target.ll_emoji = Utils.findRequiredViewAsType(source, R.id.ll_emoji, "field 'll_emoji'", LinearLayout.class);
    target.rl_send_and_small = Utils.findRequiredViewAsType(source, R.id.rl_send_and_small, "field 'rl_send_and_small'", LinearLayout.class);
    target.rl_send_dongtai_parent = Utils.findRequiredViewAsType(source, R.id.rl_send_dongtai_parent, "field 'rl_send_dongtai_parent'", RelativeLayout.class);
    target.iv_empty_bottom = Utils.findRequiredViewAsType(source, R.id.iv_empty_bottom, "field 'iv_empty_bottom'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishDynamicActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoRecyclerView = null;
    target.mEtDynamicContent = null;
    target.mTvCount = null;
    target.tvKejianTitle = null;
    target.tvKejianClass = null;
    target.ivKejianIcon = null;
    target.ivCommentSmallPic = null;
    target.bottomEmptyLayout = null;
    target.emojiViewpage = null;
    target.emojiCursor = null;
    target.ll_emoji = null;
    target.rl_send_and_small = null;
    target.rl_send_dongtai_parent = null;
    target.iv_empty_bottom = null;

    // Removing the listeners here depends on the constructor having stored all four views, which
    // it does before it returns.
    etDynamicContentView.setOnClickListener(null);
    etDynamicContentView = null;
    kejianClassView.setOnClickListener(null);
    kejianClassView = null;
    kejianIconView.setOnClickListener(null);
    kejianIconView = null;
    commentSmallPicView.setOnClickListener(null);
    commentSmallPicView = null;
  }
}
