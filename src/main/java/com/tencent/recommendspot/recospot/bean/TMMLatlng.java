/*
 * Two coordinates fixed at construction; the no-argument constructor leaves both at 0.0.
 */
package com.tencent.recommendspot.recospot.bean;

/**
 * 请求推荐上车点的位置，toString 即请求参数 location 的格式 "纬度,经度"
 */
public class TMMLatlng {
    private double latitude;
    private double longitude;

    public TMMLatlng() {
    }

    public TMMLatlng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        // Example: (39.9, 116.3) gives "39.9,116.3", and the default instance gives "0.0,0.0".
        return latitude + "," + longitude;
    }
}
