/*
 * Groups evaluation marks into three lists, one per kind of trip, each with its own getter and
 * setter.
 */
package com.zh.carbyticket.data.bean;

import com.caltevan.ticket.expand.evaluate.widget.mark.Mark;

import java.util.List;

/**
 * 评价标签：车票、接站和送站三类
 */
public class MarkResult {
    /**
     * The setters store the given list directly, so later changes a caller makes to that list show
     * through these getters.
     */
    private List<Mark> ticketMarks;
    private List<Mark> pickMarks;
    private List<Mark> giveMarks;

    public List<Mark> getTicketMarks() { return ticketMarks; }

    public void setTicketMarks(List<Mark> ticketMarks) { this.ticketMarks = ticketMarks; }

    public List<Mark> getPickMarks() { return pickMarks; }

    public void setPickMarks(List<Mark> pickMarks) { this.pickMarks = pickMarks; }

    public List<Mark> getGiveMarks() { return giveMarks; }

    public void setGiveMarks(List<Mark> giveMarks) { this.giveMarks = giveMarks; }
}
