/*
 * Wraps the server's list of ticket numbers paired with their current TrainTicketState values.
 */
package com.caltevan.ticket.data.entity.train;

import com.caltevan.ticket.data.enums.TrainTicketState;

import java.util.List;

/**
 * 订单内各车票的当前状态，用于发现与本地订单详情不一致的车票。
 */
public class TrainTicketStateResult {

    /**
     * Has no initializer, so it stays null until filled, and callers must check it before
     * iterating.
     */
    private List<TicketStateInfo> tickets;

    public List<TicketStateInfo> getTickets() {
        return tickets;
    }

    /**
     * Pairs a ticket number with its state for a comparison by number.
     */
    public static class TicketStateInfo {
        private String ticketNo;
        private TrainTicketState state;

        public String getTicketNo() {
            return ticketNo;
        }

        public TrainTicketState getState() {
            return state;
        }
    }
}
