/*
 * Holds the start, end, optional waypoints and request flags for a driving route query, and turns
 * them into the sorted query parameters that DrivingRouteRequester signs and appends to its URL.
 * Setters return the same object so calls can be chained. getParam rebuilds one shared params map
 * on each call.
 */
package com.tencent.map.navi.agent.routes;

import android.content.Context;

import com.tencent.map.navi.agent.TencentSearchManager;
import com.tencent.map.navi.agent.data.SearchLatLng;
import com.tencent.navi.surport.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * 行车路线规划参数类，用于封装路线规划过程中的相关参数
 *
 */

public class DrivingOptions {

    //起点
    public SearchLatLng from;
    //策略，默认为"TRIP,REAL_TRAFFIC"
    public String policy = "TRIP,REAL_TRAFFIC";
    //终点
    public SearchLatLng to;
    //get_mp参数，默认为"1"
    public String mpFlag = "1";
    //速度开关，默认为"1"
    public String speed = "1";
    //途经点，最多16个
    public ArrayList<SearchLatLng> waypoints;

    //参数集
    public TreeMap<String, String> params = new TreeMap<>();

    public SearchLatLng getFrom() {
        return from;
    }

    public DrivingOptions setFrom(SearchLatLng from) {
        this.from = from;
        return this;
    }

    public DrivingOptions setTo(SearchLatLng to) {
        this.to = to;
        return this;
    }

    public String getGet_mp() {
        return mpFlag;
    }

    public String getPolicy() {
        return policy;
    }

    public String getSpeed() {
        return speed;
    }

    public SearchLatLng getTo() {
        return to;
    }

    public ArrayList<SearchLatLng> getWaypoints() {
        return waypoints;
    }

    public DrivingOptions setWaypoints(ArrayList<SearchLatLng> waypoints) {
        // A null list is accepted and means no waypoints; only a list longer than 16 entries is
        // rejected, before the field changes.
        if (waypoints != null && waypoints.size() > 16) {
            throw new RuntimeException("WayPoints can not be more than 16 !");
        }
        this.waypoints = waypoints;
        return this;
    }

    /**
     * 路线规划参数生成
     * @param context 上下文，用于获取信息
     * @return 参数集合，起点或终点为空时返回null
     */
    public TreeMap<String, String> getParam(Context context) {

        // Stays null unless at least one waypoint exists, which keeps the waypoints key out of the
        // map.
        String wayPoints = null;

        //必要参数
        if (getFrom() == null || getTo() == null) {
            // Without both endpoints no parameters are built, and the map keeps whatever an
            // earlier call put in it.
            return null;
        }
        //清空参数
        params.clear();

        //基础参数
        params.put("key", TencentSearchManager.appKey);
        params.put("policy", policy);
        params.put("get_mp", mpFlag);
        params.put("get_speed", speed);

        //请求标识与时间
        params.put("reqid", DeviceUtils.getImei(context));
        // Request time in whole seconds: 12345678 ms becomes 12345.
        long time = System.currentTimeMillis() / 1000;
        params.put("reqtime", time+"");

        //经纬度
        params.put("from", getFrom().getLat()+","+getFrom().getLng());
        // Coordinates are written in lat,lng order, joined by a comma.
        params.put("to", getTo().getLat()+","+getTo().getLng());

        //Poi id
        if (getFrom().getPoiID() != null) {
            params.put("from_poi", getFrom().getPoiID());
        }
        if (getTo().getPoiID() != null) {
            params.put("to_poi", getTo().getPoiID());
        }

        //途经点数组，for循环处理
        if (waypoints != null) {
            StringBuilder sb = new StringBuilder();
            int size = waypoints.size();
            if (size != 0) {
                for (int i = 0; i < size; i++) {
                    // Points are joined as lat,lng pairs separated by semicolons with none at the
                    // end, so two points give "a,b;c,d".
                    sb.append(waypoints.get(i).getLat()).append(",").append(waypoints.get(i).getLng());
                    if ( i != size - 1) {
                        sb.append(";");
                    }
                }
                wayPoints = sb.toString();
            }
        }
        if (wayPoints != null) {
            params.put("waypoints", wayPoints);
        }
        // The same instance is returned each time and cleared on the next call, so a caller must
        // use it before building parameters again.
        return params;
    }
}
