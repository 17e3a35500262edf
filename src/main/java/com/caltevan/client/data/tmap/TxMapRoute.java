/*
 * Holds a driving-route reply whose DrivingRouteInfo lists DrivingRoute entries, each with int
 * duration and distance, tags, and a compressed coordinate array. getCoors turns that array into
 * absolute values in place. getPolyline returns the same array object, so what it holds depends on
 * whether getCoors has already run.
 */
package com.caltevan.client.data.tmap;

import java.util.List;

public class TxMapRoute {

    private int status;
    private String message;
    private DrivingRouteInfo result;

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

        private int duration;
        private int distance;
        private Double[] polyline;
        private String[] tags;

        // Decodes the delta-compressed polyline in place: each value after the first two is an offset (in 1e-6 units) from the value two positions earlier
        public Double[] getCoors() {
            // Each step adds to the already decoded value two slots back, so offsets accumulate
            // separately along even and odd slots. For example, [39.9, 116.3, 1000, -2000] becomes
            // [39.9, 116.3, 39.901, 116.298]. Arrays of length two or less skip the loop, and a
            // null element fails when unboxed.
            for (int i = 2; i < polyline.length; i++) {
                polyline[i] = polyline[i - 2] + polyline[i] / 1000000;
            }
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
