/*
 * Composite toolbar that inflates view_custom_toolbar into itself and exposes its return and close
 * buttons, centered title, right-hand text or icon, a top view and a center FrameLayout. The
 * constructor reads the CustomToolbar styleable attributes first and only then inflates. This
 * order matters because setCUSTOM_CENTER_TYPE, run at the end of initView, uses the attribute
 * value to choose what the center shows: the plain title, a TabLayout inflated into the frame, or
 * an empty frame for the caller's own content. The setToolbar* overloads fill the title and the
 * right slot, setViewOnClickListener hands one listener to the buttons, and the left/right title
 * pair is toggled through setSelectLeftOrRight.
 */
package com.zaldelia.coursepatriarch.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaldelia.coursepatriarch.common.R;
import com.zaldelia.coursepatriarch.common.listener.ToolbarLeftOrRightClickListener;

public class CustomToolbar extends RelativeLayout {

    /**
     * The switch in setCUSTOM_CENTER_TYPE compares against these values, which also arrive as
     * plain integers from the custom_center_type attribute, so the private CENTER_TYPE_CUSTOM can
     * still be chosen as 3 from XML.
     */
    public static final int CENTER_TYPE_DEFAULT = 0;
    //标题栏自定义View左右切换
    public static final int CENTER_TYPE_LEFT_OF_RIGHT = 1;
    public static final int CENTER_TYPE_TAB_LAYOUT = 2;
    private static final int CENTER_TYPE_CUSTOM = 3;


    private int layoutBackgroundColor = 0;//背景色，默认透明
    /**
     * Starts at the XML value and is overwritten by each setCUSTOM_CENTER_TYPE call.
     */
    private int CUSTOM_CENTER_TYPE = CENTER_TYPE_DEFAULT;//标题栏类别
    private int titleTextColor = 0;//标题栏字体颜色，标题栏类别只有默认样式有效
    private int selectTextColor = 0;//左右名字选中颜色，标题栏类别只有左右样式有效
    private int normalTextColor = 0;//左右名字未选中颜色，标题栏类别只有左右样式有效
    private Drawable selectBackground;//左右点击按钮选中效果
    private Drawable normalBackground;//左右点击按钮未选中效果

    private RelativeLayout toolbarLayout;
    private ImageView returnBtn;
    private ImageView closeBtn;
    private TextView mTitleDefault;
    private TextView mTitleLeft;
    private TextView mTitleRight;
    private TextView mToolbarRightText;
    private boolean isShowTopView;
    private View topView;
    private FrameLayout mToolbarFrameLayout;

    private ToolbarLeftOrRightClickListener toolbarLeftOrRightClickListener;

    private TabLayout tabLayout;
    private LayoutInflater inflater;
    private Context context;

    public CustomToolbar(Context context) {
        this(context, null);
    }

    public CustomToolbar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setOnToolbarClickListener(ToolbarLeftOrRightClickListener toolbarLeftOrRightClickListener) {
        this.toolbarLeftOrRightClickListener = toolbarLeftOrRightClickListener;
    }

