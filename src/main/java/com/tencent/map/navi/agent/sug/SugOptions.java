/*
 * Holds the inputs of a suggestion query and turns them into a sorted parameter map. The setters
 * return the same instance, so calls can be chained. getParam rebuilds that map from the current
 * field values on each call, and the location is added only when one has been set.
 */
package com.tencent.map.navi.agent.sug;

import android.content.Context;

import com.tencent.map.navi.agent.TencentSearchManager;
import com.tencent.map.navi.agent.data.SearchLatLng;
import com.tencent.navi.surport.utils.DeviceUtils;

import java.util.TreeMap;

public class SugOptions {
    public String keyword;
    public SearchLatLng location;
    public String region;
    /**
     * Sent as its decimal text, so the default 1 becomes "1".
     */
    public int regionFix = 1;//周边修正, 修正后该返回中心点附近的内容。
    public String policy = "1";
    /**
     * The same map is cleared and refilled by every getParam call, so a map returned earlier
     * changes when getParam runs again.
     */
    public TreeMap<String, String> params = new TreeMap<>();

    public SugOptions() {
    }

    public String getKeyWord() {
        return this.keyword;
    }

    public SearchLatLng getLocation() {
        return this.location;
    }

    /**
     * Unset string fields are stored as null values, which TreeMap accepts because every key is a
     * non-null literal. reqtime is the current time in whole seconds, e.g. 1700000000123 ms gives
     * "1700000000". Without a location, the "location" key is left out entirely rather than sent
     * empty.
     */
    public TreeMap<String, String> getParam(Context context) {
        this.params.clear();
        this.params.put("key", TencentSearchManager.appKey);
        this.params.put("keyword", this.keyword);
        this.params.put("region", this.region);
        this.params.put("policy", this.policy);
        this.params.put("get_subpoi_prob", "1");
        this.params.put("reqid", DeviceUtils.getImei(context));
        this.params.put("reqtime", System.currentTimeMillis() / 1000 + "");
        this.params.put("region_fix", regionFix + "");
        if (location != null) {
            // Latitude then longitude, joined by a comma with no space.
            this.params.put("location", getLocation().getLat() + ","
                    + getLocation().getLng());
        }
        return this.params;
    }

    public String getPolicy() {
        return this.policy;
    }

    public String getRegion() {
        return this.region;
    }

    public int getRegionFix() {
        return this.regionFix;
    }

    public SugOptions setKeyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public SugOptions setLocation(SearchLatLng location) {
        this.location = location;
        return this;
    }

    public SugOptions setPolicy(String policy) {
        this.policy = policy;
        return this;
    }

    public SugOptions setRegion(String region) {
        this.region = region;
        return this;
    }

    public SugOptions setRegionFix(int regionFix) {
        this.regionFix = regionFix;
        return this;
    }

}
