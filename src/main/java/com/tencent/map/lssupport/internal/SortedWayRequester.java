/*
 * Checks the input and builds a JSON body from the base params, the account type, the from and to
 * points and a way-point array. It posts that body on the delegate's task executor and hands the
 * outcome to the listener. The task produces either the reordered list or a StatusModel, and the
 * callback tells them apart by type. sortByResponse is the static step that rebuilds the order
 * from the reply and can be called directly on a response string.
 */
package com.tencent.map.lssupport.internal;

import android.text.TextUtils;

import com.tencent.map.lssupport.bean.TLSAccount;
import com.tencent.map.lssupport.bean.TLSDWayPointInfo;
import com.tencent.map.lssupport.bean.TLSLatlng;
import com.tencent.map.lssupport.constant.ErrorCode;
import com.tencent.map.lssupport.protocol.SyncProtocol;
import com.tencent.map.lssupport.utils.ConvertUtil;
import com.tencent.map.lssupport.utils.Logger;
import com.tencent.map.tools.Callback;
import com.tencent.map.tools.net.NetManager;
import com.tencent.map.tools.net.NetResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 请求服务端为拼车途经点排序：发送起点、终点和途经点，按服务端返回的顺序交回调用方传入的途经点
 */
public final class SortedWayRequester {

    public void requestSortedWays(final SyncDelegateImpl delegate, TLSAccount account,
                                  TLSLatlng start, TLSLatlng end, final List<TLSDWayPointInfo> points,
                                  final SyncProtocol.ISortedWayPointsListener listener) {
        // A null argument or an empty point list fails at once on the caller's thread, with no
        // request sent.
        if (delegate == null || start == null || end == null || points == null || points.isEmpty()) {
            if (listener != null) {
                ErrorCode code = ErrorCode.REQUEST_PARAMS_VALUE_BAD;
                listener.onSortedWayFail(code.getCode(), code.getMessage());
            }
            return;
        }
        JSONObject params = TrackRequestBuilder.buildBaseParams(delegate);
        // A JSONException while the body is being filled is reported as bad params, the same as
        // missing input.
        try {
            params.put("account_type", account.getType());
            params.put("from", ConvertUtil.toLngLatString(start));
            params.put("to", ConvertUtil.toLngLatString(end));
            JSONArray wayPoints = new JSONArray();
            for (TLSDWayPointInfo point : points) {
                JSONObject item = new JSONObject();
                item.put("orderid", point.getpOrderId());
                item.put("point_type", point.getWayPointType());
                item.put("lnglat", ConvertUtil.toLngLatString(point));
                // poiid is added only when present; TextUtils.isEmpty treats null and "" alike, so
                // neither is sent.
                if (!TextUtils.isEmpty(point.getPoiId())) {
                    item.put("poiid", point.getPoiId());
                }
                wayPoints.put(item);
            }
            params.put("waypoints", wayPoints);
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                ErrorCode code = ErrorCode.REQUEST_PARAMS_VALUE_BAD;
                listener.onSortedWayFail(code.getCode(), code.getMessage());
            }
            return;
        }
        final String postMsg = params.toString();
        Logger.devLog(delegate.account, "[SORT_WAY][REQ]:" + postMsg);
        // The task result is typed Object because it carries either a StatusModel for failure or a
        // List for success.
        delegate.submitTask(new Callable<Object>() {
            @Override
            public Object call() {
                final String url = delegate.resolveConfig(ServerUrls.SORT_WAY_URL, "sortway");
                NetResponse response = NetManager.getInstance().builder(delegate.getSecretKey())
                        .url(url)
                        .postData(postMsg.getBytes())
                        .header("Content-Type", "application/json")
                        .retryNum(2)
                        .doPost();
                // On a network failure the status becomes 1001 with the error body appended, and
                // the reply is never sorted.
                if (!response.available()) {
                    StatusModel failure = new StatusModel();
                    failure.status = 1001;
                    failure.message = "网络请求失败!!" + new String(response.errorData);
                    return failure;
                }
                // A null body is passed as an empty string, so parseResult decides the status
                // instead of a null reaching it.
                return sortByResponse(points, response.data != null ? new String(response.data) : "");
            }
        }, new Callback<Object>() {
            @Override
            public void callback(Object result) {
                Logger.devLog(delegate.account, "[SORT_WAY][RESP]:" + result);
                if (listener == null) {
                    return;
                }
                // Anything that is not a StatusModel is cast to the sorted list, so the task must
                // return only one of those two types.
                if (result instanceof StatusModel) {
                    listener.onSortedWayFail(((StatusModel) result).status, ((StatusModel) result).message);
                } else {
                    listener.onSortedWaysSuc((List<TLSDWayPointInfo>) result);
                }
            }
        });
    }

    /**
     * 应答 {status, message, data:{waypoints:[{orderid, point_type}, ...]}}：
     * 按其顺序取出传入的途经点（订单号和类型相同），失败时返回 StatusModel
     */
    static Object sortByResponse(List<TLSDWayPointInfo> points, String data) {
        // The status is checked first. A non-success status is returned as it is, and the
        // waypoints are not read.
        StatusModel status = JsonHelper.parseResult(data);
        if (!status.isSuccess()) {
            return status;
        }
        try {
            JSONArray sorted = new JSONObject(data).getJSONObject("data").getJSONArray("waypoints");
            List<TLSDWayPointInfo> result = new ArrayList<>();
            // For each reply entry in turn, the first matching input point is taken. For example,
            // inputs [A get-in o1, B get-off o1, C get-in o2] with reply [o2/1, o1/1, o1/2] give
            // [C, A, B]. Inputs that the reply never names are left out of the result, and reply
            // entries that name no input are skipped.
            for (int i = 0; i < sorted.length(); i++) {
                JSONObject item = sorted.getJSONObject(i);
                for (TLSDWayPointInfo point : points) {
                    // The contains check stops a repeated reply entry from picking the same point
                    // twice. optString and optInt return defaults for missing keys instead of
                    // throwing.
                    if (!result.contains(point) && item.optString("orderid").equals(point.getpOrderId())
                            && item.optInt("point_type") == point.getWayPointType()) {
                        result.add(point);
                        break;
                    }
                }
            }
            return result;
        } catch (Exception e) {
            // A missing data or waypoints field, or a non-object entry, lands here. The already
            // parsed status object is reused, with the decode error code and the exception message
            // appended.
            ErrorCode code = ErrorCode.RESPONSE_DATA_DECODE_BAD;
            status.status = code.getCode();
            status.message = code.getMessage() + "|" + e.getMessage();
            return status;
        }
    }
}
