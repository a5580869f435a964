/*
 * Binds views of the layout to fields of MyInfoLoginActivity and wires click handling for it. The
 * constructor looks up each view by id from a root view, casts it into the matching target field,
 * and gives every clickable view a debouncing listener that forwards the clicked view to the
 * target's handleClickEvent. The view7f… fields keep each view that got a listener, so unbind can
 * detach it later. unbind nulls the target's fields, removes every listener, and may run only
 * once, after the constructor has finished.
 */
package com.zaldelia.coursepatriarch.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.common.view.CustomEditText;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The target is held only between construction and unbind; afterwards this object holds no views.
 */
public class MyInfoLoginActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound/unbound flag: non-null means the bindings are live, and null means unbind
   * already ran.
   */
  private MyInfoLoginActivity target;

  /**
   * Each of these ten fields holds a view that got a click listener, kept so unbind can clear that
   * listener even when the target has no field for the view.
   */
  private View view7f090389;

  private View view7f0905f5;

  private View view7f0905f2;

  private View view7f0905f6;

  private View view7f0905f4;

  private View view7f090606;

  private View view7f09052e;

  private View view7f0904b8;

  private View view7f090742;

  private View view7f09051d;

  @UiThread
  public MyInfoLoginActivity_ViewBinding(MyInfoLoginActivity target) {
    // Uses the window's decor view as the search root, so each id is looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInfoLoginActivity_ViewBinding(final MyInfoLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the root, and the description string
    // names the field and method in that error, so a layout missing this view fails here rather
    // than later with a null field.
    view = Utils.findRequiredView(source, R.id.activity_my_info_header_img, "field 'headerImg' and method 'handleClickEvent'");
    target.headerImg = Utils.castView(view, R.id.activity_my_info_header_img, "field 'headerImg'", CircleImageView.class);
    view7f090389 = view;
    // The debouncing listener drops rapid repeat clicks, so one tap calls handleClickEvent once;
    // every clickable view shares that single handler, which must tell views apart by the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClickEvent(p0);
      }
    });
    // These three views are bound as fields only and get no click listener, so unbind has no
    // listener to clear for them.
    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.activity_my_info_name_text, "field 'nameEdit'", CustomEditText.class);
    target.emailEdit = Utils.findRequiredViewAsType(source, R.id.activity_my_info_email_text, "field 'emailEdit'", CustomEditText.class);
    target.localtionText = Utils.findRequiredViewAsType(source, R.id.my_info_localtion_text, "field 'localtionText'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.activity_my_birth_text, "field 'activity_my_birth_text' and method 'handleClickEvent'");
    target.activity_my_birth_text = Utils.castView(view, R.id.activity_my_birth_text, "field 'activity_my_birth_text'", AppCompatTextView.class);
    view7f0905f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_my_info_man, "field 'iv_my_info_man' and method 'handleClickEvent'");
    target.iv_my_info_man = Utils.castView(view, R.id.iv_my_info_man, "field 'iv_my_info_man'", ImageView.class);
    view7f0905f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_my_info_woman, "field 'iv_my_info_woman' and method 'handleClickEvent'");
    target.iv_my_info_woman = Utils.castView(view, R.id.iv_my_info_woman, "field 'iv_my_info_woman'", ImageView.class);
    view7f0905f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_my_info_man_select, "field 'iv_my_info_man_select' and method 'handleClickEvent'");
    target.iv_my_info_man_select = Utils.castView(view, R.id.iv_my_info_man_select, "field 'iv_my_info_man_select'", ImageView.class);
    view7f0905f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_my_info_woman_select, "field 'iv_my_info_woman_select' and method 'handleClickEvent'");
    target.iv_my_info_woman_select = Utils.castView(view, R.id.iv_my_info_woman_select, "field 'iv_my_info_woman_select'", ImageView.class);
    view7f090606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_info_cancle_save_btn, "field 'my_info_cancle_save_btn' and method 'handleClickEvent'");
    target.my_info_cancle_save_btn = Utils.castView(view, R.id.my_info_cancle_save_btn, "field 'my_info_cancle_save_btn'", AppCompatTextView.class);
    view7f09052e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClickEvent(p0);
      }
    });
    // The class layout is a plain field with no listener, like the text fields above.
    target.ll_your_class = Utils.findRequiredViewAsType(source, R.id.ll_your_class, "field 'll_your_class'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ctv_baji, "field 'ctv_baji' and method 'handleClickEvent'");
    target.ctv_baji = Utils.castView(view, R.id.ctv_baji, "field 'ctv_baji'", AppCompatTextView.class);
    view7f0904b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClickEvent(p0);
      }
    });
    // The save and location buttons only get a listener; the target has no field for them, so only
    // the view7f… reference keeps them for unbind.
    view = Utils.findRequiredView(source, R.id.my_info_save_btn, "method 'handleClickEvent'");
    view7f090742 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_info_localtion_btn, "method 'handleClickEvent'");
    view7f09051d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClickEvent(p0);
      }
    });
  }

  /**
   * A second call throws IllegalStateException, so whoever owns this binder must call unbind
   * exactly once.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyInfoLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any other work, so a repeated call hits the check above instead
    // of running the cleanup twice.
    this.target = null;

    target.headerImg = null;
    target.nameEdit = null;
    target.emailEdit = null;
    target.localtionText = null;
    target.activity_my_birth_text = null;
    target.iv_my_info_man = null;
    target.iv_my_info_woman = null;
    target.iv_my_info_man_select = null;
    target.iv_my_info_woman_select = null;
    target.my_info_cancle_save_btn = null;
    target.ll_your_class = null;
    target.ctv_baji = null;

    // Removing each listener drops the anonymous class that refers to the target, so the views no
    // longer keep the activity reachable after unbind.
    view7f090389.setOnClickListener(null);
    view7f090389 = null;
    view7f0905f5.setOnClickListener(null);
    view7f0905f5 = null;
    view7f0905f2.setOnClickListener(null);
    view7f0905f2 = null;
    view7f0905f6.setOnClickListener(null);
    view7f0905f6 = null;
    view7f0905f4.setOnClickListener(null);
    view7f0905f4 = null;
    view7f090606.setOnClickListener(null);
    view7f090606 = null;
    view7f09052e.setOnClickListener(null);
    view7f09052e = null;
    view7f0904b8.setOnClickListener(null);
    view7f0904b8 = null;
    view7f090742.setOnClickListener(null);
    view7f090742 = null;
    view7f09051d.setOnClickListener(null);
    view7f09051d = null;
  }
}
