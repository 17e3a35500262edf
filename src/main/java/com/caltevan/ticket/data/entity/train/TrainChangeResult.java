/*
 * Holds the order number returned for a train change, exposed through one getter.
 */
package com.caltevan.ticket.data.entity.train;

public class TrainChangeResult {

    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }
}
