/*
 * NestedScrollView that fades a registered view's background with the scroll offset. Once
 * setBackgroundColor has supplied a view and a nonzero distance, each scroll change sets that
 * background's alpha, from 0 at the top to 255 at or beyond the distance. The fading edges report
 * zero strength below SDK 11 while mDisableEdgeEffects is set.
 */
package com.zaldelia.coursepatriarch.common.view;

import android.content.Context;
import android.os.Build;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class ObservableScrollView extends NestedScrollView {
    public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public ObservableScrollView(Context context) {
        this(context, null);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 是否禁用边缘反馈。仅适用于SDK版本小于11。
     */
    private boolean mDisableEdgeEffects = true;

    private int lastScrollY;

    private int mViewHeight = 0;
    private View mView;

    @Override
    protected void onScrollChanged(int scrollX, int scrollY, int oldX, int oldY) {
        super.onScrollChanged(scrollX, scrollY, oldX, oldY);
        // The nonzero-height check also guards the division in onShadeScroll.
        if (mView != null && mViewHeight != 0) {
            onShadeScroll(scrollX,scrollY);
        }
    }

    /**
     * 更改此视图的滚动范围在边缘效果时必须取消应用此顶部的场景扩展。
     *
     * @return 边缘效果强度
     */
    @Override
    protected float getTopFadingEdgeStrength() {
        if (mDisableEdgeEffects && Build.VERSION.SDK_INT < 11) {
            return 0;
        }
        return super.getTopFadingEdgeStrength();
    }

    /**
     * 更改此视图的滚动范围在边缘效果时必须取消应用此底部的场景扩展。
     *
     * @return 边缘效果强度
     */
    @Override
    protected float getBottomFadingEdgeStrength() {
        if (mDisableEdgeEffects && Build.VERSION.SDK_INT < 11) {
            return 0;
        }
        return super.getBottomFadingEdgeStrength();
    }

    /**
     * 设置陰影
     */
    public void setBackgroundColor(View v, int mViewHeight) {
        // Registers the view to fade and the scroll distance the fade spans; the view must already
        // have a background drawable, since onShadeScroll calls setAlpha on it directly.
        this.mView = v;
        this.mViewHeight = mViewHeight;
    }

    /**
     * 陰影滚动
     */
    private void onShadeScroll(int scrollX, int scrollY) {
        // A negative scrollY, as in an overscroll, also gives full transparency.
        if (scrollY <= 0) {
            //阴影顶部
            mView.getBackground().setAlpha(0);
        } else if(scrollY > 0 && scrollY <= mViewHeight) {
            // 滚动时阴影
            //计算颜色变化范围0~255
            int intAlpha = scrollY * 255 / mViewHeight;
            Log.e("this","透明度："+intAlpha +"  坐标y:" +scrollY+"   view高度："+mViewHeight);
            mView.getBackground().setAlpha(intAlpha);
        } else {
            //阴影底部
            mView.getBackground().setAlpha(255);
        }
    }


}
