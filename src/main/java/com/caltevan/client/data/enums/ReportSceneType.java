/*
 * Maps integer report-scene codes 0 to 3 to constants that carry a display description, and typeOf
 * finds a constant by scanning values() for a matching code.
 */
package com.caltevan.client.data.enums;

/**
 * Describe:上报场景
 */

public enum  ReportSceneType {
    NO_ADDRESS(0, "地点不存在（该地点已经关闭、拆除或找不到"),
    LOCATION_ERROR(1, "位置错误（实际位置与地图不符）"),
    MESSAGE_ERROR(2, "信息错误（名称错误）"),
    RELOCATE(3, "已搬迁（该地点已搬迁到别处）");

    private final int type;
    private final String dec;

    private ReportSceneType(int type, String dec){
        this.type = type;
        this.dec = dec;
    }


    public static ReportSceneType typeOf(int type){
        ReportSceneType[] types = values();
        for(ReportSceneType reportSceneType: types){
            if(reportSceneType.type == type){
                return reportSceneType;
            }
        }
        // Unknown codes, such as 7 or -1, resolve to NO_ADDRESS rather than null.
        return NO_ADDRESS;
    }

    public String getDec() {
        return dec;
    }

    public int getType() {
        return type;
    }
}
