/*
 * Binds ClassNoticDetailsActivity's annotated fields to views in its layout and attaches the click
 * listener for the play button. The constructor looks up each id under a root view, assigns the
 * result to the matching field on the target, and forwards clicks on iv_play to onViewClicked. It
 * keeps that view so unbind can detach the listener; unbind then clears every field and can run
 * only once.
 */
package com.zaldelia.coursepatriarch.ui.activity.class_circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelia.coursepatriarch.R;
import com.tencent.liteav.demo.play.SuperPlayerView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ClassNoticDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; the null check there uses it to reject a second call.
   */
  private ClassNoticDetailsActivity target;

  /**
   * Holds the iv_play view so unbind can remove its click listener after the fields are cleared.
   */
  private View view7f090315;

  @UiThread
  public ClassNoticDetailsActivity_ViewBinding(ClassNoticDetailsActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassNoticDetailsActivity_ViewBinding(final ClassNoticDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type. The quoted field name
    // appears in that error message.
    target.tvDetailsTitle = Utils.findRequiredViewAsType(source, R.id.tv_details_title, "field 'tvDetailsTitle'", TextView.class);
    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", CircleImageView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.tvTongzhiTime = Utils.findRequiredViewAsType(source, R.id.tv_tongzhi_time, "field 'tvTongzhiTime'", TextView.class);
    target.clTongzhiOneBody = Utils.findRequiredViewAsType(source, R.id.cl_tongzhi_one_body, "field 'clTongzhiOneBody'", ConstraintLayout.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.ivPicOne = Utils.findRequiredViewAsType(source, R.id.iv_pic_one, "field 'ivPicOne'", ImageView.class);
    target.ivPicTwo = Utils.findRequiredViewAsType(source, R.id.iv_pic_two, "field 'ivPicTwo'", ImageView.class);
    target.ivPicThree = Utils.findRequiredViewAsType(source, R.id.iv_pic_three, "field 'ivPicThree'", ImageView.class);
    target.superPlayerView = Utils.findRequiredViewAsType(source, R.id.superVodPlayerView, "field 'superPlayerView'", SuperPlayerView.class);
    target.activityCourseDetailCoverImg = Utils.findRequiredViewAsType(source, R.id.activity_course_detail_cover_img, "field 'activityCourseDetailCoverImg'", ImageView.class);
    // iv_play is looked up once and then serves as both the ivPlay field and the click source.
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onViewClicked'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    view7f090315 = view;
    // The debouncing listener drops repeated clicks that arrive too quickly, so onViewClicked is
    // not run twice for one tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.clPicBody = Utils.findRequiredViewAsType(source, R.id.cl_pic_body, "field 'clPicBody'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassNoticDetailsActivity target = this.target;
    // Makes unbind single-use: the second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDetailsTitle = null;
    target.ivUserIcon = null;
    target.tvClassName = null;
    target.tvTongzhiTime = null;
    target.clTongzhiOneBody = null;
    target.tvText = null;
    target.ivPicOne = null;
    target.ivPicTwo = null;
    target.ivPicThree = null;
    target.superPlayerView = null;
    target.activityCourseDetailCoverImg = null;
    target.ivPlay = null;
    target.clPicBody = null;

    // Removing the listener drops the anonymous class's reference to the activity held through
    // target.
    view7f090315.setOnClickListener(null);
    view7f090315 = null;
  }
}
