/*
 * Immutable bundle filled once by the constructor. The lists are kept as the given references, so
 * later edits by the caller show through the getters. getGetInWayPoint and getGetOffWayPoint both
 * delegate to findWayPoint, which filters wayPoints by stop kind and by matching the order's main
 * or sub order id.
 */
package com.tencent.map.lssupport.bean;

import java.util.List;

/**
 * 乘客端一次拉取得到的同显数据：订单、当前路线、候选路线、接力路线、途经点和司机位置
 */
public class TLSDFetchedData {
    private final TLSBOrder order;
    private final TLSBRoute route;
    private final List<TLSBRoute> routes;
    private final List<TLSBRoute> relayRoutes;
    private final List<TLSBWayPoint> wayPoints;
    private final TLSBDriverPosition driverPosition;
    private final List<TLSBDriverPosition> positions;

    public TLSDFetchedData(TLSBOrder order, TLSBRoute route, List<TLSBRoute> routes,
                           List<TLSBRoute> relayRoutes, List<TLSBWayPoint> wayPoints,
                           TLSBDriverPosition driverPosition, List<TLSBDriverPosition> positions) {
        this.order = order;
        this.route = route;
        this.routes = routes;
        this.relayRoutes = relayRoutes;
        this.wayPoints = wayPoints;
        this.driverPosition = driverPosition;
        this.positions = positions;
    }

    public TLSBOrder getOrder() {
        return order;
    }

    public TLSBRoute getRoute() {
        return route;
    }

    public List<TLSBRoute> getRoutes() {
        return routes;
    }

    public List<TLSBRoute> getRelayRoutes() {
        return relayRoutes;
    }

    public List<TLSBWayPoint> getWayPoints() {
        return wayPoints;
    }

    /**
     * 当前司机位置，没有时为 null
     */
    public TLSBDriverPosition getDriverPosition() {
        return driverPosition;
    }

    public List<TLSBDriverPosition> getPositions() {
        return positions;
    }

    /**
     * 本订单的上车点，没有时为 null
     */
    public TLSBWayPoint getGetInWayPoint() {
        return findWayPoint(TLSBWayPoint.TYPE_GET_IN);
    }

    /**
     * 本订单的下车点，没有时为 null
     */
    public TLSBWayPoint getGetOffWayPoint() {
        return findWayPoint(TLSBWayPoint.TYPE_GET_OFF);
    }

    /**
     * 途经点属于本订单：它的订单号是订单号或子订单号（拼车时乘客的订单号）
     */
    private TLSBWayPoint findWayPoint(int type) {
        // With no way points or no order there is nothing to match against, so null is returned
        // without scanning.
        if (wayPoints == null || order == null) {
            return null;
        }
        // The first matching stop in list order wins. For example, stops [get-off o1, get-in o2,
        // get-in o1] with order id o1 return the third stop for the get-in lookup.
        for (TLSBWayPoint wayPoint : wayPoints) {
            String id = wayPoint.getPassengerOrderId();
            // A stop whose passenger order id is null is skipped before equals is called.
            // Comparing against a null order id or sub order id just yields false.
            if (wayPoint.getWayPointType() == type && id != null
                    && (id.equals(order.getOrderId()) || id.equals(order.getSubOrderId()))) {
                return wayPoint;
            }
        }
        return null;
    }
}
