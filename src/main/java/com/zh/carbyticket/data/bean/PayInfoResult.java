package com.zh.carbyticket.data.bean;

/**
 * 车票支付信息（只作为应答的类型，调用方不读其中的字段）
 */
public class PayInfoResult {
}
