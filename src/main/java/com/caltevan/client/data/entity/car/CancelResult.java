/*
 * Holds an order's cancellation terms as strings and formats them for display. depedTime, freeTime
 * and notCancelTime are passed to minuteToHour as minutes, while dispatchedTime is divided by 60
 * first. lastCancelTime and lastFreeTime are parsed with DateUtil and shown as HH:mm. Empty fields
 * become "", "0" or 0. Non-numeric duration text makes the Integer, Long or Double parse throw
 * NumberFormatException.
 */
package com.caltevan.client.data.entity.car;

import com.caltevan.client.data.enums.OnlineOrderState;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.TextUtil;

public class CancelResult {

    private String depedTime;
    private String orderState;
    private String lastCancelTime;
    private String orderNo;
    private String dispatchedTime;
    private String notCancelTime;
    private String compensated;
    private String enableCanceled;
    private String cancelCharge;
    private String lastFreeTime;
    private String freeTime;
    private String chancelCalcWay;
    private String cancelChargeRuleVal;
    private String amountLevel;

    /**
     * Empty text gives "". Otherwise DateUtil.getDateTime turns the text into a long, a result of
     * 0 also gives "", and any other value is formatted as hours and minutes.
     */
    public String fmtLastCancelTime(){
        if(TextUtil.isEmptyString(lastCancelTime)){
            return "";
        }
        long l = DateUtil.getDateTime(lastCancelTime);
        if(l == 0){
            return "";
        }
        return  DateUtil.getDateTimeString(l,"HH:mm");
    }
    /**
     * Same steps as fmtLastCancelTime, applied to lastFreeTime.
     */
    public String fmtLastFreeTime(){
        if(TextUtil.isEmptyString(lastFreeTime)){
            return "";
        }
        long l = DateUtil.getDateTime(lastFreeTime);
        if(l == 0){
            return "";
        }
        return  DateUtil.getDateTimeString(l,"HH:mm");
    }

    public String getAmountLevel() {
        return amountLevel;
    }

    public String getCancelCharge() {
        return cancelCharge;
    }

    /**
     * Empty text gives 0; otherwise Double.parseDouble, e.g. "5.00" gives 5.0.
     */
    public double getCancelChargeDouble(){
        if(!TextUtil.isEmptyString(cancelCharge)){
            return Double.parseDouble(cancelCharge);
        }
        return 0;
    }

    public String getCancelChargeRuleVal() {
        return cancelChargeRuleVal;
    }

    public String getChancelCalcWay() {
        return chancelCalcWay;
    }

    public String getCompensated() {
        if(TextUtil.isEmptyString(compensated)){
            return "";
        }
        return compensated;
    }

    /**
     * Example: "75" becomes minuteToHour(75) = "1小时15分钟", while "0" gives "" just like an empty
     * field.
     */
    public String getDepedTime() {
        if(TextUtil.isEmptyString(depedTime)) {
            return "";
        }
        return minuteToHour(Integer.parseInt(depedTime));
    }

    public double getDepedTimeDouble(){
        if(TextUtil.isEmptyString(depedTime)) {
            return 0;
        }
        return Double.parseDouble(depedTime);
    }

    /**
     * Same field as getDepedTime but unformatted, e.g. "75" gives 75.
     */
    public long getDepedTimeLong() {
        if(TextUtil.isEmptyString(depedTime)) {
            return 0;
        }
        return Long.parseLong(depedTime);
    }

    /**
     * Divides by 60 before formatting, so the stored value is scaled down: "5400" becomes 90 and
     * then "1小时30分钟". Integer division drops the remainder, so "119" becomes 1 and then "1分钟".
     */
    public String getDispatchedTime() {
        if(TextUtil.isEmptyString(dispatchedTime)){
            return "";
        }
        return minuteToHour(Integer.parseInt(dispatchedTime)/60);
    }

    /**
     * Returns the stored value as a long, without the division by 60 used in getDispatchedTime.
     */
    public long getDispatchedTimeDouble(){
        if(TextUtil.isEmptyString(dispatchedTime)) {
            return 0;
        }
        return Long.parseLong(dispatchedTime);
    }

    /**
     * An empty flag reads as "0".
     */
    public String getEnableCanceled() {
        if(TextUtil.isEmptyString(enableCanceled)) {
            return "0";
        }
        return enableCanceled;
    }

    public String getFreeTime() {
        if(TextUtil.isEmptyString(freeTime)){
            return "";
        }
        return minuteToHour(Integer.parseInt(freeTime));
    }

    public String getLastCancelTime() {
        return lastCancelTime;
    }

    public String getLastFreeTime() {
        return lastFreeTime;
    }

    public String getNotCancelTime() {
        if(TextUtil.isEmptyString(notCancelTime)){
            return "";
        }
        return minuteToHour(Integer.parseInt(notCancelTime));
    }

    public String getOrderNo() {
        return orderNo;
    }

    /**
     * Maps the raw state code through OnlineOrderState.typeOf on every call; nothing is cached.
     */
    public OnlineOrderState getOrderState() {
        return OnlineOrderState.typeOf(orderState);
    }

    /**
     * True only when compensated is exactly "1"; getCompensated has already turned empty text into
     * "".
     */
    public boolean isHaveCoupon(){
        return "1".equals(getCompensated());
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * Splits minutes into whole hours and the minutes left over, appending each part only when it
     * is positive. For example, 135 gives h=2 and m=15, so "2小时15分钟", and 60 gives "1小时". Zero and
     * negative input give "", e.g. -90 yields h=-1 and m=-30.
     */
    public static String minuteToHour(int s){
        String ret = "";
        int h = (int) Math.floor(s/60);
        int m = s % 60;
        if(h > 0){
            ret = h+"小时";
        }
        if(m >0){
            ret += m + "分钟";
        }
        return ret;
    }
}
