/*
 * Read-only view of a payment order with totals, expiry and current time, order id, service phone
 * and a list of per-item lines. Amount getters replace an empty value with "0" and pass other
 * values through TicketTextUtil.subZero; the rest return raw fields.
 */
package com.caltevan.ticket.data.entity.train;

import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.util.TicketTextUtil;

import java.util.List;

public class PayOrderDetailResult {
    private String discountPence,expireTime,nowTime,orderId,serverPhone,totalPence,tradeType;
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

    public String getTotalPence() {
        // getDiscountPence returns its raw string, but the total is normalized, so callers get "0"
        // instead of an empty total.
        return TextUtil.isEmptyString(totalPence)?"0": TicketTextUtil.subZero(totalPence);
    }

    public String getTradeType() {
        return tradeType;
    }

    /**
     * Non-static inner class, so each instance is tied to an enclosing PayOrderDetailResult; it
     * has no setters, so its fields are only read here.
     */
    public class PayOrderDetail {
        private String discountPence,pence,productName,startName,stopName,tradeType;

        public String getDiscountPence() {
            return discountPence;
        }

        public String getPence() {
            return TextUtil.isEmptyString(pence)?"0":TicketTextUtil.subZero(pence);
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
