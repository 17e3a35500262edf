/*
 * Holds one recommended scenic entry as ten strings: an image with its tag and tag colour, current
 * and original prices, channel and target numbers, service phone and display text. It has getters
 * only and no logic, so every value reaches callers exactly as stored.
 */
package com.caltevan.ticket.data.entity.pay;

public class RecommendScenicInfo {
    private String channelCode;
    private String img;
    private String imgTag;
    private String imgTagColor;
    /**
     * Both prices stay strings; this class never parses or compares them.
     */
    private String originalPrice;
    private String price;
    private String rnSupport;
    private String servicePhone;
    private String targetNo;
    private String text;

    public String getChannelCode() {
        return this.channelCode;
    }

    public String getImg() {
        return this.img;
    }

    public String getImgTag() {
        return this.imgTag;
    }

    public String getImgTagColor() {
        return this.imgTagColor;
    }

    public String getOriginalPrice() {
        return this.originalPrice;
    }

    public String getPrice() {
        return this.price;
    }

    public String getRnSupport() {
        return this.rnSupport;
    }

    public String getServicePhone() {
        return this.servicePhone;
    }

    public String getTargetNo() {
        return this.targetNo;
    }

    public String getText() {
        return this.text;
    }
}
