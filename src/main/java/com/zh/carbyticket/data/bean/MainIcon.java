/*
 * Describes one home-page entry icon, read only through getters, and nests MainIconResult as the
 * wrapper for the list of icons.
 */
package com.zh.carbyticket.data.bean;

import java.util.List;

/**
 * 首页入口图标：code为业务编码，redirectType为跳转方式，redirectTypeContent为跳转地址
 */
public class MainIcon {
    private String code;
    private String entryName;
    private String activeTitle;
    private String tempImage;
    /**
     * An int code; turning it into a way of opening redirectTypeContent is left to callers.
     */
    private int redirectType;
    private String redirectTypeContent;

    public String getCode() { return code; }

    public String getEntryName() { return entryName; }

    public String getActiveTitle() { return activeTitle; }

    public String getTempImage() { return tempImage; }

    public int getRedirectType() { return redirectType; }

    public String getRedirectTypeContent() { return redirectTypeContent; }

    /**
     * Non-static inner class that holds the whole icon list, with each element a MainIcon.
     */
    public class MainIconResult {
        private List<MainIcon> configList;

        public List<MainIcon> getConfigList() { return configList; }
    }
}
