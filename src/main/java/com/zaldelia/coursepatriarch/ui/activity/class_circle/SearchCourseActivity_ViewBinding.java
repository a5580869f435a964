/*
 * Connects SearchCourseActivity's annotated fields to views found under a root view, and routes
 * clicks on four buttons to handleClickEvent. The constructor does all lookups and listener setup.
 * unbind then clears the fields and listeners so the views stop referring to the activity; it may
 * run only once.
 */
package com.zaldelia.coursepatriarch.ui.activity.class_circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.common.view.CustomEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchCourseActivity_ViewBinding implements Unbinder {
  private SearchCourseActivity target;

  /**
   * Each clicked view is kept so unbind can remove its listener. There is one field per button.
   */
  private View view2131296479;

  private View view2131296480;

  private View view2131296478;

  private View view2131296476;

  @UiThread
  public SearchCourseActivity_ViewBinding(SearchCourseActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchCourseActivity_ViewBinding(final SearchCourseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has the wrong type, so a
    // layout mismatch fails here instead of later.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_search_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.searchResultRecycerView = Utils.findRequiredViewAsType(source, R.id.activity_search_recycer_view, "field 'searchResultRecycerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.common_empty_view, "field 'emptyView'", FrameLayout.class);
    target.searcHistoryLayout = Utils.findRequiredViewAsType(source, R.id.activity_search_history_layout, "field 'searcHistoryLayout'", LinearLayout.class);
    target.mainContentLayout = Utils.findRequiredViewAsType(source, R.id.activity_search_main_content_layout, "field 'mainContentLayout'", LinearLayout.class);
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.activity_search_edit, "field 'searchEdit'", CustomEditText.class);
    // The close button is both a field and a click target, so it is looked up once and then cast
    // for the field.
    view = Utils.findRequiredView(source, R.id.activity_search_close_btn, "field 'closeBtn' and method 'handleClickEvent'");
    target.closeBtn = Utils.castView(view, R.id.activity_search_close_btn, "field 'closeBtn'", ImageView.class);
    view2131296479 = view;
    // The debouncing listener suppresses repeated clicks in quick succession before calling the
    // activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClickEvent(p0);
      }
    });
    target.searchHistoryRecycerView = Utils.findRequiredViewAsType(source, R.id.activity_search_history_recycer_view, "field 'searchHistoryRecycerView'", RecyclerView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.activity_search_root_layout, "field 'rootLayout'", LinearLayout.class);
    target.batLineLayout = Utils.findRequiredViewAsType(source, R.id.activity_search_bar_line_layout, "field 'batLineLayout'", LinearLayout.class);
    // The delete, search and back buttons are click targets only, with no matching field in the
    // activity.
    view = Utils.findRequiredView(source, R.id.activity_search_delete_all_btn, "method 'handleClickEvent'");
    view2131296480 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_search_btn, "method 'handleClickEvent'");
    view2131296478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_search_back_btn, "method 'handleClickEvent'");
    view2131296476 = view;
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
    SearchCourseActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.searchResultRecycerView = null;
    target.emptyView = null;
    target.searcHistoryLayout = null;
    target.mainContentLayout = null;
    target.searchEdit = null;
    target.closeBtn = null;
    target.searchHistoryRecycerView = null;
    target.rootLayout = null;
    target.batLineLayout = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer keep the activity reachable.
    view2131296479.setOnClickListener(null);
    view2131296479 = null;
    view2131296480.setOnClickListener(null);
    view2131296480 = null;
    view2131296478.setOnClickListener(null);
    view2131296478 = null;
    view2131296476.setOnClickListener(null);
    view2131296476 = null;
  }
}
