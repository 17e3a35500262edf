/*
 * Abstract holder for the account id that every options subclass shares; the id is null until
 * setAccountId is called.
 */
package com.tencent.map.locussynchro.model;

/**
 * 同道参数；子类决定账号类型（司机 1，乘客 2）
 */
public abstract class SynchroOptions {
    private String accountId;

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }
}
