/*
 * Binds SplashActivity's version text and countdown text from the given root, and sends taps on
 * the countdown text to handleClickEvent through a debouncing listener. unbind may run once: it
 * clears both fields and detaches that listener.
 */
package com.zaldelia.coursepatriarch.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelia.coursepatriarch.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View countTimeTextView;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    target.currentVersionText = Utils.findRequiredViewAsType(source, R.id.activity_splash_version_text, "field 'currentVersionText'", AppCompatTextView.class);
    // The countdown text is both a field and a click target, so a single lookup supplies both the
    // cast and the listener.
    view = Utils.findRequiredView(source, R.id.activity_splash_count_time_text, "field 'countTimeText' and method 'handleClickEvent'");
    target.countTimeText = Utils.castView(view, R.id.activity_splash_count_time_text, "field 'countTimeText'", AppCompatTextView.class);
    countTimeTextView = view;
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
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first so that a second unbind throws at the check above.
    this.target = null;

    target.currentVersionText = null;
    target.countTimeText = null;

    countTimeTextView.setOnClickListener(null);
    countTimeTextView = null;
  }
}
