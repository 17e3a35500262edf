/*
 * Holds one record pairing a business tab code with the last time it was seen, plus a numeric
 * autoId. It can be built empty or through the all-fields constructor, which takes autoId, code
 * and time in that order.
 */
package com.caltevan.base.data.dao;

/**
 * 首页业务Tab最近一次出现在配置中的时间，用于清理长期不用的Tab广告
 */
public class TabTimeG {

    private Long autoId;
    private String bizTabCode;//业务Tab编码
    /**
     * Stored as text, so compare times after parsing them to numbers: as strings, "9" sorts after
     * "10".
     */
    private String historyTime;//最近出现时间（毫秒）

    public TabTimeG() {
    }

    public TabTimeG(Long autoId, String bizTabCode, String historyTime) {
        this.autoId = autoId;
        this.bizTabCode = bizTabCode;
        this.historyTime = historyTime;
    }

    public Long getAutoId() {
        return autoId;
    }

    public void setAutoId(Long autoId) {
        this.autoId = autoId;
    }

    public String getBizTabCode() {
        return bizTabCode;
    }

    public void setBizTabCode(String bizTabCode) {
        this.bizTabCode = bizTabCode;
    }

    public String getHistoryTime() {
        return historyTime;
    }

    public void setHistoryTime(String historyTime) {
        this.historyTime = historyTime;
    }
}
