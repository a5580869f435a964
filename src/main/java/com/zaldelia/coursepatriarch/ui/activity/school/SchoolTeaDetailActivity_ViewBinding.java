/*
 * Binds the detail screen's six views into the activity's fields, looking each one up by layout id
 * in the activity window or in a supplied root view, and clears them again on unbind. The
 * one-argument constructor delegates to the two-argument one, passing the window's decor view.
 * unbind may run only once per binding.
 */
package com.zaldelia.coursepatriarch.ui.activity.school;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldelia.coursepatriarch.R;

public class SchoolTeaDetailActivity_ViewBinding implements Unbinder {
  private SchoolTeaDetailActivity target;

  @UiThread
  public SchoolTeaDetailActivity_ViewBinding(SchoolTeaDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolTeaDetailActivity_ViewBinding(SchoolTeaDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the requested class, and the
    // quoted field name goes into that error message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.tvXingzuo = Utils.findRequiredViewAsType(source, R.id.tv_xingzuo, "field 'tvXingzuo'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvTeachClasses = Utils.findRequiredViewAsType(source, R.id.tv_teach_classes, "field 'tvTeachClasses'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    SchoolTeaDetailActivity target = this.target;
    // A second unbind fails here because the first one set target to null, so the field clears
    // below run only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivSex = null;
    target.tvXingzuo = null;
    target.ivImage = null;
    target.tvTeachClasses = null;
    target.tvText = null;
  }
}
