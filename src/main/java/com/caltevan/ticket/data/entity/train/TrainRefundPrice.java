/*
 * Holds a refund quote for one order: voucher deduction, refund amount, service fee, the amount
 * actually paid, and a ticket state. The price getters parse each stored string with
 * Double.parseDouble and format the number with TextUtil.subZeroAndDot, so a value that is not
 * numeric throws NumberFormatException.
 */
package com.caltevan.ticket.data.entity.train;

import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.enums.TrainTicketState;

/**
 * 退票价格
 */
public class TrainRefundPrice {
    private String orderNo; //订单号
    private String deductDiscountPrice; //代金券抵消金额
    private String preRefundPrice; //退票金额
    private String preRefundServicePrice; //手续费
    private TrainTicketState state;
    private String ticketTradePrice; //实际支付金额

    /**
     * Returns "" when the value is empty, while the other price getters return "0.0" in that case.
     */
    public String deductDiscountPrice() {
        if(TextUtil.isEmptyString(deductDiscountPrice)) return "";
        return TextUtil.subZeroAndDot(Double.parseDouble(deductDiscountPrice));
    }

    /**
     * The same value as a number, for arithmetic; an empty string gives 0 instead of a parse
     * failure.
     */
    public double deductDiscountPriceDouble() {
        if(TextUtil.isEmptyString(deductDiscountPrice)) return 0;
        return Double.parseDouble(deductDiscountPrice);
    }

    public String getOrderNo() {
        return orderNo;
    }

    /**
     * An empty value gives "0.0" directly, without going through subZeroAndDot; any other value is
     * parsed and then formatted.
     */
    public String getPreRefundPrice() {
        if(TextUtil.isEmptyString(preRefundPrice)){
            return "0.0";
        }
        return TextUtil.subZeroAndDot(Double.parseDouble(preRefundPrice));
    }

    public String getPreRefundServicePrice() {
        if(TextUtil.isEmptyString(preRefundServicePrice)){
            return "0.0";
        }
        return TextUtil.subZeroAndDot(Double.parseDouble(preRefundServicePrice));
    }

    public TrainTicketState getState() {
        return state;
    }

    public String getTicketTradePrice() {
        if(TextUtil.isEmptyString(ticketTradePrice)){
            return "0.0";
        }
        return TextUtil.subZeroAndDot(Double.parseDouble(ticketTradePrice));
    }
}
