/*
 * Holds one hit transport hub as a plain mutable bean: a title and a polygon string, set and read
 * through unchecked getters and setters.
 */
package com.tencent.recommendspot.recospot.bean;

/**
 * 命中的交通枢纽：名称和范围多边形（"纬度,经度;纬度,经度"）
 */
public class TMMTraHubModel {
    private String title;
    private String polygon;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPolygon() {
        return polygon;
    }

    public void setPolygon(String polygon) {
        this.polygon = polygon;
    }
}
