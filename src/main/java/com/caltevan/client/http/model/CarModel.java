/*
 * Fetches the system configuration with a single request.
 */
package com.caltevan.client.http.model;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.client.data.dao.CarConfigResult;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CarModel extends CarBaseModel {
    public void getSystemConfig(Map<String, String> params, SingleCallBack<BaseResult<CarConfigResult>> callBack) {
        // Uses getGlobalBodyParam and setSubscribe inherited from above CarBaseModel, not
        // CarBaseModel's own builders, and posts the "configs" method through intercityApi.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getGlobalBodyParam("configs", params));
        setSubscribe(intercityApi.getSystemConfig(body), callBack);
    }
}
