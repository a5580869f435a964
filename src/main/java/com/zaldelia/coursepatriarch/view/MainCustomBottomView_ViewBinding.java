/*
 * Binds the twelve child views of a MainCustomBottomView to its fields, and later clears them. The
 * constructor looks up each view by resource id under the source view, checks its type and stores
 * it in the target's field. Each of the four menu entries (class group, patriarch course, live
 * course, person center) gets an image, a text and a layout. unbind nulls those fields and drops
 * the target, so it may be called only once after binding.
 */
package com.zaldelia.coursepatriarch.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldelia.coursepatriarch.R;

public class MainCustomBottomView_ViewBinding implements Unbinder {
    /**
     * Kept until unbind; null here means the bindings were already cleared.
     */
    private MainCustomBottomView target;

    @UiThread
    public MainCustomBottomView_ViewBinding(MainCustomBottomView target) {
        // Uses the view itself as the root to search, so only the view's own descendants are
        // found.
        this(target, target);
    }

    @UiThread
    public MainCustomBottomView_ViewBinding(MainCustomBottomView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent under source or the view has another
        // type; the quoted field name goes into that error message.
        target.mImageClassGroupImg = Utils.findRequiredViewAsType(source, R.id.menu_class_group_img, "field 'mImageClassGroupImg'", AppCompatImageView.class);
        target.mTextClassGroup = Utils.findRequiredViewAsType(source, R.id.menu_class_group_text, "field 'mTextClassGroup'", AppCompatTextView.class);
        target.mLayoutClassGroup = Utils.findRequiredViewAsType(source, R.id.class_group_layout, "field 'mLayoutClassGroup'", LinearLayout.class);
        target.mImagePatriarchCourseImg = Utils.findRequiredViewAsType(source, R.id.menu_patriarch_course_img, "field 'mImagePatriarchCourseImg'", AppCompatImageView.class);
        target.mTextPatriarchCourse = Utils.findRequiredViewAsType(source, R.id.menu_patriarch_course_text, "field 'mTextPatriarchCourse'", AppCompatTextView.class);
        target.mLayoutPatriarchCourseLayout = Utils.findRequiredViewAsType(source, R.id.menu_patriarch_course_layout, "field 'mLayoutPatriarchCourseLayout'", LinearLayout.class);
        target.mImageLiveCourseImg = Utils.findRequiredViewAsType(source, R.id.menu_live_course_img, "field 'mImageLiveCourseImg'", AppCompatImageView.class);
        target.mTextLiveCourse = Utils.findRequiredViewAsType(source, R.id.menu_live_course_text, "field 'mTextLiveCourse'", AppCompatTextView.class);
        target.mLayoutLiveCourseLayout = Utils.findRequiredViewAsType(source, R.id.menu_live_course_layout, "field 'mLayoutLiveCourseLayout'", LinearLayout.class);
        target.mImagePersonCenterImg = Utils.findRequiredViewAsType(source, R.id.menu_person_center_img, "field 'mImagePersonCenterImg'", AppCompatImageView.class);
        target.mTextPersonCenter = Utils.findRequiredViewAsType(source, R.id.menu_person_center_text, "field 'mTextPersonCenter'", AppCompatTextView.class);
        target.mLayoutPersonCenterLayout = Utils.findRequiredViewAsType(source, R.id.menu_person_center_layout, "field 'mLayoutPersonCenterLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local and the field cleared before the views are released, so
        // a second unbind hits the null check and throws.
        MainCustomBottomView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field lets the child views be released while the custom view object
        // may still be referenced.
        target.mImageClassGroupImg = null;
        target.mTextClassGroup = null;
        target.mLayoutClassGroup = null;
        target.mImagePatriarchCourseImg = null;
        target.mTextPatriarchCourse = null;
        target.mLayoutPatriarchCourseLayout = null;
        target.mImageLiveCourseImg = null;
        target.mTextLiveCourse = null;
        target.mLayoutLiveCourseLayout = null;
        target.mImagePersonCenterImg = null;
        target.mTextPersonCenter = null;
        target.mLayoutPersonCenterLayout = null;
    }
}
