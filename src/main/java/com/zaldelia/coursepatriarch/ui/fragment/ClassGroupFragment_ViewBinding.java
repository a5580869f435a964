/*
 * Wires a ClassGroupFragment to the views of an already inflated layout and routes their clicks
 * back into it. The constructor looks up each required view under the given root, casts it to the
 * type the fragment field declares, and stores it in that field. Eighteen views also get a click
 * listener, and every one of them forwards to the fragment's single handleClickEvent method. The
 * same view references are kept in this binding so that unbind can later clear the fragment's
 * fields and detach every listener. The constructor must run before the fragment touches any bound
 * field, and unbind may run only once after it.
 */
package com.zaldelia.coursepatriarch.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.common.view.CustomEditText;
import com.zaldelia.coursepatriarch.view.badgeview.BadgeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhouwei.mzbanner.MZBannerView;

/**
 * Each instance binds exactly one fragment to one view tree; to bind another root, create a new
 * binding rather than reusing this one.
 */
public class ClassGroupFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind; a null here is how unbind detects that it has already
   * run.
   */
  private ClassGroupFragment target;

  /**
   * This field and the seventeen like it below each hold one view that received a click listener,
   * so unbind can remove that listener later; they are only kept for clicks, never read otherwise.
   */
  private View view2131296842;

  private View view2131296863;

  private View view2131296816;

  private View view2131296869;

  private View view2131296817;

  private View view2131296339;

  private View view2131296853;

  private View view2131296854;

  private View view2131296848;

  private View view2131296847;

  private View view2131296830;

  private View view2131296838;

  private View view2131296856;

  private View view2131296839;

  private View view2131296845;

  private View view2131296850;

  private View view2131296829;

  private View view2131296338;

  /**
   * The view lookups and listener setup are meant to run on the main thread, as the annotation
   * marks; source must be the root that contains every id named below.
   */
  @UiThread
  public ClassGroupFragment_ViewBinding(final ClassGroupFragment target, View source) {
    this.target = target;

    // A scratch reference reused for each view that needs both a cast and a listener, or a
    // listener alone; each value is saved into its own field before the next lookup overwrites it.
    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent under source or the
    // view is not the requested class. The quoted string is used only to name the field in that
    // error message.
    target.babyHeadRecycerView = Utils.findRequiredViewAsType(source, R.id.fragment_class_group_baby_head_recycer_view, "field 'babyHeadRecycerView'", RecyclerView.class);
    target.schoolNameText = Utils.findRequiredViewAsType(source, R.id.fragment_class_group_school_name_text, "field 'schoolNameText'", AppCompatTextView.class);
    target.organizationNameText = Utils.findRequiredViewAsType(source, R.id.fragment_class_group_organization_name_text, "field 'organizationNameText'", AppCompatTextView.class);
    // Finding the view and casting it happen as two steps here, unlike the lines above, because
    // the uncast View is also needed to attach a listener and to save for unbind.
    view = Utils.findRequiredView(source, R.id.fragment_class_group_current_class_name_text, "field 'classNameText' and method 'handleClickEvent'");
    // castView reports a wrong widget type as an IllegalStateException that names this field,
    // instead of a bare ClassCastException.
    target.classNameText = Utils.castView(view, R.id.fragment_class_group_current_class_name_text, "field 'classNameText'", AppCompatTextView.class);
    // Saved so unbind can call setOnClickListener(null) on the same view this listener was put on.
    view2131296842 = view;
    // The library's debouncing listener drops a repeat click that arrives before its reset has
    // been posted back to the main thread, so a fast double tap normally reaches the fragment
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passing the clicked view lets one handler tell the buttons apart by id. For example, a
        // tap on the join class button arrives here with that button as the argument. The
        // anonymous class captures target, so the listener keeps the fragment reachable until
        // unbind clears it.
        target.handleClickEvent(clicked);
      }
    });
    // Fields bound without a listener need only the one-step lookup; their values are cleared in
    // unbind but no listener is removed for them.
    target.classInfoText = Utils.findRequiredViewAsType(source, R.id.fragment_class_group_class_info_text, "field 'classInfoText'", AppCompatTextView.class);
    target.classNameLayout = Utils.findRequiredViewAsType(source, R.id.fragment_class_group_current_class_name_layout, "field 'classNameLayout'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_class_group_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.todayUpdateRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_class_group_today_update_recycler_view, "field 'todayUpdateRecyclerView'", RecyclerView.class);
    target.courseForeshowRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_class_group_course_foreshow_recycler_view, "field 'courseForeshowRecyclerView'", RecyclerView.class);
    // The banner is bound as MZBannerView, so the layout must declare that exact class, or a
    // subclass of it, at this id.
    target.historyCourseBanner = Utils.findRequiredViewAsType(source, R.id.fragment_class_group_history_course_banner, "field 'historyCourseBanner'", MZBannerView.class);
    target.auditionCourseRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_class_group_audition_course_recycler_view, "field 'auditionCourseRecyclerView'", RecyclerView.class);
    target.classDynamicStateRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_class_group_class_dynamic_state_recycler_view, "field 'classDynamicStateRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fragment_class_group_special_course_img, "field 'specialCourseImg' and method 'handleClickEvent'");
    target.specialCourseImg = Utils.castView(view, R.id.fragment_class_group_special_course_img, "field 'specialCourseImg'", ImageView.class);
    view2131296863 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.handleClickEvent(clicked);
      }
    });
    // A missing view fails the whole constructor at the first absent id. Fields assigned before
    // that point stay set on the fragment, and nothing is detached for them.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.fragment_class_group_nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    target.topBarLayout = Utils.findRequiredViewAsType(source, R.id.fragment_class_group_top_bar_layout, "field 'topBarLayout'", RelativeLayout.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.fragment_class_group_title_text, "field 'titleText'", AppCompatTextView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.fragment_class_group_top_layout, "field 'topLayout'", RelativeLayout.class);
    target.joinClassLayout = Utils.findRequiredViewAsType(source, R.id.fragment_class_group_join_class_layout, "field 'joinClassLayout'", LinearLayout.class);
    target.schoolLayout = Utils.findRequiredViewAsType(source, R.id.fragment_class_group_school_layout, "field 'schoolLayout'", LinearLayout.class);
    target.menuLayout = Utils.findRequiredViewAsType(source, R.id.fragment_class_group_menu_layout, "field 'menuLayout'", LinearLayout.class);
    target.todayUpdateLayout = Utils.findRequiredViewAsType(source, R.id.fragment_class_today_update_layout, "field 'todayUpdateLayout'", LinearLayout.class);
    target.courseForeshowLayout = Utils.findRequiredViewAsType(source, R.id.fragment_class_course_foreshow_layout, "field 'courseForeshowLayout'", LinearLayout.class);
    target.historyCourseLayout = Utils.findRequiredViewAsType(source, R.id.fragment_class_history_course_layout, "field 'historyCourseLayout'", LinearLayout.class);
    target.freeCourseLayout = Utils.findRequiredViewAsType(source, R.id.fragment_class_group_free_course_layout, "field 'freeCourseLayout'", LinearLayout.class);
    target.dynamicStateLayout = Utils.findRequiredViewAsType(source, R.id.fragment_class_dynamic_state_layout, "field 'dynamicStateLayout'", LinearLayout.class);
    // The floating player controls use ids without the fragment_class_group prefix. They must
    // still sit inside source, because the lookup is scoped to that root.
    view = Utils.findRequiredView(source, R.id.float_course_paly_btn, "field 'playBtn' and method 'handleClickEvent'");
    target.playBtn = Utils.castView(view, R.id.float_course_paly_btn, "field 'playBtn'", ImageView.class);
    view2131296816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.handleClickEvent(clicked);
      }
    });
    // Cover, name and time views are display-only here; only the play and close buttons of the
    // floating player receive clicks.
    target.courseCoverImg = Utils.findRequiredViewAsType(source, R.id.play_course_cover_img, "field 'courseCoverImg'", ImageView.class);
    target.courseNameText = Utils.findRequiredViewAsType(source, R.id.float_course_name_text, "field 'courseNameText'", AppCompatTextView.class);
    target.courseTimeText = Utils.findRequiredViewAsType(source, R.id.float_course_time_text, "field 'courseTimeText'", AppCompatTextView.class);
    // The masking layout is both a field and a click target, so taps on it also reach
    // handleClickEvent, where it can be told apart by its id.
    view = Utils.findRequiredView(source, R.id.fragment_class_group_top_masking_Layout, "field 'topMaskingLayout' and method 'handleClickEvent'");
    target.topMaskingLayout = Utils.castView(view, R.id.fragment_class_group_top_masking_Layout, "field 'topMaskingLayout'", LinearLayout.class);
    view2131296869 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.handleClickEvent(clicked);
      }
    });
    // The close button is bound the same way as the play button, and its clicks also reach
    // handleClickEvent.
    view = Utils.findRequiredView(source, R.id.float_course_play_close_btn, "field 'floatCloseBtn' and method 'handleClickEvent'");
    target.floatCloseBtn = Utils.castView(view, R.id.float_course_play_close_btn, "field 'floatCloseBtn'", ImageView.class);
    view2131296817 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.handleClickEvent(clicked);
      }
    });
    // This view and badgeView below are cast to the project's BadgeView type; if the layout uses
    // any other class at either id, the cast fails.
    target.dynamicMenuPointView = Utils.findRequiredViewAsType(source, R.id.class_dynamic_state_menu_point_view, "field 'dynamicMenuPointView'", BadgeView.class);
    target.messagePointFrameLayout = Utils.findRequiredViewAsType(source, R.id.fragment_class_group_class_message_point_framen_layout, "field 'messagePointFrameLayout'", FrameLayout.class);
    target.messagePointText = Utils.findRequiredViewAsType(source, R.id.fragment_class_group_class_message_point_text, "field 'messagePointText'", AppCompatTextView.class);
    target.badgeView = Utils.findRequiredViewAsType(source, R.id.fragment_class_group_class_message_point_badge_view, "field 'badgeView'", BadgeView.class);
    target.pointNumLayout = Utils.findRequiredViewAsType(source, R.id.fragment_class_group_class_message_point_num_layout, "field 'pointNumLayout'", RelativeLayout.class);
    // The comment input row and its empty views share the fragment's root, so all of them must be
    // present in the fragment layout for binding to succeed.
    target.bottomCommentInputLayout = Utils.findRequiredViewAsType(source, R.id.activity_course_detail_bottom_comment_input_root_layout, "field 'bottomCommentInputLayout'", LinearLayout.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.fragment_class_group_root_layout, "field 'rootLayout'", RelativeLayout.class);
    target.bottomEmptyView = Utils.findRequiredViewAsType(source, R.id.activity_course_detail_comment_bottom_empty_layout, "field 'bottomEmptyView'", AppCompatTextView.class);
    // The top empty view is the only one of the comment area's empty views that takes clicks.
    view = Utils.findRequiredView(source, R.id.activity_course_detail_comment_top_empty_layout, "field 'topEmptyView' and method 'handleClickEvent'");
    target.topEmptyView = Utils.castView(view, R.id.activity_course_detail_comment_top_empty_layout, "field 'topEmptyView'", AppCompatTextView.class);
    view2131296339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.handleClickEvent(clicked);
      }
    });
    // The edit field is bound as CustomEditText; a plain EditText at this id would fail the cast.
    target.bottomEditView = Utils.findRequiredViewAsType(source, R.id.activity_course_detail_comment_bottom_input_edit, "field 'bottomEditView'", CustomEditText.class);
    target.listBottomEmptyView = Utils.findRequiredViewAsType(source, R.id.recycler_view_bottom_empty_layout, "field 'listBottomEmptyView'", AppCompatTextView.class);
    target.listBottomFloatPlayEmptyView = Utils.findRequiredViewAsType(source, R.id.recycler_view_bottom_float_play_empty_layout, "field 'listBottomFloatPlayEmptyView'", AppCompatTextView.class);
    // From here on, the views have no fragment field. They are looked up only to attach a
    // listener, and this binding's own field is the only reference kept to them.
    view = Utils.findRequiredView(source, R.id.fragment_class_group_organization_name_container, "method 'handleClickEvent'");
    view2131296853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.handleClickEvent(clicked);
      }
    });
    // Both the organization name container and the layout bound here get listeners; a tap that
    // reaches both would call handleClickEvent once for each view.
    view = Utils.findRequiredView(source, R.id.fragment_class_group_organization_name_layout, "method 'handleClickEvent'");
    view2131296854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.handleClickEvent(clicked);
      }
    });
    // The join class and invite family buttons below are bound the same way as the rest, through
    // one shared handler that receives the clicked view.
    view = Utils.findRequiredView(source, R.id.fragment_class_group_join_class_btn, "method 'handleClickEvent'");
    view2131296848 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.handleClickEvent(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_class_group_invite_family_btn, "method 'handleClickEvent'");
    view2131296847 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.handleClickEvent(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_class_group_class_dynamic_state_btn, "method 'handleClickEvent'");
    view2131296830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.handleClickEvent(clicked);
      }
    });
    // Menu buttons for notices, courses and ranking follow the same pattern; adding a button to
    // the layout without a binding here means its taps never reach the fragment.
    view = Utils.findRequiredView(source, R.id.fragment_class_group_class_nofify_btn, "method 'handleClickEvent'");
    view2131296838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.handleClickEvent(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_class_group_patriarch_course_btn, "method 'handleClickEvent'");
    view2131296856 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.handleClickEvent(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_class_group_class_rank_btn, "method 'handleClickEvent'");
    view2131296839 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.handleClickEvent(clicked);
      }
    });
    // The three look-more buttons are separate views with separate ids, so handleClickEvent can
    // tell which list was requested.
    view = Utils.findRequiredView(source, R.id.fragment_class_group_history_course_look_more_btn, "method 'handleClickEvent'");
    view2131296845 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.handleClickEvent(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_class_group_listening_test_look_more_btn, "method 'handleClickEvent'");
    view2131296850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.handleClickEvent(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_class_group_class_dynamic_look_more_btn, "method 'handleClickEvent'");
    view2131296829 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.handleClickEvent(clicked);
      }
    });
    // The send button of the comment input row is the last listener bound; unbind detaches it last
    // too, though the order of removal does not affect the result.
    view = Utils.findRequiredView(source, R.id.activity_course_detail_comment_bottom_sent_btn, "method 'handleClickEvent'");
    view2131296338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.handleClickEvent(clicked);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this version, as the annotation requires, or the
   * fragment's fields and listeners stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the field be cleared first while the fragment's own fields are still
    // reachable for nulling below.
    ClassGroupFragment target = this.target;
    // A second call throws rather than silently doing nothing, because this.target is already null
    // after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first means that if anything below throws, a retry still reports bindings as
    // cleared, rather than binding half a state again.
    this.target = null;

    // Nulling the fragment's view fields stops it from holding the old view tree after that tree
    // is gone; code in the fragment must check for null or avoid these fields after unbind.
    target.babyHeadRecycerView = null;
    target.schoolNameText = null;
    target.organizationNameText = null;
    target.classNameText = null;
    target.classInfoText = null;
    target.classNameLayout = null;
    target.refreshLayout = null;
    target.todayUpdateRecyclerView = null;
    target.courseForeshowRecyclerView = null;
    target.historyCourseBanner = null;
    target.auditionCourseRecyclerView = null;
    target.classDynamicStateRecyclerView = null;
    target.specialCourseImg = null;
    target.nestedScrollView = null;
    target.topBarLayout = null;
    target.titleText = null;
    target.topLayout = null;
    target.joinClassLayout = null;
    target.schoolLayout = null;
    target.menuLayout = null;
    target.todayUpdateLayout = null;
    target.courseForeshowLayout = null;
    target.historyCourseLayout = null;
    target.freeCourseLayout = null;
    target.dynamicStateLayout = null;
    target.playBtn = null;
    target.courseCoverImg = null;
    target.courseNameText = null;
    target.courseTimeText = null;
    target.topMaskingLayout = null;
    target.floatCloseBtn = null;
    target.dynamicMenuPointView = null;
    target.messagePointFrameLayout = null;
    target.messagePointText = null;
    target.badgeView = null;
    target.pointNumLayout = null;
    target.bottomCommentInputLayout = null;
    target.rootLayout = null;
    target.bottomEmptyView = null;
    target.topEmptyView = null;
    target.bottomEditView = null;
    target.listBottomEmptyView = null;
    target.listBottomFloatPlayEmptyView = null;

    // Removing each listener breaks the reference from the view to the anonymous listener, and
    // from it to the fragment, so a view that outlives the fragment does not keep it alive.
    view2131296842.setOnClickListener(null);
    // The saved view reference is dropped right after its listener goes, so this binding holds no
    // views once unbind returns.
    view2131296842 = null;
    view2131296863.setOnClickListener(null);
    view2131296863 = null;
    view2131296816.setOnClickListener(null);
    view2131296816 = null;
    view2131296869.setOnClickListener(null);
    view2131296869 = null;
    view2131296817.setOnClickListener(null);
    view2131296817 = null;
    view2131296339.setOnClickListener(null);
    view2131296339 = null;
    view2131296853.setOnClickListener(null);
    view2131296853 = null;
    view2131296854.setOnClickListener(null);
    view2131296854 = null;
    view2131296848.setOnClickListener(null);
    view2131296848 = null;
    view2131296847.setOnClickListener(null);
    view2131296847 = null;
    view2131296830.setOnClickListener(null);
    view2131296830 = null;
    view2131296838.setOnClickListener(null);
    view2131296838 = null;
    view2131296856.setOnClickListener(null);
    view2131296856 = null;
    view2131296839.setOnClickListener(null);
    view2131296839 = null;
    view2131296845.setOnClickListener(null);
    view2131296845 = null;
    view2131296850.setOnClickListener(null);
    view2131296850 = null;
    view2131296829.setOnClickListener(null);
    view2131296829 = null;
    // The last pair of steps leaves every field of this binding null, matching the state the null
    // check at the top of unbind relies on.
    view2131296338.setOnClickListener(null);
    view2131296338 = null;
  }
}
