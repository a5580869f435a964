/*
 * Binds views from JoinClassCricleActivity's layout into the activity's fields and sends clicks on
 * five of them to its onViewClicked method, then undoes all of it in unbind. The constructor finds
 * each view by id under the source view and casts it to the field's type; Butter Knife's Utils
 * throws if a required view is missing or of the wrong type. The five clickable views are also
 * held in this class so unbind can remove their listeners. unbind may run only once; a second call
 * throws.
 */
package com.zaldelia.coursepatriarch.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.common.view.CustomEditText;
import com.zaldelia.coursepatriarch.view.MyGridView;

public class JoinClassCricleActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null, and that null also marks the
   * binding as cleared.
   */
  private JoinClassCricleActivity target;

  /**
   * Each view that gets a click listener is also kept here, apart from the activity's fields, so
   * unbind can still detach the listener after it nulls those fields.
   */
  private View tvJoinWitchClassView;

  private View llBoundBabyView;

  private View llFirstParentView;

  private View llUnFirstParentView;

  private View actvJoinCricleView;

  @UiThread
  public JoinClassCricleActivity_ViewBinding(JoinClassCricleActivity target) {
    // The window's decor view serves as the root, so the lookups cover the whole window. The
    // layout must already be set, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinClassCricleActivity_ViewBinding(final JoinClassCricleActivity target, View source) {
    this.target = target;

    // This is reused for each clickable view. The view is first found untyped, so the same
    // reference can be cast into the activity field and also given a listener.
    View view;
    target.cetTeacherPhone = Utils.findRequiredViewAsType(source, R.id.cet_teacher_phone, "field 'cetTeacherPhone'", CustomEditText.class);
    // The description string names both the field and the method, and it appears in the exception
    // message if this id is missing.
    view = Utils.findRequiredView(source, R.id.tv_join_witch_class, "field 'tvJoinWitchClass' and method 'onViewClicked'");
    target.tvJoinWitchClass = Utils.castView(view, R.id.tv_join_witch_class, "field 'tvJoinWitchClass'", CustomEditText.class);
    tvJoinWitchClassView = view;
    // Every listener passes the clicked view to onViewClicked, which has to tell the five sources
    // apart itself, for example by id. The debouncing base class ignores a click that arrives
    // before it re-enables clicks on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without listeners are found and cast in one step.
    target.tvBoundBaby = Utils.findRequiredViewAsType(source, R.id.tv_bound_baby, "field 'tvBoundBaby'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bound_baby, "field 'llBoundBaby' and method 'onViewClicked'");
    target.llBoundBaby = Utils.castView(view, R.id.ll_bound_baby, "field 'llBoundBaby'", LinearLayout.class);
    llBoundBabyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mgvJoinCricle = Utils.findRequiredViewAsType(source, R.id.mgv_join_cricle, "field 'mgvJoinCricle'", MyGridView.class);
    target.ivFirstParent = Utils.findRequiredViewAsType(source, R.id.iv_first_parent, "field 'ivFirstParent'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_first_parent, "field 'llFirstParent' and method 'onViewClicked'");
    target.llFirstParent = Utils.castView(view, R.id.ll_first_parent, "field 'llFirstParent'", LinearLayout.class);
    llFirstParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivUnFirstParent = Utils.findRequiredViewAsType(source, R.id.iv_un_first_parent, "field 'ivUnFirstParent'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_un_first_parent, "field 'llUnFirstParent' and method 'onViewClicked'");
    target.llUnFirstParent = Utils.castView(view, R.id.ll_un_first_parent, "field 'llUnFirstParent'", LinearLayout.class);
    llUnFirstParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last of the five clickable views. It is bound as an AppCompatTextView, so a
    // different view type under this id would make the cast fail.
    view = Utils.findRequiredView(source, R.id.actv_join_cricle, "field 'actvJoinCricle' and method 'onViewClicked'");
    target.actvJoinCricle = Utils.castView(view, R.id.actv_join_cricle, "field 'actvJoinCricle'", AppCompatTextView.class);
    actvJoinCricleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_first_parent_body = Utils.findRequiredViewAsType(source, R.id.ll_first_parent_body, "field 'll_first_parent_body'", LinearLayout.class);
    target.ll_guanxi_body = Utils.findRequiredViewAsType(source, R.id.ll_guanxi_body, "field 'll_guanxi_body'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinClassCricleActivity target = this.target;
    // The null target doubles as the cleared flag, so a repeated unbind fails fast instead of
    // touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field keeps the activity from holding views after unbinding.
    target.cetTeacherPhone = null;
    target.tvJoinWitchClass = null;
    target.tvBoundBaby = null;
    target.llBoundBaby = null;
    target.mgvJoinCricle = null;
    target.ivFirstParent = null;
    target.llFirstParent = null;
    target.ivUnFirstParent = null;
    target.llUnFirstParent = null;
    target.actvJoinCricle = null;
    target.ll_first_parent_body = null;
    target.ll_guanxi_body = null;

    // Removing each listener drops the anonymous instance that captured target, so the views no
    // longer refer to the activity.
    tvJoinWitchClassView.setOnClickListener(null);
    tvJoinWitchClassView = null;
    llBoundBabyView.setOnClickListener(null);
    llBoundBabyView = null;
    llFirstParentView.setOnClickListener(null);
    llFirstParentView = null;
    llUnFirstParentView.setOnClickListener(null);
    llUnFirstParentView = null;
    actvJoinCricleView.setOnClickListener(null);
    actvJoinCricleView = null;
  }
}
