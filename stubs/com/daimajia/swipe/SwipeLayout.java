// Stand-in for AndroidSwipeLayout's SwipeLayout (the served 1.2.0 lacks SwipeItemRecyclerMangerImpl.bind and
// notifyDatasetChanged, which the app calls, so the library is dropped): a FrameLayout whose last child is the surface,
// dragged left (ViewDragHelper) to reveal the child before it, laid down at the right edge (LayDown, the one mode used).
package com.daimajia.swipe;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SwipeLayout extends FrameLayout {

    public enum ShowMode {
        /**
         * LayDown is the only mode in this stub and also its default. The library also has PullOut
         * and uses PullOut when no show mode is set.
         */
        LayDown
    }

    public interface DoubleClickListener {
        void onDoubleClick(SwipeLayout layout, boolean surface);
    }

    private final List<SimpleSwipeListener> listeners = new ArrayList<>();
    private final ViewDragHelper dragHelper;
    private final GestureDetector gestureDetector;
    private DoubleClickListener doubleClickListener;
    private ShowMode showMode = ShowMode.LayDown;
    private boolean rightSwipeEnabled = true;
    private boolean opened;
    private int offset;

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                return rightSwipeEnabled && child == getSurface() && range() > 0;
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                return range();
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                return Math.max(getPaddingLeft() - range(), Math.min(left, getPaddingLeft()));
            }

            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {
                return child.getTop();
            }

            @Override
            public void onViewCaptured(View capturedChild, int activePointerId) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }

            @Override
            public void onViewReleased(View child, float xvel, float yvel) {
                // Any leftward speed opens the surface and any rightward speed closes it. At zero
                // speed, a surface dragged past half the width of the bottom view opens. The
                // library instead applies a minimum fling velocity and open/close percentage
                // thresholds.
                boolean open = xvel < 0 || (xvel == 0 && offset < -range() / 2);
                dragHelper.settleCapturedViewAt(getPaddingLeft() + (open ? -range() : 0), child.getTop());
                ViewCompat.postInvalidateOnAnimation(SwipeLayout.this);
            }

            @Override
            public void onViewPositionChanged(View child, int left, int top, int dx, int dy) {
                offset = left - getPaddingLeft();
                if (offset == 0) {
                    setOpened(false);
                } else if (offset == -range()) {
                    setOpened(true);
                }
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                View surface = getSurface();
                doubleClickListener.onDoubleClick(SwipeLayout.this, e.getX() >= surface.getLeft() && e.getX() < surface.getRight());
                return true;
            }
        });
    }

    public void setRightSwipeEnabled(boolean enabled) {
        rightSwipeEnabled = enabled;
    }

    public void setShowMode(ShowMode mode) {
        showMode = mode;
        requestLayout();
    }

    public void addSwipeListener(SimpleSwipeListener listener) {
        listeners.add(listener);
    }

    public void removeSwipeListener(SimpleSwipeListener listener) {
        listeners.remove(listener);
    }

    public void setOnDoubleClickListener(DoubleClickListener listener) {
        doubleClickListener = listener;
    }

    public void open(boolean smooth) {
        slide(true, smooth);
    }

    public void close(boolean smooth) {
        slide(false, smooth);
    }

    private void slide(boolean open, boolean smooth) {
        View surface = getSurface();
        if (smooth && ViewCompat.isLaidOut(this)
                && dragHelper.smoothSlideViewTo(surface, getPaddingLeft() + (open ? -range() : 0), surface.getTop())) {
            ViewCompat.postInvalidateOnAnimation(this);
        } else if (open != opened) {
            dragHelper.abort();
            setOpened(open);
            requestLayout();
        }
    }

    /**
     * This stub fires only onOpen and onClose, once per change of state. The library's swipe
     * listeners also get start-open, start-close, update and hand-release callbacks.
     */
    private void setOpened(boolean open) {
        if (open == opened) {
            return;
        }
        opened = open;
        for (SimpleSwipeListener listener : new ArrayList<>(listeners)) {
            if (open) {
                listener.onOpen(this);
            } else {
                listener.onClose(this);
            }
        }
    }

    private View getSurface() {
        return getChildAt(getChildCount() - 1);
    }

    private View getBottomView() {
        return getChildCount() > 1 ? getChildAt(getChildCount() - 2) : null;
    }

    private int range() {
        View bottom = getBottomView();
        return bottom == null ? 0 : bottom.getMeasuredWidth();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View bottomView = getBottomView();
        if (bottomView != null && showMode == ShowMode.LayDown) {
            int end = getWidth() - getPaddingRight();
            bottomView.layout(end - bottomView.getMeasuredWidth(), bottomView.getTop(), end, bottomView.getBottom());
        }
        if (dragHelper.getViewDragState() == ViewDragHelper.STATE_IDLE) {
            offset = opened ? -range() : 0;
        }
        getSurface().offsetLeftAndRight(offset);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (doubleClickListener != null) {
            gestureDetector.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        dragHelper.processTouchEvent(ev);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }
}
