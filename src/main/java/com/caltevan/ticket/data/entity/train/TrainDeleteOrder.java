/*
 * Holds the order number for deleting a train order, with no accessors.
 */
package com.caltevan.ticket.data.entity.train;

public class TrainDeleteOrder {

    private String orderNo;

}
