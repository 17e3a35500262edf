/*
 * Mutable request for submitting an online order: the chosen route business entries, reservation
 * time, contact name and phone, vehicle count, and flags for reserved, proxy and full price. Only
 * the default constructor exists, so every value comes through the setters. Until set, the flags
 * read false, count reads 0, and the strings and list read null.
 */
package com.caltevan.client.data.bean;

import com.caltevan.client.data.entity.online.RouteBusinessInfo;

import java.util.List;

public class OnlineSubmitReq {
    private List<RouteBusinessInfo> list;
    private boolean isReserved, isProxy, isFullPrice;
    private String preTime, contactName, contactPhone;//预约时间,联系电话
    private int count;//车辆数量

    public String getContactName() {
        return contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public int getCount() {
        return count;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this request.
     */
    public List<RouteBusinessInfo> getList() {
        return list;
    }

    public String getPreTime() {
        return preTime;
    }

    public boolean isFullPrice() {
        return isFullPrice;
    }

    public boolean isProxy() {
        return isProxy;
    }

    public boolean isReserved() {
        return isReserved;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setFullPrice(boolean fullPrice) {
        isFullPrice = fullPrice;
    }

    public void setList(List<RouteBusinessInfo> list) {
        this.list = list;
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
