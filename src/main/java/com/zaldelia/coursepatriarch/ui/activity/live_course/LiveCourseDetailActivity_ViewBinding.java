/*
 * Binds the views of the LiveCourseDetailActivity screen, including its detail WebView, chat
 * message list and input menu, and the price texts of the shared pay bar, to fields of that
 * activity. It implements ButterKnife's Unbinder. The constructor resolves every id under one
 * source view, writes each view to the target, and attaches a DebouncingOnClickListener to five
 * views whose clicks all go to target.handleClickEvent. Those five views are also kept here so
 * unbind can detach their listeners after nulling all target fields. unbind works once per binder.
 */
package com.zaldelia.coursepatriarch.ui.activity.live_course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.zaldelia.coursepatriarch.R;
import com.tencent.liteav.demo.play.SuperPlayerView;

public class LiveCourseDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity receiving the bindings. It is non-null from construction until the first unbind,
   * which nulls it and so makes a second unbind throw.
   */
  private LiveCourseDetailActivity target;

  /**
   * The five click fields exist so unbind can pass null to setOnClickListener on the exact views
   * that got listeners.
   */
  private View chatLayoutClick;

  private View courseIntroLabelClick;

  private View directoryLabelClick;

  private View closeBtnClick;

  /**
   * The pay button has no target field, so this is the only place it is held.
   */
  private View payBtnClick;

  @UiThread
  public LiveCourseDetailActivity_ViewBinding(LiveCourseDetailActivity target) {
    // Uses the decor view as the root, covering the whole window. getWindow needs an attached
    // activity and the lookups need its content view already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveCourseDetailActivity_ViewBinding(final LiveCourseDetailActivity target, View source) {
    this.target = target;

    View view;
    // Lookups run in source order. If one throws because an id is absent or of the wrong class,
    // the fields and listeners set before it stay in place and no binder is returned to undo them.
    target.detailWebView = Utils.findRequiredViewAsType(source, R.id.activity_live_course_detail_webview, "field 'detailWebView'", WebView.class);
    target.tagText = Utils.findRequiredViewAsType(source, R.id.activity_live_course_detail_tag_text, "field 'tagText'", AppCompatTextView.class);
    target.courseNameText = Utils.findRequiredViewAsType(source, R.id.activity_live_course_detail_course_name_text, "field 'courseNameText'", AppCompatTextView.class);
    target.appointmentPersonNumText = Utils.findRequiredViewAsType(source, R.id.activity_live_course_detail_appointment_person_num_text, "field 'appointmentPersonNumText'", AppCompatTextView.class);
    target.dectoryRecycerView = Utils.findRequiredViewAsType(source, R.id.activity_live_course_detail_dectory_recycer_view, "field 'dectoryRecycerView'", RecyclerView.class);
    target.chatContainer = Utils.findRequiredViewAsType(source, R.id.activity_live_course_detail_chat_container, "field 'chatContainer'", LinearLayout.class);
    // The view is fetched untyped first because it serves both the chatLayout field and the click
    // listener. castView then checks it is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.activity_live_course_detail_chat_layout, "field 'chatLayout' and method 'handleClickEvent'");
    target.chatLayout = Utils.castView(view, R.id.activity_live_course_detail_chat_layout, "field 'chatLayout'", RelativeLayout.class);
    chatLayoutClick = view;
    // All five listeners call the same handleClickEvent with the clicked view. The debouncing base
    // drops a click arriving before the previous accepted click's re-enable has run on the main
    // thread.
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
    // These two ids come from the shared bottom pay bar, as the pay button does. The activity can
    // fill in the price shown next to the button.
    target.payPriceText = Utils.findRequiredViewAsType(source, R.id.common_pay_bottom_pay_price_text, "field 'payPriceText'", AppCompatTextView.class);
    target.payPriceLabelText = Utils.findRequiredViewAsType(source, R.id.common_pay_bottom_pay_price_label, "field 'payPriceLabelText'", AppCompatTextView.class);
    target.topPlayContainer = Utils.findRequiredViewAsType(source, R.id.activity_live_course_detail_top_play_container, "field 'topPlayContainer'", RelativeLayout.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.activity_live_course_detail_coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    // message_list and input_menu have no activity prefix. Like every other id, they are matched
    // anywhere under source, so they must appear exactly once there or the first match is used.
    target.messageList = Utils.findRequiredViewAsType(source, R.id.message_list, "field 'messageList'", EaseChatMessageList.class);
    target.inputMenu = Utils.findRequiredViewAsType(source, R.id.input_menu, "field 'inputMenu'", EaseChatInputMenu.class);
    // Bound only for its click, so no target field is written and nothing for it appears in the
    // field-clearing block of unbind.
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
    LiveCourseDetailActivity target = this.target;
    // Guards against double unbinding. target is copied to a local before this.target is cleared,
    // so the nulling below still reaches the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field written in the constructor is cleared here, so a field added there needs a
    // matching line here.
    target.detailWebView = null;
    target.tagText = null;
    target.courseNameText = null;
    target.appointmentPersonNumText = null;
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
    target.payPriceText = null;
    target.payPriceLabelText = null;
    target.topPlayContainer = null;
    target.coordinatorLayout = null;
    target.messageList = null;
    target.inputMenu = null;

    // Listeners are removed before the view references are dropped. Afterwards the views no longer
    // hold the activity through the anonymous listeners.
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
