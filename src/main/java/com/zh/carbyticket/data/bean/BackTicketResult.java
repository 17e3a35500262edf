package com.zh.carbyticket.data.bean;

/**
 * 退票提交的结果（只作为应答的类型，调用方不读其中的字段）
 */
public class BackTicketResult {
}
