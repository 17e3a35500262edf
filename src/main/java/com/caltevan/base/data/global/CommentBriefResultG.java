/*
 * Holds a brief rating result in which every value, score included, is a String. The class has
 * only getters and no constructor arguments, so its private fields can be filled only through
 * reflection, such as a JSON library.
 */
package com.caltevan.base.data.global;

public class CommentBriefResultG {

    private String blnEvaluation;

    private String commentContentId;

    private String orderNo;

    private String rateTargetNo;

    private String rateTargetPhone;

    private String score;

    private String userNo;

    /**
     * Returned as raw text; callers must interpret it themselves.
     */
    public String getBlnEvaluation() {
        return blnEvaluation;
    }

    public String getCommentContentId() {
        return commentContentId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getRateTargetNo() {
        return rateTargetNo;
    }

    public String getRateTargetPhone() {
        return rateTargetPhone;
    }

    public String getScore() {
        return score;
    }

    public String getUserNo() {
        return userNo;
    }
}
