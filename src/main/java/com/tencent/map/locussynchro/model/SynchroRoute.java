/*
 * Route snapshot whose id and lists start as "" and empty lists, so a new route has no null
 * fields. The setters can still store null. The indices in each TrafficItem refer to positions in
 * routePoints.
 */
package com.tencent.map.locussynchro.model;

import java.util.ArrayList;

/**
 * 同道路线：路线 id、路线点和路况
 */
public class SynchroRoute {
    private String routeId = "";
    private ArrayList<LatLng> routePoints = new ArrayList<>();
    private ArrayList<TrafficItem> trafficItems = new ArrayList<>();

    public String getRouteId() {
        return routeId;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public ArrayList<LatLng> getRoutePoints() {
        return routePoints;
    }

    public void setRoutePoints(ArrayList<LatLng> routePoints) {
        this.routePoints = routePoints;
    }

    public ArrayList<TrafficItem> getTrafficItems() {
        return trafficItems;
    }

    public void setTrafficItems(ArrayList<TrafficItem> trafficItems) {
        this.trafficItems = trafficItems;
    }
}
