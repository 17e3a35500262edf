/*
 * Holds one month of a calendar: year, month, display text, the list of DateBean days, the chosen
 * date string and the startDay and endDay ints. All fields are plain values with matching getters
 * and setters and Java defaults until set.
 */
package com.caltevan.lib.bean;

import java.util.List;

public class MonthBean {

    private int year;
    private int month;
    private String monthText;
    private List<DateBean> dateList;
    private String choiceDate;
    private int startDay;
    private int endDay;

    public MonthBean(){
        super();
    }

    public String getChoiceDate() {
        return choiceDate;
    }

    public List<DateBean> getDateList() {
        return dateList;
    }

    public int getEndDay() {
        return endDay;
    }

    public int getMonth() {
        return month;
    }

    public String getMonthText() {
        return monthText;
    }

    public int getStartDay() {
        return startDay;
    }

    public int getYear() {
        return year;
    }

    public void setChoiceDate(String choiceDate) {
        this.choiceDate = choiceDate;
    }

    /**
     * The given list is kept by reference, so later changes to it show through getDateList.
     */
    public void setDateList(List<DateBean> dateList) {
        this.dateList = dateList;
    }

    public void setEndDay(int endDay) {
        this.endDay = endDay;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setMonthText(String monthText) {
        this.monthText = monthText;
    }

    public void setStartDay(int startDay) {
        this.startDay = startDay;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
