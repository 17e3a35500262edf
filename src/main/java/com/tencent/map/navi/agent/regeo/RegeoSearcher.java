/*
 * Runs a reverse-geocoding request and turns the JSON reply into a RegeoRsp for the listener.
 * search takes parameters from RegeoOptions, lets the "address" SearchFunction remap them when
 * SearchConfig has one, signs them with the app secret and issues a GET to the geocoder URL.
 * RegeoNetCallback hands the reply to parseResult. parseResult fills status, location, addresses,
 * administrative info, address components and nearby POIs, then calls onSuccess for status 0 and
 * onError otherwise. All instances share the static requestId, so each search cancels the request
 * last started by any searcher.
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

public class RegeoSearcher {
    public RegeoListener listener;
    public Context context;
    /**
     * Id of the latest request from any searcher, kept so the next search can cancel it.
     */
    public static int requestId;

    public RegeoSearcher(Context context, RegeoListener mRegeoListener) {
        this.context = context;
        this.listener = mRegeoListener;
    }

    public void search(RegeoOptions options) {
        // Runs before a new id is drawn, so it cancels the previously issued request, which may
        // belong to another searcher.
        NetManager.getInstance().cancle(requestId);

        StringBuilder urlBuilder = new StringBuilder();

        // TreeMap iterates keys in sorted order, so the query string lists parameters
        // alphabetically, and sign receives the same map.
        TreeMap<String, String> paramsTree = options.getParam(context);

        SearchFunction addressFunction = SearchConfig.findFunction("address");
        if (addressFunction != null) {
            // Must run before sign and the URL loop, as both read paramsTree afterwards.
            SearchConfig.applyArgMapping(paramsTree, addressFunction);
        }

        // The path must match the one in ApiUrls.geocoderUrl; the secret only feeds the signature
        // and never appears in the URL.
        String sigCode = SearchConfig.sign("/ws/geocoder/v1/?", paramsTree, TencentSearchManager.appSecret);

        urlBuilder
            .append(ApiUrls.geocoderUrl);
        // Each entry becomes key=value&, so sig follows the last ampersand; for example {a=1, b=2}
        // yields ...?a=1&b=2&sig= followed by the code.
        for(String key :paramsTree.keySet()){
            urlBuilder.append(key).append("=").append(paramsTree.get(key)).append("&");
        }
        urlBuilder.append("sig" + "=")
        .append(sigCode);

        NetBuilder netBuilder = new NetBuilder();

        netBuilder.setUrl(urlBuilder.toString());
        // (int)(Math.random() * 1000) gives an id from 0 to 999; it is stored before the call so a
        // later search can cancel this one.
        requestId = (int)(Math.random() * 1000);
        // The reply comes back later through RegeoNetCallback, not from this call.
        NetManager.getInstance().get(requestId, netBuilder, new RegeoNetCallback(this));
    }


    /**
     * 处理返回结果
     */
    public final void parseResult(NetResult result) {
        // When the result is null, the listener gets no callback at all; a failed request goes to
        // onError with code 1002.
        RegeoRsp regeoRsp = new RegeoRsp();
        if (result != null && result.success()) {
            try {

                // Text that is not a JSON object throws JSONException, which becomes onError(-1,
                // ...).
                JSONObject rspObject = new JSONObject(result.getData());

                SearchLatLng location;

                // optInt gives 0 when status is missing, and 0 is treated as success further down.
                regeoRsp.setStatus(rspObject.optInt("status"));
                regeoRsp.setMessage(rspObject.optString("message"));
                regeoRsp.setRequestId(rspObject.optString("request_id"));

                RegeoRsp.RegeoInfo regeoInfo = new RegeoRsp.RegeoInfo();
                // A missing "result" reports the service status and message to onError.
                JSONObject jsonResult = rspObject.optJSONObject("result");
                if (null == jsonResult) {
                    if (null != listener) {
                        listener.onError(regeoRsp.getStatus(), regeoRsp.getMessage());
                    }
                    return;
                }

                // Each optional block below is copied only when present, leaving that part of
                // regeoInfo unset otherwise.
                JSONObject jsonLocation = jsonResult.optJSONObject("location");
                if (null != jsonLocation) {
                    location = new SearchLatLng();
                    location.setLat(jsonLocation.optDouble("lat"));
                    location.setLng(jsonLocation.optDouble("lng"));
                    regeoInfo.setLocation(location);
                }

                regeoInfo.setAddress(jsonResult.optString("address"));
                // Only the recommend form of formatted_addresses is kept.
                JSONObject jsonFormat = jsonResult.optJSONObject("formatted_addresses");
                if (null != jsonFormat) {
                    regeoInfo.setFormattedAddresses(jsonFormat.optString("recommend"));
                }

                JSONObject adjson = jsonResult.optJSONObject("ad_info");
                if (null != adjson) {
                    // adcode goes onto regeoInfo itself; the remaining ad_info fields go into a
                    // separate AdInfo.
                    regeoInfo.setAdcode(adjson.optString("adcode"));
                    RegeoRsp.AdInfo adInfo = new RegeoRsp.AdInfo();
                    adInfo.setNationCode(adjson.optString("nation_code"));
                    adInfo.setName(adjson.optString("name"));
                    adInfo.setNation(adjson.optString("nation"));
                    adInfo.setProvince(adjson.optString("province"));
                    adInfo.setCity(adjson.optString("city"));
                    adInfo.setDistrict(adjson.optString("district"));
                    JSONObject adLocation = adjson.optJSONObject("location");
                    if (null != adLocation) {
                        location = new SearchLatLng();
                        location.setLat(adLocation.optDouble("lat"));
                        location.setLng(adLocation.optDouble("lng"));
                        adInfo.setLocation(location);
                    }

                    regeoInfo.setAdInfo(adInfo);
                }
                JSONObject jsonAddressComponent = jsonResult.optJSONObject("address_component");
                if (null != jsonAddressComponent) {
                    RegeoRsp.AddressComponent addressComponent = new RegeoRsp.AddressComponent();
                    addressComponent.setNation(jsonAddressComponent.optString("nation"));
                    addressComponent.setProvince(jsonAddressComponent.optString("province"));
                    addressComponent.setCity(jsonAddressComponent.optString("city"));
                    addressComponent.setDistrict(jsonAddressComponent.optString("district"));
                    addressComponent.setStreet(jsonAddressComponent.optString("street"));
                    addressComponent.setStreetNumber(jsonAddressComponent.optString("street_number"));

                    regeoInfo.setAddressComponent(addressComponent);
                }

                JSONArray jsonPois = jsonResult.optJSONArray("pois");
                if (null != jsonPois) {
                    POIInfo poiInfo;

                    JSONObject ad_infoitem;

                    // POIs keep the order the service returned them in.
                    ArrayList<POIInfo> listPoi = new ArrayList<>();

                    // only the first nearby POI whose direction is "内" is marked as inner
                    boolean inner = false;
                    for (int i = 0; i < jsonPois.length(); i++) {
                        poiInfo = new POIInfo();
                        JSONObject item = jsonPois.optJSONObject(i);

                        // Unlike the opt calls, getJSONObject throws when a POI has no ad_info,
                        // ending the whole parse in onError(-1, ...).
                        ad_infoitem = item.getJSONObject("ad_info");

                        poiInfo.setId(item.optString("id"));

                        poiInfo.setDistrict(ad_infoitem.optString("district"));

                        poiInfo.setAdcode(ad_infoitem.optString("adcode"));
                        poiInfo.setCity(ad_infoitem.optString("city"));
                        poiInfo.setProvince(ad_infoitem.optString("province"));

                        location = new SearchLatLng();
                        JSONObject item_location = item.optJSONObject("location");
                        location.setLat(item_location.optDouble("lat"));
                        location.setLng(item_location.optDouble("lng"));
                        poiInfo.setLocation(location);
                        poiInfo.setTitle(item.optString("title"));
                        poiInfo.setAddress(item.optString("address"));

                        // optString returns an empty string for a missing key, so the equals test
                        // below never sees null.
                        poiInfo.setDirDesc(item.optString("_dir_desc"));
                        // A missing _distance becomes 0, which passes the under-50 check.
                        poiInfo.setDistance(item.optInt("_distance"));

                        listPoi.add(poiInfo);

                        // Distance must be strictly below 50: with POIs at 30 then 10, both with
                        // direction 内, only the one at 30 is marked because it comes first; a POI
                        // at exactly 50 never is.
                        if (poiInfo.getDistance() < 50 && poiInfo.getDirDesc().equals("内")) {
                            if (!inner) {
                                inner = true;
                                poiInfo.setInner(true);
                            }
                        }
                    }
                    regeoInfo.setPoiInfoList(listPoi);
                }

                // regeoInfo is attached even for a nonzero status, though only onError is then
                // called.
                regeoRsp.setRegeoInfo(regeoInfo);

                if (null != listener) {
                    if (regeoRsp.getStatus() == 0) {
                        listener.onSuccess(regeoRsp);
                    } else {
                        listener.onError(regeoRsp.getStatus(), regeoRsp.getMessage());
                    }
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
        } else if (result != null && listener != null) {
            listener.onError(1002, "网络请求失败！");
        }
    }
}
