/*
 * Maps a recommended pickup-point response. The top level holds status, message, request id and
 * show id, and data is a list of RecommendPointInfo. Each point carries an id, title, distance,
 * score, parking time, a per-point status and a LocationInfo with lat and lng. All classes expose
 * getters only.
 */
package com.caltevan.base.data.tmap;

import java.util.List;

public class TMapRecommendPoint {

    /**
     * Nothing here sorts this list, so any ranking by score or distance is left to callers.
     */
    private List<RecommendPointInfo> data;
    private String message;
    private String request_id;
    private String show_id;
    private int status;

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
     * adcode, distance, park_time and status are ints. A fractional value in the response fails
     * Gson binding, and the request then ends in onError.
     */
    public class RecommendPointInfo{
        private int adcode;//推荐停车点所在城市id
        private int distance;//距离，指定keyword时为实际距离，未指定keyword时为经纬度距离
        private String ext;//建议上车点位
        private String id;//推荐停车点id
        private LocationInfo location;//推荐停车点经纬度
        private int park_time;//停车时间，单位分钟
        /**
         * A double, so unlike the int fields above, a fractional score binds without error.
         */
        private double score;//推荐停车点打分，百分制
        /**
         * A per-point flag, separate from the response's top-level status.
         */
        private int status;//0 表示该上车点当前无会话标注；1 表示该上车点当前有会话标注
        private String title;//推荐停车点标题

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
     * Has the same lat/lng shape as TMapNearPoi.LatLng but is a distinct type, so the two cannot
     * stand in for one another.
     */
    public class LocationInfo{
        private double lat;//纬度
        private double lng;//经度

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }
    }
}
