/*
 * Describes a route offered for presale: cities, stations, stop, departure time and pricing, all
 * stored as strings. Numeric getters parse on demand and return 0 for null or empty text, while
 * getTicketPrice returns "" in that case. schTypeId is exposed only as a ShiftType.
 */
package com.caltevan.ticket.data.entity.bus;

import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.enums.ShiftType;

public class PreSaleResult {

    private String drvTime;
    private String floatRange;
    private String preSaleDate;
    private String premiumPrice;
    private String premiumRate;
    private String schTypeId;
    private String signId;
    private String startCityName;
    private String startCityNo;
    private String startStationName;
    private String startStationNo;
    private String stopName;
    private String targetCityName;
    private String targetCityNo;
    private String targetStationName;
    private String targetStationNo;
    private String ticketPrice;

    public String getDrvTime() {
        return drvTime;
    }

    public String getFloatRange() {
        return floatRange;
    }

    /**
     * Empty gives 0; a non-integer value such as "1.5" makes Integer.parseInt throw.
     */
    public int getFloatRangeInt() {
        if (TextUtil.isEmptyString(floatRange))
            return 0;
        return Integer.parseInt(floatRange);
    }

    public String getPreSaleDate() {
        return preSaleDate;
    }

    public String getPremiumPrice() {
        return premiumPrice;
    }

    /**
     * Parsed on each call: "12.50" yields 12.5, empty yields 0, and non-numeric text throws
     * NumberFormatException.
     */
    public double getPremiumPriceDouble() {
        if (TextUtil.isEmptyString(premiumPrice))
            return 0;
        return Double.parseDouble(premiumPrice);
    }

    public String getPremiumRate() {
        return premiumRate;
    }

    /**
     * Same empty-to-0 rule as getPremiumPriceDouble.
     */
    public double getPremiumRateDouble() {
        if (TextUtil.isEmptyString(premiumRate))
            return 0;
        return Double.parseDouble(premiumRate);
    }

    /**
     * The raw string is mapped through ShiftType.typeOf on every call.
     */
    public ShiftType getSchTypeId() {
        return ShiftType.typeOf(schTypeId);
    }

    public String getSignId() {
        return signId;
    }

    public String getStartCityName() {
        return startCityName;
    }

    public String getStartCityNo() {
        return startCityNo;
    }

    public String getStartStationName() {
        return startStationName;
    }

    public String getStartStationNo() {
        return startStationNo;
    }

    public String getStopName() {
        return stopName;
    }

    public String getTargetCityName() {
        return targetCityName;
    }

    public String getTargetCityNo() {
        return targetCityNo;
    }

    public String getTargetStationName() {
        return targetStationName;
    }

    public String getTargetStationNo() {
        return targetStationNo;
    }

    /**
     * Gives the display form of the price: "" when empty, otherwise parsed and passed through
     * TextUtil.subZeroAndDot. Use getTicketPriceDouble for arithmetic.
     */
    public String getTicketPrice() {
        if (TextUtil.isEmptyString(ticketPrice))
            return "";
        return TextUtil.subZeroAndDot(Double.parseDouble(ticketPrice));
    }

    public double getTicketPriceDouble() {
        if (TextUtil.isEmptyString(ticketPrice))
            return 0;
        return Double.parseDouble(ticketPrice);
    }
}
