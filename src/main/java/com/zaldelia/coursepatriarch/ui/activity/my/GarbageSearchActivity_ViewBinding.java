/*
 * Looks up the views of the GarbageSearchActivity layout, stores them in the activity's fields,
 * and routes clicks on four of them to the activity's handleClickEvent. The constructor does all
 * binding at once and keeps each clicked view in its own field. unbind reverses the work: it
 * clears the activity's fields, detaches the listeners and drops its reference to the activity,
 * and it may run only once per binding.
 */
package com.zaldelia.coursepatriarch.ui.activity.my;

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

public class GarbageSearchActivity_ViewBinding implements Unbinder {
  private GarbageSearchActivity target;

  /**
   * Each of these four fields holds one view that received a click listener, so unbind can detach
   * it later; view2131296479 is the close button, which is also stored in the activity's closeBtn.
   */
  private View view2131296479;

  private View view2131296480;

  private View view2131296478;

  private View view2131296476;

  @UiThread
  public GarbageSearchActivity_ViewBinding(GarbageSearchActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window; the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GarbageSearchActivity_ViewBinding(final GarbageSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field if the id is missing
    // or the view is not of the given class, so a layout change fails at binding time rather than
    // on first use.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_search_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.searchResultRecycerView = Utils.findRequiredViewAsType(source, R.id.activity_search_recycer_view, "field 'searchResultRecycerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.common_empty_view, "field 'emptyView'", FrameLayout.class);
    target.searcHistoryLayout = Utils.findRequiredViewAsType(source, R.id.activity_search_history_layout, "field 'searcHistoryLayout'", LinearLayout.class);
    target.mainContentLayout = Utils.findRequiredViewAsType(source, R.id.activity_search_main_content_layout, "field 'mainContentLayout'", LinearLayout.class);
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.activity_search_edit, "field 'searchEdit'", CustomEditText.class);
    // The close button is looked up once as a plain view and then cast, because it is both a field
    // and a click source.
    view = Utils.findRequiredView(source, R.id.activity_search_close_btn, "field 'closeBtn' and method 'handleClickEvent'");
    target.closeBtn = Utils.castView(view, R.id.activity_search_close_btn, "field 'closeBtn'", ImageView.class);
    view2131296479 = view;
    // DebouncingOnClickListener drops further clicks on any debounced view until its re-enable
    // step has run on the main thread, so a fast double tap reaches handleClickEvent once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.handleClickEvent(clickedView);
      }
    });
    target.searchHistoryRecycerView = Utils.findRequiredViewAsType(source, R.id.activity_search_history_recycer_view, "field 'searchHistoryRecycerView'", RecyclerView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.activity_search_root_layout, "field 'rootLayout'", LinearLayout.class);
    target.batLineLayout = Utils.findRequiredViewAsType(source, R.id.activity_search_bar_line_layout, "field 'batLineLayout'", LinearLayout.class);
    // The delete-all, search and back buttons get no field on the activity; they only forward to
    // the shared handleClickEvent, which must tell them apart by the clicked view.
    view = Utils.findRequiredView(source, R.id.activity_search_delete_all_btn, "method 'handleClickEvent'");
    view2131296480 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.handleClickEvent(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_search_btn, "method 'handleClickEvent'");
    view2131296478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.handleClickEvent(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_search_back_btn, "method 'handleClickEvent'");
    view2131296476 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.handleClickEvent(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GarbageSearchActivity target = this.target;
    // A second call throws, because the first call has already set target to null.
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

    // Clearing each listener removes the view's reference to the anonymous listener, which
    // captures the activity.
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
