/*
 * Data holder for a sub-hub answer, nested three levels deep. The outer level has a status and
 * message; DataBeanX has its own status and message plus a DetailBean; the DetailBean holds the
 * fence's name, request id, polygon and point list. Sub-hub listeners receive only the DataBeanX,
 * so they reach the points through getDetail().getData().
 */
package com.tencent.recommendspot.recospot.bean;

import java.util.List;

/**
 * 二级枢纽应答（ws/tls/v1/tpp/search）：围栏名称、范围和其中的上车点
 */
public class TMMSubTraHubBean {
    /**
     * This outer status is stored apart from DataBeanX's status, and each is read on its own.
     */
    private int status;
    private String message;
    private DataBeanX data;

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

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    /**
     * This is the level handed to TMMSubHubListener.onSubHubSuc. Because it is a static nested
     * class, it carries no link to the outer status or message.
     */
    public static class DataBeanX {
        private int status;
        private String message;
        private DetailBean detail;

        /**
         * Primitive status fields read 0 until set.
         */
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

        public DetailBean getDetail() {
            return detail;
        }

        public void setDetail(DetailBean detail) {
            this.detail = detail;
        }

        public static class DetailBean {
            private String name;
            private String request_id;
            /**
             * The polygon is kept as one raw String and is not parsed here.
             */
            private String polygon;
            /**
             * The point list is null until setData runs.
             */
            private List<DataBean> data;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getRequest_id() {
                return request_id;
            }

            public void setRequest_id(String request_id) {
                this.request_id = request_id;
            }

            public String getPolygon() {
                return polygon;
            }

            public void setPolygon(String polygon) {
                this.polygon = polygon;
            }

            public List<DataBean> getData() {
                return data;
            }

            public void setData(List<DataBean> data) {
                this.data = data;
            }

            /**
             * One boarding point inside the fence, with an int distance and a location of its own
             * type.
             */
            public static class DataBean {
                private String id;
                private String title;
                private int distance;
                private LocationBean location;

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

                public int getDistance() {
                    return distance;
                }

                public void setDistance(int distance) {
                    this.distance = distance;
                }

                public LocationBean getLocation() {
                    return location;
                }

                public void setLocation(LocationBean location) {
                    this.location = location;
                }

                /**
                 * Same lat and lng shape as the LocationBean classes of the other beans but a
                 * distinct type, so values must be copied field by field between them.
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
    }
}
