/*
 * Holds the result of a train order state lookup (order number, state enum, a stateEx string and a
 * failure reason) and exposes them only through getters, with no setters or constructor.
 */
package com.caltevan.ticket.data.entity.train;

import com.caltevan.ticket.data.enums.TrainOrderState;

public class TrainOrderStateResult {
    private String failReason;
    private String orderNo;
    private TrainOrderState state;
    private String stateEx;

    public String getFailReason() {
        return failReason;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public TrainOrderState getState() {
        return state;
    }

    public String getStateEx() {
        return stateEx;
    }
}
