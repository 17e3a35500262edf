/*
 * Holds an invoice code and URL as received. Both have getters only and no setters.
 */
package com.caltevan.base.data.global;

public class InvoiceUrlResultG {
    private String invoiceCode;

    public String getInvoiceCode() {
        return invoiceCode;
    }

    public String getInvoiceUrl() {
        return invoiceUrl;
    }

    private String invoiceUrl;
}
