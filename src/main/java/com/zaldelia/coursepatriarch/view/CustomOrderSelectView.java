/*
 * Builds a horizontal segmented selector from a list of texts and highlights one segment at a
 * time. Callers must call initView after construction; it rebuilds the children as fixed-width
 * TextViews tagged with their index, puts 1 px lines between them and styles the segment at
 * selectPosition. Taps go through onClick to changeBtnState, which restyles every segment and
 * reports the tapped text and index to OnItemSelectListener, while setChangeBtnState restyles by
 * index without reporting. The first segment uses left-rounded drawables and the last uses
 * right-rounded ones.
 */
package com.zaldelia.coursepatriarch.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.common.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class CustomOrderSelectView extends LinearLayout implements View.OnClickListener {
    private Context mContext;
    private OnItemSelectListener onItemSelectListener;

    private int backgroundLeftSelect = R.drawable.bg_ffffff_23dp_left_circle_corner_solid_drawable;
    private int backgroundRightSelect = R.drawable.bg_ffffff_23dp_right_circle_corner_solid_drawable;
    private int backgroundLeftNormal = R.drawable.bg_ffffff_23dp_a80_left_circle_corner_solid_drawable;
    private int backgroundRightNormal = R.drawable.bg_ffffff_23dp_a80_right_circle_corner_solid_drawable;
    private int backgroundCenterNormal = R.drawable.bg_ffffff_23dp_a80_circle_corner_solid_drawable;
    /**
     * Select and normal text colors are the same resource, so selection shows only through
     * backgrounds.
     */
    private int textColorSelect = R.color.color_229578;
    private int textColorNormal = R.color.color_229578;
    /**
     * Passed to TextView.setTextSize(float), which reads it as sp.
     */
    private int textSize = 15;
    private CharSequence[] textArr = new CharSequence[]{};
    private List<TextView> textViewList = new ArrayList<>();
    /**
     * Segment styled when initView builds the view; nothing in this class changes it from 0.
     */
    private int selectPosition = 0;


    public CustomOrderSelectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomOrderSelectView(Context context) {
        this(context, null);
    }

    /**
     * Only the context is kept; no children exist until initView is called.
     */
    public CustomOrderSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    /**
     * The listener and texts are stored even when the early return fires, and then the old
     * segments stay on screen.
     */
    public void initView(OnItemSelectListener onItemSelectListener, CharSequence... textArr) {
        this.onItemSelectListener = onItemSelectListener;
        this.textArr = textArr;

        if (mContext == null || null == textArr || textArr.length <= 0) {
            return;
        }
        // Clearing both the children and textViewList lets initView run again without duplicating
        // segments.
        removeAllViews();
        textViewList.clear();

        for (int i = 0; i < textArr.length; i++) {
            // Every segment but the first gets a separator before it, so three texts give five
            // children: text, line, text, line, text.
            if (i != 0) {
                View view = new View(mContext);
                view.setBackgroundColor(mContext.getResources().getColor(R.color.color_229578));

                view.setLayoutParams(new LinearLayout.LayoutParams(1, LayoutParams.MATCH_PARENT));
                addView(view);
            }
            TextView tv = new TextView(mContext);
            // The tag holds the segment index; changeBtnState and the listener read it back as an
            // int.
            tv.setTag(i);
            tv.setText(textArr[i]);
            tv.setTextSize(textSize);
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(mContext.getResources().getColor(textColorNormal));

            LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            // Every segment has the width returned by CommonUtil.dp2px(94f), whatever its text.
            params.width = CommonUtil.dp2px(94f);
            tv.setLayoutParams(params);
            textViewList.add(tv);

            tv.setOnClickListener(this);
            addView(tv);
        }

        if (null != textViewList && textViewList.size() > 0) {
            if (selectPosition < 0 || selectPosition >= textViewList.size()) {
                return;
            }
            TextView textView = textViewList.get(selectPosition);
            if (null == textView) {
                return;
            }
            // This goes through changeBtnState, so building the view also fires onTitleItemClick
            // for the first selected segment.
            changeBtnState(textView);

        }
    }

    @Override
    public void onClick(View view) {
        changeBtnState(view);
    }

    /**
     * Styles segments the same way as changeBtnState, but it indexes through textViewList and
     * never calls the listener; an out-of-range position leaves every segment unselected.
     */
    public void setChangeBtnState(int position) {
        for (int i = 0; i < textViewList.size(); i++) {
            TextView textView = textViewList.get(i);
            if (position == i) {
                // The first-index check comes before the last-index check, so a single segment
                // gets the left drawables.
                if (i == 0) {
                    textView.setBackground(getResources().getDrawable(backgroundLeftSelect));
                } else if (i == textViewList.size() - 1) {
                    textView.setBackground(getResources().getDrawable(backgroundRightSelect));
                } else {
                    textView.setBackgroundColor(getResources().getColor(R.color.color_505050));
                }
                textView.setTextColor(getResources().getColor(textColorSelect));
            } else {
                if (i == 0) {
                    textView.setBackground(getResources().getDrawable(backgroundLeftNormal));
                } else if (i == textViewList.size() - 1) {
                    textView.setBackground(getResources().getDrawable(backgroundRightNormal));
                } else {
                    textView.setBackground(getResources().getDrawable(backgroundCenterNormal));
                }
                textView.setTextColor(getResources().getColor(textColorNormal));
            }
        }
    }

    /**
     * Collects the TextView children in order and compares each one's tag with the tapped view's
     * tag. With three segments and a tap on tag 1, segment 0 gets the left normal drawable,
     * segment 1 the solid color and segment 2 the right normal drawable, and the listener receives
     * segment 1's text and 1.
     */
    private void changeBtnState(View view) {
        int childCount = getChildCount();
        if (childCount <= 0) {
            return;
        }
        List<TextView> tempList = new ArrayList<>();
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            // Matching on the simple class name skips the plain View separators, and also any
            // child whose class has another name.
            if (null == childAt
                    || !childAt.getClass().getSimpleName().equals(TextView.class.getSimpleName())) {
                continue;
            }
            TextView textView = (TextView) childAt;
            tempList.add(textView);
        }

        for (int j = 0; j < tempList.size(); j++) {
            TextView textView = tempList.get(j);
            // view must carry an Integer tag; unboxing a null tag throws.
            if ((int) textView.getTag() == (int) view.getTag()) {
                if ((int) textView.getTag() == 0) {
                    textView.setBackground(getResources().getDrawable(backgroundLeftSelect));
                } else if ((int) textView.getTag() == (tempList.size() - 1)) {
                    textView.setBackground(getResources().getDrawable(backgroundRightSelect));
                } else {
                    textView.setBackgroundColor(getResources().getColor(R.color.color_505050));
                }
                textView.setTextColor(getResources().getColor(textColorSelect));
            } else {
                if ((int) textView.getTag() == 0) {
                    textView.setBackground(getResources().getDrawable(backgroundLeftNormal));
                } else if ((int) textView.getTag() == (tempList.size() - 1)) {
                    textView.setBackground(getResources().getDrawable(backgroundRightNormal));
                } else {
                    textView.setBackground(getResources().getDrawable(backgroundCenterNormal));
                }
                textView.setTextColor(getResources().getColor(textColorNormal));
            }
        }


        // Only a view whose simple class name is TextView is reported, so the cast below holds.
        if (null != onItemSelectListener
                && view.getClass().getSimpleName().equals(TextView.class.getSimpleName())) {
            onItemSelectListener.onTitleItemClick(((TextView) view).getText().toString(), (int) view.getTag());
        }

    }


    public interface OnItemSelectListener {
        void onTitleItemClick(String titleStr, int position);
    }
}
