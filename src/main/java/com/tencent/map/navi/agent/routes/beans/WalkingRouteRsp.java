/*
 * Wraps a walking route planning reply: status code, message, request id and the list of
 * WalkingRouteData. WalkingRouteListener.onSuccess receives it, and the accessors only read or
 * assign the fields.
 */
package com.tencent.map.navi.agent.routes.beans;

import java.util.ArrayList;

public class WalkingRouteRsp {

    /**
     * 结果状态码
     */
    public int status;

    /**
     * Assigned only through setRequestID, so it is null on a fresh instance.
     */
    public  String requestID;
    /**
     * 状态说明
     */
    public String message;
    /**
     * 请求成功返回路线信息
     */
    public ArrayList<WalkingRouteData> routes;

    public String getMessage() {
        return message;
    }

    public String getRequestID() {
        return requestID;
    }

    public ArrayList<WalkingRouteData> getRoutes() {
        return routes;
    }

    public int getStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRequestID(String requestID) {
        this.requestID = requestID;
    }

    public void setRoutes(ArrayList<WalkingRouteData> routes) {
        this.routes = routes;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
