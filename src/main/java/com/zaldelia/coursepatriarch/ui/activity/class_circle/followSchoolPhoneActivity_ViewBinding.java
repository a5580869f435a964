/*
 * Binds the phone field and the two buttons of followSchoolPhoneActivity and routes both button
 * clicks to its onViewClicked, which tells them apart by view id. The clicked views are kept in
 * their own fields so unbind can detach their listeners after nulling the activity's fields.
 * Lookups throw if an id is missing or the view has the wrong type, and a second unbind throws
 * IllegalStateException.
 */
package com.zaldelia.coursepatriarch.ui.activity.class_circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelia.coursepatriarch.R;

public class followSchoolPhoneActivity_ViewBinding implements Unbinder {
  private followSchoolPhoneActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the activity's own field is cleared
   * separately.
   */
  private View viewTvSao;

  private View viewTvSchoolFollow;

  @UiThread
  public followSchoolPhoneActivity_ViewBinding(followSchoolPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public followSchoolPhoneActivity_ViewBinding(final followSchoolPhoneActivity target,
      View source) {
    this.target = target;

    View view;
    target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sao, "field 'tvSao' and method 'onViewClicked'");
    target.tvSao = Utils.castView(view, R.id.tv_sao, "field 'tvSao'", TextView.class);
    viewTvSao = view;
    // DebouncingOnClickListener filters rapid repeated clicks before it passes the view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_school_follow, "field 'tvSchoolFollow' and method 'onViewClicked'");
    target.tvSchoolFollow = Utils.castView(view, R.id.tv_school_follow, "field 'tvSchoolFollow'", TextView.class);
    viewTvSchoolFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    followSchoolPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhoneNum = null;
    target.tvSao = null;
    target.tvSchoolFollow = null;

    // Removing the listeners drops their references to the target activity.
    viewTvSao.setOnClickListener(null);
    viewTvSao = null;
    viewTvSchoolFollow.setOnClickListener(null);
    viewTvSchoolFollow = null;
  }
}
