/*
 * Charter vehicle kinds, exposed as the lowercase strings "car" and "bus" through getType, with no
 * reverse lookup.
 */
package com.caltevan.client.data.enums;

/**
 * 包车类型
 */
public enum CharterCarType {
    CAR("car"),
    BUS("bus");

    private final String type;

    CharterCarType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
