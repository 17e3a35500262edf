/*
 * Turns the sub-hub search reply for SubHubModel into at most one call on the model's
 * TMMSubHubListener: onSubHubSuc with the parsed data when the outer status is 0, and onSubHubFail
 * otherwise. Parsing is done by model.parseSubHub. The listener is read from the model at reply
 * time, so one replaced by setParams receives it.
 */
package com.tencent.recommendspot.recospot.model;

import com.tencent.navi.surport.net.NetManager;
import com.tencent.navi.surport.net.NetResult;
import com.tencent.recommendspot.TMMRBDataManager;
import com.tencent.recommendspot.recospot.bean.TMMSubTraHubBean;
import com.tencent.recommendspot.util.RecoSpotLogger;

class SubHubCallback implements NetManager.OnNetCallback {
    final SubHubModel model;

    SubHubCallback(SubHubModel subHubModel) {
        model = subHubModel;
    }

    @Override // com.tencent.navi.surport.net.NetManager.OnNetCallback
    public void onNetResult(int reqId, NetResult netResult) {
        // A failed request is reported as code 1001. An empty body or a null parse is logged and
        // reported as 2999.
        if (netResult != null && netResult.success()) {
            String data = netResult.getData();
            if (data == null || data.isEmpty()) {
                RecoSpotLogger.logWithTag("tag_reco", "netResult data: subHub" + data);
                if (model.listener != null) {
                    model.listener.onSubHubFail(2999, "内部错误");
                }
                return;
            }
            // parseSubHub also returns null when data or detail.data is missing, so such a reply
            // is reported as 2999 even when its status is nonzero. For example,
            // {"status":311,"message":"m"} gives 2999, not 311.
            TMMSubTraHubBean subHubBean = model.parseSubHub(data);
            if (subHubBean != null) {
                // Only the outer status is checked here; the nested status that parseSubHub stores
                // inside the data is passed on unchecked.
                if (subHubBean.getStatus() == 0) {
                    TMMRBDataManager.TMMSubHubListener listener = model.listener;
                    if (listener != null) {
                        listener.onSubHubSuc(subHubBean.getData());
                        return;
                    }
                    return;
                }
                // A nonzero outer status with a complete data object is reported with the server's
                // status and message.
                TMMRBDataManager.TMMSubHubListener listener = model.listener;
                if (listener != null) {
                    listener.onSubHubFail(subHubBean.getStatus(), subHubBean.getMessage());
                    return;
                }
                return;
            }
            RecoSpotLogger.logWithTag("tag_reco", "TMMSubTraHubBean fromJson : null");
            if (model.listener != null) {
                model.listener.onSubHubFail(2999, "内部错误");
            }
        } else if (model.listener != null) {
            model.listener.onSubHubFail(1001, "网络错误");
        }
    }
}
