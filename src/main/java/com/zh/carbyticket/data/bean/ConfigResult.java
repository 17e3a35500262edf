/*
 * Describes an available app version, with getters only. size and remark stay raw strings, so
 * converting the byte count or splitting remark on ";" is left to callers.
 */
package com.zh.carbyticket.data.bean;

import com.caltevan.ticket.data.enums.UpgradeType;

/**
 * 版本信息：新版本号、安装包地址、文件名、大小（字节）、更新说明（";"分行）和升级方式
 */
public class ConfigResult {
    private String versionCode;
    private String versionNo;
    private String url;
    private String fileName;
    private String size;
    private String remark;
    /**
     * Already an UpgradeType enum rather than a string.
     */
    private UpgradeType upgradeType;

    public String getVersionCode() { return versionCode; }

    public String getVersionNo() { return versionNo; }

    public String getUrl() { return url; }

    public String getFileName() { return fileName; }

    public String getSize() { return size; }

    public String getRemark() { return remark; }

    public UpgradeType getUpgradeType() { return upgradeType; }
}
