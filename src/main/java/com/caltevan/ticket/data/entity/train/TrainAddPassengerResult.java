/*
 * Holds a passenger record with id, card number, name, phone, captcha and birthday, plus raw check
 * and phone status strings. The check state is derived from those two strings rather than stored.
 * The class implements Serializable and all its fields are Strings.
 */
package com.caltevan.ticket.data.entity.train;

import com.caltevan.base.data.enums.CheckType;
import com.caltevan.ticket.data.enums.TrainPhoneState;

import java.io.Serializable;

public class TrainAddPassengerResult implements Serializable {

    private String passengerId;
    private String cardNo;
    private String passengerName;
    private String phone;
    private String captcha;
    private String birthday;//出生日期
    private String checkStatus;//1-已生效;2-待生效3-生效中;
    private String phoneStatus;//验证通过时才验证电话(-1未验证,1已验证,0验证中,-2不合法电话)
    private String canBuyNow;

    public String getBirthday() {
        return birthday;
    }

    public String getCaptcha() {
        return captcha;
    }

    public String getCardNo() {
        return cardNo;
    }

    /**
     * Computes the CheckType on every call by passing both raw status strings to
     * TrainPhoneState.changeType; nothing is cached.
     */
    public CheckType getIsCheck() {
        return TrainPhoneState.changeType(checkStatus, phoneStatus);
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


    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }
}
