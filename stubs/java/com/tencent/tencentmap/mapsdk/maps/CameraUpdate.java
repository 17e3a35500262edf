/*
 * Stand-in for the Tencent map SDK's CameraUpdate (own code): a camera change, worked out
 * against the map's current camera and view size when it is applied.
 */
package com.tencent.tencentmap.mapsdk.maps;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;

public abstract class CameraUpdate {
    /** The camera after this update, for the map's current camera and projection. */
    abstract CameraPosition apply(CameraPosition current, Projection projection);
}
