/*
 * Holds the nearby-vehicle response that Gson builds from JSON: a top-level status and message,
 * and under data a second status, a second message and the list of vehicles.
 */
package com.caltevan.base.data.tmap;

import java.util.List;

public class TxMapNearbyResult {
    /**
     * Null when the JSON has no data object, in which case getData returns null.
     */
    private NearbyCarInfo data;
    private String message;
    private int status;

    public NearbyCarInfo getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public class NearbyCarInfo{
        /**
         * Null when the data object has no drivers array.
         */
        private List<CarInfo> drivers;
        private String message;
        private int status;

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
     * One vehicle. Numeric fields are primitives, so a key missing from the JSON reads as 0, and
     * polyline keeps its points as the strings received.
     */
    public class CarInfo{
        private double distance;
        private double dlat;
        private double dlng;
        private double duration;
        private String id;
        private List<String> polyline;
        private double slat;
        private double slng;
        private int start_idx;
        private String vehicle_types;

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
