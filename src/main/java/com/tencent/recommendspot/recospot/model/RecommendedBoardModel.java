package com.tencent.recommendspot.recospot.model;

import com.tencent.navi.surport.net.NetBuilder;
import com.tencent.navi.surport.net.NetManager;
import com.tencent.recommendspot.TMMRBDataManager;
import com.tencent.recommendspot.TMMRecommendedBoardManager;
import com.tencent.recommendspot.constant.ApiUrls;
import com.tencent.recommendspot.recospot.bean.TMMRecommendSpotBean;
import com.tencent.recommendspot.util.KeyUtil;
import com.tencent.recommendspot.util.RecoSpotLogger;

import java.util.ArrayList;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Builds, sends and parses the recommended boarding spot request. The listener and option may be
 * replaced through setParams between requests.
 */
public class RecommendedBoardModel {
    TMMRBDataManager.TMMRecommendedBoardListener listener;
    TMMRecommendedBoardManager.TMMRecommendedBoardOption option;

    public RecommendedBoardModel(TMMRBDataManager.TMMRecommendedBoardListener tMMRecommendedBoardListener, TMMRecommendedBoardManager.TMMRecommendedBoardOption tMMRecommendedBoardOption) {
        this.listener = tMMRecommendedBoardListener;
        this.option = tMMRecommendedBoardOption;
    }

    /**
     * Any exception returns null, so one malformed item discards the whole response. Each item
     * needs a "location" object with numeric "lat" and "lng". Its "ext" must be a string holding a
     * JSON object; a missing "ext" becomes an empty string, which does not parse. A missing or
     * empty "data" array yields an empty list, not null.
     */
    final TMMRecommendSpotBean parseRecommendSpot(String str) {
        try {
            JSONObject jSONObject = new JSONObject(str);
            TMMRecommendSpotBean tMMRecommendSpotBean = new TMMRecommendSpotBean();
            tMMRecommendSpotBean.setStatus(jSONObject.optInt("status"));
            tMMRecommendSpotBean.setMessage(jSONObject.optString("message"));
            tMMRecommendSpotBean.setRequest_id(jSONObject.optString("request_id"));
            ArrayList<TMMRecommendSpotBean.BoardingPointBean> arrayList = new ArrayList<>();
            JSONArray optJSONArray = jSONObject.optJSONArray("data");
            if (optJSONArray == null || optJSONArray.length() == 0) {
                tMMRecommendSpotBean.setData(arrayList);
            } else {
                for (int i = 0; i < optJSONArray.length(); i++) {
                    JSONObject optJSONObject = optJSONArray.optJSONObject(i);
                    TMMRecommendSpotBean.BoardingPointBean boardingPointBean = new TMMRecommendSpotBean.BoardingPointBean();
                    boardingPointBean.setTitle(optJSONObject.optString("title"));
                    TMMRecommendSpotBean.BoardingPointBean.LocationBean locationBean = new TMMRecommendSpotBean.BoardingPointBean.LocationBean();
                    JSONObject optJSONObject2 = optJSONObject.optJSONObject("location");
                    locationBean.setLat(optJSONObject2.getDouble("lat"));
                    locationBean.setLng(optJSONObject2.getDouble("lng"));
                    boardingPointBean.setLocation(locationBean);
                    boardingPointBean.setId(optJSONObject.optString("id"));
                    boardingPointBean.setPark_time(optJSONObject.optInt("park_time"));
                    boardingPointBean.setScore(optJSONObject.optDouble("score"));
                    boardingPointBean.setDistance(optJSONObject.optInt("distance"));
                    boardingPointBean.setAdcode(optJSONObject.optLong("adcode"));
                    // "ext" is a JSON object encoded inside a string. Only its "cross" value is
                    // kept, and it is 0 when absent.
                    boardingPointBean.setExt(new JSONObject(optJSONObject.optString("ext")).optInt("cross"));
                    arrayList.add(boardingPointBean);
                }
                tMMRecommendSpotBean.setData(arrayList);
            }
            return tMMRecommendSpotBean;
        } catch (Exception e) {
            RecoSpotLogger.logWithTag("tag_reco", "jsonException：" + e.getMessage());
            return null;
        }
    }

    /**
     * Without an option, no request is sent and the listener is never called. An empty or null
     * secret key sends the query unsigned; otherwise a "sig" parameter is appended.
     */
    public void requestRecommendSpot() {
        String str;
        if (this.option == null) {
            RecoSpotLogger.log("TMMRecommendedBoardOption option : null");
            return;
        }
        String str2 = TMMRecommendedBoardManager.webServiceKey;
        if (str2 == null || str2.isEmpty()) {
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append("?location=" + this.option.getLatlng().toString());
            stringBuffer.append("&user_id=YOUR_USER_ID");
            stringBuffer.append("&key=" + KeyUtil.getRecommendSpotKey(TMMRecommendedBoardManager.mContext));
            stringBuffer.append("&page_size=" + this.option.getLimit());
            str = ApiUrls.poiSearchUrl + stringBuffer.toString();
        } else {
            // Signed request: parameters in key order, followed by the signature
            TreeMap treeMap = new TreeMap();
            treeMap.put("key", KeyUtil.getRecommendSpotKey(TMMRecommendedBoardManager.mContext));
            treeMap.put("location", this.option.getLatlng().toString());
            treeMap.put("page_size", "" + this.option.getLimit());
            treeMap.put("user_id", "YOUR_USER_ID");
            // The signature covers exactly the entries in this map. A parameter added to the URL
            // but not to the map is left out of the signature. The URL below iterates the same
            // TreeMap, so parameters appear as key, location, page_size, user_id, then sig.
            String sig = KeyUtil.sign("/ws/tpp/v1/search?", treeMap, TMMRecommendedBoardManager.webServiceKey);
            StringBuilder sb = new StringBuilder();
            sb.append(ApiUrls.poiSearchUrl);
            sb.append("?");
            for (String str3 : (Set<String>) treeMap.keySet()) {
                sb.append(str3);
                sb.append("=");
                sb.append((String) treeMap.get(str3));
                sb.append("&");
            }
            sb.append("sig");
            sb.append("=");
            sb.append(sig);
            str = sb.toString();
        }
        // The request id is any random int, so it can be negative, and two requests can share it.
        int nextInt = new Random().nextInt();
        NetBuilder netBuilder = new NetBuilder();
        netBuilder.setUrl(str).setContentType("application/json");
        // The callback keeps this model and reads its listener only when the response arrives.
        NetManager.getInstance().get(nextInt, netBuilder, new RecommendedBoardCallback(this));
    }

    public void setParams(TMMRBDataManager.TMMRecommendedBoardListener tMMRecommendedBoardListener, TMMRecommendedBoardManager.TMMRecommendedBoardOption tMMRecommendedBoardOption) {
        this.listener = tMMRecommendedBoardListener;
        this.option = tMMRecommendedBoardOption;
    }
}
