/*
 * Turns server JSON response strings into SDK beans: orders, status results, route sets and lists
 * of location points. Most public parsers handle input the same way: null input returns without
 * logging, an empty string is logged as error 1001, and any exception while parsing is logged as
 * 1003. The private helpers parsePosition and fillRoute hold the shared field mapping used by the
 * position lists and by every kind of route. Durations arrive in seconds and become whole minutes,
 * and location times arrive in seconds and become milliseconds.
 */
package com.tencent.map.lssupport.internal;

import android.location.LocationManager;
import android.text.TextUtils;

import com.tencent.map.lssupport.bean.TLSAccount;
import com.tencent.map.lssupport.bean.TLSBDriverPosition;
import com.tencent.map.lssupport.bean.TLSBOrder;
import com.tencent.map.lssupport.bean.TLSBPosition;
import com.tencent.map.lssupport.bean.TLSBRoute;
import com.tencent.map.lssupport.bean.TLSBRouteSegment;
import com.tencent.map.lssupport.bean.TLSBRouteTrafficItem;
import com.tencent.map.lssupport.bean.TLSBWayPoint;
import com.tencent.map.lssupport.bean.TLSLatlng;
import com.tencent.map.lssupport.constant.ErrorCode;
import com.tencent.map.lssupport.protocol.RouteManager;
import com.tencent.map.lssupport.utils.ConvertUtil;
import com.tencent.map.lssupport.utils.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析服务端返回的数据
 */
public final class JsonHelper {

    /**
     * Fills the shared location fields through parsePosition, then the route-binding fields, and
     * returns the same instance it was given. Any missing key throws JSONException to the caller.
     */
    private static TLSBDriverPosition parseDriverPosition(JSONObject jsonObj, TLSBDriverPosition value)
            throws JSONException {
        parsePosition(jsonObj, value);
        value.setRouteId(jsonObj.getString("routeid"));
        value.setAttachLng(jsonObj.getDouble("bind_lng"));
        value.setAttachLat(jsonObj.getDouble("bind_lat"));
        value.setMatchedCourse((float) jsonObj.getDouble("bind_bearing"));
        value.setPointIndex(jsonObj.getInt("point_idx"));
        return value;
    }

    /**
     * Null data returns null with no log entry. An empty string, or any failure while parsing, is
     * logged and also returns null, so callers cannot tell these cases apart from the return value
     * alone.
     */
    public static TLSBOrder parseOrder(TLSAccount tlsAccount, String data) {
        String errMsg;
        int errCode;
        if (data == null) {
            return null;
        }
        if (!data.isEmpty()) {
            try {
                TLSBOrder bOrder = new TLSBOrder();
                JSONObject jsonObj = new JSONObject(data);
                // All order fields sit under the nested "order" object; if it is absent,
                // getJSONObject throws and control reaches the catch block with code 1003.
                jsonObj = jsonObj.getJSONObject("order");
                bOrder.setOrderId(jsonObj.getString("orderid"));
                bOrder.setOrderStatus(jsonObj.getInt("status"));
                // 服务端返回秒，转换为分钟
                bOrder.setTotalTime(jsonObj.getInt("duration") / 60);
                // The minute value above is truncated by integer division: 150 seconds gives 2,
                // and anything under 60 seconds gives 0.
                bOrder.setTotalDistance(jsonObj.getInt("distance"));
                // signal 为 1 时携带终点变更信息
                final int signal = jsonObj.optInt("signal", 0);
                // Destination-change data is attached only when signal is exactly 1, change_source
                // maps to an account, and getoff_lnglat converts to a point; if any of these
                // fails, the order is still returned without it.
                if (signal == 1) {
                    final int changeSource = jsonObj.optInt("change_source", 0);
                    final TLSAccount changeTLSAccount = TLSAccount.getAccount(changeSource);
                    if (changeTLSAccount != null) {
                        TLSLatlng latlng = ConvertUtil.stringToTLSLngLat(jsonObj.optString("getoff_lnglat", ""));
                        if (latlng != null) {
                            latlng.setPoiId(jsonObj.optString("getoff_poiid"));
                            latlng.setPoiName(jsonObj.optString("getoff_poiname"));
                            
                            // If the server omits the change time, the current epoch second is
                            // used instead.
                            final int timeSecond = jsonObj.optInt(
                                "getoff_change_time", (int) (System.currentTimeMillis() / 1000));
                            
                            bOrder.setDestChangedLatLng(
                                    changeTLSAccount, latlng, timeSecond
                            );
                        }
                    }
                }
                
                return bOrder;
            } catch (Exception e) {
                errMsg = e.getMessage();
                errCode = 1003;
            }
        } else {
            errMsg = "网络请求失败!!";
            errCode = 1001;
        }
        
        // Both failure branches reach this shared log call, which reports whichever code and
        // message the branch set.
        Logger.errLog(
                tlsAccount, "JsonHelper get order : " + "" + "errCo : " + errCode + ", errMsg" + errMsg
        );
        
        return null;
    }
    
