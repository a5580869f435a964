/*
 * Finds the activity's image and caption views by id and stores them in its ivImage and tvText
 * fields; unbind() clears both and refuses a second call.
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

public class SchoolPicDetailActivity_ViewBinding implements Unbinder {
  private SchoolPicDetailActivity target;

  /**
   * Searches the whole window, so call it only after the content view is set.
   */
  @UiThread
  public SchoolPicDetailActivity_ViewBinding(SchoolPicDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolPicDetailActivity_ViewBinding(SchoolPicDetailActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if either id is absent or holds a view of another type.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolPicDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvText = null;
  }
}
