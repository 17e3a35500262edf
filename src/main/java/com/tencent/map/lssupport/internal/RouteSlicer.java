/*
 * Cuts a route down to the part that ends at a target waypoint and returns it as a new
 * RouteManager with the same account and route id. Way points, traffic items and polyline points
 * are each filtered against the target's point index. Null input, or missing or empty way points,
 * traffic items or points, give null.
 */
package com.tencent.map.lssupport.internal;

import com.tencent.map.lssupport.bean.TLSBRouteTrafficItem;
import com.tencent.map.lssupport.bean.TLSBWayPoint;
import com.tencent.map.lssupport.protocol.RouteManager;

import java.util.ArrayList;
import java.util.List;

public final class RouteSlicer {
  private static RouteManager slice(RouteManager routeManager, TLSBWayPoint targetWayPoint) {
    if (routeManager == null || targetWayPoint == null) {
      return null;
    }
    List newRoutePoints = new ArrayList<>();
    List<TLSBRouteTrafficItem> newRouteTrafficItems = new ArrayList<>();
    List<TLSBWayPoint> newRouteWayPoints = new ArrayList<>();
    List<TLSBWayPoint> wayPoints = routeManager.getWayPoints();
    if (wayPoints == null) {
      return null;
    }
    int pointSize = wayPoints.size();
    if (pointSize == 0) {
      return null;
    }
    for (int i = 0; i < pointSize; i++) {
      if (wayPoints.get(i).getPointIndex() <= targetWayPoint.getPointIndex()) {
        newRouteWayPoints.add(wayPoints.get(i));
      }
    }
    List<TLSBRouteTrafficItem> trafficItems = routeManager.getTrafficItems();
    if (trafficItems == null || trafficItems.size() == 0) {
      return null;
    }
    // Example with target index 10 and items 0-5, 5-12, 12-20: the result is 0-5 plus a cut 5-10,
    // then the loop stops at 12-20. The break assumes the items are ordered by their start index.
    for (int i = 0; i < trafficItems.size(); i++) {
      TLSBRouteTrafficItem trafficItem = trafficItems.get(i);
      if (trafficItem.getTo() <= targetWayPoint.getPointIndex()) {
        newRouteTrafficItems.add(trafficItem);
      } else if (trafficItem.getFrom() <= targetWayPoint.getPointIndex()
          && trafficItem.getTo() > targetWayPoint.getPointIndex()) {
        // cut the item that spans the target point at that point
        TLSBRouteTrafficItem newRouteTrafficItem = new TLSBRouteTrafficItem();
        newRouteTrafficItem.setFrom(trafficItem.getFrom());
        newRouteTrafficItem.setTo(targetWayPoint.getPointIndex());
        newRouteTrafficItem.setColor(trafficItem.getColor());
        newRouteTrafficItems.add(newRouteTrafficItem);
      } else {
        break;
      }
    }
    List points = routeManager.getPoints();
    if (points == null || points.size() == 0) {
      return null;
    }
    // Keeps the points at indices 0 through the target index, which is target index + 1 points
    // when the list is long enough.
    for (int i = 0; i < points.size(); i++) {
      if (i <= targetWayPoint.getPointIndex()) {
        newRoutePoints.add(points.get(i));
      }
    }
    RouteManager newRouteManager = new RouteManager(routeManager.getAccount());
    newRouteManager.editCurrent()
        .setRouteId(routeManager.getRouteId())
        .setPoints(newRoutePoints)
        .setTrafficItems(newRouteTrafficItems)
        .setWayPoints(newRouteWayPoints);
    return newRouteManager;
  }
}
