/*
 * Holds the comments recorded for a shuttle order as a list of Data entries, each with a star
 * level, free text and a "|"-separated label string, all kept as server strings.
 */
package com.zh.carbyticket.data.bean;

import java.util.List;

/**
 * 约车订单的评价记录
 */
public class ShuttleCommentRecord {
    private List<Data> data;

    public List<Data> getData() { return data; }

    /**
     * 一条评价：level为星级（1起），labels以"|"分隔
     */
    public class Data {
        private String level;
        private String content;
        private String labels;

        public String getLevel() { return level; }

        public String getContent() { return content; }

        public String getLabels() { return labels; }
    }
}
