/*
 * Three check states carrying int codes 0 to 2; with no reverse lookup, callers compare getValue
 * results.
 */
package com.caltevan.ticket.data.enums;

public enum GrabCheckType {

    NOT_CHECK(0),
    CHECKED(1),
    GOOD_CHECK(2);

    private final int value;

    GrabCheckType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
