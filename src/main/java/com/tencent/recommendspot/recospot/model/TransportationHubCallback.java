/*
 * Passes the transport-hub fence lookup from TransportationHubModel on to the model's
 * TMMTraHubListener. A reply is a success only when the outer status and the status inside data
 * are both 0. On success a TMMTraHubModel built from the hub's name and polygon may be sent first,
 * and the full TMMTraHubBean is then sent on every success path.
 */
package com.tencent.recommendspot.recospot.model;

import com.tencent.navi.surport.net.NetManager;
import com.tencent.navi.surport.net.NetResult;
import com.tencent.recommendspot.recospot.bean.TMMTraHubBean;
import com.tencent.recommendspot.recospot.bean.TMMTraHubModel;
import com.tencent.recommendspot.util.RecoSpotLogger;

class TransportationHubCallback implements NetManager.OnNetCallback {
    final TransportationHubModel model;

    TransportationHubCallback(TransportationHubModel transportationHubModel) {
        model = transportationHubModel;
    }

    @Override // com.tencent.navi.surport.net.NetManager.OnNetCallback
    public void onNetResult(int reqId, NetResult netResult) {
        // A failed result is reported as code 1001. An empty body or a null parse is logged and
        // reported as 2999.
        if (netResult != null && netResult.success()) {
            String data = netResult.getData();
            if (data == null || data.isEmpty()) {
                RecoSpotLogger.log("netResult data: transportation hub model" + data);
                // Every branch calls the listener directly, so the model needs a non-null listener
                // before requestTraHub is used.
                model.listener.onTraHubFail(2999, "内部错误");
                return;
            }
            TMMTraHubBean traHubBean = model.parseTraHub(data);
            // parseTraHub returns null for malformed JSON and for a hub object that lacks
            // sub_fence or hit_sub_fence.
            if (traHubBean == null) {
                RecoSpotLogger.log("netResult data: TMMTraHubBean is null");
                model.listener.onTraHubFail(2999, "内部错误");
            } else if (traHubBean.getStatus() == 0 && traHubBean.getData() != null) {
                // A nonzero inner status is reported with the inner message, not the outer one.
                if (traHubBean.getData().getStatus() != 0) {
                    model.listener.onTraHubFail(traHubBean.getData().getStatus(), traHubBean.getData().getMessage());
                    return;
                }
                TMMTraHubModel tMMTraHubModel = new TMMTraHubModel();
                // With no hub in the detail, only the bean is delivered and onTraHubModel is
                // skipped.
                if (traHubBean.getData().getDetail() == null || traHubBean.getData().getDetail().getData() == null) {
                    model.listener.onTraHubBean(traHubBean);
                    return;
                }
                // The hub's name becomes the title, and onTraHubModel always fires before
                // onTraHubBean.
                tMMTraHubModel.setTitle(traHubBean.getData().getDetail().getData().getName());
                tMMTraHubModel.setPolygon(traHubBean.getData().getDetail().getData().getPolygon());
                model.listener.onTraHubModel(tMMTraHubModel);
                model.listener.onTraHubBean(traHubBean);
            } else {
                model.listener.onTraHubFail(traHubBean.getStatus(), traHubBean.getMessage());
            }
        } else {
            model.listener.onTraHubFail(1001, "网络错误");
        }
    }
}
