/*
 * Asks the fences endpoint about option's location and feeds the answer through parseTraHub to a
 * listener. requestTraHub builds a plain or signed GET URL and sends it through NetManager. The
 * callback then chooses which listener methods to call from three checks: the outer status, the
 * inner data status and whether hub details came back. option and listener can be replaced with
 * setOptionAndListener. The callback calls listener without a null check, so one must be set
 * before a reply arrives.
 */
package com.tencent.recommendspot.recospot.model;

import com.tencent.navi.surport.net.NetBuilder;
import com.tencent.navi.surport.net.NetManager;
import com.tencent.navi.surport.net.NetResult;
import com.tencent.recommendspot.TMMRBDataManager;
import com.tencent.recommendspot.TMMRecommendedBoardManager;
import com.tencent.recommendspot.constant.ApiUrls;
import com.tencent.recommendspot.recospot.bean.TMMTraHubBean;
import com.tencent.recommendspot.recospot.bean.TMMTraHubModel;
import com.tencent.recommendspot.util.KeyUtil;
import com.tencent.recommendspot.util.RecoSpotLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.TreeMap;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Asks the fences service whether option's location lies in a transport hub. A TMMTraHubListener
 * receives the hub's name and polygon plus the full parsed bean.
 */
public class TraHubModel {

    private TMMRBDataManager.TMMTraHubListener listener;

    private TMMRecommendedBoardManager.TMMRecommendedBoardOption option;

    public TraHubModel(TMMRecommendedBoardManager.TMMRecommendedBoardOption option, TMMRBDataManager.TMMTraHubListener listener) {
        this.option = option;
        this.listener = listener;
    }


