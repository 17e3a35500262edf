/*
 * Describes one stop on a train's route: its times, station name, sequence number, miles and stay
 * span, with a station type kept in pass. It implements MultiItemEntity, so a multi-type adapter
 * picks a row layout from getItemType. That value comes from getType, which falls back to
 * STATION_PASS when pass is unset. The nested StationResult groups a train's stop list with its
 * number, endpoint station numbers and date.
 */
package com.caltevan.ticket.data.entity.train;

import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.enums.TrainStationType;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class StationInfo
        implements MultiItemEntity, Serializable {

    private String                  arrivalTime;
    private String                  serialNumber;
    private String                  departureTime;
    private String                  station;
    private String                  miles;
    private String                  stayTimeSpan;
    private TrainStationType        pass;

    public String getArrivalTime() {
        return arrivalTime;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    /**
     * Returns the numeric code of getType(), so a null pass still yields the STATION_PASS layout
     * instead of throwing.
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
     * Appends the 分钟 (minutes) suffix only when TextUtil.isNumeric accepts the span, e.g. "5"
     * becomes "5分钟". Any other text is returned unchanged.
     */
    public String getStayTimeSpanString(){
        if (TextUtil.isNumeric(stayTimeSpan)){
            return stayTimeSpan+"分钟";
        }
        return stayTimeSpan;
    }

    /**
     * A missing pass is treated as a pass-through station.
     */
    public TrainStationType getType() {
        if (null == pass){
            return TrainStationType.STATION_PASS;
        }
        return pass;
    }


    /**
     * This is a non-static inner class, so each instance needs an enclosing StationInfo.
     */
    public class StationResult {

        private String trainNo;
        private String fromStation;
        private String fromStationNo;
        private String toStation;
        private String toStationNo;
        private String drvDate;
        private List<StationInfo> stopOverList;

        public String getDrvDate() {
            return drvDate;
        }

        public String getFromStationNo() {
            return fromStationNo;
        }

        public List<StationInfo> getStopOverList() {
            return stopOverList;
        }

        public String getToStationNo() {
            return toStationNo;
        }

        public String getTrainNo() {
            return trainNo;
        }
    }
}
