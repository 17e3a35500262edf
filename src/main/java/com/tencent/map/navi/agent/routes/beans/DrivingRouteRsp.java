/*
 * Wraps the whole driving route planning reply: a status code, its message, a request id and the
 * list of routes. DrivingRouteListener.onSuccess receives it. Every accessor is a bare field read
 * or write.
 */
package com.tencent.map.navi.agent.routes.beans;

import java.util.ArrayList;

/**
 * 路径规划返回数据的结构
 */
public class DrivingRouteRsp {

    /**
     * 结果状态码
     */
    public int status;

    /**
     * Request id from the reply. It stays null until setRequestID assigns it.
     */
    public  String requestID;
    /**
     * 状态说明
     */
    public String message;
    /**
     * 请求成功返回路线信息
     */
    public ArrayList<DrivingRouteData> routes;

    public String getMessage() {
        return message;
    }

    public String getRequestID() {
        return requestID;
    }

    public ArrayList<DrivingRouteData> getRoutes() {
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

    public void setRoutes(ArrayList<DrivingRouteData> routes) {
        this.routes = routes;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
