/*
 * ButterKnife view binding for SignInActivity. The constructor finds each required view in source
 * and assigns it to the activity's matching field. It attaches a DebouncingOnClickListener to each
 * of the five click targets, and every listener forwards to handleClickEvnet. Those five views are
 * kept in fields so unbind can detach their listeners. unbind then clears the target, the view
 * fields and the listeners, and may run only once.
 */
package com.zaldelia.coursepatriarch.ui.activity.my;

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

public class SignInActivity_ViewBinding implements Unbinder {
  private SignInActivity target;

  private View view2131296489;

  private View view2131297587;

  private View view2131297592;

  private View view2131296598;

  private View view2131296597;

  @UiThread
  public SignInActivity_ViewBinding(SignInActivity target) {
    // The one-argument form binds against the activity window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInActivity_ViewBinding(final SignInActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has a different
    // type, so the layout and these fields must stay in step.
    target.continuousDayText = Utils.findRequiredViewAsType(source, R.id.activity_sign_in_continuous_day_text, "field 'continuousDayText'", AppCompatTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.sign_in_recycer_view, "field 'recyclerView'", RecyclerView.class);
    target.calendarLayout = Utils.findRequiredViewAsType(source, R.id.calendar_dialog_calendar_layout, "field 'calendarLayout'", CalendarLayout.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendar_dialog_calendar_view, "field 'calendarView'", CalendarView.class);
    target.currentMouthText = Utils.findRequiredViewAsType(source, R.id.calendar_dialog_year_mouth_text, "field 'currentMouthText'", AppCompatTextView.class);
    // The sign-in button is both a bound field and a click target, so it is found once and then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.activity_sign_in_btn, "field 'signInBen' and method 'handleClickEvnet'");
    target.signInBen = Utils.castView(view, R.id.activity_sign_in_btn, "field 'signInBen'", AppCompatTextView.class);
    view2131296489 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending,
    // which limits repeated sign-in requests from quick taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClickEvnet(p0);
      }
    });
    target.getScoreNumText = Utils.findRequiredViewAsType(source, R.id.activity_sign_in_get_score_text, "field 'getScoreNumText'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.sign_in_back_btn, "method 'handleClickEvnet'");
    view2131297587 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClickEvnet(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_in_score_rule_btn, "method 'handleClickEvnet'");
    view2131297592 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClickEvnet(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.calendar_dialog_pre_mouth_btn, "method 'handleClickEvnet'");
    view2131296598 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClickEvnet(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.calendar_dialog_next_mouth_btn, "method 'handleClickEvnet'");
    view2131296597 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClickEvnet(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInActivity target = this.target;
    // A second call throws, because the target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.continuousDayText = null;
    target.recyclerView = null;
    target.calendarLayout = null;
    target.calendarView = null;
    target.currentMouthText = null;
    target.signInBen = null;
    target.getScoreNumText = null;

    // Setting each listener to null means the views no longer reach the activity through them once
    // unbound.
    view2131296489.setOnClickListener(null);
    view2131296489 = null;
    view2131297587.setOnClickListener(null);
    view2131297587 = null;
    view2131297592.setOnClickListener(null);
    view2131297592 = null;
    view2131296598.setOnClickListener(null);
    view2131296598 = null;
    view2131296597.setOnClickListener(null);
    view2131296597 = null;
  }
}
