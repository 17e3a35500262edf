/*
 * Stand-in for the Tencent search SDK's route-planning result base.
 */
package com.tencent.lbssearch.object.result;

import java.util.List;

public class RoutePlanningObject {
    public int status;
    public String message;

    /** One leg of a route: points polyline_idx[0]..polyline_idx[1] of the route's polyline. */
    public static class Step {
        public String instruction;
        public String road_name;
        public float distance;
        public List<Integer> polyline_idx;
    }
}
