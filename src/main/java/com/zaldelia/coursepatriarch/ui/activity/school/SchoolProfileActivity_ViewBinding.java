/*
 * Connects SchoolProfileActivity's annotated fields to views in its layout and routes clicks on
 * three views to onViewClicked. The constructor looks up each view, stores it on the activity, and
 * keeps the three clickable views so that unbind can detach their listeners. unbind clears every
 * view field on the activity and may run only once per binding.
 */
package com.zaldelia.coursepatriarch.ui.activity.school;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelia.coursepatriarch.R;
import com.zhouwei.mzbanner.MZBannerView;

import de.hdodenhof.circleimageview.CircleImageView;

public class SchoolProfileActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind so that a second unbind call can be detected.
   */
  private SchoolProfileActivity target;

  /**
   * Clickable views kept only so that unbind can remove their listeners.
   */
  private View view2131296716;

  private View view2131297887;

  private View view2131297895;

  @UiThread
  public SchoolProfileActivity_ViewBinding(SchoolProfileActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolProfileActivity_ViewBinding(final SchoolProfileActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is not in the layout or the view has a different
    // type, so every field bound here must exist in the layout.
    target.historyCourseBanner = Utils.findRequiredViewAsType(source, R.id.fragment_class_group_history_course_banner, "field 'historyCourseBanner'", MZBannerView.class);
    target.tvSchoolJianjieText = Utils.findRequiredViewAsType(source, R.id.tv_school_jianjie_text, "field 'tvSchoolJianjieText'", TextView.class);
    target.llSchoolJianjie = Utils.findRequiredViewAsType(source, R.id.ll_school_jianjie, "field 'llSchoolJianjie'", LinearLayout.class);
    // Views that carry both a field and a click handler are found first and then cast, so the same
    // View can hold the listener.
    view = Utils.findRequiredView(source, R.id.tv_school_teacher_more, "field 'tvSchoolTeacherMore' and method 'onViewClicked'");
    target.tvSchoolTeacherMore = Utils.castView(view, R.id.tv_school_teacher_more, "field 'tvSchoolTeacherMore'", TextView.class);
    view2131297895 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlSchoolTeacherList = Utils.findRequiredViewAsType(source, R.id.rl_school_teacher_list, "field 'rlSchoolTeacherList'", RecyclerView.class);
    target.llSchoolTeacher = Utils.findRequiredViewAsType(source, R.id.ll_school_teacher, "field 'llSchoolTeacher'", LinearLayout.class);
    target.tvSchoolDressText = Utils.findRequiredViewAsType(source, R.id.tv_school_dress_text, "field 'tvSchoolDressText'", TextView.class);
    target.llSchoolDress = Utils.findRequiredViewAsType(source, R.id.ll_school_dress, "field 'llSchoolDress'", LinearLayout.class);
    target.iv_line_one = Utils.findRequiredViewAsType(source, R.id.iv_line_one, "field 'iv_line_one'", ImageView.class);
    target.iv_line_two = Utils.findRequiredViewAsType(source, R.id.iv_line_two, "field 'iv_line_two'", ImageView.class);
    target.ivSchoolIcon = Utils.findRequiredViewAsType(source, R.id.iv_school_icon, "field 'ivSchoolIcon'", ImageView.class);
    target.tvEmptyLine = Utils.findRequiredViewAsType(source, R.id.tv_empty_line, "field 'tvEmptyLine'", TextView.class);
    target.ivHeadBg = Utils.findRequiredViewAsType(source, R.id.iv_head_bg, "field 'ivHeadBg'", ImageView.class);
    target.civUserHead = Utils.findRequiredViewAsType(source, R.id.civ_user_head, "field 'civUserHead'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.clHeadItem = Utils.findRequiredViewAsType(source, R.id.cl_head_item, "field 'clHeadItem'", ConstraintLayout.class);
    target.tv_school_phone_text = Utils.findRequiredViewAsType(source, R.id.tv_school_phone_text, "field 'tv_school_phone_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ctv_xiala, "field 'ctv_xiala' and method 'onViewClicked'");
    target.ctv_xiala = Utils.castView(view, R.id.ctv_xiala, "field 'ctv_xiala'", AppCompatTextView.class);
    view2131296716 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Found only to attach the click; the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.tv_school_fengcai_more, "method 'onViewClicked'");
    view2131297887 = view;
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
    SchoolProfileActivity target = this.target;
    // A second call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbind.
    target.historyCourseBanner = null;
    target.tvSchoolJianjieText = null;
    target.llSchoolJianjie = null;
    target.tvSchoolTeacherMore = null;
    target.rlSchoolTeacherList = null;
    target.llSchoolTeacher = null;
    target.tvSchoolDressText = null;
    target.llSchoolDress = null;
    target.iv_line_one = null;
    target.iv_line_two = null;
    target.ivSchoolIcon = null;
    target.tvEmptyLine = null;
    target.ivHeadBg = null;
    target.civUserHead = null;
    target.tvUserName = null;
    target.clHeadItem = null;
    target.tv_school_phone_text = null;
    target.ctv_xiala = null;

    // Listeners are removed so the views no longer point back to the activity through the
    // forwarding listeners.
    view2131297895.setOnClickListener(null);
    view2131297895 = null;
    view2131296716.setOnClickListener(null);
    view2131296716 = null;
    view2131297887.setOnClickListener(null);
    view2131297887 = null;
  }
}
