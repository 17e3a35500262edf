package com.zh.carbyticket.data.bean;

/**
 * 车票订单可用的支付方式（只作为应答的类型，调用方不读其中的字段）
 */
public class PayMethodResult {
}
