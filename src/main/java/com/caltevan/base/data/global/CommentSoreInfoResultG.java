/*
 * Holds one page of comments: paging counters kept as strings and a list of comments, each with an
 * id, a creation time and a list of score rows. None of the three classes has setters or
 * constructors with arguments, so their fields are filled only reflectively, as a JSON library
 * does.
 */
package com.caltevan.base.data.global;

import java.util.List;

/**
 * @describe<pre>评论列表</pre>
 */
public class CommentSoreInfoResultG {
    /**
     * Every paging value is a string, so callers must parse it before doing arithmetic, and a
     * value never filled stays null.
     */
    private String endRow;
    /**
     * Returned as held, not copied, and null until filled.
     */
    private List<CommentInfo> list;
    private String pageNum;
    private String pageSize;
    private String pages;
    private String startRow;
    private String total;

    public String getEndRow() {
        return endRow;
    }

    public List<CommentInfo> getList() {
        return list;
    }

    public String getPageNum() {
        return pageNum;
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getPages() {
        return pages;
    }

    public String getStartRow() {
        return startRow;
    }

    public String getTotal() {
        return total;
    }

    /**
     * CommentInfo and SoreInfo are inner rather than static classes, so creating one by hand needs
     * an enclosing page instance.
     */
    public class CommentInfo {
        private String commentContentId;
        private String createTime;
        private List<SoreInfo> scoreList;

        public String getCommentContentId() {
            return commentContentId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public List<SoreInfo> getScoreList() {
            return scoreList;
        }
    }

    public class SoreInfo {
        private String createTime;
        private String scoreContent;
        private String scoreNo;
        private String scoreValue;
        private String typeCode;
        private String typeEnum;
        private String typeName;

        public String getCreateTime() {
            return createTime;
        }

        public String getScoreContent() {
            return scoreContent;
        }

        public String getScoreNo() {
            return scoreNo;
        }

        public String getScoreValue() {
            return scoreValue;
        }

        public String getTypeCode() {
            return typeCode;
        }

        public String getTypeEnum() {
            return typeEnum;
        }

        public String getTypeName() {
            return typeName;
        }
    }
}
