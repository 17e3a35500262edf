/*
 * Holds a member's profile as plain strings with getters, and setters for most fields. It
 * implements Serializable without a serialVersionUID, so Java computes one from the class shape.
 * Adding or removing members changes that value, and bytes serialized before the change then fail
 * to deserialize.
 */
package com.zh.carbyticket.data.bean;

import java.io.Serializable;

/**
 * 会员详情（getUserInfo），按openId序列化缓存在本地数据库
 */
public class UserInfoResult implements Serializable {
    private String userName;
    private String realName;
    private String phone;
    private String email;
    /**
     * Holds the server's alias text, which is the same form that Sex.matchType compares against.
     */
    private String gender;
    private String birthday;
    private String idType;
    private String idNumber;
    private String accessHeadUrl;
    private String cServicePhoneTime;
    private String msgLastPublishTime;

    public String getUserName() { return userName; }

    public void setUserName(String userName) { this.userName = userName; }

    public String getRealName() { return realName; }

    public void setRealName(String realName) { this.realName = realName; }

    public String getPhone() { return phone; }

    public String getEmail() { return email; }

    public String getGender() { return gender; }

    public void setGender(String gender) { this.gender = gender; }

    public String getBirthday() { return birthday; }

    public void setBirthday(String birthday) { this.birthday = birthday; }

    public String getIdType() { return idType; }

    public void setIdType(String idType) { this.idType = idType; }

    public String getIdNumber() { return idNumber; }

    public void setIdNumber(String idNumber) { this.idNumber = idNumber; }

    public String getAccessHeadUrl() { return accessHeadUrl; }

    public void setAccessHeadUrl(String accessHeadUrl) { this.accessHeadUrl = accessHeadUrl; }

    public String getcServicePhoneTime() { return cServicePhoneTime; }

    public String getMsgLastPublishTime() { return msgLastPublishTime; }
}
