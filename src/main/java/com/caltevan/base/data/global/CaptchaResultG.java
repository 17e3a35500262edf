/*
 * Holds a captcha reply as strings: status code, message, captcha id, the large and small images,
 * and the Y coordinate of the correct answer.
 */
package com.caltevan.base.data.global;

public class CaptchaResultG {
    /** 状态码 */
    private String statusCode;
    /** 描述信息 */
    private String msg;
    /** 验证码ID */
    private String imgId;
    /** 验证码大图 */
    private String bigImg;
    /** 验证码小图 */
    private String smallImg;
    /** 正确结果Y轴坐标 */
    private String answerY;


    public String getAnswerY() {
        return answerY;
    }

    public String getBigImg() {
        return bigImg;
    }

    public String getImgId() {
        return imgId;
    }

    public String getMsg() {
        return msg;
    }

    public String getSmallImg() {
        return smallImg;
    }

    public String getStatusCode() {
        return statusCode;
    }

    /**
     * Setters exist only for answerY, bigImg, imgId and smallImg; statusCode and msg can only be
     * read here.
     */
    public void setAnswerY(String answerY) {
        this.answerY = answerY;
    }

    public void setBigImg(String bigImg) {
        this.bigImg = bigImg;
    }

    public void setImgId(String imgId) {
        this.imgId = imgId;
    }

    public void setSmallImg(String smallImg) {
        this.smallImg = smallImg;
    }
}
