/*
 * Connects RegisterRetrieveActivity's view fields to views found under a root view, and sends
 * clicks on five of them to onViewClicked. The constructor finds each id, casts the view to the
 * field's type and stores it on the activity. It also keeps the clickable views in fields of its
 * own. unbind, allowed once after construction, nulls the activity's fields and removes each
 * listener.
 */
package com.zaldelia.coursepatriarch.ui.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.common.view.CustomEditText;

public class RegisterRetrieveActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private RegisterRetrieveActivity target;

  /**
   * These five stored views are the ones given click listeners. unbind needs them to remove those
   * listeners.
   */
  private View view7f0900a4;

  private View view7f0901e5;

  private View view7f09021b;

  private View view7f090209;

  private View view7f09020a;

  @UiThread
  public RegisterRetrieveActivity_ViewBinding(RegisterRetrieveActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterRetrieveActivity_ViewBinding(final RegisterRetrieveActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another class, makes the library throw an error that names the
    // field from the quoted text. Fields after the failing one stay unset.
    target.ivAppIcon = Utils.findRequiredViewAsType(source, R.id.iv_app_icon, "field 'ivAppIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.cetNewLoginPass = Utils.findRequiredViewAsType(source, R.id.cet_new_login_pass, "field 'cetNewLoginPass'", CustomEditText.class);
    view = Utils.findRequiredView(source, R.id.atv_get_validate_code, "field 'atvGetValidateCode' and method 'onViewClicked'");
    target.atvGetValidateCode = Utils.castView(view, R.id.atv_get_validate_code, "field 'atvGetValidateCode'", AppCompatTextView.class);
    view7f0900a4 = view;
    // All five listeners call the same onViewClicked, which switches on the view's id. The
    // debouncing base class drops clicks that arrive too close together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // vLineTwo is kept as a plain View, so no cast is applied.
    target.vLineTwo = Utils.findRequiredView(source, R.id.v_line_two, "field 'vLineTwo'");
    target.cetNewLoginPhone = Utils.findRequiredViewAsType(source, R.id.cet_new_login_phone, "field 'cetNewLoginPhone'", CustomEditText.class);
    target.cetNewLoginNewPass = Utils.findRequiredViewAsType(source, R.id.cet_new_login_new_pass, "field 'cetNewLoginNewPass'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login_true, "field 'tvLoginTrue' and method 'onViewClicked'");
    target.tvLoginTrue = Utils.castView(view, R.id.tv_login_true, "field 'tvLoginTrue'", TextView.class);
    view7f0901e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_return_login, "field 'tvReturnLogin' and method 'onViewClicked'");
    target.tvReturnLogin = Utils.castView(view, R.id.tv_return_login, "field 'tvReturnLogin'", TextView.class);
    view7f09021b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pass_see, "field 'iv_pass_see' and method 'onViewClicked'");
    target.iv_pass_see = Utils.castView(view, R.id.iv_pass_see, "field 'iv_pass_see'", ImageView.class);
    view7f090209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cet_new_pass_again = Utils.findRequiredViewAsType(source, R.id.cet_new_pass_again, "field 'cet_new_pass_again'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_pass_see_again, "field 'iv_pass_see_again' and method 'onViewClicked'");
    target.iv_pass_see_again = Utils.castView(view, R.id.iv_pass_see_again, "field 'iv_pass_see_again'", ImageView.class);
    view7f09020a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterRetrieveActivity target = this.target;
    // Throws on a second call, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppIcon = null;
    target.tvTitle = null;
    target.cetNewLoginPass = null;
    target.atvGetValidateCode = null;
    target.vLineTwo = null;
    target.cetNewLoginPhone = null;
    target.cetNewLoginNewPass = null;
    target.tvLoginTrue = null;
    target.tvReturnLogin = null;
    target.iv_pass_see = null;
    target.cet_new_pass_again = null;
    target.iv_pass_see_again = null;

    // Removing the listeners drops the references they hold to the activity, so the views no
    // longer keep it reachable.
    view7f0900a4.setOnClickListener(null);
    view7f0900a4 = null;
    view7f0901e5.setOnClickListener(null);
    view7f0901e5 = null;
    view7f09021b.setOnClickListener(null);
    view7f09021b = null;
    view7f090209.setOnClickListener(null);
    view7f090209 = null;
    view7f09020a.setOnClickListener(null);
    view7f09020a = null;
  }
}
