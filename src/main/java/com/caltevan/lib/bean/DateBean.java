/*
 * Holds one day of a calendar: its date string, day and week numbers, and flags for chosen, greyed
 * and rest, plus price and festival text. type and parentIndex are plain ints stored and returned
 * as set. All fields start at Java defaults (null, 0, false) until a setter runs. getWeekText is
 * the only derived value, computed from date on each call. MonthBean keeps these objects in its
 * dateList.
 */
package com.caltevan.lib.bean;

import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.TextUtil;

public class DateBean {


    private String date;
    private int day;
    private int week;
    private boolean isChoice;//是否选中
    private boolean isGrey;//是否灰掉
    private boolean isRest;//是否休息
    private String price;//价格
    private String festival;//节假日
    private int type;
    private int parentIndex;

    public DateBean(){
        super();
    }

    public String getDate() {
        return date;
    }

    public int getDay() {
        return day;
    }

    public String getFestival() {
        return festival;
    }

    public int getParentIndex() {
        return parentIndex;
    }

    public String getPrice() {
        return price;
    }

    public int getType() {
        return type;
    }

    public int getWeek() {
        return week;
    }

    /**
     * When TextUtil.isEmptyString reports the date empty, an empty string is returned and
     * DateUtil.getWeek is not called, so a bean without a date still yields text.
     */
    public String getWeekText() {
        if(!TextUtil.isEmptyString(date)){
            return DateUtil.getWeek(date);
        }else{
            return "";
        }
    }

    public boolean isChoice() {
        return isChoice;
    }

    public boolean isGrey() {
        return isGrey;
    }

    public boolean isRest() {
        return isRest;
    }

    public void setChoice(boolean choice) {
        isChoice = choice;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setFestival(String festival) {
        this.festival = festival;
    }

    public void setGrey(boolean grey) {
        isGrey = grey;
    }

    public void setParentIndex(int parentIndex) {
        this.parentIndex = parentIndex;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRest(boolean rest) {
        isRest = rest;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWeek(int week) {
        this.week = week;
    }
}
