/*
 * Serializable record of one named stretch of road, placed by its from and to indices into the
 * route's point list and carrying its length. Values are stored unchecked, so reversed or
 * out-of-range indices pass through as given.
 */
package com.tencent.map.lssupport.bean;

import java.io.Serializable;

/**
 * 路线上的一段道路：路名、起止点下标和长度（米）
 */
public class TLSBRouteSegment implements Serializable {
    private static final long serialVersionUID = 1L;
    private String name;
    private int from;
    private int to;
    private int length;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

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

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }
}
