/*
 * Holds one trip's detail: the trip list, the shuttle offers per station, the start and end
 * coordinates and a set of page addresses. Coordinates are stored as strings and each has two
 * getters, one that parses to double through TextUtil.strToDouble on every call and one that
 * returns the raw string. ShiftShuttle describes a station's shuttle service and links to lists of
 * Area circles and County entries. totalPrice has only a setter in this class.
 */
package com.zh.carbyticket.data.bean;

import com.zh.carbyticket.util.TextUtil;

import java.io.Serializable;
import java.util.List;

/**
 * 班次详情：班次、上下车站坐标、接送服务和相关说明页面
 */
public class ShiftDetailResult implements Serializable {
    private List<Shift> ticketLines;
    private List<ShiftShuttle> shuttles;
    private boolean fixed;
    /**
     * Stored as text: getStartLatitudeString returns it unchanged, and getStartLatitude parses it
     * on each call. The other three coordinates follow the same pattern.
     */
    private String startLatitude;
    private String startLongitude;
    private String endLatitude;
    private String endLongitude;
    private String buyTicketUrl;
    private String insuranceUrl;
    private String shuttleUrl;
    private String scPageNoinfo;
    private String scPagePinche;
    private String scPageZhuanche;
    /**
     * A primitive double, so it stays 0.0 until setTotalPrice is called.
     */
    private double totalPrice;

    public List<Shift> getTicketLines() { return ticketLines; }

    public List<ShiftShuttle> getShuttles() { return shuttles; }

    public boolean isFixed() { return fixed; }

    public double getStartLatitude() { return TextUtil.strToDouble(startLatitude); }

    public String getStartLatitudeString() { return startLatitude; }

    public double getStartLongitude() { return TextUtil.strToDouble(startLongitude); }

    public String getStartLongitudeString() { return startLongitude; }

    public double getEndLatitude() { return TextUtil.strToDouble(endLatitude); }

    public String getEndLatitudeString() { return endLatitude; }

    public double getEndLongitude() { return TextUtil.strToDouble(endLongitude); }

    public String getEndLongitudeString() { return endLongitude; }

    public String getBuyTicketUrl() { return buyTicketUrl; }

    public String getInsuranceUrl() { return insuranceUrl; }

    public String getShuttleUrl() { return shuttleUrl; }

    public String getScPageNoinfo() { return scPageNoinfo; }

    public String getScPagePinche() { return scPagePinche; }

    public String getScPageZhuanche() { return scPageZhuanche; }

    public void setTotalPrice(double totalPrice) { this.totalPrice = totalPrice; }

    /**
     * 车站的接送服务：open为是否开通，area为服务的圆形范围，countys为开通的区县
     */
    public class ShiftShuttle implements Serializable {
        private String carryStaId;
        private String cityName;
        private String serviceCityCode;
        /**
         * A primitive boolean, so it stays false when never set.
         */
        private boolean open;
        /**
         * A list, so one station can have several circles, each one an Area.
         */
        private List<Area> area;
        /**
         * Uses this file's own County type, which is separate from OpenCityInfoResult.County even
         * though the fields are the same.
         */
        private List<County> countys;

        public String getCarryStaId() { return carryStaId; }

        public String getCityName() { return cityName; }

        public String getServiceCityCode() { return serviceCityCode; }

        public boolean isOpen() { return open; }

        public List<Area> getArea() { return area; }

        public List<County> getCountys() { return countys; }
    }

    /**
     * 圆形服务范围：圆心坐标和半径（米）
     */
    public class Area implements Serializable {
        private double latitude;
        private double longitude;
        private double radius;

        public double getLatitude() { return latitude; }

        public double getLongitude() { return longitude; }

        public double getRadius() { return radius; }
    }

    public class County implements Serializable {
        private String countyCode;
        private String countyName;

        public String getCountyCode() { return countyCode; }

        public String getCountyName() { return countyName; }
    }
}
