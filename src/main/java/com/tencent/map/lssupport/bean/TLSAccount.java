/*
 * Fixed mapping between the two roles, the numeric account type sent in requests and a log tag.
 * getAccount scans values(): 2 gives PASSENGER and 3 gives null, so callers must handle null.
 */
package com.tencent.map.lssupport.bean;

/**
 * 司乘同显的账户角色；type 是协议里的 account_type（司机 1，乘客 2）
 */
public enum TLSAccount {
    DRIVER(1, "TLS-Driver"),
    PASSENGER(2, "TLS-Passenger");

    private final int type;
    private final String tag;

    TLSAccount(int type, String tag) {
        this.type = type;
        this.tag = tag;
    }

    public int getType() {
        return type;
    }

    /**
     * 日志标签
     */
    public String getTag() {
        return tag;
    }

    /**
     * 协议里的账户类型对应的角色，未知类型返回 null
     */
    public static TLSAccount getAccount(int type) {
        for (TLSAccount account : values()) {
            if (account.type == type) {
                return account;
            }
        }
        return null;
    }
}
