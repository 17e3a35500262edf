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

/**
 * Requests the transportation hub fence at the option's location. The option and listener can be
 * replaced through setParams.
 */
public class TransportationHubModel {
    private TMMRecommendedBoardManager.TMMRecommendedBoardOption option;
    TMMRBDataManager.TMMTraHubListener listener;

    public TransportationHubModel(TMMRecommendedBoardManager.TMMRecommendedBoardOption tMMRecommendedBoardOption, TMMRBDataManager.TMMTraHubListener tMMTraHubListener) {
        this.option = tMMRecommendedBoardOption;
        this.listener = tMMTraHubListener;
    }

    /**
     * "data" is read only when the top-level status is 0; otherwise the bean holds just status and
     * message. Inside "data", an int "status" and a "detail" object are required, or the exception
     * returns null. A hub object lacking "sub_fence" or "hit_sub_fence" also returns null, even
     * though the arrays may be empty.
     */
    public TMMTraHubBean parseTraHub(String str) {
        try {
            JSONObject jSONObject = new JSONObject(str);
            TMMTraHubBean tMMTraHubBean = new TMMTraHubBean();
            tMMTraHubBean.setStatus(jSONObject.optInt("status"));
            tMMTraHubBean.setMessage(jSONObject.optString("message"));
            if (tMMTraHubBean.getStatus() == 0 && jSONObject.has("data")) {
                JSONObject optJSONObject = jSONObject.optJSONObject("data");
                TMMTraHubBean.TraObjBean traObjBean = new TMMTraHubBean.TraObjBean();
                traObjBean.setStatus(optJSONObject.getInt("status"));
                traObjBean.setMessage(optJSONObject.optString("message"));
                JSONObject optJSONObject2 = optJSONObject.optJSONObject("detail");
                TMMTraHubBean.TraObjBean.DetailBean detailBean = new TMMTraHubBean.TraObjBean.DetailBean();
                // Defaults to 0 when absent.
                detailBean.setHit_hub_of_traffic(optJSONObject2.optInt("hit_hub_of_traffic"));
                // A "detail" with no "data" object leaves the hub unset. The callback then calls
                // only onTraHubBean.
                if (optJSONObject2.has("data")) {
                    JSONObject optJSONObject3 = optJSONObject2.optJSONObject("data");
                    if (optJSONObject3 != null) {
                        TMMTraHubBean.TraObjBean.DetailBean.TraHubBean traHubBean2 = new TMMTraHubBean.TraObjBean.DetailBean.TraHubBean();
                        traHubBean2.setName(optJSONObject3.optString("name"));
                        traHubBean2.setCategory(optJSONObject3.optString("category"));
                        traHubBean2.setCategory_code(optJSONObject3.optInt("category_code"));
                        traHubBean2.setPolygon(optJSONObject3.optString("polygon"));
                        JSONArray optJSONArray = optJSONObject3.optJSONArray("sub_fence");
                        if (optJSONArray == null) {
                            return null;
                        }
                        List<TMMTraHubBean.TraObjBean.DetailBean.TraHubBean.SubFenceBean> arrayList = new ArrayList<>();
                        for (int i = 0; i < optJSONArray.length(); i++) {
                            TMMTraHubBean.TraObjBean.DetailBean.TraHubBean.SubFenceBean subFenceBean = new TMMTraHubBean.TraObjBean.DetailBean.TraHubBean.SubFenceBean();
                            subFenceBean.setId(optJSONArray.optJSONObject(i).optString("id"));
                            subFenceBean.setName(optJSONArray.optJSONObject(i).optString("name"));
                            arrayList.add(subFenceBean);
                        }
                        JSONArray optJSONArray2 = optJSONObject3.optJSONArray("hit_sub_fence");
                        if (optJSONArray2 == null) {
                            return null;
                        }
                        List<TMMTraHubBean.TraObjBean.DetailBean.TraHubBean.HitSubFenceBean> arrayList2 = new ArrayList<>();
                        for (int i2 = 0; i2 < optJSONArray2.length(); i2++) {
                            TMMTraHubBean.TraObjBean.DetailBean.TraHubBean.HitSubFenceBean hitSubFenceBean = new TMMTraHubBean.TraObjBean.DetailBean.TraHubBean.HitSubFenceBean();
                            // getJSONObject throws on a non-object entry, which discards the whole
                            // response.
                            JSONObject jSONObject2 = optJSONArray2.getJSONObject(i2);
                            hitSubFenceBean.setId(jSONObject2.optString("id"));
                            hitSubFenceBean.setName(jSONObject2.optString("name"));
                            hitSubFenceBean.setPolygon(jSONObject2.optString("polygon"));
                            // Each hit sub-fence must contain a "data" array or the parse fails.
                            // An empty array leaves the sub-fence's data unset rather than an
                            // empty list.
                            JSONArray jSONArray = jSONObject2.getJSONArray("data");
                            if (jSONArray != null && jSONArray.length() != 0) {
                                List<TMMTraHubBean.TraObjBean.DetailBean.TraHubBean.HitSubFenceBean.HitTraHubBean> arrayList3 = new ArrayList<>();
                                for (int i3 = 0; i3 < jSONArray.length(); i3++) {
                                    TMMTraHubBean.TraObjBean.DetailBean.TraHubBean.HitSubFenceBean.HitTraHubBean hitTraHubBean = new TMMTraHubBean.TraObjBean.DetailBean.TraHubBean.HitSubFenceBean.HitTraHubBean();
                                    JSONObject optJSONObject4 = jSONArray.optJSONObject(i3);
                                    hitTraHubBean.setId(optJSONObject4.optString("id"));
                                    hitTraHubBean.setTitle(optJSONObject4.optString("title"));
                                    hitTraHubBean.setDistance(optJSONObject4.optInt("distance"));
                                    TMMTraHubBean.TraObjBean.DetailBean.TraHubBean.HitSubFenceBean.HitTraHubBean.LocationBean locationBean = new TMMTraHubBean.TraObjBean.DetailBean.TraHubBean.HitSubFenceBean.HitTraHubBean.LocationBean();
                                    // Each hit hub needs a "location" object. Missing lat or lng
                                    // values become NaN.
                                    locationBean.setLat(optJSONObject4.optJSONObject("location").optDouble("lat"));
                                    locationBean.setLng(optJSONObject4.optJSONObject("location").optDouble("lng"));
                                    hitTraHubBean.setLocation(locationBean);
                                    arrayList3.add(hitTraHubBean);
                                }
                                hitSubFenceBean.setData(arrayList3);
                            }
                            arrayList2.add(hitSubFenceBean);
                        }
                        traHubBean2.setSub_fence(arrayList);
                        traHubBean2.setHit_sub_fence(arrayList2);
                        detailBean.setData(traHubBean2);
                    }
                }
                traObjBean.setDetail(detailBean);
                tMMTraHubBean.setData(traObjBean);
            }
            return tMMTraHubBean;
        } catch (Exception e) {
            RecoSpotLogger.log("jsonException：" + e.getMessage());
            return null;
        }
    }

