/*
 * Holds one vehicle type's icon settings: either a drawable resource id or a ready bitmap, plus
 * whether the icon should turn with the vehicle's heading.
 */
package com.tencent.map.carpreview;

import android.graphics.Bitmap;

/***
 * @desc 车辆类型和资源配置类，可以通过配置资源 id，也可以直接设置 bitmap
 */
public class CarTypeConfig {
    // 图标资源 id
    private Integer res;
    // 图标是否需要跟随方向转动，默认需要true
    private boolean willRotate;
    // 图标资源bitmap
    private Bitmap carIconBitmap;

    public CarTypeConfig() {
        // Rotation defaults to on, so icons follow heading unless a caller turns it off.
        this.willRotate = true;
    }

    public Bitmap getCarIconBitmap() {
        return carIconBitmap;
    }

    /**
     * Boxed Integer, so null means no resource id was set.
     */
    public Integer getRes() {
        return res;
    }

    public boolean isWillRotate() {
        return willRotate;
    }

    public void setCarIconBitmap(Bitmap carIconBitmap) {
        this.carIconBitmap = carIconBitmap;
    }

    public void setRes(Integer res) {
        this.res = res;
    }

    public void setWillRotate(boolean willRotate) {
        this.willRotate = willRotate;
    }
}
