/*
 * Lists order tracking events for submit and payment, each holding the string code that getCode
 * returns for reporting.
 */
package com.caltevan.base.data.enums;

/**
 * 订单埋点事件
 */
public enum RecordType {
    RECORD_SUBMIT_LOCATION("order_submit_location"),//提交订单（下单位置）
    RECORD_PAY_UP_LOCATION("order_pay_up_location"),//支付成功（上车点）
    RECORD_PAY_DOWN_LOCATION("order_pay_down_location");//支付成功（下车点）

    private final String code;

    RecordType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
