/*
 * Requests the sub-hubs of a fence around a point and parses the reply into a TMMSubTraHubBean.
 * requestSubHub builds a GET URL from fenceId and latLng with a fresh reqid and a reqtime in
 * seconds, signing it when a web service key is set. It sends the URL through NetManager with a
 * SubHubCallback bound to this model. The callback runs parseSubHub on the body and reports to
 * listener, which it reads from this model when the response arrives. setParams swaps all three
 * fields so the model can be reused.
 */
package com.tencent.recommendspot.recospot.model;

import com.tencent.navi.surport.net.NetBuilder;
import com.tencent.navi.surport.net.NetManager;
import com.tencent.recommendspot.TMMRBDataManager;
import com.tencent.recommendspot.TMMRecommendedBoardManager;
import com.tencent.recommendspot.constant.ApiUrls;
import com.tencent.recommendspot.recospot.bean.TMMSubTraHubBean;
import com.tencent.recommendspot.util.KeyUtil;
import com.tencent.recommendspot.util.RecoSpotLogger;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public class SubHubModel {
    /**
     * Sent as fence_id exactly as held; in the unsigned URL a null value turns into the text null
     * through string concatenation.
     */
    String fenceId;
    TMMRBDataManager.TMMSubHubListener listener;
    LatLng latLng;

    public SubHubModel(String fenceId, LatLng latLng, TMMRBDataManager.TMMSubHubListener tMMSubHubListener) {
        this.listener = tMMSubHubListener;
        this.fenceId = fenceId;
        this.latLng = latLng;
    }

    /**
     * Returns null when data or detail.data is absent, or when any exception occurs. getJSONObject
     * throws for a missing detail or a missing item location. Status and message are read before
     * these checks and are lost with the null.
     */
    final TMMSubTraHubBean parseSubHub(String json) {
        try {
            TMMSubTraHubBean tMMSubTraHubBean = new TMMSubTraHubBean();
            JSONObject jsonObject = new JSONObject(json);
            tMMSubTraHubBean.setStatus(jsonObject.optInt("status"));
            tMMSubTraHubBean.setMessage(jsonObject.optString("message"));
            JSONObject dataObj = jsonObject.optJSONObject("data");
            if (dataObj == null) {
                return null;
            }
            TMMSubTraHubBean.DataBeanX dataBeanX = new TMMSubTraHubBean.DataBeanX();
            dataBeanX.setStatus(dataObj.optInt("status"));
            dataBeanX.setMessage(dataObj.optString("message"));
            TMMSubTraHubBean.DataBeanX.DetailBean detailBean = new TMMSubTraHubBean.DataBeanX.DetailBean();
            JSONObject detailObj = dataObj.getJSONObject("detail");
            detailBean.setName(detailObj.optString("name"));
            detailBean.setRequest_id(detailObj.optString("request_id"));
            detailBean.setPolygon(detailObj.optString("polygon"));
            List<TMMSubTraHubBean.DataBeanX.DetailBean.DataBean> dataBeans = new ArrayList<>();
            JSONArray dataArray = detailObj.optJSONArray("data");
            // An empty array is accepted and gives an empty list; only an absent or non-array
            // value fails.
            if (dataArray == null) {
                return null;
            }
            for (int i = 0; i < dataArray.length(); i++) {
                // A non-object element makes optJSONObject return null, and the next call then
                // throws, ending the whole parse in the catch.
                JSONObject itemObj = dataArray.optJSONObject(i);
                TMMSubTraHubBean.DataBeanX.DetailBean.DataBean dataBean = new TMMSubTraHubBean.DataBeanX.DetailBean.DataBean();
                dataBean.setId(itemObj.optString("id"));
                dataBean.setDistance(itemObj.optInt("distance"));
                dataBean.setTitle(itemObj.optString("title"));
                JSONObject locationObj = itemObj.getJSONObject("location");
                TMMSubTraHubBean.DataBeanX.DetailBean.DataBean.LocationBean locationBean = new TMMSubTraHubBean.DataBeanX.DetailBean.DataBean.LocationBean();
                // optDouble yields NaN when lat or lng is absent instead of failing, so only the
                // location object itself is required.
                locationBean.setLat(locationObj.optDouble("lat"));
                locationBean.setLng(locationObj.optDouble("lng"));
                dataBean.setLocation(locationBean);
                dataBeans.add(dataBean);
            }
            detailBean.setData(dataBeans);
            dataBeanX.setDetail(detailBean);
            tMMSubTraHubBean.setData(dataBeanX);
            return tMMSubTraHubBean;
        } catch (Exception e) {
            RecoSpotLogger.logWithTag("tag_reco", "jsonException：" + e.getMessage());
            return null;
        }
    }

    public void requestSubHub() {
        String fullUrl;
        StringBuilder reqIdValue;
        String uuid;
        if (this.latLng == null) {
            RecoSpotLogger.log("SubHubModel latlng : null");
            return;
        }
        String webServiceKey = TMMRecommendedBoardManager.webServiceKey;
        // With no web service key the query is unsigned, in the order location, fence_id, key,
        // reqid, reqtime.
        if (webServiceKey == null || webServiceKey.isEmpty()) {
            StringBuffer stringBuffer = new StringBuffer();
            // Location is written as latitude,longitude, for example 31.2,121.5.
            stringBuffer.append("?location=" + this.latLng.getLatitude() + "," + this.latLng.getLongitude());
            stringBuffer.append("&fence_id=" + this.fenceId);
            stringBuffer.append("&key=" + KeyUtil.getSubHubKey(TMMRecommendedBoardManager.mContext));
            UUID randomUUID = UUID.randomUUID();
            StringBuilder reqIdParam = new StringBuilder();
            reqIdParam.append("&reqid=");
            // The millisecond clock takes the place of the UUID as reqid when none is returned.
            if (randomUUID == null) {
                uuid = System.currentTimeMillis() + "";
            } else {
                uuid = randomUUID.toString();
            }
            reqIdParam.append(uuid);
            stringBuffer.append(reqIdParam.toString());
            // reqtime is whole seconds, so 12345678 ms gives 12345.
            stringBuffer.append("&reqtime=" + (System.currentTimeMillis() / 1000));
            fullUrl = ApiUrls.tppSearchUrl + stringBuffer.toString();
        } else {
            // Signed request: parameters in key order, followed by the signature
            TreeMap treeMap = new TreeMap();
            treeMap.put("fence_id", this.fenceId);
            treeMap.put("key", KeyUtil.getSubHubKey(TMMRecommendedBoardManager.mContext));
            treeMap.put("location", this.latLng.getLatitude() + "," + this.latLng.getLongitude());
            UUID randomUUID = UUID.randomUUID();
            if (randomUUID == null) {
                reqIdValue = new StringBuilder();
                reqIdValue.append(System.currentTimeMillis());
                reqIdValue.append("");
            } else {
                reqIdValue = new StringBuilder();
                reqIdValue.append("");
                reqIdValue.append(randomUUID);
            }
            treeMap.put("reqid", reqIdValue.toString());
            treeMap.put("reqtime", (System.currentTimeMillis() / 1000) + "");
            // Sorted keys make the signed URL fence_id, key, location, reqid, reqtime, then sig.
            // reqid and reqtime are made once, and the signature and the URL share them, so the
            // two cannot differ.
            String sig = KeyUtil.sign("/ws/tls/v1/tpp/search?", treeMap, TMMRecommendedBoardManager.webServiceKey);
            StringBuilder url = new StringBuilder();
            url.append(ApiUrls.tppSearchUrl);
            url.append("?");
            for (String key : (Set<String>) treeMap.keySet()) {
                url.append(key);
                url.append("=");
                url.append((String) treeMap.get(key));
                url.append("&");
            }
            url.append("sig");
            url.append("=");
            url.append(sig);
            fullUrl = url.toString();
        }
        // The callback ignores this random id and finds its model through the SubHubCallback
        // instance.
        int requestId = new Random().nextInt();
        NetBuilder netBuilder = new NetBuilder();
        netBuilder.setUrl(fullUrl).setContentType("application/json");
        NetManager.getInstance().get(requestId, netBuilder, new SubHubCallback(this));
    }

    /**
     * Replaces the fields without sending; call requestSubHub again to query with them.
     */
    public void setParams(String fenceId, LatLng latLng, TMMRBDataManager.TMMSubHubListener tMMSubHubListener) {
        this.listener = tMMSubHubListener;
        this.fenceId = fenceId;
        this.latLng = latLng;
    }
}
