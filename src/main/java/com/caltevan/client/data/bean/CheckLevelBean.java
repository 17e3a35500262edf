/*
 * Serializable pair of a business number and a carpool flag, built through the two-argument
 * constructor for the rating check.
 */
package com.caltevan.client.data.bean;

import com.caltevan.lib.util.TextUtil;

import java.io.Serializable;

/**
 * 检测评级数据
 **/
public class CheckLevelBean implements Serializable {
    private String bizNo;
    private String isCarpool;

    public CheckLevelBean(String bizNo, String isCarpool) {
        this.bizNo = bizNo;
        this.isCarpool = isCarpool;
    }

    public String getBizNo() {
        return bizNo;
    }

    public String getIsCarpool() {
        // Returns "0" when TextUtil finds the stored value empty; the field itself is left
        // unchanged.
        return TextUtil.isEmptyString(isCarpool) ? "0" : isCarpool;
    }

    public void setBizNo(String bizNo) {
        this.bizNo = bizNo;
    }

    public void setIsCarpool(String isCarpool) {
        this.isCarpool = isCarpool;
    }
}
