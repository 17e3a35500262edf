/*
 * Asks which transport-hub fence holds the option's location and parses the nested JSON reply into
 * a TMMTraHubBean. requestTraHub builds a GET URL with the location, a fresh reqid and a reqtime
 * in seconds, signing it when a web service key is set. It sends the URL through NetManager with a
 * TransportationHubCallback bound to this model. The callback runs parseTraHub, checks the outer
 * and inner statuses, and calls listener. setParams replaces option and listener together.
 */
package com.tencent.recommendspot.recospot.model;

import com.tencent.navi.surport.net.NetBuilder;
import com.tencent.navi.surport.net.NetManager;
import com.tencent.recommendspot.TMMRBDataManager;
import com.tencent.recommendspot.TMMRecommendedBoardManager;
import com.tencent.recommendspot.constant.ApiUrls;
import com.tencent.recommendspot.recospot.bean.TMMTraHubBean;
import com.tencent.recommendspot.util.KeyUtil;
import com.tencent.recommendspot.util.RecoSpotLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public class TransportationHubModel {
    /**
     * Must be non-null for requestTraHub to send anything; only the location is taken from it.
     */
    private TMMRecommendedBoardManager.TMMRecommendedBoardOption option;
    TMMRBDataManager.TMMTraHubListener listener;

    public TransportationHubModel(TMMRecommendedBoardManager.TMMRecommendedBoardOption tMMRecommendedBoardOption, TMMRBDataManager.TMMTraHubListener tMMTraHubListener) {
        this.option = tMMRecommendedBoardOption;
        this.listener = tMMTraHubListener;
    }

    /**
     * The nested data is parsed only when the outer status is 0 and a data key exists; otherwise
     * the bean holds just status and message. Any exception gives null, for example data with no
     * integer status or no detail object.
     */
    public TMMTraHubBean parseTraHub(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            TMMTraHubBean tMMTraHubBean = new TMMTraHubBean();
            tMMTraHubBean.setStatus(jsonObject.optInt("status"));
            tMMTraHubBean.setMessage(jsonObject.optString("message"));
            if (tMMTraHubBean.getStatus() == 0 && jsonObject.has("data")) {
                JSONObject dataObj = jsonObject.optJSONObject("data");
                TMMTraHubBean.TraObjBean traObjBean = new TMMTraHubBean.TraObjBean();
                traObjBean.setStatus(dataObj.getInt("status"));
                traObjBean.setMessage(dataObj.optString("message"));
                // optJSONObject gives null for an absent detail, and the optInt call on it then
                // throws, ending in the catch.
                JSONObject detailObj = dataObj.optJSONObject("detail");
                TMMTraHubBean.TraObjBean.DetailBean detailBean = new TMMTraHubBean.TraObjBean.DetailBean();
                detailBean.setHit_hub_of_traffic(detailObj.optInt("hit_hub_of_traffic"));
                // A data value that is not an object is skipped, which leaves the detail with no
                // hub, and the callback then delivers only the bean.
                if (detailObj.has("data")) {
                    JSONObject traHubObj = detailObj.optJSONObject("data");
                    if (traHubObj != null) {
                        TMMTraHubBean.TraObjBean.DetailBean.TraHubBean traHubBean = new TMMTraHubBean.TraObjBean.DetailBean.TraHubBean();
                        traHubBean.setName(traHubObj.optString("name"));
                        traHubBean.setCategory(traHubObj.optString("category"));
                        traHubBean.setCategory_code(traHubObj.optInt("category_code"));
                        traHubBean.setPolygon(traHubObj.optString("polygon"));
                        // Once a hub object is present, sub_fence and hit_sub_fence are both
                        // required: either one missing makes the whole reply null, while empty
                        // arrays are accepted.
                        JSONArray subFenceArray = traHubObj.optJSONArray("sub_fence");
                        if (subFenceArray == null) {
                            return null;
                        }
                        List<TMMTraHubBean.TraObjBean.DetailBean.TraHubBean.SubFenceBean> subFenceBeans = new ArrayList<>();
                        for (int i = 0; i < subFenceArray.length(); i++) {
                            TMMTraHubBean.TraObjBean.DetailBean.TraHubBean.SubFenceBean subFenceBean = new TMMTraHubBean.TraObjBean.DetailBean.TraHubBean.SubFenceBean();
                            // optJSONObject is called twice per element; for a non-object element
                            // it returns null and the optString call throws.
                            subFenceBean.setId(subFenceArray.optJSONObject(i).optString("id"));
                            subFenceBean.setName(subFenceArray.optJSONObject(i).optString("name"));
                            subFenceBeans.add(subFenceBean);
                        }
                        JSONArray hitFenceArray = traHubObj.optJSONArray("hit_sub_fence");
                        if (hitFenceArray == null) {
                            return null;
                        }
                        List<TMMTraHubBean.TraObjBean.DetailBean.TraHubBean.HitSubFenceBean> hitSubFenceBeans = new ArrayList<>();
                        for (int i = 0; i < hitFenceArray.length(); i++) {
                            TMMTraHubBean.TraObjBean.DetailBean.TraHubBean.HitSubFenceBean hitSubFenceBean = new TMMTraHubBean.TraObjBean.DetailBean.TraHubBean.HitSubFenceBean();
                            JSONObject hitFenceObj = hitFenceArray.getJSONObject(i);
                            hitSubFenceBean.setId(hitFenceObj.optString("id"));
                            hitSubFenceBean.setName(hitFenceObj.optString("name"));
                            hitSubFenceBean.setPolygon(hitFenceObj.optString("polygon"));
                            // getJSONArray throws when data is missing, so each hit fence must
                            // carry an array. An empty array leaves setData uncalled for that
                            // fence.
                            JSONArray dataArray = hitFenceObj.getJSONArray("data");
                            if (dataArray != null && dataArray.length() != 0) {
                                List<TMMTraHubBean.TraObjBean.DetailBean.TraHubBean.HitSubFenceBean.HitTraHubBean> hitTraHubBeans = new ArrayList<>();
                                for (int j = 0; j < dataArray.length(); j++) {
                                    TMMTraHubBean.TraObjBean.DetailBean.TraHubBean.HitSubFenceBean.HitTraHubBean hitTraHubBean = new TMMTraHubBean.TraObjBean.DetailBean.TraHubBean.HitSubFenceBean.HitTraHubBean();
                                    JSONObject hitHubObj = dataArray.optJSONObject(j);
                                    hitTraHubBean.setId(hitHubObj.optString("id"));
                                    hitTraHubBean.setTitle(hitHubObj.optString("title"));
                                    hitTraHubBean.setDistance(hitHubObj.optInt("distance"));
                                    TMMTraHubBean.TraObjBean.DetailBean.TraHubBean.HitSubFenceBean.HitTraHubBean.LocationBean locationBean = new TMMTraHubBean.TraObjBean.DetailBean.TraHubBean.HitSubFenceBean.HitTraHubBean.LocationBean();
                                    // A hit hub with no location throws here and voids the whole
                                    // parse; absent lat or lng only default to NaN.
                                    locationBean.setLat(hitHubObj.optJSONObject("location").optDouble("lat"));
                                    locationBean.setLng(hitHubObj.optJSONObject("location").optDouble("lng"));
                                    hitTraHubBean.setLocation(locationBean);
                                    hitTraHubBeans.add(hitTraHubBean);
                                }
                                hitSubFenceBean.setData(hitTraHubBeans);
                            }
                            hitSubFenceBeans.add(hitSubFenceBean);
                        }
                        // The hub is attached to the detail only after every fence has parsed; an
                        // earlier throw returns null instead.
                        traHubBean.setSub_fence(subFenceBeans);
                        traHubBean.setHit_sub_fence(hitSubFenceBeans);
                        detailBean.setData(traHubBean);
                    }
                }
                // The detail is attached even when it holds no hub, so hit_hub_of_traffic still
                // reaches the bean.
                traObjBean.setDetail(detailBean);
                tMMTraHubBean.setData(traObjBean);
            }
            return tMMTraHubBean;
        } catch (Exception e) {
            RecoSpotLogger.log("jsonException：" + e.getMessage());
            return null;
        }
    }

    public void requestTraHub() {
        String fullUrl;
        String uuid;
        if (this.option == null) {
            RecoSpotLogger.log("TransportationHubModel option : null");
            return;
        }
        String webServiceKey = TMMRecommendedBoardManager.webServiceKey;
        // With no web service key the query is unsigned, in the order location, reqid, key,
        // reqtime. reqtime is whole seconds, so 12345678 ms gives 12345.
        if (webServiceKey == null || webServiceKey.isEmpty()) {
            UUID randomUUID = UUID.randomUUID();
            fullUrl = ApiUrls.fencesUrl + new StringBuffer().append("?location=" + this.option.getLatlng().toString()).append("&reqid=" + (randomUUID == null ? System.currentTimeMillis() + "" : randomUUID.toString())).append("&key=" + KeyUtil.getTraHubKey(TMMRecommendedBoardManager.mContext)).append("&reqtime=" + (System.currentTimeMillis() / 1000)).toString();
        } else {
            // Signed request: parameters in key order, followed by the signature
            TreeMap treeMap = new TreeMap();
            treeMap.put("key", KeyUtil.getTraHubKey(TMMRecommendedBoardManager.mContext));
            // Concatenation turns the option's LatLng into text, which gives the same result as
            // the toString call in the unsigned branch for a non-null value.
            treeMap.put("location", "" + this.option.getLatlng());
            UUID randomUUID = UUID.randomUUID();
            StringBuilder reqIdValue = new StringBuilder();
            reqIdValue.append("");
            if (randomUUID == null) {
                uuid = System.currentTimeMillis() + "";
            } else {
                uuid = randomUUID.toString();
            }
            reqIdValue.append(uuid);
            treeMap.put("reqid", reqIdValue.toString());
            treeMap.put("reqtime", (System.currentTimeMillis() / 1000) + "");
            // Sorted keys give key, location, reqid, reqtime, then sig. The reqid and reqtime put
            // in the map are the ones the URL carries, so the signature covers the values that are
            // sent.
            String sig = KeyUtil.sign("/ws/tls/v1/tpp/fences?", treeMap, TMMRecommendedBoardManager.webServiceKey);
            StringBuilder url = new StringBuilder();
            url.append(ApiUrls.fencesUrl);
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
        // Only the endpoint is logged; the query holds the key and signature
        RecoSpotLogger.log("url: " + ApiUrls.fencesUrl);
        // The callback ignores this random id and reaches its model through the
        // TransportationHubCallback instance.
        int requestId = new Random().nextInt();
        NetBuilder netBuilder = new NetBuilder();
        netBuilder.setUrl(fullUrl).setContentType("application/json");
        NetManager.getInstance().get(requestId, netBuilder, new TransportationHubCallback(this));
    }

    /**
     * Sends nothing; a response still outstanding reaches the new listener, because the callback
     * reads the field when it fires.
     */
    public void setParams(TMMRecommendedBoardManager.TMMRecommendedBoardOption tMMRecommendedBoardOption, TMMRBDataManager.TMMTraHubListener tMMTraHubListener) {
        this.option = tMMRecommendedBoardOption;
        this.listener = tMMTraHubListener;
    }
}
