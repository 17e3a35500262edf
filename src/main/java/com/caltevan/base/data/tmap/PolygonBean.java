/*
 * Pairs a Tencent map Polygon with a free-form custom string. Both can be replaced through setters
 * after construction.
 */
package com.caltevan.base.data.tmap;

import com.tencent.tencentmap.mapsdk.maps.model.Polygon;

/**
 * 介绍：电子围栏
 */

public class PolygonBean {
    private Polygon polygon;
    /**
     * Not parsed or checked here; its meaning is set by the code that builds the bean.
     */
    private String custom;

    public PolygonBean(Polygon polygon, String custom) {
        this.polygon = polygon;
        this.custom = custom;
    }

    public String getCustom() {
        return custom;
    }

    public Polygon getPolygon() {
        return polygon;
    }

    public void setCustom(String custom) {
        this.custom = custom;
    }

    public void setPolygon(Polygon polygon) {
        this.polygon = polygon;
    }
}
