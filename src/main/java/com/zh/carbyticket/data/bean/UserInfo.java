/*
 * Holds the current user's login flag, openId, password and profile fields, mirroring the member
 * details in UserInfoResult plus login and phone-binding flags. Most members are plain getters and
 * setters. Two derived getters turn stored strings into enums: gender is matched against Sex
 * aliases, and idType falls back to IdType.ID_CARD when TextUtil.isEmptyString reports it empty.
 */
package com.zh.carbyticket.data.bean;

import com.zh.carbyticket.data.enums.IdType;
import com.zh.carbyticket.data.enums.Sex;
import com.zh.carbyticket.util.TextUtil;

/**
 * 当前用户：登录状态、openId和会员详情，以JSON保存在本地缓存"userInfo"
 */
public class UserInfo {
    /**
     * A plain flag set by callers; nothing in this class ties it to openId being present.
     */
    private boolean login;
    private boolean bindPhone;
    private String openId;
    private String password;
    private String userName;
    private String realName;
    private String phone;
    private String email;
    /**
     * Holds the server's alias text, such as "male". getGenderName passes it to Sex.matchType, so
     * null or any unmatched text displays as the Null entry's name rather than failing.
     */
    private String gender;
    private String birthday;
    /**
     * Holds the raw type text. getIdTypeObj converts it with IdType.valuesOf only when it is
     * non-empty, so an unset value reads as ID_CARD.
     */
    private String idType;
    private String idNumber;
    private String accessHeadUrl;
    private String cServicePhoneTime;
    private String msgLastPublishTime;

    public boolean isLogin() { return login; }

    public void setLogin(boolean login) { this.login = login; }

    public void setBindPhone(boolean bindPhone) { this.bindPhone = bindPhone; }

    public String getOpenId() { return openId; }

    public void setOpenId(String openId) { this.openId = openId; }

    public String getPassword() { return password; }

    public void setPassword(String password) { this.password = password; }

    public String getUserName() { return userName; }

    public void setUserName(String userName) { this.userName = userName; }

    public String getRealName() { return realName; }

    public void setRealName(String realName) { this.realName = realName; }

    public String getPhone() { return phone; }

    public void setPhone(String phone) { this.phone = phone; }

    public String getEmail() { return email; }

    public void setEmail(String email) { this.email = email; }

    public String getGender() { return gender; }

    public void setGender(String gender) { this.gender = gender; }

    /**
     * 性别的显示名，未设置时为保密
     */
    public String getGenderName() { return Sex.matchType(gender).getType(); }

    public String getBirthday() { return birthday; }

    public void setBirthday(String birthday) { this.birthday = birthday; }

    public String getIdType() { return idType; }

    public void setIdType(String idType) { this.idType = idType; }

    /**
     * 证件类型，未设置时为身份证
     */
    public IdType getIdTypeObj() { return TextUtil.isEmptyString(idType) ? IdType.ID_CARD : IdType.valuesOf(idType); }

    public String getIdNumber() { return idNumber; }

    public void setIdNumber(String idNumber) { this.idNumber = idNumber; }

    public String getAccessHeadUrl() { return accessHeadUrl; }

    public void setAccessHeadUrl(String accessHeadUrl) { this.accessHeadUrl = accessHeadUrl; }

    public void setcServicePhoneTime(String cServicePhoneTime) { this.cServicePhoneTime = cServicePhoneTime; }

    public void setMsgLastPublishTime(String msgLastPublishTime) { this.msgLastPublishTime = msgLastPublishTime; }
}
