/*
 * Links ClassDynamicStateActivity's annotated fields to views found by id under a source view, and
 * wires the top spacer and send button clicks to the activity's two handlers. The one-argument
 * constructor searches the window's decor view. unbind undoes the work by nulling each field and
 * removing both listeners, and a second unbind throws.
 */
package com.zaldelia.coursepatriarch.ui.activity.class_circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.view.CusstomViewPager;

public class ClassDynamicStateActivity_ViewBinding implements Unbinder {
  private ClassDynamicStateActivity target;

  /**
   * Kept so unbind can detach the click listener from this view.
   */
  private View view2131296339;

  private View view2131296338;

  @UiThread
  public ClassDynamicStateActivity_ViewBinding(ClassDynamicStateActivity target) {
    // Using the decor view as the root finds any id in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassDynamicStateActivity_ViewBinding(final ClassDynamicStateActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws when the id is missing or the view has another type; the quoted text names the field
    // in that error.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.common_tab_layout, "field 'tabLayout'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.common_view_pager, "field 'viewPager'", CusstomViewPager.class);
    target.bottomCommentInputLayout = Utils.findRequiredViewAsType(source, R.id.activity_course_detail_bottom_comment_input_root_layout, "field 'bottomCommentInputLayout'", LinearLayout.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.activity_class_dynamic_state_root_layout, "field 'rootLayout'", RelativeLayout.class);
    target.bottomEmptyView = Utils.findRequiredViewAsType(source, R.id.activity_course_detail_comment_bottom_empty_layout, "field 'bottomEmptyView'", AppCompatTextView.class);
    target.bottomEditView = Utils.findRequiredViewAsType(source, R.id.activity_course_detail_comment_bottom_input_edit, "field 'bottomEditView'", EditText.class);
    target.bootomInputCotainerLayout = Utils.findRequiredViewAsType(source, R.id.activity_course_detail_comment_bottom_input_container, "field 'bootomInputCotainerLayout'", RelativeLayout.class);
    // topEmptyView is both a bound field and a click source, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.activity_course_detail_comment_top_empty_layout, "field 'topEmptyView' and method 'handleClickEvent'");
    target.topEmptyView = Utils.castView(view, R.id.activity_course_detail_comment_top_empty_layout, "field 'topEmptyView'", AppCompatTextView.class);
    view2131296339 = view;
    // The debouncing listener suppresses rapid repeat clicks before calling the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_course_detail_comment_bottom_sent_btn, "method 'handleClickEvnet'");
    view2131296338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClickEvnet(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassDynamicStateActivity target = this.target;
    // Clearing target first makes a repeated unbind fail with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.bottomCommentInputLayout = null;
    target.rootLayout = null;
    target.bottomEmptyView = null;
    target.bottomEditView = null;
    target.bootomInputCotainerLayout = null;
    target.topEmptyView = null;

    // Removing the listeners stops the views from keeping a reference to the activity.
    view2131296339.setOnClickListener(null);
    view2131296339 = null;
    view2131296338.setOnClickListener(null);
    view2131296338 = null;
  }
}
