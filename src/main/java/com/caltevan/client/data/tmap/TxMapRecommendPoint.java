/*
 * Holds a recommended-point reply. status, message, request_id and show_id wrap a list of
 * RecommendPointInfo, each with a nested LocationInfo giving lat and lng as doubles. Only getters
 * are declared and nothing here assigns a field, so an unfilled instance yields 0 or null, and
 * getData may be null rather than empty.
 */
package com.caltevan.client.data.tmap;

import java.util.List;

public class TxMapRecommendPoint {

    private int status;
    private String message;
    private String request_id;
    private String show_id;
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
     * Each item's status is its own int, separate from the outer status. adcode, park_time and
     * distance are ints, while score is a double.
     */
    public class RecommendPointInfo {

        private int adcode;
        private String id;
        private LocationInfo location;
        private int park_time;
        private int status;
        private String title;
        private String ext;
        private int distance;
        private double score;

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
     * This type is separate from the LatLng in TxMapNearPoi, though it holds the same two values.
     */
    public class LocationInfo {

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
