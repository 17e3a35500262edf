/*
 * Holds a ticket-account login result: account name and number, a code, a message and a phone
 * status, and maps these to a buy permission and an error text. Both checks compare the code by
 * calling equals on string literals, so a null code never throws.
 */
package com.caltevan.ticket.data.entity.train;

import com.caltevan.base.data.enums.BooleanType;

import java.io.Serializable;

public class MobileTicketLoginResult implements Serializable {

    private String accountName;
    private String accountNo;
    private String code;
    private String msg;
    private BooleanType phoneStatus;

    public String getAccountName() {
        return this.accountName;
    }

    public String getAccountNo() {
        return this.accountNo;
    }

    public String getCode() {
        return this.code;
    }

    /**
     * Tests the code against "418", "404", "405", "406", "408" and "415" in that order, each
     * mapping to its own fixed message. Only when none match does a phoneStatus of FALSE give the
     * unverified-phone message. Any other case, including null, gives the generic login-failure
     * text. For example, code "406" with phoneStatus FALSE returns the locked-account message,
     * because the code is checked first.
     */
    public String getErrorMessage(){
        if("418".equals(code)){
            return "密码错误，如密码输错3次\n账号将被锁定";
        }else if("404".equals(code)){
            return "12306账号尚未激活，请用注册时的邮箱激活后重试";
        }else if("405".equals(code)){
            return "12306账号未通过身份信息核验，请核验后重试";
        }else if("406".equals(code)){
            return "12306账号已被锁定";
        }else if("408".equals(code)){
            return "12306账号格式不正确";
        }else if("415".equals(code)){
            return "12306账号不可用";
        }else if(phoneStatus == BooleanType.FALSE){
            return "该账号关联的手机号未校验";
        }else
            return "登录失败";
    }

    public String getMsg() {
        return this.msg;
    }

    public BooleanType getPhoneStatus() {
        return this.phoneStatus;
    }

    /**
     * True only for code "200" together with phoneStatus TRUE; a null code or any other
     * phoneStatus, null included, gives false.
     */
    public boolean isCanBuyTicket() {
        return "200".equals(this.code) && this.phoneStatus == BooleanType.TRUE;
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
