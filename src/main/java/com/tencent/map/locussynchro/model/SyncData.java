/*
 * Holds the result of one sync as three separate references: the route, the latest location points
 * and the order. Each starts null, and the getters return the stored objects themselves, so
 * changes to a returned list show up here.
 */
package com.tencent.map.locussynchro.model;

import java.util.ArrayList;

/**
 * 一次同步得到的数据：路线、最近的定位点和订单
 */
public class SyncData {
    private SynchroRoute route;
    private ArrayList<SynchroLocation> locations;
    private Order order;

    public SynchroRoute getRoute() {
        return route;
    }

    public void setRoute(SynchroRoute route) {
        this.route = route;
    }

    public ArrayList<SynchroLocation> getLocations() {
        return locations;
    }

    public void setLocations(ArrayList<SynchroLocation> locations) {
        this.locations = locations;
    }

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }
}
