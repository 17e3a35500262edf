package com.tencent.recommendspot.recospot.model;

import com.tencent.navi.surport.net.NetManager;
import com.tencent.navi.surport.net.NetResult;
import com.tencent.recommendspot.recospot.bean.TMMTraHubBean;
import com.tencent.recommendspot.recospot.bean.TMMTraHubModel;
import com.tencent.recommendspot.util.RecoSpotLogger;

/**
 * Delivers transportation hub responses to the model's listener, which is read when the response
 * arrives.
 */
class TransportationHubCallback implements NetManager.OnNetCallback {
    final TransportationHubModel model;

    TransportationHubCallback(TransportationHubModel transportationHubModel) {
        model = transportationHubModel;
    }

    @Override // com.tencent.navi.surport.net.NetManager.OnNetCallback
    public void onNetResult(int i, NetResult netResult) {
        // Failed results, empty bodies and null parses only log; no listener method is called.
        if (netResult != null && netResult.success()) {
            String data = netResult.getData();
            if (data == null || data.isEmpty()) {
                RecoSpotLogger.log("netResult data: transportation hub model" + data);
                return;
            }
            TMMTraHubBean parseTraHub = model.parseTraHub(data);
            if (parseTraHub == null) {
                RecoSpotLogger.log("netResult data: TMMTraHubBean is null");
            } else if (parseTraHub.getStatus() == 0 && parseTraHub.getData() != null) {
                // An outer status of 0 with a non-zero inner status is reported using the inner
                // status and message.
                if (parseTraHub.getData().getStatus() != 0) {
                    model.listener.onTraHubFail(parseTraHub.getData().getStatus(), parseTraHub.getData().getMessage());
                    return;
                }
                TMMTraHubModel tMMTraHubModel = new TMMTraHubModel();
                // Without a hub in detail.data, only onTraHubBean is called. With one,
                // onTraHubModel first receives the hub name and polygon, then onTraHubBean
                // receives the full bean.
                if (parseTraHub.getData().getDetail() == null || parseTraHub.getData().getDetail().getData() == null) {
                    model.listener.onTraHubBean(parseTraHub);
                    return;
                }
                tMMTraHubModel.setTitle(parseTraHub.getData().getDetail().getData().getName());
                tMMTraHubModel.setPolygon(parseTraHub.getData().getDetail().getData().getPolygon());
                model.listener.onTraHubModel(tMMTraHubModel);
                model.listener.onTraHubBean(parseTraHub);
            } else {
                // This covers a non-zero outer status, or status 0 without "data"; the outer
                // status and message are reported.
                model.listener.onTraHubFail(parseTraHub.getStatus(), parseTraHub.getMessage());
            }
        }
    }
}
