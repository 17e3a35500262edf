/*
 * Holds the code and desc of an avatar upload reply.
 */
package com.caltevan.base.data.global;

/**
 * 头像上传结果（不带公共响应头）：code为"200"时成功，否则desc为原因
 */
public class UploadResultG {

    private String code;
    private String desc;

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