    /**
     * The reply is nested as outer status/message, then data with its own status, then detail with
     * hit_hub_of_traffic, then detail.data holding the hub's name, polygon, sub_fence and
     * hit_sub_fence. The method returns a partly filled bean where a level is absent. It returns
     * null on any exception, or when the hub lacks either fence array.
     */
    public TMMTraHubBean parseTraHub(String traHubString) {
        try {
            JSONObject jsonObject = new JSONObject(traHubString);
            TMMTraHubBean result = new TMMTraHubBean();
            result.setStatus(jsonObject.optInt("status"));
            result.setMessage(jsonObject.optString("message"));
            // A nonzero outer status or no data key leaves only status and message set. For
            // example, status 0 with no data makes the callback report a failure with code 0.
            if (result.getStatus() != 0 || !jsonObject.has("data")) {
                return result;
            }

            JSONObject dataTempObj = jsonObject.optJSONObject("data");
            TMMTraHubBean.TraObjBean traObjBean = new TMMTraHubBean.TraObjBean();
            // getInt throws when the inner status is missing, and a missing detail object makes
            // detailObj null so optInt throws. Either case turns the whole parse into null.
            traObjBean.setStatus(dataTempObj.getInt("status"));
            traObjBean.setMessage(dataTempObj.optString("message"));

            JSONObject detailObj = dataTempObj.optJSONObject("detail");
            TMMTraHubBean.TraObjBean.DetailBean detailBean = new TMMTraHubBean.TraObjBean.DetailBean();
            detailBean.setHit_hub_of_traffic(detailObj.optInt("hit_hub_of_traffic"));

            // Without detail.data, the bean carries the detail but no hub, and the callback passes
            // it only to onTraHubBean.
            if (!detailObj.has("data")) {
                traObjBean.setDetail(detailBean);
                result.setData(traObjBean);
                return result;
            }

            JSONObject traHubObj = detailObj.optJSONObject("data");
            TMMTraHubBean.TraObjBean.DetailBean.TraHubBean traHubBean = new TMMTraHubBean.TraObjBean.DetailBean.TraHubBean();
            traHubBean.setName(traHubObj.optString("name"));
            traHubBean.setPolygon(traHubObj.optString("polygon"));

            JSONArray subFenceArray = traHubObj.optJSONArray("sub_fence");
            // Unlike a missing detail.data, a hub without sub_fence makes the method return null
            // rather than a partial bean, and the callback then reports 2999. hit_sub_fence below
            // is handled the same way.
            if (subFenceArray == null) {
                return null;
            }
            List<TMMTraHubBean.TraObjBean.DetailBean.TraHubBean.SubFenceBean> subFenceBeans = new ArrayList<>();
            TMMTraHubBean.TraObjBean.DetailBean.TraHubBean.SubFenceBean subFenceBean;
            for (int i = 0; i < subFenceArray.length(); i++) {
                subFenceBean = new TMMTraHubBean.TraObjBean.DetailBean.TraHubBean.SubFenceBean();
                subFenceBean.setId(subFenceArray.optJSONObject(i).optString("id"));
                subFenceBean.setName(subFenceArray.optJSONObject(i).optString("name"));
                subFenceBeans.add(subFenceBean);
            }

            JSONArray hitFenceArray = traHubObj.optJSONArray("hit_sub_fence");
            if (hitFenceArray == null) {
                return null;
            }
            List<TMMTraHubBean.TraObjBean.DetailBean.TraHubBean.HitSubFenceBean> hitSubFenceBeans = new ArrayList<>();
            TMMTraHubBean.TraObjBean.DetailBean.TraHubBean.HitSubFenceBean hitSubFenceBean;
            TMMTraHubBean.TraObjBean.DetailBean.TraHubBean.HitSubFenceBean.HitTraHubBean hitTraHubBean;
            for (int i = 0; i < hitFenceArray.length(); i++) {
                hitSubFenceBean = new TMMTraHubBean.TraObjBean.DetailBean.TraHubBean.HitSubFenceBean();
                JSONObject hitFenceObj = hitFenceArray.getJSONObject(i);
                hitSubFenceBean.setId(hitFenceObj.optString("id"));
                hitSubFenceBean.setName(hitFenceObj.optString("name"));
                hitSubFenceBean.setPolygon(hitFenceObj.optString("polygon"));

                // getJSONArray throws when a hit sub fence has no data key, failing the whole
                // parse. An empty array keeps the sub fence with its hit list left unset.
                JSONArray dataArray = hitFenceObj.getJSONArray("data");
                if (dataArray == null || dataArray.length() == 0) {
                    hitSubFenceBeans.add(hitSubFenceBean);
                    continue;
                }

                List<TMMTraHubBean.TraObjBean.DetailBean.TraHubBean.HitSubFenceBean.HitTraHubBean> hitTraHubBeans = new ArrayList<>();
                for (int j = 0; j < dataArray.length(); j++) {
                    hitTraHubBean = new TMMTraHubBean.TraObjBean.DetailBean.TraHubBean.HitSubFenceBean.HitTraHubBean();
                    JSONObject dataObj = dataArray.optJSONObject(j);
                    hitTraHubBean.setId(dataObj.optString("id"));
                    hitTraHubBean.setTitle(dataObj.optString("title"));
                    hitTraHubBean.setDistance(dataObj.optInt("distance"));
                    TMMTraHubBean.TraObjBean.DetailBean.TraHubBean.HitSubFenceBean.HitTraHubBean.LocationBean locationBean = new TMMTraHubBean.TraObjBean.DetailBean.TraHubBean.HitSubFenceBean.HitTraHubBean.LocationBean();
                    // A missing location object throws and nulls the parse, while a missing lat or
                    // lng gives NaN through optDouble.
                    locationBean.setLat(dataObj.optJSONObject("location").optDouble("lat"));
                    locationBean.setLng(dataObj.optJSONObject("location").optDouble("lng"));
                    hitTraHubBean.setLocation(locationBean);
                    hitTraHubBeans.add(hitTraHubBean);
                }
                hitSubFenceBean.setData(hitTraHubBeans);
                hitSubFenceBeans.add(hitSubFenceBean);
            }

            // The lists are attached only after both loops finish, so a bean is never returned
            // with a half-built hub.
            traHubBean.setSub_fence(subFenceBeans);
            traHubBean.setHit_sub_fence(hitSubFenceBeans);
            detailBean.setData(traHubBean);
            traObjBean.setDetail(detailBean);
            result.setData(traObjBean);
            return result;

        } catch (Exception e) {
            RecoSpotLogger.log("jsonException：" + e.getMessage());
            return null;
        }
    }


