/*
 * Holds one month's settings for the calendar list: month number, selected date string, holidays,
 * start and end day limits, grey flag and colour. The fields match the arguments of
 * CalendarView.setMonth. CalendarWidget reads month and writes select.
 */
package com.caltevan.lib.widget.calendar;

import java.util.List;

public class MonthDate {

    private int month;
    /**
     * Null or empty means no selection; CalendarWidget clears it by setting null.
     */
    private String select;
    private List<HolidayBean> holiday;
    private int startDay;
    private int endDay;
    private boolean isGray = false;
    /**
     * Defaults to 0, and CalendarView.setMonth replaces values of 0 or below with its default
     * colour resource.
     */
    private int color;

    public int getColor() {
        return color;
    }

    public int getEndDay() {
        return endDay;
    }

    public List<HolidayBean> getHoliday() {
        return holiday;
    }

    public int getMonth() {
        return month;
    }

    public String getSelect() {
        return select;
    }

    public int getStartDay() {
        return startDay;
    }

    public boolean isGray() {
        return isGray;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setEndDay(int endDay) {
        this.endDay = endDay;
    }

    public void setGray(boolean gray) {
        isGray = gray;
    }

    public void setHoliday(List<HolidayBean> holiday) {
        this.holiday = holiday;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setSelect(String select) {
        this.select = select;
    }

    public void setStartDay(int startDay) {
        this.startDay = startDay;
    }
}