    /**
     * Writes into the caller's object and returns it, so a TLSBDriverPosition can be passed in and
     * then given more fields. Every key read here is required, and a missing one throws.
     */
    private static TLSBPosition parsePosition(final JSONObject jsonObj, final TLSBPosition pos) throws JSONException {
        // 服务端返回秒，转换为毫秒
        pos.setTime((long) (jsonObj.getInt("loctime")) * 1000);
        pos.setLatitude(jsonObj.getDouble("lat"));
        pos.setLongitude(jsonObj.getDouble("lng"));
        pos.setAccuracy((float) jsonObj.getDouble("radius"));
        pos.setBearing((float) jsonObj.getDouble("bearing"));
        pos.setVelocity((float) jsonObj.getDouble("speed"));
        pos.setAltitude(jsonObj.getDouble("altitude"));
        
        // Provider code 1 maps to the network provider and 2 to GPS; any other value leaves the
        // provider as an empty string.
        final int provider = jsonObj.getInt("provider");
        String localProvider = "";
        if (provider == 1) {
            localProvider = LocationManager.NETWORK_PROVIDER;
        } else if (provider == 2) {
            localProvider = LocationManager.GPS_PROVIDER;
        }
        pos.setProvider(localProvider);
        
        return pos;
    }
    
    /**
     * @param content 请求回来的数据
     * @return 状态数据
     */
    public static StatusModel parseResult(String content) {
        // Empty content, or content that is not valid JSON, returns the StatusModel with its
        // default fields. Valid JSON that lacks status or message falls back to the
        // RESPONSE_DATA_DECODE_BAD code and message.
        StatusModel ret = new StatusModel();
        if (!TextUtils.isEmpty(content)) {
            try {
                JSONObject json = new JSONObject(content);
                ErrorCode errorCode = ErrorCode.RESPONSE_DATA_DECODE_BAD;
                ret.status = json.optInt("status", errorCode.getCode());
                ret.message = json.optString("message", errorCode.getMessage());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return ret;
    }
    
    /**
     * Always returns a RouteManager, never null. On null data it is empty, and on a failure it
     * holds whatever routes were added before the failure.
     */
    public static RouteManager parseRouteManager(
            TLSAccount tlsAccount, TLSBOrder order, String data) {
        RouteManager localRouteMgr = new RouteManager(tlsAccount);

        String errMsg;
        int errCode;
        if (data == null) {
            return localRouteMgr;
        }
        
        if (!data.isEmpty()) {
            try {
                JSONObject jsonObj = new JSONObject(data);
                JSONObject routesObj = jsonObj.optJSONObject("routes");
                if (routesObj != null) {
                    // The main route is added, filled, and then route index 0 is selected as the
                    // route in use.
                    final RouteManager.Editor routeEditor = localRouteMgr.addNewRoute();
                    fillRoute(routeEditor, routesObj);
                    localRouteMgr.useRouteIndex(0);
                }
                JSONArray relayRoutes = jsonObj.optJSONArray("relay_routes");
                //直接更新relayroute中
                if (relayRoutes != null && relayRoutes.length() > 0) {
                    for (int i = 0; i < relayRoutes.length(); i++) {
                        JSONObject relayRouteObj = relayRoutes.optJSONObject(i);
                        // Relay routes go through addRelayRoute rather than addNewRoute, and each
                        // is tagged with the order id and driver as its source. A null order or a
                        // non-object array element throws here and ends parsing with code 1003.
                        RouteManager.Editor relayEditor = localRouteMgr.addRelayRoute();
                        fillRoute(relayEditor, relayRouteObj);
    
                        relayEditor.setOrderId(order.getOrderId()).
                                setSourceFrom(TLSAccount.DRIVER);
                    }
                }
                JSONArray backRoutes = jsonObj.optJSONArray("back_routes");
                if (backRoutes != null && backRoutes.length() > 0) {
                    for (int i = 0; i < backRoutes.length(); i++) {
                        JSONObject backRouteObj = backRoutes.optJSONObject(i);
                        // Back routes are added as ordinary routes and tagged with the order id,
                        // but not with a source.
                        final RouteManager.Editor backEditor = localRouteMgr.addNewRoute();
                        fillRoute(backEditor, backRouteObj);
                        backEditor.setOrderId(order.getOrderId());
                    }
                }
                
                // For the passenger account, parsing stops here, so passenger_nav_route and
                // select_route are never read on that side.
                if (tlsAccount == TLSAccount.PASSENGER) {
                    return localRouteMgr;
                }
                
                JSONObject passengerNavRouteObj = jsonObj.optJSONObject("passenger_nav_route");
                if (passengerNavRouteObj != null) {
                    final String navSessionId = passengerNavRouteObj.optString("nav_session_id");
                    final String routeId = passengerNavRouteObj.optString("routeid");
                    
                    // This entry carries only a session, an id and the pick-up flag; it has no
                    // polyline, traffic or segments.
                    final RouteManager.Editor passengerNavEditor = localRouteMgr.addNewRoute();
                    passengerNavEditor.setNaviSession(navSessionId)
                            .setRouteId(routeId)
                            .setPickUpSelected(true);
                }
                //selected route
                JSONObject selectRouteObj = jsonObj.optJSONObject("select_route");
                if (selectRouteObj != null) {
                    final String selectRouteId = selectRouteObj.optString("routeid");
                    final long selectedTime = selectRouteObj.optLong("select_time", 0);
                    
                    // If the selected id matches a route already parsed above, that route is
                    // marked as selected. Otherwise a placeholder route with only the id, the flag
                    // and the time is added.
                    final TLSBRoute selectRoute = localRouteMgr.getRouteById(selectRouteId);
                    if (selectRoute != null) {
                        selectRoute.setOnTripSelected(true);
                        selectRoute.setSelectedTime(selectedTime);
                    } else {
                        localRouteMgr.addNewRoute()
                                .setRouteId(selectRouteId)
                                .setOnTripSelected(true)
                                .setSelectedTime(selectedTime);
                    }
                }
                
                return localRouteMgr;
            } catch (Exception e) {
                // Routes added before the exception stay in the manager that is returned after
                // logging.
                errMsg = e.getMessage();
                errCode = 1003;
            }
        } else {
            errMsg = "网络请求失败!!";
            errCode = 1001;
        }
        
        Logger.errLog(
                localRouteMgr.getAccount(), "JsonHelper get route : " + "" + "errCo : " + errCode + ", errMsg" + errMsg
        );
        
        return localRouteMgr;
    }
    
    /**
     * Only polyline, duration and distance at route level are required, along with every field of
     * each sub-order; the other keys fall back to defaults. Exceptions propagate so the caller's
     * catch block handles them.
     */
    private static void fillRoute(RouteManager.Editor routeEditor, JSONObject routesObj)
            throws JSONException {
        routeEditor.setRouteId(routesObj.optString("routeid", ""));
        routeEditor.setPoints(RouteDataCodec.parseLatlngs(routesObj.getJSONArray("polyline")));
        String trafficItemString = routesObj.optString("traffic", "");
        List<TLSBRouteTrafficItem> trafficItems = new ArrayList<TLSBRouteTrafficItem>();
        if (!TextUtils.isEmpty(trafficItemString)) {
            // Traffic is encoded as "from,to,color" groups separated by semicolons. For example,
            // "0,12,1;12,30,2" yields two items. Groups without exactly three parts are skipped,
            // while a non-numeric part throws NumberFormatException up to the caller.
            String[] items = trafficItemString.split(";"); // 按分号分割
            for (int i = 0; i < items.length; i++) {
                String[] item = items[i].split(",");
                if (item.length == 3) {
                    TLSBRouteTrafficItem trafficItem = new TLSBRouteTrafficItem();
                    trafficItem.setFrom(Integer.parseInt(item[0]));
                    trafficItem.setTo(Integer.parseInt(item[1]));
                    trafficItem.setColor(Integer.parseInt(item[2]));
                    trafficItems.add(trafficItem);
                }
            }
        }
        routeEditor.setTrafficItems(trafficItems);
        routeEditor.setTags(routesObj.optString("tag", ""));
        routeEditor.setRemainingTrafficCount(routesObj.optInt("leftTrafficCount", 0));
        // segment
        JSONArray segmentArray = routesObj.optJSONArray("segments");
        List<TLSBRouteSegment> localSegments = new ArrayList<TLSBRouteSegment>();
        if (segmentArray != null) {
            for (int i = 0; i < segmentArray.length(); i++) {
                // A non-object element yields null here, and the next call then throws a
                // NullPointerException, which the caller's catch block handles.
                JSONObject segJson = segmentArray.optJSONObject(i);

                TLSBRouteSegment segment = new TLSBRouteSegment();
                segment.setName(segJson.optString("roadname", ""));
                segment.setFrom(segJson.getInt("from"));
                segment.setTo(segJson.getInt("to"));
                segment.setLength(segJson.getInt("length"));
                localSegments.add(segment);
            }
        }
        routeEditor.setSegments(localSegments);
        // source from
        final int routeSource = routesObj.optInt("route_source", -1);
        if (routeSource != -1) {
            routeEditor.setSourceFrom(TLSAccount.getAccount(routeSource));
        }
        // 服务端返回秒，转换为分钟
        routeEditor.setRemainingTime(routesObj.getInt("duration") / 60);
        routeEditor.setRemainingDistance(routesObj.getInt("distance"));

        // waypoints
        JSONArray subOrders = routesObj.optJSONArray("sub_orders");
        List<TLSBWayPoint> wayPoints = new ArrayList<TLSBWayPoint>();
        if (subOrders != null) {
            for (int i = 0; i < subOrders.length(); i++) {
                // Every sub-order key is required, so one incomplete waypoint makes the whole
                // route parse fail.
                JSONObject subOrderObj = subOrders.getJSONObject(i);

                TLSBWayPoint wayPoint = new TLSBWayPoint();
                wayPoint.setPassengerOrderId(subOrderObj.getString("orderid"));
                wayPoint.setWayPointType(subOrderObj.getInt("point_type"));
                wayPoint.setPointIndex(subOrderObj.getInt("point_index"));
                wayPoint.setRemainingDistance(subOrderObj.getInt("distance"));
                // As with the route, the waypoint's remaining time is truncated to whole minutes.
                wayPoint.setRemainingTime(subOrderObj.getInt("duration") / 60);

                TLSLatlng pos = new TLSLatlng();
                pos.setLatitude(subOrderObj.getDouble("lat"));
                pos.setLongitude(subOrderObj.getDouble("lng"));
                wayPoint.setPosition(pos);
                
                wayPoints.add(wayPoint);
            }
        }
        routeEditor.setWayPoints(wayPoints);
    }

    /**
     * The driver account gets plain positions, and the passenger account gets positions that carry
     * the driver's route-binding data. Any other account returns null.
     */
    private static List<TLSBPosition> parseAccountPositions(
            TLSAccount tlsAccount, String data) {

        if (tlsAccount == TLSAccount.DRIVER) {
            return parsePositions(tlsAccount, data);
        } else if (tlsAccount == TLSAccount.PASSENGER) {
            return parseDriverPositions(tlsAccount, data);
        }
        
        return null;
    }
    
    /**
     * A missing or empty "recents" array gives an empty list, not null. A single malformed element
     * discards the whole list and returns null after logging.
     */
    public static List<TLSBPosition> parseDriverPositions(
            TLSAccount account, String data) {
        String errMsg;
        int errCode;
        if (data == null) {
            return null;
        }
        
        if (!data.isEmpty()) {
            try {
                List<TLSBPosition> points = new ArrayList<TLSBPosition>();
                JSONObject resp = new JSONObject(data);
                JSONArray locations = resp.optJSONArray("recents");
                
                if (locations != null && locations.length() > 0) {
                    for (int i = 0; i < locations.length(); i++) {
                        JSONObject locObj = locations.getJSONObject(i);
                        TLSBDriverPosition pos = new TLSBDriverPosition();
                        // The base fields are filled first, and then the fields that bind the
                        // point to a route and to a point index on it.
                        parsePosition(locObj, pos);
                        pos.setRouteId(locObj.getString("routeid"));
                        pos.setAttachLng(locObj.getDouble("bind_lng"));
                        pos.setAttachLat(locObj.getDouble("bind_lat"));
                        pos.setMatchedCourse((float) locObj.getDouble("bind_bearing"));
                        pos.setPointIndex(locObj.getInt("point_idx"));
    
                        points.add(pos);
                    }
                }
                return points;
            } catch (Exception e) {
                errMsg = e.getMessage();
                errCode = 1003;
            }
        } else {
            errMsg = "网络请求失败!!";
            errCode = 1001;
        }
        
        Logger.errLog(
                account, "JsonHelper get positions : " + "" + "errCo : " + errCode + ", errMsg" + errMsg
        );
        
        return null;
    }
    
    /**
     * 解析位置点
     * @param tlsAccount TLS SDK 用户角色
     * @param data 服务端数据
     * @return 服务端数据解析后的位置点集合
     */
    public static List<TLSBPosition> parsePositions(
            TLSAccount tlsAccount, String data) {
    
        String errMsg;
        int errCode;
        // Null input returns null without logging, unlike the empty-string case below.
        if (data == null) {
            return null;
        }
        
        if (!data.isEmpty()) {
            try {
                List<TLSBPosition> points = new ArrayList<TLSBPosition>();
                JSONObject resp = new JSONObject(data);
                // A response without "recents" gives an empty list rather than an error.
                JSONArray locations = resp.optJSONArray("recents");
                
                if (locations != null && locations.length() > 0) {
                    for (int i = 0; i < locations.length(); i++) {
                        JSONObject locObj = locations.getJSONObject(i);
                        // parsePosition fills and returns the new instance, so the result can be
                        // added to the list directly.
                        TLSBPosition pos = parsePosition(locObj, new TLSBPosition());
    
                        points.add(pos);
                    }
                }
                return points;
            } catch (Exception e) {
                errMsg = e.getMessage();
                errCode = 1003;
            }
        } else {
            errMsg = "网络请求失败!!";
            errCode = 1001;
        }
        
        // The log is tagged with the account that was passed in, and the method returns null, so
        // callers must check for null.
        Logger.errLog(
                tlsAccount, "JsonHelper get positions : " + "" + "errCo : " + errCode + ", errMsg" + errMsg
        );
        
        return null;
    }
}
