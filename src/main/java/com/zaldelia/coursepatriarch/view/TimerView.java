/*
 * Shows a count-up or countdown clock in hour, minute and second text fields, ticking once a
 * second on the main thread. setTimes turns milliseconds into whole seconds and starts a Handler
 * loop. Each tick formats the seconds through CommonUtil.getTime, writes the fields, steps the
 * count by one and reschedules itself. A countdown that drops below zero shows zeros, notifies the
 * listener and stops rescheduling. stop() and detaching from the window also end the loop.
 */
package com.zaldelia.coursepatriarch.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.common.utils.CommonUtil;

import java.text.SimpleDateFormat;

public class TimerView extends LinearLayout {

    /**
     * Current value in whole seconds; a negative value ends the loop on the next tick.
     */
    long Time;
    private TextView timerHour, timerHourPoint, timerMinute, timerSecond;
    private View view;
    private Context mContext;
    private TimerListener listener;

    public TimerView(Context context) {
        super(context);
        initView(context);
    }

    public TimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TimerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        view = LayoutInflater.from(mContext).inflate(R.layout.timer_view, null);
        timerHour = (TextView) view.findViewById(R.id.timer_hour);
        timerHourPoint = (TextView) view.findViewById(R.id.timer_hour_point);
        timerMinute = (TextView) view.findViewById(R.id.timer_minute);
        timerSecond = (TextView) view.findViewById(R.id.timer_second);
        addView(view);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops the pending tick, so the main-thread handler stops updating a detached view.
        handler.removeMessages(0);
    }

    private boolean countDown = false;
    private boolean isShowHour = true;

    @SuppressLint("NewApi")
    public void setTimes(long times, boolean countDown) {
        // Defaults to showing the hour field.
        setTimes(times, countDown, true);
    }

    @SuppressLint("NewApi")
    public void setTimes(long times, boolean countDown, boolean isShowHour) {
        this.isShowHour = isShowHour;
        this.countDown = countDown;
        // Integer division truncates toward zero: 90500 ms gives 90 s, and -999 to -1 ms give 0,
        // which still starts the timer.
        Time = times / 1000;
        if (Time >= 0) {
            // Clearing any pending tick first keeps repeated setTimes calls from running two loops
            // at once.
            handler.removeMessages(0);
            handler.sendEmptyMessage(0);
        } else {
            // A negative start only shows zeros; the listener is not called.
            setTime("00", "00", "00");
        }
    }

    SimpleDateFormat format = new SimpleDateFormat("hh:mm:ss");
    private boolean run = true;

    public void stop() {
        run = false;
    }

    @SuppressLint("NewApi")
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                if (run) {
                    if (Time < 0) {
                        setTime("00", "00", "00");
                        if (listener != null) {
                            listener.endOfCountdown();
                        }
                    } else {
                        // Three colon-separated parts are read as hours, minutes and seconds, two
                        // parts as minutes and seconds.
                        String[] time = CommonUtil.getTime((int) Time)
                                .split(":");
                        if (time.length >= 3) {
                            if (isShowHour) {
                                setTime(time[0], time[1], time[2]);
                            } else {
                                // Hours fold into minutes: parts 01, 05 and 09 show minutes "65"
                                // and seconds "09"; the minute text is not zero-padded, so 0 h 5 m
                                // shows "5".
                                int hour = Integer.parseInt(time[0]);
                                int minute = Integer.parseInt(time[1]);
                                setTime("00", hour * 60 + minute + "", time[2]);
                            }
                        } else if (time.length >= 2) {
                            setTime("00", time[0], time[1]);
                        }

                        // A countdown at 0 shows zeros, moves to -1, and the next tick ends the
                        // loop and calls the listener.
                        if (countDown) {//倒计时
                            Time -= 1;
                        } else {//正计时
                            Time += 1;
                        }

                        // Reschedules itself one second later; a count-up never ends on its own.
                        handler.sendEmptyMessageDelayed(0, 1000);
                    }
                } else {
                    // After stop(), the next tick shows zeros and does not reschedule.
                    setTime("00", "00", "00");
                }
            }
        }
    };

    public static interface TimerListener {
        public void endOfCountdown();
    }

    /**
     * Also applies the hour-visibility setting each time, hiding both the hour field and its
     * separator.
     */
    private void setTime(String hour, String minute, String second) {
        timerHour.setText(hour);
        timerMinute.setText(minute);
        timerSecond.setText(second);
        if (isShowHour) {
            timerHour.setVisibility(View.VISIBLE);
            timerHourPoint.setVisibility(View.VISIBLE);
        } else {
            timerHour.setVisibility(View.GONE);
            timerHourPoint.setVisibility(View.GONE);
        }

    }

    /**
     * Applies the same drawable resource to the three number fields, not to the separator.
     */
    public void setBgColor(int drawabler) {
        timerHour.setBackgroundResource(drawabler);
        timerMinute.setBackgroundResource(drawabler);
        timerSecond.setBackgroundResource(drawabler);
    }

    /**
     * May stay null; the handler checks before calling it.
     */
    public void setListener(TimerListener listener) {
        this.listener = listener;
    }

}
