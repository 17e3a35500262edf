/*
 * Fetches a service configuration from the server and hands its two frequency values and remaining
 * validity time to a listener. pullConfig builds the request body on the calling thread, then
 * submits a network task through the delegate. parseConfigResponse turns the response into a
 * ConfigResult, which is delivered to the Callback. configListener is read only when that callback
 * runs, so it must be set before the task completes for the outcome to be reported.
 */
package com.tencent.map.lssupport.internal;

import android.text.TextUtils;

import com.tencent.map.lssupport.protocol.SyncProtocol;
import com.tencent.map.lssupport.utils.Logger;
import com.tencent.map.tools.Callback;
import com.tencent.map.tools.net.NetManager;
import com.tencent.map.tools.net.NetResponse;

import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigPuller {

    /**
     * Receives the outcome; when null, results are dropped silently.
     */
    public SyncProtocol.IConfigOfServiceListener configListener;

    void pullConfig(final SyncDelegateImpl delegate) {
        // The body is serialized here, before submission, so the background task posts a fixed
        // snapshot of the base params.
        final String postMsg = TrackRequestBuilder.buildBaseParams(delegate).toString();
        Logger.devLog(delegate.account, "[PULL_CONFIG][REQ]:" + postMsg);
        delegate.submitTask(new Callable() {
            @Override
            public ConfigResult call() throws Exception {
                final String url = delegate.resolveConfig(ServerUrls.CONFIG_URL, "getconfig");
                Logger.devLog(delegate.account, "url: " + url);
                // POSTs JSON signed with the delegate's secret key and asks for two retries.
                NetResponse response = NetManager.getInstance().builder(delegate.getSecretKey())
                        .url(url)
                        .postData(postMsg.getBytes())
                        .header("Content-Type", "application/json")
                        .retryNum(2)
                        .doPost();
                return parseConfigResponse(delegate, response);
            }
        }, new Callback() {
            @Override
            public final void callback(Object data) {
                ConfigResult result = (ConfigResult) data;
                if (configListener == null) {
                    return;
                }
                // Only status 0 counts as success; transport error codes and the 1001/1003 parse
                // codes all go to onPullConfigFail.
                if (result.status == 0) {
                    configListener.onPullConfigSuccess(result.freqsFirst, result.freqsSecond, result.remainingMillis);
                } else {
                    configListener.onPullConfigFail(result.status, result.message);
                }
            }
        });
    }

    /**
     * An unavailable response copies the transport error code and text, and an empty body gives
     * 1001. Malformed JSON or a missing status or end_timestamp gives 1003, and a nonzero server
     * status gets a generic message.
     */
    static ConfigResult parseConfigResponse(final SyncDelegateImpl delegate, NetResponse response) {
        String data = response.data != null ? new String(response.data) : "";
        ConfigResult result = new ConfigResult();
        if (response.available()) {
            try {
                if (TextUtils.isEmpty(data)) {
                    result.status = 1001;
                    result.message = "网络请求失败!!";
                } else {
                    JSONObject jsonObject = new JSONObject(data);
                    result.status = jsonObject.getInt("status");
                    if (result.status == 0) {
                        // Frequencies arrive as comma-separated seconds: "3,10" becomes freqsFirst
                        // 3000 and freqsSecond 10000 ms, and a missing field yields 0 and 0.
                        final String freqs = jsonObject.optString("freqs", "0,0");
                        // 有效期截止时间戳 单位ms
                        final long leftTimeStamp = jsonObject.getLong("end_timestamp");
                        final String[] freq = freqs.split(",");
                        final long leftTime = leftTimeStamp - System.currentTimeMillis();
                        // A difference under 10 ms either way counts as zero: an end 5 ms ahead
                        // gives 0, 5000 ms ahead gives 5000, and a past end stays negative.
                        result.remainingMillis = Math.abs(leftTime) < 10 ? 0 : leftTime;
                        result.freqsFirst = Long.parseLong(freq[0]) * 1000;
                        result.freqsSecond = Long.parseLong(freq[1]) * 1000;
                        Logger.usrLog(delegate.account, "pullConfig parse json suc");
                        return result;
                    } else {
                        result.message = "pull config fail !!";
                    }
                }
            } catch (JSONException e) {
                result.status = 1003;
                result.message = e.getMessage();
            }
        } else {
            result.status = response.errorCode;
            result.message = new String(response.errorData);
        }
        // Every non-success path ends here, since success returns early above.
        Logger.usrLog(delegate.account, "pullConfig parse json fa : errCo : " + result.status + ", errMsg" + result.message);
        return result;
    }

    private void setConfigListener(SyncProtocol.IConfigOfServiceListener listener) {
        this.configListener = listener;
    }

    static final class ConfigResult {
        int status;
        String message;
        long freqsFirst;
        long freqsSecond;
        long remainingMillis;
    }
}
