/*
 * Trade types whose code equals the constant name; typeOf needs an exact, case-sensitive match and
 * returns APP for null or unknown values.
 */
package com.caltevan.ticket.data.enums

enum class TradeType(var type: String) {
    PC("PC"),
    APP("APP"),
    WAP("WAP"),
    //扫码付, 微信
    SCAN("SCAN"),
    //微信公众号支付
    JSAPI("JSAPI"),
    //支付宝服务窗支付
    JUMP_JSAPI("JUMP_JSAPI");

    companion object {
        @JvmStatic
        fun typeOf(value: String?): TradeType {
            if (value != null) {
                TradeType.values().forEach {
                    if (it.type == value) {
                        return it
                    }
                }
            }
            return APP
        }
    }
}
