/*
 * Connects a PayDressListActivity to its layout through ButterKnife. It fills the list,
 * refresh-layout and add-button fields and routes debounced taps on the add button to
 * onViewClicked(). unbind nulls those fields and detaches the listener, and it can run only once.
 */
package com.zaldelia.coursepatriarch.ui.activity.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelia.coursepatriarch.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PayDressListActivity_ViewBinding implements Unbinder {
  private PayDressListActivity target;

  /**
   * Keeps the add button's raw view, so unbind can still remove its listener after the activity
   * field has been nulled.
   */
  private View tvAddDressView;

  @UiThread
  public PayDressListActivity_ViewBinding(PayDressListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayDressListActivity_ViewBinding(final PayDressListActivity target, View source) {
    this.target = target;

    View view;
    target.rlvDressList = Utils.findRequiredViewAsType(source, R.id.rlv_dress_list, "field 'rlvDressList'", RecyclerView.class);
    target.srlDressBody = Utils.findRequiredViewAsType(source, R.id.srl_dress_body, "field 'srlDressBody'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_dress, "field 'tvAddDress' and method 'onViewClicked'");
    target.tvAddDress = Utils.castView(view, R.id.tv_add_dress, "field 'tvAddDress'", TextView.class);
    tvAddDressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener calls the no-argument onViewClicked(), which opens the add-address screen.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayDressListActivity target = this.target;
    // target is null after the first unbind, so calling it again throws instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvDressList = null;
    target.srlDressBody = null;
    target.tvAddDress = null;

    // The listener captures the activity, so it is removed to release that reference.
    tvAddDressView.setOnClickListener(null);
    tvAddDressView = null;
  }
}
