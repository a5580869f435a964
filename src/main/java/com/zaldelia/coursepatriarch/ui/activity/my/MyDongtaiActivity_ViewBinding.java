/*
 * Wires the views of MyDongtaiActivity's layout into the activity's fields and routes clicks on
 * three rows to its onViewClicked method, following the ButterKnife binder pattern. One
 * constructor does every lookup and sets every listener at once. unbind later reverses this by
 * nulling the same fields and detaching the listeners. The binder keeps the activity and the three
 * clickable views as its own state, so unbind belongs after construction, on the UI thread, and
 * only once.
 */
package com.zaldelia.coursepatriarch.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelia.coursepatriarch.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyDongtaiActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here is how a second unbind call is detected.
   */
  private MyDongtaiActivity target;

  /**
   * Kept only so unbind can remove its click listener; the pingbi row below is held the same way,
   * although the activity has no field for it.
   */
  private View rlMyCollectClassView;
  private View rlMyCollectArticleView;
  private View rlMyPingbiView;

  @UiThread
  public MyDongtaiActivity_ViewBinding(MyDongtaiActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set,
    // or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDongtaiActivity_ViewBinding(final MyDongtaiActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if source has no view with this id or it has the wrong type;
    // the quoted text only names the field in that error.
    target.ivSchoolIcon = Utils.findRequiredViewAsType(source, R.id.iv_school_icon, "field 'ivSchoolIcon'", ImageView.class);
    target.ivHeadBg = Utils.findRequiredViewAsType(source, R.id.iv_head_bg, "field 'ivHeadBg'", ImageView.class);
    target.civUserHead = Utils.findRequiredViewAsType(source, R.id.civ_user_head, "field 'civUserHead'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.clHeadItem = Utils.findRequiredViewAsType(source, R.id.cl_head_item, "field 'clHeadItem'", ConstraintLayout.class);
    target.vMyCollectClassLine = Utils.findRequiredView(source, R.id.v_my_collect_class_line, "field 'vMyCollectClassLine'");
    target.tvMyCollectClassLabel = Utils.findRequiredViewAsType(source, R.id.tv_my_collect_class_label, "field 'tvMyCollectClassLabel'", AppCompatTextView.class);
    // This view is both stored in a field and given a listener, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.rl_my_collect_class, "field 'rlMyCollectClass' and method 'onViewClicked'");
    target.rlMyCollectClass = Utils.castView(view, R.id.rl_my_collect_class, "field 'rlMyCollectClass'", RelativeLayout.class);
    rlMyCollectClassView = view;
    // Debounced, so rapid repeated taps are not all passed on to onViewClicked; all three rows
    // share that one handler, which tells them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vMyCollectArticleLine = Utils.findRequiredView(source, R.id.v_my_collect_article_line, "field 'vMyCollectArticleLine'");
    target.tvMyCollectArticleLabel = Utils.findRequiredViewAsType(source, R.id.tv_my_collect_article_label, "field 'tvMyCollectArticleLabel'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_collect_article, "field 'rlMyCollectArticle' and method 'onViewClicked'");
    target.rlMyCollectArticle = Utils.castView(view, R.id.rl_my_collect_article, "field 'rlMyCollectArticle'", RelativeLayout.class);
    rlMyCollectArticleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llMyCollectTabLayout = Utils.findRequiredViewAsType(source, R.id.ll_my_collect_tab_layout, "field 'llMyCollectTabLayout'", LinearLayout.class);
    target.schoolNewsBody = Utils.findRequiredViewAsType(source, R.id.school_news_body, "field 'schoolNewsBody'", RecyclerView.class);
    target.schoolXiaoxiBody = Utils.findRequiredViewAsType(source, R.id.school_xiaoxi_body, "field 'schoolXiaoxiBody'", RecyclerView.class);
    target.school_pingbi_body = Utils.findRequiredViewAsType(source, R.id.school_pingbi_body, "field 'school_pingbi_body'", RecyclerView.class);
    target.schoolNewsRefreshLayout = Utils.findRequiredViewAsType(source, R.id.school_news_refresh_layout, "field 'schoolNewsRefreshLayout'", SmartRefreshLayout.class);
    // Only a listener is attached here; no activity field is set for this row.
    view = Utils.findRequiredView(source, R.id.rl_my_pingbi, "method 'onViewClicked'");
    rlMyPingbiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDongtaiActivity target = this.target;
    // A second call throws rather than touching fields that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSchoolIcon = null;
    target.ivHeadBg = null;
    target.civUserHead = null;
    target.tvUserName = null;
    target.clHeadItem = null;
    target.vMyCollectClassLine = null;
    target.tvMyCollectClassLabel = null;
    target.rlMyCollectClass = null;
    target.vMyCollectArticleLine = null;
    target.tvMyCollectArticleLabel = null;
    target.rlMyCollectArticle = null;
    target.llMyCollectTabLayout = null;
    target.schoolNewsBody = null;
    target.schoolXiaoxiBody = null;
    target.school_pingbi_body = null;
    target.schoolNewsRefreshLayout = null;

    // Removing the listeners drops the anonymous listeners' hold on the activity.
    rlMyCollectClassView.setOnClickListener(null);
    rlMyCollectClassView = null;
    rlMyCollectArticleView.setOnClickListener(null);
    rlMyCollectArticleView = null;
    rlMyPingbiView.setOnClickListener(null);
    rlMyPingbiView = null;
  }
}
