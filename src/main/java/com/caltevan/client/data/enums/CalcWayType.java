/*
 * Two billing modes, online and offline, each with a string code and a display label; typeOf maps
 * a code back to its mode.
 */
package com.caltevan.client.data.enums;

public enum CalcWayType {
    /** 线上计费 */
    ONLINE("online","线上计费"),
    /** 线下计费 */
    OFFLINE("offline","线下计费");

    private final String type;
    private final String name;

    CalcWayType(String type,String name) {
        this.name = name;
        this.type = type;
    }

    /**
     * A null or unknown code matches nothing, because equals returns false, and yields ONLINE.
     */
    public static CalcWayType typeOf(String type) {
        for (CalcWayType calcWayType : CalcWayType.values()) {
            if (calcWayType.getType().equals(type)) {
                return calcWayType;
            }
        }
        return ONLINE;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
