/*
 * Carries a parsed suggestion reply: the ordered POI list, the count field, the status, the
 * message and the request id. SugResponseParser fills it. Its accessors are direct field reads and
 * writes.
 */
package com.tencent.map.navi.agent.sug.beans;

import com.tencent.map.navi.agent.data.POIInfo;

import java.util.List;

public class SugRsp {

    /**
     * 排序后的poi数据列表
     */
    public List<POIInfo> poiInfoList;
    /**
     * 返回查询成功的poi数量
     */
    public int count;
    /**
     * 服务请求的状态码
     */
    public int status;
    /**
     * 服务请求的结果描述
     */
    public String message;

    /**
     * 唯一请求id
     */
    public String mRequestId;

    /**
     * Returns the count field from the reply as parsed, which is not computed from the list size.
     */
    public int getCount() {
        return count;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns the stored list itself, and the parser appends POIs into it through this getter.
     */
    public List<POIInfo> getPoiInfoList() {
        return poiInfoList;
    }

    public String getRequestId() {
        return mRequestId;
    }

    public int getStatus() {
        return status;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPoiInfoList(List<POIInfo> poiInfoList) {
        this.poiInfoList = poiInfoList;
    }

    /**
     * Writes the field mRequestId, which is also what getRequestId reads.
     */
    public void setRequestId(String requestId) {
        mRequestId = requestId;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
