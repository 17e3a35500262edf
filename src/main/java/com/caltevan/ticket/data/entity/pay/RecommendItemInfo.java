/*
 * Describes one recommended item: channel and target numbers, station name, number and
 * coordinates, a tag, a shuttle type, a service phone and display text. All fields are strings and
 * have getters only. The one derived value is a MarkModel built from the item's text for display.
 */
package com.caltevan.ticket.data.entity.pay;

import com.caltevan.ticket.expand.evaluate.widget.mark.MarkModel;
import com.zh.carbyticket.R;

public class RecommendItemInfo {

    private String channelCode;
    private String rnSupport;
    private String servicePhone;
    private String shuttleType;
    private String stationLat;
    private String stationLng;
    private String stationName;
    private String stationNo;
    private String tag;
    private String targetNo;
    private String text;

    public String getChannelCode() {
        return channelCode;
    }

    /**
     * Builds a new MarkModel on every call from a fixed drawable and a fixed colour resource, this
     * item's text and the caller's showEnd. Nothing is cached, so repeated calls give distinct
     * objects.
     */
    public MarkModel getMarkMode(int showEnd) {
        return new MarkModel(R.drawable.ticket_shape_solid_train_station_no,R.color.ticket_title_black,text,showEnd);
    }

    public String getRnSupport() {
        return rnSupport;
    }

    public String getServicePhone() {
        return servicePhone;
    }

    public String getShuttleType() {
        return shuttleType;
    }

    public String getStationLat() {
        return stationLat;
    }

    public String getStationLng() {
        return stationLng;
    }

    public String getStationName() {
        return stationName;
    }

    public String getStationNo() {
        return stationNo;
    }

    public String getTag() {
        return tag;
    }

    public String getTargetNo() {
        return targetNo;
    }

    public String getText() {
        return text;
    }
}
