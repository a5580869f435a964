/*
 * Button that runs a one-second countdown. startTimer disables it, swaps in the click background
 * and shows the remaining seconds. clearTimer, called on completion or earlier by the caller,
 * disposes the subscription and restores the default text, background and enabled state. The text
 * and backgrounds come from the TimerButton styleable attributes.
 */
package com.zaldelia.coursepatriarch.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.util.Log;

import com.zaldelia.coursepatriarch.common.R;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class TimerButton extends AppCompatButton {

    /**
     * Number of ticks, one per second.
     */
    private long maxTime = 60;

    private Context mContext;
    private Disposable mDisposable;

    private Drawable normalBackground;
    private Drawable clickBackground;

    private String textAfter = "秒";
    private String textDefault;

    public TimerButton(Context context) {
        this(context, null);
    }

    public TimerButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimerButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Assigned before initAttr, which reads the attributes through it.
        mContext = context;
        initAttr(attrs);
    }

    private void initAttr(AttributeSet attrs) {
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.TimerButton);
        textDefault = typedArray.getString(R.styleable.TimerButton_text_default);
        normalBackground = typedArray.getDrawable(R.styleable.TimerButton_normal_background);
        clickBackground = typedArray.getDrawable(R.styleable.TimerButton_click_background);
        typedArray.recycle();
        setBackgroundDrawable(normalBackground);
        setText(textDefault);
    }

    public void clearTimer() {
        // Also works before any startTimer call, since dispose is called only on a non-null
        // disposable.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        setEnabled(true);
        setText(textDefault);
        setBackgroundDrawable(normalBackground);
    }

    public void startTimer() {
        setEnabled(false);
        setBackgroundDrawable(clickBackground);
        // intervalRange(0, 60, 0, 1 s) emits 0 to 59 with the first value at once, so the text
        // runs from "60秒" down to "1秒". It ticks on RxJava's computation scheduler, so observeOn
        // moves each setText to the main thread.
        mDisposable = Flowable.intervalRange(0, maxTime, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        Log.e("this", "aLong" + aLong);
                        setText((maxTime - aLong) + textAfter);
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Completion restores the button, so callers need not call clearTimer
                        // after a full run.
                        clearTimer();
                    }
                }).subscribe();
    }
}
