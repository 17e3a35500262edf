package com.zh.carbyticket.data.bean;

/**
 * 解锁座位的结果（只作为应答的类型，调用方不读其中的字段）
 */
public class TicketResult {
}
