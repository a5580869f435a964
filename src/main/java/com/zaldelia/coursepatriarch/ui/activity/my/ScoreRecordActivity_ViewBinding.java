/*
 * Connects ScoreRecordActivity to its layout. It fills the four annotated view fields from a
 * source tree and sends clicks on the back and score-rule buttons to handleClickEvnet. unbind
 * clears the fields and detaches both listeners.
 */
package com.zaldelia.coursepatriarch.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelia.coursepatriarch.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ScoreRecordActivity_ViewBinding implements Unbinder {
  private ScoreRecordActivity target;

  /**
   * Kept so that unbind can remove the back button's listener.
   */
  private View view2131297535;

  private View view2131297539;

  @UiThread
  public ScoreRecordActivity_ViewBinding(ScoreRecordActivity target) {
    // Looks up views under the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScoreRecordActivity_ViewBinding(final ScoreRecordActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has a different type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.score_record_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.score_record_recycer_view, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.activity_score_record_empty_view, "field 'emptyView'", FrameLayout.class);
    target.totalScoreText = Utils.findRequiredViewAsType(source, R.id.activity_score_record_total_score_text, "field 'totalScoreText'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.score_record_back_btn, "method 'handleClickEvnet'");
    view2131297535 = view;
    // Repeated taps are dropped until the listener re-enables itself, so the rule page is not
    // opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClickEvnet(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.score_record_score_rule_btn, "method 'handleClickEvnet'");
    view2131297539 = view;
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
    ScoreRecordActivity target = this.target;
    // Calling unbind twice fails here, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.emptyView = null;
    target.totalScoreText = null;

    // Removes both listeners, which refer to target, and releases the stored buttons.
    view2131297535.setOnClickListener(null);
    view2131297535 = null;
    view2131297539.setOnClickListener(null);
    view2131297539 = null;
  }
}
