/*
 * Data holder for one recommended-spot answer, with a getter and setter for each field. The outer
 * bean carries the status, message and request id, and data holds the boarding points, each with
 * its own location pair. Field names keep their underscores, so the accessors are named
 * getRequest_id and getPark_time.
 */
package com.tencent.recommendspot.recospot.bean;

import java.util.List;

/**
 * 推荐上车点应答（ws/tpp/v1/search）：状态和推荐点列表；ext 是扩展信息里的 cross
 */
public class TMMRecommendSpotBean {
    /**
     * Primitive fields read 0 until their setters run.
     */
    private int status;
    private String message;
    private String request_id;
    /**
     * This list is null until setData runs, so check it before iterating.
     */
    private List<BoardingPointBean> data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getRequest_id() {
        return request_id;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }

    public List<BoardingPointBean> getData() {
        return data;
    }

    public void setData(List<BoardingPointBean> data) {
        this.data = data;
    }

    /**
     * One boarding point: id, title, location, park time, score, distance, adcode and ext.
     */
    public static class BoardingPointBean {
        private String id;
        private String title;
        private LocationBean location;
        private int park_time;
        private double score;
        private int distance;
        /**
         * adcode is a long, so values beyond the int range still fit.
         */
        private long adcode;
        private int ext;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public LocationBean getLocation() {
            return location;
        }

        public void setLocation(LocationBean location) {
            this.location = location;
        }

        public int getPark_time() {
            return park_time;
        }

        public void setPark_time(int park_time) {
            this.park_time = park_time;
        }

        public double getScore() {
            return score;
        }

        public void setScore(double score) {
            this.score = score;
        }

        public int getDistance() {
            return distance;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }

        public long getAdcode() {
            return adcode;
        }

        public void setAdcode(long adcode) {
            this.adcode = adcode;
        }

        public int getExt() {
            return ext;
        }

        public void setExt(int ext) {
            this.ext = ext;
        }

        /**
         * This type is separate from the LocationBean classes in the hub beans even though it has
         * the same lat and lng fields, so values must be copied field by field between them.
         */
        public static class LocationBean {
            private double lat;
            private double lng;

            public double getLat() {
                return lat;
            }

            public void setLat(double lat) {
                this.lat = lat;
            }

            public double getLng() {
                return lng;
            }

            public void setLng(double lng) {
                this.lng = lng;
            }
        }
    }
}
