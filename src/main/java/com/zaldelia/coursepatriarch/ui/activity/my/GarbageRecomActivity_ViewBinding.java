/*
 * Connects a GarbageRecomActivity to its layout. The constructor finds each view by id, casts it
 * to the expected widget type and stores it in the activity's fields. It also hooks six category
 * rows to the activity's onViewClicked handler, and keeps those six row views here so unbind can
 * detach their listeners later. Construction needs the activity's layout to be in place already,
 * and unbind is a one-time teardown that clears every reference it set.
 */
package com.zaldelia.coursepatriarch.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.view.MyListView;

public class GarbageRecomActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private GarbageRecomActivity target;

  /**
   * The row views below are held only so unbind can remove the click listeners attached in the
   * constructor. The activity's own fields are cleared separately.
   */
  private View llCategoryFirstOneView;

  private View llCategoryFirstTwoView;

  private View llCategoryFirstThreeView;

  private View llCategorySecondOneView;

  private View llCategorySecondThreeView;

  private View llCategorySecondTwoView;

  @UiThread
  public GarbageRecomActivity_ViewBinding(GarbageRecomActivity target) {
    // Uses the window's decor view as the search root, so each id below may sit anywhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GarbageRecomActivity_ViewBinding(final GarbageRecomActivity target, View source) {
    this.target = target;

    // Reused scratch variable. Each clickable row is found as a plain View, then cast, stored and
    // given a listener before the next row overwrites it.
    View view;
    // Each required lookup throws, naming the field from the description string, if the id is
    // absent or the view has another type. Layout changes must keep these ids and widget classes.
    target.ivGarbageIcon = Utils.findRequiredViewAsType(source, R.id.iv_garbage_icon, "field 'ivGarbageIcon'", ImageView.class);
    target.categoryKuai = Utils.findRequiredViewAsType(source, R.id.category_kuai, "field 'categoryKuai'", ImageView.class);
    target.ivCategoryOneIcon = Utils.findRequiredViewAsType(source, R.id.iv_category_one_icon, "field 'ivCategoryOneIcon'", ImageView.class);
    target.tvCategoryOneText = Utils.findRequiredViewAsType(source, R.id.tv_category_one_text, "field 'tvCategoryOneText'", TextView.class);
    // The description names both the field and the method because this view also receives the
    // click handler.
    view = Utils.findRequiredView(source, R.id.ll_category_first_one, "field 'llCategoryFirstOne' and method 'onViewClicked'");
    target.llCategoryFirstOne = Utils.castView(view, R.id.ll_category_first_one, "field 'llCategoryFirstOne'", LinearLayout.class);
    llCategoryFirstOneView = view;
    // The debouncing listener guards against a quick double tap firing the handler twice. All six
    // rows call the same onViewClicked, so the activity must tell them apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCategoryTwoIcon = Utils.findRequiredViewAsType(source, R.id.iv_category_two_icon, "field 'ivCategoryTwoIcon'", ImageView.class);
    target.tvCategoryTwoText = Utils.findRequiredViewAsType(source, R.id.tv_category_two_text, "field 'tvCategoryTwoText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_category_first_two, "field 'llCategoryFirstTwo' and method 'onViewClicked'");
    target.llCategoryFirstTwo = Utils.castView(view, R.id.ll_category_first_two, "field 'llCategoryFirstTwo'", LinearLayout.class);
    llCategoryFirstTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCategoryThreeIcon = Utils.findRequiredViewAsType(source, R.id.iv_category_three_icon, "field 'ivCategoryThreeIcon'", ImageView.class);
    target.tvCategoryThreeText = Utils.findRequiredViewAsType(source, R.id.tv_category_three_text, "field 'tvCategoryThreeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_category_first_three, "field 'llCategoryFirstThree' and method 'onViewClicked'");
    target.llCategoryFirstThree = Utils.castView(view, R.id.ll_category_first_three, "field 'llCategoryFirstThree'", LinearLayout.class);
    llCategoryFirstThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBodyFirst = Utils.findRequiredViewAsType(source, R.id.ll_body_first, "field 'llBodyFirst'", LinearLayout.class);
    target.ivSecondOneIcon = Utils.findRequiredViewAsType(source, R.id.iv_second_one_icon, "field 'ivSecondOneIcon'", ImageView.class);
    target.tvSecondOneText = Utils.findRequiredViewAsType(source, R.id.tv_second_one_text, "field 'tvSecondOneText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_category_second_one, "field 'llCategorySecondOne' and method 'onViewClicked'");
    target.llCategorySecondOne = Utils.castView(view, R.id.ll_category_second_one, "field 'llCategorySecondOne'", LinearLayout.class);
    llCategorySecondOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSecondTwoIcon = Utils.findRequiredViewAsType(source, R.id.iv_second_two_icon, "field 'ivSecondTwoIcon'", ImageView.class);
    target.tvSecondTwoText = Utils.findRequiredViewAsType(source, R.id.tv_second_two_text, "field 'tvSecondTwoText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_category_second_two, "field 'llCategorySecondTwo' and method 'onViewClicked'");
    target.llCategorySecondTwo = Utils.castView(view, R.id.ll_category_second_two, "field 'llCategorySecondTwo'", LinearLayout.class);
    llCategorySecondTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSecondThreeIcon = Utils.findRequiredViewAsType(source, R.id.iv_second_three_icon, "field 'ivSecondThreeIcon'", ImageView.class);
    target.tvSecondThreeText = Utils.findRequiredViewAsType(source, R.id.tv_second_three_text, "field 'tvSecondThreeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_category_second_three, "field 'llCategorySecondThree' and method 'onViewClicked'");
    target.llCategorySecondThree = Utils.castView(view, R.id.ll_category_second_three, "field 'llCategorySecondThree'", LinearLayout.class);
    llCategorySecondThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Containers and the list are bound without listeners. mlvCategoryBody is typed as MyListView,
    // so the layout must declare that class for this id.
    target.llBodySecond = Utils.findRequiredViewAsType(source, R.id.ll_body_second, "field 'llBodySecond'", LinearLayout.class);
    target.categoryKuaiTwo = Utils.findRequiredViewAsType(source, R.id.category_kuai_two, "field 'categoryKuaiTwo'", ImageView.class);
    target.mlvCategoryBody = Utils.findRequiredViewAsType(source, R.id.mlv_category_body, "field 'mlvCategoryBody'", MyListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GarbageRecomActivity target = this.target;
    // A second call throws instead of passing silently, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above trips on any later call.
    this.target = null;

    // Drops every widget reference this binding put into the activity, so the activity no longer
    // holds these views.
    target.ivGarbageIcon = null;
    target.categoryKuai = null;
    target.ivCategoryOneIcon = null;
    target.tvCategoryOneText = null;
    target.llCategoryFirstOne = null;
    target.ivCategoryTwoIcon = null;
    target.tvCategoryTwoText = null;
    target.llCategoryFirstTwo = null;
    target.ivCategoryThreeIcon = null;
    target.tvCategoryThreeText = null;
    target.llCategoryFirstThree = null;
    target.llBodyFirst = null;
    target.ivSecondOneIcon = null;
    target.tvSecondOneText = null;
    target.llCategorySecondOne = null;
    target.ivSecondTwoIcon = null;
    target.tvSecondTwoText = null;
    target.llCategorySecondTwo = null;
    target.ivSecondThreeIcon = null;
    target.tvSecondThreeText = null;
    target.llCategorySecondThree = null;
    target.llBodySecond = null;
    target.categoryKuaiTwo = null;
    target.mlvCategoryBody = null;

    // Each listener is removed before its stored view is nulled. Otherwise the reference would be
    // lost while the view still holds a listener pointing at the activity.
    llCategoryFirstOneView.setOnClickListener(null);
    llCategoryFirstOneView = null;
    llCategoryFirstTwoView.setOnClickListener(null);
    llCategoryFirstTwoView = null;
    llCategoryFirstThreeView.setOnClickListener(null);
    llCategoryFirstThreeView = null;
    llCategorySecondOneView.setOnClickListener(null);
    llCategorySecondOneView = null;
    llCategorySecondTwoView.setOnClickListener(null);
    llCategorySecondTwoView = null;
    llCategorySecondThreeView.setOnClickListener(null);
    llCategorySecondThreeView = null;
  }
}
