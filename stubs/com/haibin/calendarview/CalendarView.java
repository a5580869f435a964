// Stand-in for CalendarView (haibin, not served): a month grid (Sunday first) that starts at today's
// month. A tapped day is selected and reported with isClick true; scrollToPre / scrollToNext show the
// other month, select its first day (today in today's month) and report it with isClick false. Days in
// the scheme map (keyed by Calendar.toString()) are drawn on their mark colour with their mark text.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Map;

public class CalendarView extends View {
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final java.util.Calendar today = java.util.Calendar.getInstance();
    private final java.util.Calendar shown = java.util.Calendar.getInstance();
    private final float cellHeight;
    private Calendar selected;
    private Map<String, Calendar> schemes;
    private OnCalendarSelectListener selectListener;
    private OnYearChangeListener yearListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cellHeight = 40 * getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
        shown.set(java.util.Calendar.DAY_OF_MONTH, 1);
        selected = day(getCurDay());
    }

    public int getCurYear() {
        return today.get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return today.get(java.util.Calendar.MONTH) + 1;
    }

    public int getCurDay() {
        return today.get(java.util.Calendar.DAY_OF_MONTH);
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        yearListener = listener;
    }

    public void setSchemeDate(Map<String, Calendar> schemeDate) {
        schemes = schemeDate;
        invalidate();
    }

    public void update() {
        invalidate();
    }

    public void scrollToPre() {
        scrollMonth(-1);
    }

    public void scrollToNext() {
        scrollMonth(1);
    }

    /**
     * The shown month changes only through scrollToPre and scrollToNext. This view has no
     * horizontal swipe between months, unlike the library's paged month view.
     */
    private void scrollMonth(int months) {
        int year = shown.get(java.util.Calendar.YEAR);
        shown.add(java.util.Calendar.MONTH, months);
        boolean thisMonth = shown.get(java.util.Calendar.YEAR) == getCurYear() && shown.get(java.util.Calendar.MONTH) + 1 == getCurMonth();
        select(day(thisMonth ? getCurDay() : 1), false);
        if (year != shown.get(java.util.Calendar.YEAR) && yearListener != null) {
            yearListener.onYearChange(shown.get(java.util.Calendar.YEAR));
        }
    }

    private Calendar day(int dayOfMonth) {
        Calendar calendar = new Calendar();
        calendar.year = shown.get(java.util.Calendar.YEAR);
        calendar.month = shown.get(java.util.Calendar.MONTH) + 1;
        calendar.day = dayOfMonth;
        return calendar;
    }

    private void select(Calendar calendar, boolean isClick) {
        selected = calendar;
        invalidate();
        if (selectListener != null) selectListener.onCalendarSelect(calendar, isClick);
    }

    private int firstColumn() {
        return shown.get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (cellHeight * 7), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float cellWidth = getWidth() / 7f;
        float radius = Math.min(cellWidth, cellHeight) / 2 - 2 * density;
        paint.setTextSize(14 * density);
        float textOffset = -(paint.descent() + paint.ascent()) / 2;
        for (int i = 0; i < 7; i++) {
            paint.setColor(Color.GRAY);
            canvas.drawText(WEEK[i], cellWidth * (i + 0.5f), cellHeight / 2 + textOffset, paint);
        }
        int days = shown.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        // Only the days of the shown month are drawn, and the cells before and after them stay
        // empty. By default the library fills those cells with days of the neighbouring months.
        for (int d = 1; d <= days; d++) {
            int cell = firstColumn() + d - 1;
            float cx = cellWidth * (cell % 7 + 0.5f);
            float cy = cellHeight * (cell / 7 + 1.5f);
            Calendar calendar = day(d);
            Calendar scheme = schemes == null ? null : schemes.get(calendar.toString());
            if (scheme != null) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(scheme.schemeColor);
                canvas.drawCircle(cx, cy, radius, paint);
            }
            if (calendar.toString().equals(selected.toString())) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(2 * density);
                paint.setColor(0xFF229578);
                canvas.drawCircle(cx, cy, radius, paint);
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.DKGRAY);
            String text = scheme != null && !TextUtils.isEmpty(scheme.scheme) ? scheme.scheme : String.valueOf(d);
            canvas.drawText(text, cx, cy + textOffset, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            int column = (int) (event.getX() / (getWidth() / 7f));
            int row = (int) (event.getY() / cellHeight) - 1;
            int d = row * 7 + column - firstColumn() + 1;
            if (row >= 0 && column < 7 && d >= 1 && d <= shown.getActualMaximum(java.util.Calendar.DAY_OF_MONTH)) {
                select(day(d), true);
            }
        }
        return true;
    }

    public interface OnCalendarSelectListener {
        /**
         * This stub never calls onCalendarOutOfRange because it has no date range. The library
         * calls it when a day outside its set range is chosen.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }
}
