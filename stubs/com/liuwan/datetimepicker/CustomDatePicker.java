// Stand-in for CustomDatePicker (liuwan, never published): a bottom dialog with year, month and day
// wheels (year and month only for layout type 2; hour and minute too when precise time is on) limited
// to the start and end times ("yyyy-MM-dd HH:mm"); 确定 hands the picked time to the callback.
package com.liuwan.datetimepicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;

public class CustomDatePicker extends Dialog {
    private static final String PATTERN = "yyyy-MM-dd HH:mm";
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE};
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];
    private final Calendar start = Calendar.getInstance();
    private final Calendar end = Calendar.getInstance();
    private final Calendar picked = Calendar.getInstance();
    private final long defaultStart;
    private final long defaultEnd;
    private final int layoutType;
    private boolean preciseTime = true;
    private boolean scrollLoop = true;

    public CustomDatePicker(Context context, final Callback callback, String startTime, String endTime, int layoutType) {
        super(context);
        this.layoutType = layoutType;
        defaultStart = DateFormatUtils.str2Long(startTime, PATTERN);
        defaultEnd = DateFormatUtils.str2Long(endTime, PATTERN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        root.addView(bar);
        button(bar, "取消").setOnClickListener(v -> dismiss());
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1));
        button(bar, "确定").setOnClickListener(v -> {
            callback.onTimeSelected(picked.getTimeInMillis());
            dismiss();
        });
        LinearLayout row = new LinearLayout(context);
        root.addView(row);
        for (int i = 0; i < FIELDS.length; i++) {
            final int field = FIELDS[i];
            final int offset = field == Calendar.MONTH ? 1 : 0;
            NumberPicker wheel = new NumberPicker(context);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
                set(field, newVal - offset);
                update();
            });
            row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            wheels[i] = wheel;
        }
        setContentView(root);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    private TextView button(LinearLayout bar, String text) {
        TextView button = new TextView(getContext());
        int pad = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        button.setPadding(pad, pad, pad, pad);
        button.setText(text);
        bar.addView(button);
        return button;
    }

    public void setCanShowPreciseTime(boolean canShowPreciseTime) {
        preciseTime = canShowPreciseTime;
    }

    public void setScrollLoop(boolean canLoop) {
        scrollLoop = canLoop;
    }

    public void setCanShowAnim(boolean canShowAnim) {
        getWindow().setWindowAnimations(canShowAnim ? android.R.style.Animation_InputMethod : 0);
    }

    public void show(String startTime, String endTime) {
        long from = DateFormatUtils.str2Long(startTime, PATTERN);
        long to = DateFormatUtils.str2Long(endTime, PATTERN);
        start.setTimeInMillis(from > 0 ? from : defaultStart);
        end.setTimeInMillis(to > 0 ? to : defaultEnd);
        picked.setTimeInMillis(end.getTimeInMillis());
        int columns = layoutType == 2 ? 2 : preciseTime ? 5 : 3;
        for (int i = 0; i < wheels.length; i++) {
            wheels[i].setVisibility(i < columns ? View.VISIBLE : View.GONE);
        }
        update();
        show();
    }

    private void set(int field, int value) {
        int day = picked.get(Calendar.DAY_OF_MONTH);
        picked.set(Calendar.DAY_OF_MONTH, 1);
        picked.set(field, value);
        if (field != Calendar.DAY_OF_MONTH) {
            picked.set(Calendar.DAY_OF_MONTH, Math.min(day, picked.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
    }

    private void update() {
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            int offset = field == Calendar.MONTH ? 1 : 0;
            int min = atStart ? start.get(field) : picked.getActualMinimum(field);
            int max = atEnd ? end.get(field) : picked.getActualMaximum(field);
            int value = Math.max(min, Math.min(max, picked.get(field)));
            set(field, value);
            atStart &= value == start.get(field);
            atEnd &= value == end.get(field);
            NumberPicker wheel = wheels[i];
            wheel.setMinValue(0);
            wheel.setMaxValue(max + offset);
            wheel.setMinValue(min + offset);
            wheel.setValue(value + offset);
            wheel.setWrapSelectorWheel(scrollLoop);
        }
    }

    public interface Callback {
        void onTimeSelected(long timestamp);
    }
}
