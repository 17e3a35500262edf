/*
 * Holds an account number with its list of passengers. The Parcel constructor reads the passenger
 * list first, rebuilding each item with PassengerInfo.CREATOR, and then the account number, so any
 * writer must use that order.
 */
package com.caltevan.ticket.data.entity.train;

import android.os.Parcel;

import java.util.List;

public class PassengerResult {
    private String accountNo;
    private List<PassengerInfo> contacts;

    public PassengerResult() {
    }

    public String getAccountNo() {
        return accountNo;
    }

    public List<PassengerInfo> getContacts() {
        return contacts;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setContacts(List<PassengerInfo> contacts) {
        this.contacts = contacts;
    }

    protected PassengerResult(Parcel in) {
        this.contacts = in.createTypedArrayList(PassengerInfo.CREATOR);
        this.accountNo=in.readString();
    }
}
