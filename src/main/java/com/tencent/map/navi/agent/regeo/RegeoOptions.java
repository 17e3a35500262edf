/*
 * Holds reverse-geocoding inputs and produces the sorted query parameters that RegeoClient signs
 * and sends. getParam refills one shared map on each call with get_poi, a device id, the request
 * time in seconds, fixed POI options, the app key and the location.
 */
package com.tencent.map.navi.agent.regeo;

import android.content.Context;

import com.tencent.map.navi.agent.TencentSearchManager;
import com.tencent.map.navi.agent.data.SearchLatLng;
import com.tencent.navi.surport.utils.DeviceUtils;

import java.util.TreeMap;

public class RegeoOptions {
    public String getPoi = "1";
    public TreeMap<String, String> params = new TreeMap<>();
    public String poiOption;
    public SearchLatLng searchLatLng;

    public String getGetPoi() {
        return getPoi;
    }

    public void setGetPoi(String getPoi) {
        this.getPoi = getPoi;
    }

    public TreeMap<String, String> getParam(Context context) {
        // The same map instance is cleared and returned each time, so a map from an earlier call
        // is overwritten. searchLatLng must be set first, or the location line throws
        // NullPointerException.
        params.clear();
        params.put("get_poi", getGetPoi());
        params.put("reqid", DeviceUtils.getImei(context));
        // Integer division gives whole seconds: 12345 ms becomes "12".
        params.put("reqtime", (System.currentTimeMillis() / 1000) + "");
        params.put("poi_options", getPoiOption());
        params.put("key", TencentSearchManager.appKey);
        params.put("location", getSearchLatLng().getLat() + "," + getSearchLatLng().getLng());
        return params;
    }

    public String getPoiOption() {
        // Rebuilds the same fixed option string on each call and overwrites the field, so a value
        // assigned to poiOption directly is discarded.
        poiOption = new StringBuffer()
                .append("address_format=short;")
                .append("radius=500;")
                .append("page_size=10;")
                .append("page_index=1;")
                .append("policy=3").toString();
        return poiOption;
    }

    public SearchLatLng getSearchLatLng() {
        return searchLatLng;
    }

    public RegeoOptions setSearchLatLng(SearchLatLng searchLatLng) {
        this.searchLatLng = searchLatLng;
        return this;
    }
}
