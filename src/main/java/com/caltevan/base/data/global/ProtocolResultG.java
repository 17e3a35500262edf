/*
 * Describes one service protocol entry with identity, display, validity and content fields read
 * through getters; openMode and headType are held as enums rather than text. Only bizType, code,
 * title and type have setters, so these four can be changed after an instance exists while every
 * other field stays as first assigned. It is Serializable and can therefore travel as a whole
 * object.
 */
package com.caltevan.base.data.global;

import com.caltevan.base.data.enums.BizJumpType;
import com.caltevan.base.data.enums.ProtocolJumpType;

import java.io.Serializable;

/**
 * 服务协议列表
 */
public class ProtocolResultG implements Serializable{

    private String id;
    private String type;
    private String code;
    private String title;
    private String channel;
    private String brand;
    /**
     * Typed as ProtocolJumpType, so only that enum's constants or null can be held here.
     */
    private ProtocolJumpType openMode;
    /**
     * startTime, endTime and updatedTime are plain strings; nothing in this class parses or
     * compares them.
     */
    private String startTime;
    private String endTime;
    private String isActive;
    private String htmlUrl;
    private String contentType;
    private String bizType;
    private String updatedTime;
    private BizJumpType headType;
    private String content;
    private String contentAbstract;
    private String author;

    public String getAuthor() {
        return author;
    }

    public String getBizType() {
        return bizType;
    }

    public String getBrand() {
        return brand;
    }

    public String getChannel() {
        return channel;
    }

    public String getCode() {
        return code;
    }

    public String getContent() {
        return content;
    }

    public String getContentAbstract() {
        return contentAbstract;
    }

    public String getContentType() {
        return contentType;
    }

    public String getEndTime() {
        return endTime;
    }

    public BizJumpType getHeadType() {
        return headType;
    }

    public String getHtmlUrl() {
        return htmlUrl;
    }

    public String getId() {
        return id;
    }

    public String getIsActive() {
        return isActive;
    }

    public ProtocolJumpType getOpenMode() {
        return openMode;
    }

    public String getStartTime() {
        return startTime;
    }

    /**
     * Returns an empty string instead of null, so callers can display or concatenate the title
     * without a null check; even after setTitle(null) it reads back as "".
     */
    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getType() {
        return type;
    }

    public String getUpdatedTime() {
        return updatedTime;
    }

    /**
     * One of only four setters; the remaining fields can be read but not replaced through this
     * class.
     */
    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
