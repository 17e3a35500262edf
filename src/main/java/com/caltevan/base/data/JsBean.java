/*
 * Groups plain field holders for data passed from a web page through the JavaScript bridge: share
 * content, a target page, title bar visibility and text, and an order number.
 */
package com.caltevan.base.data;

/**
 * 网页（js桥）传来的参数
 */
public class JsBean {

    /**
     * 分享内容
     */
    public static class ShareData {
        public String title;
        public String description;
        public String webUrl;
        public String iconUrl;
    }

    /**
     * 跳转的页面
     */
    public static class PageData {
        public String page;
    }

    /**
     * 标题栏：是否显示及标题
     */
    public static class TitleData {
        public boolean isVisible;
        public String titleText;
    }

    /**
     * 订单
     */
    public static class OrderData {
        public String orderNo;
    }
}
