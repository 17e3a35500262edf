/*
 * Stand-in for the AMap SDK's CameraUpdate: a camera change worked out against the map's
 * current camera and view size when applied.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public abstract class CameraUpdate {
    abstract CameraPosition apply(CameraPosition current, int width, int height);
}
