/*
 * Maps insurance state strings to entries carrying a display name and an isDetail flag, which is
 * true only for SUCCESS, BACKING and BACK_FAILED; typeOf resolves a string.
 */
package com.caltevan.client.data.enums

/**
 * 保险状态
 */
enum class CarInsureType(val state: String, var stateName: String, val isDetail: Boolean) {
    PRE_INS("pre_ins", "预投保", false),
    PENDING("pending", "投保中", false),
    SUCCESS("success", "投保成功", true),
    INS_FAILED("ins_failed", "投保失败", false),
    BACKING("backing", "退保中", true),
    BACKED("backed", "退保成功", false),
    BACK_FAILED("back_failed", "退保失败", true);

    companion object {
        fun typeOf(type: String?): CarInsureType {
            for (insureType in entries) {
                if (insureType.state == type) {
                    return insureType
                }
            }
            // Null or unmatched strings, e.g. "unknown", resolve to PENDING instead of throwing.
            return PENDING
        }

    }
}
