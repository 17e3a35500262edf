/*
 * Converts between route-search results, map LatLng objects and the lssupport beans, and reads and
 * writes coordinates as "lng,lat" text. Each method is a stateless static that builds new objects
 * or strings from its input; the shared formatter `df` is the only state. Traffic and segment
 * converters read polyline index pairs (from, to) that mark a stretch of the route's point list.
 * Most list converters return null for null input, and several also return null for empty input.
 */
package com.tencent.map.lssupport.utils;

import android.text.TextUtils;

import com.tencent.lbssearch.object.result.DrivingResultObject;
import com.tencent.lbssearch.object.result.RoutePlanningObject;
import com.tencent.map.lssupport.bean.TLSBRouteSegment;
import com.tencent.map.lssupport.bean.TLSBRouteTrafficItem;
import com.tencent.map.lssupport.bean.TLSBWayPoint;
import com.tencent.map.lssupport.bean.TLSDWayPointInfo;
import com.tencent.map.lssupport.bean.TLSLatlng;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 类转换工具
 */
public class ConvertUtil {

    /**
     * Formats to exactly six decimals. Locale.US keeps the separator a dot on any device locale.
     * The pattern forces no leading zero, so 116.3 gives "116.300000" and 0.5 gives ".500000".
     */
    private static final DecimalFormat df = new DecimalFormat("#.000000", DecimalFormatSymbols.getInstance(Locale.US));

    /**
     * Reads the flat list as triples in the order color, from, to; for example [2,0,15,1,15,40]
     * gives color 2 over 0–15 and color 1 over 15–40. An empty list, or one whose size is not a
     * multiple of three, returns null rather than a partial result.
     */
    public static List<TLSBRouteTrafficItem> convertIgToTraffic(List<Integer> iglist) {
        if (iglist == null) {
            return null;
        }
        int trafficSize = iglist.size();
        if (trafficSize == 0 || (trafficSize % 3) != 0) {
            return null;
        }
        List<TLSBRouteTrafficItem> trafficItems = new ArrayList<>();
        for (int i = 0; i < trafficSize; i += 3) {
            TLSBRouteTrafficItem item = new TLSBRouteTrafficItem();
            item.setColor(iglist.get(i));
            item.setFrom(iglist.get(i + 1));
            item.setTo(iglist.get(i + 2));
            trafficItems.add(item);
        }
        return trafficItems;
    }

    /**
     * @param integerList 顺序为from to color
     */
    public static List<TLSBRouteTrafficItem> convertIntegerToTraffic(List<Integer> integerList) {
        if (integerList == null) {
            return null;
        }
        int trafficSize = integerList.size();
        if (trafficSize == 0 || (trafficSize % 3) != 0) {
            return null;
        }
        List<TLSBRouteTrafficItem> trafficItems = new ArrayList<>();
        for (int i = 0; i < trafficSize; i += 3) {
            TLSBRouteTrafficItem item = new TLSBRouteTrafficItem();
            item.setFrom(integerList.get(i));
            item.setTo(integerList.get(i + 1));
            item.setColor(integerList.get(i + 2));
            trafficItems.add(item);
        }
        return trafficItems;
    }

    /**
     * Copies latitude, longitude and altitude one for one. An empty input yields an empty list,
     * not null.
     */
    public static List<TLSLatlng> convertLatLngToTLS(List<LatLng> latLngs) {
        if (latLngs == null) {
            return null;
        }
        List<TLSLatlng> tlsLatlngList = new ArrayList<>();
        for (LatLng latLng : latLngs) {
            TLSLatlng tlsLatlng = new TLSLatlng();
            tlsLatlng.setLatitude(latLng.getLatitude());
            tlsLatlng.setLongitude(latLng.getLongitude());
            tlsLatlng.setAltitude(latLng.getAltitude());
            tlsLatlngList.add(tlsLatlng);
        }
        return tlsLatlngList;
    }

    /**
     * Only steps whose polyline_idx holds exactly two entries become segments; other steps are
     * skipped. If every step is skipped, the result is an empty list.
     */
    public static List<TLSBRouteSegment> convertStepsToSegments(List<RoutePlanningObject.Step> steps) {
        if (steps == null || steps.isEmpty()) {
            return null;
        }
        List<TLSBRouteSegment> segments = new ArrayList<>();
        for (RoutePlanningObject.Step step : steps) {
            List<Integer> stepPoly = step.polyline_idx;
            if (stepPoly == null || stepPoly.size() != 2) {
                continue;
            }
            TLSBRouteSegment segment = new TLSBRouteSegment();
            segment.setFrom(step.polyline_idx.get(0));
            segment.setTo(step.polyline_idx.get(1));
            // The cast truncates the distance, so 120.9 becomes 120.
            segment.setLength((int) step.distance);
            segment.setName(step.road_name);
            segments.add(segment);
        }
        return segments;
    }

