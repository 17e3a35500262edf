/*
 * Phone verification states keyed by status strings, plus a converter that turns the server's
 * on/off flag and status into a CheckType.
 */
package com.caltevan.ticket.data.enums;

import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.base.data.enums.CheckType;

/**
 * 手机核验状态
 */
public enum TrainPhoneState {
    NOT_COMPLETE("-2"),//未完善
    NOT_CHECKED("0"),//未核验
    CHECKED("1"),//已核验
    ;

    private final String type;

    TrainPhoneState(String type) {
        this.type = type;
    }

    /**
     * isOpen是否开启实名核验，status当前核验状态
     */
    public static CheckType changeType(String isOpen, String status) {
        // isOpen must be non-null because equals is called on it. Any value other than
        // BooleanType.TRUE's value means verification is off and yields NOT_CHECK.
        if (isOpen.equals(BooleanType.TRUE.getValue())) {
            // Because typeOf falls back to NOT_CHECKED, a null or unknown status leads to
            // PHONE_NOT_CHECK. Only "1" gives CHECKED, and "-2" gives NOT_CHECK.
            TrainPhoneState state = typeOf(status);
            if (state == NOT_COMPLETE) {
                return CheckType.NOT_CHECK;
            } else if (state == NOT_CHECKED) {
                return CheckType.PHONE_NOT_CHECK;
            }
            return CheckType.CHECKED;
        } else {
            return CheckType.NOT_CHECK;
        }
    }

    /**
     * Null-safe lookup on the status string; null or unmatched input returns NOT_CHECKED.
     */
    public static TrainPhoneState typeOf(String type) {
        if (type != null) {
            TrainPhoneState states[] = values();
            for (TrainPhoneState state : states) {
                if (state.type.equals(type)) {
                    return state;
                }
            }
        }
        return NOT_CHECKED;
    }

    public String getType() {
        return type;
    }
}
