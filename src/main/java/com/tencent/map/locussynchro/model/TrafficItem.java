/*
 * Plain holder that stores its indices as given. Nothing here checks fromIndex against toIndex or
 * against the route's point count, so callers must keep both inside the point list.
 */
package com.tencent.map.locussynchro.model;

/**
 * 一段路况：路线点 fromIndex 到 toIndex 之间的路况等级
 */
public class TrafficItem {
    private int fromIndex;
    private int toIndex;
    private int traffic;

    public int getFromIndex() {
        return fromIndex;
    }

    public void setFromIndex(int fromIndex) {
        this.fromIndex = fromIndex;
    }

    public int getToIndex() {
        return toIndex;
    }

    public void setToIndex(int toIndex) {
        this.toIndex = toIndex;
    }

    public int getTraffic() {
        return traffic;
    }

    public void setTraffic(int traffic) {
        this.traffic = traffic;
    }
}
