/*
 * Mutable holder for one push message: title, text, the open type afterOpen, a url or button text,
 * and a custom JSON string, all null until set.
 */
package com.caltevan.app.data.entity;

/**
 * 友盟消息推送类
 */
public class PushMessage {
    /**
     * 消息标题
     */
    private String title;
    /**
     * 消息 内容
     */
    private String text;
    /**
     * 点击 打开类型 0：跳转url 1：自定义跳转 2：打开应用
     */
    private String afterOpen;

    /**
     * Url/ 按钮内容
     */
    private String url;

    /**
     * 打开 自定义JSON
     */
    private String custom;

    public PushMessage() {
    }

    /**
     * Returned as set. PushOpenType.valuesOf maps "0", "1" and "2" to GO_WEB, GO_CUSTOM and
     * UN_OPEN, and maps any other text, null included, to GO_WEB.
     */
    public String getAfterOpen() {
        return afterOpen;
    }

    public void setAfterOpen(String afterOpen) {
        this.afterOpen = afterOpen;
    }

    public String getCustom() {
        return custom;
    }

    public void setCustom(String custom) {
        this.custom = custom;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
