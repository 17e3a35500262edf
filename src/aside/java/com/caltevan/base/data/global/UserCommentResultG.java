package com.caltevan.base.data.global;

import java.util.List;

/**
 * Read-only view of a comment record. Fields are private with getters only, so they are filled by
 * reflection such as JSON binding. Scores, flags and times all arrive as strings, so parse them
 * where they are used.
 */
public class UserCommentResultG {
    private String bizType;
    private String channelCode;
    private List<CommentDimension> commentDimensionList;
    private String commentType;
    private String createTime;
    private String isAnonymity;
    private String orderNo;
    private String phone;
    private String rateTargetNo;
    private String score;
    private String templateNo;
    private String updateTime;
    private String userNo;

    /**
     * Non-static inner class, so building one outside deserialization needs an enclosing
     * UserCommentResultG instance. The same holds for EvaluationWay and EvaluationWayScore.
     */
    public class CommentDimension {
        private String commentContentId;
        private List<EvaluationWay> commentEvaluationWayList;
        private String content;
        private String name;
        private String score;
        private String templateDimensionNo;
        private boolean customTip;
        private int maxLabel;

        public String getCommentContentId() {
            return this.commentContentId;
        }

        /**
         * Returns the held list itself, not a copy, and null when the field was absent.
         */
        public List<EvaluationWay> getCommentEvaluationWayList() {
            return this.commentEvaluationWayList;
        }

        public String getContent() {
            return this.content;
        }

        public String getName() {
            return this.name;
        }

        public String getScore() {
            return this.score;
        }

        public String getTemplateDimensionNo() {
            return this.templateDimensionNo;
        }

        /** The dimension shows its own tip: no star title, green labels. */
        public boolean isCustomTip() {
            return this.customTip;
        }

        /** How many labels to show at most; 0 shows them all. */
        public int getMaxLabel() {
            return this.maxLabel;
        }

        public void setCustomTip(boolean customTip) {
            this.customTip = customTip;
        }

        public void setMaxLabel(int maxLabel) {
            this.maxLabel = maxLabel;
        }

        public void setCommentEvaluationWayList(List<EvaluationWay> commentEvaluationWayList) {
            this.commentEvaluationWayList = commentEvaluationWayList;
        }

        /** A shallow copy: the copy shares this dimension's way list until it is given its own. */
        public CommentDimension copy() {
            CommentDimension copy = new CommentDimension();
            copy.commentContentId = commentContentId;
            copy.commentEvaluationWayList = commentEvaluationWayList;
            copy.content = content;
            copy.name = name;
            copy.score = score;
            copy.templateDimensionNo = templateDimensionNo;
            copy.customTip = customTip;
            copy.maxLabel = maxLabel;
            return copy;
        }
    }

    public class EvaluationWay {
        private String commentDimensionId;
        private List<EvaluationWayScore> commentEvaluationWayScoreList;
        private String content;
        private String evaluationWayNo;
        private String proportion;
        private String score;
        private String type;

        /** A shallow copy: the copy shares this way's score list. */
        public EvaluationWay copy() {
            EvaluationWay copy = new EvaluationWay();
            copy.commentDimensionId = commentDimensionId;
            copy.commentEvaluationWayScoreList = commentEvaluationWayScoreList;
            copy.content = content;
            copy.evaluationWayNo = evaluationWayNo;
            copy.proportion = proportion;
            copy.score = score;
            copy.type = type;
            return copy;
        }

        public String getCommentDimensionId() {
            return this.commentDimensionId;
        }

        public List<EvaluationWayScore> getCommentEvaluationWayScoreList() {
            return this.commentEvaluationWayScoreList;
        }

        public String getContent() {
            return this.content;
        }

        public String getEvaluationWayNo() {
            return this.evaluationWayNo;
        }

        public String getProportion() {
            return this.proportion;
        }

        public String getScore() {
            return this.score;
        }

        public String getType() {
            return this.type;
        }
    }

    /**
     * The only nested type with a setter. Toggling isSelected changes the shared instance, so
     * every holder of this object sees the change.
     */
    public class EvaluationWayScore {
        private String commentEvaluationWayId;
        private boolean isSelected;
        private String scoreContent;
        private String scoreNo;
        private String scoreValue;

        public String getCommentEvaluationWayId() {
            return this.commentEvaluationWayId;
        }

        public String getScoreContent() {
            return this.scoreContent;
        }

        public String getScoreNo() {
            return this.scoreNo;
        }

        public String getScoreValue() {
            return this.scoreValue;
        }

        public boolean isSelected() {
            return this.isSelected;
        }

        public void setSelected(boolean selected) {
            this.isSelected = selected;
        }
    }

    public String getBizType() {
        return this.bizType;
    }

    public String getChannelCode() {
        return this.channelCode;
    }

    public List<CommentDimension> getCommentDimensionList() {
        return this.commentDimensionList;
    }

    public String getCommentType() {
        return this.commentType;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public String getIsAnonymity() {
        return this.isAnonymity;
    }

    public String getOrderNo() {
        return this.orderNo;
    }

    public String getPhone() {
        return this.phone;
    }

    public String getRateTargetNo() {
        return this.rateTargetNo;
    }

    public String getScore() {
        return this.score;
    }

    public String getTemplateNo() {
        return this.templateNo;
    }

    public String getUpdateTime() {
        return this.updateTime;
    }

    public String getUserNo() {
        return this.userNo;
    }
}
