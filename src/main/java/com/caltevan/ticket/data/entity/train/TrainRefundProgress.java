/*
 * Holds a train refund's progress as text fields and converts them on read. Non-empty timestamps
 * are passed to DateUtil.getDateTime with the same yyyy-MM-dd HH:mm pattern for input and output,
 * and empty ones come back unchanged.
 */
package com.caltevan.ticket.data.entity.train;

import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.TextUtil;

public class TrainRefundProgress {
    private String acceptTime;
    private String applyTime;
    private String checkTime;
    private String completeTime;
    private String proBarState;
    private String refundPrice;

    public String getAcceptTime() {
        if (!TextUtil.isEmptyString(acceptTime)) {
            return DateUtil.getDateTime(acceptTime, "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm");
        } else return acceptTime;
    }

    public String getApplyTime() {
        if (!TextUtil.isEmptyString(applyTime)) {
            return DateUtil.getDateTime(applyTime, "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm");
        } else return applyTime;
    }

    public String getCheckTime() {
        if (!TextUtil.isEmptyString(checkTime)) {
            return DateUtil.getDateTime(checkTime, "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm");
        } else return checkTime;
    }

    public String getCompleteTime() {
        if (!TextUtil.isEmptyString(completeTime)) {
            return DateUtil.getDateTime(completeTime, "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm");
        } else return completeTime;
    }

    /**
     * 进度条状态，为空时返回 -1
     */
    public int getProBarState() {
        if (TextUtil.isEmptyString(proBarState)) {
            return -1;
        }
        // Only empty text gets the -1 fallback; a non-integer value such as "2.0" makes
        // Integer.parseInt throw NumberFormatException.
        return Integer.parseInt(proBarState);
    }

    public String getRefundPrice() {
        // An empty amount reads as "0.0"; any other text is parsed as a double, so non-numeric
        // text throws NumberFormatException.
        if (TextUtil.isEmptyString(refundPrice)) {
            return "0.0";
        }
        return TextUtil.subZeroAndDot(Double.parseDouble(refundPrice));
    }

}
