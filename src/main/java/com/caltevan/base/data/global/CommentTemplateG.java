/*
 * Describes a rating template as a three-level tree. The template holds TemplateDimension entries,
 * each dimension holds TemplateWay entries, and each way holds EvaluationWayScore options. Server
 * values have getters only. The writable state is the per-score selection flag and the per-way
 * customStar. TemplateDimension is static, while TemplateWay and EvaluationWayScore are inner
 * classes bound to an enclosing CommentTemplateG instance.
 */
package com.caltevan.base.data.global;

import java.util.List;

public class CommentTemplateG {

    private String commentType;

    private String createTime;

    private String name;

    private String remark;

    private String showType;

    private List<TemplateDimension> templateDimensionList;

    private String templateNo;

    private String updateTime;

    public String getCommentType() {
        return commentType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getName() {
        return name;
    }

    public String getRemark() {
        return remark;
    }

    public String getShowType() {
        return showType;
    }

    /**
     * Returns the stored list itself, so changes made by the caller alter this object.
     */
    public List<TemplateDimension> getTemplateDimensionList() {
        return templateDimensionList;
    }

    public String getTemplateNo() {
        return templateNo;
    }

    public String getUpdateTime() {
        return updateTime;
    }


    /**
     * A non-static inner class, so creating it directly requires an outer CommentTemplateG
     * instance.
     */
    public class EvaluationWayScore{

        private String evaluationWayNo;

        private String scoreContent;

        private String scoreNo;

        private String scoreValue;

        public String getEvaluationWayNo() {
            return evaluationWayNo;
        }

        /**
         * Starts false for a new instance, and shown code changes it only through setSelect, so it
         * records local selection state.
         */
        private boolean isSelect;

        public String getScoreContent() {
            return scoreContent;
        }

        public String getScoreNo() {
            return scoreNo;
        }

        public String getScoreValue() {
            return scoreValue;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }
    }

    /**
     * Static nested, so it can be created without an enclosing template instance, unlike its
     * sibling classes.
     */
    public static class TemplateDimension{

        private String dimensionId;

        private List<TemplateWay> evaluationWayList;

        private String name;

        private String remark;

        private String slogan;

        private String templateDimensionNo;

        public String getDimensionId() {
            return dimensionId;
        }

        public List<TemplateWay> getEvaluationWayList() {
            return evaluationWayList;
        }

        public String getName() {
            return name;
        }

        public String getRemark() {
            return remark;
        }

        public String getSlogan() {
            return slogan;
        }

        public String getTemplateDimensionNo() {
            return templateDimensionNo;
        }

    }

    /**
     * An inner class, so each instance keeps a reference to its enclosing CommentTemplateG.
     */
    public class TemplateWay{

        private String content;

        private String evaluationWayNo;

        private List<EvaluationWayScore> evaluationWayScoreList;

        private String proportion;

        private String type;

        /**
         * Starts at 0 and is public, so callers may write it directly as well as through
         * setCustomStar.
         */
        public int customStar = 0;

        public String getContent() {
            return content;
        }

        public int getCustomStar() {
            return customStar;
        }

        public String getEvaluationWayNo() {
            return evaluationWayNo;
        }

        public List<EvaluationWayScore> getEvaluationWayScoreList() {
            return evaluationWayScoreList;
        }

        public String getProportion() {
            return proportion;
        }

        public String getType() {
            return type;
        }

        public void setCustomStar(int customStar) {
            this.customStar = customStar;
        }
    }

}
