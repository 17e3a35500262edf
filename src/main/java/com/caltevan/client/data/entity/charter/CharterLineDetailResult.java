/*
 * Holds the detail of one charter line product: name, price, pictures and titled content sections.
 * Only the pre-sale period is converted, to an int; other values are returned as received.
 */
package com.caltevan.client.data.entity.charter;

import com.caltevan.lib.util.TextUtil;

import java.util.List;

public class CharterLineDetailResult {

    private String preSalePeriod;
    private String noticeCode;
    private String useDays;
    private String price;
    private String showSoldNum;
    private String productName;
    private String brandFlag;
    private String pic;
    private String productNo;
    private List<ContentInfo> contents;
    private List<String> pics;

    public List<ContentInfo> getContents() {
        return contents;
    }

    public String getNoticeCode() {
        return noticeCode;
    }

    public List<String> getPics() {
        return pics;
    }

    /**
     * Returns 0 when empty, otherwise Integer.parseInt, so "7" gives 7. Non-numeric text throws
     * NumberFormatException.
     */
    public int getPreSalePeriod() {
        if (TextUtil.isEmptyString(preSalePeriod))
            return 0;
        else
            return Integer.parseInt(preSalePeriod);
    }

    public String getPrice() {
        return price;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductNo() {
        return productNo;
    }

    /**
     * One titled text block from the contents list.
     */
    public class ContentInfo {

        private String contentTitle;
        private String content;

        public String getContent() {
            return content;
        }

        public String getContentTitle() {
            return contentTitle;
        }
    }
}
