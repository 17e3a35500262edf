/*
 * Builds and sends the recommended boarding spot search for a location and parses the JSON reply
 * into a TMMRecommendSpotBean. requestRecommendSpot builds a GET URL from the option's location
 * and limit, signing it when a web service key is set. It hands the URL to NetManager with a
 * RecommendedBoardCallback bound to this model, and that callback later calls parseRecommendSpot
 * and reports to listener. listener and option are shared mutable state that setParams replaces,
 * so one model can serve later requests.
 */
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

public class RecommendedBoardModel {
    /**
     * Read by the callback when the response arrives, not captured when the request is sent.
     */
    TMMRBDataManager.TMMRecommendedBoardListener listener;
    /**
     * Consulted only while the URL is built; changing it later does not affect a request already
     * sent.
     */
    TMMRecommendedBoardManager.TMMRecommendedBoardOption option;

    public RecommendedBoardModel(TMMRBDataManager.TMMRecommendedBoardListener tMMRecommendedBoardListener, TMMRecommendedBoardManager.TMMRecommendedBoardOption tMMRecommendedBoardOption) {
        this.listener = tMMRecommendedBoardListener;
        this.option = tMMRecommendedBoardOption;
    }

    /**
     * Returns null on any exception, including malformed JSON, a data entry with no location, or
     * an ext that is not a JSON object string. One bad entry discards the whole list, not just
     * itself. Missing top-level fields take optX defaults.
     */
    final TMMRecommendSpotBean parseRecommendSpot(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            TMMRecommendSpotBean tMMRecommendSpotBean = new TMMRecommendSpotBean();
            tMMRecommendSpotBean.setStatus(jsonObject.optInt("status"));
            tMMRecommendSpotBean.setMessage(jsonObject.optString("message"));
            tMMRecommendSpotBean.setRequest_id(jsonObject.optString("request_id"));
            ArrayList<TMMRecommendSpotBean.BoardingPointBean> boardingPointBeans = new ArrayList<>();
            JSONArray dataArray = jsonObject.optJSONArray("data");
            // A missing or empty data array still gives a bean with an empty list, not null.
            if (dataArray == null || dataArray.length() == 0) {
                tMMRecommendSpotBean.setData(boardingPointBeans);
            } else {
                for (int i = 0; i < dataArray.length(); i++) {
                    JSONObject dataObj = dataArray.optJSONObject(i);
                    TMMRecommendSpotBean.BoardingPointBean boardingPointBean = new TMMRecommendSpotBean.BoardingPointBean();
                    boardingPointBean.setTitle(dataObj.optString("title"));
                    TMMRecommendSpotBean.BoardingPointBean.LocationBean locationBean = new TMMRecommendSpotBean.BoardingPointBean.LocationBean();
                    JSONObject locationObj = dataObj.optJSONObject("location");
                    // optJSONObject gives null for an absent location, and getDouble then throws,
                    // so location with lat and lng is required for every entry.
                    locationBean.setLat(locationObj.getDouble("lat"));
                    locationBean.setLng(locationObj.getDouble("lng"));
                    boardingPointBean.setLocation(locationBean);
                    boardingPointBean.setId(dataObj.optString("id"));
                    boardingPointBean.setPark_time(dataObj.optInt("park_time"));
                    boardingPointBean.setScore(dataObj.optDouble("score"));
                    boardingPointBean.setDistance(dataObj.optInt("distance"));
                    boardingPointBean.setAdcode(dataObj.optLong("adcode"));
                    // ext arrives as a string holding nested JSON, and only its cross field is
                    // kept.
                    boardingPointBean.setExt(new JSONObject(dataObj.optString("ext")).optInt("cross"));
                    boardingPointBeans.add(boardingPointBean);
                }
                tMMRecommendSpotBean.setData(boardingPointBeans);
            }
            return tMMRecommendSpotBean;
        } catch (Exception e) {
            RecoSpotLogger.logWithTag("tag_reco", "jsonException：" + e.getMessage());
            return null;
        }
    }

    public void requestRecommendSpot() {
        String fullUrl;
        // Without an option nothing is sent and the listener is never called.
        if (this.option == null) {
            RecoSpotLogger.log("TMMRecommendedBoardOption option : null");
            return;
        }
        String webServiceKey = TMMRecommendedBoardManager.webServiceKey;
        // With no web service key the query is unsigned, in the fixed order location, user_id,
        // key, page_size.
        if (webServiceKey == null || webServiceKey.isEmpty()) {
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append("?location=" + this.option.getLatlng().toString());
            stringBuffer.append("&user_id=YOUR_USER_ID");
            stringBuffer.append("&key=" + KeyUtil.getRecommendSpotKey(TMMRecommendedBoardManager.mContext));
            stringBuffer.append("&page_size=" + this.option.getLimit());
            fullUrl = ApiUrls.poiSearchUrl + stringBuffer.toString();
        } else {
            // Signed request: parameters in key order, followed by the signature
            TreeMap treeMap = new TreeMap();
            treeMap.put("key", KeyUtil.getRecommendSpotKey(TMMRecommendedBoardManager.mContext));
            treeMap.put("location", this.option.getLatlng().toString());
            treeMap.put("page_size", "" + this.option.getLimit());
            treeMap.put("user_id", "YOUR_USER_ID");
            // The TreeMap sorts its keys, so the signature input runs key, location, page_size,
            // user_id. The loop below walks the same map, so the URL carries the same values in
            // the same order.
            String sig = KeyUtil.sign("/ws/tpp/v1/search?", treeMap, TMMRecommendedBoardManager.webServiceKey);
            StringBuilder url = new StringBuilder();
            url.append(ApiUrls.poiSearchUrl);
            url.append("?");
            for (String key : (Set<String>) treeMap.keySet()) {
                url.append(key);
                url.append("=");
                url.append((String) treeMap.get(key));
                url.append("&");
            }
            // The trailing & left by the loop joins sig to the last pair. For a limit of 5 this
            // gives key=K&location=L&page_size=5&user_id=YOUR_USER_ID&sig=S.
            url.append("sig");
            url.append("=");
            url.append(sig);
            fullUrl = url.toString();
        }
        // The id is random and can be negative or repeat; results are matched by the callback's
        // model reference, not by this id.
        int requestId = new Random().nextInt();
        NetBuilder netBuilder = new NetBuilder();
        netBuilder.setUrl(fullUrl).setContentType("application/json");
        NetManager.getInstance().get(requestId, netBuilder, new RecommendedBoardCallback(this));
    }

    /**
     * Sends nothing; a response still in flight will be delivered to the new listener.
     */
    public void setParams(TMMRBDataManager.TMMRecommendedBoardListener tMMRecommendedBoardListener, TMMRecommendedBoardManager.TMMRecommendedBoardOption tMMRecommendedBoardOption) {
        this.listener = tMMRecommendedBoardListener;
        this.option = tMMRecommendedBoardOption;
    }
}
