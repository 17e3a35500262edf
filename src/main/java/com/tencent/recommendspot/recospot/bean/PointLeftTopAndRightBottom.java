/*
 * Holds the screen box and data for one recommended-spot label so labels can be checked against
 * each other. Position, title and the overlap flag are public and mutable, distance and score are
 * fixed when the object is built, and the anchor setters can be chained.
 */
package com.tencent.recommendspot.recospot.bean;

import android.graphics.Point;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

/**
 * 一个推荐点标注在屏幕上占的矩形（左上、右下），以及点的序号、名称、位置、距离和得分；
 * isOverlap 标记它被其他标注遮挡，anchor 是圆点在标注图中的位置比例
 */
public class PointLeftTopAndRightBottom {
    public Point leftTop;
    public Point rightBottom;
    public int index;
    public String title;
    public LatLng latLng;
    /**
     * The constructor leaves this false; whichever code compares the boxes sets it.
     */
    public boolean isOverlap;
    private final int distance;
    private final double score;
    /**
     * Both anchors default to 0.5, the middle of the image, until they are set.
     */
    private float anchorX = 0.5f;
    private float anchorY = 0.5f;

    public PointLeftTopAndRightBottom(Point leftTop, Point rightBottom, int index, String title,
                                      LatLng latLng, int distance, double score) {
        this.leftTop = leftTop;
        this.rightBottom = rightBottom;
        this.index = index;
        this.title = title;
        this.latLng = latLng;
        this.distance = distance;
        this.score = score;
    }

    public int getDistance() {
        return distance;
    }

    public double getScore() {
        return score;
    }

    public float getAnchorX() {
        return anchorX;
    }

    /**
     * Returns this so anchor setters can be chained, for example
     * box.setAnchorX(0.5f).setAnchorY(1f).
     */
    public PointLeftTopAndRightBottom setAnchorX(float anchorX) {
        this.anchorX = anchorX;
        return this;
    }

    public float getAnchorY() {
        return anchorY;
    }

    public PointLeftTopAndRightBottom setAnchorY(float anchorY) {
        this.anchorY = anchorY;
        return this;
    }
}
