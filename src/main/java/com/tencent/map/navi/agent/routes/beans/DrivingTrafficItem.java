/*
 * Holds one traffic level in color for the route points between from and to, each set through a
 * plain setter.
 */
package com.tencent.map.navi.agent.routes.beans;

/**
 * 路况：路线点 from 到 to 之间的路况等级
 */
public class DrivingTrafficItem {
    public int color;
    public int from;
    public int to;

    public void setColor(int color) {
        this.color = color;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public void setTo(int to) {
        this.to = to;
    }
}
