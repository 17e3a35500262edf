/*
 * Holds an account number and the list of passenger contacts for that account.
 */
package com.caltevan.ticket.data.entity.train;

import android.os.Parcel;

import java.util.List;

public class TrainPassengerListResult {
    private String accountNo;
    private List<TrainPassengerInfo> contacts;

    public TrainPassengerListResult() {

    }

    /**
     * Rebuilds the list with TrainPassengerInfo.CREATOR first and reads the account number after
     * it. Any code that writes this data must use that same order.
     */
    protected TrainPassengerListResult(Parcel in) {
        contacts = in.createTypedArrayList(TrainPassengerInfo.CREATOR);
        accountNo = in.readString();
    }


    public List<TrainPassengerInfo> getContacts() {
        return contacts;
    }

    public void setContacts(List<TrainPassengerInfo> contacts) {
        this.contacts = contacts;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

}
