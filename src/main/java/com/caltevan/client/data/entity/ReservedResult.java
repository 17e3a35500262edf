/*
 * Holds four reservation timing values as text and converts three of them to integers, treating a
 * value that TextUtil reports as empty as zero.
 */
package com.caltevan.client.data.entity;

import com.caltevan.lib.util.TextUtil;

public class ReservedResult {
    private String reservedMinTime;
    private String reservedMaxTime;
    private String reserveStopDispatchTime;
    private String serviceTime;

    public String getReservedMinTime() {
        return reservedMinTime;
    }

    /**
     * An empty value yields 0 rather than an exception; any other text goes to Integer.parseInt,
     * so "15" returns 15 and non-numeric text such as "15m" throws NumberFormatException.
     */
    public int getReservedMinTimeInt() {
        if (TextUtil.isEmptyString(reservedMinTime)) {
            return 0;
        }
        return Integer.parseInt(reservedMinTime);
    }

    public void setReservedMinTime(String reservedMinTime) {
        this.reservedMinTime = reservedMinTime;
    }

    public String getReservedMaxTime() {
        return reservedMaxTime;
    }

    /**
     * Same conversion rule as the minimum time.
     */
    public int getReservedMaxTimeInt() {
        if (TextUtil.isEmptyString(reservedMaxTime)) {
            return 0;
        }
        return Integer.parseInt(reservedMaxTime);
    }

    public void setReservedMaxTime(String reservedMaxTime) {
        this.reservedMaxTime = reservedMaxTime;
    }

    public String getReserveStopDispatchTime() {
        return reserveStopDispatchTime;
    }

    /**
     * Same conversion rule as the minimum time.
     */
    public int getReserveStopDispatchTimeInt() {
        if (TextUtil.isEmptyString(reserveStopDispatchTime)) {
            return 0;
        }
        return Integer.parseInt(reserveStopDispatchTime);
    }

    /**
     * Returned only as text, with no integer conversion.
     */
    public String getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }
}
