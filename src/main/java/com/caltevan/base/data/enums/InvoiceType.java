/*
 * Names the two invoice items, each with a code and a display label, and typeOf maps a code back
 * to its item.
 */
package com.caltevan.base.data.enums;

/**
 * 开票项目：车票费用、服务费
 */
public enum InvoiceType {
    TICKET("ticket", "车票费用"),
    SERVICE_FEE("service", "服务费");

    private final String type;
    private final String name;

    InvoiceType(String type, String name) {
        this.type = type;
        this.name = name;
    }

    /**
     * Null and unknown codes give TICKET.
     */
    public static InvoiceType typeOf(String type) {
        // equals is called on the constant's code, so a null argument does not throw; matching is
        // case-sensitive, e.g. "Service" gives TICKET.
        for (InvoiceType item : values()) {
            if (item.type.equals(type)) {
                return item;
            }
        }
        return TICKET;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
