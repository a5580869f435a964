/*
 * Binds CalendarDialog's four view fields and routes clicks from its close, previous-month and
 * next-month buttons to handleClickEvent. Each click passes through ButterKnife's
 * DebouncingOnClickListener, which drops rapid repeats, before doClick forwards it. The three
 * button views are kept so unbind can detach their listeners; unbind works once and throws on a
 * second call.
 */
package com.zaldelia.coursepatriarch.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.zaldelia.coursepatriarch.R;

public class CalendarDialog_ViewBinding implements Unbinder {
  private CalendarDialog target;

  /**
   * These three views are stored only so unbind can remove their click listeners.
   */
  private View closeButtonView;

  private View preMonthButtonView;

  private View nextMonthButtonView;

  @UiThread
  public CalendarDialog_ViewBinding(CalendarDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type, naming the field in
    // the message.
    target.yearMouthText = Utils.findRequiredViewAsType(source, R.id.calendar_dialog_year_mouth_text, "field 'yearMouthText'", AppCompatTextView.class);
    target.calendarLayout = Utils.findRequiredViewAsType(source, R.id.calendar_dialog_calendar_layout, "field 'calendarLayout'", CalendarLayout.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendar_dialog_calendar_view, "field 'calendarView'", CalendarView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.calendar_dialog_recycler_view, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.calendar_dialog_close_btn, "method 'handleClickEvent'");
    closeButtonView = view;
    // All three buttons share one handler, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Calls the dialog captured from the constructor argument; after unbind the listener is
        // removed, so this no longer runs.
        target.handleClickEvent(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.calendar_dialog_pre_mouth_btn, "method 'handleClickEvent'");
    preMonthButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.handleClickEvent(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.calendar_dialog_next_mouth_btn, "method 'handleClickEvent'");
    nextMonthButtonView = view;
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
    CalendarDialog target = this.target;
    // Guards against unbinding twice, since this.target is nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yearMouthText = null;
    target.calendarLayout = null;
    target.calendarView = null;
    target.recyclerView = null;

    // Listeners are detached before the references are dropped, so the views no longer hold
    // listeners that point at the dialog.
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
    preMonthButtonView.setOnClickListener(null);
    preMonthButtonView = null;
    nextMonthButtonView.setOnClickListener(null);
    nextMonthButtonView = null;
  }
}
