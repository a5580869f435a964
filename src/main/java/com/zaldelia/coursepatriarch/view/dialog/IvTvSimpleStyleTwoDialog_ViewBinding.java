/*
 * Binds the root layout and text view of IvTvSimpleStyleTwoDialog from a source view by id and
 * sets both to null on unbind; it uses the same two ids as the IvTvSimpleDialog binding, so both
 * layouts must define them with these view types.
 */
package com.zaldelia.coursepatriarch.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldelia.coursepatriarch.R;

public class IvTvSimpleStyleTwoDialog_ViewBinding implements Unbinder {
  private IvTvSimpleStyleTwoDialog target;

  @UiThread
  public IvTvSimpleStyleTwoDialog_ViewBinding(IvTvSimpleStyleTwoDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view is not of the requested
    // class, and names the field in the message.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.iv_tv_simple_dialog_root_layout, "field 'rootLayout'", LinearLayout.class);
    target.dialogTitleText = Utils.findRequiredViewAsType(source, R.id.iv_tv_simple_dialog_content, "field 'dialogTitleText'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IvTvSimpleStyleTwoDialog target = this.target;
    // Dropping the target first makes every unbind after the first one throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.dialogTitleText = null;
  }
}
