/*
 * Holds the result of a refund application: an id, per-ticket detail models, a BooleanType flag,
 * and rate, charge and total amounts kept as strings. The class has only getters and no setters or
 * explicit constructor. Each nested detail model exposes its raw amount strings alongside Double
 * variants that turn an empty value into 0.
 */
package com.caltevan.ticket.data.entity.bus;

import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.lib.util.TextUtil;

import java.util.List;

public class TicketRefundApplyResult {

    private String applyId;
    private List<TicketRefundApplyModel>details;
    private BooleanType isReally;
    private String refundRate;
    private String refundServiceCharge;
    private String totalFee;
    /**
     * Spelled in lowercase and matched by getTotalprice. Unlike the detail amounts, these totals
     * have no Double helpers.
     */
    private String totalprice;

    public String getApplyId() {
        return applyId;
    }

    public List<TicketRefundApplyModel> getDetails() {
        return details;
    }

    public BooleanType getIsReally() {
        return isReally;
    }

    public String getRefundRate() {
        return refundRate;
    }

    public String getRefundServiceCharge() {
        return refundServiceCharge;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public String getTotalprice() {
        return totalprice;
    }

    /**
     * This is an inner class, not a static one, so Java code can create an instance only through
     * an enclosing TicketRefundApplyResult, as in outer.new TicketRefundApplyModel().
     */
    public class TicketRefundApplyModel{
        private String insPrice;
        private String refundDiscountPrice;
        private String refundFee;
        private String refundPrice;
        private String refundServiceCharge;
        private String ticketNo;
        private String ticketPrice;

        public String getInsPrice() {
            return insPrice;
        }

        /**
         * Returns 0 when TextUtil.isEmptyString reports the string empty, and otherwise uses
         * Double.parseDouble. For example, "12.50" gives 12.5, while non-numeric text such as
         * "abc" throws NumberFormatException.
         */
        public double getInsPriceDouble() {
            if (TextUtil.isEmptyString(insPrice)) {
                return 0;
            }
            return Double.parseDouble(insPrice);
        }

        public String getRefundDiscountPrice() {
            return refundDiscountPrice;
        }

        /**
         * Same empty-to-zero rule as getInsPriceDouble.
         */
        public double getRefundDiscountPriceDouble() {
            if (TextUtil.isEmptyString(refundDiscountPrice)) {
                return 0;
            }
            return Double.parseDouble(refundDiscountPrice);
        }

        public String getRefundFee() {
            return refundFee;
        }

        public double getRefundFeeDouble() {
            if (TextUtil.isEmptyString(refundFee)) {
                return 0;
            }
            return Double.parseDouble(refundFee);
        }

        public String getRefundPrice() {
            return refundPrice;
        }

        /**
         * Same rule, so a missing refund price and an explicit "0" both return 0.0.
         */
        public double getRefundPriceDouble() {
            if (TextUtil.isEmptyString(refundPrice)) {
                return 0;
            }
            return Double.parseDouble(refundPrice);
        }

        public String getRefundServiceCharge() {
            return refundServiceCharge;
        }

        /**
         * Because empty text maps to 0, an absent charge cannot be told apart from a zero charge
         * here; getRefundServiceCharge exposes the raw value.
         */
        public double getRefundServiceChargeDouble() {
            if (TextUtil.isEmptyString(refundServiceCharge)) {
                return 0;
            }
            return Double.parseDouble(refundServiceCharge);
        }

        public String getTicketNo() {
            return ticketNo;
        }

        public String getTicketPrice() {
            return ticketPrice;
        }

        /**
         * Same empty-to-zero rule, and any parse failure propagates to the caller.
         */
        public double getTicketPriceDouble() {
            if (TextUtil.isEmptyString(ticketPrice)) {
                return 0;
            }
            return Double.parseDouble(ticketPrice);
        }
    }
}
