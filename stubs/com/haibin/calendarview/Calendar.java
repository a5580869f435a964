// Stand-in for CalendarView's Calendar (haibin, not served): one day (month 1..12) with an optional
// mark colour and text; toString() ("yyyyMMdd") is the key by which CalendarView finds a day's mark.
package com.haibin.calendarview;

public class Calendar {
    int year;
    int month;
    int day;
    int schemeColor;
    String scheme;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public long getTimeInMillis() {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar.getTimeInMillis();
    }

    @Override
    public String toString() {
        return String.valueOf(year * 10000 + month * 100 + day);
    }
}
