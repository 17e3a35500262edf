/*
 * Stand-in for the Tencent search SDK's driving request: start, end, waypoints and options.
 */
package com.tencent.lbssearch.object.param;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class DrivingParam extends RoutePlanningParam {
    /** Route policies; a straight route is the same for all. */
    public enum Policy {
    }

    /** Route preferences; a straight route is the same for all. */
    public enum Preference {
    }

    private final List<LatLng> wayPoints = new ArrayList<>();

    public DrivingParam() {
    }

    public DrivingParam(LatLng from, LatLng to) {
        this.from = from;
        this.to = to;
    }

    public DrivingParam from(LatLng from) {
        this.from = from;
        return this;
    }

    public DrivingParam to(LatLng to) {
        this.to = to;
        return this;
    }

    public DrivingParam fromPOI(String poiId) {
        return this;
    }

    public DrivingParam toPOI(String poiId) {
        return this;
    }

    public DrivingParam addWayPoints(List<LatLng> points) {
        wayPoints.addAll(points);
        return this;
    }

    public List<LatLng> getWayPoints() {
        return wayPoints;
    }

    public DrivingParam policy(Policy policy, Preference... preferences) {
        return this;
    }

    public DrivingParam trafficSpeed(boolean on) {
        return this;
    }

    public DrivingParam setMultRoute(int count) {
        return this;
    }

    public DrivingParam cache(boolean on) {
        return this;
    }

    public DrivingParam setExtraFields(String... fields) {
        return this;
    }
}
