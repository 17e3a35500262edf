/*
 * Lists the passenger kinds for car bookings, each with the string code returned by getType.
 */
package com.caltevan.client.data.enums;

public enum CarPassengerType {
    /**
     * 成人
     */
    ADULT("0"),
    /**
     * 儿童
     */
    CHILD("1"),
    /**
     * 携童
     */
    CARRY("2");
    private final String type;

    CarPassengerType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
