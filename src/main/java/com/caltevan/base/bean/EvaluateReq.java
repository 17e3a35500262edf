/*
 * Models an evaluation request as a three-level tree. The request holds dimensions, each dimension
 * holds a template dimension number and its evaluation ways, and each way holds a number, a type
 * and a list of score numbers. Every member is a plain getter or setter except copy, which
 * duplicates one way.
 */
package com.caltevan.base.bean;

import java.util.ArrayList;
import java.util.List;

public class EvaluateReq {

    private List<EvaluateDimension> commentDimensionList;

    public List<EvaluateDimension> getCommentDimensionList() {
        return commentDimensionList;
    }

    public void setCommentDimensionList(List<EvaluateDimension> commentDimensionList) {
        this.commentDimensionList = commentDimensionList;
    }

    public static class EvaluateDimension {
        private List<EvaluateWay> evaluationWayList;
        private String templateDimensionNo;

        public List<EvaluateWay> getEvaluationWayList() {
            return evaluationWayList;
        }

        public String getTemplateDimensionNo() {
            return templateDimensionNo;
        }

        public void setEvaluationWayList(List<EvaluateWay> evaluationWayList) {
            this.evaluationWayList = evaluationWayList;
        }

        public void setTemplateDimensionNo(String templateDimensionNo) {
            this.templateDimensionNo = templateDimensionNo;
        }
    }

    public static class EvaluateWay {
        private String evaluationWayNo;
        private List<String> scoreNoList;
        private String type;

        /**
         * Builds a new way with the same number and type and a new ArrayList holding the same
         * score strings. Adding to or removing from the copy's list leaves this way's list
         * unchanged. scoreNoList must be set first, because the ArrayList copy constructor throws
         * NullPointerException when given null.
         */
        public EvaluateWay copy() {
            EvaluateWay way = new EvaluateWay();
            way.setEvaluationWayNo(this.evaluationWayNo);
            way.setType(this.type);
            way.setScoreNoList(new ArrayList<>(this.scoreNoList));
            return way;
        }

        public String getEvaluationWayNo() {
            return evaluationWayNo;
        }

        public List<String> getScoreNoList() {
            return scoreNoList;
        }

        public String getType() {
            return type;
        }

        public void setEvaluationWayNo(String evaluationWayNo) {
            this.evaluationWayNo = evaluationWayNo;
        }

        public void setScoreNoList(List<String> scoreNoList) {
            this.scoreNoList = scoreNoList;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
