package com.zh.carbyticket.data.bean;

import com.zh.carbyticket.util.DateUtil;

import java.io.Serializable;

/**
 * One calendar day plus display flags such as today, holiday, rest day and clicked.
 */
public class Date implements Serializable {
    private int date;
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
     * Equal when year, month and day match; flags and strings are ignored. obj must be a Date.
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

    /**
     * Formatting is left to DateUtil, and month is passed exactly as stored.
     */
    public String getDateString() {
        return DateUtil.getDateString(this.year, this.month, this.date);
    }

    public int getMonth() {
        return this.month;
    }

    /**
     * No zero padding: month 3 and date 8 give "3月8日".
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

    public void setClick(boolean z) {
        this.isClick = z;
    }

    public void setDate(int i) {
        this.date = i;
    }

    public void setDateFull(String str) {
        this.dateFull = str;
    }

    public void setHoliday(boolean z) {
        this.isHoliday = z;
    }

    public void setMonth(int i) {
        this.month = i;
    }

    public void setRestDay(boolean z) {
        this.isRestDay = z;
    }

    public void setToday(boolean z) {
        this.isToday = z;
    }

    public void setTomnrron(boolean z) {
        this.isTomnrron = z;
    }

    public void setWeek(String str) {
        this.week = str;
    }

    public void setYear(int i) {
        this.year = i;
    }
}
