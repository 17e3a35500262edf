/*
 * Sends two requests: a user-info lookup through the global helper and globalApi, and a POI work
 * submission through the car helper and carApi. Each wraps the map into a UTF-8 JSON body and
 * passes the call to setSubscribe, discarding the returned Disposable.
 */
package com.caltevan.client.http.model;

import com.caltevan.base.data.dao.UserInfoResultG;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 功能：报备Model
 */
public class ReportModel extends CarBaseModel{

    public void getUserInfo(Map<String, String> map, SingleCallBack<BaseResult<UserInfoResultG>> callBack){
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getGlobalBodyParam("getByCondition",map));
        setSubscribe(globalApi.getByCondition(requestBody),callBack);
    }

    /**
     * The action string "addPoiWork" must stay paired with carApi.addPoiWork; the reply is
     * untyped.
     */
    public void addPoiWork(Map<String, String> map, SingleCallBack<BaseResult<Object>> callBack){
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getCarBodyParam("addPoiWork",map));
        setSubscribe(carApi.addPoiWork(requestBody),callBack);
    }
}
