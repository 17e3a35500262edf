/*
 * Fixed error codes, each pairing a numeric code with a base message; appendMsg lets a caller
 * attach detail text to that message.
 */
package com.tencent.map.lssupport.constant;

/**
 * 错误码
 */

public enum ErrorCode {
    NETWORK_BAD(1000, "网络异常"),
    REQUEST_BAD(1001, "请求异常"),
    RESPONSE_BAD(1002, "服务异常"),
    RESPONSE_DATA_DECODE_BAD(1003, "数据解析异常"),
    REQUEST_PARAMS_VALUE_BAD(1004, "请求参数值异常"),
    REQUEST_PARAMS_KEY_BAD(1005, "请求参数无效"),
    REQUEST_ORDER_STATUS_BAD(1006, "订单状态无效"),
    SDK_EXCEPTION(1007, "SDK内部异常");
    private final int code;
    private final String baseMessage;
    private volatile String message;

    ErrorCode(int code, String message) {
        this.code = code;
        this.baseMessage = message;
        this.message = message;
    }

    public final ErrorCode appendMsg(String msg) {
        // The message is rebuilt from baseMessage, so each detail replaces the last one rather
        // than adding to it; the constant is shared, so getMessage then returns the latest detail
        // to every caller.
        message = baseMessage + "|" + msg;
        return this;
    }

    public final int getCode() {
        return code;
    }

    public final String getMessage() {
        return message;
    }
}
