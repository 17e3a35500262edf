/*
 * Maps the two discount groups, service fee and ticket-face price, to the string codes that
 * getType returns.
 */
package com.caltevan.base.data.enums;

/**
 * @describe<pre>折扣自定义分组</pre>
 */
public enum OrderDiscountType {
    /** 服务费费用 */
    DISCOUNT_SERVICE("service"),
    /** 票面价折扣 */
    DISCOUNT_PRODUCT("product");

    private String type;

    OrderDiscountType(String type){
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
