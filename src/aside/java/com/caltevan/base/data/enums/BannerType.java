package com.caltevan.base.data.enums;

/**
 * Each type string names one banner ad position; there is no lookup from a string here.
 */
public enum BannerType {

    BANNER_TOP("topBanner"),//首页顶部Banner广告
    BANNER_BOTTOM("bottomBanner"),//首页底部Banner广告
    BANNER_ORDER_DETAIL("orderDetailBannerAd"),//订单详情页Banner广告
    BANNER_PAY_FINISH("payDownBannerAd"),//支付完成页面Banner广告
    INDEX_CIRCLE("indexCircle"),//首页九宫格
    BANNER_HAILING_CIRCLE("hailingCircle"),//网约车九宫格
    HOME("home"),//首页弹框广告
    PAY_DOWN_AD("payDownAd"),//支付结束后弹框广告
    GRID("grid");//宫格广告

    private String type;

    BannerType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

}
