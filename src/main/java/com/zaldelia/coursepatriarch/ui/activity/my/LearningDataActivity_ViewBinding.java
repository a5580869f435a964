/*
 * Binds the learning-data screen's views to fields of a LearningDataActivity and connects four of
 * them to that activity's onViewClicked. The two-argument constructor looks up each view by id
 * under a root view and stores it on the activity. It also keeps its own reference to each
 * clickable view, so that unbind can later null the activity's fields and still detach those
 * listeners. Every lookup is required, so binding must happen after the layout containing all
 * these ids is in place, and unbind may run only once per instance.
 */
package com.zaldelia.coursepatriarch.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
import com.zaldelia.coursepatriarch.view.polylinechart.LeafLineChart;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LearningDataActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private LearningDataActivity target;

  /**
   * Clickable views are kept here, apart from the activity's fields, so unbind can remove their
   * click listeners after it has already nulled those fields.
   */
  private View rlWeekClickView;

  private View rlMonthClickView;

  private View courseMoreClickView;

  private View articleMoreClickView;

  @UiThread
  public LearningDataActivity_ViewBinding(LearningDataActivity target) {
    // Uses the window's decor view as the lookup root, so this form only works once the activity's
    // content is attached to its window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LearningDataActivity_ViewBinding(final LearningDataActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error quoting the given field description when the id is
    // absent under source, so a layout missing any of these ids stops binding.
    target.vLearnDataWeekLine = Utils.findRequiredView(source, R.id.v_learn_data_week_line, "field 'vLearnDataWeekLine'");
    target.tvLearnDataWeekLabel = Utils.findRequiredViewAsType(source, R.id.tv_learn_data_week_label, "field 'tvLearnDataWeekLabel'", AppCompatTextView.class);
    // The week row is looked up once as a plain View and then cast to RelativeLayout for the
    // field. The uncast view is the one that gets the listener and is saved for unbind.
    view = Utils.findRequiredView(source, R.id.rl_learn_data_week, "field 'rlLearnDataWeek' and method 'onViewClicked'");
    target.rlLearnDataWeek = Utils.castView(view, R.id.rl_learn_data_week, "field 'rlLearnDataWeek'", RelativeLayout.class);
    rlWeekClickView = view;
    // The debouncing listener drops a click that arrives before the main thread has run the
    // re-enable step posted by the previous debounced click, so a fast double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The week row, the month row and both "more" texts all call the same handler, so the view
        // passed in is the only thing that tells them apart.
        target.onViewClicked(p0);
      }
    });
    target.vLearnDataMonthLine = Utils.findRequiredView(source, R.id.v_learn_data_month_line, "field 'vLearnDataMonthLine'");
    target.tvLearnDataMonthLabel = Utils.findRequiredViewAsType(source, R.id.tv_learn_data_month_label, "field 'tvLearnDataMonthLabel'", AppCompatTextView.class);
    // The month row follows the same find, cast, save and listen steps as the week row.
    view = Utils.findRequiredView(source, R.id.rl_learn_data_month, "field 'rlLearnDataMonth' and method 'onViewClicked'");
    target.rlLearnDataMonth = Utils.castView(view, R.id.rl_learn_data_month, "field 'rlLearnDataMonth'", RelativeLayout.class);
    rlMonthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llLearnDataLayout = Utils.findRequiredViewAsType(source, R.id.ll_learn_data_layout, "field 'llLearnDataLayout'", LinearLayout.class);
    target.ivFirstLine = Utils.findRequiredViewAsType(source, R.id.iv_first_line, "field 'ivFirstLine'", ImageView.class);
    target.tvHuoyueParent = Utils.findRequiredViewAsType(source, R.id.tv_huoyue_parent, "field 'tvHuoyueParent'", TextView.class);
    target.ivDataLineOne = Utils.findRequiredViewAsType(source, R.id.iv_data_line_one, "field 'ivDataLineOne'", ImageView.class);
    target.tvHuoyueMinite = Utils.findRequiredViewAsType(source, R.id.tv_huoyue_minite, "field 'tvHuoyueMinite'", TextView.class);
    target.ivDataLineTwo = Utils.findRequiredViewAsType(source, R.id.iv_data_line_two, "field 'ivDataLineTwo'", ImageView.class);
    target.tvHuoyueHour = Utils.findRequiredViewAsType(source, R.id.tv_huoyue_hour, "field 'tvHuoyueHour'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_course_learning_more, "field 'tvCourseLearningMore' and method 'onViewClicked'");
    target.tvCourseLearningMore = Utils.castView(view, R.id.tv_course_learning_more, "field 'tvCourseLearningMore'", TextView.class);
    courseMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlvLearnDataBody = Utils.findRequiredViewAsType(source, R.id.rlv_learn_data_body, "field 'rlvLearnDataBody'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_article_learning_more, "field 'tvArticleLearningMore' and method 'onViewClicked'");
    target.tvArticleLearningMore = Utils.castView(view, R.id.tv_article_learning_more, "field 'tvArticleLearningMore'", TextView.class);
    articleMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlvLearnWenzhangDataBody = Utils.findRequiredViewAsType(source, R.id.rlv_learn_wenzhang_data_body, "field 'rlvLearnWenzhangDataBody'", RecyclerView.class);
    target.learnDataRefreshLayout = Utils.findRequiredViewAsType(source, R.id.learn_data_refresh_layout, "field 'learnDataRefreshLayout'", SmartRefreshLayout.class);
    target.emptyViewImg = Utils.findRequiredViewAsType(source, R.id.empty_view_img, "field 'emptyViewImg'", ImageView.class);
    target.emptyViewNoDataText = Utils.findRequiredViewAsType(source, R.id.empty_view_no_data_text, "field 'emptyViewNoDataText'", TextView.class);
    target.commonEmptyView = Utils.findRequiredViewAsType(source, R.id.common_empty_view, "field 'commonEmptyView'", FrameLayout.class);
    // The view under this id must be a LeafLineChart. A view of any other class makes the typed
    // lookup fail.
    target.leafLineChart = Utils.findRequiredViewAsType(source, R.id.leaf_chart, "field 'leafLineChart'", LeafLineChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearningDataActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree, so the views are not
    // reached through the activity after unbinding.
    target.vLearnDataWeekLine = null;
    target.tvLearnDataWeekLabel = null;
    target.rlLearnDataWeek = null;
    target.vLearnDataMonthLine = null;
    target.tvLearnDataMonthLabel = null;
    target.rlLearnDataMonth = null;
    target.llLearnDataLayout = null;
    target.ivFirstLine = null;
    target.tvHuoyueParent = null;
    target.ivDataLineOne = null;
    target.tvHuoyueMinite = null;
    target.ivDataLineTwo = null;
    target.tvHuoyueHour = null;
    target.tvCourseLearningMore = null;
    target.rlvLearnDataBody = null;
    target.tvArticleLearningMore = null;
    target.rlvLearnWenzhangDataBody = null;
    target.learnDataRefreshLayout = null;
    target.emptyViewImg = null;
    target.emptyViewNoDataText = null;
    target.commonEmptyView = null;
    target.leafLineChart = null;

    // Listeners are removed through the saved views because the activity's fields are already null
    // here. Without this, the views would keep calling into the activity.
    rlWeekClickView.setOnClickListener(null);
    rlWeekClickView = null;
    rlMonthClickView.setOnClickListener(null);
    rlMonthClickView = null;
    courseMoreClickView.setOnClickListener(null);
    courseMoreClickView = null;
    articleMoreClickView.setOnClickListener(null);
    articleMoreClickView = null;
  }
}
