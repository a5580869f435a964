/*
 * Binds the views of a course detail screen to fields of CourseDetailActivity and sends clicks on
 * thirteen of them to its handleClickEvent. The constructor looks up each id under a source view,
 * casts it to the expected class and stores it in the activity. Clickable views are also kept in
 * this binding's own fields so that their listeners can be removed later. unbind reverses all of
 * this, nulling every activity field and every listener it set, and it may run only once.
 */
package com.zaldelia.coursepatriarch.ui.activity.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.common.view.CustomEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.liteav.demo.play.SuperPlayerView;

public class CourseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings have already
   * been released.
   */
  private CourseDetailActivity target;

  /**
   * These hold each view that received a click listener, so unbind can detach the listeners after
   * clearing the activity's fields. The last six are held only here, because the activity has no
   * field for them.
   */
  private View courseCollectBtnView;
  private View scoreRuleTextView;
  private View courseIntroLabelView;
  private View courseCommentTextView;
  private View topEmptyLayoutView;
  private View introExpanBtnView;
  private View adverImgView;
  private View backBtnView;
  private View shareBtnView;
  private View lookMoreBtnView;
  private View virtualCourseIntroLabelView;
  private View virtualCourseCommentLabelView;
  private View commentBottomSentBtnView;

  @UiThread
  public CourseDetailActivity_ViewBinding(CourseDetailActivity target) {
    // Searches under the window's decor view, so the activity's content view must already be set,
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseDetailActivity_ViewBinding(final CourseDetailActivity target, View source) {
    this.target = target;

    // A scratch variable reused for each clickable view while it is cast, stored and given its
    // listener.
    View view;
    // A plain field binding is just found, cast and assigned to the activity; this binding keeps
    // no second reference to it.
    target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.activity_course_detail_title_bar_layout, "field 'titleBarLayout'", RelativeLayout.class);
    target.playViewContainer = Utils.findRequiredViewAsType(source, R.id.activity_course_detail_play_view_container, "field 'playViewContainer'", RelativeLayout.class);
    target.detailWebView = Utils.findRequiredViewAsType(source, R.id.activity_course_detail_webview, "field 'detailWebView'", WebView.class);
    target.relationText = Utils.findRequiredViewAsType(source, R.id.activity_course_detail_relation_text, "field 'relationText'", AppCompatTextView.class);
    target.courseNameText = Utils.findRequiredViewAsType(source, R.id.activity_course_detail_course_name_text, "field 'courseNameText'", AppCompatTextView.class);
    target.courseIntroText = Utils.findRequiredViewAsType(source, R.id.activity_course_detail_course_intro_text, "field 'courseIntroText'", AppCompatTextView.class);
    target.organizationText = Utils.findRequiredViewAsType(source, R.id.activity_course_detail_organization_text, "field 'organizationText'", AppCompatTextView.class);
    target.updateTimeText = Utils.findRequiredViewAsType(source, R.id.activity_course_detail_update_time_text, "field 'updateTimeText'", AppCompatTextView.class);
    // Each clickable view follows the same four steps: find it, cast it into the activity field,
    // keep the raw view here, and attach a listener that passes the clicked view to
    // handleClickEvent.
    view = Utils.findRequiredView(source, R.id.activity_course_detail_course_collect_btn, "field 'courseCollectBtn' and method 'handleClickEvent'");
    target.courseCollectBtn = Utils.castView(view, R.id.activity_course_detail_course_collect_btn, "field 'courseCollectBtn'", ImageView.class);
    courseCollectBtnView = view;
    // Butter Knife's debouncing listener ignores clicks that arrive before its re-enable, posted
    // to the main thread, has run, so a quick double tap reaches handleClickEvent once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClickEvent(p0);
      }
    });
    // The field and the id have different names here (scoreRuleText and score_rule_hit); the
    // binding follows only the id.
    view = Utils.findRequiredView(source, R.id.activity_course_detail_score_rule_hit, "field 'scoreRuleText' and method 'handleClickEvent'");
    target.scoreRuleText = Utils.castView(view, R.id.activity_course_detail_score_rule_hit, "field 'scoreRuleText'", AppCompatTextView.class);
    scoreRuleTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClickEvent(p0);
      }
    });
    target.studyStarRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_course_detail_study_star_recycler_view, "field 'studyStarRecyclerView'", RecyclerView.class);
    target.floatCoverImg = Utils.findRequiredViewAsType(source, R.id.activity_course_detail_cover_img, "field 'floatCoverImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.activity_course_detail_course_intro_label, "field 'courseIntroLabel' and method 'handleClickEvent'");
    target.courseIntroLabel = Utils.castView(view, R.id.activity_course_detail_course_intro_label, "field 'courseIntroLabel'", AppCompatTextView.class);
    courseIntroLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClickEvent(p0);
      }
    });
    // courseCommentText is bound to the comment label id, not to a text id.
    view = Utils.findRequiredView(source, R.id.activity_course_detail_course_comment_label, "field 'courseCommentText' and method 'handleClickEvent'");
    target.courseCommentText = Utils.castView(view, R.id.activity_course_detail_course_comment_label, "field 'courseCommentText'", AppCompatTextView.class);
    courseCommentTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClickEvent(p0);
      }
    });
    // These two lines are taken as plain View with no cast, so any view type declared under the id
    // satisfies them; the same holds for introLineLayout below.
    target.courseIntroLine = Utils.findRequiredView(source, R.id.activity_course_detail_course_intro_line, "field 'courseIntroLine'");
    target.courseCommentLine = Utils.findRequiredView(source, R.id.activity_course_detail_course_comment_line, "field 'courseCommentLine'");
    // commentTab uses the comment_layout id, while commentLayout below uses bottom_comment_layout,
    // so they are two different views.
    target.commentTab = Utils.findRequiredViewAsType(source, R.id.activity_course_detail_course_comment_layout, "field 'commentTab'", RelativeLayout.class);
    target.courseStarLayout = Utils.findRequiredViewAsType(source, R.id.activity_course_detail_course_star_layout, "field 'courseStarLayout'", LinearLayout.class);
    target.commentInputLayout = Utils.findRequiredViewAsType(source, R.id.activity_course_detail_bottom_comment_input_root_layout, "field 'commentInputLayout'", LinearLayout.class);
    target.commentRecycerView = Utils.findRequiredViewAsType(source, R.id.activity_course_detail_bottom_comment_recycer_view, "field 'commentRecycerView'", RecyclerView.class);
    target.commentLayout = Utils.findRequiredViewAsType(source, R.id.activity_course_detail_bottom_comment_layout, "field 'commentLayout'", RelativeLayout.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.activity_course_detail_root_layout, "field 'rootLayout'", RelativeLayout.class);
    // Despite its name, topEmptyLayout is cast to AppCompatTextView, so the layout must declare a
    // text view under this id.
    view = Utils.findRequiredView(source, R.id.activity_course_detail_top_empty_layout, "field 'topEmptyLayout' and method 'handleClickEvent'");
    target.topEmptyLayout = Utils.castView(view, R.id.activity_course_detail_top_empty_layout, "field 'topEmptyLayout'", AppCompatTextView.class);
    topEmptyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClickEvent(p0);
      }
    });
    target.bottomEmptyLayout = Utils.findRequiredViewAsType(source, R.id.activity_course_detail_comment_bottom_empty_layout, "field 'bottomEmptyLayout'", AppCompatTextView.class);
    // The scroll view is expected to be the support NestedScrollView; a plain ScrollView under
    // this id would fail the cast.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.activity_course_detail_scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.virtualLayout = Utils.findRequiredViewAsType(source, R.id.activity_course_detail_virtual_layout, "field 'virtualLayout'", LinearLayout.class);
    target.introLayout = Utils.findRequiredViewAsType(source, R.id.activity_course_detail_intro_layout, "field 'introLayout'", LinearLayout.class);
    target.introLineLayout = Utils.findRequiredView(source, R.id.activity_course_detail_intro_bottom_line_layout, "field 'introLineLayout'");
    view = Utils.findRequiredView(source, R.id.activity_course_detail_course_intro_expand_btn, "field 'introExpanBtn' and method 'handleClickEvent'");
    target.introExpanBtn = Utils.castView(view, R.id.activity_course_detail_course_intro_expand_btn, "field 'introExpanBtn'", AppCompatTextView.class);
    introExpanBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClickEvent(p0);
      }
    });
    // introTabLayout takes the course_intro_layout id, while introLayout above uses intro_layout;
    // they are separate views.
    target.introTabLayout = Utils.findRequiredViewAsType(source, R.id.activity_course_detail_course_intro_layout, "field 'introTabLayout'", RelativeLayout.class);
    target.virtualIntroTabLayout = Utils.findRequiredViewAsType(source, R.id.activity_course_detail_virtual_course_intro_layout, "field 'virtualIntroTabLayout'", RelativeLayout.class);
    target.virtualCommentTabLayout = Utils.findRequiredViewAsType(source, R.id.activity_course_detail_virtual_course_comment_layout, "field 'virtualCommentTabLayout'", RelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.activity_course_detail_tab_layout, "field 'tabLayout'", LinearLayout.class);
    // The player view's id is the only one here without the activity_course_detail_ prefix, so it
    // is looked up under that bare name.
    target.superPlayerView = Utils.findRequiredViewAsType(source, R.id.superVodPlayerView, "field 'superPlayerView'", SuperPlayerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_course_detail_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // commentEdit must be the app's CustomEditText, not a stock EditText, or the cast throws.
    target.commentEdit = Utils.findRequiredViewAsType(source, R.id.activity_course_detail_comment_bottom_input_edit, "field 'commentEdit'", CustomEditText.class);
    target.organizationLayout = Utils.findRequiredViewAsType(source, R.id.activity_course_detail_organization_layout, "field 'organizationLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_course_detail_adver_img, "field 'adverImg' and method 'handleClickEvent'");
    target.adverImg = Utils.castView(view, R.id.activity_course_detail_adver_img, "field 'adverImg'", ImageView.class);
    adverImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClickEvent(p0);
      }
    });
    target.collectText = Utils.findRequiredViewAsType(source, R.id.activity_course_detail_course_collect_text, "field 'collectText'", AppCompatTextView.class);
    target.collectLayout = Utils.findRequiredViewAsType(source, R.id.activity_course_detail_video_collect_layout, "field 'collectLayout'", LinearLayout.class);
    // From here on the clickable views have no activity field. The description names only the
    // method, and afterwards the view can be reached only through this binding's field.
    view = Utils.findRequiredView(source, R.id.activity_course_detail_back_btn, "method 'handleClickEvent'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_course_detail_share_btn, "method 'handleClickEvent'");
    shareBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_course_detail_look_more_btn, "method 'handleClickEvent'");
    lookMoreBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_course_detail_virtual_course_intro_label, "method 'handleClickEvent'");
    virtualCourseIntroLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_course_detail_virtual_course_comment_label, "method 'handleClickEvent'");
    virtualCourseCommentLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClickEvent(p0);
      }
    });
    // This is the last clickable view; together with the twelve above it makes up the thirteen
    // listeners that unbind removes.
    view = Utils.findRequiredView(source, R.id.activity_course_detail_comment_bottom_sent_btn, "method 'handleClickEvent'");
    commentBottomSentBtnView = view;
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
    CourseDetailActivity target = this.target;
    // The null check makes a second call throw a clear error. Because target is cleared right
    // after the check, every later call trips it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each activity field the constructor set, so the activity no longer holds the views
    // once unbound.
    target.titleBarLayout = null;
    target.playViewContainer = null;
    target.detailWebView = null;
    target.relationText = null;
    target.courseNameText = null;
    target.courseIntroText = null;
    target.organizationText = null;
    target.updateTimeText = null;
    target.courseCollectBtn = null;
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
    target.commentLayout = null;
    target.rootLayout = null;
    target.topEmptyLayout = null;
    target.bottomEmptyLayout = null;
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

    // Each listener is removed before its view is dropped. The anonymous listeners capture the
    // activity through the final target parameter, so a listener left on a view would keep the
    // activity reachable from that view. Every lookup was required, so none of these stored views
    // is null here.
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
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    shareBtnView.setOnClickListener(null);
    shareBtnView = null;
    lookMoreBtnView.setOnClickListener(null);
    lookMoreBtnView = null;
    virtualCourseIntroLabelView.setOnClickListener(null);
    virtualCourseIntroLabelView = null;
    virtualCourseCommentLabelView.setOnClickListener(null);
    virtualCourseCommentLabelView = null;
    commentBottomSentBtnView.setOnClickListener(null);
    commentBottomSentBtnView = null;
  }
}
