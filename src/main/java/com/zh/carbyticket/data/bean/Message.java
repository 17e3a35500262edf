/*
 * One message-centre entry with read-only string fields, plus MessageResult, which pairs a count
 * with a list of messages.
 */
package com.zh.carbyticket.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 消息中心的一条消息
 */
public class Message implements Serializable {
    private String msgId;
    private String msgTitle;
    private String msgContent;
    private String msgSource;
    /**
     * msgDate and createTime are both plain strings, with no parsing here.
     */
    private String msgDate;
    private String createTime;
    private String url;

    public String getMsgId() { return msgId; }

    public String getMsgTitle() { return msgTitle; }

    public String getMsgContent() { return msgContent; }

    public String getMsgSource() { return msgSource; }

    public String getMsgDate() { return msgDate; }

    public String getCreateTime() { return createTime; }

    public String getUrl() { return url; }

    public class MessageResult {
        /**
         * Stored apart from messages, so it is not derived from the list size.
         */
        private int count;
        private List<Message> messages;

        public int getCount() { return count; }

        public List<Message> getMessages() { return messages; }
    }
}
