/*
 * Holds the result of adding a passenger: id, name, phone, birthday, card number, captcha and
 * status strings. Of these, only birthday has a setter. getIsCheck folds checkStatus and
 * phoneStatus into one CheckType.
 */
package com.caltevan.ticket.data.entity.train;

import com.caltevan.base.data.enums.CheckType;

import java.io.Serializable;

public class AddPassengerResult implements Serializable {
    private String passengerId;
    private String passengerName;
    private String phone;
    private String birthday;
    private String phoneStatus;
    private String checkStatus;
    private String canBuyNow;
    private String captcha;
    private String cardNo;
    
    public String getBirthday() {
        return this.birthday;
    }
    
    public String getCanBuyNow() {
        return this.canBuyNow;
    }
    
    public String getCaptcha() {
        return this.captcha;
    }
    
    public String getCardNo() {
        return this.cardNo;
    }
    
    public String getCheckStatus() {
        return this.checkStatus;
    }
    
    /**
     * Reads checkStatus first. For any value other than "1" it returns NOT_CHECK without looking
     * at phoneStatus. For "1", a phoneStatus of "-2" gives NO_PHONE, "0" gives PHONE_NOT_CHECK and
     * any other value gives CHECKED; for example "1" with "1" gives CHECKED. equals is called on
     * the fields, so a null checkStatus throws NullPointerException, as does a null phoneStatus
     * when checkStatus is "1".
     */
    public CheckType getIsCheck() {
        if (this.checkStatus.equals("1")) {
            if (this.phoneStatus.equals("-2")) {
                return CheckType.NO_PHONE;
            } else if (this.phoneStatus.equals("0")) {
                return CheckType.PHONE_NOT_CHECK;
            } else {
                return CheckType.CHECKED;
            }
        } else {
            return CheckType.NOT_CHECK;
        }
    }
    
    public String getPassengerId() {
        return this.passengerId;
    }
    
    public String getPassengerName() {
        return this.passengerName;
    }
    
    public String getPhone() {
        return this.phone;
    }
    
    public String getPhoneStatus() {
        return this.phoneStatus;
    }
    
    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }
}
