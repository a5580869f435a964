/*
 * Binds MessageDetailActivity's five text-view fields to their layout ids. It attaches one
 * debounced click listener to the go-study view, and that listener calls the activity's
 * no-argument onViewClicked(). unbind nulls the fields and removes that listener, and it can run
 * only once.
 */
package com.zaldelia.coursepatriarch.ui.activity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelia.coursepatriarch.R;

public class MessageDetailActivity_ViewBinding implements Unbinder {
  private MessageDetailActivity target;

  /**
   * Only the go-study view is kept, because its listener is the only one unbind must remove.
   */
  private View viewGoStudy;

  @UiThread
  public MessageDetailActivity_ViewBinding(MessageDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of the wrong type throws IllegalStateException naming the field, during
   * construction.
   */
  @UiThread
  public MessageDetailActivity_ViewBinding(MessageDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvClassText = Utils.findRequiredViewAsType(source, R.id.tv_class_text, "field 'tvClassText'", TextView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.tvClassLong = Utils.findRequiredViewAsType(source, R.id.tv_class_long, "field 'tvClassLong'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_go_study, "field 'tvGoStudy' and method 'onViewClicked'");
    target.tvGoStudy = Utils.castView(view, R.id.tv_go_study, "field 'tvGoStudy'", TextView.class);
    viewGoStudy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageDetailActivity target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvClassText = null;
    target.tvClassName = null;
    target.tvClassLong = null;
    target.tvGoStudy = null;

    viewGoStudy.setOnClickListener(null);
    viewGoStudy = null;
  }
}
