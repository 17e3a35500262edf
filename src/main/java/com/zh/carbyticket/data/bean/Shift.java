/*
 * Describes one bus trip as a Serializable object, with mostly string fields and a few numeric
 * ones for remaining tickets and fares. Station types are never returned raw: both station getters
 * map the type string to a drawable resource through stationImage. Prices come out in two ways.
 * fullPrice is already a double, while service and insurance prices are strings that are parsed
 * with TextUtil.strToDouble and then formatted by TextUtil.getDoublePrice on every call.
 * ShiftResult wraps a trip list together with the list of boarding station names.
 */
package com.zh.carbyticket.data.bean;

import com.zh.carbyticket.R;
import com.zh.carbyticket.util.TextUtil;

import java.io.Serializable;
import java.util.List;

/**
 * 班次：站点、时间、余票和票价（元）
 */
public class Shift implements Serializable {
    private String schId;
    private String signId;
    private String schTypeId;
    private String schTypeName;
    private String busTypeName;
    private String startCityName;
    private String carryStaId;
    private String carryStaName;
    private String stopStaId;
    private String stopStaName;
    private String stopName;
    private String startStationType;
    private String endStationType;
    private String drvDateTime;
    private String drvTime;
    private String startTime;
    private String endTime;
    private String startDateTime;
    private String endDateTime;
    private String mile;
    /**
     * An int; childAmount holds the child figure separately.
     */
    private int amount;
    private int childAmount;
    /**
     * halfPrice has no string formatter, unlike fullPrice.
     */
    private double fullPrice;
    private double halfPrice;
    private String servicePrice;
    private String insurePrice;
    private boolean insure;
    private String tips;

    public String getSchId() { return schId; }

    public String getSignId() { return signId; }

    public String getSchTypeId() { return schTypeId; }

    public String getSchTypeName() { return schTypeName; }

    public String getBusTypeName() { return busTypeName; }

    public String getStartCityName() { return startCityName; }

    public String getCarryStaId() { return carryStaId; }

    public String getCarryStaName() { return carryStaName; }

    public String getStopStaId() { return stopStaId; }

    public String getStopStaName() { return stopStaName; }

    public String getStopName() { return stopName; }

    /**
     * 上车站的标识图：始发站（"1"）为绿色圆点，其余为橙色
     */
    public int getStartStationType() { return stationImage(startStationType); }

    /**
     * Same mapping as the start station, applied to endStationType.
     */
    public int getEndStationType() { return stationImage(endStationType); }

    private static int stationImage(String type) {
        // Calls equals on the literal, so null or any other value falls through to orange. For
        // example "1" gives green, and "2" or null gives orange.
        return "1".equals(type) ? R.drawable.bg_station_circle_green : R.drawable.bg_station_circle_orange;
    }

    public String getDrvDateTime() { return drvDateTime; }

    public String getDrvTime() { return drvTime; }

    public String getStartTime() { return startTime; }

    public String getEndTime() { return endTime; }

    public String getStartDateTime() { return startDateTime; }

    public String getEndDateTime() { return endDateTime; }

    public String getMile() { return mile; }

    public int getAmount() { return amount; }

    public int getChildAmount() { return childAmount; }

    public double getFullPrice() { return fullPrice; }

    /**
     * Formats the stored double directly, with no parsing step.
     */
    public String getFullPriceString() { return TextUtil.getDoublePrice(fullPrice); }

    public double getHalfPrice() { return halfPrice; }

    public String getServicePrice() { return servicePrice; }

    /**
     * Two steps on each call: parse the string, then format the resulting double;
     * getInsurePriceString does the same.
     */
    public String getServicePriceString() { return TextUtil.getDoublePrice(TextUtil.strToDouble(servicePrice)); }

    public String getInsurePrice() { return insurePrice; }

    public String getInsurePriceString() { return TextUtil.getDoublePrice(TextUtil.strToDouble(insurePrice)); }

    public boolean isInsure() { return insure; }

    public String getTips() { return tips; }

    /**
     * 班次列表和其中的上车站名（筛选用）
     */
    public class ShiftResult {
        private List<Shift> ticketLines;
        /**
         * Plain station names, held separately from ticketLines.
         */
        private List<String> carryStaList;

        public List<Shift> getTicketLines() { return ticketLines; }

        public List<String> getCarryStaList() { return carryStaList; }
    }
}
