/*
 * Maps the shift mode strings "fix" and "flow" to entries with display names; typeOf resolves a
 * string by state.
 */
package com.caltevan.client.data.enums

/**
 * 固定班，流水班班次类型标识
 */
enum class ShiftModeType(val state: String, var stateName: String) {
    FIX("fix", "固定班"),
    FLOW("flow", "流水班");

    companion object{
        @JvmStatic
        fun typeOf(type:String?):ShiftModeType{
            for (shiftType in entries){
                if (shiftType.state == type){
                    return shiftType
                }
            }
            // Null or unknown strings default to FIX.
            return FIX
        }
    }
}
