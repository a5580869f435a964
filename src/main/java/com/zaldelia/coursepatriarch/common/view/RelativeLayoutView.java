/*
 * RelativeLayout that infers soft keyboard visibility from changes in its own height and reports
 * them to a KeyBordStateListener. Only a height drop of more than 50 px reports KEYBORAD_SHOW; any
 * other size change reports KEYBORAD_HIDE.
 */
package com.zaldelia.coursepatriarch.common.view;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RelativeLayoutView extends RelativeLayout {

    private static final int SOFTKEYPAD_MIN_HEIGHT = 50;

    public static final int KEYBORAD_HIDE = 0;
    public static final int KEYBORAD_SHOW = 1;
    /**
     * Bound to the Looper of the thread that builds the view; posting to it defers the listener
     * call until the current message, including the layout pass, has finished.
     */
    private Handler uiHandler = new Handler();

    private KeyBordStateListener keyBordStateListener;

    public RelativeLayoutView(Context context) {
        super(context);
    }

    public RelativeLayoutView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RelativeLayoutView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RelativeLayoutView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        uiHandler.post(new Runnable() {
            @Override
            public void run() {

                // Example: a height change from 1800 to 1100 gives 700 > 50, so SHOW; going back
                // to 1800 gives -700, so HIDE. The first sizing has oldh 0, so it also reports
                // HIDE, as does a change of width only.
                if (oldh - h > SOFTKEYPAD_MIN_HEIGHT) {
                    if (keyBordStateListener != null) {
                        keyBordStateListener.stateChange(KEYBORAD_SHOW);
                    }
                } else {
                    if (keyBordStateListener != null) {
                        keyBordStateListener.stateChange(KEYBORAD_HIDE);
                    }
                }
            }
        });
    }

    public void setKeyBordStateListener(KeyBordStateListener keyBordStateListener) {
        this.keyBordStateListener = keyBordStateListener;
    }

    public interface KeyBordStateListener {
        void stateChange(int state);
    }

}
