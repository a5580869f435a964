/*
 * Binds the five views of the school result screen to the activity's fields by id and routes
 * clicks on the follow button to onViewClicked through a debouncing listener. The follow button's
 * raw view is kept so unbind can remove its listener after clearing the fields. The one-argument
 * constructor searches the window's decor view.
 */
package com.zaldelia.coursepatriarch.ui.activity.school;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelia.coursepatriarch.R;

public class SaomaResultActivity_ViewBinding implements Unbinder {
  private SaomaResultActivity target;

  /**
   * It keeps the follow button as a plain View so unbind can detach the click listener after the
   * typed field is nulled.
   */
  private View tvSchoolFollowView;

  @UiThread
  public SaomaResultActivity_ViewBinding(SaomaResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaomaResultActivity_ViewBinding(final SaomaResultActivity target, View source) {
    this.target = target;

    target.tvNameText = Utils.findRequiredViewAsType(source, R.id.tv_name_text, "field 'tvNameText'", TextView.class);
    target.tvDressText = Utils.findRequiredViewAsType(source, R.id.tv_dress_text, "field 'tvDressText'", TextView.class);
    View view;
    // The view is fetched untyped first because the same instance gets both the cast field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_school_follow, "field 'tvSchoolFollow' and method 'onViewClicked'");
    target.tvSchoolFollow = Utils.castView(view, R.id.tv_school_follow, "field 'tvSchoolFollow'", TextView.class);
    tvSchoolFollowView = view;
    // With the debouncing listener, a rapid second tap on the follow button is dropped instead of
    // sending a second follow request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.ivSchoolIcon = Utils.findRequiredViewAsType(source, R.id.iv_school_icon, "field 'ivSchoolIcon'", ImageView.class);
    target.tvJianjieText = Utils.findRequiredViewAsType(source, R.id.tv_jianjie_text, "field 'tvJianjieText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaomaResultActivity target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNameText = null;
    target.tvDressText = null;
    target.tvSchoolFollow = null;
    target.ivSchoolIcon = null;
    target.tvJianjieText = null;

    // Removing the listener drops the listener's reference to the activity, so the button no
    // longer keeps it alive.
    tvSchoolFollowView.setOnClickListener(null);
    tvSchoolFollowView = null;
  }
}
