/*
 * Holds a route-planning response that Gson builds from JSON, shared by the driving, walking and
 * bicycling requests, and decodes each route's compressed coordinate list.
 */
package com.caltevan.base.data.tmap;

import java.util.List;

public class TxMapRoute {

    private DrivingRouteInfo result;
    private int status;
    private String message;

    public String getMessage() {
        return message;
    }

    public DrivingRouteInfo getResult() {
        return result;
    }

    public int getStatus() {
        return status;
    }

    public class DrivingRouteInfo{

        private List<DrivingRoute> routes;

        public List<DrivingRoute> getRoutes() {
            return routes;
        }
    }

    public class DrivingRoute{

        private int distance;
        private int duration;
        private Double[] polyline;
        private String[] tags;

        public int getDistance() {
            return distance;
        }

        public int getDuration() {
            return duration;
        }

        public Double[] getPolyline() {
            return polyline;
        }

        public String[] getTags() {
            return tags;
        }

        // 解压坐标串：从第三个值起为相对前一点的差值（乘以 1e6）
        public Double[] getCoors() {
            // Rewrites the stored array in place. Each value from index 2 on adds its difference
            // to the already decoded value two places back, so latitudes and longitudes form
            // separate chains; for example [39.9, 116.3, 1000, -500] becomes about [39.9, 116.3,
            // 39.901, 116.2995]. Arrays shorter than three are returned unchanged, and a null
            // polyline throws NullPointerException.
            for (int i = 2; i < polyline.length; i++) {
                polyline[i] = polyline [i - 2] + polyline[i] / (double) 1000000;
            }
            return polyline;
        }
    }
}
