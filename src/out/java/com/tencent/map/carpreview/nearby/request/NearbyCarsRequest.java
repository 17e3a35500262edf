/*
 * Fetches nearby cars for a position and keeps a small cache of the drivers seen. requestNearby
 * stores the param, reads the preview key, fixes the request time, builds the query map, signs it
 * when a web service key is used, and sends a GET through NetManager with a NearbyNetCallback
 * bound to this object. parseNearbyBean turns response JSON into a NearbyBean, and mergeDrivers
 * folds drivers into the cache. The fields param, reqTime and sig are set by requestNearby, so it
 * must run first: mergeDrivers does nothing and sendRequest cannot read the key flag until param
 * is set.
 */
package com.tencent.map.carpreview.nearby.request;

import com.tencent.map.carpreview.PreviewMapManager;
import com.tencent.map.carpreview.config.UrlConfig;
import com.tencent.map.carpreview.nearby.beans.NearbyBean;
import com.tencent.map.carpreview.nearby.beans.NearbyParam;
import com.tencent.map.carpreview.utils.CarPreviewUtils;
import com.tencent.map.carpreview.utils.DeviceIdUtils;
import com.tencent.map.carpreview.utils.PreviewException;
import com.tencent.map.carpreview.utils.PreviewLog;
import com.tencent.map.carpreview.utils.TimeUtils;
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

public class NearbyCarsRequest {

    /**
     * Merged driver cache. trimDrivers keeps it at 10 entries by removing from the front, where
     * the earliest-added drivers sit.
     */
    ArrayList<NearbyBean.DriversBean> drivers = new ArrayList<>(10);

    /**
     * Signature for the current request. It stays null unless the param uses a web service key.
     */
    private String sig;
    private String reqTime;
    NearbyParam param;
    NearbyCallback callback;

    public NearbyCarsRequest(NearbyCallback callback) {
        this.callback = callback;
    }

    /**
     * Returns null when "data" is missing, when "drivers" is missing or empty, or on a
     * JSONException, which is logged. For example, {"data":{"drivers":[]}} gives null. A missing
     * status or message falls back to 0 or an empty string through the opt getters.
     */
    NearbyBean parseNearbyBean(String json) {
        try {
            NearbyBean bean = new NearbyBean();
            JSONObject object = new JSONObject(json);
            JSONObject dataObject = object.optJSONObject("data");
            if (dataObject == null)
                return null;

            bean.setStatus(dataObject.optInt("status"));
            bean.setMessage(dataObject.optString("message"));
            JSONArray driverArray = dataObject.optJSONArray("drivers");


            if (driverArray == null)
                return null;

            if (driverArray.length() == 0)
                return null;


            ArrayList<NearbyBean.DriversBean> driversBeans = new ArrayList<>();
            for (int i = 0; i < driverArray.length(); i++) {
                JSONObject driverObj = driverArray.optJSONObject(i);
                NearbyBean.DriversBean driver = new NearbyBean.DriversBean();
                driver.setDistance(driverObj.optInt("distance"));
                driver.setDlat(driverObj.optInt("dlat"));
                driver.setDlng(driverObj.optInt("dlng"));
                driver.setId(driverObj.optString("id"));
                driver.setSlat(driverObj.optInt("slat"));
                driver.setSlng(driverObj.optInt("slng"));
                driver.setStart_idx(driverObj.optInt("start_idx"));
                driver.setVehicleTypes(driverObj.optString("vehicle_types"));

                JSONArray polylineArray = driverObj.optJSONArray("polyline");
                List<Double> polylineList = new ArrayList<>();
                // A missing polyline yields an empty list rather than null, so the DriversBean
                // point getters can call size() on it.
                for (int j = 0; polylineArray != null && j < polylineArray.length(); j++) {
                    polylineList.add(polylineArray.optDouble(j));
                }
                driver.setPolyline(polylineList);
                driversBeans.add(driver);
            }
            bean.setDrivers(driversBeans);
            return bean;
        } catch (JSONException e) {
            PreviewLog.log("jsonException：" + e.getMessage());
        }
        return null;
    }

    /**
     * Builds the query map from the param, the position and the preview key. It reads the reqTime
     * field, so requestNearby sets that field before calling this.
     */
    private HashMap<String, String> buildParams(final NearbyParam param, LatLng pos, String key) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("key", key);
        params.put("city", param.getCity() + "");
        params.put("reqid", DeviceIdUtils.getDeviceId(PreviewMapManager.appContext));
        // reqtime is in seconds. requestNearby reads it once per request, so the sent and signed
        // maps carry the same value.
        params.put("reqtime", reqTime);
        params.put("radius", "" + param.getRadius());
        params.put("num", "" + param.getCarsCount());
        params.put("lng", "" + pos.longitude);
        params.put("lat", "" + pos.latitude);

        params.put("mock", param.mock() ? "1" : "0");
        params.put("time_delta", "" + param.getTimeDelta());

