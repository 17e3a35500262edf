/*
 * Carries the metadata of one upgrade package as strings plus an UpgradeType, and offers the
 * version code both as text and as an int. Seven fields have setters and the rest only getters, so
 * createdAt, id, projectCode, updatedAt, upgradeType and uploader can't be changed through this
 * class once it is built. The class holds no logic beyond the int conversion of versionCode.
 */
package com.caltevan.ticket.data.entity.main;

import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.enums.UpgradeType;

public class UpgradeResult {

    private String createdAt;
    private String fileName;
    private String id;
    private String projectCode;
    private String remark;
    private String size;
    private String type;
    private String updatedAt;
    /**
     * The only field that is not a String; it is returned as stored, so it can be null.
     */
    private UpgradeType upgradeType;
    private String uploader;
    private String url;
    private String versionCode;
    private String versionNo;

    public String getCreatedAt() {
        return this.createdAt;
    }

    public String getFileName() {
        return this.fileName;
    }

    public String getId() {
        return this.id;
    }

    public String getProjectCode() {
        return this.projectCode;
    }

    public String getRemark() {
        return this.remark;
    }

    public String getSize() {
        return this.size;
    }

    public String getType() {
        return this.type;
    }

    public String getUpdatedAt() {
        return this.updatedAt;
    }

    public UpgradeType getUpgradeType() {
        return this.upgradeType;
    }

    public String getUploader() {
        return this.uploader;
    }

    public String getUrl() {
        return this.url;
    }

    public String getVersionCode() {
        return this.versionCode;
    }

    /**
     * Gives 0 when TextUtil.isEmptyString reports the code empty, otherwise parses it with
     * Integer.parseInt, which throws NumberFormatException for non-digit text such as "1.2" or a
     * value beyond int range; for example "105" gives 105.
     */
    public int getVersionCodeInt() {
        return TextUtil.isEmptyString(this.versionCode) ? 0 : Integer.parseInt(this.versionCode);
    }

    public String getVersionNo() {
        return this.versionNo;
    }

    /**
     * Setters exist only for fileName, remark, size, type, url, versionCode and versionNo; each
     * replaces the field outright with no checks.
     */
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionNo(String versionNo) {
        this.versionNo = versionNo;
    }
}
