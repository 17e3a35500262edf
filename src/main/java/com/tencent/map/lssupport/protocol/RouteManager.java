/*
 * Holds route state for one account: a list of candidate routes, a list of relay routes, and one
 * in-use route whose contents are overwritten when a candidate is chosen. Routes are created empty
 * by addNewRoute or addRelayRoute and then filled through the returned Editor. useRouteIndex or
 * useRouteId copies a candidate into the in-use route and records its index as the main route.
 * Most lookups check the in-use route before the candidates, so a shared id resolves there first.
 * copyFrom and copyRelayRouteFrom merge another manager's state, and the static helpers cut a
 * slice out of a route's points.
 */
package com.tencent.map.lssupport.protocol;

import android.text.TextUtils;

import com.tencent.map.lssupport.bean.TLSAccount;
import com.tencent.map.lssupport.bean.TLSBRoute;
import com.tencent.map.lssupport.bean.TLSBRouteSegment;
import com.tencent.map.lssupport.bean.TLSBRouteTrafficItem;
import com.tencent.map.lssupport.bean.TLSBWayPoint;
import com.tencent.map.lssupport.bean.TLSDWayPointInfo;
import com.tencent.map.lssupport.bean.TLSLatlng;
import com.tencent.map.lssupport.utils.Logger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RouteManager implements Serializable {

    private static final long serialVersionUID = -6037304528296331492L;
    /**
     * Index in routes of the route last copied into usingRoute, or -1 until one is chosen. It is
     * volatile because the getter and useRouteAndSelectedByIndex read it without the lock, while
     * synchronized methods write it.
     */
    private volatile int mMainRouteIndex = -1;
    /**
     * Copy-on-write lists let callers iterate while another thread adds or clears without a
     * ConcurrentModificationException. The getters hand out these live lists.
     */
    private final List<TLSBRoute> routes;
    private final List<TLSBRoute> relayRoutes;
    /**
     * The field never changes object, only its contents, so a reference from getUsingRoute keeps
     * seeing later copies and edits.
     */
    private final TLSBRoute usingRoute;
    /**
     * Its getType() tags each route this manager creates as its source.
     */
    private final TLSAccount mAccount;

    public RouteManager(TLSAccount account) {
        mAccount = account;
        routes = new CopyOnWriteArrayList<>();
        relayRoutes = new CopyOnWriteArrayList<>();
        usingRoute = new TLSBRoute();
    }
    /**
     * 获取子路线
     *
     * @param route            路线
     * @param startIndex 开始点位
     * @param endIndex   点位数量
     * @return route
     */
    public static TLSBRoute subRouteByIndex(TLSBRoute route, int startIndex, int endIndex) {
        if (route == null || route.getPoints() == null) {
            return null;
        }
        int routeSize = route.getPoints().size();
        // A start at or past the last point yields no slice.
        if (startIndex >= routeSize) {
            return null;
        }
        // The last usable end is size-1 and subList excludes its end, so the route's final point
        // is never included. Example: with 10 points, start 2 and count 5 give end min(9, 7) = 7
        // and points 2 to 6; start 6 and count 10 give end 9 and points 6 to 8.
        routeSize = routeSize - 1;
        // endIndex is reassigned from a count to an exclusive end. A count of zero or less, or a
        // start at the last point, leaves no points and returns null.
        if (startIndex >= (endIndex = Math.min(routeSize, startIndex + endIndex))) {
            return null;
        }
        // subList is a view backed by the source route's point list, not a separate list.
        List<TLSLatlng> routeLatLngs = route.getPoints().subList(startIndex, endIndex);

        List<TLSBRouteSegment> routeSegments = new ArrayList<>();

        // A segment is kept when its from..to range touches start..end inclusive, so segments
        // crossing either boundary are kept whole, with their original indices.
        for (TLSBRouteSegment segment : route.getSegments()) {
            if (segment.getFrom() > endIndex || segment.getTo() < startIndex) {
                continue;
            }
            routeSegments.add(segment);
        }

        List<TLSBWayPoint> routeWayPoints = new ArrayList<>();
        // Way points are kept when their index lies in start..end inclusive, which also admits the
        // index one past the last sliced point.
        for (TLSBWayPoint point : route.getWayPoints()) {
            int pointIndex = point.getPointIndex();
            if (pointIndex < startIndex || pointIndex > endIndex) {
                continue;
            }
            routeWayPoints.add(point);
        }

        // All other fields come from copy; only points, segments and way points are replaced by
        // the slice.
        TLSBRoute copyRoute = new TLSBRoute();
        copyRoute.copy(route);
        copyRoute.setPoints(routeLatLngs);
        copyRoute.setSegments(routeSegments);
        copyRoute.setWayPoints(routeWayPoints);

        return copyRoute;

    }

    /**
     * 获取子路线
     *
     * @param route      路线
     * @param startIndex 开始点位
     * @param endIndex   结束点位
     * @return subRoute
     */
    public static TLSBRoute subRouteByRange(TLSBRoute route, int startIndex, int endIndex) {
        // Converts the range to a count, so (2, 7) becomes count 5 and returns points 2 to 6. An
        // empty or reversed range returns null.
        if (startIndex >= endIndex) {
            return null;
        }
        return subRouteByIndex(route, startIndex, endIndex - startIndex);
    }

    /**
     * 添加新参考路线
     *
     * @return route
     */

    public Editor addNewRoute() {
        TLSBRoute route = new TLSBRoute();
        route.setSourceFrom(this.mAccount.getType());
        // The route is appended empty and tagged with the account type. The caller fills it
        // through the returned editor, which writes into the listed object.
        routes.add(route);
        return new Editor(route);
    }

    /**
     * 添加补单路线
     *
     * @return route
     */

    public Editor addRelayRoute() {
        TLSBRoute route = new TLSBRoute();
        route.setSourceFrom(this.mAccount.getType());
        // Works like addNewRoute but targets the relay list, which only the relay lookups read.
        relayRoutes.add(route);
        return new Editor(route);
    }

    public synchronized void copyFrom(RouteManager source) {
        if (source == null) {
            return;
        }
        Logger.devLog(mAccount, "Route copyFrom start current: " + this);
        Logger.devLog(mAccount, "Route copyFrom start new: " + source);
        // With no usable in-use route, the source's first candidate becomes the in-use route and
        // the main index becomes 0; in this branch the source's own in-use route is ignored.
        if (!usingRoute.available()) {
            TLSBRoute route = source.getRouteByIndex(0);
            if (route != null) {
                editCurrent().copy(route);
                mMainRouteIndex = 0;
                Logger.devLog(mAccount, "copyFrom main:" + mMainRouteIndex);

            }
        } else {
            // Otherwise the source's in-use route replaces ours only if it is usable.
            if (source.getUsingRoute().available()) {
                usingRoute.copy(source.getUsingRoute());
            }
            if (!source.getRoutes().isEmpty()) {
                // The index is looked up in the source list, which is about to become ours. It is
                // -1 if the id is absent.
                mMainRouteIndex = source.getRouteIndexByRouteId(usingRoute.getRouteId());
            }
        }

        List<TLSBRoute> routes = getRoutes();
        List<TLSBRoute> newRoutes = source.getRoutes();
        // An empty source list returns here and leaves both our lists untouched, although the
        // in-use route may already have changed above.
        if (newRoutes.isEmpty()) {
            return;
        }
        // addAll stores the source's route references, so both managers then share the same
        // TLSBRoute instances.
        routes.clear();
        routes.addAll(newRoutes);

        List<TLSBRoute> relayRoutes = getRelayRoutes();
        List<TLSBRoute> newRelayRoutes = source.getRelayRoutes();
        relayRoutes.clear();
        relayRoutes.addAll(newRelayRoutes);
        Logger.devLog(mAccount, "Route copyFrom end : " + this);
    }


    /**
     * Fills the relay list from the source's candidate list, not its relay list. An empty source
     * list keeps the current relay routes.
     */
    public synchronized void copyRelayRouteFrom(RouteManager source) {
        if (source == null) {
            return;
        }
        Logger.devLog(mAccount, "Route copyRelayRouteFrom start current: " + this);
        Logger.devLog(mAccount, "Route copyRelayRouteFrom start new: " + source);

        List<TLSBRoute> relayRoutes = getRelayRoutes();
        List<TLSBRoute> newRoutes = source.getRoutes();
        if (newRoutes.isEmpty()) {
            return;
        }
        relayRoutes.clear();
        relayRoutes.addAll(newRoutes);

        Logger.devLog(mAccount, "Route copyRelayRouteFrom end : " + this);
    }


    /**
     * Edits through this editor apply to usingRoute directly.
     */
    public Editor editCurrent() {
        return new Editor(usingRoute);
    }

    public Editor editRelayRoute(String routeId) {
        // If no relay route has the id, the editor wraps null, so the id must exist before any
        // setter is called.
        TLSBRoute route = getRelayRouteById(routeId);
        return new Editor(route);
    }

    public Editor editRoute(String routeId) {
        // Looks in the in-use route first, then the candidates. An unknown id leaves the editor
        // wrapping null.
        TLSBRoute route = getRouteById(routeId);
        return new Editor(route);
    }

    /**
     * 获取业务侧账户
     *
     * @return account
     */
    public TLSAccount getAccount() {
        return this.mAccount;
    }

    /**
     * 目的地信息
     *
     * @return latLng
     */
    public TLSLatlng getDestPosition() {
        return usingRoute.getDestPosition();
    }

    /**
     * 主路线
     *
     * @return index
     */
    public int getMainRouteIndex() {
        return mMainRouteIndex;
    }

    /**
     * 服务时选中路线
     *
     * @return route
     */
    public TLSBRoute getOnTripSelectRoute() {
        // The in-use route wins over candidates. Otherwise the first candidate flagged as on-trip
        // selected is returned, or null if there is none.
        if (usingRoute.isOnTripSelected()) {
            return usingRoute;
        }

        for (TLSBRoute route : routes) {
            if (route.isOnTripSelected()) {
                return route;
            }
        }

        return null;
    }

    /**
     * 获取原始途径点
     *
     * @return way
     */
    public List<TLSDWayPointInfo> getOriginalWayPoints() {
        return usingRoute.getOriginalWayPoints();
    }

    /**
     * 获取接驾时选中路线
     *
     * @return route
     */
    public TLSBRoute getPickUpSelectRoute() {
        // Follows the same order as getOnTripSelectRoute, but uses the pick-up flag.
        if (usingRoute.isPickUpSelected()) {
            return usingRoute;
        }

        for (TLSBRoute route : routes) {
            if (route.isPickUpSelected()) {
                return route;
            }
        }

        return null;
    }

    /**
     * 路线坐标点
     *
     * @return latlng
     */
    public List<TLSLatlng> getPoints() {
        return usingRoute.getPoints();
    }

    public TLSBRoute getRelayRouteById(String routeId) {
        for (TLSBRoute route : relayRoutes) {
            // Stored routes need a non-null id; a null argument simply matches nothing.
            if (route.getRouteId().equals(routeId)) {
                return route;
            }
        }

        return null;
    }
    public TLSBRoute getRelayRouteByOrderId(String orderId) {
        for (TLSBRoute route : relayRoutes) {
            // Both the order id and the relay flag must match, and the first such route is
            // returned.
            if (route.getOrderId().equals(orderId) && route.isRelayOrderRoute()) {
                return route;
            }
        }

        return null;
    }

    public List<TLSBRoute> getRelayRoutes() {
        // Adding to or clearing this list changes this manager.
        return relayRoutes;
    }

    /**
     * 剩余距离
     *
     * @return distance
     */
    @SuppressWarnings("unused")
    public int getRemainingDistance() {
        return usingRoute.getRemainingDistance();
    }

    /**
     * 剩余时间
     *
     * @return time
     */
    @SuppressWarnings("unused")
    public int getRemainingTime() {
        return usingRoute.getRemainingTime();
    }

    /**
     * 根据routeId获取route
     *
     * @param routeId id
     * @return route
     */

    public TLSBRoute getRouteById(String routeId) {
        // If a candidate shares its id with the in-use route, usingRoute is returned rather than
        // the listed object.
        if (usingRoute.getRouteId().equals(routeId)) {
            return usingRoute;
        }
        for (TLSBRoute route : routes) {
            if (route.getRouteId().equals(routeId)) {
                return route;
            }
        }

        return null;
    }


    public TLSBRoute getRouteByIndex(int index) {
        // The bounds check covers normal calls; the catch covers a list shrunk by another thread
        // between the size check and get.
        if (index < 0 || index >= routes.size()) {
            return null;
        }

        try {
            return routes.get(index);
        } catch (IndexOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * 通过订单ID获取TLSBRoute
     *
     * @param orderId 订单ID
     * @return TLSBRoute
     */
    public TLSBRoute getRouteByOrderId(String orderId) {
        // Only the first match is returned, in-use route first; getRoutesByOrderId returns all
        // matching candidates.
        if (usingRoute.getOrderId().equals(orderId)) {
            return usingRoute;
        }

        for (TLSBRoute route : routes) {
            if (route.getOrderId().equals(orderId)) {
                return route;
            }
        }

        return null;
    }


    /**
     * ROUTEID 标识
     *
     * @return ID
     */
    public String getRouteId() {
        return usingRoute.getRouteId();
    }

    /**
     * 根据ID获取RouteIndex
     *
     * @param routeId 路线
     */
    public int getRouteIndexByRouteId(String routeId) {
        // Searches candidates only, not the in-use route. An empty or null id and no match both
        // give -1.
        if (TextUtils.isEmpty(routeId)) {
            return -1;
        }
        for (int i = 0; i < routes.size(); i++) {
            if (routes.get(i).getRouteId().equals(routeId)) {
                return i;
            }
        }
        return -1;
    }

    public List<TLSBRoute> getRoutes() {
        return routes;
    }


    /**
     * 根据订单ID获取路线
     *
     * @param orderId 订单ID
     * @return TLSBRoute
     */
    public List<TLSBRoute> getRoutesByOrderId(String orderId) {
        // Collects every candidate with the order id into a new list, leaving out the in-use
        // route. No match gives an empty list.
        List<TLSBRoute> arr = new ArrayList<>();
        for (TLSBRoute route : routes) {
            if (route.getOrderId().equals(orderId)) {
                arr.add(route);
            }
        }
        return arr;

    }

    /**
     * 起点坐标
     *
     * @return lat
     */
    @SuppressWarnings("unused")
    public TLSLatlng getStartPosition() {
        return usingRoute.getStartPosition();
    }

    /**
     * 实时路况
     *
     * @return trafficItems
     */
    public List<TLSBRouteTrafficItem> getTrafficItems() {
        return usingRoute.getTrafficItems();
    }

    /**
     * 获取当前使用路线
     *
     * @return route
     */

    public TLSBRoute getUsingRoute() {
        return usingRoute;
    }

    /**
     * 途经点信息
     *
     * @return point
     */
    public List<TLSBWayPoint> getWayPoints() {
        return usingRoute.getWayPoints();
    }

    /**
     * 根据id删除路线
     *
     * @param routeId 路线
     */

    public boolean removeRouteById(String routeId) {
        // A candidate sharing the in-use route's id cannot be removed; false is returned.
        if (usingRoute.getRouteId().equals(routeId)) {
            return false;
        }

        TLSBRoute route = null;
        // Only the first candidate with the id is removed.
        for (TLSBRoute listedRoute : routes) {
            if (listedRoute.getRouteId().equals(routeId)) {
                route = listedRoute;
                break;
            }
        }
        if (route != null) {
            routes.remove(route);
            return true;
        }
        return false;
    }

    public void reset() {
        // Clears only the in-use route's contents; candidates, relay routes and mMainRouteIndex
        // stay.
        editCurrent().reset();
    }

    public void resetAll() {
        // Also empties both lists, while mMainRouteIndex keeps its value.
        reset();
        this.getRoutes().clear();
        this.getRelayRoutes().clear();
    }

    @Override
    public String toString() {
        // The copy methods log this string before and after merging.
        final StringBuffer sb = new StringBuffer("RouteManager{");
        sb.append("routes=").append(routes);
        sb.append(", relayRoutes=").append(relayRoutes);
        sb.append(", usingRoute=").append(usingRoute);
        sb.append('}');
        return sb.toString();
    }

    /**
     * 使用已选路线
     */
    @SuppressWarnings("UnusedReturnValue")
    public boolean useRouteAndSelectedByIndex(int index) {
        // useRouteIndex returns true whenever a route exists at the index, even the current main
        // one, so that case always sets the selected flag. The second condition only applies when
        // the index has no route but equals mMainRouteIndex. Example: with main 2 and two routes,
        // index 2 makes useRouteIndex return false, and this still returns true if usingRoute was
        // not yet on-trip selected.
        boolean changed = useRouteIndex(index);
        if (changed || (mMainRouteIndex == index && !usingRoute.isOnTripSelected())) {
            editCurrent().setOnTripSelected(true);
            return true;
        }
        return false;
    }

    /**
     * 路线选择
     *
     * @param routeId  路线ID
     */

    @SuppressWarnings("UnusedReturnValue")
    public boolean useRouteId(String routeId) {
        // Uses the first candidate with the id and returns false when none has it.
        for (int i = 0; i < routes.size(); i++) {
            if (routes.get(i).getRouteId().equals(routeId)) {
                return useRouteIndex(i);
            }
        }
        return false;
    }

    public synchronized boolean useRouteIndex(int index) {
        Logger.devLog(mAccount, "main:" + mMainRouteIndex + "toIndex:" + index);
        TLSBRoute route = getRouteByIndex(index);
        if (route != null) {
            // Under the lock, the main index and the in-use contents change together. An index
            // without a route changes neither.
            mMainRouteIndex = index;
            editCurrent().copy(route);
            return true;
        }
        return false;
    }

    /**
     * Fluent writer over one route reference. Every setter and copy mutates that route in place
     * and returns this for chaining, while reset returns nothing and ends the chain. Its private
     * constructor keeps creation inside RouteManager.
     */
    public static class Editor {
        private final TLSBRoute theRoute;

        private Editor(TLSBRoute theRoute) {
            this.theRoute = theRoute;
        }

        public Editor copy(TLSBRoute other) {
            theRoute.copy(other);
            return this;
        }

        public void reset() {
            // Empties the wrapped route through TLSBRoute.clear.
            theRoute.clear();
        }

        public Editor setDestPosition(TLSLatlng value) {
            theRoute.setDestPosition(value);
            return this;
        }

        public Editor setDestPositionChanged(boolean changed) {
            theRoute.setDestChanged(changed);
            return this;
        }

        public Editor setNaviSession(String value) {
            theRoute.setNavSessionId(value);
            return this;
        }

        public Editor setOnTripSelected(boolean onTripSelected) {
            theRoute.setOnTripSelected(onTripSelected);
            return this;
        }

        public Editor setOrderId(String orderId) {
            theRoute.setOrderId(orderId);
            return this;
        }


        public Editor setOriginalWayPoints(List<TLSDWayPointInfo> originWayPoints) {
            theRoute.setOriginalWayPoints(originWayPoints);
            return this;
        }

        public Editor setPickUpSelected(boolean pickUpSelected) {
            theRoute.setPickUpSelected(pickUpSelected);
            return this;
        }


        public Editor setPoints(List<TLSLatlng> points) {
            theRoute.setPoints(points);
            return this;
        }


        public Editor setRecalculateType(int recalculateType) {
            theRoute.setRecalculateType(recalculateType);
            return this;
        }

        public Editor setRelayOrderRoute(boolean isRelayOrderRoute) {
            theRoute.setRelayOrderRoute(isRelayOrderRoute);
            return this;
        }

        public Editor setRemainingDistance(int distance) {
            theRoute.setRemainingDistance(distance);
            return this;
        }


        public Editor setRemainingTime(int remainingTime) {
            theRoute.setRemainingTime(remainingTime);
            return this;
        }


        public Editor setRemainingTrafficCount(int remainingTrafficCount) {
            theRoute.setRemainingTrafficCount(remainingTrafficCount);
            return this;
        }

        public Editor setRouteId(String routeId) {
            theRoute.setRouteId(routeId);
            return this;
        }


        public Editor setSegments(List<TLSBRouteSegment> segments) {
            theRoute.setSegments(segments);
            return this;
        }


        public Editor setSelectedTime(long selectedTime) {
            theRoute.setSelectedTime(selectedTime);
            return this;
        }

        public Editor setSourceFrom(TLSAccount sourceFrom) {
            // Stores only the account's type, as addNewRoute does.
            theRoute.setSourceFrom(sourceFrom.getType());
            return this;
        }

        public Editor setStartPosition(TLSLatlng startPosition) {
            theRoute.setStartPosition(startPosition);
            return this;
        }

        public Editor setTags(String tags) {
            theRoute.setTags(tags);
            return this;
        }


        public Editor setTrafficItems(List<TLSBRouteTrafficItem> trafficItems) {
            theRoute.setTrafficItems(trafficItems);
            return this;
        }


        public Editor setWayPoints(List<TLSBWayPoint> wayPoints) {
            // subRouteByIndex later filters these way points by their point index.
            theRoute.setWayPoints(wayPoints);
            return this;
        }


    }
}
