/*
 * Binds the list, the name label and the confirm button of BabySelectActivity, and sends debounced
 * taps on the confirm button to onViewClicked with no argument; unbind reverses this once and
 * throws on a second call.
 */
package com.zaldelia.coursepatriarch.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelia.coursepatriarch.R;

/**
 * 宝贝选择
 */
public class BabySelectActivity_ViewBinding implements Unbinder {
  private BabySelectActivity target;

  /**
   * The confirm button's view, kept so unbind can remove its listener after the field is nulled.
   */
  private View view2131296505;

  @UiThread
  public BabySelectActivity_ViewBinding(BabySelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BabySelectActivity_ViewBinding(final BabySelectActivity target, View source) {
    this.target = target;

    View view;
    target.lvMyBaby = Utils.findRequiredViewAsType(source, R.id.lv_my_baby, "field 'lvMyBaby'", ListView.class);
    target.tvBabyName = Utils.findRequiredViewAsType(source, R.id.tv_baby_name, "field 'tvBabyName'", TextView.class);
    // The confirm button is both the actvBabySelect field and the click source, so it is fetched
    // once untyped and then cast.
    view = Utils.findRequiredView(source, R.id.actv_baby_select, "field 'actvBabySelect' and method 'onViewClicked'");
    target.actvBabySelect = Utils.castView(view, R.id.actv_baby_select, "field 'actvBabySelect'", AppCompatTextView.class);
    view2131296505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BabySelectActivity target = this.target;
    // A cleared target means the binding has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvMyBaby = null;
    target.tvBabyName = null;
    target.actvBabySelect = null;

    view2131296505.setOnClickListener(null);
    view2131296505 = null;
  }
}
