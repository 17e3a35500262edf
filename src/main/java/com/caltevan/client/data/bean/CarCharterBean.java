/*
 * Holds one item, built either with a drawable resource id or with an image URL plus a name; the
 * field that the chosen constructor skips stays 0 or null.
 */
package com.caltevan.client.data.bean;

/**
 * 包车页的一项：标签（图标+名称）或轮播图（图片地址+名称）。
 */
public class CarCharterBean {

    private int icon;
    private String url;
    private String name;

    public CarCharterBean(int icon, String name) {
        this.icon = icon;
        this.name = name;
    }

    public CarCharterBean(String url, String name) {
        this.url = url;
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }
}
