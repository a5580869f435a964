/*
 * Connects SchoolVideoActivity to the views of its layout and routes their taps back into it. The
 * constructor looks up each view by resource id under a root view and stores it, cast to the
 * expected type, in a field of the activity. Clickable views also get a debouncing listener that
 * hands the tapped view to the activity's single handleClickEvent method, and they are kept in
 * this object's own fields too. The expected order is to construct once after the activity's
 * content is in place, then call unbind once. unbind nulls the activity's fields, detaches every
 * listener it installed and refuses a second call.
 */
package com.zaldelia.coursepatriarch.ui.activity.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.common.view.CustomEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.liteav.demo.play.SuperPlayerView;
import com.zhouwei.mzbanner.MZBannerView;

/**
 * As an Unbinder, an instance belongs to one activity object for one bind/unbind cycle; holding on
 * to it after unbind keeps nothing alive, because unbind drops every reference it took.
 */
public class SchoolVideoActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the "still bound" marker: it is non-null from the constructor until unbind, and
   * unbind checks it to reject a repeated call.
   */
  private SchoolVideoActivity target;

  /**
   * Each of these fields keeps the exact view that received a click listener, so unbind can remove
   * that listener later. They are kept here rather than read back from the activity because unbind
   * has already nulled the activity's fields by the time it detaches listeners.
   */
  private View courseCollectBtnView;
  private View scoreRuleTextView;
  private View courseIntroLabelView;
  private View courseCommentTextView;
  private View topEmptyLayoutView;
  private View introExpanBtnView;
  private View adverImgView;
  private View tv_daoxu_textView;
  private View iv_daoxu_iconView;
  private View ll_video_ganxingquView;
  private View tv_buyView;
  private View iv_playView;
  private View ll_followView;
  private View iv_follow_iconView;
  private View tv_follow_textView;
  private View iv_comment_small_picView;
  private View tv_send_trueView;
  private View ll_open_jianjieView;
  private View activity_course_detail_intro_layout_twoView;
  private View iv_jianjie_closeView;
  private View iv_xiala_icon_twoView;
  private View activity_course_detail_course_intro_expand_btn_twoView;
  private View ll_open_catalogView;
  private View activity_course_detail_intro_layout_threeView;
  private View iv_mulu_closeView;
  private View rl_begin_playView;
  private View activity_course_detail_back_btn_twoView;
  private View tv_is_show_bannerView;
  private View iv_is_show_bannerView;
  private View iv_jianjie_followView;
  private View ll_list_tishi_titleView;
  private View iv_mulu_close_fourView;
  private View cl_mulu_close_bottomeView;
  private View ll_mulu_shunxu_oneView;
  private View ll_mulu_shunxu_twoView;
  /**
   * The views from here down are bound only for clicks: the activity has no field for them, so
   * these fields are the only remaining handle through which unbind can reach and detach their
   * listeners.
   */
  private View backBtnView;
  private View shareBtnView;
  private View lookMoreBtnView;
  private View catalogLayoutView;
  private View virtualCourseIntroLabelView;
  private View virtualCourseCommentLabelView;
  private View commentBottomSentBtnView;
  private View catalogLayoutTwoView;

  /**
   * Binds against the whole window: the decor view is the top of the activity's view tree, so
   * every id below is searched across the full screen content. It only succeeds once the
   * activity's content view has been set; called earlier, the first required lookup finds nothing
   * and fails.
   */
  @UiThread
  public SchoolVideoActivity_ViewBinding(SchoolVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Searches for every id under source, so source must contain all of them; passing a smaller
   * subtree fails at the first id that lies outside it. Lookups run top to bottom, and a failure
   * part way leaves the fields assigned before it set on the activity.
   */
  @UiThread
  public SchoolVideoActivity_ViewBinding(final SchoolVideoActivity target, View source) {
    this.target = target;

    // Reused scratch variable for every view that needs both a field and a click listener, so one
    // lookup serves both.
    View view;
    // Finds the view by id and casts it in one step. The quoted text is only used to name the
    // field in the error raised when the id is missing from source or the view is not of the given
    // class.
    target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.activity_course_detail_title_bar_layout, "field 'titleBarLayout'", RelativeLayout.class);
    target.playViewContainer = Utils.findRequiredViewAsType(source, R.id.activity_course_detail_play_view_container, "field 'playViewContainer'", RelativeLayout.class);
    target.detailWebView = Utils.findRequiredViewAsType(source, R.id.activity_course_detail_webview, "field 'detailWebView'", WebView.class);
    target.relationText = Utils.findRequiredViewAsType(source, R.id.activity_course_detail_relation_text, "field 'relationText'", AppCompatTextView.class);
    target.courseNameText = Utils.findRequiredViewAsType(source, R.id.activity_course_detail_course_name_text, "field 'courseNameText'", AppCompatTextView.class);
    target.courseIntroText = Utils.findRequiredViewAsType(source, R.id.activity_course_detail_course_intro_text, "field 'courseIntroText'", AppCompatTextView.class);
    target.organizationText = Utils.findRequiredViewAsType(source, R.id.activity_course_detail_organization_text, "field 'organizationText'", AppCompatTextView.class);
    target.updateTimeText = Utils.findRequiredViewAsType(source, R.id.activity_course_detail_update_time_text, "field 'updateTimeText'", AppCompatTextView.class);
    // Clickable views are bound in two steps: first a plain lookup, whose description names both
    // the field and the handler, then a typed cast for the field. The uncast view is what gets the
    // listener and is stored for unbind.
    view = Utils.findRequiredView(source, R.id.activity_course_detail_course_collect_btn, "field 'courseCollectBtn' and method 'handleClickEvent'");
    // Checks that the found view really is an ImageView before it is stored. A layout that
    // declares a different widget under this id makes binding fail here instead of later inside
    // the activity.
    target.courseCollectBtn = Utils.castView(view, R.id.activity_course_detail_course_collect_btn, "field 'courseCollectBtn'", ImageView.class);
    courseCollectBtnView = view;
    // The debouncing listener drops a click that arrives before the main thread has run the
    // re-enable step queued by the previous accepted click. A quick double tap therefore reaches
    // handleClickEvent once, and this gate is shared by all the debouncing listeners, not kept per
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this class calls the same method with the tapped view. The handler can
        // only tell the sources apart through that view, for example by its id, so a new clickable
        // id needs a matching branch there.
        target.handleClickEvent(v);
      }
    });
    target.iv_xiala_icon = Utils.findRequiredViewAsType(source, R.id.iv_xiala_icon, "field 'iv_xiala_icon'", ImageView.class);
    // The field name does not follow the id: scoreRuleText is filled from the score_rule_hit view.
    // Search by the id, not the field name, when tracing it in the layout.
    view = Utils.findRequiredView(source, R.id.activity_course_detail_score_rule_hit, "field 'scoreRuleText' and method 'handleClickEvent'");
    target.scoreRuleText = Utils.castView(view, R.id.activity_course_detail_score_rule_hit, "field 'scoreRuleText'", AppCompatTextView.class);
    scoreRuleTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleClickEvent(v);
      }
    });
    // RecyclerView is only located here; its adapter and layout manager are left for the activity
    // to attach.
    target.studyStarRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_course_detail_study_star_recycler_view, "field 'studyStarRecyclerView'", RecyclerView.class);
    target.floatCoverImg = Utils.findRequiredViewAsType(source, R.id.activity_course_detail_cover_img, "field 'floatCoverImg'", ImageView.class);
    // Both tab labels in this area, the intro label and the comment label below, forward their
    // taps to the same handler as every other clickable view.
    view = Utils.findRequiredView(source, R.id.activity_course_detail_course_intro_label, "field 'courseIntroLabel' and method 'handleClickEvent'");
    target.courseIntroLabel = Utils.castView(view, R.id.activity_course_detail_course_intro_label, "field 'courseIntroLabel'", AppCompatTextView.class);
    courseIntroLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleClickEvent(v);
      }
    });
    // Another name mismatch: courseCommentText holds the course_comment_label view, while
    // commentTab below holds course_comment_layout.
    view = Utils.findRequiredView(source, R.id.activity_course_detail_course_comment_label, "field 'courseCommentText' and method 'handleClickEvent'");
    target.courseCommentText = Utils.castView(view, R.id.activity_course_detail_course_comment_label, "field 'courseCommentText'", AppCompatTextView.class);
    courseCommentTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleClickEvent(v);
      }
    });
    // Bound as a plain View with no cast, so any widget type may sit under this id; only View
    // methods such as visibility changes can be used on it without a cast.
    target.courseIntroLine = Utils.findRequiredView(source, R.id.activity_course_detail_course_intro_line, "field 'courseIntroLine'");
    target.courseCommentLine = Utils.findRequiredView(source, R.id.activity_course_detail_course_comment_line, "field 'courseCommentLine'");
    // commentTab is the comment tab's layout container, not a tab widget, and its id ends in
    // course_comment_layout.
    target.commentTab = Utils.findRequiredViewAsType(source, R.id.activity_course_detail_course_comment_layout, "field 'commentTab'", RelativeLayout.class);
    target.courseStarLayout = Utils.findRequiredViewAsType(source, R.id.activity_course_detail_course_star_layout, "field 'courseStarLayout'", LinearLayout.class);
    target.commentInputLayout = Utils.findRequiredViewAsType(source, R.id.activity_course_detail_bottom_comment_input_root_layout, "field 'commentInputLayout'", LinearLayout.class);
    target.commentRecycerView = Utils.findRequiredViewAsType(source, R.id.activity_course_detail_bottom_comment_recycer_view, "field 'commentRecycerView'", RecyclerView.class);
    // rootLayout must be a RelativeLayout in the layout file; changing the root widget type there
    // requires changing this class argument as well, or binding fails.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.activity_course_detail_root_layout, "field 'rootLayout'", RelativeLayout.class);
    // topEmptyLayout is cast to AppCompatTextView despite its name, so the view under this id must
    // be a text view. It is also clickable, with its taps sent to the shared handler.
    view = Utils.findRequiredView(source, R.id.activity_course_detail_top_empty_layout, "field 'topEmptyLayout' and method 'handleClickEvent'");
    target.topEmptyLayout = Utils.castView(view, R.id.activity_course_detail_top_empty_layout, "field 'topEmptyLayout'", AppCompatTextView.class);
    topEmptyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleClickEvent(v);
      }
    });
    target.bottomEmptyLayout = Utils.findRequiredViewAsType(source, R.id.activity_course_detail_comment_bottom_empty_layout, "field 'bottomEmptyLayout'", AppCompatTextView.class);
    target.tv_learn_people_num = Utils.findRequiredViewAsType(source, R.id.tv_learn_people_num, "field 'tv_learn_people_num'", TextView.class);
    // The NestedScrollView is only located here; no scroll listener is installed by this class.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.activity_course_detail_scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.virtualLayout = Utils.findRequiredViewAsType(source, R.id.activity_course_detail_virtual_layout, "field 'virtualLayout'", LinearLayout.class);
    // introLayout comes from the id intro_layout, whereas introTabLayout below comes from
    // course_intro_layout. These are two separate views despite the similar names.
    target.introLayout = Utils.findRequiredViewAsType(source, R.id.activity_course_detail_intro_layout, "field 'introLayout'", LinearLayout.class);
    // Bound untyped, like the other divider-style fields, so its widget type in the layout can
    // change freely.
    target.introLineLayout = Utils.findRequiredView(source, R.id.activity_course_detail_intro_bottom_line_layout, "field 'introLineLayout'");
    // The field is spelled introExpanBtn, and its stored view is introExpanBtnView; both spellings
    // must be kept together when renaming.
    view = Utils.findRequiredView(source, R.id.activity_course_detail_course_intro_expand_btn, "field 'introExpanBtn' and method 'handleClickEvent'");
    target.introExpanBtn = Utils.castView(view, R.id.activity_course_detail_course_intro_expand_btn, "field 'introExpanBtn'", AppCompatTextView.class);
    introExpanBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleClickEvent(v);
      }
    });
    target.introTabLayout = Utils.findRequiredViewAsType(source, R.id.activity_course_detail_course_intro_layout, "field 'introTabLayout'", RelativeLayout.class);
    // The virtual tab layouts have their own label ids, bound click-only near the end of the
    // constructor, so taps on the virtual labels reach handleClickEvent without any field on the
    // activity.
    target.virtualIntroTabLayout = Utils.findRequiredViewAsType(source, R.id.activity_course_detail_virtual_course_intro_layout, "field 'virtualIntroTabLayout'", RelativeLayout.class);
    target.virtualCommentTabLayout = Utils.findRequiredViewAsType(source, R.id.activity_course_detail_virtual_course_comment_layout, "field 'virtualCommentTabLayout'", RelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.activity_course_detail_tab_layout, "field 'tabLayout'", LinearLayout.class);
    // The player's id, superVodPlayerView, does not follow the activity_course_detail_ prefix used
    // by most ids here. Look it up under that exact name in the layout.
    target.superPlayerView = Utils.findRequiredViewAsType(source, R.id.superVodPlayerView, "field 'superPlayerView'", SuperPlayerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_course_detail_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The comment input must be the app's CustomEditText; a plain EditText under this id would
    // fail the type check.
    target.commentEdit = Utils.findRequiredViewAsType(source, R.id.activity_course_detail_comment_bottom_input_edit, "field 'commentEdit'", CustomEditText.class);
    target.organizationLayout = Utils.findRequiredViewAsType(source, R.id.activity_course_detail_organization_layout, "field 'organizationLayout'", LinearLayout.class);
    // The advertising image is clickable, so a tap on it goes through the same debouncing gate and
    // handler as the navigation buttons.
    view = Utils.findRequiredView(source, R.id.activity_course_detail_adver_img, "field 'adverImg' and method 'handleClickEvent'");
    target.adverImg = Utils.castView(view, R.id.activity_course_detail_adver_img, "field 'adverImg'", ImageView.class);
    adverImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleClickEvent(v);
      }
    });
    target.collectText = Utils.findRequiredViewAsType(source, R.id.activity_course_detail_course_collect_text, "field 'collectText'", AppCompatTextView.class);
    target.collectLayout = Utils.findRequiredViewAsType(source, R.id.activity_course_detail_video_collect_layout, "field 'collectLayout'", LinearLayout.class);
    target.ll_list_tishi = Utils.findRequiredViewAsType(source, R.id.ll_list_tishi, "field 'll_list_tishi'", LinearLayout.class);
    target.tv_list_tishi_title = Utils.findRequiredViewAsType(source, R.id.tv_list_tishi_title, "field 'tv_list_tishi_title'", TextView.class);
    // The text and the icon of this pair are each clickable on their own. A tap reaches the
    // handler as whichever of the two views was touched, so both ids need handling for the pair to
    // act as one control.
    view = Utils.findRequiredView(source, R.id.tv_daoxu_text, "field 'tv_daoxu_text' and method 'handleClickEvent'");
    target.tv_daoxu_text = Utils.castView(view, R.id.tv_daoxu_text, "field 'tv_daoxu_text'", TextView.class);
    tv_daoxu_textView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleClickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_daoxu_icon, "field 'iv_daoxu_icon' and method 'handleClickEvent'");
    target.iv_daoxu_icon = Utils.castView(view, R.id.iv_daoxu_icon, "field 'iv_daoxu_icon'", ImageView.class);
    iv_daoxu_iconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleClickEvent(v);
      }
    });
    // Container bound for layout changes only; the clickable views related to it are bound
    // separately.
    target.rl_school_catalog_list_body = Utils.findRequiredViewAsType(source, R.id.rl_school_catalog_list_body, "field 'rl_school_catalog_list_body'", RelativeLayout.class);
    target.iv_gry_line = Utils.findRequiredView(source, R.id.iv_gry_line, "field 'iv_gry_line'");
    // Bottom purchase bar bound as a LinearLayout; the price text and buy button inside it are
    // separate fields.
    target.activity_school_video_buy_bottom_layout = Utils.findRequiredViewAsType(source, R.id.activity_school_video_buy_bottom_layout, "field 'activity_school_video_buy_bottom_layout'", LinearLayout.class);
    target.tv_school_video_price = Utils.findRequiredViewAsType(source, R.id.tv_school_video_price, "field 'tv_school_video_price'", TextView.class);
    // A clickable LinearLayout: taps on its non-clickable children bubble up to it, while taps on
    // children that have their own listeners stop at those children.
    view = Utils.findRequiredView(source, R.id.ll_video_ganxingqu, "field 'll_video_ganxingqu' and method 'handleClickEvent'");
    target.ll_video_ganxingqu = Utils.castView(view, R.id.ll_video_ganxingqu, "field 'll_video_ganxingqu'", LinearLayout.class);
    ll_video_ganxingquView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleClickEvent(v);
      }
    });
    target.tv_video_ganxingqu_text = Utils.findRequiredViewAsType(source, R.id.tv_video_ganxingqu_text, "field 'tv_video_ganxingqu_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tv_buy' and method 'handleClickEvent'");
    target.tv_buy = Utils.castView(view, R.id.tv_buy, "field 'tv_buy'", TextView.class);
    tv_buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleClickEvent(v);
      }
    });
    // iv_play is clickable, while iv_play_icon further down is only located, with no listener of
    // its own.
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'iv_play' and method 'handleClickEvent'");
    target.iv_play = Utils.castView(view, R.id.iv_play, "field 'iv_play'", ImageView.class);
    iv_playView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleClickEvent(v);
      }
    });
    target.iv_class_no_power = Utils.findRequiredViewAsType(source, R.id.iv_class_no_power, "field 'iv_class_no_power'", ImageView.class);
    // The follow layout, its icon and its text each get a listener. Android delivers a tap to the
    // innermost clickable view, so a touch on the icon or text reaches handleClickEvent as that
    // child, never as ll_follow.
    view = Utils.findRequiredView(source, R.id.ll_follow, "field 'll_follow' and method 'handleClickEvent'");
    target.ll_follow = Utils.castView(view, R.id.ll_follow, "field 'll_follow'", LinearLayout.class);
    ll_followView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleClickEvent(v);
      }
    });
    // Setting this listener makes the icon clickable, which stops its taps from reaching ll_follow
    // above.
    view = Utils.findRequiredView(source, R.id.iv_follow_icon, "field 'iv_follow_icon' and method 'handleClickEvent'");
    target.iv_follow_icon = Utils.castView(view, R.id.iv_follow_icon, "field 'iv_follow_icon'", ImageView.class);
    iv_follow_iconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleClickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_follow_text, "field 'tv_follow_text' and method 'handleClickEvent'");
    target.tv_follow_text = Utils.castView(view, R.id.tv_follow_text, "field 'tv_follow_text'", TextView.class);
    tv_follow_textView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleClickEvent(v);
      }
    });
    // Layout holding the send and small-picture controls; only its two children get listeners.
    target.rl_send_and_small = Utils.findRequiredViewAsType(source, R.id.rl_send_and_small, "field 'rl_send_and_small'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_comment_small_pic, "field 'iv_comment_small_pic' and method 'handleClickEvent'");
    target.iv_comment_small_pic = Utils.castView(view, R.id.iv_comment_small_pic, "field 'iv_comment_small_pic'", ImageView.class);
    iv_comment_small_picView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleClickEvent(v);
      }
    });
    // Only the tv_send_true view is bound for this action here. A second send control,
    // comment_bottom_sent_btn, is bound click-only further down, so both route to the same
    // handler.
    view = Utils.findRequiredView(source, R.id.tv_send_true, "field 'tv_send_true' and method 'handleClickEvent'");
    target.tv_send_true = Utils.castView(view, R.id.tv_send_true, "field 'tv_send_true'", TextView.class);
    tv_send_trueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleClickEvent(v);
      }
    });
    target.ll_emoji = Utils.findRequiredViewAsType(source, R.id.ll_emoji, "field 'll_emoji'", LinearLayout.class);
    // Clickable opener paired with the layout_two container and its close icon below; all three
    // reach the same handler with different views.
    view = Utils.findRequiredView(source, R.id.ll_open_jianjie, "field 'll_open_jianjie' and method 'handleClickEvent'");
    target.ll_open_jianjie = Utils.castView(view, R.id.ll_open_jianjie, "field 'll_open_jianjie'", LinearLayout.class);
    ll_open_jianjieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleClickEvent(v);
      }
    });
    // The whole container gets a listener, so taps on its empty area also reach handleClickEvent.
    // Taps on its clickable children, such as the close icon, arrive as those children instead.
    view = Utils.findRequiredView(source, R.id.activity_course_detail_intro_layout_two, "field 'activity_course_detail_intro_layout_two' and method 'handleClickEvent'");
    target.activity_course_detail_intro_layout_two = Utils.castView(view, R.id.activity_course_detail_intro_layout_two, "field 'activity_course_detail_intro_layout_two'", LinearLayout.class);
    activity_course_detail_intro_layout_twoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleClickEvent(v);
      }
    });
    // Second copy of the course name text, held apart from courseNameText so each panel's text can
    // be set on its own.
    target.activity_course_detail_course_name_text_two = Utils.findRequiredViewAsType(source, R.id.activity_course_detail_course_name_text_two, "field 'activity_course_detail_course_name_text_two'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_jianjie_close, "field 'iv_jianjie_close' and method 'handleClickEvent'");
    target.iv_jianjie_close = Utils.castView(view, R.id.iv_jianjie_close, "field 'iv_jianjie_close'", ImageView.class);
    iv_jianjie_closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleClickEvent(v);
      }
    });
    target.activity_course_detail_course_intro_text_two = Utils.findRequiredViewAsType(source, R.id.activity_course_detail_course_intro_text_two, "field 'activity_course_detail_course_intro_text_two'", AppCompatTextView.class);
    // Unlike iv_xiala_icon above, which is only located, this second icon takes clicks.
    view = Utils.findRequiredView(source, R.id.iv_xiala_icon_two, "field 'iv_xiala_icon_two' and method 'handleClickEvent'");
    target.iv_xiala_icon_two = Utils.castView(view, R.id.iv_xiala_icon_two, "field 'iv_xiala_icon_two'", ImageView.class);
    iv_xiala_icon_twoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleClickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_course_detail_course_intro_expand_btn_two, "field 'activity_course_detail_course_intro_expand_btn_two' and method 'handleClickEvent'");
    target.activity_course_detail_course_intro_expand_btn_two = Utils.castView(view, R.id.activity_course_detail_course_intro_expand_btn_two, "field 'activity_course_detail_course_intro_expand_btn_two'", AppCompatTextView.class);
    activity_course_detail_course_intro_expand_btn_twoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleClickEvent(v);
      }
    });
    // Catalog opener, paired with the layout_three container and the iv_mulu_close icon that
    // follow.
    view = Utils.findRequiredView(source, R.id.ll_open_catalog, "field 'll_open_catalog' and method 'handleClickEvent'");
    target.ll_open_catalog = Utils.castView(view, R.id.ll_open_catalog, "field 'll_open_catalog'", LinearLayout.class);
    ll_open_catalogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleClickEvent(v);
      }
    });
    // Clickable container, like layout_two: background taps inside it reach the handler as this
    // view.
    view = Utils.findRequiredView(source, R.id.activity_course_detail_intro_layout_three, "field 'activity_course_detail_intro_layout_three' and method 'handleClickEvent'");
    target.activity_course_detail_intro_layout_three = Utils.castView(view, R.id.activity_course_detail_intro_layout_three, "field 'activity_course_detail_intro_layout_three'", LinearLayout.class);
    activity_course_detail_intro_layout_threeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleClickEvent(v);
      }
    });
    target.tv_list_tishi_title_three = Utils.findRequiredViewAsType(source, R.id.tv_list_tishi_title_three, "field 'tv_list_tishi_title_three'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_mulu_close, "field 'iv_mulu_close' and method 'handleClickEvent'");
    target.iv_mulu_close = Utils.castView(view, R.id.iv_mulu_close, "field 'iv_mulu_close'", ImageView.class);
    iv_mulu_closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleClickEvent(v);
      }
    });
    // The catalog list's adapter is attached by the activity; this class only supplies the
    // RecyclerView reference.
    target.rlv_school_catalog_list = Utils.findRequiredViewAsType(source, R.id.rlv_school_catalog_list, "field 'rlv_school_catalog_list'", RecyclerView.class);
    target.tv_catalog_num = Utils.findRequiredViewAsType(source, R.id.tv_catalog_num, "field 'tv_catalog_num'", TextView.class);
    target.iv_play_icon = Utils.findRequiredViewAsType(source, R.id.iv_play_icon, "field 'iv_play_icon'", ImageView.class);
    target.tv_class_name = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tv_class_name'", TextView.class);
    target.tv_shiting = Utils.findRequiredViewAsType(source, R.id.tv_shiting, "field 'tv_shiting'", TextView.class);
    // rl_begin_play is clickable, while the icon and texts listed just before it are only located.
    // A tap on those children therefore reaches the handler as rl_begin_play.
    view = Utils.findRequiredView(source, R.id.rl_begin_play, "field 'rl_begin_play' and method 'handleClickEvent'");
    target.rl_begin_play = Utils.castView(view, R.id.rl_begin_play, "field 'rl_begin_play'", RelativeLayout.class);
    rl_begin_playView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleClickEvent(v);
      }
    });
    // A second back button with its own id; the first, activity_course_detail_back_btn, is bound
    // click-only near the end. Both go to the same handler.
    view = Utils.findRequiredView(source, R.id.activity_course_detail_back_btn_two, "field 'activity_course_detail_back_btn_two' and method 'handleClickEvent'");
    target.activity_course_detail_back_btn_two = Utils.castView(view, R.id.activity_course_detail_back_btn_two, "field 'activity_course_detail_back_btn_two'", ImageView.class);
    activity_course_detail_back_btn_twoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleClickEvent(v);
      }
    });
    target.actv_comment_num = Utils.findRequiredViewAsType(source, R.id.actv_comment_num, "field 'actv_comment_num'", AppCompatTextView.class);
    target.rl_activity_title = Utils.findRequiredViewAsType(source, R.id.rl_activity_title, "field 'rl_activity_title'", RelativeLayout.class);
    // The text and icon of the banner toggle are separate clickable views, and the handler
    // receives whichever one was tapped.
    view = Utils.findRequiredView(source, R.id.tv_is_show_banner, "field 'tv_is_show_banner' and method 'handleClickEvent'");
    target.tv_is_show_banner = Utils.castView(view, R.id.tv_is_show_banner, "field 'tv_is_show_banner'", TextView.class);
    tv_is_show_bannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleClickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_is_show_banner, "field 'iv_is_show_banner' and method 'handleClickEvent'");
    target.iv_is_show_banner = Utils.castView(view, R.id.iv_is_show_banner, "field 'iv_is_show_banner'", ImageView.class);
    iv_is_show_bannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleClickEvent(v);
      }
    });
    // The MZBannerView is only located; starting, stopping and filling it are left to the
    // activity.
    target.mzbv_activities_selected_banner = Utils.findRequiredViewAsType(source, R.id.mzbv_activities_selected_banner, "field 'mzbv_activities_selected_banner'", MZBannerView.class);
    view = Utils.findRequiredView(source, R.id.iv_jianjie_follow, "field 'iv_jianjie_follow' and method 'handleClickEvent'");
    target.iv_jianjie_follow = Utils.castView(view, R.id.iv_jianjie_follow, "field 'iv_jianjie_follow'", ImageView.class);
    iv_jianjie_followView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleClickEvent(v);
      }
    });
    // This is a title row for the list prompt; ll_list_tishi above is its own non-clickable
    // container, bound separately.
    view = Utils.findRequiredView(source, R.id.ll_list_tishi_title, "field 'll_list_tishi_title' and method 'handleClickEvent'");
    target.ll_list_tishi_title = Utils.castView(view, R.id.ll_list_tishi_title, "field 'll_list_tishi_title'", LinearLayout.class);
    ll_list_tishi_titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleClickEvent(v);
      }
    });
    target.tv_list_tishi_title_four = Utils.findRequiredViewAsType(source, R.id.tv_list_tishi_title_four, "field 'tv_list_tishi_title_four'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_mulu_close_four, "field 'iv_mulu_close_four' and method 'handleClickEvent'");
    target.iv_mulu_close_four = Utils.castView(view, R.id.iv_mulu_close_four, "field 'iv_mulu_close_four'", ImageView.class);
    iv_mulu_close_fourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleClickEvent(v);
      }
    });
    // Bound as a ConstraintLayout, the only cast to that type in this class, and made clickable as
    // a whole.
    view = Utils.findRequiredView(source, R.id.cl_mulu_close_bottome, "field 'cl_mulu_close_bottome' and method 'handleClickEvent'");
    target.cl_mulu_close_bottome = Utils.castView(view, R.id.cl_mulu_close_bottome, "field 'cl_mulu_close_bottome'", ConstraintLayout.class);
    cl_mulu_close_bottomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleClickEvent(v);
      }
    });
    // Each ordering option is a clickable layout whose text and icon children are only located.
    // The handler sees the layout as the tapped view, whether the touch landed on its text or its
    // icon.
    view = Utils.findRequiredView(source, R.id.ll_mulu_shunxu_one, "field 'll_mulu_shunxu_one' and method 'handleClickEvent'");
    target.ll_mulu_shunxu_one = Utils.castView(view, R.id.ll_mulu_shunxu_one, "field 'll_mulu_shunxu_one'", LinearLayout.class);
    ll_mulu_shunxu_oneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleClickEvent(v);
      }
    });
    target.tv_mulu_shunxu_one = Utils.findRequiredViewAsType(source, R.id.tv_mulu_shunxu_one, "field 'tv_mulu_shunxu_one'", TextView.class);
    target.iv_mulu_shunxu_one = Utils.findRequiredViewAsType(source, R.id.iv_mulu_shunxu_one, "field 'iv_mulu_shunxu_one'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_mulu_shunxu_two, "field 'll_mulu_shunxu_two' and method 'handleClickEvent'");
    target.ll_mulu_shunxu_two = Utils.castView(view, R.id.ll_mulu_shunxu_two, "field 'll_mulu_shunxu_two'", LinearLayout.class);
    ll_mulu_shunxu_twoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleClickEvent(v);
      }
    });
    target.tv_mulu_shunxu_two = Utils.findRequiredViewAsType(source, R.id.tv_mulu_shunxu_two, "field 'tv_mulu_shunxu_two'", TextView.class);
    target.iv_mulu_shunxu_two = Utils.findRequiredViewAsType(source, R.id.iv_mulu_shunxu_two, "field 'iv_mulu_shunxu_two'", ImageView.class);
    // Click-only binding: the description names just the method, since no activity field receives
    // this view, and the view survives only in backBtnView.
    view = Utils.findRequiredView(source, R.id.activity_course_detail_back_btn, "method 'handleClickEvent'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleClickEvent(v);
      }
    });
    // Share button, click-only; the activity cannot reach this view through any field.
    view = Utils.findRequiredView(source, R.id.activity_course_detail_share_btn, "method 'handleClickEvent'");
    shareBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleClickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_course_detail_look_more_btn, "method 'handleClickEvent'");
    lookMoreBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleClickEvent(v);
      }
    });
    // Two catalog layouts, this one and the _two variant at the end, are bound click-only with
    // separate stored views.
    view = Utils.findRequiredView(source, R.id.activity_school_video_catalog_layout, "method 'handleClickEvent'");
    catalogLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleClickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_course_detail_virtual_course_intro_label, "method 'handleClickEvent'");
    virtualCourseIntroLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleClickEvent(v);
      }
    });
    // The virtual comment label goes to the same handler as the regular comment label bound
    // earlier, with its own id to tell them apart.
    view = Utils.findRequiredView(source, R.id.activity_course_detail_virtual_course_comment_label, "method 'handleClickEvent'");
    virtualCourseCommentLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleClickEvent(v);
      }
    });
    // Send button bound click-only; compare tv_send_true, which also has an activity field.
    view = Utils.findRequiredView(source, R.id.activity_course_detail_comment_bottom_sent_btn, "method 'handleClickEvent'");
    commentBottomSentBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleClickEvent(v);
      }
    });
    // The last lookup in the constructor. Once it succeeds, every view above has been found and
    // typed and every listener is installed.
    view = Utils.findRequiredView(source, R.id.activity_school_video_catalog_layout_two, "method 'handleClickEvent'");
    catalogLayoutTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleClickEvent(v);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this implementation, or the activity keeps its view
   * fields and the listeners stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local first so the marker can be cleared before any view work starts.
    SchoolVideoActivity target = this.target;
    // A second unbind finds the marker already null and throws, so callers must unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the marker first means that even if a later step throws, a retry is rejected by the
    // check above instead of running the cleanup twice.
    this.target = null;

    // Nulls every view field the constructor set on the activity. Activity code that runs after
    // unbind and touches these fields gets null and must check for it.
    target.titleBarLayout = null;
    target.playViewContainer = null;
    target.detailWebView = null;
    target.relationText = null;
    target.courseNameText = null;
    target.courseIntroText = null;
    target.organizationText = null;
    target.updateTimeText = null;
    target.courseCollectBtn = null;
    target.iv_xiala_icon = null;
    target.scoreRuleText = null;
    target.studyStarRecyclerView = null;
    target.floatCoverImg = null;
    target.courseIntroLabel = null;
    target.courseCommentText = null;
    target.courseIntroLine = null;
    target.courseCommentLine = null;
    target.commentTab = null;
    target.courseStarLayout = null;
    target.commentInputLayout = null;
    target.commentRecycerView = null;
    target.rootLayout = null;
    target.topEmptyLayout = null;
    target.bottomEmptyLayout = null;
    target.tv_learn_people_num = null;
    target.scrollView = null;
    target.virtualLayout = null;
    target.introLayout = null;
    target.introLineLayout = null;
    target.introExpanBtn = null;
    target.introTabLayout = null;
    target.virtualIntroTabLayout = null;
    target.virtualCommentTabLayout = null;
    target.tabLayout = null;
    target.superPlayerView = null;
    target.refreshLayout = null;
    target.commentEdit = null;
    target.organizationLayout = null;
    target.adverImg = null;
    target.collectText = null;
    target.collectLayout = null;
    target.ll_list_tishi = null;
    target.tv_list_tishi_title = null;
    target.tv_daoxu_text = null;
    target.iv_daoxu_icon = null;
    target.rl_school_catalog_list_body = null;
    target.iv_gry_line = null;
    target.activity_school_video_buy_bottom_layout = null;
    target.tv_school_video_price = null;
    target.ll_video_ganxingqu = null;
    target.tv_video_ganxingqu_text = null;
    target.tv_buy = null;
    target.iv_play = null;
    target.iv_class_no_power = null;
    target.ll_follow = null;
    target.iv_follow_icon = null;
    target.tv_follow_text = null;
    target.rl_send_and_small = null;
    target.iv_comment_small_pic = null;
    target.tv_send_true = null;
    target.ll_emoji = null;
    target.ll_open_jianjie = null;
    target.activity_course_detail_intro_layout_two = null;
    target.activity_course_detail_course_name_text_two = null;
    target.iv_jianjie_close = null;
    target.activity_course_detail_course_intro_text_two = null;
    target.iv_xiala_icon_two = null;
    target.activity_course_detail_course_intro_expand_btn_two = null;
    target.ll_open_catalog = null;
    target.activity_course_detail_intro_layout_three = null;
    target.tv_list_tishi_title_three = null;
    target.iv_mulu_close = null;
    target.rlv_school_catalog_list = null;
    target.tv_catalog_num = null;
    target.iv_play_icon = null;
    target.tv_class_name = null;
    target.tv_shiting = null;
    target.rl_begin_play = null;
    target.activity_course_detail_back_btn_two = null;
    target.actv_comment_num = null;
    target.rl_activity_title = null;
    target.tv_is_show_banner = null;
    target.iv_is_show_banner = null;
    target.mzbv_activities_selected_banner = null;
    target.iv_jianjie_follow = null;
    target.ll_list_tishi_title = null;
    target.tv_list_tishi_title_four = null;
    target.iv_mulu_close_four = null;
    target.cl_mulu_close_bottome = null;
    target.ll_mulu_shunxu_one = null;
    target.tv_mulu_shunxu_one = null;
    target.iv_mulu_shunxu_one = null;
    target.ll_mulu_shunxu_two = null;
    target.tv_mulu_shunxu_two = null;
    target.iv_mulu_shunxu_two = null;

    // Each listener captured the activity as a final variable, so removing it breaks the reference
    // from the view back to the activity; the stored view reference is then dropped as well.
    courseCollectBtnView.setOnClickListener(null);
    courseCollectBtnView = null;
    scoreRuleTextView.setOnClickListener(null);
    scoreRuleTextView = null;
    courseIntroLabelView.setOnClickListener(null);
    courseIntroLabelView = null;
    courseCommentTextView.setOnClickListener(null);
    courseCommentTextView = null;
    topEmptyLayoutView.setOnClickListener(null);
    topEmptyLayoutView = null;
    introExpanBtnView.setOnClickListener(null);
    introExpanBtnView = null;
    adverImgView.setOnClickListener(null);
    adverImgView = null;
    tv_daoxu_textView.setOnClickListener(null);
    tv_daoxu_textView = null;
    iv_daoxu_iconView.setOnClickListener(null);
    iv_daoxu_iconView = null;
    ll_video_ganxingquView.setOnClickListener(null);
    ll_video_ganxingquView = null;
    tv_buyView.setOnClickListener(null);
    tv_buyView = null;
    iv_playView.setOnClickListener(null);
    iv_playView = null;
    ll_followView.setOnClickListener(null);
    ll_followView = null;
    iv_follow_iconView.setOnClickListener(null);
    iv_follow_iconView = null;
    tv_follow_textView.setOnClickListener(null);
    tv_follow_textView = null;
    iv_comment_small_picView.setOnClickListener(null);
    iv_comment_small_picView = null;
    tv_send_trueView.setOnClickListener(null);
    tv_send_trueView = null;
    ll_open_jianjieView.setOnClickListener(null);
    ll_open_jianjieView = null;
    activity_course_detail_intro_layout_twoView.setOnClickListener(null);
    activity_course_detail_intro_layout_twoView = null;
    iv_jianjie_closeView.setOnClickListener(null);
    iv_jianjie_closeView = null;
    iv_xiala_icon_twoView.setOnClickListener(null);
    iv_xiala_icon_twoView = null;
    activity_course_detail_course_intro_expand_btn_twoView.setOnClickListener(null);
    activity_course_detail_course_intro_expand_btn_twoView = null;
    ll_open_catalogView.setOnClickListener(null);
    ll_open_catalogView = null;
    activity_course_detail_intro_layout_threeView.setOnClickListener(null);
    activity_course_detail_intro_layout_threeView = null;
    iv_mulu_closeView.setOnClickListener(null);
    iv_mulu_closeView = null;
    rl_begin_playView.setOnClickListener(null);
    rl_begin_playView = null;
    activity_course_detail_back_btn_twoView.setOnClickListener(null);
    activity_course_detail_back_btn_twoView = null;
    tv_is_show_bannerView.setOnClickListener(null);
    tv_is_show_bannerView = null;
    iv_is_show_bannerView.setOnClickListener(null);
    iv_is_show_bannerView = null;
    iv_jianjie_followView.setOnClickListener(null);
    iv_jianjie_followView = null;
    ll_list_tishi_titleView.setOnClickListener(null);
    ll_list_tishi_titleView = null;
    iv_mulu_close_fourView.setOnClickListener(null);
    iv_mulu_close_fourView = null;
    cl_mulu_close_bottomeView.setOnClickListener(null);
    cl_mulu_close_bottomeView = null;
    ll_mulu_shunxu_oneView.setOnClickListener(null);
    ll_mulu_shunxu_oneView = null;
    ll_mulu_shunxu_twoView.setOnClickListener(null);
    ll_mulu_shunxu_twoView = null;
    // Click-only views: these fields are the only place this class can reach them, so their
    // listeners are removed here even though the activity never had fields for them.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    shareBtnView.setOnClickListener(null);
    shareBtnView = null;
    lookMoreBtnView.setOnClickListener(null);
    lookMoreBtnView = null;
    catalogLayoutView.setOnClickListener(null);
    catalogLayoutView = null;
    virtualCourseIntroLabelView.setOnClickListener(null);
    virtualCourseIntroLabelView = null;
    virtualCourseCommentLabelView.setOnClickListener(null);
    virtualCourseCommentLabelView = null;
    commentBottomSentBtnView.setOnClickListener(null);
    commentBottomSentBtnView = null;
    // Last detach: once it has run, neither this object nor any listener it installed refers to
    // the activity or its views.
    catalogLayoutTwoView.setOnClickListener(null);
    catalogLayoutTwoView = null;
  }
}
