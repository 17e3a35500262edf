/*
 * Holds the reply to a mobile login check: account name and number, a response code and message,
 * and the phone status.
 */
package com.caltevan.ticket.data.entity.train;

import com.caltevan.base.data.enums.BooleanType;

import java.io.Serializable;

public class TrainMobileLoginResult implements Serializable {

    private String accountName;
    private String accountNo;
    private String code;
    private String msg;
    private BooleanType phoneStatus;

    public String getAccountName() {
        return accountName;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * True only when code is exactly "200" and phoneStatus is BooleanType.TRUE. Calling equals on
     * the literal means a null code gives false instead of throwing.
     */
    public boolean isCanBuyTicket() {
        return "200".equals(code) && phoneStatus == BooleanType.TRUE;
    }

    public BooleanType getPhoneStatus() {
        return phoneStatus;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPhoneStatus(BooleanType phoneStatus) {
        this.phoneStatus = phoneStatus;
    }
}
