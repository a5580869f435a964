/*
 * Binds the views of the LiveCourseDetailActivityBak screen to that activity's fields and sends
 * clicks on five views to its handleClickEvent, implementing ButterKnife's Unbinder. The
 * constructor looks up each id under a source view and writes the view to the target. For
 * clickable ids it also keeps the view in a private field and attaches a
 * DebouncingOnClickListener. unbind reverses both steps by nulling every target field and
 * detaching each kept listener. A binder can be unbound only once.
 */
package com.zaldelia.coursepatriarch.ui.activity.live_course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelia.coursepatriarch.R;
import com.tencent.liteav.demo.play.SuperPlayerView;

public class LiveCourseDetailActivityBak_ViewBinding implements Unbinder {
  /**
   * The activity being bound. The constructor sets it and unbind clears it, and unbind relies on
   * it being null to detect a second call.
   */
  private LiveCourseDetailActivityBak target;

  /**
   * This and the next three fields hold clickable views only so that unbind can later remove their
   * listeners.
   */
  private View chatLayoutClick;

  private View courseIntroLabelClick;

  private View directoryLabelClick;

  private View closeBtnClick;

  /**
   * The pay button is bound for its click alone, so this field is the binder's only reference to
   * it.
   */
  private View payBtnClick;

  @UiThread
  public LiveCourseDetailActivityBak_ViewBinding(LiveCourseDetailActivityBak target) {
    // Searches from the window's decor view, so any id in the activity's window can be matched.
    // This needs the layout to be set before the binder is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveCourseDetailActivityBak_ViewBinding(final LiveCourseDetailActivityBak target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception quoting the description, e.g. "field 'tagText'",
    // if the id is missing or the view is another class. A layout change that drops or retypes an
    // id therefore fails here rather than later.
    target.tagText = Utils.findRequiredViewAsType(source, R.id.activity_live_course_detail_tag_text, "field 'tagText'", AppCompatTextView.class);
    target.courseNameText = Utils.findRequiredViewAsType(source, R.id.activity_live_course_detail_course_name_text, "field 'courseNameText'", AppCompatTextView.class);
    target.appointmentPersonNumText = Utils.findRequiredViewAsType(source, R.id.activity_live_course_detail_appointment_person_num_text, "field 'appointmentPersonNumText'", AppCompatTextView.class);
    target.introRecycerView = Utils.findRequiredViewAsType(source, R.id.activity_live_course_detail_intro_recycer_view, "field 'introRecycerView'", RecyclerView.class);
    target.dectoryRecycerView = Utils.findRequiredViewAsType(source, R.id.activity_live_course_detail_dectory_recycer_view, "field 'dectoryRecycerView'", RecyclerView.class);
    target.chatContainer = Utils.findRequiredViewAsType(source, R.id.activity_live_course_detail_chat_container, "field 'chatContainer'", LinearLayout.class);
    // The view is looked up once and then cast, so the same instance serves both the field and the
    // listener. The description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.activity_live_course_detail_chat_layout, "field 'chatLayout' and method 'handleClickEvent'");
    target.chatLayout = Utils.castView(view, R.id.activity_live_course_detail_chat_layout, "field 'chatLayout'", RelativeLayout.class);
    chatLayoutClick = view;
    // DebouncingOnClickListener drops any click that arrives before the re-enable posted by the
    // last accepted click has run. A fast double tap, even across two bound views, reaches
    // handleClickEvent once, and the activity tells views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClickEvent(p0);
      }
    });
    target.introLayout = Utils.findRequiredViewAsType(source, R.id.activity_live_course_detail_course_intro_layout, "field 'introLayout'", RelativeLayout.class);
    target.directoryLayout = Utils.findRequiredViewAsType(source, R.id.activity_live_course_detail_special_column_directory_layout, "field 'directoryLayout'", RelativeLayout.class);
    target.chatLine = Utils.findRequiredView(source, R.id.activity_live_course_detail_chat_line, "field 'chatLine'");
    target.introLine = Utils.findRequiredView(source, R.id.activity_live_course_detail_course_intro_line, "field 'introLine'");
    target.directoryLine = Utils.findRequiredView(source, R.id.activity_live_course_detail_special_column_directory_line, "field 'directoryLine'");
    target.chatLabel = Utils.findRequiredViewAsType(source, R.id.activity_live_course_detail_chat_label, "field 'chatLabel'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.activity_live_course_detail_course_intro_label, "field 'courseIntroLabel' and method 'handleClickEvent'");
    target.courseIntroLabel = Utils.castView(view, R.id.activity_live_course_detail_course_intro_label, "field 'courseIntroLabel'", AppCompatTextView.class);
    courseIntroLabelClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_live_course_detail_special_column_directory_label, "field 'directoryLabelText' and method 'handleClickEvent'");
    target.directoryLabelText = Utils.castView(view, R.id.activity_live_course_detail_special_column_directory_label, "field 'directoryLabelText'", AppCompatTextView.class);
    directoryLabelClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClickEvent(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.activity_live_course_detail_tab_layout, "field 'tabLayout'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.activity_live_course_detail_scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.superPlayerView = Utils.findRequiredViewAsType(source, R.id.superVodPlayerView, "field 'superPlayerView'", SuperPlayerView.class);
    target.foreshowCoverImg = Utils.findRequiredViewAsType(source, R.id.activity_live_course_detail_cover_img, "field 'foreshowCoverImg'", ImageView.class);
    target.mainContentContainer = Utils.findRequiredViewAsType(source, R.id.activity_live_course_detail_main_content_container, "field 'mainContentContainer'", LinearLayout.class);
    target.bottomBuyContainer = Utils.findRequiredViewAsType(source, R.id.activity_live_course_detail_bottom_buy_container, "field 'bottomBuyContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_live_course_detail_close_btn, "field 'closeBtn' and method 'handleClickEvent'");
    target.closeBtn = Utils.castView(view, R.id.activity_live_course_detail_close_btn, "field 'closeBtn'", ImageView.class);
    closeBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClickEvent(p0);
      }
    });
    // The pay button id comes from the shared bottom pay bar. No target field is written for it,
    // so it has no entry in the field-nulling block of unbind.
    view = Utils.findRequiredView(source, R.id.common_pay_bottom_pay_btn, "method 'handleClickEvent'");
    payBtnClick = view;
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
    LiveCourseDetailActivityBak target = this.target;
    // The first call nulls this.target, so any second call throws. The local copy still lets the
    // rest of this call reach the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's references to views of a layout that may be going away. Code touching
    // these fields after unbind sees null.
    target.tagText = null;
    target.courseNameText = null;
    target.appointmentPersonNumText = null;
    target.introRecycerView = null;
    target.dectoryRecycerView = null;
    target.chatContainer = null;
    target.chatLayout = null;
    target.introLayout = null;
    target.directoryLayout = null;
    target.chatLine = null;
    target.introLine = null;
    target.directoryLine = null;
    target.chatLabel = null;
    target.courseIntroLabel = null;
    target.directoryLabelText = null;
    target.tabLayout = null;
    target.scrollView = null;
    target.superPlayerView = null;
    target.foreshowCoverImg = null;
    target.mainContentContainer = null;
    target.bottomBuyContainer = null;
    target.closeBtn = null;

    // Detaches the anonymous listeners, which capture the activity. This needs the kept views, so
    // it must run before each of those fields is nulled.
    chatLayoutClick.setOnClickListener(null);
    chatLayoutClick = null;
    courseIntroLabelClick.setOnClickListener(null);
    courseIntroLabelClick = null;
    directoryLabelClick.setOnClickListener(null);
    directoryLabelClick = null;
    closeBtnClick.setOnClickListener(null);
    closeBtnClick = null;
    payBtnClick.setOnClickListener(null);
    payBtnClick = null;
  }
}
