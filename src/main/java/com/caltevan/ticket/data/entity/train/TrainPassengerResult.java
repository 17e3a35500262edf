/*
 * Holds one passenger's purchase eligibility, verification status, phone and captcha values. It
 * has getters only, and getCheckType turns the two status strings into a CheckType.
 */
package com.caltevan.ticket.data.entity.train;

import com.caltevan.base.data.enums.CheckType;
import com.caltevan.ticket.data.enums.TrainPhoneState;

public class TrainPassengerResult {
    private String passengerId;         //乘车人ID
    private String canBuyNow;           //是否可以购票
    private String checkStatus;         //核验状态
    private String passengerName;      //乘车人姓名
    private String cardNo;              //证件号
    private String captcha;                 //验证码
    private String phone;           //手机号
    private String phoneStatus;         //手机号验证状态


    public String getCanBuyNow() {
        return canBuyNow;
    }

    public String getCaptcha() {
        return captcha;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    /**
     * Uses both checkStatus and phoneStatus, passed to TrainPhoneState.changeType, so the result
     * can change when either string changes.
     */
    public CheckType getCheckType() {
        return TrainPhoneState.changeType(checkStatus,phoneStatus);
    }

    public String getPassengerId() {
        return passengerId;
    }

    public String getPassengerName() {
        return passengerName;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoneStatus() {
        return phoneStatus;
    }
}
