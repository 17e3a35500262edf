/*
 * Holds booking settings for a charter line, with times of day received as hour and minute
 * strings. The *Int getters turn those strings into numbers and return 0 when a value is empty.
 * The other fields are returned as received.
 */
package com.caltevan.client.data.entity.charter;

import com.caltevan.lib.util.TextUtil;

import java.io.Serializable;

public class CharterLineConfigResult implements Serializable {

    private CharterAreaInfo area;
    private String earliestDate;
    private String earliestTime;
    private String endHour;
    private String endMinute;
    private String refundFee;
    private String startHour;
    private String startMinute;
    private String preSalePeriod;
    private String scheduleTime;
    private String haveFullDay;
    private String minUseDays;
    private String freeCancel;

    public CharterAreaInfo getArea() {
        return area;
    }

    public String getEarliestDate() {
        return earliestDate;
    }

    public String getEarliestTime() {
        return earliestTime;
    }

    public String getEndHour() {
        return endHour;
    }

    /**
     * Returns 0 when empty, otherwise Integer.parseInt, so "08" gives 8. Text that is not a number
     * throws NumberFormatException. The start and end minute and hour getters below follow the
     * same rule.
     */
    public int getEndHourInt() {
        if (TextUtil.isEmptyString(endHour))
            return 0;
        else
            return Integer.parseInt(endHour);
    }

    public String getEndMinute() {
        return endMinute;
    }

    public int getEndMinuteInt() {
        if (TextUtil.isEmptyString(endMinute))
            return 0;
        else
            return Integer.parseInt(endMinute);
    }

    public String getStartHour() {
        return startHour;
    }

    public int getStartHourInt() {
        if (TextUtil.isEmptyString(startHour))
            return 0;
        else
            return Integer.parseInt(startHour);
    }

    public String getStartMinute() {
        return startMinute;
    }

    /**
     * An empty start minute and a "0" start minute both give 0, so callers cannot tell a missing
     * value from midnight.
     */
    public int getStartMinuteInt() {
        if (TextUtil.isEmptyString(startMinute))
            return 0;
        else
            return Integer.parseInt(startMinute);
    }

}
