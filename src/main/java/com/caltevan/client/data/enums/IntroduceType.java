/*
 * Two introduction content formats, exposed as the uppercase strings "TEXT" and "H5" through
 * getType, with no reverse lookup.
 */
package com.caltevan.client.data.enums;

public enum IntroduceType {
    TEXT("TEXT"),
    H5("H5");

    private final String type;

    IntroduceType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
