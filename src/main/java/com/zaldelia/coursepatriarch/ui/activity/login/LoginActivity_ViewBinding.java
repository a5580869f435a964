/*
 * Connects LoginActivity's view fields to views found under a root view, and sends clicks on six
 * of those views to the activity's handleClickEvent. The constructor looks up each view by its id,
 * casts it to the field's declared type and stores it on the activity. It also keeps each
 * clickable view in a field of its own. unbind undoes this exactly once after construction: it
 * nulls the activity's view fields and removes each stored listener, and a second call throws.
 */
package com.zaldelia.coursepatriarch.ui.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelia.coursepatriarch.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets it to null, and that is how a repeated unbind
   * is detected.
   */
  private LoginActivity target;

  /**
   * These six fields keep the views that were given click listeners, so unbind can remove those
   * listeners later. Nothing else reads them.
   */
  private View view7f090045;

  private View view7f0901e4;

  private View view7f0900e3;

  private View view7f090202;

  private View view7f0900bf;

  private View view7f090061;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so every id must be somewhere in the
    // activity's content hierarchy. The layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: if the id is absent, or the view is not of the named class, the
    // library throws and binding stops, leaving later fields unset. The quoted text names the
    // field in that error.
    target.userNameEdit = Utils.findRequiredViewAsType(source, R.id.loginUserName, "field 'userNameEdit'", AppCompatEditText.class);
    target.userPwdEdit = Utils.findRequiredViewAsType(source, R.id.loginUserPwd, "field 'userPwdEdit'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.get_validate_code_btn, "field 'getValidateCodeBtn' and method 'handleClickEvent'");
    target.getValidateCodeBtn = Utils.castView(view, R.id.get_validate_code_btn, "field 'getValidateCodeBtn'", AppCompatTextView.class);
    view7f090045 = view;
    // The debouncing listener drops a click that follows another too quickly. It passes the
    // clicked view to handleClickEvent, which has to tell the buttons apart from that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loginBtn, "field 'loginBtn' and method 'handleClickEvent'");
    target.loginBtn = Utils.castView(view, R.id.loginBtn, "field 'loginBtn'", AppCompatTextView.class);
    view7f0901e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_login_skip_btn, "field 'skipBtn' and method 'handleClickEvent'");
    target.skipBtn = Utils.castView(view, R.id.activity_login_skip_btn, "field 'skipBtn'", AppCompatTextView.class);
    view7f0900e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_user_name_clear_btn, "field 'clearBtn' and method 'handleClickEvent'");
    target.clearBtn = Utils.castView(view, R.id.login_user_name_clear_btn, "field 'clearBtn'", ImageView.class);
    view7f090202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_login_user_agment_btn, "field 'userAgmentBtn' and method 'handleClickEvent'");
    target.userAgmentBtn = Utils.castView(view, R.id.activity_login_user_agment_btn, "field 'userAgmentBtn'", LinearLayout.class);
    view7f0900bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClickEvent(p0);
      }
    });
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.activity_login_root_layout, "field 'rootLayout'", RelativeLayout.class);
    target.threeLoginLayout = Utils.findRequiredViewAsType(source, R.id.activity_login_three_login_layout, "field 'threeLoginLayout'", LinearLayout.class);
    target.cl_xieyi_bg = Utils.findRequiredViewAsType(source, R.id.cl_xieyi_bg, "field 'cl_xieyi_bg'", ConstraintLayout.class);
    target.tv_context = Utils.findRequiredViewAsType(source, R.id.tv_context, "field 'tv_context'", TextView.class);
    target.sure = Utils.findRequiredViewAsType(source, R.id.sure, "field 'sure'", TextView.class);
    // This button only gets a click listener. The activity holds no field for it, so its view is
    // kept only here.
    view = Utils.findRequiredView(source, R.id.activity_login_weixin_btn, "method 'handleClickEvent'");
    view7f090061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClickEvent(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws instead of
    // touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userNameEdit = null;
    target.userPwdEdit = null;
    target.getValidateCodeBtn = null;
    target.loginBtn = null;
    target.skipBtn = null;
    target.clearBtn = null;
    target.userAgmentBtn = null;
    target.rootLayout = null;
    target.threeLoginLayout = null;
    target.cl_xieyi_bg = null;
    target.tv_context = null;
    target.sure = null;

    // Each anonymous listener holds the activity. Leaving the listeners on the views would keep
    // the activity reachable from the view tree after unbind.
    view7f090045.setOnClickListener(null);
    view7f090045 = null;
    view7f0901e4.setOnClickListener(null);
    view7f0901e4 = null;
    view7f0900e3.setOnClickListener(null);
    view7f0900e3 = null;
    view7f090202.setOnClickListener(null);
    view7f090202 = null;
    view7f0900bf.setOnClickListener(null);
    view7f0900bf = null;
    view7f090061.setOnClickListener(null);
    view7f090061 = null;
  }
}
