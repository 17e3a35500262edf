/*
 * Holds a nearby-vehicles reply. The outer status and message wrap a NearbyCarInfo, which has its
 * own status and message plus a list of CarInfo entries. The two status fields are separate ints,
 * so a caller checking success must choose which level to read. Nothing here assigns fields, so
 * getters return 0 or null until the fields are filled.
 */
package com.caltevan.client.data.tmap;

import java.util.List;

public class TxMapNearbyResult {

    private int status;
    private String message;
    private NearbyCarInfo data;

    public NearbyCarInfo getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public class NearbyCarInfo {

        private int status;
        private String message;
        private List<CarInfo> drivers;

        public List<CarInfo> getDrivers() {
            return drivers;
        }

        public String getMessage() {
            return message;
        }

        public int getStatus() {
            return status;
        }
    }

    /**
     * slng/slat and dlng/dlat are two coordinate pairs kept as plain doubles. polyline is a list
     * of strings, not the numeric array that TxMapRoute decodes.
     */
    public class CarInfo {

        private String id;
        private double slng;
        private double slat;
        private double dlng;
        private double dlat;
        private String vehicle_types;
        private double duration;
        private int start_idx;
        private double distance;
        private List<String> polyline;

        public double getDistance() {
            return distance;
        }

        public double getDlat() {
            return dlat;
        }

        public double getDlng() {
            return dlng;
        }

        public double getDuration() {
            return duration;
        }

        public String getId() {
            return id;
        }

        public List<String> getPolyline() {
            return polyline;
        }

        public double getSlat() {
            return slat;
        }

        public double getSlng() {
            return slng;
        }

        public int getStart_idx() {
            return start_idx;
        }

        public String getVehicle_types() {
            return vehicle_types;
        }
    }
}
