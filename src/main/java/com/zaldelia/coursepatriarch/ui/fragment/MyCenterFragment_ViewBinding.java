/*
 * Connects MyCenterFragment's annotated fields and its onViewClicked handler to the inflated
 * layout. The constructor looks up each id in the source view, assigns the fragment's fields, and
 * for clickable ids also keeps the view and attaches a listener that forwards to onViewClicked.
 * unbind reverses this: it nulls every field and detaches every listener. It can run only once per
 * binding.
 */
package com.zaldelia.coursepatriarch.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.view.badgeview.BadgeView;

public class MyCenterFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses null to detect that bindings were already
   * cleared.
   */
  private MyCenterFragment target;

  /**
   * Each view field below keeps a clickable view so unbind can remove its listener later. Only
   * views bound to onViewClicked get such a field; display-only views such as the badge and name
   * do not.
   */
  private View view2131297397;

  private View view2131297026;

  private View view2131297833;

  private View view2131297202;

  private View view2131297201;

  private View view2131297200;

  private View view2131297207;

  private View view2131297204;

  private View view2131297203;

  private View view2131297205;

  private View view2131297206;

  private View view2131297208;

  private View view2131297079;

  /**
   * Must run on the UI thread, and the fragment must be ready to receive assignments to its
   * package-visible fields. The lookups read only from source, which must already hold every
   * listed id.
   */
  @UiThread
  public MyCenterFragment_ViewBinding(final MyCenterFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent, and its message names
    // both the field and the method. A layout without this id fails at bind time, not at first
    // click.
    view = Utils.findRequiredView(source, R.id.person_center_my_message_btn, "field 'personCenterMyMessageBtn' and method 'onViewClicked'");
    // castView checks the found view against ImageView and reports the field name on a type
    // mismatch, so a layout change of widget type fails here.
    target.personCenterMyMessageBtn = Utils.castView(view, R.id.person_center_my_message_btn, "field 'personCenterMyMessageBtn'", ImageView.class);
    view2131297397 = view;
    // DebouncingOnClickListener drops a repeat click while an earlier one is still pending, which
    // guards against opening the same activity twice from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All clickable views forward to the single onViewClicked, which tells them apart by view
        // id.
        target.onViewClicked(p0);
      }
    });
    // Display-only views use findRequiredViewAsType, which combines lookup and cast in one call;
    // they get no listener and no stored view field.
    target.personCenterMyMessagePointBadgeView = Utils.findRequiredViewAsType(source, R.id.person_center_my_message_point_badge_view, "field 'personCenterMyMessagePointBadgeView'", BadgeView.class);
    target.personCenterMyMessagePointText = Utils.findRequiredViewAsType(source, R.id.person_center_my_message_point_text, "field 'personCenterMyMessagePointText'", AppCompatTextView.class);
    target.personCenterMyMessagePointNumLayout = Utils.findRequiredViewAsType(source, R.id.person_center_my_message_point_num_layout, "field 'personCenterMyMessagePointNumLayout'", RelativeLayout.class);
    target.personCenterMyMessagePointFramenLayout = Utils.findRequiredViewAsType(source, R.id.person_center_my_message_point_framen_layout, "field 'personCenterMyMessagePointFramenLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_my_center_ziliao_icon, "field 'ivMyCenterZiliaoIcon' and method 'onViewClicked'");
    target.ivMyCenterZiliaoIcon = Utils.castView(view, R.id.iv_my_center_ziliao_icon, "field 'ivMyCenterZiliaoIcon'", ImageView.class);
    view2131297026 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_center_ziliao_text, "field 'tvMyCenterZiliaoText' and method 'onViewClicked'");
    target.tvMyCenterZiliaoText = Utils.castView(view, R.id.tv_my_center_ziliao_text, "field 'tvMyCenterZiliaoText'", TextView.class);
    view2131297833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title layout, avatar and name are bound without listeners; taps on them do nothing
    // unless a clickable child handles them.
    target.llMyCenterTitleLayout = Utils.findRequiredViewAsType(source, R.id.ll_my_center_title_layout, "field 'llMyCenterTitleLayout'", LinearLayout.class);
    target.ivMyHead = Utils.findRequiredViewAsType(source, R.id.iv_my_head, "field 'ivMyHead'", ImageView.class);
    target.tvMyName = Utils.findRequiredViewAsType(source, R.id.tv_my_name, "field 'tvMyName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_my_center_collect, "field 'llMyCenterCollect' and method 'onViewClicked'");
    target.llMyCenterCollect = Utils.castView(view, R.id.ll_my_center_collect, "field 'llMyCenterCollect'", LinearLayout.class);
    view2131297202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_center_class, "field 'llMyCenterClass' and method 'onViewClicked'");
    target.llMyCenterClass = Utils.castView(view, R.id.ll_my_center_class, "field 'llMyCenterClass'", LinearLayout.class);
    view2131297201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_center_baby, "field 'llMyCenterBaby' and method 'onViewClicked'");
    target.llMyCenterBaby = Utils.castView(view, R.id.ll_my_center_baby, "field 'llMyCenterBaby'", LinearLayout.class);
    view2131297200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_center_jilu, "field 'llMyCenterJilu' and method 'onViewClicked'");
    target.llMyCenterJilu = Utils.castView(view, R.id.ll_my_center_jilu, "field 'llMyCenterJilu'", LinearLayout.class);
    view2131297207 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llFirstLayout is bound only as a field and is not among the views unbind detaches.
    target.llFirstLayout = Utils.findRequiredViewAsType(source, R.id.ll_first_layout, "field 'llFirstLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_my_center_dingdan, "field 'llMyCenterDingdan' and method 'onViewClicked'");
    target.llMyCenterDingdan = Utils.castView(view, R.id.ll_my_center_dingdan, "field 'llMyCenterDingdan'", LinearLayout.class);
    view2131297204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_center_comment, "field 'llMyCenterComment' and method 'onViewClicked'");
    target.llMyCenterComment = Utils.castView(view, R.id.ll_my_center_comment, "field 'llMyCenterComment'", LinearLayout.class);
    view2131297203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_center_fenlei, "field 'llMyCenterFenlei' and method 'onViewClicked'");
    target.llMyCenterFenlei = Utils.castView(view, R.id.ll_my_center_fenlei, "field 'llMyCenterFenlei'", LinearLayout.class);
    view2131297205 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_center_help, "field 'llMyCenterHelp' and method 'onViewClicked'");
    target.llMyCenterHelp = Utils.castView(view, R.id.ll_my_center_help, "field 'llMyCenterHelp'", LinearLayout.class);
    view2131297206 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_center_setting, "field 'llMyCenterSetting' and method 'onViewClicked'");
    target.llMyCenterSetting = Utils.castView(view, R.id.ll_my_center_setting, "field 'llMyCenterSetting'", LinearLayout.class);
    view2131297208 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The "no class" marker is bound last but behaves the same as the others: field assignment,
    // stored view, debounced forwarding to onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_un_join_class, "field 'iv_un_join_class' and method 'onViewClicked'");
    target.iv_un_join_class = Utils.castView(view, R.id.iv_un_join_class, "field 'iv_un_join_class'", ImageView.class);
    view2131297079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * CallSuper requires any subclass overriding unbind to call this version, so the fields and
   * listeners are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyCenterFragment target = this.target;
    // A second unbind call fails fast instead of dereferencing the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the guard above already reports the binding as
    // cleared if unbind is re-entered partway through.
    this.target = null;

    // Nulling every bound field lets the old views be collected once the fragment's view is
    // destroyed, while the fragment object itself lives on.
    target.personCenterMyMessageBtn = null;
    target.personCenterMyMessagePointBadgeView = null;
    target.personCenterMyMessagePointText = null;
    target.personCenterMyMessagePointNumLayout = null;
    target.personCenterMyMessagePointFramenLayout = null;
    target.ivMyCenterZiliaoIcon = null;
    target.tvMyCenterZiliaoText = null;
    target.llMyCenterTitleLayout = null;
    target.ivMyHead = null;
    target.tvMyName = null;
    target.llMyCenterCollect = null;
    target.llMyCenterClass = null;
    target.llMyCenterBaby = null;
    target.llMyCenterJilu = null;
    target.llFirstLayout = null;
    target.llMyCenterDingdan = null;
    target.llMyCenterComment = null;
    target.llMyCenterFenlei = null;
    target.llMyCenterHelp = null;
    target.llMyCenterSetting = null;
    target.iv_un_join_class = null;

    // Removing each listener breaks the listener's link to the fragment, since every listener's
    // doClick calls back into target.
    view2131297397.setOnClickListener(null);
    view2131297397 = null;
    view2131297026.setOnClickListener(null);
    view2131297026 = null;
    view2131297833.setOnClickListener(null);
    view2131297833 = null;
    view2131297202.setOnClickListener(null);
    view2131297202 = null;
    view2131297201.setOnClickListener(null);
    view2131297201 = null;
    view2131297200.setOnClickListener(null);
    view2131297200 = null;
    view2131297207.setOnClickListener(null);
    view2131297207 = null;
    view2131297204.setOnClickListener(null);
    view2131297204 = null;
    view2131297203.setOnClickListener(null);
    view2131297203 = null;
    view2131297205.setOnClickListener(null);
    view2131297205 = null;
    view2131297206.setOnClickListener(null);
    view2131297206 = null;
    view2131297208.setOnClickListener(null);
    view2131297208 = null;
    view2131297079.setOnClickListener(null);
    view2131297079 = null;
  }
}
