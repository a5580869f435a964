/*
 * Connects OpinionFeedbackActivity to its layout. The constructor looks up the edit field, the
 * counter text and the image grid by id and stores them in the activity's fields. It also wires
 * the confirm button to handleClickEvent through a debouncing listener, which ignores rapid repeat
 * taps. unbind clears those fields and the click listener, and throws IllegalStateException if it
 * is called a second time.
 */
package com.zaldelia.coursepatriarch.ui.activity.else_page;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.common.view.CustomEditText;

public class OpinionFeedbackActivity_ViewBinding implements Unbinder {
  private OpinionFeedbackActivity target;

  private View view2131296431;

  @UiThread
  public OpinionFeedbackActivity_ViewBinding(OpinionFeedbackActivity target) {
    // With no root given, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpinionFeedbackActivity_ViewBinding(final OpinionFeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.feedbackEdit = Utils.findRequiredViewAsType(source, R.id.activity_opinion_feedback_edit, "field 'feedbackEdit'", CustomEditText.class);
    target.numText = Utils.findRequiredViewAsType(source, R.id.activity_opinion_feedback_text_num_text, "field 'numText'", AppCompatTextView.class);
    target.imgRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_opinion_feedback_imgs_recycer_view, "field 'imgRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.activity_opinion_feedback_confirm_btn, "method 'handleClickEvent'");
    // Kept so that unbind can remove the click listener from the button.
    view2131296431 = view;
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
    OpinionFeedbackActivity target = this.target;
    // Clearing target first makes a second unbind fail fast instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feedbackEdit = null;
    target.numText = null;
    target.imgRecyclerView = null;

    view2131296431.setOnClickListener(null);
    view2131296431 = null;
  }
}
