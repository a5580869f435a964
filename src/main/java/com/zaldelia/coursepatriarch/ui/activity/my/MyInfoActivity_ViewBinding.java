/*
 * Looks up the views of the profile-editing screen by resource id, stores eleven of them in the
 * activity's fields and sends clicks from nine of them to the activity's single handleClickEvent
 * method. The constructor does all lookups and listener wiring at once, and unbind undoes both.
 * Each clickable view is also kept in a field here so unbind can later detach its listener. The
 * object is built once per activity, and unbind may be called only once.
 */
package com.zaldelia.coursepatriarch.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.common.view.CustomEditText;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements the library's Unbinder so the caller can release views and listeners with one unbind
 * call.
 */
public class MyInfoActivity_ViewBinding implements Unbinder {

    /**
     * Holds the activity while bindings are live; unbind sets it to null and later uses that null
     * to detect a second call.
     */
    private MyInfoActivity target;

    /**
     * These nine fields keep each clickable view for unbind; the save and location buttons are
     * held only here, since the activity gets no field for them.
     */
    private View view2131296428;
    private View view2131296425;
    private View view2131297028;
    private View view2131297030;
    private View view2131297029;
    private View view2131297031;
    private View view2131296715;
    private View view2131297325;
    private View view2131297323;

    @UiThread
    public MyInfoActivity_ViewBinding(MyInfoActivity target) {
        // Searches from the window's decor view, so any view in the activity's layout can be found
        // by id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyInfoActivity_ViewBinding(final MyInfoActivity target, View source) {
        this.target = target;
        View view;
        // If the id is missing from the layout, the lookup throws and the quoted description names
        // the field and method in the message.
        view = Utils.findRequiredView(source, R.id.activity_my_info_header_img, "field 'headerImg' and method 'handleClickEvent'");
        // castView checks that the found view is a CircleImageView and fails with the field name
        // if it is not.
        target.headerImg = Utils.castView(view, R.id.activity_my_info_header_img, "field 'headerImg'", CircleImageView.class);
        view2131296428 = view;
        // Each listener passes the clicked view itself, so the one handler can tell the nine views
        // apart, for example by id; the debouncing listener skips a repeated tap that arrives
        // before the previous click has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.handleClickEvent(v);
            }
        });
        // Views without click handling use findRequiredViewAsType, which finds and type-checks in
        // one call.
        target.nameEdit = Utils.findRequiredViewAsType(source, R.id.activity_my_info_name_text, "field 'nameEdit'", CustomEditText.class);
        target.emailEdit = Utils.findRequiredViewAsType(source, R.id.activity_my_info_email_text, "field 'emailEdit'", CustomEditText.class);
        target.localtionText = Utils.findRequiredViewAsType(source, R.id.my_info_localtion_text, "field 'localtionText'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.activity_my_birth_text, "field 'activity_my_birth_text' and method 'handleClickEvent'");
        target.activity_my_birth_text = Utils.castView(view, R.id.activity_my_birth_text, "field 'activity_my_birth_text'", AppCompatTextView.class);
        view2131296425 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.handleClickEvent(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_my_info_man, "field 'iv_my_info_man' and method 'handleClickEvent'");
        target.iv_my_info_man = Utils.castView(view, R.id.iv_my_info_man, "field 'iv_my_info_man'", ImageView.class);
        view2131297028 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.handleClickEvent(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_my_info_woman, "field 'iv_my_info_woman' and method 'handleClickEvent'");
        target.iv_my_info_woman = Utils.castView(view, R.id.iv_my_info_woman, "field 'iv_my_info_woman'", ImageView.class);
        view2131297030 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.handleClickEvent(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_my_info_man_select, "field 'iv_my_info_man_select' and method 'handleClickEvent'");
        target.iv_my_info_man_select = Utils.castView(view, R.id.iv_my_info_man_select, "field 'iv_my_info_man_select'", ImageView.class);
        view2131297029 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.handleClickEvent(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_my_info_woman_select, "field 'iv_my_info_woman_select' and method 'handleClickEvent'");
        target.iv_my_info_woman_select = Utils.castView(view, R.id.iv_my_info_woman_select, "field 'iv_my_info_woman_select'", ImageView.class);
        view2131297031 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.handleClickEvent(v);
            }
        });
        // The class list layout is stored but gets no listener, so unbind only clears its field.
        target.ll_your_class = Utils.findRequiredViewAsType(source, R.id.ll_your_class, "field 'll_your_class'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ctv_baji, "field 'ctv_baji' and method 'handleClickEvent'");
        target.ctv_baji = Utils.castView(view, R.id.ctv_baji, "field 'ctv_baji'", AppCompatTextView.class);
        view2131296715 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.handleClickEvent(v);
            }
        });
        // The save button is wanted only for its click, so the description lists the method alone
        // and no cast is done.
        view = Utils.findRequiredView(source, R.id.my_info_save_btn, "method 'handleClickEvent'");
        view2131297325 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.handleClickEvent(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_info_localtion_btn, "method 'handleClickEvent'");
        view2131297323 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.handleClickEvent(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads target into a local first so the fields can still be cleared after this.target is
        // set to null.
        MyInfoActivity target = this.target;
        // A second unbind finds target already null and throws instead of touching views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields stops it from keeping views after the bindings are
        // released.
        target.headerImg = null;
        target.nameEdit = null;
        target.emailEdit = null;
        target.localtionText = null;
        target.activity_my_birth_text = null;
        target.iv_my_info_man = null;
        target.iv_my_info_woman = null;
        target.iv_my_info_man_select = null;
        target.iv_my_info_woman_select = null;
        target.ll_your_class = null;
        target.ctv_baji = null;

        // Each listener captures target, so removing it ends the view's hold on the activity; all
        // nine fields were set in the constructor, so none is null here on the first call.
        this.view2131296428.setOnClickListener(null);
        this.view2131296428 = null;
        this.view2131296425.setOnClickListener(null);
        this.view2131296425 = null;
        this.view2131297028.setOnClickListener(null);
        this.view2131297028 = null;
        this.view2131297030.setOnClickListener(null);
        this.view2131297030 = null;
        this.view2131297029.setOnClickListener(null);
        this.view2131297029 = null;
        this.view2131297031.setOnClickListener(null);
        this.view2131297031 = null;
        this.view2131296715.setOnClickListener(null);
        this.view2131296715 = null;
        this.view2131297325.setOnClickListener(null);
        this.view2131297325 = null;
        this.view2131297323.setOnClickListener(null);
        this.view2131297323 = null;
    }
}
