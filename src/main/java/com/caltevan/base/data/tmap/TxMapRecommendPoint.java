/*
 * Holds the recommended-point response that Gson builds from JSON, with a status, message, request
 * and show ids, and a list of points under data.
 */
package com.caltevan.base.data.tmap;

import java.util.List;

public class TxMapRecommendPoint {

    private int status;
    private String message;
    private String request_id;
    private String show_id;
    /**
     * Null when the JSON has no data array; otherwise it has one entry per array element, in
     * response order.
     */
    private List<RecommendPointInfo> data;

    public List<RecommendPointInfo> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getRequest_id() {
        return request_id;
    }

    public String getShow_id() {
        return show_id;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Field names match the JSON keys. Because adcode, distance and park_time are ints, Gson fails
     * on a fractional value, and that error reaches the callback's onError.
     */
    public class RecommendPointInfo{
        private int adcode;
        private int distance;
        private String ext;
        private String id;
        private int park_time;
        private LocationInfo location;
        private double score;
        private int status;
        private String title;

        public int getAdcode() {
            return adcode;
        }

        public int getDistance() {
            return distance;
        }

        public String getExt() {
            return ext;
        }

        public String getId() {
            return id;
        }

        public LocationInfo getLocation() {
            return location;
        }

        public int getPark_time() {
            return park_time;
        }

        public double getScore() {
            return score;
        }

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * Coordinates of one recommended point; a missing key reads as 0.
     */
    public class LocationInfo{
        private double lat;
        private double lng;

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }
    }
}
