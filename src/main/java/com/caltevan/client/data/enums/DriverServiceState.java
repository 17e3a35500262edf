/*
 * Maps a driver service phase string (wait, taking, driving, finish) to a constant. Empty or
 * unknown input gives NONE.
 */
package com.caltevan.client.data.enums;

import com.caltevan.lib.util.TextUtil;

/***********************
 * 类名称: DriverServiceState
 * 类描述: 单状态
 * 分组等待：wait
 * 接机：taking
 * 行驶：driving
 * 结束：finish
 ***********************/
public enum DriverServiceState {
    WAIT("wait"),
    TAKING("taking"),
    DRIVING("driving"),
    FINISH("finish"),
    NONE("");


    private final String type;

    DriverServiceState(String type) {
        this.type = type;
    }

    /**
     * Empty input is checked first and returns NONE. The loop reads the private field directly
     * because the enum has no getter. For example, typeOf("driving") returns DRIVING and
     * typeOf("Driving") returns NONE.
     */
    public static DriverServiceState typeOf(String type) {
        if (TextUtil.isEmptyString(type)) {
            return NONE;
        }
        for (DriverServiceState item : DriverServiceState.values()) {
            if (item.type.equals(type)) {
                return item;
            }
        }
        return NONE;
    }
}
