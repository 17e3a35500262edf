/*
 * An invoice check result: total price, a per-item breakdown and a per-ticket list. The outer
 * class and both nested static classes implement Serializable. The only local state is the ticket
 * checked flag and passenger name. isPlatformInvoice and getItemCode turn raw strings into a
 * boolean and an InvoiceType.
 */
package com.caltevan.base.data.global;

import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.base.data.enums.InvoiceType;
import com.caltevan.lib.util.TextUtil;

import java.io.Serializable;
import java.util.List;

public class InvoiceCheckResultG implements Serializable {

    private String bizTags;

    private String invoicePrice;

    private List<InvoiceInfo> items;

    private String platformInvoice;

    private List<InvoiceTicket> tickets;

    public String getBizTags() {
        return bizTags;
    }

    public String getInvoicePrice() {
        return invoicePrice;
    }

    public List<InvoiceInfo> getItems() {
        return items;
    }

    public String getPlatformInvoice() {
        return platformInvoice;
    }

    public List<InvoiceTicket> getTickets() {
        return tickets;
    }

    /**
     * Empty text means false. Otherwise the result is an exact, case-sensitive comparison with
     * BooleanType.TRUE.getValue().
     */
    public boolean isPlatformInvoice() {
        if (TextUtil.isEmptyString(this.platformInvoice)) return false;
        return this.platformInvoice.equals(BooleanType.TRUE.getValue());
    }

    /**
     * One ticket that can be invoiced. isChecked starts false, and it and passengerName are the
     * only values a caller can change.
     */
    public static class InvoiceTicket implements Serializable {
        private String certificateNo;

        private String certificateType;

        private String invoiceUrl;

        private boolean isChecked;

        private String passengerName;

        private String ticketId;

        public String getCertificateNo() {
            return certificateNo;
        }

        public String getCertificateType() {
            return certificateType;
        }

        public String getInvoiceUrl() {
            return invoiceUrl;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public String getPassengerName() {
            return passengerName;
        }

        public String getTicketId() {
            return ticketId;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public void setPassengerName(String passengerName) {
            this.passengerName = passengerName;
        }

    }

    public static class InvoiceInfo implements Serializable {
        private String invoicePrice;

        public String getInvoicePrice() {
            return invoicePrice;
        }

        /**
         * Converts the raw itemCode through InvoiceType.typeOf on every call, and no getter
         * returns the raw string.
         */
        public InvoiceType getItemCode() {
            return InvoiceType.typeOf(itemCode);
        }

        public String getItemName() {
            return itemName;
        }

        /**
         * Declared after the getters that use it. Field order has no effect in Java.
         */
        private String itemCode;

        private String itemName;

    }
}
