/*
 * Requests the latest location information for an order and forwards the raw response to a
 * listener. pullLsInfo builds a JSON body on the calling thread, adding the optional relay_ret and
 * back_ret flags from the two public booleans as they stand at that moment. It then submits a POST
 * task through the delegate, which wraps the body and a StatusModel into an LsInfoResult. The
 * Callback uses that status to choose the success or failure listener method.
 */
package com.tencent.map.lssupport.internal;

import com.tencent.map.lssupport.bean.TLSBOrder;
import com.tencent.map.lssupport.protocol.SyncProtocol;
import com.tencent.map.lssupport.utils.Logger;
import com.tencent.map.tools.Callback;
import com.tencent.map.tools.net.NetManager;
import com.tencent.map.tools.net.NetResponse;

import java.net.URLEncoder;
import java.util.UUID;
import java.util.concurrent.Callable;

import org.json.JSONObject;

public final class LsInfoPuller {

    /**
     * When true, the next request built carries relay_ret 1; requests already built are
     * unaffected. backRet works the same way for back_ret.
     */
    public boolean relayRet;
    public boolean backRet;

    private void setRelayRet(boolean relayRet) {
        this.relayRet = relayRet;
    }

    private void setBackRet(boolean backRet) {
        this.backRet = backRet;
    }

    public final void pullLsInfo(final SyncDelegateImpl delegate,
                            final TLSBOrder order, final long startTime, final long timeOffset, final SyncProtocol.IPullLsInfoListener listener) {
        // A null order returns without contacting the listener.
        if (order == null) {
            return;
        }
        // reqtime adds timeOffset to the local clock before converting to whole seconds, so an
        // offset of -3000 ms moves it back 3 s; startTime is likewise sent in truncated seconds.
        JSONObject object = new JSONObject();
        try {
            // 用于识别用户身份，URL转义后的 key
            object.put("apikey", URLEncoder.encode(delegate.getKey(), "UTF-8"));

            // 必需：每个请求的唯一 id，用于区分不同请求
            object.put("reqid", UUID.randomUUID().toString());

            // 必需：请求时间戳，用来校验时间
            object.put("reqtime", (int) ((System.currentTimeMillis() + timeOffset) / 1000));

            object.put("orderid", order.getOrderId());

            object.put("account_type", delegate.account.getType());

            object.put("account_id", delegate.accountId);

            // 拉取起始时间，单位秒
            object.put("timestamp", (int) (startTime / 1000));

            object.put("account_dev", URLEncoder.encode(delegate.getDeviceId(), "UTF-8"));

            if (relayRet) {
                object.put("relay_ret", 1);
            }
            if (backRet) {
                object.put("back_ret", 1);
            }

        } catch (Exception e) {
            // Failures while filling fields are only printed; the partially built body is still
            // sent.
            e.printStackTrace();
        }
        // Serialized before submission, so the task posts the body exactly as built here.
        final String postMsg = object.toString();
        Logger.devLog(delegate.account, "[PULL_INFO][REQ]:" + postMsg);
        delegate.submitTask(new Callable() {
            @Override
            public final Object call() throws Exception {
                final String url = delegate.resolveConfig(ServerUrls.TRACE_LATEST_URL, "getlatest");
                Logger.devLog(delegate.account, "url: " + url);
                NetResponse response = NetManager.getInstance().builder(delegate.getSecretKey())
                        .url(url)
                        .postData(postMsg.getBytes())
                        .retryNum(2)
                        .header("Content-Type", "application/json")
                        .doPost();
                LsInfoResult result = new LsInfoResult();
                if (response.available()) {
                    // Success is judged by parsing the body itself, so a delivered response can
                    // still be reported as a failure.
                    result.data = new String(response.data);
                    result.statusModel = JsonHelper.parseResult(result.data);
                } else {
                    // Transport failures are wrapped in a StatusModel carrying the network error
                    // code and error text.
                    result.statusModel = new StatusModel();
                    result.statusModel.status = response.errorCode;
                    result.statusModel.message = new String(response.errorData);
                }
                return result;
            }
        }, new Callback() {
            @Override
            public final void callback(Object data) {
                LsInfoResult result = (LsInfoResult) data;
                Logger.devLog(delegate.account, "[PULL_INFO][RESP]:" + result);
                if (listener == null) {
                    return;
                }
                if (result.statusModel.isSuccess()) {
                    // The listener receives the unparsed response body string.
                    listener.onPullLsInfoSuc(result.data);
                } else {
                    listener.onPullLsInfoFail(result.statusModel.status, result.statusModel.message);
                }
            }
        });
    }

    /**
     * Pairs the raw body with its parsed status; toString feeds the response log line.
     */
    static final class LsInfoResult {
        String data;
        StatusModel statusModel;

        @Override
        public final String toString() {
            return new StringBuffer("Result{")
                    .append("data='").append(data).append('\'')
                    .append(", statusModel=").append(statusModel)
                    .append('}').toString();
        }
    }
}
