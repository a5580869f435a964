/*
 * Wires CategoryAssistantActivity's fields to its layout views and sends clicks from seven of them
 * to onViewClicked. Each clickable view is found once with findRequiredView, cast into its field,
 * kept in a matching private View field and given a debouncing click listener. The three views
 * without clicks are found and cast in one typed lookup. The one-argument constructor uses the
 * window's decor view as the search root. unbind clears all ten fields and seven listeners and may
 * run only once.
 */
package com.zaldelia.coursepatriarch.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelia.coursepatriarch.R;

public class CategoryAssistantActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null here means the bindings are already cleared.
   */
  private CategoryAssistantActivity target;

  /**
   * One reference for each clickable view, needed only so unbind can remove its listener.
   */
  private View clCategorySearchView;
  private View llCategoryYouhaiView;
  private View llCategoryKehuishouView;
  private View llCategoryShiView;
  private View llCategoryGanView;
  private View llCategoryFenleiView;
  private View llCategoryZhishiView;
  @UiThread
  public CategoryAssistantActivity_ViewBinding(CategoryAssistantActivity target) {
    // Searches the whole window content, so every bound id must exist in the activity's layout, or
    // the required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CategoryAssistantActivity_ViewBinding(final CategoryAssistantActivity target, View source) {
    this.target = target;

    View view;
    // The failure text names both the field and the method, so a missing id points at both uses.
    view = Utils.findRequiredView(source, R.id.cl_category_search, "field 'clCategorySearch' and method 'onViewClicked'");
    target.clCategorySearch = Utils.castView(view, R.id.cl_category_search, "field 'clCategorySearch'", ConstraintLayout.class);
    clCategorySearchView = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks before forwarding to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view takes no click handler, so a single typed lookup fills the field.
    target.categoryKuai = Utils.findRequiredViewAsType(source, R.id.category_kuai, "field 'categoryKuai'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_category_youhai, "field 'llCategoryYouhai' and method 'onViewClicked'");
    target.llCategoryYouhai = Utils.castView(view, R.id.ll_category_youhai, "field 'llCategoryYouhai'", LinearLayout.class);
    llCategoryYouhaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_category_kehuishou, "field 'llCategoryKehuishou' and method 'onViewClicked'");
    target.llCategoryKehuishou = Utils.castView(view, R.id.ll_category_kehuishou, "field 'llCategoryKehuishou'", LinearLayout.class);
    llCategoryKehuishouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_category_shi, "field 'llCategoryShi' and method 'onViewClicked'");
    target.llCategoryShi = Utils.castView(view, R.id.ll_category_shi, "field 'llCategoryShi'", LinearLayout.class);
    llCategoryShiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Container view with no click handler, bound in one typed lookup.
    target.llBodyFirst = Utils.findRequiredViewAsType(source, R.id.ll_body_first, "field 'llBodyFirst'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_category_gan, "field 'llCategoryGan' and method 'onViewClicked'");
    target.llCategoryGan = Utils.castView(view, R.id.ll_category_gan, "field 'llCategoryGan'", LinearLayout.class);
    llCategoryGanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_category_fenlei, "field 'llCategoryFenlei' and method 'onViewClicked'");
    target.llCategoryFenlei = Utils.castView(view, R.id.ll_category_fenlei, "field 'llCategoryFenlei'", LinearLayout.class);
    llCategoryFenleiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_category_zhishi, "field 'llCategoryZhishi' and method 'onViewClicked'");
    target.llCategoryZhishi = Utils.castView(view, R.id.ll_category_zhishi, "field 'llCategoryZhishi'", LinearLayout.class);
    llCategoryZhishiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last non-clickable view; after this every field of the activity is set.
    target.llBodySecond = Utils.findRequiredViewAsType(source, R.id.ll_body_second, "field 'llBodySecond'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryAssistantActivity target = this.target;
    // target also serves as the bound flag: null means already unbound, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be released along with the activity.
    target.clCategorySearch = null;
    target.categoryKuai = null;
    target.llCategoryYouhai = null;
    target.llCategoryKehuishou = null;
    target.llCategoryShi = null;
    target.llBodyFirst = null;
    target.llCategoryGan = null;
    target.llCategoryFenlei = null;
    target.llCategoryZhishi = null;
    target.llBodySecond = null;

    // Removing each listener drops the anonymous listener's reference to the activity; the View
    // fields are then cleared too.
    clCategorySearchView.setOnClickListener(null);
    clCategorySearchView = null;
    llCategoryYouhaiView.setOnClickListener(null);
    llCategoryYouhaiView = null;
    llCategoryKehuishouView.setOnClickListener(null);
    llCategoryKehuishouView = null;
    llCategoryShiView.setOnClickListener(null);
    llCategoryShiView = null;
    llCategoryGanView.setOnClickListener(null);
    llCategoryGanView = null;
    llCategoryFenleiView.setOnClickListener(null);
    llCategoryFenleiView = null;
    llCategoryZhishiView.setOnClickListener(null);
    llCategoryZhishiView = null;
  }
}