    /**
     * 交通枢纽
     */
    public void requestTraHub() {

        // Requires a non-null option; otherwise it logs and returns, and the listener hears
        // nothing.
        if (option == null) {
            RecoSpotLogger.log("TransportationHubModel option : null");
            return;
        }


        String fullUrl;
        // The unsigned query carries location, a random UUID as reqid, the key, and reqtime in
        // whole seconds. For example, 12,345 ms divides to 12.
        if (TMMRecommendedBoardManager.webServiceKey == null || TMMRecommendedBoardManager.webServiceKey.isEmpty()) {

            StringBuffer requestParam = new StringBuffer();
            requestParam.append("?location=" + option.getLatlng().toString());
            UUID requestId = UUID.randomUUID();
            requestParam.append("&reqid=" + (requestId == null ? (System.currentTimeMillis() + "") : requestId.toString()));

            requestParam.append("&key=" + KeyUtil.getTraHubKey(TMMRecommendedBoardManager.mContext));
            requestParam.append("&reqtime=" + (System.currentTimeMillis() / 1000));

            fullUrl = ApiUrls.fencesUrl + requestParam.toString();
        } else {
            // with a web service key the key-sorted parameters are signed
            TreeMap<String, String> requestParameters = new TreeMap<>();
            requestParameters.put("key", KeyUtil.getTraHubKey(TMMRecommendedBoardManager.mContext));
            requestParameters.put("location", option.getLatlng() + "");
            UUID requestId = UUID.randomUUID();
            requestParameters.put("reqid", (requestId == null ? (System.currentTimeMillis() + "") : requestId.toString()));
            requestParameters.put("reqtime", (System.currentTimeMillis() / 1000) + "");

            // The sorted map orders the signed parameters key, location, reqid, reqtime. The
            // signing path here differs from the one used for boarding points.
            String sig = KeyUtil.sign("/ws/tls/v1/tpp/fences?", requestParameters, TMMRecommendedBoardManager.webServiceKey);
            StringBuilder url = new StringBuilder();
            url.append(ApiUrls.fencesUrl).append("?");
            for (String key : requestParameters.keySet()) {
                url.append(key).append("=").append(requestParameters.get(key)).append("&");
            }
            url.append("sig").append("=").append(sig);

            fullUrl = url.toString();
        }
        // The random int is only NetManager's request id; this callback does not read reqId.
        int httpHashCode = new Random().nextInt();
        NetBuilder builder = new NetBuilder();
        builder.setUrl(fullUrl)
                .setContentType("application/json");
        NetManager.getInstance().get(httpHashCode, builder, new NetManager.OnNetCallback() {

            @Override
            public void onNetResult(int reqId, NetResult result) {

                // A network failure is reported as code 1001. An empty body or an unparsable
                // response is logged and reported as 2999.
                if (result != null && result.success()) {
                    String netResult = result.getData();
                    if (netResult == null || netResult.isEmpty()) {
                        RecoSpotLogger.log("netResult data: transportation hub model" + netResult);
                        listener.onTraHubFail(2999, "内部错误");
                        return;
                    }
                    TMMTraHubBean tmmTraHubBean = parseTraHub(netResult);
                    if (tmmTraHubBean == null) {
                        RecoSpotLogger.log("netResult data: TMMTraHubBean is null");
                        listener.onTraHubFail(2999, "内部错误");
                        return;
                    }
                    // Success needs outer status 0 and a parsed data object; any other case
                    // forwards the outer status and message.
                    if (tmmTraHubBean.getStatus() == 0 && tmmTraHubBean.getData() != null) {
                        // A nonzero inner status is forwarded as a failure with the inner message,
                        // even though the outer status was 0.
                        if (tmmTraHubBean.getData().getStatus() != 0) {
                            listener.onTraHubFail(tmmTraHubBean.getData().getStatus(), tmmTraHubBean.getData().getMessage());
                            return;
                        }
                        TMMTraHubModel traHubModel = new TMMTraHubModel();
                        // When the hub details are absent, only onTraHubBean fires and
                        // onTraHubModel is skipped. A listener must not rely on receiving
                        // onTraHubModel.
                        if (tmmTraHubBean.getData().getDetail() == null || tmmTraHubBean.getData().getDetail().getData() == null) {
                            listener.onTraHubBean(tmmTraHubBean);
                            return;
                        }
                        traHubModel.setTitle(tmmTraHubBean.getData().getDetail().getData().getName());
                        traHubModel.setPolygon(tmmTraHubBean.getData().getDetail().getData().getPolygon());

                        // When a hub was found, onTraHubModel is always called before
                        // onTraHubBean.
                        listener.onTraHubModel(traHubModel);
                        listener.onTraHubBean(tmmTraHubBean);
                    } else {
                        listener.onTraHubFail(tmmTraHubBean.getStatus(), tmmTraHubBean.getMessage());
                    }
                } else {
                    listener.onTraHubFail(1001, "网络错误");
                }
            }
        });
    }

    /**
     * Replaces both fields. A reply still pending from an earlier request goes to whichever
     * listener is set when it arrives.
     */
    public void setOptionAndListener(TMMRecommendedBoardManager.TMMRecommendedBoardOption option, TMMRBDataManager.TMMTraHubListener listener) {
        this.option = option;
        this.listener = listener;
    }
}
