/*
 * Gives static access to JSON order and route parsing, a non-empty string comparison, and a
 * routine that cuts a route down to its travelled part. splitRoute reads a RouteManager's way
 * points, traffic items and polyline points and builds a new RouteManager under the same account
 * and route id. That new manager holds only what lies at or before the current way point's
 * pointIndex.
 */
package com.tencent.map.lssupport.utils;

import com.tencent.map.lssupport.bean.TLSAccount;
import com.tencent.map.lssupport.bean.TLSBOrder;
import com.tencent.map.lssupport.bean.TLSBRouteTrafficItem;
import com.tencent.map.lssupport.bean.TLSBWayPoint;
import com.tencent.map.lssupport.bean.TLSLatlng;
import com.tencent.map.lssupport.internal.JsonHelper;
import com.tencent.map.lssupport.protocol.RouteManager;

import java.util.ArrayList;
import java.util.List;

public class Util {

    public static TLSBOrder getOrderFromJson(TLSAccount account, String jsonData) {
        return JsonHelper.parseOrder(account, jsonData);
    }

    public static RouteManager getRouteFromJson(TLSAccount account, TLSBOrder tlsbOrder, String jsonData) {
        return JsonHelper.parseRouteManager(account, tlsbOrder, jsonData);
    }

    /**
     * True only when source is non-null, non-empty and equal to target, so two nulls or two empty
     * strings compare as false.
     */
    public static boolean isEqual(String source, String target) {
        return !(source == null || source.isEmpty() || !source.equals(target));
    }

    /**
     * 传入的TLSBWayPoint应该为当前点，返回值是已经走的tlsRouteManager
     *
     * @param tlsRouteManager TLSRouteManager
     * @param tlsbWayPoint    当前点
     * @return 已经走过的tlsRouteManager
     */
    public static RouteManager splitRoute(RouteManager tlsRouteManager, TLSBWayPoint tlsbWayPoint) {
        // Any null or empty way-point, traffic or point list returns null instead of a partial
        // route.
        if (tlsRouteManager != null && tlsbWayPoint != null) {
            List<TLSLatlng> points = new ArrayList<>();
            List<TLSBRouteTrafficItem> traffic = new ArrayList<>();
            List<TLSBWayPoint> wayPoints = new ArrayList<>();
            List<TLSBWayPoint> allWayPoints = tlsRouteManager.getWayPoints();
            if (allWayPoints == null) {
                return null;
            }
            int wayPointCount = allWayPoints.size();
            if (wayPointCount == 0) {
                return null;
            }

            for (int i = 0; i < wayPointCount; i++) {
                TLSBWayPoint wayPoint = allWayPoints.get(i);
                // Keeps every way point whose index is at or before the current one, in the
                // original order.
                if (wayPoint.getPointIndex() <= tlsbWayPoint.getPointIndex()) {
                    wayPoints.add(allWayPoints.get(i));
                }
            }

            List<TLSBRouteTrafficItem> items = tlsRouteManager.getTrafficItems();
            if (items == null || items.size() == 0) {
                return null;
            }

            // This walk relies on traffic items being in route order. Items that end by the
            // current index are kept; the one that spans it is cut to end there; the first item
            // that starts after it ends the loop. With current index 10 and items 0–5, 5–12 and
            // 12–20, the result is 0–5 and 5–10.
            for (int i = 0; i < items.size(); i++) {
                TLSBRouteTrafficItem trafficItem = items.get(i);
                if (trafficItem.getTo() <= tlsbWayPoint.getPointIndex()) {
                    traffic.add(trafficItem);
                } else if (trafficItem.getFrom() <= tlsbWayPoint.getPointIndex()
                        && trafficItem.getTo() > tlsbWayPoint.getPointIndex()) {
                    // The truncated copy keeps only from, to and color. Distance and level from
                    // the original item are not copied.
                    TLSBRouteTrafficItem newTrafficItem = new TLSBRouteTrafficItem();
                    newTrafficItem.setFrom(trafficItem.getFrom());
                    newTrafficItem.setTo(tlsbWayPoint.getPointIndex());
                    newTrafficItem.setColor(trafficItem.getColor());
                    traffic.add(newTrafficItem);
                } else {
                    break;
                }
            }

            List<TLSLatlng> allPoints = tlsRouteManager.getPoints();
            if (allPoints == null || allPoints.size() == 0) {
                return null;
            }
            // Keeps points 0 through pointIndex inclusive, so index 10 keeps the first 11 points.
            for (int i = 0; i < allPoints.size(); i++) {
                if (i <= tlsbWayPoint.getPointIndex()) {
                    points.add(allPoints.get(i));
                }
            }

            RouteManager route = new RouteManager(tlsRouteManager.getAccount());
            route.editCurrent().setRouteId(tlsRouteManager.getRouteId())
                    .setPoints(points)
                    .setTrafficItems(traffic)
                    .setWayPoints(wayPoints);
            return route;
        } else {
            return null;
        }
    }
}
