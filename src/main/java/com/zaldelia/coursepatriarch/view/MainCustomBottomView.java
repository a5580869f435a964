/*
 * Bottom navigation bar with four tabs, each a layout holding an icon and a label. The
 * constructors chain to the three-argument form, which inflates the layout and binds the views.
 * The host then registers one click listener for all tabs with setMainOnClickListener and calls
 * clickChangeView with the chosen index to highlight that tab. The getters let the host compare a
 * clicked view with each tab layout.
 */
package com.zaldelia.coursepatriarch.view;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaldelia.coursepatriarch.R;

public class MainCustomBottomView extends RelativeLayout {

    /**
     * Kept after initView but not read again in this class.
     */
    private LayoutInflater inflater;

    @BindView(R.id.class_group_layout)
    LinearLayout mLayoutClassGroup;//班级群布局
    @BindView(R.id.menu_patriarch_course_layout)
    LinearLayout mLayoutPatriarchCourseLayout;//家长课堂布局
    @BindView(R.id.menu_live_course_layout)
    LinearLayout mLayoutLiveCourseLayout;//直播课堂布局
    @BindView(R.id.menu_person_center_layout)
    LinearLayout mLayoutPersonCenterLayout;//个人中心布局

    @BindView(R.id.menu_class_group_img)
    AppCompatImageView mImageClassGroupImg;//班级群图标
    @BindView(R.id.menu_patriarch_course_img)
    AppCompatImageView mImagePatriarchCourseImg;//家长课堂图标
    @BindView(R.id.menu_live_course_img)
    AppCompatImageView mImageLiveCourseImg;//直播课堂图标
    @BindView(R.id.menu_person_center_img)
    AppCompatImageView mImagePersonCenterImg;//个人中心图标

    @BindView(R.id.menu_class_group_text)
    AppCompatTextView mTextClassGroup;//班级群文字
    @BindView(R.id.menu_patriarch_course_text)
    AppCompatTextView mTextPatriarchCourse;//家长课堂文字
    @BindView(R.id.menu_live_course_text)
    AppCompatTextView mTextLiveCourse;//直播课堂文字
    @BindView(R.id.menu_person_center_text)
    AppCompatTextView mTextPersonCenter;//个人中心文字

    public MainCustomBottomView(Context context) {
        this(context, null);
    }

    public MainCustomBottomView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainCustomBottomView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Public and already called by the constructor, so a second call would add another copy of the
     * layout and rebind the fields to it.
     */
    public void initView(Context context) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null root drops the root's own layout attributes; addView then gives it
        // this RelativeLayout's default params.
        View view = inflater.inflate(R.layout.view_main_custom_bottom, null);
        // Binds against the inflated tree rather than this, because the tree is not yet attached
        // as a child.
        ButterKnife.bind(this, view);
        addView(view);
    }

    /**
     * All four tabs share one listener, so it must tell them apart, for example by comparing the
     * clicked view with the getters below. Call it only after construction, once the fields are
     * bound.
     */
    public void setMainOnClickListener(OnClickListener clickListener) {
        //班级群
        mLayoutClassGroup.setOnClickListener(clickListener);
        //家长课堂
        mLayoutPatriarchCourseLayout.setOnClickListener(clickListener);
        //直播课堂
        mLayoutLiveCourseLayout.setOnClickListener(clickListener);
        //个人中心
        mLayoutPersonCenterLayout.setOnClickListener(clickListener);
    }

    /**
     * Every icon and label is first reset to its unselected state, so only the switch decides
     * which tab stands out. Index 0 highlights the ClassGroup views, 1 PatriarchCourse, 2
     * LiveCourse and 3 PersonCenter; any other value leaves all four unselected.
     */
    public void clickChangeView(int position) {
        mImageClassGroupImg.setImageResource(R.mipmap.icon_bjq1);
        mImagePatriarchCourseImg.setImageResource(R.mipmap.icon_jzkt1);
        mImageLiveCourseImg.setImageResource(R.mipmap.icon_zbkt1);
        mImagePersonCenterImg.setImageResource(R.mipmap.icon_grzx1);

        mTextClassGroup.setTextColor(getResources().getColor(R.color.color_000000));
        mTextPatriarchCourse.setTextColor(getResources().getColor(R.color.color_000000));
        mTextLiveCourse.setTextColor(getResources().getColor(R.color.color_000000));
        mTextPersonCenter.setTextColor(getResources().getColor(R.color.color_000000));

        mTextClassGroup.setTypeface(Typeface.DEFAULT);
        mTextPatriarchCourse.setTypeface(Typeface.DEFAULT);
        mTextLiveCourse.setTypeface(Typeface.DEFAULT);
        mTextPersonCenter.setTypeface(Typeface.DEFAULT);

        switch (position) {
            case 0:
                mImageClassGroupImg.setImageResource(R.mipmap.icon_bjq2);
                mTextClassGroup.setTextColor(getResources().getColor(R.color.color_229578));
                mTextClassGroup.setTypeface(Typeface.DEFAULT_BOLD);
                break;
            case 1:
                mImagePatriarchCourseImg.setImageResource(R.mipmap.icon_jzkt2);
                mTextPatriarchCourse.setTextColor(getResources().getColor(R.color.color_229578));
                mTextPatriarchCourse.setTypeface(Typeface.DEFAULT_BOLD);
                break;
            case 2:
                mImageLiveCourseImg.setImageResource(R.mipmap.icon_zbkt2);
                mTextLiveCourse.setTextColor(getResources().getColor(R.color.color_229578));
                mTextLiveCourse.setTypeface(Typeface.DEFAULT_BOLD);
                break;
            case 3:
                mImagePersonCenterImg.setImageResource(R.mipmap.icon_grzx2);
                mTextPersonCenter.setTextColor(getResources().getColor(R.color.color_229578));
                mTextPersonCenter.setTypeface(Typeface.DEFAULT_BOLD);
                break;
        }

    }

    /**
     * These return the bound tab layouts, for identity checks in a shared click listener.
     */
    public LinearLayout getmLayoutClassGroup() {
        return mLayoutClassGroup;
    }

    public LinearLayout getmLayoutPatriarchCourseLayout() {
        return mLayoutPatriarchCourseLayout;
    }

    public LinearLayout getmLayoutLiveCourseLayout() {
        return mLayoutLiveCourseLayout;
    }

    public LinearLayout getmLayoutPersonCenterLayout() {
        return mLayoutPersonCenterLayout;
    }

}
