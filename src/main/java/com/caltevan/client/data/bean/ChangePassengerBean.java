/*
 * Mutable holder for one passenger-change entry: train time, ticket count, seat, refund text and a
 * has-code flag. Only the default constructor exists, so every value is set through the setters.
 */
package com.caltevan.client.data.bean;

public class ChangePassengerBean {
    /*车次*/
    private String time;
    /*票数*/
    private int count;
    /*座位*/
    private String seat;
    /*异常*/
    private String refund;
    /**
     * Defaults to false, and count defaults to 0, until the setters run.
     */
    private boolean isHasCode;

    public int getCount() {
        return count;
    }

    public String getRefund() {
        return refund;
    }

    public String getSeat() {
        return seat;
    }

    public String getTime() {
        return time;
    }

    public boolean isHasCode() {
        return isHasCode;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setHasCode(boolean hasCode) {
        isHasCode = hasCode;
    }

    public void setRefund(String refund) {
        this.refund = refund;
    }

    public void setSeat(String seat) {
        this.seat = seat;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
