/*
 * Carries the reservation time plus the reserved and proxy flags for an online price request; both
 * flags read false until set.
 */
package com.caltevan.client.data.bean;

public class OnlinePriceReq {
    private String preTime;
    private boolean isReserved,isProxy;

    public String getPreTime() {
        return preTime;
    }

    public boolean isProxy() {
        return isProxy;
    }

    public boolean isReserved() {
        return isReserved;
    }

    public void setPreTime(String preTime) {
        this.preTime = preTime;
    }

    public void setProxy(boolean proxy) {
        isProxy = proxy;
    }

    public void setReserved(boolean reserved) {
        isReserved = reserved;
    }
}
