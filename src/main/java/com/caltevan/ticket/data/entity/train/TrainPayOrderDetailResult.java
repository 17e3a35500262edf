/*
 * Holds the payment details of an order: its totals, trade type, expiry time and the current time.
 * It also keeps a list of per-product line items. The getters for the order total and for each
 * item's price return "0" when the value is empty, and otherwise pass it through
 * TicketTextUtil.subZero.
 */
package com.caltevan.ticket.data.entity.train;

import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.util.TicketTextUtil;

import java.util.List;

/**
 * 订单支付详情
 */
public class TrainPayOrderDetailResult {
    private String orderId;
    private String discountPence;
    private String totalPence;
    private String tradeType;
    private String expireTime; //未支付截止时间
    private String serverPhone;
    private String nowTime;          //现在时间
    private List<PayOrderDetail> payOrderDetailRqExDtos;

    public String getDiscountPence() {
        return discountPence;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public String getNowTime() {
        return nowTime;
    }

    public String getOrderId() {
        return orderId;
    }

    public List<PayOrderDetail> getPayOrderDetailRqExDtos() {
        return payOrderDetailRqExDtos;
    }

    public String getServerPhone() {
        return serverPhone;
    }

    /**
     * Returns "0" for an empty total, so it never gives back an empty string; other values are
     * formatted by TicketTextUtil.subZero.
     */
    public String getTotalPence() {
        if(TextUtil.isEmptyString(totalPence)){
            return "0";
        }
        return TicketTextUtil.subZero(totalPence);
    }

    public String getTradeType() {
        return tradeType;
    }

    /**
     * One line item of the order, with its own price, product name, start and stop names, and
     * trade type.
     */
    public class PayOrderDetail{
        private String discountPence;
        private String pence;
        private String productName;
        private String startName;
        private String stopName;
        private String tradeType;

        public String getDiscountPence() {
            return discountPence;
        }

        /**
         * Returns "0" when the price is empty and otherwise formats it with
         * TicketTextUtil.subZero; the item's discountPence is returned unchanged.
         */
        public String getPence() {
            if(TextUtil.isEmptyString(pence)){
                return "0";
            }
            return TicketTextUtil.subZero(pence);
        }

        public String getProductName() {
            return productName;
        }

        public String getStartName() {
            return startName;
        }

        public String getStopName() {
            return stopName;
        }

        public String getTradeType() {
            return tradeType;
        }
    }
}
