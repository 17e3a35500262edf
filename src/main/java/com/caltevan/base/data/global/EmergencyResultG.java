/*
 * Describes one emergency contact record with its phone, owner number, sharing state and
 * timestamps, stored as strings except for the share flag. It is Serializable and has only
 * getters, so every field is set from outside the class.
 */
package com.caltevan.base.data.global;

import com.caltevan.base.data.enums.BooleanType;

import java.io.Serializable;

public class EmergencyResultG implements Serializable {

    private String createTime;
    private String emergencyNo;
    private String id;
    private String name;
    private String phone;
    /**
     * Sharing state uses the BooleanType enum rather than a primitive, so it can also be null.
     */
    private BooleanType share;
    private String shareTime;
    private String updateTime;
    private String userNo;

    public String getCreateTime() {
        return createTime;
    }

    public String getEmergencyNo() {
        return emergencyNo;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public BooleanType getShare() {
        return share;
    }

    public String getShareTime() {
        return shareTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUserNo() {
        return userNo;
    }
}
