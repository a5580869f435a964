/*
 * Binds the image and title views of FollowSchoolFragment, routes clicks on the image to
 * onViewClicked, and undoes all of this on unbind. The image view is also kept in its own field,
 * because unbind must remove its click listener after the fragment's fields have been nulled.
 */
package com.zaldelia.coursepatriarch.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelia.coursepatriarch.R;

public class FollowSchoolFragment_ViewBinding implements Unbinder {
  private FollowSchoolFragment target;

  private View ivFollowSchoolTrueView;

  @UiThread
  public FollowSchoolFragment_ViewBinding(final FollowSchoolFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_follow_school_true, "field 'ivFollowSchoolTrue' and method 'onViewClicked'");
    target.ivFollowSchoolTrue = Utils.castView(view, R.id.iv_follow_school_true, "field 'ivFollowSchoolTrue'", ImageView.class);
    ivFollowSchoolTrueView = view;
    // DebouncingOnClickListener ignores a click that comes right after another one, which keeps a
    // quick double tap from running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowSchoolFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFollowSchoolTrue = null;
    target.tvTitle = null;

    ivFollowSchoolTrueView.setOnClickListener(null);
    ivFollowSchoolTrueView = null;
  }
}
