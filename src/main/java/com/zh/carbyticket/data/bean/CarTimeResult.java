/*
 * Booking time window settings. Only maxPreDay is an int; the times and lastMinute stay strings
 * for the caller to parse.
 */
package com.zh.carbyticket.data.bean;

/**
 * 约车时间：营运起止时间（"HH:mm"），lastMinute为至少提前的分钟数，maxPreDay为可预约的天数
 */
public class CarTimeResult {
    private String startTime;
    private String endTime;
    private String lastMinute;
    private int maxPreDay;

    public String getStartTime() { return startTime; }

    public String getEndTime() { return endTime; }

    public String getLastMinute() { return lastMinute; }

    public int getMaxPreDay() { return maxPreDay; }
}
