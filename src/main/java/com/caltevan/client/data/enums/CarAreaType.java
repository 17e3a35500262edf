/*
 * Three area kinds (point set, electronic fence and single point), each with a code and a display
 * label.
 */
package com.caltevan.client.data.enums;

public enum CarAreaType {
    /** 站点集 */
    POINT("point","站点集"),
    /** 电子围栏 */
    SCOPE("scope","电子围栏"),
    /** 单站点 */
    SINGLE("single","单站点");

    private final String name;
    private final String type;

    /**
     * Takes the code first and the label second, the reverse of the field declaration order.
     */
    CarAreaType(String type, String name) {
        this.name = name;
        this.type = type;
    }

    /**
     * A null or unknown code yields POINT.
     */
    public static CarAreaType typeOf(String type) {
        if (type != null) {
            for (CarAreaType carAreaType : CarAreaType.values()) {
                if (carAreaType.getType().equals(type)) {
                    return carAreaType;
                }
            }
        }
        return POINT;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
