/*
 * Fetches nearby drivers for a point and keeps a rolling list of them. requestNearbyCars stores
 * the parameters and builds the query map. When a web service key is used, it signs the query with
 * an MD5 of the sorted query plus that key, then sends a GET whose result goes to
 * NearbyNetCallback. The callback parses the JSON with parseNearbyBean and folds the drivers into
 * the shared drivers list through mergeDrivers, which filters by the requested car types and caps
 * the list at ten. The params field set by the latest request is read by sendRequest, mergeDrivers
 * and the callback, so requestNearbyCars must run before any of them.
 */
package com.tencent.map.carpreview.nearby.request;

import com.tencent.map.carpreview.PreviewMapManager;
import com.tencent.map.carpreview.config.UrlConfig;
import com.tencent.map.carpreview.nearby.beans.NearbyBean;
import com.tencent.map.carpreview.nearby.beans.NearbyBean.DriversBean;
import com.tencent.map.carpreview.nearby.beans.NearbyParam;
import com.tencent.map.carpreview.utils.CarPreviewException;
import com.tencent.map.carpreview.utils.CarPreviewUtils;
import com.tencent.map.carpreview.utils.DeviceIdUtil;
import com.tencent.map.carpreview.utils.PreviewLogger;
import com.tencent.map.carpreview.utils.TimeUtil;
import com.tencent.navi.surport.net.NetBuilder;
import com.tencent.navi.surport.net.NetManager;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NearbyCarsRequester {
    NearbyListener            listener;
    /**
     * Drivers kept across responses, oldest first; mergeDrivers appends to the end and trimDrivers
     * drops from the head, so after each merge it holds at most ten.
     */
    ArrayList<DriversBean>    drivers = new ArrayList<>(10);
    /**
     * MD5 hex computed in requestNearbyCars for the current query, or null when no web service key
     * is used; sendRequest appends it as sig.
     */
    private String            signature;
    NearbyParam               params;

    public NearbyCarsRequester(NearbyListener nearbyListener) {
        this.listener = nearbyListener;
    }

    /**
     * Returns null when the body is not valid JSON, has no data object, has a missing or empty
     * drivers array, or has any driver without a polyline array; a single driver lacking a
     * polyline discards the whole response.
     */
    NearbyBean parseNearbyBean(String bean) {
        try {
            NearbyBean nearbyBean = new NearbyBean();
            JSONObject dataJson = new JSONObject(bean).optJSONObject("data");
            if (dataJson == null) {
                return null;
            }
            nearbyBean.setStatus(dataJson.optInt("status"));
            nearbyBean.setMessage(dataJson.optString("message"));
            JSONArray drivers = dataJson.optJSONArray("drivers");
            if (drivers == null) {
                return null;
            }
            if (drivers.length() == 0) {
                return null;
            }

            ArrayList<DriversBean> driversBeans = new ArrayList<>();
            for (int i = 0; i < drivers.length(); i++) {
                JSONObject driver = drivers.optJSONObject(i);
                DriversBean driverBean = new DriversBean();
                driverBean.setDistance(driver.optInt("distance"));
                driverBean.setDuration(driver.optInt("duration"));
                driverBean.setDlat(driver.optDouble("dlat"));
                driverBean.setDlng(driver.optDouble("dlng"));
                driverBean.setId(driver.optString("id"));
                driverBean.setSlat(driver.optDouble("slat"));
                driverBean.setSlng(driver.optDouble("slng"));
                driverBean.setStart_idx(driver.optInt("start_idx"));
                driverBean.setVehicleTypes(driver.optString("vehicle_types"));
                JSONArray polyline = driver.optJSONArray("polyline");
                if (polyline == null) {
                    return null;
                }
                // The polyline is kept as a flat list of doubles in the same order as the JSON
                // array.
                ArrayList<Double> polylines = new ArrayList<>();
                for (int j = 0; j < polyline.length(); j++) {
                    polylines.add(polyline.optDouble(j));
                }
                driverBean.setPolyline(polylines);
                driversBeans.add(driverBean);
            }
            nearbyBean.setDrivers(driversBeans);

            return nearbyBean;
        } catch (JSONException jsonException) {
            PreviewLogger.logDebug("jsonException：" + jsonException.getMessage());
        }
        return null;
    }

    /**
     * Values are turned into strings by concatenation; reqtime is the current time in seconds and
     * reqid is the device id from DeviceIdUtil.
     */
    private HashMap<String, String> buildQueryParams(NearbyParam param, LatLng poiLatLng,
            String apiKey) {
        HashMap<String, String> map = new HashMap<>();
        map.put("key", apiKey);
        map.put("city", param.getCity() + "");
        map.put("reqid", DeviceIdUtil.getDeviceId(PreviewMapManager.context));
        map.put("reqtime", TimeUtil.currentTimeSeconds() + "");
        map.put("radius", param.getRadius() + "");
        map.put("num", param.getCarsCount() + "");
        map.put("lng", poiLatLng.longitude + "");
        map.put("lat", poiLatLng.latitude + "");
        map.put("mock", param.mock() ? "1" : "0");
        map.put("time_delta", param.getTimeDelta() + "");
        // Without car types a fixed default list is sent; otherwise the types are joined with
        // commas and no trailing comma, e.g. ["2", "5"] gives "2,5", and an empty list gives an
        // empty string.
        String vehicle_types;
        if (param.getCarsType() == null) {
            vehicle_types = "1,2,3,4,5,6";
        } else {
            StringBuffer vehicleTypesBuilder = new StringBuffer();
            int carTypesize = param.getCarsType().size();
            int count = 0;
            for (String eachType : param.getCarsType()) {
                vehicleTypesBuilder.append(eachType);
                if (count == carTypesize - 1) {
                    vehicleTypesBuilder.append("");
                } else {
                    vehicleTypesBuilder.append(",");
                }
                count++;
            }
            vehicle_types = vehicleTypesBuilder.toString();
        }
        map.put("vehicle_types", vehicle_types);
        return map;
    }

    /**
     * Removes index 0, the oldest entry, and recurses until at most ten remain; e.g. thirteen
     * drivers lose their first three.
     */
    private void trimDrivers() {

        if (drivers.size() > 10) {
            drivers.remove(0);
        }
        if (drivers.size() > 10) {
            trimDrivers();
        }
    }

    /**
     * Does nothing until a request has set params. It first drops cached drivers whose vehicle
     * type is no longer among the requested types, iterating backwards so removals do not shift
     * unvisited indices. It then adds new drivers not already present per DriversBean.equals and
     * trims the list to ten. Example: 8 kept drivers plus 5 new distinct ones make 13, and the 3
     * oldest are dropped.
     */
    void mergeDrivers(ArrayList<DriversBean> newDrivers) {
        if (params == null) {
            return;
        }
        List<String> newCarsType = params.getCarsType();
        // no car types set means all types are requested, so nothing is filtered out
        if (newCarsType != null && drivers.size() != 0) {
            for (int i = drivers.size() - 1; i >= 0; i--) {
                if (!newCarsType.contains(drivers.get(i).getvehicleType())) {
                    drivers.remove(i);
                }
            }
        }
        // An empty cache takes the new list as is, without the duplicate check.
        if (drivers.size() == 0) {
            drivers.addAll(newDrivers);
        } else {
            for (DriversBean eachDrivers : newDrivers) {
                if (!drivers.contains(eachDrivers)) {
                    drivers.add(eachDrivers);
                }
            }
        }
        trimDrivers();
    }

    /**
     * The URL lists the pairs as baseUrl?k=v& in HashMap iteration order, so every pair ends with
     * '&' and sig, when present, follows directly; the signed string sorts the same pairs by key
     * instead.
     */
    private void sendRequest(HashMap<String, String> queryParameters) {
        StringBuffer surl = new StringBuffer();
        surl.append(UrlConfig.baseUrl);
        surl.append("?");
        for (String key : queryParameters.keySet()) {
            surl.append(key);
            surl.append("=");
            surl.append(queryParameters.get(key));
            surl.append("&");
        }
        if (params.isWebServiceKey()) {
            if (signature != null) {
                surl.append("sig=");
                surl.append(signature);

            }
        }
        int seq = new Random().nextInt();
        NetBuilder builder = new NetBuilder();
        builder.setUrl(surl.toString()).setContentType("application/json");
        NetManager.getInstance().get(seq, builder, new NearbyNetCallback(this));
    }

    /**
     * Builds the string hashed into the signature from the query that is sent: the fixed path,
     * "?", then every query pair sorted by key and joined with "&", e.g.
     * "/ws/tls/v1/lbs/nearby?city=..&key=..".
     */
    private String buildSignString(HashMap<String, String> queryItems) {
        if (null == queryItems) {
            return null;
        }
        List<Map.Entry<String, String>> paramEntrys = new ArrayList<>(queryItems.entrySet());
        // Sorting by key and then copying into a LinkedHashMap keeps that ascending order for the
        // loop below.
        Collections.sort(paramEntrys, new EntryKeyComparator(this));
        LinkedHashMap<String, String> sortedItems = new LinkedHashMap<>();
        for (Map.Entry<String, String> eachQueryParam : paramEntrys) {
            sortedItems.put(eachQueryParam.getKey(), eachQueryParam.getValue());
        }
        StringBuffer sb = new StringBuffer();
        sb.append("/ws/tls/v1/lbs" + "/nearby");
        sb.append("?");
        //这部分需要对item排序
        Set<String> keySet = sortedItems.keySet();
        int len = keySet.size();
        int count = 0;

        for (String key : keySet) {
            sb.append(key);
            sb.append("=");
            sb.append(sortedItems.get(key));
            // The separator goes only between pairs, so the string ends with the last value.
            sb.append(count == len - 1 ? "" : "&");
            count++;
        }
        return sb.toString();
    }

    /**
     * Throws CarPreviewException when no API key is configured. The signature must be set before
     * sendRequest, which reads the field; without a web service key it is reset to null so a
     * previous request's sig is not appended.
     */
    public void requestNearbyCars(NearbyParam requestParam, LatLng carPoi) {
        this.params = requestParam;
        String key = CarPreviewUtils.getApiKey(PreviewMapManager.context);
        if (key == null || key.isEmpty()) {
            throw new CarPreviewException("carPreview key: null!");
        }
        HashMap<String, String> queryParams = buildQueryParams(params, carPoi, key);
        if (this.params.isWebServiceKey()) {
            String sig = buildSignString(queryParams);
            // The signed input is the sign string with the web service key appended directly,
            // encoded as MD5 hex.
            byte[] bytes = (sig + params.getWebServiceKey()).getBytes();
            this.signature = CarPreviewUtils.md5Hex(bytes);
        } else {
            this.signature = null;
        }
        sendRequest(queryParams);
    }

    /**
     * onNearbyDataErr reports a failure as text; onNearbyDataSu receives the requester's own
     * drivers list itself, as passed by NearbyNetCallback.
     */
    public interface NearbyListener {

        void onNearbyDataErr(String errMsg);

        void onNearbyDataSu(ArrayList<DriversBean> driversBeans);
    }
}
