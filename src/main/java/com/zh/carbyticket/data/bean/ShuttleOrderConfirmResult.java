package com.zh.carbyticket.data.bean;

/**
 * 约车订单确认信息（只作为应答的类型，调用方不读其中的字段）
 */
public class ShuttleOrderConfirmResult {
}
