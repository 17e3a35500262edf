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

/**
 * Requests sub-hubs for a fence id around a point. The fence id, point and listener can be
 * replaced through setParams.
 */
public class SubHubModel {
    String fenceId;
    TMMRBDataManager.TMMSubHubListener listener;
    LatLng latLng;

    public SubHubModel(String str, LatLng latLng, TMMRBDataManager.TMMSubHubListener tMMSubHubListener) {
        this.listener = tMMSubHubListener;
        this.fenceId = str;
        this.latLng = latLng;
    }

    /**
     * Returns null when the top-level "data" object or the "detail.data" array is missing. It also
     * returns null on any exception, such as a missing "detail" or an item without a "location"
     * object. A response with a non-zero status and no "data" therefore also yields null. An empty
     * "data" array yields an empty list.
     */
    final TMMSubTraHubBean parseSubHub(String str) {
        try {
            TMMSubTraHubBean tMMSubTraHubBean = new TMMSubTraHubBean();
            JSONObject jSONObject = new JSONObject(str);
            tMMSubTraHubBean.setStatus(jSONObject.optInt("status"));
            tMMSubTraHubBean.setMessage(jSONObject.optString("message"));
            JSONObject optJSONObject = jSONObject.optJSONObject("data");
            if (optJSONObject == null) {
                return null;
            }
            TMMSubTraHubBean.DataBeanX dataBeanX = new TMMSubTraHubBean.DataBeanX();
            dataBeanX.setStatus(optJSONObject.optInt("status"));
            dataBeanX.setMessage(optJSONObject.optString("message"));
            TMMSubTraHubBean.DataBeanX.DetailBean detailBean = new TMMSubTraHubBean.DataBeanX.DetailBean();
            JSONObject jSONObject2 = optJSONObject.getJSONObject("detail");
            detailBean.setName(jSONObject2.optString("name"));
            detailBean.setRequest_id(jSONObject2.optString("request_id"));
            detailBean.setPolygon(jSONObject2.optString("polygon"));
            List<TMMSubTraHubBean.DataBeanX.DetailBean.DataBean> arrayList = new ArrayList<>();
            JSONArray optJSONArray = jSONObject2.optJSONArray("data");
            if (optJSONArray == null) {
                return null;
            }
            for (int i = 0; i < optJSONArray.length(); i++) {
                JSONObject optJSONObject2 = optJSONArray.optJSONObject(i);
                TMMSubTraHubBean.DataBeanX.DetailBean.DataBean dataBean = new TMMSubTraHubBean.DataBeanX.DetailBean.DataBean();
                dataBean.setId(optJSONObject2.optString("id"));
                dataBean.setDistance(optJSONObject2.optInt("distance"));
                dataBean.setTitle(optJSONObject2.optString("title"));
                JSONObject jSONObject3 = optJSONObject2.getJSONObject("location");
                TMMSubTraHubBean.DataBeanX.DetailBean.DataBean.LocationBean locationBean = new TMMSubTraHubBean.DataBeanX.DetailBean.DataBean.LocationBean();
                // optDouble turns a missing lat or lng into NaN instead of failing the parse.
                locationBean.setLat(jSONObject3.optDouble("lat"));
                locationBean.setLng(jSONObject3.optDouble("lng"));
                dataBean.setLocation(locationBean);
                arrayList.add(dataBean);
            }
            detailBean.setData(arrayList);
            dataBeanX.setDetail(detailBean);
            tMMSubTraHubBean.setData(dataBeanX);
            return tMMSubTraHubBean;
        } catch (Exception e) {
            RecoSpotLogger.logWithTag("tag_reco", "jsonException：" + e.getMessage());
            return null;
        }
    }

    public void requestSubHub() {
        String str;
        StringBuilder sb;
        String uuid;
        // Without a point, no request is sent and the listener is never called.
        if (this.latLng == null) {
            RecoSpotLogger.log("SubHubModel latlng : null");
            return;
        }
        String str2 = TMMRecommendedBoardManager.webServiceKey;
        if (str2 == null || str2.isEmpty()) {
            StringBuffer stringBuffer = new StringBuffer();
            // The location is written as "latitude,longitude", e.g. "39.9,116.4".
            stringBuffer.append("?location=" + this.latLng.getLatitude() + "," + this.latLng.getLongitude());
            stringBuffer.append("&fence_id=" + this.fenceId);
            stringBuffer.append("&key=" + KeyUtil.getSubHubKey(TMMRecommendedBoardManager.mContext));
            UUID randomUUID = UUID.randomUUID();
            StringBuilder sb2 = new StringBuilder();
            sb2.append("&reqid=");
            if (randomUUID == null) {
                uuid = System.currentTimeMillis() + "";
            } else {
                uuid = randomUUID.toString();
            }
            sb2.append(uuid);
            stringBuffer.append(sb2.toString());
            // reqtime is in whole seconds, e.g. 1234567890123 ms becomes 1234567890.
            stringBuffer.append("&reqtime=" + (System.currentTimeMillis() / 1000));
            str = ApiUrls.tppSearchUrl + stringBuffer.toString();
        } else {
            // Signed request: parameters in key order, followed by the signature
            TreeMap treeMap = new TreeMap();
            // TreeMap keeps keys sorted, so the signed string and the URL both read fence_id, key,
            // location, reqid, reqtime, followed by sig.
            treeMap.put("fence_id", this.fenceId);
            treeMap.put("key", KeyUtil.getSubHubKey(TMMRecommendedBoardManager.mContext));
            treeMap.put("location", this.latLng.getLatitude() + "," + this.latLng.getLongitude());
            UUID randomUUID2 = UUID.randomUUID();
            if (randomUUID2 == null) {
                sb = new StringBuilder();
                sb.append(System.currentTimeMillis());
                sb.append("");
            } else {
                sb = new StringBuilder();
                sb.append("");
                sb.append((Object) randomUUID2);
            }
            // reqid and reqtime are inside the signed map, so every call produces a different
            // signature.
            treeMap.put("reqid", sb.toString());
            treeMap.put("reqtime", (System.currentTimeMillis() / 1000) + "");
            String sig = KeyUtil.sign("/ws/tls/v1/tpp/search?", treeMap, TMMRecommendedBoardManager.webServiceKey);
            StringBuilder sb3 = new StringBuilder();
            sb3.append(ApiUrls.tppSearchUrl);
            sb3.append("?");
            for (String str3 : (Set<String>) treeMap.keySet()) {
                sb3.append(str3);
                sb3.append("=");
                sb3.append((String) treeMap.get(str3));
                sb3.append("&");
            }
            sb3.append("sig");
            sb3.append("=");
            sb3.append(sig);
            str = sb3.toString();
        }
        // The request id is any random int and may repeat between requests.
        int nextInt = new Random().nextInt();
        NetBuilder netBuilder = new NetBuilder();
        netBuilder.setUrl(str).setContentType("application/json");
        NetManager.getInstance().get(nextInt, netBuilder, new SubHubCallback(this));
    }

    public void setParams(String str, LatLng latLng, TMMRBDataManager.TMMSubHubListener tMMSubHubListener) {
        this.listener = tMMSubHubListener;
        this.fenceId = str;
        this.latLng = latLng;
    }
}
