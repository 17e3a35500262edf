/*
 * Mutable holder of share content: a title, a description, an icon URL and a web URL, all strings
 * and each null until its setter runs.
 */
package com.caltevan.app.data.entity;

public class ShareBean {
    private String title;

    private String description;

    private String iconUrl;

    private String webUrl;

    /**
     * No field is checked or defaulted, so a reader must handle any of the four being null.
     */
    public ShareBean() {
    }

    public String getDescription() {
        return description;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }
}
