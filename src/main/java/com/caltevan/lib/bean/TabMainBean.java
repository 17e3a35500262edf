/*
 * Describes one main tab: its name, a chosen flag, and paired icon, icon URL and color values for
 * the chosen and normal states. The icon and color values are plain ints, stored and returned as
 * given. Neither constructor sets tabId, so it stays 0 until setTabId runs. The bean holds data
 * only: choosing which icon or color applies is left to the code that reads it.
 */
package com.caltevan.lib.bean;

/**
 * @Description 标签类
 */

public class TabMainBean {

    private int tabId;// 标签ID
    private boolean isChoice;//是否选中
    private String name;
    private int iconChoice;
    private int iconNormal;
    private String iconChoiceUrl;//选中图片Url
    private String iconNormalUrl;//正常图片Url
    private int colorChoice;
    private int colorNormal;

    public TabMainBean() {
    }

    /**
     * Leaves both icon URLs null and tabId at 0.
     */
    public TabMainBean(String name, int iconChoice, int iconNormal, int colorChoice, int colorNormal, boolean isChoice) {
        this.name = name;
        this.iconChoice = iconChoice;
        this.iconNormal = iconNormal;
        this.colorChoice = colorChoice;
        this.colorNormal = colorNormal;
        this.isChoice = isChoice;
    }

    /**
     * The URL arguments come normal first and then chosen, the reverse of the icon and color int
     * pairs, so positional calls must follow this order or the two states swap.
     */
    public TabMainBean(String name, int iconChoice, int iconNormal, String iconNormalUrl, String iconChoiceUrl, int colorChoice, int colorNormal, boolean isChoice) {
        this.name = name;
        this.iconChoice = iconChoice;
        this.iconNormal = iconNormal;
        this.colorChoice = colorChoice;
        this.colorNormal = colorNormal;
        this.isChoice = isChoice;
        this.iconChoiceUrl=iconChoiceUrl;
        this.iconNormalUrl=iconNormalUrl;
    }

    public int getColorChoice() {
        return colorChoice;
    }

    public int getColorNormal() {
        return colorNormal;
    }

    public int getIconChoice() {
        return iconChoice;
    }

    public String getIconChoiceUrl() {
        return iconChoiceUrl;
    }

    public int getIconNormal() {
        return iconNormal;
    }

    public String getIconNormalUrl() {
        return iconNormalUrl;
    }

    public String getName() {
        return name;
    }

    public int getTabId() {
        return tabId;
    }

    public boolean isChoice() {
        return isChoice;
    }

    public void setChoice(boolean choice) {
        isChoice = choice;
    }

    public void setColorChoice(int colorChoice) {
        this.colorChoice = colorChoice;
    }

    public void setColorNormal(int colorNormal) {
        this.colorNormal = colorNormal;
    }

    public void setIconChoice(int iconChoice) {
        this.iconChoice = iconChoice;
    }

    public void setIconChoiceUrl(String iconChoiceUrl) {
        this.iconChoiceUrl = iconChoiceUrl;
    }

    public void setIconNormal(int iconNormal) {
        this.iconNormal = iconNormal;
    }

    public void setIconNormalUrl(String iconNormalUrl) {
        this.iconNormalUrl = iconNormalUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The only way to give the tab a nonzero id, since neither constructor takes one.
     */
    public void setTabId(int tabId) {
        this.tabId = tabId;
    }
}
