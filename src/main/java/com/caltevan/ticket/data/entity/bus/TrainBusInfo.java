/*
 * Read-only holder of a route's departure and arrival station names and numbers and a minimum
 * price, all kept as strings. It has no setters or constructor, so nothing in its own code assigns
 * these fields.
 */
package com.caltevan.ticket.data.entity.bus;

public class TrainBusInfo {

    private String fromStation;
    private String fromStationNo;
    private String minPrice;
    private String toStation;
    private String toStationNo;

    public String getFromStation() {
        return fromStation;
    }

    public String getFromStationNo() {
        return fromStationNo;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public String getToStation() {
        return toStation;
    }

    public String getToStationNo() {
        return toStationNo;
    }
}