        String types;
        // A null type list falls back to the types "1,2,3,4,5,6". Otherwise the entries are joined
        // with commas and no trailing comma, so ["1","3"] becomes "1,3" and an empty list becomes
        // "".
        if (param.getCarsType() == null) {
            types = "1,2,3,4,5,6";
        } else {
            StringBuffer typesBuffer = new StringBuffer();
            List<String> list = param.getCarsType();
            int size = list.size();
            int i = 0;
            for (String carType : list) {
                typesBuffer.append(carType);
                typesBuffer.append(i == size - 1 ? "" : ",");
                i++;
            }
            types = typesBuffer.toString();
        }
        params.put("vehicle_types", types);
        return params;
    }

    // Keeps at most 10 drivers, dropping the oldest ones first
    private void trimDrivers() {
        if (drivers.size() > 10) {
            drivers.remove(0);
        }
        // Recurses until the size is 10 or less, so 13 cached drivers lose the first three.
        if (drivers.size() > 10) {
            trimDrivers();
        }
    }

    /**
     * The parameter shadows the field, so this.drivers is the cache and drivers is the incoming
     * list. The method returns early until requestNearby has stored a param.
     */
    void mergeDrivers(ArrayList<NearbyBean.DriversBean> drivers) {

        if (param == null) {
            return;
        }
        List<String> list = param.getCarsType();
        // Drop cached drivers whose vehicle type is no longer requested
        if (list != null && this.drivers.size() != 0) {
            for (int i = this.drivers.size() - 1; i >= 0; i--) {
                if (!list.contains(this.drivers.get(i).getvehicleType())) {
                    this.drivers.remove(i);
                }
            }
        }
        // An empty cache takes the whole incoming list without any duplicate check.
        if (this.drivers.size() == 0) {
            this.drivers.addAll(drivers);
        } else {
            // Otherwise only drivers not already cached by id and type are appended at the end, so
            // older entries stay at the front and are trimmed first. For example, 8 cached drivers
            // plus 5 new ones make 13, and trimming then removes the first 3.
            for (NearbyBean.DriversBean driver : drivers) {
                if (!this.drivers.contains(driver)) {
                    this.drivers.add(driver);
                }
            }
        }
        trimDrivers();
    }

    /**
     * Appends each pair in HashMap iteration order, followed by "&", so a signature can be added
     * directly after the last pair.
     */
    private void sendRequest(HashMap<String, String> params) {
        StringBuffer urlBuffer = new StringBuffer();
        urlBuffer.append(UrlConfig.baseUrl);
        urlBuffer.append("?");
        Set<String> keys = params.keySet();
        for (String key : keys) {
            urlBuffer.append(key);
            urlBuffer.append("=");
            urlBuffer.append(params.get(key));
            urlBuffer.append("&");
        }
        // The signature is appended last, and only when the param uses a web service key and
        // requestNearby has computed one.
        if (param.isWebServiceKey() && sig != null) {
            urlBuffer.append("sig=");
            urlBuffer.append(sig);
        }
        Random random = new Random();
        // A random request id is passed to NetManager together with the callback that holds this
        // request.
        int rid = random.nextInt();
        NetBuilder netBuilder = new NetBuilder();
        netBuilder.setUrl(urlBuffer.toString()).setContentType("application/json");
        NetManager.getInstance().get(rid, netBuilder, new NearbyNetCallback(this));
    }

    // Path and query with parameters sorted by key, used as the signature input
    private String buildSortedQuery(final NearbyParam param, LatLng pos, String key) {
        // Builds a fresh map, so reqid is fetched again rather than taken from the map that is
        // sent. reqtime is the value stored once by requestNearby.
        HashMap<String, String> map = buildParams(param, pos, key);
        if (map == null) {
            return null;
        }
        List<Map.Entry<String, String>> list = new ArrayList<Map.Entry<String, String>>(map.entrySet());
        Collections.sort(list, new EntryKeyComparator(this));
        Map<String, String> sortedParams = new LinkedHashMap<String, String>();
        for (Map.Entry<String, String> entry : list) {
            sortedParams.put(entry.getKey(), entry.getValue());
        }

        StringBuffer urlBuffer = new StringBuffer();
        urlBuffer.append("/ws/tls/v1/lbs/nearby");
        urlBuffer.append("?");
        Set<String> keys = sortedParams.keySet();
        int size = keys.size();
        int i = 0;
        for (String k : keys) {
            urlBuffer.append(k);
            urlBuffer.append("=");
            urlBuffer.append(sortedParams.get(k));
            urlBuffer.append(i == size - 1 ? "" : "&");
            i++;
        }
        return urlBuffer.toString();
    }

    /**
     * Throws PreviewException when the preview key is null or empty, before anything is sent.
     */
    public void requestNearby(final NearbyParam param, LatLng pos) {
        this.param = param;
        String key = CarPreviewUtils.getCarPreviewKey(PreviewMapManager.appContext);
        if (key == null || key.isEmpty()) {
            throw new PreviewException("carPreview key: null!");
        }
        // Stored before buildParams runs, since that method reads this field for reqtime.
        reqTime = "" + TimeUtils.currentTimeSeconds();
        HashMap<String, String> queryParams = buildParams(param, pos, key);
        // Cleared on each call so a signature from an earlier request is never sent with this one.
        sig = null;
        if (param.isWebServiceKey()) {
            // The signature is the MD5 hex of the sorted path and query with the web service key
            // appended directly after it, with no separator.
            sig = CarPreviewUtils.md5Hex((buildSortedQuery(param, pos, key) + param.getWebServiceKey()).getBytes());
        }
        sendRequest(queryParams);
    }

    /**
     * Callback supplied to the constructor; its two methods take the list of drivers or an error
     * message.
     */
    public interface NearbyCallback {
        void onNearbyDataSu(ArrayList<NearbyBean.DriversBean> driversBeans);

        void onNearbyDataErr(String msg);
    }
}
