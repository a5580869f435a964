/*
 * Connects a SchoolGroupFragment to the views of its inflated layout. The constructor looks up
 * each view by resource ID inside the given root, casts it, and stores it in a field of the
 * fragment. For clickable views it also installs a debouncing listener that passes the clicked
 * view to the fragment's single handleClickEvent method. Those clickable views are kept in this
 * object's own fields so that unbind can later detach their listeners. The object is built once
 * per inflated layout, and unbind must be called exactly once afterwards; a second call throws.
 */
package com.zaldelia.coursepatriarch.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.common.view.CustomEditText;
import com.zaldelia.coursepatriarch.view.badgeview.BadgeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhouwei.mzbanner.MZBannerView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ButterKnife's Unbinder, so the fragment can hold this object and release every
 * binding through one unbind call when its view goes away.
 */
public class SchoolGroupFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in. It is non-null from construction until unbind, and
   * unbind sets it to null to mark the bindings as cleared.
   */
  private SchoolGroupFragment target;

  /**
   * Each of these fields holds one view that received a click listener. They exist only so unbind
   * can remove that listener, because several of these views, such as the organization containers
   * and the join and invite buttons, have no matching field on the fragment.
   */
  private View classNameTextView;
  private View playBtnView;
  private View topMaskingLayoutView;
  private View floatCloseBtnView;
  private View topEmptyTextView;
  private View shitingLayoutView;
  private View myclassLayoutView;
  private View tongXunLayoutView;
  private View daKaLayoutView;
  private View tongZhiLayoutView;
  private View dongtaiLayoutView;
  private View moreLayoutView;
  private View tvDongtaiMoreView;
  private View huodongLayoutView;
  private View tvSchoolMoreView;
  private View organizationNameContainerView;
  private View organizationNameLayoutView;
  private View joinClassBtnView;
  private View inviteFamilyBtnView;
  private View picLayoutView;
  private View teacherLayoutView;
  private View classLayoutView;
  private View commentBottomSentBtnView;
  private View tvMoreView;
  private View tongzhiTishiLayoutView;

  /**
   * Must run on the main thread, after the layout containing every ID below has been inflated into
   * source. Any lookup that fails throws an IllegalStateException partway through. The fields and
   * listeners set before that point stay set, and because this object is never returned, unbind
   * cannot undo them.
   */
  @UiThread
  public SchoolGroupFragment_ViewBinding(final SchoolGroupFragment target, View source) {
    this.target = target;

    // Scratch variable reused for every view that needs a listener. The view is found once and
    // then both cast into the fragment field and remembered for unbind.
    View view;
    // findRequiredViewAsType combines findViewById on source with a checked cast. It throws
    // IllegalStateException, naming the quoted field, if the ID is absent or the view is not of
    // the given class.
    target.babyHeadRecycerView = Utils.findRequiredViewAsType(source, R.id.fragment_class_group_baby_head_recycer_view, "field 'babyHeadRecycerView'", RecyclerView.class);
    target.schoolNameText = Utils.findRequiredViewAsType(source, R.id.fragment_class_group_school_name_text, "field 'schoolNameText'", AppCompatTextView.class);
    target.organizationNameText = Utils.findRequiredViewAsType(source, R.id.fragment_class_group_organization_name_text, "field 'organizationNameText'", AppCompatTextView.class);
    // The quoted description appears only in the error message thrown when the ID is missing. It
    // names both the field and the click handler that depend on this view.
    view = Utils.findRequiredView(source, R.id.fragment_class_group_current_class_name_text, "field 'classNameText' and method 'handleClickEvent'");
    // castView reuses the view just found and only checks its type, so the layout is not searched
    // twice for the same ID.
    target.classNameText = Utils.castView(view, R.id.fragment_class_group_current_class_name_text, "field 'classNameText'", AppCompatTextView.class);
    // Kept so unbind can clear this listener even after the fragment field has been set to null.
    classNameTextView = view;
    // DebouncingOnClickListener shares one static enabled flag across all its instances. A click
    // clears the flag and posts a task to the view to set it again, so any further click on any
    // bound view before that task runs is dropped. For example, two quick taps on two menu items
    // in the same frame reach handleClickEvent only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every listener in this constructor calls the same fragment method with the clicked view,
        // so handleClickEvent must tell the views apart by their IDs. Adding a listener here
        // without a matching branch there makes the tap do nothing.
        target.handleClickEvent(clicked);
      }
    });
    target.classInfoText = Utils.findRequiredViewAsType(source, R.id.fragment_class_group_class_info_text, "field 'classInfoText'", AppCompatTextView.class);
    target.classNameLayout = Utils.findRequiredViewAsType(source, R.id.fragment_class_group_current_class_name_layout, "field 'classNameLayout'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_class_group_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.historyCourseBanner = Utils.findRequiredViewAsType(source, R.id.fragment_class_group_history_course_banner, "field 'historyCourseBanner'", MZBannerView.class);
    target.classDynamicStateRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_class_group_class_dynamic_state_recycler_view, "field 'classDynamicStateRecyclerView'", RecyclerView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.fragment_class_group_nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    target.topBarLayout = Utils.findRequiredViewAsType(source, R.id.fragment_class_group_top_bar_layout, "field 'topBarLayout'", RelativeLayout.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.fragment_class_group_title_text, "field 'titleText'", AppCompatTextView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.fragment_class_group_top_layout, "field 'topLayout'", RelativeLayout.class);
    target.schoolLayout = Utils.findRequiredViewAsType(source, R.id.fragment_class_group_school_layout, "field 'schoolLayout'", LinearLayout.class);
    target.menuLayout = Utils.findRequiredViewAsType(source, R.id.fragment_class_group_menu_layout, "field 'menuLayout'", LinearLayout.class);
    target.historyCourseLayout = Utils.findRequiredViewAsType(source, R.id.fragment_class_history_course_layout, "field 'historyCourseLayout'", LinearLayout.class);
    target.dynamicStateLayout = Utils.findRequiredViewAsType(source, R.id.fragment_class_dynamic_state_layout, "field 'dynamicStateLayout'", LinearLayout.class);
    // The floating play button is wired to the same shared handler as the menu items, so it falls
    // under the same debounce as taps anywhere else on the screen.
    view = Utils.findRequiredView(source, R.id.float_course_paly_btn, "field 'playBtn' and method 'handleClickEvent'");
    target.playBtn = Utils.castView(view, R.id.float_course_paly_btn, "field 'playBtn'", ImageView.class);
    playBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.handleClickEvent(clicked);
      }
    });
    target.courseCoverImg = Utils.findRequiredViewAsType(source, R.id.play_course_cover_img, "field 'courseCoverImg'", ImageView.class);
    target.courseNameText = Utils.findRequiredViewAsType(source, R.id.float_course_name_text, "field 'courseNameText'", AppCompatTextView.class);
    target.courseTimeText = Utils.findRequiredViewAsType(source, R.id.float_course_time_text, "field 'courseTimeText'", AppCompatTextView.class);
    // This masking layout gets its own listener, so taps on it go to handleClickEvent and do not
    // fall through to the views beneath it.
    view = Utils.findRequiredView(source, R.id.fragment_class_group_top_masking_Layout, "field 'topMaskingLayout' and method 'handleClickEvent'");
    target.topMaskingLayout = Utils.castView(view, R.id.fragment_class_group_top_masking_Layout, "field 'topMaskingLayout'", LinearLayout.class);
    topMaskingLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.handleClickEvent(clicked);
      }
    });
    // The close button of the floating course player is bound separately from playBtn. Both must
    // exist in the layout even when the player is hidden, since a missing ID throws.
    view = Utils.findRequiredView(source, R.id.float_course_play_close_btn, "field 'floatCloseBtn' and method 'handleClickEvent'");
    target.floatCloseBtn = Utils.castView(view, R.id.float_course_play_close_btn, "field 'floatCloseBtn'", ImageView.class);
    floatCloseBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.handleClickEvent(clicked);
      }
    });
    // BadgeView is a project view class, so this cast only succeeds if the layout declares that
    // same class for this ID.
    target.dynamicMenuPointView = Utils.findRequiredViewAsType(source, R.id.class_dynamic_state_menu_point_view, "field 'dynamicMenuPointView'", BadgeView.class);
    target.messagePointFrameLayout = Utils.findRequiredViewAsType(source, R.id.fragment_class_group_class_message_point_framen_layout, "field 'messagePointFrameLayout'", FrameLayout.class);
    target.messagePointText = Utils.findRequiredViewAsType(source, R.id.fragment_class_group_class_message_point_text, "field 'messagePointText'", AppCompatTextView.class);
    target.badgeView = Utils.findRequiredViewAsType(source, R.id.fragment_class_group_class_message_point_badge_view, "field 'badgeView'", BadgeView.class);
    target.pointNumLayout = Utils.findRequiredViewAsType(source, R.id.fragment_class_group_class_message_point_num_layout, "field 'pointNumLayout'", RelativeLayout.class);
    // These comment input views use IDs that share the course-detail prefix, so this fragment's
    // layout must contain views with those same IDs or binding fails.
    target.bottomCommentInputLayout = Utils.findRequiredViewAsType(source, R.id.activity_course_detail_bottom_comment_input_root_layout, "field 'bottomCommentInputLayout'", LinearLayout.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.fragment_class_group_root_layout, "field 'rootLayout'", RelativeLayout.class);
    target.bottomEmptyView = Utils.findRequiredViewAsType(source, R.id.activity_course_detail_comment_bottom_empty_layout, "field 'bottomEmptyView'", AppCompatTextView.class);
    // The clickable empty view above the comment input is stored both on the fragment and in
    // topEmptyTextView. The field names differ, but the view is the same object.
    view = Utils.findRequiredView(source, R.id.activity_course_detail_comment_top_empty_layout, "field 'topEmptyView' and method 'handleClickEvent'");
    target.topEmptyView = Utils.castView(view, R.id.activity_course_detail_comment_top_empty_layout, "field 'topEmptyView'", AppCompatTextView.class);
    topEmptyTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.handleClickEvent(clicked);
      }
    });
    // CustomEditText is a project class. The cast fails if the layout declares a plain EditText
    // under this ID.
    target.bottomEditView = Utils.findRequiredViewAsType(source, R.id.activity_course_detail_comment_bottom_input_edit, "field 'bottomEditView'", CustomEditText.class);
    target.listBottomEmptyView = Utils.findRequiredViewAsType(source, R.id.recycler_view_bottom_empty_layout, "field 'listBottomEmptyView'", AppCompatTextView.class);
    target.listBottomFloatPlayEmptyView = Utils.findRequiredViewAsType(source, R.id.recycler_view_bottom_float_play_empty_layout, "field 'listBottomFloatPlayEmptyView'", AppCompatTextView.class);
    // From here the fragment fields use snake_case names that mirror their resource IDs. Renaming
    // an ID in the layout means changing both the lookup here and the field on the fragment.
    target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
    target.school_head_image = Utils.findRequiredViewAsType(source, R.id.school_head_image, "field 'school_head_image'", CircleImageView.class);
    target.tv_school_name = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tv_school_name'", TextView.class);
    target.tv_school_jianjie_text = Utils.findRequiredViewAsType(source, R.id.tv_school_jianjie_text, "field 'tv_school_jianjie_text'", TextView.class);
    target.tv_people_num = Utils.findRequiredViewAsType(source, R.id.tv_people_num, "field 'tv_people_num'", TextView.class);
    // Each of the school-group menu layouts that follows is bound as a field and also wired to
    // handleClickEvent, and each has its own listener field for unbind.
    view = Utils.findRequiredView(source, R.id.ll_fragment_school_group_shiting, "field 'll_fragment_school_group_shiting' and method 'handleClickEvent'");
    target.ll_fragment_school_group_shiting = Utils.castView(view, R.id.ll_fragment_school_group_shiting, "field 'll_fragment_school_group_shiting'", LinearLayout.class);
    shitingLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.handleClickEvent(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fragment_school_group_myclass, "field 'll_fragment_school_group_myclass' and method 'handleClickEvent'");
    target.ll_fragment_school_group_myclass = Utils.castView(view, R.id.ll_fragment_school_group_myclass, "field 'll_fragment_school_group_myclass'", LinearLayout.class);
    myclassLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.handleClickEvent(clicked);
      }
    });
    // The icon and label of the myclass entry are bound without listeners. Taps on them reach the
    // myclass layout's listener only if they do not handle clicks themselves.
    target.iv_school_group_myclass = Utils.findRequiredViewAsType(source, R.id.iv_school_group_myclass, "field 'iv_school_group_myclass'", ImageView.class);
    target.atv_school_group_myclass = Utils.findRequiredViewAsType(source, R.id.atv_school_group_myclass, "field 'atv_school_group_myclass'", AppCompatTextView.class);
    // This row container is bound only as a field, without a listener, so the fragment can
    // presumably show or hide it; clicks are handled by the child layouts bound next.
    target.fragment_class_group_second_line = Utils.findRequiredViewAsType(source, R.id.fragment_class_group_second_line, "field 'fragment_class_group_second_line'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_fragment_school_group_tong_xun, "field 'll_fragment_school_group_tong_xun' and method 'handleClickEvent'");
    target.ll_fragment_school_group_tong_xun = Utils.castView(view, R.id.ll_fragment_school_group_tong_xun, "field 'll_fragment_school_group_tong_xun'", LinearLayout.class);
    tongXunLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.handleClickEvent(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fragment_school_group_da_ka, "field 'll_fragment_school_group_da_ka' and method 'handleClickEvent'");
    target.ll_fragment_school_group_da_ka = Utils.castView(view, R.id.ll_fragment_school_group_da_ka, "field 'll_fragment_school_group_da_ka'", LinearLayout.class);
    daKaLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.handleClickEvent(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fragment_school_group_tong_zhi, "field 'll_fragment_school_group_tong_zhi' and method 'handleClickEvent'");
    target.ll_fragment_school_group_tong_zhi = Utils.castView(view, R.id.ll_fragment_school_group_tong_zhi, "field 'll_fragment_school_group_tong_zhi'", LinearLayout.class);
    tongZhiLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.handleClickEvent(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fragment_school_group_dongtai, "field 'll_fragment_school_group_dongtai' and method 'handleClickEvent'");
    target.ll_fragment_school_group_dongtai = Utils.castView(view, R.id.ll_fragment_school_group_dongtai, "field 'll_fragment_school_group_dongtai'", LinearLayout.class);
    dongtaiLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.handleClickEvent(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fragment_school_group_more, "field 'll_fragment_school_group_more' and method 'handleClickEvent'");
    target.ll_fragment_school_group_more = Utils.castView(view, R.id.ll_fragment_school_group_more, "field 'll_fragment_school_group_more'", LinearLayout.class);
    moreLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.handleClickEvent(clicked);
      }
    });
    // These separators, banner and list containers are bound as plain fields with no click
    // handling. unbind only nulls them.
    target.line_one = Utils.findRequiredViewAsType(source, R.id.line_one, "field 'line_one'", ImageView.class);
    target.fragment_class_dynamic_state_layout_two = Utils.findRequiredViewAsType(source, R.id.fragment_class_dynamic_state_layout_two, "field 'fragment_class_dynamic_state_layout_two'", LinearLayout.class);
    // This is a second MZBannerView, separate from historyCourseBanner. Both must be present
    // because each lookup is required.
    target.fragment_class_group_huodong_banner = Utils.findRequiredViewAsType(source, R.id.fragment_class_group_huodong_banner, "field 'fragment_class_group_huodong_banner'", MZBannerView.class);
    target.ll_school_dongtai = Utils.findRequiredViewAsType(source, R.id.ll_school_dongtai, "field 'll_school_dongtai'", LinearLayout.class);
    target.elv_school_group_dongtai = Utils.findRequiredViewAsType(source, R.id.elv_school_group_dongtai, "field 'elv_school_group_dongtai'", RecyclerView.class);
    // The "more" text under the dongtai list is both a fragment field and a click source. unbind
    // therefore nulls tv_dongtai_more and also clears tvDongtaiMoreView's listener.
    view = Utils.findRequiredView(source, R.id.tv_dongtai_more, "field 'tv_dongtai_more' and method 'handleClickEvent'");
    target.tv_dongtai_more = Utils.castView(view, R.id.tv_dongtai_more, "field 'tv_dongtai_more'", TextView.class);
    tvDongtaiMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.handleClickEvent(clicked);
      }
    });
    target.ll_school_jianjie = Utils.findRequiredViewAsType(source, R.id.ll_school_jianjie, "field 'll_school_jianjie'", LinearLayout.class);
    target.iv_line_two = Utils.findRequiredViewAsType(source, R.id.iv_line_two, "field 'iv_line_two'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_fragment_school_group_huodong, "field 'll_fragment_school_group_huodong' and method 'handleClickEvent'");
    target.ll_fragment_school_group_huodong = Utils.castView(view, R.id.ll_fragment_school_group_huodong, "field 'll_fragment_school_group_huodong'", LinearLayout.class);
    huodongLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.handleClickEvent(clicked);
      }
    });
    target.iv_top_bg_one = Utils.findRequiredViewAsType(source, R.id.iv_top_bg_one, "field 'iv_top_bg_one'", ImageView.class);
    target.iv_top_bg_two = Utils.findRequiredViewAsType(source, R.id.iv_top_bg_two, "field 'iv_top_bg_two'", ImageView.class);
    target.iv_school_icon = Utils.findRequiredViewAsType(source, R.id.iv_school_icon, "field 'iv_school_icon'", CircleImageView.class);
    // This notice block is a ConstraintLayout, and the cast fails if the layout uses a different
    // container type for this ID.
    target.fragment_class_tongzhi = Utils.findRequiredViewAsType(source, R.id.fragment_class_tongzhi, "field 'fragment_class_tongzhi'", ConstraintLayout.class);
    target.iv_user_icon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'iv_user_icon'", CircleImageView.class);
    target.tv_class_name = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tv_class_name'", TextView.class);
    target.tv_tongzhi_time = Utils.findRequiredViewAsType(source, R.id.tv_tongzhi_time, "field 'tv_tongzhi_time'", TextView.class);
    target.tv_notice_text = Utils.findRequiredViewAsType(source, R.id.tv_notice_text, "field 'tv_notice_text'", TextView.class);
    target.tv_tongzhi_num = Utils.findRequiredViewAsType(source, R.id.tv_tongzhi_num, "field 'tv_tongzhi_num'", TextView.class);
    // From here on, views are bound only for clicks. The description names no field, and the
    // fragment gets no reference to them, so this object's fields are the only handle unbind has.
    view = Utils.findRequiredView(source, R.id.tv_school_more, "method 'handleClickEvent'");
    tvSchoolMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.handleClickEvent(clicked);
      }
    });
    // Both the organization name container and the layout inside it get listeners. A tap handled
    // by the inner layout does not also trigger the outer one, so handleClickEvent can see either
    // ID.
    view = Utils.findRequiredView(source, R.id.fragment_class_group_organization_name_container, "method 'handleClickEvent'");
    organizationNameContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.handleClickEvent(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_class_group_organization_name_layout, "method 'handleClickEvent'");
    organizationNameLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.handleClickEvent(clicked);
      }
    });
    // The join-class and invite-family buttons exist in the fragment only through their IDs inside
    // handleClickEvent, since no field is assigned for them.
    view = Utils.findRequiredView(source, R.id.fragment_class_group_join_class_btn, "method 'handleClickEvent'");
    joinClassBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.handleClickEvent(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_class_group_invite_family_btn, "method 'handleClickEvent'");
    inviteFamilyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.handleClickEvent(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fragment_school_group_pic, "method 'handleClickEvent'");
    picLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.handleClickEvent(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fragment_school_group_teacher, "method 'handleClickEvent'");
    teacherLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.handleClickEvent(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fragment_school_group_class, "method 'handleClickEvent'");
    classLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.handleClickEvent(clicked);
      }
    });
    // The send button of the comment input is routed through the same debounced handler. A second
    // tap before the posted re-enable task runs is dropped, which keeps a double tap from reaching
    // handleClickEvent twice.
    view = Utils.findRequiredView(source, R.id.activity_course_detail_comment_bottom_sent_btn, "method 'handleClickEvent'");
    commentBottomSentBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.handleClickEvent(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'handleClickEvent'");
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.handleClickEvent(clicked);
      }
    });
    // This is the last lookup. If it throws, every field and listener above it has already been
    // set on the fragment.
    view = Utils.findRequiredView(source, R.id.ll_tongzhi_tishi, "method 'handleClickEvent'");
    tongzhiTishiLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.handleClickEvent(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local so the fragment can still be reached to null its fields after
    // the field itself is cleared below.
    SchoolGroupFragment target = this.target;
    // A null target means unbind already ran. A second call therefore fails loudly instead of
    // calling setOnClickListener on the listener fields, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below, so any later unbind hits the check above even if this one
    // stops partway.
    this.target = null;

    // Nulls every view field on the fragment so the fragment no longer keeps the destroyed view
    // hierarchy alive. Any code in the fragment that reads these fields after unbind gets null.
    target.babyHeadRecycerView = null;
    target.schoolNameText = null;
    target.organizationNameText = null;
    target.classNameText = null;
    target.classInfoText = null;
    target.classNameLayout = null;
    target.refreshLayout = null;
    target.historyCourseBanner = null;
    target.classDynamicStateRecyclerView = null;
    target.nestedScrollView = null;
    target.topBarLayout = null;
    target.titleText = null;
    target.topLayout = null;
    target.schoolLayout = null;
    target.menuLayout = null;
    target.historyCourseLayout = null;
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
    // The snake_case fields are cleared in the same order they were bound. A field bound in the
    // constructor but left out here would keep its view referenced after unbind.
    target.tv_day = null;
    target.school_head_image = null;
    target.tv_school_name = null;
    target.tv_school_jianjie_text = null;
    target.tv_people_num = null;
    target.ll_fragment_school_group_shiting = null;
    target.ll_fragment_school_group_myclass = null;
    target.iv_school_group_myclass = null;
    target.atv_school_group_myclass = null;
    target.fragment_class_group_second_line = null;
    target.ll_fragment_school_group_tong_xun = null;
    target.ll_fragment_school_group_da_ka = null;
    target.ll_fragment_school_group_tong_zhi = null;
    target.ll_fragment_school_group_dongtai = null;
    target.ll_fragment_school_group_more = null;
    target.line_one = null;
    target.fragment_class_dynamic_state_layout_two = null;
    target.fragment_class_group_huodong_banner = null;
    target.ll_school_dongtai = null;
    target.elv_school_group_dongtai = null;
    target.tv_dongtai_more = null;
    target.ll_school_jianjie = null;
    target.iv_line_two = null;
    target.ll_fragment_school_group_huodong = null;
    target.iv_top_bg_one = null;
    target.iv_top_bg_two = null;
    target.iv_school_icon = null;
    target.fragment_class_tongzhi = null;
    target.iv_user_icon = null;
    target.tv_class_name = null;
    target.tv_tongzhi_time = null;
    target.tv_notice_text = null;
    target.tv_tongzhi_num = null;

    // Each anonymous listener captured the fragment through the final target parameter. Removing
    // it from the view breaks the link from the view back to the fragment, and nulling the field
    // then drops this object's own reference to the view.
    classNameTextView.setOnClickListener(null);
    classNameTextView = null;
    playBtnView.setOnClickListener(null);
    playBtnView = null;
    topMaskingLayoutView.setOnClickListener(null);
    topMaskingLayoutView = null;
    floatCloseBtnView.setOnClickListener(null);
    floatCloseBtnView = null;
    topEmptyTextView.setOnClickListener(null);
    topEmptyTextView = null;
    shitingLayoutView.setOnClickListener(null);
    shitingLayoutView = null;
    myclassLayoutView.setOnClickListener(null);
    myclassLayoutView = null;
    tongXunLayoutView.setOnClickListener(null);
    tongXunLayoutView = null;
    daKaLayoutView.setOnClickListener(null);
    daKaLayoutView = null;
    tongZhiLayoutView.setOnClickListener(null);
    tongZhiLayoutView = null;
    dongtaiLayoutView.setOnClickListener(null);
    dongtaiLayoutView = null;
    moreLayoutView.setOnClickListener(null);
    moreLayoutView = null;
    tvDongtaiMoreView.setOnClickListener(null);
    tvDongtaiMoreView = null;
    huodongLayoutView.setOnClickListener(null);
    huodongLayoutView = null;
    tvSchoolMoreView.setOnClickListener(null);
    tvSchoolMoreView = null;
    // Views with no fragment field are cleared here as well, since this pair of calls is the only
    // place that detaches their listeners.
    organizationNameContainerView.setOnClickListener(null);
    organizationNameContainerView = null;
    organizationNameLayoutView.setOnClickListener(null);
    organizationNameLayoutView = null;
    joinClassBtnView.setOnClickListener(null);
    joinClassBtnView = null;
    inviteFamilyBtnView.setOnClickListener(null);
    inviteFamilyBtnView = null;
    picLayoutView.setOnClickListener(null);
    picLayoutView = null;
    teacherLayoutView.setOnClickListener(null);
    teacherLayoutView = null;
    classLayoutView.setOnClickListener(null);
    classLayoutView = null;
    commentBottomSentBtnView.setOnClickListener(null);
    commentBottomSentBtnView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    // The last listener is removed. After this, no bound view leads back to the fragment, and this
    // binder keeps references to no views and no fragment.
    tongzhiTishiLayoutView.setOnClickListener(null);
    tongzhiTishiLayoutView = null;
  }
}
