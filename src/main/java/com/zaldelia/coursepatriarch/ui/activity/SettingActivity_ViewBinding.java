/*
 * Connects a SettingActivity to its layout. The constructors look up each required view by id in
 * the given root, store seven of them in the activity's fields, and send clicks on ten views to
 * the activity's single handleClickEvent method through debouncing listeners. The binding keeps
 * its own reference to each of those ten clicked views so that unbind can later detach their
 * listeners. unbind may run once after construction: it clears the activity's fields and the
 * stored views, and a second call throws.
 */
package com.zaldelia.coursepatriarch.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.zaldelia.coursepatriarch.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. The constructor sets it and unbind sets it to null, which is how unbind
   * detects a repeated call.
   */
  private SettingActivity target;

  /**
   * One such field is kept for each clickable view so that unbind can remove its listener; these
   * references are never handed to the activity.
   */
  private View aboutUsBtnView;

  private View bindWechatBtnView;

  private View userAgreementBtnView;

  private View privacyAgreementBtnView;

  private View receivePushImgView;

  private View clearCacheBtnView;

  private View opinionFeedbackBtnView;

  private View versionUpdateBtnView;

  private View exitLoginBtnView;

  private View bindPhoneBtnView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole window;
    // the layout must already be set, or the lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the text is used only in that
    // error message. This view is both the receivePushImg field and a click target, so it is found
    // once and then cast.
    view = Utils.findRequiredView(source, R.id.settingReceivePush, "field 'receivePushImg' and method 'handleClickEvent'");
    // castView throws if the view found is not a SwitchButton.
    target.receivePushImg = Utils.castView(view, R.id.settingReceivePush, "field 'receivePushImg'", SwitchButton.class);
    receivePushImgView = view;
    // DebouncingOnClickListener ignores a further click on any debounced view until the main
    // thread has re-enabled clicks after the previous one, so a fast double tap runs
    // handleClickEvent only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten listeners call the same method, which must tell the views apart by their ids.
        target.handleClickEvent(p0);
      }
    });
    // These display-only views are found and type-checked but get no listener, so the binding
    // keeps no field of its own for them.
    target.newVersionTagText = Utils.findRequiredViewAsType(source, R.id.new_version_tag_text, "field 'newVersionTagText'", TextView.class);
    target.cacheSizeText = Utils.findRequiredViewAsType(source, R.id.cache_size_text, "field 'cacheSizeText'", AppCompatTextView.class);
    target.currentVersionCodeText = Utils.findRequiredViewAsType(source, R.id.current_version_code_text, "field 'currentVersionCodeText'", AppCompatTextView.class);
    target.bindPhoneText = Utils.findRequiredViewAsType(source, R.id.setting_bind_phone_text, "field 'bindPhoneText'", AppCompatTextView.class);
    target.bindWechatText = Utils.findRequiredViewAsType(source, R.id.setting_bind_wechat_text, "field 'bindWechatText'", AppCompatTextView.class);
    target.exitLoginLayout = Utils.findRequiredViewAsType(source, R.id.activity_setting_exit_login_layout, "field 'exitLoginLayout'", LinearLayout.class);
    // From here on, each view is only a click target and is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.version_update_btn, "method 'handleClickEvent'");
    versionUpdateBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_cache_btn, "method 'handleClickEvent'");
    clearCacheBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.opinion_feedback_btn, "method 'handleClickEvent'");
    opinionFeedbackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_agreement_explain_btn, "method 'handleClickEvent'");
    userAgreementBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_agreement_btn, "method 'handleClickEvent'");
    privacyAgreementBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exit_login_btn, "method 'handleClickEvent'");
    exitLoginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.abous_we_btn, "method 'handleClickEvent'");
    aboutUsBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_bind_phone_btn, "method 'handleClickEvent'");
    bindPhoneBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_bind_wechat_btn, "method 'handleClickEvent'");
    bindWechatBtnView = view;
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
    SettingActivity target = this.target;
    // A second unbind fails here instead of dereferencing views that have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's view references lets the view tree be released even if the activity
    // object lives on.
    target.receivePushImg = null;
    target.newVersionTagText = null;
    target.cacheSizeText = null;
    target.currentVersionCodeText = null;
    target.bindPhoneText = null;
    target.bindWechatText = null;
    target.exitLoginLayout = null;

    // The listener is removed before each field is nulled, because that field is the binding's
    // only handle on the view.
    receivePushImgView.setOnClickListener(null);
    receivePushImgView = null;
    versionUpdateBtnView.setOnClickListener(null);
    versionUpdateBtnView = null;
    clearCacheBtnView.setOnClickListener(null);
    clearCacheBtnView = null;
    opinionFeedbackBtnView.setOnClickListener(null);
    opinionFeedbackBtnView = null;
    userAgreementBtnView.setOnClickListener(null);
    userAgreementBtnView = null;
    privacyAgreementBtnView.setOnClickListener(null);
    privacyAgreementBtnView = null;
    exitLoginBtnView.setOnClickListener(null);
    exitLoginBtnView = null;
    aboutUsBtnView.setOnClickListener(null);
    aboutUsBtnView = null;
    bindPhoneBtnView.setOnClickListener(null);
    bindPhoneBtnView = null;
    bindWechatBtnView.setOnClickListener(null);
    bindWechatBtnView = null;
  }
}