    public CustomToolbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stored before initView, which needs it to obtain the inflater.
        this.context = context;
        initCustomAttrs(context, attrs);
        initView();
    }

    private void initCustomAttrs(Context context, AttributeSet attributeSet) {
        // When an attribute is absent, the select color defaults to white, the normal color to red
        // and the title color to black, while both backgrounds stay null; recycle releases the
        // TypedArray once the values are copied out.
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.CustomToolbar);
        CUSTOM_CENTER_TYPE = typedArray.getInt(R.styleable.CustomToolbar_custom_center_type, CENTER_TYPE_DEFAULT);
        selectTextColor = typedArray.getColor(R.styleable.CustomToolbar_select_text_color, Color.WHITE);
        normalTextColor = typedArray.getColor(R.styleable.CustomToolbar_normal_text_color, Color.RED);
        titleTextColor = typedArray.getColor(R.styleable.CustomToolbar_title_text_color, Color.BLACK);
        selectBackground = typedArray.getDrawable(R.styleable.CustomToolbar_select_background);
        normalBackground = typedArray.getDrawable(R.styleable.CustomToolbar_normal_background);
        typedArray.recycle();
    }

    private void initView() {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as the root attaches the inflated layout directly, so findViewById on the
        // returned view searches this toolbar.
        View view = inflater.inflate(R.layout.view_custom_toolbar, this);
        toolbarLayout = view.findViewById(R.id.toolbar_layout);
        toolbarLayout.setBackgroundColor(layoutBackgroundColor);
        returnBtn = view.findViewById(R.id.returnBtn);
        closeBtn = view.findViewById(R.id.closeBtn);
        topView = view.findViewById(R.id.custom_toolbar_top_view);
        mTitleDefault = view.findViewById(R.id.mToolbarTitle);
        mToolbarRightText = view.findViewById(R.id.mToolbarRightText);
        mToolbarFrameLayout = view.findViewById(R.id.mToolbarFrameLayout);
        // Applies the XML center type now that the views it toggles exist.
        setCUSTOM_CENTER_TYPE(CUSTOM_CENTER_TYPE);
    }

    /**
     * Each case only changes visibility. CENTER_TYPE_LEFT_OF_RIGHT leaves the views as they are,
     * and CENTER_TYPE_TAB_LAYOUT inflates and adds a new tab layout on every call, with tabLayout
     * pointing at the newest one.
     */
    public void setCUSTOM_CENTER_TYPE(int CUSTOM_CENTER_TYPE) {
        this.CUSTOM_CENTER_TYPE = CUSTOM_CENTER_TYPE;
        //根据类别展示对应样式
        switch (CUSTOM_CENTER_TYPE) {
            case CENTER_TYPE_DEFAULT:
                //1.默认展示标题文字
                mToolbarFrameLayout.setVisibility(GONE);
                break;
            case CENTER_TYPE_LEFT_OF_RIGHT:
                break;
            case CENTER_TYPE_TAB_LAYOUT:
                mTitleDefault.setVisibility(GONE);
                mToolbarFrameLayout.setVisibility(VISIBLE);
                initTabLayout();
                break;
            case CENTER_TYPE_CUSTOM:
                mTitleDefault.setVisibility(GONE);
                mToolbarFrameLayout.setVisibility(VISIBLE);
                break;
            default:
                break;

        }
    }



    private void initLeftOrRight() {
        //左右切换点击时默认选中左按钮
        setSelectLeftOrRight(true);
    }

    private void initTabLayout() {
        // Inflated with a null root, so the layout_ attributes on that layout's root are not
        // applied, and addView gives it the FrameLayout's default params.
        View view = inflater.inflate(R.layout.view_toolbar_tab_layout, null);
        tabLayout = view.findViewById(R.id.tabLayout);
        if (mToolbarFrameLayout != null)
            mToolbarFrameLayout.addView(view);
    }

    public void setToolbarDefault(String toolbarName) {
        // The empty right name hides the right text through setRightName.
        setToolbarDefault(toolbarName, "");
    }

    public void setToolbarDefault(String toolbarName, boolean isShowTopView) {
        setToolbarDefault(toolbarName, "", isShowTopView);
    }

    public void setToolbarDefaultBold(boolean bool) {
        if (bool) {
            mTitleDefault.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            mTitleDefault.setTypeface(Typeface.DEFAULT);
        }

    }

    public void setToolbarDefaultColor(int color) {
        mTitleDefault.setTextColor(color);
    }

    public void setToolbarDefault(String toolbarName, String rightName) {
        // Does nothing before the views have been found; otherwise the title and the right text
        // are updated together.
        if (mTitleDefault != null && mToolbarRightText != null) {

            setToolbarName(toolbarName);
            setRightName(rightName);
        }
    }

    public void setToolbarDefault(String toolbarName, String rightName, boolean isShowTopView) {
        if (mTitleDefault != null && mToolbarRightText != null) {
            setToolbarName(toolbarName);
            setRightName(rightName);
            setShowTopView(isShowTopView);
        }
    }

    /**
     * GONE, unlike INVISIBLE, gives up the top view's space in the layout.
     */
    public void setShowTopView(boolean showTopView) {
        isShowTopView = showTopView;
        if (isShowTopView) {
            topView.setVisibility(VISIBLE);
        } else {
            topView.setVisibility(GONE);
        }
    }

    /**
     * Shows the right slot with an icon; any text already in mToolbarRightText stays beside it.
     */
    public void setToolbarDefault(String toolbarName, int rightIconId) {
        if (mTitleDefault != null && mToolbarRightText != null) {
            setToolbarName(toolbarName);
            setRightResourceId(rightIconId);
        }
    }

    public void setToolbarLeftOrRight(String leftName, String rightName) {
        setToolbarLeftOrRight(leftName, rightName, "");
    }

    /**
     * An empty rightText hides the right slot, and the title pair changes only if both names are
     * non-empty.
     */
    public void setToolbarLeftOrRight(String leftName, String rightName, String rightText) {
        setLeftOrRightName(leftName, rightName);
        setRightName(rightText);
    }

    public void setToolbarLeftOrRight(String leftName, String rightName, int rightIconId) {
        setLeftOrRightName(leftName, rightName);
        setRightResourceId(rightIconId);
    }

    private void setSelectLeftOrRight(boolean left) {
        // Returns without any change unless both title views exist, neither color is 0 and both
        // backgrounds are set.
        if (mTitleLeft == null || mTitleRight == null || selectTextColor == 0 || normalTextColor == 0 || selectBackground == null || normalBackground == null) {
            return;
        }
        // The selected side is disabled so it cannot be tapped again, while the other side is
        // enabled and given the normal color and background; passing false mirrors this.
        if (left) {
            //选中左按钮
            mTitleLeft.setEnabled(false);
            mTitleLeft.setTextColor(getResources().getColor(selectTextColor));
            mTitleLeft.setBackground(selectBackground);
            mTitleRight.setEnabled(true);
            mTitleRight.setTextColor(getResources().getColor(normalTextColor));
            mTitleRight.setBackground(normalBackground);
        } else {
            //选中右按钮
            mTitleLeft.setEnabled(true);
            mTitleLeft.setTextColor(getResources().getColor(normalTextColor));
            mTitleLeft.setBackground(normalBackground);
            mTitleRight.setEnabled(false);
            mTitleRight.setTextColor(getResources().getColor(selectTextColor));
            mTitleRight.setBackground(selectBackground);
        }
    }

    /**
     * Titles longer than 10 chars are cut and marked, so "ABCDEFGHIJKL" (12 chars) becomes
     * "ABCDEFGHIJ..."; a null or empty name leaves the old title in place.
     */
    private void setToolbarName(String toolbarName) {
        if (!TextUtils.isEmpty(toolbarName)) {
            if (toolbarName.length() <= 10) {
                mTitleDefault.setText(toolbarName);
            } else {
                mTitleDefault.setText(toolbarName.substring(0, 10) + "...");
            }
        }
    }

    /**
     * INVISIBLE rather than GONE, so the empty slot keeps its space in the RelativeLayout.
     */
    private void setRightName(String rightName) {
        if (TextUtils.isEmpty(rightName)) {
            mToolbarRightText.setVisibility(INVISIBLE);
        } else {
            mToolbarRightText.setVisibility(VISIBLE);
            mToolbarRightText.setText(rightName);
        }
    }

    /**
     * Shows the right text even when rightName is empty, unlike setRightName.
     */
    public void setmToolbarRightText(String rightName, int rightColor) {
        mToolbarRightText.setVisibility(VISIBLE);
        mToolbarRightText.setText(rightName);
        mToolbarRightText.setTextColor(rightColor);
    }
    /**
     * If setting the color throws, the right text is hidden instead.
     */
    public void setRightColor(int rightColor){
        try {
            mToolbarRightText.setVisibility(VISIBLE);
            mToolbarRightText.setTextColor(rightColor);
        }catch (Exception e){
            mToolbarRightText.setVisibility(INVISIBLE);
        }

    }


    /**
     * Does nothing before inflation; an id that is not a drawable resource makes getDrawable
     * throw.
     */
    public void setRightResourceId(int rightResourceId) {
        if (mToolbarRightText == null) return;
        mToolbarRightText.setVisibility(VISIBLE);
        Drawable rightIcon = getResources().getDrawable(rightResourceId);
        // setCompoundDrawables draws with the drawable's current bounds, so they are first set to
        // its intrinsic size; the call also removes any left, top or bottom drawable from the
        // right text.
        rightIcon.setBounds(0, 0, rightIcon.getIntrinsicWidth(), rightIcon.getIntrinsicHeight());
        mToolbarRightText.setCompoundDrawables(null, null, rightIcon, null);
    }

    private void setLeftOrRightName(String leftName, String rightName) {
        // Both names are required; if either one is empty, neither title changes.
        if (TextUtils.isEmpty(leftName) || TextUtils.isEmpty(rightName)) {
            return;
        }
        if (mTitleLeft != null && mTitleRight != null) {
            mTitleLeft.setText(leftName);
            mTitleRight.setText(rightName);
        }
    }

    /**
     * One listener serves all the toolbar buttons, so it has to tell them apart by the view it
     * receives.
     */
    public void setViewOnClickListener(OnClickListener l) {
        if (returnBtn != null) {
            returnBtn.setOnClickListener(l);
        }
        if(closeBtn != null){
            closeBtn.setOnClickListener(l);
        }
        if (mToolbarRightText != null) {
            mToolbarRightText.setOnClickListener(l);
        }
        if (mTitleLeft != null) {
            mTitleLeft.setOnClickListener(l);
        }
        if (mTitleLeft != null) {
            mTitleRight.setOnClickListener(l);
        }
    }

    /**
     * Selects the left title from code, under the same preconditions as setSelectLeftOrRight.
     */
    public void clickLeftToolbar() {
        setSelectLeftOrRight(true);
    }

    public void clickRightToolbar() {
        setSelectLeftOrRight(false);
    }

    public FrameLayout getToolbarFrameLayout() {
        return mToolbarFrameLayout;
    }

    public ImageView getReturnBtn() {
        return returnBtn;
    }

    public ImageView getCloseBtn() {
        return closeBtn;
    }

    public TextView getToolbarRightText() {
        return mToolbarRightText;
    }

    public int getLayoutBackgroundColor() {
        return layoutBackgroundColor;
    }

    /**
     * Null until the center type has been set to CENTER_TYPE_TAB_LAYOUT.
     */
    public TabLayout getTabLayout() {
        return tabLayout;
    }
}
