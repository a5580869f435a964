/*
 * Looks up NoticeInfoActivity's seven bound views under the given root and assigns them to its
 * fields, without attaching any click listeners. unbind nulls those fields and can run only once.
 */
package com.zaldelia.coursepatriarch.ui.activity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldelia.coursepatriarch.R;

public class NoticeInfoActivity_ViewBinding implements Unbinder {
  private NoticeInfoActivity target;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this constructor is called.
   */
  @UiThread
  public NoticeInfoActivity_ViewBinding(NoticeInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException naming the field if its id is absent under source or
   * the view is of another type.
   */
  @UiThread
  public NoticeInfoActivity_ViewBinding(NoticeInfoActivity target, View source) {
    this.target = target;

    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", ImageView.class);
    target.tvClassFamilyHead = Utils.findRequiredViewAsType(source, R.id.tvClassFamilyHead, "field 'tvClassFamilyHead'", TextView.class);
    target.tvMessageTime = Utils.findRequiredViewAsType(source, R.id.tvMessageTime, "field 'tvMessageTime'", TextView.class);
    target.clPersonBody = Utils.findRequiredViewAsType(source, R.id.cl_person_body, "field 'clPersonBody'", ConstraintLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.mlNoticImages = Utils.findRequiredViewAsType(source, R.id.ml_notic_images, "field 'mlNoticImages'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing this.target before nulling the fields makes any second call throw at the check.
    NoticeInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserIcon = null;
    target.tvClassFamilyHead = null;
    target.tvMessageTime = null;
    target.clPersonBody = null;
    target.tvTitle = null;
    target.tvText = null;
    target.mlNoticImages = null;
  }
}
