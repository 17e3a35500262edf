/*
 * Holds one date entry with a name, a DatePlayType and a year string; TrainSaleDateResult wraps a
 * list of these as holidays.
 */
package com.caltevan.ticket.data.entity.train;

import com.caltevan.ticket.data.enums.DatePlayType;

import java.util.List;

public class TrainSaleDate {
    private String date;
    private String name;
    private DatePlayType play;
    private String year;

    public String getDate() {
        return date;
    }

    /**
     * Each int getter splits date on hyphens and parses one part: index 0 for year, 1 for month, 2
     * for day. A value in year-month-day form yields its day here; fewer than three parts or a
     * null date throws.
     */
    public int getDateInt(){
        String dates[] = date.split("-");
        return Integer.parseInt(dates[2]);
    }

    public int getMouthInt(){
        String dates[] = date.split("-");
        return Integer.parseInt(dates[1]);
    }

    public String getName() {
        return name;
    }

    public DatePlayType getPlay() {
        return play;
    }

    public String getYear() {
        return year;
    }

    /**
     * Parses the date string, not the separate year field.
     */
    public int getYearInt(){
        String dates[] = date.split("-");
        return Integer.parseInt(dates[0]);
    }

    public void setDate(String date) {
        this.date = date;
    }

    public class TrainSaleDateResult{
        private List<TrainSaleDate> holidays;

        public List<TrainSaleDate> getHolidays() {
            return holidays;
        }
    }

}
