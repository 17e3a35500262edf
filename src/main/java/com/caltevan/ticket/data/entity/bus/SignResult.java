/*
 * Holds a token and its expiry time as strings, read-only with no setters.
 */
package com.caltevan.ticket.data.entity.bus;

public class SignResult {

    private String expireTime;
    private String token;

    public String getExpireTime() {
        return expireTime;
    }

    public String getToken() {
        return token;
    }
}