    /**
     * Joins the non-empty tags with commas and adds no trailing separator, so ["a", "", "b", null]
     * gives "a,b". Null or empty input gives "".
     */
    public static String convertTagsToString(List<String> tags) {
        if (tags == null || tags.isEmpty()) {
            return "";
        }
        StringBuilder tagBuilder = new StringBuilder();
        for (String tag : tags) {
            if (TextUtils.isEmpty(tag)) {
                continue;
            }
            if (tagBuilder.length() != 0) {
                tagBuilder.append(",");
            }
            tagBuilder.append(tag);
        }
        return tagBuilder.toString();
    }

    /**
     * Copies the passenger order id and the way point type. The coordinates are written only into
     * a position object the new TLSBWayPoint already holds; if getPosition() returns null, the lat
     * and lng are not carried over.
     */
    public static TLSBWayPoint convertToTLSBWayPoint(TLSDWayPointInfo wayPointInfo) {
        if (wayPointInfo == null) {
            return null;
        }
        TLSBWayPoint wayPoint = new TLSBWayPoint();
        wayPoint.setPassengerOrderId(wayPointInfo.getpOrderId());
        wayPoint.setWayPointType(wayPointInfo.getWayPointType());
        if (wayPoint.getPosition() != null) {
            wayPoint.getPosition().setLatitude(wayPointInfo.getLat());
            wayPoint.getPosition().setLongitude(wayPointInfo.getLng());
        }

        return wayPoint;
    }

    /**
     * Unlike the integer converters, this one carries distance and congestion level from each
     * TrafficSpeed and sets no color. Entries without exactly two polyline indices are skipped.
     */
    public static List<TLSBRouteTrafficItem> convertTrafficSpeedToTrafficItem(
            List<DrivingResultObject.TrafficSpeed> trafficSpeeds) {
        if (trafficSpeeds == null || trafficSpeeds.isEmpty()) {
            return null;
        }
        List<TLSBRouteTrafficItem> trafficItems = new ArrayList<>();
        for (int i = 0; i < trafficSpeeds.size(); i++) {
            DrivingResultObject.TrafficSpeed speed = trafficSpeeds.get(i);
            List<Integer> polyIdxList = speed.polyline_idx;
            if (polyIdxList == null || polyIdxList.size() != 2) {
                continue;
            }
            TLSBRouteTrafficItem trafficItem = new TLSBRouteTrafficItem();
            trafficItem.setFrom(speed.polyline_idx.get(0));
            trafficItem.setTo(speed.polyline_idx.get(1));
            trafficItem.setDistance(speed.distance);
            trafficItem.setLevel(speed.level);
            trafficItems.add(trafficItem);
        }
        return trafficItems;
    }

    /**
     * Expects longitude first, then latitude: "116.3,39.9" gives longitude 116.3 and latitude
     * 39.9, and any further fields are ignored. split drops trailing empty strings, so "116.3,"
     * has one element and returns null. A non-numeric field makes Double.parseDouble throw
     * NumberFormatException.
     */
    public static TLSLatlng stringToTLSLngLat(String lngLatStr) {
        if (TextUtils.isEmpty(lngLatStr)) {
            return null;
        }
        String[] lngLatArray = lngLatStr.split(",");
        if (lngLatArray.length <= 1) {
            return null;
        }
        TLSLatlng tlsLatlng = new TLSLatlng();
        tlsLatlng.setLongitude(Double.parseDouble(lngLatArray[0]));
        tlsLatlng.setLatitude(Double.parseDouble(lngLatArray[1]));
        return tlsLatlng;
    }

    /**
     * No null check, and altitude is not carried into the LatLng.
     */
    public static LatLng toLatLng(TLSLatlng tlsLatlng) {
        return new LatLng(tlsLatlng.getLatitude(), tlsLatlng.getLongitude());
    }

    public static List<LatLng> toLatLngList(List<TLSLatlng> tlsLatlngList) {
        if (tlsLatlngList == null) {
            return null;
        }
        List<LatLng> latLngList = new ArrayList<>();
        for (TLSLatlng tlsLatlng : tlsLatlngList) {
            latLngList.add(new LatLng(tlsLatlng.getLatitude(), tlsLatlng.getLongitude()));
        }
        return latLngList;
    }

    /**
     * Writes longitude first, the order stringToTLSLngLat reads back. A null input gives "".
     */
    public static String toLngLatString(LatLng latLng) {
        if (latLng == null) {
            return "";
        }
        return df.format(latLng.longitude) + "," + df.format(latLng.latitude);
    }

    public static String toLngLatString(TLSDWayPointInfo tlsdWayPointInfo) {
        if (tlsdWayPointInfo == null) {
            return "";
        }
        return df.format(tlsdWayPointInfo.getLng()) + "," + df.format(tlsdWayPointInfo.getLat());
    }

    public static String toLngLatString(TLSLatlng latLng) {
        if (latLng == null) {
            return "";
        }
        return df.format(latLng.getLongitude()) + "," + df.format(latLng.getLatitude());
    }

    /**
     * The two-argument constructor takes latitude first, then longitude.
     */
    public static TLSLatlng toTLSLatLng(LatLng latLng) {
        if (latLng == null) {
            return null;
        }
        return new TLSLatlng(latLng.latitude, latLng.longitude);
    }

}