    /**
     * Without an option, no request is sent and the listener is never called. An empty or null
     * secret key sends the query unsigned; otherwise it is signed.
     */
    public void requestTraHub() {
        String str;
        String uuid;
        if (this.option == null) {
            RecoSpotLogger.log("TransportationHubModel option : null");
            return;
        }
        String str2 = TMMRecommendedBoardManager.webServiceKey;
        if (str2 == null || str2.isEmpty()) {
            UUID randomUUID = UUID.randomUUID();
            // Unsigned query order is location, reqid, key, reqtime. reqtime is in seconds, e.g.
            // 1234567890123 ms becomes 1234567890.
            str = ApiUrls.fencesUrl + new StringBuffer().append("?location=" + this.option.getLatlng().toString()).append("&reqid=" + (randomUUID == null ? System.currentTimeMillis() + "" : randomUUID.toString())).append("&key=" + KeyUtil.getTraHubKey(TMMRecommendedBoardManager.mContext)).append("&reqtime=" + (System.currentTimeMillis() / 1000)).toString();
        } else {
            // Signed request: parameters in key order, followed by the signature
            TreeMap treeMap = new TreeMap();
            treeMap.put("key", KeyUtil.getTraHubKey(TMMRecommendedBoardManager.mContext));
            // Concatenation uses the same toString as the unsigned path, so both send the same
            // location text.
            treeMap.put("location", "" + this.option.getLatlng());
            UUID randomUUID = UUID.randomUUID();
            StringBuilder sb2 = new StringBuilder();
            sb2.append("");
            if (randomUUID == null) {
                uuid = System.currentTimeMillis() + "";
            } else {
                uuid = randomUUID.toString();
            }
            sb2.append(uuid);
            treeMap.put("reqid", sb2.toString());
            treeMap.put("reqtime", (System.currentTimeMillis() / 1000) + "");
            // The signature covers key, location, reqid and reqtime, which the loop below writes
            // in that sorted order before sig.
            String sig = KeyUtil.sign("/ws/tls/v1/tpp/fences?", treeMap, TMMRecommendedBoardManager.webServiceKey);
            StringBuilder sb3 = new StringBuilder();
            sb3.append(ApiUrls.fencesUrl);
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
        // Only the endpoint is logged; the query holds the key and signature
        RecoSpotLogger.log("url: " + ApiUrls.fencesUrl);
        // The request id is any random int and may repeat between requests.
        int nextInt = new Random().nextInt();
        NetBuilder netBuilder = new NetBuilder();
        netBuilder.setUrl(str).setContentType("application/json");
        NetManager.getInstance().get(nextInt, netBuilder, new TransportationHubCallback(this));
    }

    public void setParams(TMMRecommendedBoardManager.TMMRecommendedBoardOption tMMRecommendedBoardOption, TMMRBDataManager.TMMTraHubListener tMMTraHubListener) {
        this.option = tMMRecommendedBoardOption;
        this.listener = tMMTraHubListener;
    }
}
