/*
 * Represents one calendar day as year, month and day-of-month numbers plus a week label and
 * display flags (today, tomorrow, holiday, rest day, clicked). Equality uses only the three
 * numbers, and formatted strings are rebuilt from them on each call. The class shares the simple
 * name of java.util.Date, so a file using both must qualify one.
 */
package com.zh.carbyticket.data.bean;

import com.zh.carbyticket.util.DateUtil;

import java.io.Serializable;

public class Date implements Serializable {
    private int date;
    /**
     * Set independently of year, month and date; nothing here keeps it consistent with them.
     */
    private String dateFull;
    private boolean isClick;
    private boolean isHoliday;
    private boolean isRestDay;
    private boolean isToday;
    private boolean isTomnrron;
    private int month;
    private String week;
    private int year;

    /**
     * Ignores week, dateFull and every flag, so a clicked and an unclicked copy of the same day
     * are equal.
     */
    public boolean equals(Object obj) {
        return this.date == ((Date) obj).date && this.month == ((Date) obj).month
                && this.year == ((Date) obj).year;
    }

    public int getDate() {
        return this.date;
    }

    public String getDateFull() {
        return this.dateFull;
    }

    public String getDateString() {
        // Formatting is left to DateUtil.getDateString, which receives year, month and date in
        // that order.
        return DateUtil.getDateString(this.year, this.month, this.date);
    }

    public int getMonth() {
        return this.month;
    }

    /**
     * Uses month and date as stored, without padding, e.g. month 3 and date 5 give "3月5日".
     */
    public String getText() {
        return String.valueOf(this.month) + "月" + String.valueOf(this.date) + "日";
    }

    public String getWeek() {
        return this.week;
    }

    public int getYear() {
        return this.year;
    }

    public boolean isClick() {
        return this.isClick;
    }

    public boolean isHoliday() {
        return this.isHoliday;
    }

    public boolean isRestDay() {
        return this.isRestDay;
    }

    public boolean isToday() {
        return this.isToday;
    }

    public boolean isTomnrron() {
        return this.isTomnrron;
    }

    public void setClick(boolean isClick) {
        this.isClick = isClick;
    }

    public void setDate(int date) {
        this.date = date;
    }

    public void setDateFull(String dateFull) {
        this.dateFull = dateFull;
    }

    public void setHoliday(boolean isHoliday) {
        this.isHoliday = isHoliday;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setRestDay(boolean isRestDay) {
        this.isRestDay = isRestDay;
    }

    public void setToday(boolean isToday) {
        this.isToday = isToday;
    }

    public void setTomnrron(boolean isTomnrron) {
        this.isTomnrron = isTomnrron;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
