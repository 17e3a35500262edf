/*
 * Carries the reply to a refund application: an id plus two nested amount groups, one for the
 * ticket and one for the shuttle service, all read only through getters.
 */
package com.zh.carbyticket.data.bean;

/**
 * 退票申请的结果：backApplyId提交退票时带上；ticket为车票退款金额，shuttle为接送服务退款
 */
public class ApliyBackTicketResult {
    private String backApplyId;
    private TicketPence ticket;
    private BackShuttle shuttle;

    public String getBackApplyId() { return backApplyId; }

    public TicketPence getTicket() { return ticket; }

    public BackShuttle getShuttle() { return shuttle; }

    /**
     * Non-static inner class, so in plain Java each instance needs an enclosing
     * ApliyBackTicketResult. Its amounts stay strings and are not parsed here.
     */
    public class TicketPence {
        private String totalPence;
        private String ticketPence;
        private String insurPence;

        public String getTotalPence() { return totalPence; }

        public String getTicketPence() { return ticketPence; }

        public String getInsurPence() { return insurPence; }
    }

    /**
     * Follows the same shape as TicketPence: getters only and string amounts.
     */
    public class BackShuttle {
        private String refundPrice;
        private String fee;
        private String productNum;

        public String getRefundPrice() { return refundPrice; }

        public String getFee() { return fee; }

        public String getProductNum() { return productNum; }
    }
}
