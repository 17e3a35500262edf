/*
 * Holds a login response: openId, password, and a phone-binding flag stored as text and read as a
 * boolean through BooleanType.getType.
 */
package com.zh.carbyticket.data.bean;

import com.zh.carbyticket.data.enums.BooleanType;

public class LoginResult {
    private String isBindingPhone;
    private String openId;
    private String password;

    public String getOpenId() {
        return this.openId;
    }

    public String getPassword() {
        return this.password;
    }

    public boolean isBindingPhone() {
        return BooleanType.getType(this.isBindingPhone);
    }
}
