/*
 * Status header of a gateway reply; only code and msg have getters.
 */
package com.caltevan.base.http;

public class HeadResult {

    // 0000代表业务成功
    private String code;

    private String msg;
    private String version;
    private String sign;
    private String signType;
    private String token;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

}
