/*
 * Connects BindPhoneActivity's annotated fields to the views in its layout and sends clicks on the
 * next and get-code buttons to handleClickEvnet. The one-argument constructor searches the
 * activity window's decor view. The two-argument form looks up each id under the given source view
 * and fails through Utils when a required view is missing or of the wrong type. unbind undoes this
 * once, clearing fields and listeners, and throws on a second call.
 */
package com.zaldelia.coursepatriarch.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.common.view.CustomEditText;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; a null here marks the binding as already cleared.
   */
  private BindPhoneActivity target;

  /**
   * Kept only so unbind can remove the click listener from these views.
   */
  private View nextBtnView;
  private View getValidateCodeBtnView;
  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // Searches the whole window content, so every bound id must exist in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    target.originalPhoneLabel = Utils.findRequiredViewAsType(source, R.id.original_phone_label, "field 'originalPhoneLabel'", AppCompatTextView.class);
    target.originalPhoneEdit = Utils.findRequiredViewAsType(source, R.id.original_phone_edit, "field 'originalPhoneEdit'", CustomEditText.class);
    target.validateCodeEdit = Utils.findRequiredViewAsType(source, R.id.validate_code_edit, "field 'validateCodeEdit'", CustomEditText.class);
    View view;
    // One lookup serves both the field cast and the click listener, and the error text names both
    // uses.
    view = Utils.findRequiredView(source, R.id.bind_phone_next_btn, "field 'nextBtn' and method 'handleClickEvnet'");
    target.nextBtn = Utils.castView(view, R.id.bind_phone_next_btn, "field 'nextBtn'", AppCompatTextView.class);
    nextBtnView = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClickEvnet(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_validate_code_btn, "field 'getValidateCodeBtn' and method 'handleClickEvnet'");
    target.getValidateCodeBtn = Utils.castView(view, R.id.get_validate_code_btn, "field 'getValidateCodeBtn'", AppCompatTextView.class);
    getValidateCodeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClickEvnet(p0);
      }
    });
    target.hitLayout = Utils.findRequiredViewAsType(source, R.id.bind_phone_hit_layout, "field 'hitLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPhoneActivity target = this.target;
    // Nulling target first makes a repeated unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.originalPhoneLabel = null;
    target.originalPhoneEdit = null;
    target.validateCodeEdit = null;
    target.nextBtn = null;
    target.getValidateCodeBtn = null;
    target.hitLayout = null;

    // Removing the listeners drops each anonymous listener's reference to the activity.
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
    getValidateCodeBtnView.setOnClickListener(null);
    getValidateCodeBtnView = null;
  }
}
