/*
 * Holds one holiday record in which every value, including date and year, is a String. It has only
 * getters, so values are filled through reflection.
 */
package com.caltevan.base.data.global;

public class HolidayResultG {
    private String current;
    private String date;
    private String name;
    private String play;
    private String year;

    public String getCurrent() {
        return current;
    }

    public String getDate() {
        return date;
    }

    public String getName() {
        return name;
    }

    public String getPlay() {
        return play;
    }

    public String getYear() {
        return year;
    }
}
