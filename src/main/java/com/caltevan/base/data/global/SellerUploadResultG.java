/*
 * Carries a seller image upload reply: a description plus a nested FileData that holds the file
 * number.
 */
package com.caltevan.base.data.global;

/**
 * 商家图片上传结果（不带公共响应头）：成功时data里有文件编号
 */
public class SellerUploadResultG {

    private String desc;
    private FileData data;

    public String getDesc() {
        return desc;
    }

    public FileData getData() {
        return data;
    }

    public static class FileData {
        private String fid;//文件编号

        public String getFid() {
            return fid;
        }
    }
}
