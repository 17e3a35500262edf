/*
 * Describes one date entry with a name, a date string and a DatePlayType, and splits the date into
 * numeric parts; TrainSaleDateResult wraps a list of these entries.
 */
package com.caltevan.ticket.data.entity.train;

import com.caltevan.ticket.data.enums.DatePlayType;

import java.util.List;

public class SaleDate {
    private String name,date,year;
    private DatePlayType play;

    public String getDate() {
        return date;
    }
    public int getDateInt(){
        // date needs at least three numeric parts split by '-': index 0 is the year, 1 the month
        // and 2 the day. Leading zeros such as "07" parse to 7.
        return Integer.parseInt(date.split("-")[2]);
    }
    public int getMouthInt(){
        return  Integer.parseInt(date.split("-")[1]);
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
     * Parses date, not the year field.
     */
    public int getYearInt(){
        return  Integer.parseInt(date.split("-")[0]);
    }

    public void setDate(String date) {
        this.date = date;
    }
    public class TrainSaleDateResult{
        private List<SaleDate> holidays;

        public List<SaleDate> getHolidays() {
            return holidays;
        }
    }
}
