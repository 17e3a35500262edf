/*
 * Pairs a Tencent map Polygon with a String tag so extra data can travel with the shape. Both
 * fields are mutable, are set through the constructor or the setters, and are stored as given,
 * including null.
 */
package com.caltevan.client.data.tmap;

import com.tencent.tencentmap.mapsdk.maps.model.Polygon;

public class PolygonBean {
    private Polygon polygon;
    private String custom;//custom可以添加自己的回调信息等,相当于一个 Object ,可以自己实现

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
