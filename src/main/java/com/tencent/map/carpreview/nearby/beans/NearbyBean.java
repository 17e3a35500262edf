/*
 * Holds a parsed nearby-drivers response: a status, a message and a list of drivers. Each
 * DriversBean carries one driver's id, vehicle type, distance, duration, start and d-coordinates,
 * and a flat polyline of alternating latitude and longitude values. getLatlngs and getLatlngArr
 * turn that polyline into map points on demand, and getStartPoi builds a single start point. Two
 * drivers compare equal when their id and vehicle type match, which is how the request code
 * deduplicates its driver cache.
 */
package com.tencent.map.carpreview.nearby.beans;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class NearbyBean {
    private ArrayList<DriversBean> drivers;
    private String message;
    private int status;

    public ArrayList<DriversBean> getDrivers() {
        return drivers;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public void setDrivers(ArrayList<DriversBean> drivers) {
        this.drivers = drivers;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class DriversBean {
        private int distance;
        private double dlat;
        private double dlng;
        private int duration;
        private String id;
        /**
         * Read in pairs: each even index is taken as latitude and the following odd index as
         * longitude, matching the LatLng(latitude, longitude) argument order.
         */
        private List<Double> polyline;
        private double slat;
        private double slng;
        private LatLng[] latLngArr;
        private int start_idx;
        private String vehicle_types;
        /**
         * Starts empty and is filled by the first getLatlngs call; while it stays empty, both
         * point getters treat the polyline as not yet converted.
         */
        private ArrayList<LatLng> latlngs = new ArrayList<LatLng>();
        private LatLng startPoi;

        /**
         * Equality uses only the id and vehicle type strings; NearbyCarsRequest.mergeDrivers
         * depends on this through ArrayList.contains to skip drivers it already holds.
         */
        @Override
        public boolean equals(Object o) {
            if (!(o instanceof DriversBean)) {
                return false;
            } else {
                DriversBean d = (DriversBean) o;
                return d.getId().equals(getId()) && d.getvehicleType().equals(getvehicleType());
            }
        }

        public int getDistance() {
            return distance;
        }

        public double getDlat() {
            return dlat;
        }

        public double getDlng() {
            return dlng;
        }

        public int getDuration() {
            return duration;
        }

        public String getId() {
            return id;
        }

        public LatLng[] getLatlngArr() {
            // Rebuilds the array on every call while latlngs is still empty. An odd count drops
            // the last value: 5 values give an array of 2 points, because index 4 only sets x.
            if (latlngs.size() == 0 && polyline.size() > 0) {
                latLngArr = new LatLng[polyline.size() / 2];
                double x = 0, y;
                for (int i = 0; i < polyline.size(); i++) {
                    if (i % 2 == 0) {
                        x = polyline.get(i);
                    } else {
                        y = polyline.get(i);
                        LatLng latLng = new LatLng(x, y);
                        // (i - 1) / 2 maps the odd indexes 1, 3 and 5 to array slots 0, 1 and 2.
                        latLngArr[(i - 1) / 2] = latLng;
                    }

                }
            }
            return latLngArr;
        }

        public ArrayList<LatLng> getLatlngs() {
            // Converts only once; later calls return the same already-filled list.
            if (latlngs.size() == 0 && polyline.size() > 0) {
                double x = 0, y = 0;
                for (int i = 0; i < polyline.size(); i++) {
                    if (i % 2 == 0) {
                        x = polyline.get(i);
                    } else {
                        y = polyline.get(i);
                        latlngs.add(new LatLng(x, y));
                    }
                }
            }
            return latlngs;
        }

        public List<Double> getPolyline() {
            return polyline;
        }

        public double getSlat() {
            return slat;
        }

        public double getSlng() {
            return slng;
        }

        public LatLng getStartPoi() {
            // Built once from slat and slng on the first call; later changes through setSlat or
            // setSlng do not update the cached point.
            if (startPoi == null) {
                startPoi = new LatLng(slat, slng);
            }
            return startPoi;
        }

        public int getStart_idx() {
            return start_idx;
        }

        /**
         * Returns the raw vehicle_types string, which mergeDrivers checks against the entries of
         * NearbyParam.getCarsType.
         */
        public String getvehicleType() {
            return vehicle_types;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }

        public void setDlat(double dlat) {
            this.dlat = dlat;
        }

        public void setDlng(double dlng) {
            this.dlng = dlng;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPolyline(List<Double> polyline) {
            this.polyline = polyline;
        }

        public void setSlat(double slat) {
            this.slat = slat;
        }

        public void setSlng(double slng) {
            this.slng = slng;
        }

        public void setStart_idx(int start_idx) {
            this.start_idx = start_idx;
        }

        public void setVehicleTypes(String vehicle_types) {
            this.vehicle_types = vehicle_types;
        }
    }
}
