/*
 * Connects AddHarvestDressActivity's annotated fields to the views with matching ids under a root
 * view. Clicks on the region row, the default-address icon and the submit button are routed to the
 * activity's onViewClicked. Those three views are also kept in fields, so unbind can detach their
 * listeners after clearing every bound field on the activity. An instance can be unbound only
 * once: a second unbind throws.
 */
package com.zaldelia.coursepatriarch.ui.activity.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelia.coursepatriarch.R;

public class AddHarvestDressActivity_ViewBinding implements Unbinder {
  private AddHarvestDressActivity target;

  private View view2131297221;

  private View view2131296978;

  private View view2131297711;

  @UiThread
  public AddHarvestDressActivity_ViewBinding(AddHarvestDressActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddHarvestDressActivity_ViewBinding(final AddHarvestDressActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type; the
    // quoted text names the field and method in that error.
    target.etPeopleName = Utils.findRequiredViewAsType(source, R.id.et_people_name, "field 'etPeopleName'", EditText.class);
    target.etPeoplePhone = Utils.findRequiredViewAsType(source, R.id.et_people_phone, "field 'etPeoplePhone'", EditText.class);
    target.tvDiquText = Utils.findRequiredViewAsType(source, R.id.tv_diqu_text, "field 'tvDiquText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_diqu, "field 'llSelectDiqu' and method 'onViewClicked'");
    target.llSelectDiqu = Utils.castView(view, R.id.ll_select_diqu, "field 'llSelectDiqu'", LinearLayout.class);
    view2131297221 = view;
    // The debouncing listener drops rapid repeat clicks before forwarding the view to
    // onViewClicked, which dispatches by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAddressMenpai = Utils.findRequiredViewAsType(source, R.id.et_address_menpai, "field 'etAddressMenpai'", EditText.class);
    target.etAddressMail = Utils.findRequiredViewAsType(source, R.id.et_address_mail, "field 'etAddressMail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_default_select, "field 'ivDefaultSelect' and method 'onViewClicked'");
    target.ivDefaultSelect = Utils.castView(view, R.id.iv_default_select, "field 'ivDefaultSelect'", ImageView.class);
    view2131296978 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.svAddharvestDressBody = Utils.findRequiredViewAsType(source, R.id.sv_addharvest_dress_body, "field 'svAddharvestDressBody'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_dress, "field 'tvAddDress' and method 'onViewClicked'");
    target.tvAddDress = Utils.castView(view, R.id.tv_add_dress, "field 'tvAddDress'", TextView.class);
    view2131297711 = view;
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
    AddHarvestDressActivity target = this.target;
    // target is read into a local and the field cleared before any other work, so a repeated call
    // fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPeopleName = null;
    target.etPeoplePhone = null;
    target.tvDiquText = null;
    target.llSelectDiqu = null;
    target.etAddressMenpai = null;
    target.etAddressMail = null;
    target.ivDefaultSelect = null;
    target.svAddharvestDressBody = null;
    target.tvAddDress = null;

    // Listeners are removed so the views stop holding references to this binder and, through it,
    // to the activity.
    view2131297221.setOnClickListener(null);
    view2131297221 = null;
    view2131296978.setOnClickListener(null);
    view2131296978 = null;
    view2131297711.setOnClickListener(null);
    view2131297711 = null;
  }
}
