/*
 * Connects a PersonCenterFragment to the views of an inflated layout and routes clicks on five of
 * them to its handleClickEvent method. The constructor looks up each required view under source,
 * casts it into the fragment's typed field, and for each clickable view also keeps it here and
 * attaches a listener. unbind runs once: it nulls every fragment field it set and detaches each
 * listener.
 */
package com.zaldelia.coursepatriarch.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.view.badgeview.BadgeView;

public class PersonCenterFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind sets this to null and uses that null to reject a
   * repeated call.
   */
  private PersonCenterFragment target;

  /**
   * These five fields each hold one view that received a listener, so unbind can remove it later.
   */
  private View view2131296606;

  private View view2131296614;

  private View view2131296618;

  private View view2131296620;

  private View view2131296609;

  /**
   * Runs on the UI thread; a missing id, or a view of the wrong class, makes the Butter Knife
   * lookup throw naming the quoted field or method, so a layout change fails here at bind time.
   */
  @UiThread
  public PersonCenterFragment_ViewBinding(final PersonCenterFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fragment_person_center_header_img, "field 'headerImg' and method 'handleClickEvent'");
    target.headerImg = Utils.castView(view, R.id.fragment_person_center_header_img, "field 'headerImg'", ImageView.class);
    view2131296609 = view;
    // Quick repeated clicks are filtered, and the clicked view is passed on, so one handler serves
    // all five clickable views and can branch on it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClickEvent(p0);
      }
    });
    // Display-only views get a fragment field but no listener and no reference here.
    target.nameText = Utils.findRequiredViewAsType(source, R.id.fragment_person_center_name_text, "field 'nameText'", AppCompatTextView.class);
    target.scoreText = Utils.findRequiredViewAsType(source, R.id.fragment_person_center_core_text, "field 'scoreText'", AppCompatTextView.class);
    target.courseInText = Utils.findRequiredViewAsType(source, R.id.fragment_person_center_coursein_text, "field 'courseInText'", AppCompatTextView.class);
    target.durationText = Utils.findRequiredViewAsType(source, R.id.fragment_person_center_duration_text, "field 'durationText'", AppCompatTextView.class);
    target.studyStarText = Utils.findRequiredViewAsType(source, R.id.fragment_person_center_study_star_text, "field 'studyStarText'", AppCompatTextView.class);
    target.classCenterRecycerView = Utils.findRequiredViewAsType(source, R.id.fragment_person_class_center_recycer_view, "field 'classCenterRecycerView'", RecyclerView.class);
    target.myServiceRecycerView = Utils.findRequiredViewAsType(source, R.id.fragment_person_my_service_recycer_view, "field 'myServiceRecycerView'", RecyclerView.class);
    target.messagePointFrameLayout = Utils.findRequiredViewAsType(source, R.id.person_center_my_message_point_framen_layout, "field 'messagePointFrameLayout'", FrameLayout.class);
    target.messagePointText = Utils.findRequiredViewAsType(source, R.id.person_center_my_message_point_text, "field 'messagePointText'", AppCompatTextView.class);
    target.badgeView = Utils.findRequiredViewAsType(source, R.id.person_center_my_message_point_badge_view, "field 'badgeView'", BadgeView.class);
    target.pointNumLayout = Utils.findRequiredViewAsType(source, R.id.person_center_my_message_point_num_layout, "field 'pointNumLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.person_center_my_message_btn, "field 'messageBtn' and method 'handleClickEvent'");
    target.messageBtn = Utils.castView(view, R.id.person_center_my_message_btn, "field 'messageBtn'", ImageView.class);
    view2131296606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_person_center_sign_in_btn, "field 'signInBtn' and method 'handleClickEvent'");
    target.signInBtn = Utils.castView(view, R.id.fragment_person_center_sign_in_btn, "field 'signInBtn'", AppCompatTextView.class);
    view2131296614 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClickEvent(p0);
      }
    });
    // The score layout and settings button are bound only for clicks: the fragment has no field
    // for them, and the held view fields are the only references kept.
    view = Utils.findRequiredView(source, R.id.person_center_score_layout, "method 'handleClickEvent'");
    view2131296618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_center_setting_btn, "method 'handleClickEvent'");
    view2131296620 = view;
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
    PersonCenterFragment target = this.target;
    // A second unbind call fails here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the steps below, so the object already counts as unbound if a later step
    // throws.
    this.target = null;

    // Nulling the fragment's view fields lets the views be released while the fragment lives on.
    target.headerImg = null;
    target.nameText = null;
    target.scoreText = null;
    target.courseInText = null;
    target.durationText = null;
    target.studyStarText = null;
    target.classCenterRecycerView = null;
    target.myServiceRecycerView = null;
    target.messagePointFrameLayout = null;
    target.messagePointText = null;
    target.badgeView = null;
    target.pointNumLayout = null;
    target.messageBtn = null;
    target.signInBtn = null;

    // Each anonymous listener captured target, so removing it breaks the view-to-fragment
    // reference before the held view is dropped.
    view2131296609.setOnClickListener(null);
    view2131296609 = null;
    view2131296606.setOnClickListener(null);
    view2131296606 = null;
    view2131296614.setOnClickListener(null);
    view2131296614 = null;
    view2131296618.setOnClickListener(null);
    view2131296618 = null;
    view2131296620.setOnClickListener(null);
    view2131296620 = null;
  }
}
