/*
 * Serializable traffic span over the route point indices from and to. color can be both written
 * and read, while distance and level can only be written, since this class has no getters for
 * them.
 */
package com.tencent.map.lssupport.bean;

import java.io.Serializable;

/**
 * 路线点 from 到 to 之间的路况；color 是同显服务下发的路况颜色，distance、level 来自检索的路况
 */
public class TLSBRouteTrafficItem implements Serializable {
    private static final long serialVersionUID = 1L;
    private int from;
    private int to;
    private int color;
    private int distance;
    private int level;

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public int getTo() {
        return to;
    }

    public void setTo(int to) {
        this.to = to;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
