/*
 * Holds one route: ids, polyline points, traffic items, waypoints, segments, endpoints, selection
 * flags and remaining time, distance and traffic count. available() needs only a non-empty point
 * list. clear() empties and drops every list and resets most scalars. copy() merges another route
 * in, taking lists as new ArrayLists and keeping this route's values where the source's ids, lists
 * or endpoints are empty or null. The getters and setters pass list references straight through
 * without copying.
 */
package com.tencent.map.lssupport.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TLSBRoute implements Serializable {

    private static final String TAG = "TLSBRoute";

    private static final long serialVersionUID = -1397326438205765023L;
    /**
     * Ids start as empty strings; getRouteId still maps a null routeId, which setRouteId can
     * store, to ''.
     */
    private String routeId = "";
    private String orderId = "";
    private int sourceFrom;
    private String mTags;
    private boolean isPickUpSelected;
    private boolean isOnTripSelected;
    private List<TLSLatlng> points;
    private List<TLSBRouteTrafficItem> trafficItems;
    private List<TLSBWayPoint> wayPoints;
    private List<TLSDWayPointInfo> originalWayPoints;
    private List<TLSBRouteSegment> mSegments;
    private TLSLatlng mStartPosition;
    private TLSLatlng mDestPosition;
    private long selectedTime;
    private int remainingTime;
    private int remainingDistance;
    private int remainingTrafficCount;
    private boolean isDestChanged;
    private int recalculateType;
    private String navSessionId;
    private boolean isRelayOrderRoute;

    /**
     * True only when points holds at least one coordinate; a route with traffic items or waypoints
     * but no points is not available.
     */
    public boolean available() {
        return points != null && points.size() > 0;
    }

    /**
     * Each list is emptied before being nulled. Lists stored by the setters are the caller's own
     * objects, so clearing them also empties them for any other holder.
     */
    public void clear() {
        routeId = "";
        orderId = "";
        if(points != null) {
            points.clear();
            points = null;
        }
        if(trafficItems != null) {
            trafficItems.clear();
            trafficItems = null;
        }
        if(wayPoints != null) {
            wayPoints.clear();
            wayPoints = null;
        }
        if(originalWayPoints != null) {
            originalWayPoints.clear();
            originalWayPoints = null;
        }
        if(mSegments != null) {
            mSegments.clear();
            mSegments = null;
        }
        // Positions and flags are reset here, but selectedTime and isRelayOrderRoute are not
        // touched and keep their values after clear().
        mStartPosition = null;
        mDestPosition = null;
        isPickUpSelected = false;
        isOnTripSelected = false;
        sourceFrom = 0;
        mTags = "";
        remainingDistance = 0;
        remainingTime = 0;
        remainingTrafficCount = 0;
        isDestChanged = false;
        recalculateType = 0;
        navSessionId = "";
    }

    /**
     * A null source is ignored. Non-empty ids, non-null lists and non-null endpoints overwrite
     * this route's values; empty or null ones leave them unchanged. Example: copying a route whose
     * routeId is '' into one whose routeId is 'r1' keeps 'r1'.
     */
    public void copy(TLSBRoute route) {
        if (route == null) {
            return;
        }

        if (!TextUtils.isEmpty(route.orderId)) {
            orderId = route.orderId;
        }

        if (!TextUtils.isEmpty(route.routeId)) {
            routeId = route.routeId;
        }

        if (route.points != null) {
            // new ArrayList copies only the list, so both routes share the same TLSLatlng and
            // other element objects, but adding or removing on one list does not affect the other.
            points = new ArrayList<>(route.points);
        }

        if (route.trafficItems != null) {
            trafficItems = new ArrayList<>(route.trafficItems);
        }

        if (route.wayPoints != null) {
            wayPoints = new ArrayList<>(route.wayPoints);
        }

        if (route.originalWayPoints != null) {
            originalWayPoints = new ArrayList<>(route.originalWayPoints);
        }

        if (route.mSegments != null) {
            mSegments = new ArrayList<>(route.mSegments);
        }
        if (route.mStartPosition != null) {
            mStartPosition = route.mStartPosition;
        }
        if (route.mDestPosition != null) {
            mDestPosition = route.mDestPosition;
        }
        // From here on, fields are taken unconditionally, so a null mTags or navSessionId in the
        // source replaces this route's value; selectedTime and isRelayOrderRoute are not copied.
        mTags = route.mTags;
        isPickUpSelected = route.isPickUpSelected;
        isOnTripSelected = route.isOnTripSelected;
        sourceFrom = route.sourceFrom;
        remainingTime = route.remainingTime;
        remainingDistance = route.remainingDistance;
        remainingTrafficCount = route.remainingTrafficCount;
        isDestChanged = route.isDestChanged;
        recalculateType = route.recalculateType;
        navSessionId = route.navSessionId;
    }

    public TLSLatlng getDestPosition() {
        return mDestPosition;
    }

    public String getNavSessionId() {
        return navSessionId;
    }

    public String getOrderId() {
        return orderId;
    }

    public List<TLSDWayPointInfo> getOriginalWayPoints() {
        return originalWayPoints;
    }

    /**
     * Returns the stored list itself, so changes the caller makes alter this route.
     */
    public List<TLSLatlng> getPoints() {
        return points;
    }

    public int getRecalculateType() {
        return recalculateType;
    }

    public int getRemainingDistance() {
        return remainingDistance;
    }

    public int getRemainingTime() {
        return remainingTime;
    }

    public int getRemainingTrafficCount() {
        return remainingTrafficCount;
    }

    /**
     * Never returns null: a null routeId reads as an empty string.
     */
    public String getRouteId() {
        return routeId == null ? "" : routeId;
    }

    public List<TLSBRouteSegment> getSegments() {
        return mSegments;
    }

    public long getSelectedTime() {
        return selectedTime;
    }

    public int getSourceFrom() {
        return sourceFrom;
    }

    public TLSLatlng getStartPosition() {
        return mStartPosition;
    }

    public String getTags() {
        return mTags;
    }

    public List<TLSBRouteTrafficItem> getTrafficItems() {
        return trafficItems;
    }

    public List<TLSBWayPoint> getWayPoints() {
        return wayPoints;
    }

    public boolean isDestChanged() {
        return isDestChanged;
    }

    public boolean isOnTripSelected() {
        return isOnTripSelected;
    }

    public boolean isPickUpSelected() {
        return isPickUpSelected;
    }

    public boolean isRelayOrderRoute() {
        return isRelayOrderRoute;
    }

    public void setDestChanged(boolean destChanged) {
        isDestChanged = destChanged;
    }

    public void setDestPosition(TLSLatlng destPosition) {
        mDestPosition = destPosition;
    }

    public void setNavSessionId(String navSessionId) {
        this.navSessionId = navSessionId;
    }

    public void setOnTripSelected(boolean onTripSelected) {
        isOnTripSelected = onTripSelected;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOriginalWayPoints(List<TLSDWayPointInfo> originalWayPoints) {
        this.originalWayPoints = originalWayPoints;
    }

    public void setPickUpSelected(boolean pickUpSelected) {
        isPickUpSelected = pickUpSelected;
    }

    /**
     * Stores the given reference without copying; a later clear() empties that same list.
     */
    public void setPoints(List<TLSLatlng> points) {
        this.points = points;
    }

    public void setRecalculateType(int recalculateType) {
        this.recalculateType = recalculateType;
    }

    public void setRelayOrderRoute(boolean relayOrderRoute) {
        isRelayOrderRoute = relayOrderRoute;
    }

    public void setRemainingDistance(int remainingDistance) {
        this.remainingDistance = remainingDistance;
    }

    public void setRemainingTime(int remainingTime) {
        this.remainingTime = remainingTime;
    }

    public void setRemainingTrafficCount(int remainingTrafficCount) {
        this.remainingTrafficCount = remainingTrafficCount;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public void setSegments(List<TLSBRouteSegment> segments) {
        mSegments = segments;
    }

    public void setSelectedTime(long selectedTime) {
        this.selectedTime = selectedTime;
    }

    public void setSourceFrom(int sourceFrom) {
        this.sourceFrom = sourceFrom;
    }

    public void setStartPosition(TLSLatlng startPosition) {
        mStartPosition = startPosition;
    }

    public void setTags(String tags) {
        mTags = tags;
    }

    public void setTrafficItems(List<TLSBRouteTrafficItem> trafficItems) {
        this.trafficItems = trafficItems;
    }

    public void setWayPoints(List<TLSBWayPoint> wayPoints) {
        this.wayPoints = wayPoints;
    }

    @Override
    public String toString() {
        // Prints only routeId, orderId and wayPoints; the wayPoints part uses the list's own
        // toString, or 'null' when unset.
        return new StringBuffer("TLSBRoute{").append("routeId='")
                .append(routeId).append('\'').append("orderId='")
                .append(orderId).append('\'').append("wayPoints='")
                .append(wayPoints).append('\'')
                .append('}').toString();
    }
}
