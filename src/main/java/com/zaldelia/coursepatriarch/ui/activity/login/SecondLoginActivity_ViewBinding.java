/*
 * Connects SecondLoginActivity to its layout. Each bound field on the activity is filled by
 * looking up a required view id under a root view. Seven of those views also get a click listener,
 * and every one of those listeners passes the tapped view to the activity's single
 * onViewClicked(View) handler. The clicked views are kept in private fields so unbind can detach
 * their listeners later. The constructor must run after the activity's content view exists,
 * because any missing id makes the lookup throw. unbind may be called only once; it nulls both the
 * activity's fields and this object's references.
 */
package com.zaldelia.coursepatriarch.ui.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.common.view.CustomEditText;

public class SecondLoginActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are written. unbind sets it to null, and that null is how a second
   * unbind call is detected and rejected.
   */
  private SecondLoginActivity target;

  /**
   * These fields hold only the views that received click listeners, so unbind can clear each
   * listener. Views bound as fields without a listener are not tracked here.
   */
  private View viewGetValidateCode;
  private View viewLoginJumpPass;
  private View viewLoginForgetPass;
  private View viewLoginTrue;
  private View viewAddNewUser;
  private View viewLoginYinsiXieyi;
  private View viewThirdWx;

  /**
   * Uses the window's decor view as the search root, so ids are found anywhere in the window. The
   * activity's content view must already be set when this runs.
   */
  @UiThread
  public SecondLoginActivity_ViewBinding(SecondLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException naming the field if the id is absent under source or
   * the view is not of the requested type. A layout missing any of these ids therefore fails here
   * instead of leaving a field null.
   */
  @UiThread
  public SecondLoginActivity_ViewBinding(SecondLoginActivity target, View source) {
    this.target = target;

    View view;
    target.cetNewLoginPhone = Utils.findRequiredViewAsType(source, R.id.cet_new_login_phone, "field 'cetNewLoginPhone'", CustomEditText.class);
    target.tvPassTitle = Utils.findRequiredViewAsType(source, R.id.tv_pass_title, "field 'tvPassTitle'", TextView.class);
    target.cetNewLoginPass = Utils.findRequiredViewAsType(source, R.id.cet_new_login_pass, "field 'cetNewLoginPass'", CustomEditText.class);
    // The view is first found untyped and then cast, because the same untyped reference is also
    // needed for the listener and for viewGetValidateCode. The description names both the field
    // and the method, so an error message points at the click binding too.
    view = Utils.findRequiredView(source, R.id.atv_get_validate_code, "field 'atvGetValidateCode' and method 'onViewClicked'");
    target.atvGetValidateCode = Utils.castView(view, R.id.atv_get_validate_code, "field 'atvGetValidateCode'", AppCompatTextView.class);
    viewGetValidateCode = view;
    // The debouncing base ignores a tap that arrives while an earlier debounced click is still
    // being handled, which blocks rapid double taps. Every listener in this constructor passes p0
    // to the same handler, so onViewClicked has to tell the views apart itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Kept as a plain View, with no cast and no listener.
    target.vLineTwo = Utils.findRequiredView(source, R.id.v_line_two, "field 'vLineTwo'");
    view = Utils.findRequiredView(source, R.id.tv_login_jump_pass, "field 'tvLoginJumpPass' and method 'onViewClicked'");
    target.tvLoginJumpPass = Utils.castView(view, R.id.tv_login_jump_pass, "field 'tvLoginJumpPass'", TextView.class);
    viewLoginJumpPass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_forget_pass, "field 'tvLoginForgetPass' and method 'onViewClicked'");
    target.tvLoginForgetPass = Utils.castView(view, R.id.tv_login_forget_pass, "field 'tvLoginForgetPass'", TextView.class);
    viewLoginForgetPass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_true, "field 'tvLoginTrue' and method 'onViewClicked'");
    target.tvLoginTrue = Utils.castView(view, R.id.tv_login_true, "field 'tvLoginTrue'", TextView.class);
    viewLoginTrue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_new_user, "field 'tvAddNewUser' and method 'onViewClicked'");
    target.tvAddNewUser = Utils.castView(view, R.id.tv_add_new_user, "field 'tvAddNewUser'", TextView.class);
    viewAddNewUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_login_yinsi_xieyi, "field 'llLoginYinsiXieyi' and method 'onViewClicked'");
    target.llLoginYinsiXieyi = Utils.castView(view, R.id.ll_login_yinsi_xieyi, "field 'llLoginYinsiXieyi'", LinearLayout.class);
    viewLoginYinsiXieyi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_third_wx, "field 'llThirdWx' and method 'onViewClicked'");
    target.llThirdWx = Utils.castView(view, R.id.ll_third_wx, "field 'llThirdWx'", LinearLayout.class);
    viewThirdWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These last three views are bound as fields only, with no listener, so unbind just nulls
    // them.
    target.tv_context = Utils.findRequiredViewAsType(source, R.id.tv_context, "field 'tv_context'", TextView.class);
    target.sure = Utils.findRequiredViewAsType(source, R.id.sure, "field 'sure'", TextView.class);
    target.cl_xieyi_bg = Utils.findRequiredViewAsType(source, R.id.cl_xieyi_bg, "field 'cl_xieyi_bg'", ConstraintLayout.class);
  }

  /**
   * Reads target and clears this.target first, so a second call throws instead of running the
   * cleanup twice. The activity's fields are nulled first; after that, each tracked view loses its
   * listener.
   */
  @Override
  @CallSuper
  public void unbind() {
    SecondLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cetNewLoginPhone = null;
    target.tvPassTitle = null;
    target.cetNewLoginPass = null;
    target.atvGetValidateCode = null;
    target.vLineTwo = null;
    target.tvLoginJumpPass = null;
    target.tvLoginForgetPass = null;
    target.tvLoginTrue = null;
    target.tvAddNewUser = null;
    target.llLoginYinsiXieyi = null;
    target.llThirdWx = null;
    target.tv_context = null;
    target.sure = null;
    target.cl_xieyi_bg = null;

    // Removing a listener releases the anonymous listener object, which holds the activity through
    // target, so the view no longer keeps the activity reachable.
    viewGetValidateCode.setOnClickListener(null);
    viewGetValidateCode = null;
    viewLoginJumpPass.setOnClickListener(null);
    viewLoginJumpPass = null;
    viewLoginForgetPass.setOnClickListener(null);
    viewLoginForgetPass = null;
    viewLoginTrue.setOnClickListener(null);
    viewLoginTrue = null;
    viewAddNewUser.setOnClickListener(null);
    viewAddNewUser = null;
    viewLoginYinsiXieyi.setOnClickListener(null);
    viewLoginYinsiXieyi = null;
    viewThirdWx.setOnClickListener(null);
    viewThirdWx = null;
  }
}
