/*
 * Sends a reverse-geocoding request and turns the JSON reply into a RegeoRsp for a listener.
 * requestRegeo takes parameters from RegeoOptions, applies any configured argument mapping, signs
 * them with SearchConfig, builds a GET URL and hands it to NetManager with a RegeoCallback.
 * parseResponse builds location, address, administrative and POI data from a reply. lastRequestId
 * is static, so every instance shares it, and a new request from any client cancels the one
 * started before it.
 */
package com.tencent.map.navi.agent.regeo;

import android.content.Context;

import com.tencent.map.navi.agent.TencentSearchManager;
import com.tencent.map.navi.agent.config.SearchConfig;
import com.tencent.map.navi.agent.config.SearchFunction;
import com.tencent.map.navi.agent.constant.ApiUrls;
import com.tencent.map.navi.agent.data.POIInfo;
import com.tencent.map.navi.agent.data.SearchLatLng;
import com.tencent.map.navi.agent.regeo.beans.RegeoRsp;
import com.tencent.map.navi.agent.regeo.interfaces.RegeoListener;
import com.tencent.navi.surport.net.NetBuilder;
import com.tencent.navi.surport.net.NetManager;
import com.tencent.navi.surport.net.NetResult;

import java.util.ArrayList;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RegeoClient {
    public static int lastRequestId;
    public Context context;
    public RegeoListener listener;

    public RegeoClient(Context context, RegeoListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void requestRegeo(RegeoOptions options) {
        // Cancels whichever request was started last, by this client or any other. Before the
        // first request the id is 0.
        NetManager.getInstance().cancle(lastRequestId);

        StringBuilder requestStr = new StringBuilder();
        // getParam returns the options object's own map, which applyArgMapping then changes in
        // place.
        TreeMap<String, String> map = options.getParam(context);
        //参数替换
        SearchFunction searchFunction = SearchConfig.findFunction("address");
        if (searchFunction != null) {
            SearchConfig.applyArgMapping(map, searchFunction);
        }
        // The signature covers the same map that is written into the URL below, after mapping, so
        // both carry the same parameters. sig itself is not part of the signed data.
        String sig = SearchConfig.sign("/ws/geocoder/v1/?", map, TencentSearchManager.appSecret);
        requestStr.append(ApiUrls.geocoderUrl);
        // Each parameter is followed by &, so sig comes last with no stray separator, e.g.
        // ...&reqid=X&reqtime=12&sig= followed by the digest. Keys appear in TreeMap order, the
        // same order sign used.
        for (String key : map.keySet()) {
            requestStr.append(key);
            requestStr.append("=");
            requestStr.append(map.get(key));
            requestStr.append("&");
        }
        requestStr.append("sig")
                .append("=")
                .append(sig);

        NetBuilder builder = new NetBuilder();
        builder.setUrl(requestStr.toString());
        // Truncating Math.random()*1000 gives an id from 0 to 999, so two requests can draw the
        // same id.
        lastRequestId = (int) (Math.random() * 1000);
        NetManager.getInstance().get(lastRequestId, builder, new RegeoCallback(this));
    }

    /**
     * A null network result returns without calling the listener, and a failed request goes to
     * onError with code 1002. Status 0 goes to onSuccess and any other status to onError. A
     * missing "result" object reports the status and message to onError.
     */
    public final void parseResponse(NetResult netResult) {
        RegeoRsp rsp = new RegeoRsp();
        if (netResult == null || !netResult.success()) {
            if (netResult != null && listener != null) {
                listener.onError(1002, "网络请求失败！");
            }
            return;
        }
        try {
            JSONObject rspObj = new JSONObject(netResult.getData());
            rsp.setStatus(rspObj.optInt("status"));
            rsp.setMessage(rspObj.optString("message"));
            rsp.setRequestId(rspObj.optString("request_id"));
            RegeoRsp.RegeoInfo regeoInfo = new RegeoRsp.RegeoInfo();

            JSONObject regeoObj = rspObj.optJSONObject("result");
            if (regeoObj != null) {
                JSONObject latLngObj = regeoObj.optJSONObject("location");

                if (latLngObj != null) {
                    SearchLatLng searchLatLng = new SearchLatLng();
                    searchLatLng.setLat(latLngObj.optDouble("lat"));
                    searchLatLng.setLng(latLngObj.optDouble("lng"));
                    regeoInfo.setLocation(searchLatLng);
                }

                regeoInfo.setAddress(regeoObj.optString("address"));
                JSONObject addressObj = regeoObj.optJSONObject("formatted_addresses");
                if (addressObj != null) {
                    regeoInfo.setFormattedAddresses(addressObj.optString("recommend"));
                }
                JSONObject adInfoObj = regeoObj.optJSONObject("ad_info");
                if (adInfoObj != null) {
                    regeoInfo.setAdcode(adInfoObj.optString("adcode"));
                    RegeoRsp.AdInfo adInfo = new RegeoRsp.AdInfo();
                    adInfo.setNationCode(adInfoObj.optString("nation_code"));
                    adInfo.setName(adInfoObj.optString("name"));
                    adInfo.setNation(adInfoObj.optString("nation"));
                    adInfo.setProvince(adInfoObj.optString("province"));
                    adInfo.setCity(adInfoObj.optString("city"));
                    adInfo.setDistrict(adInfoObj.optString("district"));
                    JSONObject adLatLngObj = adInfoObj.optJSONObject("location");
                    if (adLatLngObj != null) {
                        SearchLatLng searchLatLng = new SearchLatLng();
                        searchLatLng.setLat(adLatLngObj.optDouble("lat"));
                        searchLatLng.setLng(adLatLngObj.optDouble("lng"));
                        adInfo.setLocation(searchLatLng);
                    }
                    regeoInfo.setAdInfo(adInfo);
                }
                JSONObject addressCompObj = regeoObj.optJSONObject("address_component");
                if (addressCompObj != null) {
                    RegeoRsp.AddressComponent addressComponent = new RegeoRsp.AddressComponent();
                    addressComponent.setNation(addressCompObj.optString("nation"));
                    addressComponent.setProvince(addressCompObj.optString("province"));
                    addressComponent.setCity(addressCompObj.optString("city"));
                    addressComponent.setDistrict(addressCompObj.optString("district"));
                    addressComponent.setStreet(addressCompObj.optString("street"));
                    addressComponent.setStreetNumber(addressCompObj.optString("street_number"));
                    regeoInfo.setAddressComponent(addressComponent);
                }
                JSONArray poisObj = regeoObj.optJSONArray("pois");
                if (poisObj != null) {
                    ArrayList<POIInfo> poiInfos = new ArrayList<>();
                    boolean hasSetInnerPoi = false;
                    for (int i = 0; i < poisObj.length(); i++) {
                        JSONObject poiObj = poisObj.optJSONObject(i);
                        // Each POI needs ad_info and location. getJSONObject throws JSONException
                        // when ad_info is missing. A missing location gives null, which fails at
                        // optDouble. Both cases end in onError with code -1.
                        JSONObject poiAdinfoObj = poiObj.getJSONObject("ad_info");
                        POIInfo poi = new POIInfo();
                        poi.setId(poiObj.optString("id"));
                        // poi adinfo
                        poi.setDistrict(poiAdinfoObj.optString("district"));
                        poi.setAdcode(poiAdinfoObj.optString("adcode"));
                        poi.setCity(poiAdinfoObj.optString("city"));
                        poi.setProvince(poiAdinfoObj.optString("province"));

                        JSONObject poiLatlngObj = poiObj.optJSONObject("location");
                        SearchLatLng searchLatLng = new SearchLatLng();
                        searchLatLng.setLat(poiLatlngObj.optDouble("lat"));
                        searchLatLng.setLng(poiLatlngObj.optDouble("lng"));
                        poi.setLocation(searchLatLng);

                        poi.setTitle(poiObj.optString("title"));
                        poi.setAddress(poiObj.optString("address"));

                        poi.setDirDesc(poiObj.optString("_dir_desc"));
                        // optInt yields 0 for a missing _distance, so such a POI still counts as
                        // closer than 50.
                        poi.setDistance(poiObj.optInt("_distance"));

                        poiInfos.add(poi);
                        // 如果距离小于50米，且此poi是在内部
                        if (poi.getDistance() < 50 && poi.getDirDesc().equals("内") && !hasSetInnerPoi) {
                            poi.setInner(true);
                            hasSetInnerPoi = true;
                        }
                    }
                    regeoInfo.setPoiInfoList(poiInfos);
                }
                rsp.setRegeoInfo(regeoInfo);
                if (listener != null) {
                    // A non-zero status with a result present still builds the full RegeoInfo, but
                    // only the status and message reach onError.
                    if (rsp.getStatus() == 0) {
                        listener.onSuccess(rsp);
                    } else {
                        listener.onError(rsp.getStatus(), rsp.getMessage());
                    }
                }
            } else if (listener != null) {
                listener.onError(rsp.getStatus(), rsp.getMessage());
            }
        } catch (JSONException e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onError(-1, e.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onError(-1, e.toString());
            }
        }
    }
}
