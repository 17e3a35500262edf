/*
 * Sends content requests by wrapping the caller's map and an operation name into a JSON body and
 * passing the globalApi call and the callback to setSubscribe.
 */
package com.caltevan.base.http.model;

import com.caltevan.base.data.global.ProtocolListResultG;
import com.caltevan.base.data.global.ProtocolResultG;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.mvp.IBaseModel;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.Map;

/**
 * Describe:内容相关接口
 */
public class ContentModel extends IBaseModel {

    /**
     * 获取协议列表
     */
    public void getProtocolList(Map<String, String> map , SingleCallBack<BaseResult<ProtocolListResultG>> callBack){
        // The name sent is findContentListByLimit, and the whole list comes back as one
        // ProtocolListResultG.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("findContentListByLimit",map));
        setSubscribe(globalApi.findContentListByLimit(requestBody),callBack);
    }

    /**
     * 获取协议
     * @param map  参数
     */
    public void getProtocol(Map<String,Object> map , SingleCallBack<BaseResult<ProtocolResultG>> callBack){
        // This takes an Object map through getGlobalBodyObjectParam, unlike
        // AccountModel.getProtocol, which uses a String map with the same name.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyObjectParam("findUniqueContent",map));
        setSubscribe(globalApi.getProtocol(requestBody),callBack);
    }
}
