/*
 * Holds the start and end points of a walking route request and turns them into a sorted string
 * map of request parameters. The same map instance is reused on every call.
 */
package com.tencent.map.navi.agent.routes;

import android.content.Context;

import com.tencent.map.navi.agent.TencentSearchManager;
import com.tencent.map.navi.agent.data.SearchLatLng;
import com.tencent.navi.surport.utils.DeviceUtils;

import java.util.TreeMap;

/**
 * 步行路线规划参数类
 */
public class WalkingOptions {
    //起点
    public SearchLatLng from;
    //终点
    public SearchLatLng to;
    //参数集
    public TreeMap<String, String> params = new TreeMap<>();

    /**
     * 路线规划参数生成，起点或终点为空时返回null
     */
    public TreeMap<String, String> getParam(Context context) {
        if (from == null || to == null) {
            return null;
        }
        // The map is cleared and refilled on each call, so a map returned earlier is the same
        // object and changes too, and a poi entry from a previous call does not carry over.
        params.clear();
        params.put("key", TencentSearchManager.appKey);
        params.put("reqid", DeviceUtils.getImei(context));
        // The value is whole seconds since the epoch: 1700000000123 ms becomes "1700000000".
        params.put("reqtime", System.currentTimeMillis() / 1000 + "");
        params.put("from", from.getLat() + "," + from.getLng());
        params.put("to", to.getLat() + "," + to.getLng());
        if (from.getPoiID() != null) {
            params.put("from_poi", from.getPoiID());
        }
        if (to.getPoiID() != null) {
            params.put("to_poi", to.getPoiID());
        }
        return params;
    }
}
