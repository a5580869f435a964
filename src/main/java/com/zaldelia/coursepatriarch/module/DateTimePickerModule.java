/*
 * Wraps a CustomDatePicker that lets the user pick a date and delivers it formatted with the
 * current pattern. The constructors chain down to the four-argument one, which sets the end of the
 * range to today, stores the pattern and builds the picker once. A selection goes to the listener
 * if one is set, and otherwise into the text view.
 */
package com.zaldelia.coursepatriarch.module;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;

import com.liuwan.datetimepicker.CustomDatePicker;
import com.liuwan.datetimepicker.DateFormatUtils;

import java.util.Calendar;

public class DateTimePickerModule {

    private Context context;
    private CustomDatePicker mTimerPicker;
    private AppCompatTextView dateTextView;

    /**
     * 日历结束时间
     */
    private String endTime = "2099-10-18 18:00";

    private String startTime = "1971-01-01 00:00";

    private String pattern;//选择时间格式

    private boolean isPreciseTime = true;

    /**
     * 布局类型
     */
    private int layoutType = 1;

    private DateSelectedListener listener;

    public DateTimePickerModule(Context context, AppCompatTextView dateTextView) {
        this(context, dateTextView, "yyyy.MM.dd");
    }

    public DateTimePickerModule(Context context, AppCompatTextView dateTextView, String pattern) {
        this(context, dateTextView, 1, pattern);
    }

    public DateTimePickerModule(Context context, AppCompatTextView dateTextView, int layoutType, String pattern) {
        this.context = context;
        this.dateTextView = dateTextView;
        this.layoutType = layoutType;

        //结束时间为当天
        endTime = Calendar.getInstance().get(Calendar.YEAR) + "-"
                    + (Calendar.getInstance().get(Calendar.MONTH) + 1) + "-"
                    + Calendar.getInstance().get(Calendar.DAY_OF_MONTH) + " "
                    + "00:00";

        this.pattern = pattern;
        initTimerPicker();
    }

    private void initTimerPicker() {
        String beginTime = DateFormatUtils.long2Str(System.currentTimeMillis(), pattern);

        // 通过日期字符串初始化日期，格式请用：yyyy-MM-dd HH:mm
        mTimerPicker = new CustomDatePicker(context, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                String time = DateFormatUtils.long2Str(timestamp, pattern);
                if (listener != null) {
                    listener.onSelectedDate(time);
                } else {
                    if (dateTextView != null) {
                        dateTextView.setText(time);
                    }
                }
            }
        }, startTime, endTime, layoutType);
        // 允许点击屏幕或物理返回键关闭
        mTimerPicker.setCancelable(true);
        // 不显示时和分
        mTimerPicker.setCanShowPreciseTime(false);
        // 允许循环滚动
        mTimerPicker.setScrollLoop(true);
        // 允许滚动动画
        mTimerPicker.setCanShowAnim(true);
    }

    /**
     * @param startTime 开始时间
     * @param endTime 结束时间
     */
    public void showDateTimeDialog(String startTime, String endTime) {
        // Both strings go straight to the picker's show method; the comment at construction asks
        // for the yyyy-MM-dd HH:mm format.
        mTimerPicker.show(startTime, endTime);
    }

    /**
     * layoutType is read only when the constructor builds the picker, so changing it here does not
     * rebuild the existing picker.
     */
    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }

    public void setListener(DateSelectedListener listener) {
        this.listener = listener;
    }

    public void setPattern(String pattern) {
        this.pattern = pattern;
    }

    public String getPattern() {
        return pattern;
    }

    public interface DateSelectedListener {
        void onSelectedDate(String date);
    }
}
