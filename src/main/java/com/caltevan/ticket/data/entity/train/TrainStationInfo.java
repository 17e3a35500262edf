/*
 * Describes one stop on a train's route: arrival and departure times, distance, stop order, name,
 * stay time, and a stop kind that drives the list item type. StationResult wraps a stop list with
 * the run date, train number and station numbers for the trip.
 */
package com.caltevan.ticket.data.entity.train;

import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.enums.TrainStationType;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class TrainStationInfo implements Serializable, MultiItemEntity {
    private String arrivalTime;
    private String departureTime;
    private String miles;
    private TrainStationType pass;
    private String serialNumber;
    private String station;
    private String stayTimeSpan;

    /**
     * Inner class, so each instance is tied to an enclosing TrainStationInfo.
     */
    public class StationResult{
        private String drvDate;
        private String fromStation;
        private String fromStationNo;
        private String toStation;
        private String toStationNo;
        private String trainNo;
        private List<TrainStationInfo> stopOverList;

        public String getDrvDate() {
            return drvDate;
        }

        public String getFromStationNo() {
            return fromStationNo;
        }

        public List<TrainStationInfo> getStopOverList() {
            return stopOverList;
        }

        public String getToStationNo() {
            return toStationNo;
        }

        public String getTrainNo() {
            return trainNo;
        }

    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    /**
     * Reads the int type of the resolved stop kind from getType, not from pass directly.
     */
    @Override
    public int getItemType() {
        return getType().getType();
    }

    public String getMiles() {
        return miles;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getStation() {
        return station;
    }

    public String getStayTimeSpan() {
        return stayTimeSpan;
    }

    /**
     * Appends 分钟 when TextUtil.isNumeric accepts the value, so "5" becomes "5分钟". Any other text
     * comes back unchanged.
     */
    public String getStayTimeSpanString() {
        return TextUtil.isNumeric(stayTimeSpan) ? stayTimeSpan + "分钟" : stayTimeSpan;
    }

    /**
     * Falls back to STATION_PASS when pass is null, so callers and getItemType never get null.
     */
    public TrainStationType getType() {
        return pass == null ? TrainStationType.STATION_PASS : pass;
    }

}
