/*
 * Looks up the views of an AddBabyActivity layout, stores them in the activity's fields, and
 * routes clicks from nine of them to the activity's handleClickEvnet method. The constructor does
 * all lookups and listener wiring at once, so the activity's fields are usable only after it
 * returns. unbind reverses the work by nulling those fields and detaching each listener it set.
 * The two are meant to be called once each, in that order, and a second unbind throws because the
 * first one clears the target reference. Any lookup that finds no view, or a view of the wrong
 * type, fails during construction rather than later.
 */
package com.zaldelia.coursepatriarch.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.common.view.CustomEditText;
import com.zaldelia.coursepatriarch.view.MyListView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 添加宝宝
 */
public class AddBabyActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. It is held only until unbind, which sets it to null
   * and uses that null as the sign that the bindings are gone.
   */
  private AddBabyActivity target;

  /**
   * Each of these nine fields keeps one view that was given a click listener, so unbind can remove
   * that listener; views bound only as fields need no such reference.
   */
  private View view2131296301;

  private View view2131296322;

  private View view2131296325;

  private View view2131296323;

  private View view2131296305;

  private View view2131296512;

  private View view2131296310;

  private View view2131296313;

  private View view2131296312;

  /**
   * Binds against the activity's window decor view, so every id is searched in the whole window
   * content rather than in a single subtree.
   */
  @UiThread
  public AddBabyActivity_ViewBinding(AddBabyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for each id. target is final so the anonymous click listeners
   * below can capture it.
   */
  @UiThread
  public AddBabyActivity_ViewBinding(final AddBabyActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, so the same view can be both cast into a field and stored
    // for unbind.
    View view;
    // Plain field bindings: the view is found under source by id and cast to the field's declared
    // type. The string names the field in the exception thrown if the id is absent or the type
    // differs.
    target.relationRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_add_baby_recycer_view, "field 'relationRecyclerView'", RecyclerView.class);
    target.yourNameLabel = Utils.findRequiredViewAsType(source, R.id.add_bady_your_name_label, "field 'yourNameLabel'", AppCompatTextView.class);
    target.babyRelationLabel = Utils.findRequiredViewAsType(source, R.id.add_bady_and_baby_relation_label, "field 'babyRelationLabel'", AppCompatTextView.class);
    target.myPhoneLabel = Utils.findRequiredViewAsType(source, R.id.add_bady_your_phone_label, "field 'myPhoneLabel'", AppCompatTextView.class);
    target.babyRelationLayout = Utils.findRequiredViewAsType(source, R.id.add_baby_and_baby_relation_layout, "field 'babyRelationLayout'", LinearLayout.class);
    target.addBabyLayout = Utils.findRequiredViewAsType(source, R.id.activity_add_baby_layout, "field 'addBabyLayout'", LinearLayout.class);
    target.addClassCircleLayout = Utils.findRequiredViewAsType(source, R.id.activity_add_baby_add_class_circle_layout, "field 'addClassCircleLayout'", RelativeLayout.class);
    target.classCircleRecycerView = Utils.findRequiredViewAsType(source, R.id.add_baby_class_circle_recycer_view, "field 'classCircleRecycerView'", RecyclerView.class);
    target.babyNameEdit = Utils.findRequiredViewAsType(source, R.id.activity_add_bady_baby_name_edit, "field 'babyNameEdit'", CustomEditText.class);
    target.yourNameEdit = Utils.findRequiredViewAsType(source, R.id.activity_add_bady_your_name_edit, "field 'yourNameEdit'", CustomEditText.class);
    target.yourPhoneEdit = Utils.findRequiredViewAsType(source, R.id.activity_add_bady_your_phone_edit, "field 'yourPhoneEdit'", CustomEditText.class);
    target.relationEdit = Utils.findRequiredViewAsType(source, R.id.add_bady_and_baby_relation_edit, "field 'relationEdit'", CustomEditText.class);
    target.teacherPhoneEdit = Utils.findRequiredViewAsType(source, R.id.activity_class_teacher_phone_edit, "field 'teacherPhoneEdit'", CustomEditText.class);
    // The avatar image is both a field and a click source, so the view is fetched untyped first,
    // then cast into babyHeaderImg, kept in view2131296301 and given a listener.
    view = Utils.findRequiredView(source, R.id.activity_add_baby_avatar_img, "field 'babyHeaderImg' and method 'handleClickEvnet'");
    target.babyHeaderImg = Utils.castView(view, R.id.activity_add_baby_avatar_img, "field 'babyHeaderImg'", CircleImageView.class);
    view2131296301 = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // runs the re-enable step it posts after a click; it then passes the clicked view on to
    // handleClickEvnet.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClickEvnet(p0);
      }
    });
    target.topInfoLayout = Utils.findRequiredViewAsType(source, R.id.activity_add_baby_top_info_layout, "field 'topInfoLayout'", LinearLayout.class);
    // The address, school and class edits follow the same pattern as the avatar: each is a typed
    // field and also reports taps to handleClickEvnet.
    view = Utils.findRequiredView(source, R.id.activity_class_address_edit, "field 'addressEdit' and method 'handleClickEvnet'");
    target.addressEdit = Utils.castView(view, R.id.activity_class_address_edit, "field 'addressEdit'", CustomEditText.class);
    view2131296322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClickEvnet(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_class_school_edit, "field 'schoolEdit' and method 'handleClickEvnet'");
    target.schoolEdit = Utils.castView(view, R.id.activity_class_school_edit, "field 'schoolEdit'", CustomEditText.class);
    view2131296325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClickEvnet(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_class_class_edit, "field 'classEdit' and method 'handleClickEvnet'");
    target.classEdit = Utils.castView(view, R.id.activity_class_class_edit, "field 'classEdit'", CustomEditText.class);
    view2131296323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClickEvnet(p0);
      }
    });
    // The remaining layout containers, labels and the list view are fields only and get no
    // listeners.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.activity_add_baby_root_layout, "field 'rootLayout'", LinearLayout.class);
    target.bottomEmptyView = Utils.findRequiredViewAsType(source, R.id.activity_add_baby_bottom_empty_view, "field 'bottomEmptyView'", AppCompatTextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.activity_add_baby_scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.teacherPhoneLayout = Utils.findRequiredViewAsType(source, R.id.activity_add_baby_teacher_phone_layout, "field 'teacherPhoneLayout'", LinearLayout.class);
    target.babyInfoParentLayout = Utils.findRequiredViewAsType(source, R.id.activity_add_baby_info_parent_layout, "field 'babyInfoParentLayout'", RelativeLayout.class);
    target.babyInfoParentListLabel = Utils.findRequiredViewAsType(source, R.id.activity_add_baby_info_parent_list_label, "field 'babyInfoParentListLabel'", ConstraintLayout.class);
    target.babyInfoParentRecycerView = Utils.findRequiredViewAsType(source, R.id.add_baby_info_parent_recycer_view, "field 'babyInfoParentRecycerView'", MyListView.class);
    target.rlPutinPhoneLayout = Utils.findRequiredViewAsType(source, R.id.rl_putin_phone_layout, "field 'rlPutinPhoneLayout'", RelativeLayout.class);
    target.tvAddClassGroup = Utils.findRequiredViewAsType(source, R.id.tv_add_class_group, "field 'tvAddClassGroup'", TextView.class);
    // These five buttons have no field in the activity. Their views are kept here only so unbind
    // can detach their listeners, and each one routes to the same handleClickEvnet with the
    // clicked view as the argument.
    view = Utils.findRequiredView(source, R.id.activity_add_baby_join_class_circle_btn, "method 'handleClickEvnet'");
    view2131296305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClickEvnet(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_baby_class_circle_btn, "method 'handleClickEvnet'");
    view2131296512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClickEvnet(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_add_baby_save_btn, "method 'handleClickEvnet'");
    view2131296310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClickEvnet(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_add_baby_search_school_btn, "method 'handleClickEvnet'");
    view2131296313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClickEvnet(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_add_baby_search_class_btn, "method 'handleClickEvnet'");
    view2131296312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClickEvnet(p0);
      }
    });
  }

  /**
   * Must run on a binding that is still live. It releases the activity's view references and
   * removes the listeners, which are the objects that hold the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and cleared before anything else, so a second call sees null
    // and throws instead of touching the views again.
    AddBabyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned, including the four that also carry listeners.
    target.relationRecyclerView = null;
    target.yourNameLabel = null;
    target.babyRelationLabel = null;
    target.myPhoneLabel = null;
    target.babyRelationLayout = null;
    target.addBabyLayout = null;
    target.addClassCircleLayout = null;
    target.classCircleRecycerView = null;
    target.babyNameEdit = null;
    target.yourNameEdit = null;
    target.yourPhoneEdit = null;
    target.relationEdit = null;
    target.teacherPhoneEdit = null;
    target.babyHeaderImg = null;
    target.topInfoLayout = null;
    target.addressEdit = null;
    target.schoolEdit = null;
    target.classEdit = null;
    target.rootLayout = null;
    target.bottomEmptyView = null;
    target.scrollView = null;
    target.teacherPhoneLayout = null;
    target.babyInfoParentLayout = null;
    target.babyInfoParentListLabel = null;
    target.babyInfoParentRecycerView = null;
    target.rlPutinPhoneLayout = null;
    target.tvAddClassGroup = null;

    // Listeners are cleared through the saved view references, not through the activity fields,
    // because those fields were nulled just above.
    view2131296301.setOnClickListener(null);
    view2131296301 = null;
    view2131296322.setOnClickListener(null);
    view2131296322 = null;
    view2131296325.setOnClickListener(null);
    view2131296325 = null;
    view2131296323.setOnClickListener(null);
    view2131296323 = null;
    view2131296305.setOnClickListener(null);
    view2131296305 = null;
    view2131296512.setOnClickListener(null);
    view2131296512 = null;
    view2131296310.setOnClickListener(null);
    view2131296310 = null;
    view2131296313.setOnClickListener(null);
    view2131296313 = null;
    view2131296312.setOnClickListener(null);
    view2131296312 = null;
  }
}
