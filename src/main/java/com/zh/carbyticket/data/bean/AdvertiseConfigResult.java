/*
 * Holds the startup advertisement settings as three plain strings, each with a getter and a
 * setter.
 */
package com.zh.carbyticket.data.bean;

/**
 * 启动广告配置：url为图片，showSecond为显示秒数，clickUrl为点击打开的网页
 */
public class AdvertiseConfigResult {
    private String url;
    /**
     * Kept as a string, so a caller that needs a number of seconds must parse it itself.
     */
    private String showSecond;
    private String clickUrl;

    public String getUrl() { return url; }

    public void setUrl(String url) { this.url = url; }

    public String getShowSecond() { return showSecond; }

    public void setShowSecond(String showSecond) { this.showSecond = showSecond; }

    public String getClickUrl() { return clickUrl; }

    public void setClickUrl(String clickUrl) { this.clickUrl = clickUrl; }
}
