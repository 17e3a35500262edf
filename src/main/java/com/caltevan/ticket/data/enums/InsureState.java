/*
 * Insurance states whose Gson names and type codes are the same strings, so parsed JSON and
 * valuesOf agree on every listed code.
 */
package com.caltevan.ticket.data.enums;

import com.google.gson.annotations.SerializedName;

/**
 * @Description 保险状态
 */
public enum InsureState {
    @SerializedName("pre_ins")
    RE_INS("pre_ins"), //准备投保
    @SerializedName("pending")
    PENDING("pending"), //投保中
    @SerializedName("success")
    SUCCESS("success"), //投保成功
    @SerializedName("ins_failed")
    INS_FAILED("ins_failed"), //投保失败
    @SerializedName("backing")
    BACKING("backing"), //退保中
    @SerializedName("backed")
    BACKED("backed"), //已退保
    @SerializedName("back_failed")
    BACK_FAILED("back_failed"), //退保失败
    @SerializedName("closed")
    CLOSED("closed"); //已关闭

    private final String type;

    InsureState(String type) {
        this.type = type;
    }

    /**
     * Linear exact match on type. An unknown or null code falls back to RE_INS, the same result as
     * a real "pre_ins" state, so callers cannot tell the two apart.
     */
    public static InsureState valuesOf(String type) {
        for (InsureState state : values()) {
            if (state.type.equals(type)) {
                return state;
            }
        }
        return RE_INS;
    }

    public String getType() {
        return type;
    }
}
