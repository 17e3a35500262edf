/*
 * Stand-in for the Tencent search SDK's driving route result.
 */
package com.tencent.lbssearch.object.result;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.List;

public class DrivingResultObject extends RoutePlanningObject {
    public DrivingResult result;

    public static class DrivingResult {
        public String naviSessionId;
        public List<Route> routes;
    }

    public static class Route {
        public String routeId;
        /** Metres. */
        public float distance;
        /** Minutes. */
        public float duration;
        public int traffic_light_count;
        public List<String> tags;
        public List<LatLng> polyline;
        public List<Step> steps;
        public List<TrafficSpeed> trafficSpeeds;
    }

    /** Traffic on points polyline_idx[0]..polyline_idx[1]; level 0: free flow. */
    public static class TrafficSpeed {
        public int distance;
        public int level;
        public int speed;
        public List<Integer> polyline_idx;
    }
}
