/*
 * Carries one PDF address for an electronic insurance policy, exposed through a single getter.
 */
package com.caltevan.ticket.data.entity.bus;

/**
 * 电子保单查询结果：保单 PDF 的地址。
 */
public class InsuranceResult {

    private String pdfUrl;

    public String getPdfUrl() {
        return pdfUrl;
    }
}
