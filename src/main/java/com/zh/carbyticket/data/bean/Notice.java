/*
 * One notice or agreement with read-only string fields, plus NoticeResult, which pairs a record
 * count with a list of notices.
 */
package com.zh.carbyticket.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 公告或协议
 */
public class Notice implements Serializable {
    private String code;
    private String title;
    private String author;
    private String content;
    /**
     * Both content and htmlUrl are returned exactly as stored.
     */
    private String htmlUrl;
    private String publicAt;
    private String createdAt;

    public String getCode() { return code; }

    public String getTitle() { return title; }

    public String getAuthor() { return author; }

    public String getContent() { return content; }

    public String getHtmlUrl() { return htmlUrl; }

    public String getPublicAt() { return publicAt; }

    public String getCreatedAt() { return createdAt; }

    public class NoticeResult {
        /**
         * A separate int that is not computed from data.size().
         */
        private int recordCount;
        private List<Notice> data;

        public int getRecordCount() { return recordCount; }

        public List<Notice> getData() { return data; }
    }
}
