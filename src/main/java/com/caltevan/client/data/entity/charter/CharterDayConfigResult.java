/*
 * Holds a city's charter day configuration: saleable and full-day flags as BooleanType, the area,
 * and presale, date and hour/minute values kept as text. Each numeric getter sits beside a
 * raw-text getter and parses on every call. Nothing is cached, so bad text fails when it is read,
 * not when the object is filled.
 */
package com.caltevan.client.data.entity.charter;

import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.lib.util.TextUtil;

public class CharterDayConfigResult {
    private BooleanType saleable;
    private String cityName;
    private String preSalePeriod;
    private String initDays;
    private String earliestDate;
    private String earliestTime;
    private String startHour;
    private String startMinute;
    private String endHour;
    private String endMinute;
    private BooleanType haveFullDay;
    private CharterAreaInfo area;

    public CharterAreaInfo getArea() {
        return area;
    }

    public String getCityName() {
        return cityName;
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
     * Empty text gives 0; "18" gives 18, while "18.0" or " 18" makes Integer.parseInt throw
     * NumberFormatException.
     */
    public int getEndHourInt() {
        return TextUtil.isEmptyString(endHour) ? 0 : Integer.parseInt(endHour);
    }

    public String getEndMinute() {
        return endMinute;
    }

    public int getEndMinuteInt() {
        return TextUtil.isEmptyString(endMinute) ? 0 : Integer.parseInt(endMinute);
    }

    public BooleanType getHaveFullDay() {
        return haveFullDay;
    }

    public String getInitDays() {
        return initDays;
    }

    /**
     * Unlike the other numeric getters, this one parses as a double. So "1.5" gives 1.5 and "3"
     * gives 3.0, where Integer.parseInt would throw on a decimal.
     */
    public double getInitDaysDouble() {
        return TextUtil.isEmptyString(initDays) ? 0 : Double.parseDouble(initDays);
    }

    public String getPreSalePeriod() {
        return preSalePeriod;
    }

    public int getPreSalePeriodInt() {
        return TextUtil.isEmptyString(preSalePeriod) ? 0 : Integer.parseInt(preSalePeriod);
    }

    public BooleanType getSaleable() {
        return saleable;
    }

    public String getStartHour() {
        return startHour;
    }

    public int getStartHourInt() {
        return TextUtil.isEmptyString(startHour) ? 0 : Integer.parseInt(startHour);
    }

    public String getStartMinute() {
        return startMinute;
    }

    public int getStartMinuteInt() {
        return TextUtil.isEmptyString(startMinute) ? 0 : Integer.parseInt(startMinute);
    }
}
