/*
 * Maps a driving route response: status and message, then result with a list of DrivingRoute. Each
 * route holds distance in metres, duration in minutes, tags, and a coordinate array that getCoors
 * turns into absolute values.
 */
package com.caltevan.base.data.tmap;

import java.util.List;

public class TMapRoute {
    private String message;
    private DrivingRouteInfo result;
    private int status;

    public String getMessage() {
        return message;
    }

    public DrivingRouteInfo getResult() {
        return result;
    }

    public int getStatus() {
        return status;
    }

    public class DrivingRouteInfo {
        private List<DrivingRoute> routes;

        public List<DrivingRoute> getRoutes() {
            return routes;
        }
    }

    public class DrivingRoute {
        private int distance;//距离，米
        private int duration;//预估时间，分钟
        private Double[] polyline;//一维数组，每两个一组，坐标系为 gcj02，表示经纬度
        private String[] tags;//路线标签，即推荐依据，多个标签以逗号分隔，如："距离较短,时间最短";

        // Decodes the delta-compressed polyline in place
        public Double[] getCoors() {
            // The first pair is taken as absolute. From index 2, each value adds its offset
            // divided by 1e6 to the value two places back, which has already been decoded. For
            // example, [39.9, 116.3, 1000, -2000] becomes [39.9, 116.3, 39.901, 116.298].
            for (int i = 2; i < polyline.length; i++) {
                polyline[i] = polyline[i - 2] + polyline[i] / 1E06;
            }
            // Returns the same array object, so getPolyline also sees decoded values afterwards.
            // Each call re-applies the offsets to values that are already decoded.
            return polyline;
        }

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
    }
}
