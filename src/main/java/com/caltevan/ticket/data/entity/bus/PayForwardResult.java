/*
 * Holds the forward URL for payment, readable through its getter.
 */
package com.caltevan.ticket.data.entity.bus;

public class PayForwardResult {
    String forwardUrl;

    public String getForwardUrl() {
        return forwardUrl;
    }
}
