package com.caltevan.base.data.global;

import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.base.data.enums.CheckType;
import com.caltevan.base.data.enums.IdType;

import java.io.Serializable;

/**
 * 乘车人校验信息
 */
public class PassengerUpdateG implements Serializable {

    private String captcha;
    private String cardNo;
    private IdType cardType;
    private BooleanType conflict;
    private String isCheck;
    private String needCheck;
    private String phone;
    private String riderNo;
    private String userName;

    public String getCaptcha() {
        return captcha;
    }

    public String getCardNo() {
        return cardNo;
    }

    public IdType getCardType() {
        return cardType;
    }

    public BooleanType getConflict() {
        return conflict;
    }

    /**
     * Maps "0" to NOT_CHECK and "1" to PHONE_NOT_CHECK; every other value, including "11" or an
     * unknown code, reads as CHECKED. Unlike PassengerResultG, the phone is not consulted. isCheck
     * must not be null, or equals throws.
     */
    public CheckType getIsCheck() {
        if (isCheck.equals("0"))
            return CheckType.NOT_CHECK;
        if (isCheck.equals("1"))
            return CheckType.PHONE_NOT_CHECK;
        return  CheckType.CHECKED;
    }

    public String getNeedCheck() {
        return needCheck;
    }

    public String getPhone() {
        return phone;
    }

    public String getRiderNo() {
        return riderNo;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isIdCard() {
        return cardType == IdType.ID_CARD;
    }




}
