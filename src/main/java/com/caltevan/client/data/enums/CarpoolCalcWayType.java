/*
 * Two ways of computing a carpool price, each exposed as the string from getType. No reverse
 * lookup from string to constant is defined here.
 */
package com.caltevan.client.data.enums;

/**
 * 1在线预估价
 * 2拼车点类型
 */
public enum CarpoolCalcWayType {
    ONLINE("online_predict"),  //在线预估价
    OFFLINE("offline");  //拼车点类型

    private final String type;

    CarpoolCalcWayType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
