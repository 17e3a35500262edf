/*
 * Represents one image slot in a complaint upload list: either an add placeholder built with the
 * boolean constructor or a picked image built from its Uri.
 */
package com.caltevan.client.data.bean;

import android.net.Uri;

/**
 * 上传投诉建议图片处理类
 **/

public class ReportImageBean {
    private boolean isAdd;
    private int resId;
    private Uri uri;

    public ReportImageBean(boolean isAdd) {
        this.isAdd = isAdd;
    }

    public ReportImageBean(Uri uri) {
        this.uri = uri;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        ReportImageBean that = (ReportImageBean) obj;

        // Compares the Uri strings. getUriStr turns a null uri into "null", so two beans without a
        // Uri count as equal regardless of isAdd or resId.
        return getUriStr().equals(that.getUriStr());
    }

    public int getResId() {
        return resId;
    }

    public Uri getUri() {
        return uri;
    }

    public String getUriStr() {
        return "" + uri;
    }

    @Override
    public int hashCode() {
        // Hashes only the uri, with 0 for null, ignoring isAdd and resId as equals does.
        return uri != null ? uri.hashCode() : 0;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }


    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }
}
