/*
 * Holds the ticket-issue state and the two pickup codes returned after a successful purchase, all
 * as strings.
 */
package com.zh.carbyticket.data.bean;

/**
 * 购票成功查询：出票状态、取票验证码和取票密码
 */
public class SuccessTicketResult {
    private String state;
    private String code;
    private String passCode;

    public String getState() { return state; }

    public String getCode() { return code; }

    public String getPassCode() { return passCode; }
}
