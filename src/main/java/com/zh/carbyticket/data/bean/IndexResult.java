/*
 * Holds three lists: notices as plain strings, and htmls and pictures whose entries share the same
 * nine string fields. IndexHtml and IndexPicture are declared separately with identical getters,
 * so a field added to one does not appear in the other. Every type here implements Serializable.
 * Both entry classes are non-static inner classes, so serializing an entry also writes its
 * enclosing IndexResult.
 */
package com.zh.carbyticket.data.bean;

import java.io.Serializable;
import java.util.List;

public class IndexResult implements Serializable {
    private List<IndexHtml> htmls;
    private List<String> notices;
    private List<IndexPicture> pictures;

    public List<IndexHtml> getHtmls() {
        return this.htmls;
    }

    public List<String> getNotices() {
        return this.notices;
    }

    public List<IndexPicture> getPictures() {
        return this.pictures;
    }

    /**
     * Element type of htmls; read-only, with no setters.
     */
    public class IndexHtml implements Serializable {
        private String createdAt;
        private String id;
        private String imageAccessUrl;
        private String startAt;
        private String staticAccessUrl;
        private String title;
        private String updatedAt;
        private String url;
        private String userToken;

        public String getCreatedAt() {
            return this.createdAt;
        }

        public String getId() {
            return this.id;
        }

        public String getImageAccessUrl() {
            return this.imageAccessUrl;
        }

        public String getStartAt() {
            return this.startAt;
        }

        public String getStaticAccessUrl() {
            return this.staticAccessUrl;
        }

        public String getTitle() {
            return this.title;
        }

        public String getUpdatedAt() {
            return this.updatedAt;
        }

        public String getUrl() {
            return this.url;
        }

        public String getUserToken() {
            return this.userToken;
        }
    }

    /**
     * Element type of pictures. It has the same shape as IndexHtml but is a distinct type, so a
     * list of one cannot be assigned to a list of the other.
     */
    public class IndexPicture implements Serializable {
        private String createdAt;
        private String id;
        private String imageAccessUrl;
        private String startAt;
        private String staticAccessUrl;
        private String title;
        private String updatedAt;
        private String url;
        private String userToken;

        public String getCreatedAt() {
            return this.createdAt;
        }

        public String getId() {
            return this.id;
        }

        public String getImageAccessUrl() {
            return this.imageAccessUrl;
        }

        public String getStartAt() {
            return this.startAt;
        }

        public String getStaticAccessUrl() {
            return this.staticAccessUrl;
        }

        public String getTitle() {
            return this.title;
        }

        public String getUpdatedAt() {
            return this.updatedAt;
        }

        public String getUrl() {
            return this.url;
        }

        public String getUserToken() {
            return this.userToken;
        }
    }
}
