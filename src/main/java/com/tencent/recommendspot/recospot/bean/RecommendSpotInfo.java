/*
 * Mutable result of an attach attempt: the spot's position and title plus an attach flag. Each
 * field starts at its default until its setter runs.
 */
package com.tencent.recommendspot.recospot.bean;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

/**
 * 吸附到的推荐上车点
 */
public class RecommendSpotInfo {
    private boolean attach;
    private LatLng latLng;
    private String title;

    public void setAttach(boolean attach) {
        this.attach = attach;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
