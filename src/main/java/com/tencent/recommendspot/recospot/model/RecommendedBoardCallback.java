/*
 * Handles the reply to the recommended boarding spot request that RecommendedBoardModel sends, and
 * makes at most one call on the model's listener. Parsing is left to model.parseRecommendSpot. The
 * listener is read from the model when the reply arrives, so a listener that setParams installs
 * after the request is sent still gets the result.
 */
package com.tencent.recommendspot.recospot.model;

import com.tencent.navi.surport.net.NetManager;
import com.tencent.navi.surport.net.NetResult;
import com.tencent.recommendspot.TMMRBDataManager;
import com.tencent.recommendspot.recospot.bean.TMMRecommendSpotBean;
import com.tencent.recommendspot.util.RecoSpotLogger;

/**
 * Each request gets its own instance bound to one model; reqId is never looked at.
 */
class RecommendedBoardCallback implements NetManager.OnNetCallback {
    final RecommendedBoardModel model;

    RecommendedBoardCallback(RecommendedBoardModel recommendedBoardModel) {
        model = recommendedBoardModel;
    }

    @Override // com.tencent.navi.surport.net.NetManager.OnNetCallback
    public void onNetResult(int reqId, NetResult netResult) {
        // A null or unsuccessful result is reported as code 1001. An empty body is logged and
        // reported as 2999.
        if (netResult != null && netResult.success()) {
            String data = netResult.getData();
            if (data == null || data.isEmpty()) {
                RecoSpotLogger.logWithTag("tag_reco", "netResult data: pickupSpot" + data);
                if (model.listener != null) {
                    model.listener.onRecommendspotFail(2999, "内部错误");
                }
                return;
            }
            // A null parse means the body was not valid JSON or an entry in data was malformed.
            TMMRecommendSpotBean recommendSpotBean = model.parseRecommendSpot(data);
            TMMRBDataManager.TMMRecommendedBoardListener listener = model.listener;
            // With no listener the parsed result is dropped without any log.
            if (listener == null) {
                return;
            }
            if (recommendSpotBean == null) {
                listener.onRecommendspotFail(2999, "内部错误");
            } else if (recommendSpotBean.getStatus() == 0) {
                model.listener.onRecommendspotSuc(recommendSpotBean.getData());
            } else {
                // Any other status is passed on with the server's own message instead of a local
                // code.
                model.listener.onRecommendspotFail(recommendSpotBean.getStatus(), recommendSpotBean.getMessage());
            }
        } else {
            TMMRBDataManager.TMMRecommendedBoardListener listener = model.listener;
            if (listener != null) {
                listener.onRecommendspotFail(1001, "网络错误");
            }
        }
    }
}
