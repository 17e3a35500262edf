/*
 * Fetches recommended boarding points near the option's location and hands them to a listener.
 * requestBoardingPoints builds a GET URL, which is signed when a web service key is set, and sends
 * it through NetManager. The callback parses the reply with parseBoardingPoints and then calls
 * either onRecommendspotSuc or onRecommendspotFail. The listener and option fields can be swapped
 * with setListenerAndOption, and the callback reads listener only when the reply arrives, so a
 * swap made before then changes who is told.
 */
package com.tencent.recommendspot.recospot.model;

import com.tencent.navi.surport.net.NetBuilder;
import com.tencent.navi.surport.net.NetManager;
import com.tencent.navi.surport.net.NetResult;
import com.tencent.recommendspot.TMMRBDataManager;
import com.tencent.recommendspot.TMMRecommendedBoardManager;
import com.tencent.recommendspot.constant.ApiUrls;
import com.tencent.recommendspot.recospot.bean.TMMRecommendSpotBean;
import com.tencent.recommendspot.util.KeyUtil;
import com.tencent.recommendspot.util.RecoSpotLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class BoardingPointModel {
    TMMRBDataManager.TMMRecommendedBoardListener listener;
    TMMRecommendedBoardManager.TMMRecommendedBoardOption option;

    public BoardingPointModel(TMMRBDataManager.TMMRecommendedBoardListener listener, TMMRecommendedBoardManager.TMMRecommendedBoardOption option) {
        this.listener = listener;
        this.option = option;
    }


    /**
     * Top-level status, message and request_id use opt defaults, so a missing status reads as 0.
     * Any exception logs and returns null, which the callback reports as 2999. Such an exception
     * comes from malformed JSON or from a data entry with no location object.
     */
    private TMMRecommendSpotBean parseBoardingPoints(String pickupspotInfo) {
        try {

            JSONObject jsonObject = new JSONObject(pickupspotInfo);
            TMMRecommendSpotBean result = new TMMRecommendSpotBean();
            result.setStatus(jsonObject.optInt("status"));
            result.setMessage(jsonObject.optString("message"));
            result.setRequest_id(jsonObject.optString("request_id"));
            List<TMMRecommendSpotBean.BoardingPointBean> boardingPointBeans = new ArrayList<>();
            JSONArray dataArray = jsonObject.optJSONArray("data");
            // A missing or empty data array gives a bean with an empty list, not null. A status-0
            // reply with no points therefore reaches onRecommendspotSuc with an empty list.
            if (dataArray == null || dataArray.length() == 0) {
                result.setData(boardingPointBeans);
                return result;
            }

            for (int i = 0; i < dataArray.length(); i++) {
                JSONObject dataObj = dataArray.optJSONObject(i);
                TMMRecommendSpotBean.BoardingPointBean boardingPoint = new TMMRecommendSpotBean.BoardingPointBean();
                boardingPoint.setTitle(dataObj.optString("title"));
                TMMRecommendSpotBean.BoardingPointBean.LocationBean location = new TMMRecommendSpotBean.BoardingPointBean.LocationBean();
                JSONObject locationObj = dataObj.optJSONObject("location");
                // getDouble, unlike the opt calls, throws when lat or lng is missing or not
                // numeric. One bad point discards the whole response rather than just that entry.
                location.setLat(locationObj.getDouble("lat"));
                location.setLng(locationObj.getDouble("lng"));
                boardingPoint.setLocation(location);
                boardingPoint.setId(dataObj.optString("id"));
                boardingPoint.setPark_time(dataObj.optInt("park_time"));
                boardingPoint.setScore(dataObj.optDouble("score"));
                boardingPoint.setDistance(dataObj.optInt("distance"));
                boardingPoint.setAdcode(dataObj.optLong("adcode"));

                // ext arrives as a string holding JSON, so it is parsed a second time, and only
                // its cross field is kept as an int. If that text is not a JSON object, the
                // constructor throws and the entire parse returns null.
                JSONObject extJson = new JSONObject(dataObj.optString("ext"));
                boardingPoint.setExt(extJson.optInt("cross"));
                boardingPointBeans.add(boardingPoint);
            }
            result.setData(boardingPointBeans);
            return result;
        } catch (Exception e) {
            RecoSpotLogger.logWithTag("tag_reco", "jsonException：" + e.getMessage());
            return null;
        }

    }

    /**
     * Requires a non-null option; otherwise it logs and returns without notifying the listener.
     * The request is asynchronous, and its outcome arrives only through the listener.
     */
    public void requestBoardingPoints() {
        if (option == null) {
            RecoSpotLogger.log("TMMRecommendedBoardOption option : null");
            return;
        }
        String fullUrl;

        // Without a web service key, the query goes in the fixed order location, user_id, key,
        // page_size and is sent unsigned.
        if (TMMRecommendedBoardManager.webServiceKey == null || TMMRecommendedBoardManager.webServiceKey.isEmpty()) {
            StringBuffer requestParams = new StringBuffer();
            requestParams.append("?location=" + option.getLatlng().toString());
            requestParams.append("&user_id=" + "YOUR_USER_ID");
            requestParams.append("&key=" + KeyUtil.getRecommendSpotKey(TMMRecommendedBoardManager.mContext));
            requestParams.append("&page_size=" + option.getLimit());
            fullUrl = ApiUrls.poiSearchUrl + requestParams.toString();
        } else {

            // with a web service key the key-sorted parameters are signed
            TreeMap<String, String> requestParameters = new TreeMap<>();
            requestParameters.put("key", KeyUtil.getRecommendSpotKey(TMMRecommendedBoardManager.mContext));
            requestParameters.put("location", option.getLatlng().toString());
            requestParameters.put("page_size", option.getLimit() + "");

            requestParameters.put("user_id", "YOUR_USER_ID");

            // The TreeMap keeps keys sorted (key, location, page_size, user_id), so the URL lists
            // them in the same order as the signature input. sig is added after the loop, outside
            // the map, so it is not part of what it signs.
            String sig = KeyUtil.sign("/ws/tpp/v1/search?", requestParameters, TMMRecommendedBoardManager.webServiceKey);
            StringBuilder url = new StringBuilder();
            url.append(ApiUrls.poiSearchUrl).append("?");
            for (String key : requestParameters.keySet()) {
                url.append(key).append("=").append(requestParameters.get(key)).append("&");
            }
            url.append("sig").append("=").append(sig);
            fullUrl = url.toString();
        }
        // The random int is only the id NetManager hands back as reqId, which this callback
        // ignores.
        int httpHashCode = new Random().nextInt();
        NetBuilder builder = new NetBuilder();
        builder.setUrl(fullUrl)
                .setContentType("application/json");
        NetManager.getInstance().get(httpHashCode, builder, new NetManager.OnNetCallback() {

            @Override
            public void onNetResult(int reqId, NetResult result) {
                // An outcome maps to one listener call. A null or failed result gives 1001, an
                // empty body or failed parse gives 2999, and status 0 passes the point list. Any
                // other status forwards the server's status and message.
                if (result != null && result.success()) {
                    String netResult = result.getData();
                    // A successful call with an empty body is logged and reported as 2999.
                    if (netResult == null || netResult.isEmpty()) {
                        RecoSpotLogger.logWithTag("tag_reco", "netResult data: pickupSpot" + netResult);
                        if (listener != null) {
                            listener.onRecommendspotFail(2999, "内部错误");
                        }
                        return;
                    }
                    TMMRecommendSpotBean recommendSpotBean = parseBoardingPoints(netResult);
                    if (null == listener) {
                        return;
                    }

                    if (recommendSpotBean == null) {
                        listener.onRecommendspotFail(2999, "内部错误");
                    } else if (recommendSpotBean.getStatus() == 0) {
                        listener.onRecommendspotSuc(recommendSpotBean.getData());
                    } else {
                        listener.onRecommendspotFail(recommendSpotBean.getStatus(), recommendSpotBean.getMessage());
                    }

                } else {
                    if (listener != null) {
                        listener.onRecommendspotFail(1001, "网络错误");
                    }
                }
            }
        });

    }

    /**
     * Replaces both fields; the next requestBoardingPoints uses the new option, and any pending
     * reply is delivered to the new listener.
     */
    public void setListenerAndOption(TMMRBDataManager.TMMRecommendedBoardListener listener, TMMRecommendedBoardManager.TMMRecommendedBoardOption option) {
        this.listener = listener;
        this.option = option;
    }
}
