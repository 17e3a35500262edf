/*
 * Turns server JSON into model objects. parseOrder merges an order object and a route object into
 * one Order. parseRoute builds a SynchroRoute and hands point and traffic decoding to RouteCodec.
 * parseLocations maps an array of location records, optionally filtered by route. Errors are
 * logged, and whatever was filled in before the failure is returned.
 */
package com.tencent.map.locussynchro.codec;

import com.tencent.map.locussynchro.model.Order;
import com.tencent.map.locussynchro.model.SynchroLocation;
import com.tencent.map.locussynchro.model.SynchroRoute;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 同道json数据的解析
 */
public class SynchroJsonParser {

    /**
     * 解析同道的json数据为order对象
     */
    public static Order parseOrder(JSONObject order_data, JSONObject route_data) {
        Order order = new Order();

        // Fields are set in sequence, so a missing key leaves that field and all later ones at
        // their defaults; order_data is read before route_data.
        try {
            order.setOrderId(order_data.getString("orderid"));
            order.setOrderStatus(order_data.getInt("status"));
            /*服务端返回的时间单位是秒 客户端使用的是分*/
            order.setTime(order_data.getInt("duration") / 60);
            order.setDistance(order_data.getInt("distance"));

            order.setLeftDistance(route_data.getInt("distance"));
            // Integer division truncates, so 150 seconds become 2 minutes.
            order.setLeftTime(route_data.getInt("duration") / 60);
            order.setRouteId(route_data.getString("routeid"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return order;
    }

    /**
     * 解析同道的json数据为路线对象
     */
    public static SynchroRoute parseRoute(JSONObject route_data) {
        SynchroRoute route = new SynchroRoute();
        try {
            route.setRouteId(route_data.getString("routeid"));
            route.setRoutePoints(RouteCodec.decodePolyline(route_data.getJSONArray("polyline")));
            route.setTrafficItems(RouteCodec.decodeTraffic(route_data.getString("traffic")));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return route;
    }

    /**
     * 解析同道的json数据为定位点对象list
     */
    public static ArrayList<SynchroLocation> parseLocations(JSONArray points_data, String routeId, int mode) {
        ArrayList<SynchroLocation> locations = new ArrayList<SynchroLocation>();

        // An empty array yields an empty list.
        if (points_data.length() < 1) {
            return locations;
        }

        for (int i = 0, count = points_data.length(); i < count; i++) {
            try {
                JSONObject data = points_data.getJSONObject(i);
                // 模式为2时只保留属于当前路线的点
                if (mode == 2) {
                    // Other modes skip this check and keep every entry.
                    if (!routeId.equals(data.getString("routeid"))) {
                        continue;
                    }
                }

                SynchroLocation location = new SynchroLocation();
                location.setLatitude(data.getDouble("lat"));
                location.setLongitude(data.getDouble("lng"));
                // Converts seconds to milliseconds. The long literal makes the product a long, so
                // 1,700,000,000 × 1000 does not overflow int.
                location.setTime(data.getInt("loctime") * 1000l);
                location.setAttachedLatitude(data.getDouble("bind_lat"));
                location.setAttachedLongitude(data.getDouble("bind_lng"));
                location.setAccuracy((float) data.getDouble("radius"));
                location.setDirection((float) data.getDouble("bearing"));
                location.setRoadDirection((float) data.getDouble("bind_bearing"));
                location.setAttachedIndex(data.getInt("point_idx"));
                location.setVelocity((float) data.getDouble("speed"));
                location.setAltitude(data.getDouble("altitude"));

                int provider = data.getInt("provider");
                // Maps 1 to "network", 2 to "gps" and anything else to an empty provider, the
                // inverse of the mapping in buildTraceParams.
                location.setProvider(provider == 1 ? "network" : (provider == 2 ? "gps" : ""));

                locations.add(location);
            } catch (JSONException e) {
                e.printStackTrace();
                // The first malformed entry stops the loop, so only the entries before it are
                // returned.
                break;
            }
        }

        return locations;
    }
}
