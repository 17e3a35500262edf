/*
 * Sub-order type that exposes the inherited sub-order id under the name getpOrderId.
 */
package com.tencent.map.lssupport.bean;

/**
 * 子订单描述
 */
public class TLSPOrder extends TLSBOrder {

    private static final long serialVersionUID = -5594558605002599011L;

    public String getpOrderId() {
        return getSubOrderId();
    }
}
