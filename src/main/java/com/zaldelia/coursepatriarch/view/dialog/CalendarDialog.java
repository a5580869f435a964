/*
 * Shows a month calendar in a dialog, marks today with a colored scheme and hands a date string to
 * a listener when the close button is pressed. showDialog stores the listener and shows the
 * fragment; initView registers this class for year and selection callbacks, and initData marks
 * today and writes the year-month heading. Each selection rewrites the heading and remembers the
 * full year-month-day string, which close sends in place of today's date.
 */
package com.zaldelia.coursepatriarch.view.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.zaldelia.coursepatriarch.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Of the calendar callbacks only selection does work; the out-of-range and year callbacks are
 * empty.
 */
public class CalendarDialog extends SimpleDialogFragment implements CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener {
    @BindView(R.id.calendar_dialog_year_mouth_text)
    AppCompatTextView yearMouthText;
    @BindView(R.id.calendar_dialog_calendar_layout)
    CalendarLayout calendarLayout;
    @BindView(R.id.calendar_dialog_calendar_view)
    CalendarView calendarView;
    @BindView(R.id.calendar_dialog_recycler_view)
    RecyclerView recyclerView;

    private OnDialogListener mListener;
    /**
     * Null until the first onCalendarSelect; once set it stays for the dialog's life.
     */
    private String currentSelectDate;

    @Override
    public void setContentView(@NonNull LayoutInflater inflater, FrameLayout frameLayout, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.calendar_dialog_layout, frameLayout, false);
        frameLayout.addView(v);
    }

    @Override
    public void initView(View view) {
        calendarView.setOnYearChangeListener(this);
        calendarView.setOnCalendarSelectListener(this);
    }

    @Override
    public void initData() {
        // These are today's date as the calendar view reports it, not the selected day.
        int year = calendarView.getCurYear();
        int mouth = calendarView.getCurMonth();
        int date = calendarView.getCurDay();

        Map<String, Calendar> map = new HashMap<>();
        // The map is keyed by the string form of an equal Calendar, so the same values are built
        // twice, with empty scheme text.
        map.put(getSchemeCalendar(year, mouth, date, 0xFFFF4600, "").toString(),
                getSchemeCalendar(year, mouth, date, 0xFFFF4600, ""));
        calendarView.setSchemeDate(map);
        // false omits the day, so the heading reads year and month only.
        String text = changeDate(year, mouth, date, false);
        yearMouthText.setText(text);
    }

    public void showDialog(FragmentManager fragmentManager, OnDialogListener listener) {
        this.mListener = listener;
        show(fragmentManager, TAG);
    }

    @OnClick({R.id.calendar_dialog_close_btn, R.id.calendar_dialog_pre_mouth_btn, R.id.calendar_dialog_next_mouth_btn})
    public void handleClickEvent(View view) {
        switch (view.getId()) {
            case R.id.calendar_dialog_close_btn:
                // Without a listener the close button does nothing here, and this method never
                // dismisses the dialog itself.
                if (mListener != null) {
                    int year = calendarView.getCurYear();
                    int mouth = calendarView.getCurMonth();
                    int date = calendarView.getCurDay();
                    String getDate = changeDate(year, mouth, date, true);
                    // A day picked in the dialog takes precedence over today.
                    if (!TextUtils.isEmpty(currentSelectDate)) {
                        getDate = currentSelectDate;
                    }
                    mListener.getDateAndCloseDialog(getDate);
                }
                break;

            case R.id.calendar_dialog_pre_mouth_btn:
                // Month paging is left entirely to the calendar view.
                calendarView.scrollToPre();
                break;

            case R.id.calendar_dialog_next_mouth_btn:
                calendarView.scrollToNext();
                break;
        }
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // isClick is ignored, so selections the view reports without a tap also overwrite
        // currentSelectDate.
        currentSelectDate = changeDate(calendar.getYear(), calendar.getMonth(), calendar.getDay(), true);
        String selectText = changeDate(calendar.getYear(), calendar.getMonth(), calendar.getDay(), false);
        yearMouthText.setText(selectText);
    }

    @Override
    public void onYearChange(int year) {

    }

    /**
     * Builds a plain Calendar carrying a scheme color and text; the only caller passes empty text.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(text);
        return calendar;
    }

    /**
     * Numbers go through String.valueOf with no padding, so month 3 and day 5 produce 3月5日 after
     * the year; with needAddDay false the output stops after 月.
     */
    private String changeDate(int year, int month, int day, boolean needAddDay) {
        String year_text = String.valueOf(year);
        String mouth_text = String.valueOf(month);
        String day_text = String.valueOf(day);

        StringBuilder builder = new StringBuilder();
        builder.append(year_text);
        builder.append("年");
        builder.append(mouth_text);
        builder.append("月");
        if (needAddDay) {
            builder.append(day_text);
            builder.append("日");
        }

        return builder.toString();
    }

    public interface OnDialogListener {

        void getDateAndCloseDialog(String text);
    }
}
