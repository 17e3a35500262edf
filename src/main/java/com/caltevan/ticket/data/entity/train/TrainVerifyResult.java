/*
 * Holds a passenger check reply: certificate number, name, phone and phone status.
 */
package com.caltevan.ticket.data.entity.train;

import com.caltevan.base.data.enums.CheckType;
import com.caltevan.ticket.data.enums.TrainPhoneState;

public class TrainVerifyResult {

    private String certNo;
    private String passengerName;
    private String phone;
    private String phoneStatus;

    public String getCertNo() {
        return certNo;
    }

    /**
     * Derives the CheckType through TrainPhoneState.changeType, passing phoneStatus as both
     * arguments.
     */
    public CheckType getCheckType() {
        return TrainPhoneState.changeType(phoneStatus,phoneStatus);
    }

    public String getPassengerName() {
        return passengerName;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoneStatus() {
        return phoneStatus;
    }

}
