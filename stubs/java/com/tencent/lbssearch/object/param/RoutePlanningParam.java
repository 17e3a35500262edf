/*
 * Stand-in for the Tencent search SDK's route-planning request base: start and end.
 */
package com.tencent.lbssearch.object.param;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public abstract class RoutePlanningParam {
    LatLng from;
    LatLng to;

    public LatLng getFrom() {
        return from;
    }

    public LatLng getTo() {
        return to;
    }
}
