/*
 * Wraps a collection list response: a count kept as a string plus the data list of Collection
 * entries, each a flat set of string fields with getters. Collection defines equality by id alone,
 * which affects list operations such as contains or remove. Param holds only a detailUrl.
 */
package com.zh.carbyticket.data.bean;

import java.util.List;

public class CollectionAllResult {
    /**
     * Stored as text and not derived from data, so it is independent of getData().size().
     */
    private String count;
    private List<Collection> data;

    public String getCount() {
        return this.count;
    }

    public List<Collection> getData() {
        return this.data;
    }

    public class Collection {
        private String channelCode;
        private String code;
        private String createTime;
        private String id;
        private String imgUrl;
        private String param;
        private String productName;
        private String state;
        private String type;
        private String updateTime;
        private String userCode;

        /**
         * The result depends only on id, e.g. two entries with id "7" are equal whatever their
         * productName or state.
         */
        public boolean equals(Object obj) {
            return this.id.equals(((Collection) obj).id);
        }

        public String getChannelCode() {
            return this.channelCode;
        }

        public String getCode() {
            return this.code;
        }

        public String getCreateTime() {
            return this.createTime;
        }

        public String getId() {
            return this.id;
        }

        public String getImgUrl() {
            return this.imgUrl;
        }

        public String getParam() {
            return this.param;
        }

        public String getProductName() {
            return this.productName;
        }

        public String getState() {
            return this.state;
        }

        public String getType() {
            return this.type;
        }

        public String getUpdateTime() {
            return this.updateTime;
        }

        public String getUserCode() {
            return this.userCode;
        }
    }

    public class Param {
        String detailUrl;

        public String getDetailUrl() {
            return this.detailUrl;
        }
    }
}
