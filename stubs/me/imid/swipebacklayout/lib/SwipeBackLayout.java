// Stand-in for SwipeBackLayout (me.imid, not served): wraps an activity's window content; with edge
// flag 1 (the left edge) tracked, a drag from that edge slides the content and, past a third of the
// width, finishes the activity. The default is 1; 0 turns swiping off.
package me.imid.swipebacklayout.lib;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeBackLayout extends FrameLayout {
    private final int slop;
    private int edgeFlags = 1;
    private boolean tracking;
    private float downX;

    public SwipeBackLayout(Context context) {
        super(context);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setEdgeTrackingEnabled(int edgeFlags) {
        this.edgeFlags = edgeFlags;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            tracking = (edgeFlags & 1) != 0 && downX <= 20 * getResources().getDisplayMetrics().density;
            return false;
        }
        return tracking && ev.getActionMasked() == MotionEvent.ACTION_MOVE && ev.getX() - downX > slop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!tracking) return false;
        View content = getChildAt(0);
        float dx = Math.max(0, ev.getX() - downX);
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE) {
            content.setTranslationX(dx);
        } else if (action == MotionEvent.ACTION_UP && dx > getWidth() / 3f) {
            ((Activity) getContext()).finish();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            content.setTranslationX(0);
            tracking = false;
        }
        return true;
    }
}
