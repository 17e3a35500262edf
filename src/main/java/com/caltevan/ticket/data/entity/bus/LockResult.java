/*
 * Carries the reply to locking a bus order: the order number, its price breakdown, expiry and
 * server times, the insurance outcome, a tip text and one entry per passenger ticket. All fields
 * are read-only here, and every price and time is kept as a string, so callers must parse them
 * before doing arithmetic or comparisons.
 */
package com.caltevan.ticket.data.entity.bus;

import com.caltevan.base.data.enums.BooleanType;

import java.util.List;

public class LockResult {

    private String discountPrice; // 优惠金额
    private String expireTime; // 订单过期时间
    /**
     * Because this is a BooleanType reference rather than a primitive boolean, it can also be null
     * when no value was set.
     */
    private BooleanType insSuccess; //TRUE 投保成功 FALSE 投保失败
    private String orderNo; //汽车订单号
    private String serverTime; //服务器当前时间
    private String servicePrice; //服务价格
    private String ticketPrice; //车票价格
    private String totalPrice; //总价格
    private String tips; //提示文字；
    private List<TicketInfoModel> ticketInfo; // 乘客信息


    public String getTips() {
        return tips;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public BooleanType getInsSuccess() {
        return insSuccess;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getServerTime() {
        return serverTime;
    }

    public String getServicePrice() {
        return servicePrice;
    }

    public List<TicketInfoModel> getTicketInfo() {
        return ticketInfo;
    }

    public String getTicketPrice() {
        return ticketPrice;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    /**
     * A non-static inner class, so each instance belongs to an enclosing LockResult; its
     * servicePrice is the per-passenger fee, separate from the order-level servicePrice.
     */
    public class TicketInfoModel{
        private String fullPrice; //成人票价
        private String halfPrice; //儿童票价
        private String insNo; //单票保险数量
        private String insPrice; //单个乘车人保险价格
        private String realPrice; //实际支付价格
        private String seatNum; //车票座位号
        private String servicePrice; //乘客服务费
        private String ticketNo; //车票编号

        public String getFullPrice() {
            return fullPrice;
        }

        public String getHalfPrice() {
            return halfPrice;
        }

        public String getInsNo() {
            return insNo;
        }

        public String getInsPrice() {
            return insPrice;
        }

        public String getRealPrice() {
            return realPrice;
        }

        public String getSeatNum() {
            return seatNum;
        }

        public String getServicePrice() {
            return servicePrice;
        }

        public String getTicketNo() {
            return ticketNo;
        }
    }
}
