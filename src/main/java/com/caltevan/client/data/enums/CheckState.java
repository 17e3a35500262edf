/*
 * A two-state checked flag parsed from "uncheck" or "checked" by typeOf, which defaults to
 * UNCHECK.
 */
package com.caltevan.client.data.enums;

import com.caltevan.lib.util.TextUtil;

public enum CheckState {
    UNCHECK("uncheck"),
    CHECKED("checked");

    /**
     * Not final. setType changes the string of the shared constant for the whole process, and
     * later typeOf calls match against that new value.
     */
    private String type;

    CheckState(String type) {
        this.type = type;
    }

    public static CheckState typeOf(String type) {
        // Input that TextUtil.isEmptyString reports as empty skips the loop. It falls through to
        // UNCHECK, as does any unmatched string.
        if (!TextUtil.isEmptyString(type)) {
            for (CheckState item : CheckState.values()) {
                if (item.getType().equals(type)) {
                    return item;
                }
            }
        }
        return UNCHECK;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
