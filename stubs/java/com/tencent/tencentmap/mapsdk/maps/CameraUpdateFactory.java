/*
 * Stand-in for the Tencent map SDK's CameraUpdateFactory (own code). Fitting bounds uses the
 * web-Mercator projection of the map view's size (standin.Geo).
 */
package com.tencent.tencentmap.mapsdk.maps;

import android.graphics.Point;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;

import standin.Geo;

public class CameraUpdateFactory {
    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, Projection projection) {
                return position;
            }
        };
    }

    public static CameraUpdate newLatLng(LatLng target) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition c, Projection projection) {
                return new CameraPosition(target, c.zoom, c.tilt, c.bearing);
            }
        };
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition c, Projection projection) {
                return new CameraPosition(c.target, Projection.clampZoom(zoom), c.tilt, c.bearing);
            }
        };
    }

    /** Shows the bounds inside the view less the paddings (in pixels). */
    public static CameraUpdate newLatLngBoundsRect(LatLngBounds bounds, int left, int right, int top, int bottom) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition c, Projection p) {
                int w = Math.max(1, p.width() - left - right);
                int h = Math.max(1, p.height() - top - bottom);
                float zoom = Geo.zoomToFit(bounds.southwest.latitude, bounds.southwest.longitude,
                        bounds.northeast.latitude, bounds.northeast.longitude, w, h, Projection.MIN_ZOOM, Projection.MAX_ZOOM);
                // the camera target is placed so that the bounds' centre falls in the middle of the padded area
                LatLng center = bounds.getCenter();
                Point anchor = p.anchor();
                double x = Geo.x(center.longitude, zoom) - (left + w / 2.0 - anchor.x);
                double y = Geo.y(center.latitude, zoom) - (top + h / 2.0 - anchor.y);
                return new CameraPosition(new LatLng(Geo.lat(y, zoom), Geo.lng(x, zoom)), zoom, c.tilt, c.bearing);
            }
        };
    }

    /** Keeps center as the camera target and zooms so the bounds fit around it, padding on each side. */
    public static CameraUpdate newLatLngBoundsWithMapCenter(LatLngBounds bounds, LatLng center, int padding) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition c, Projection p) {
                double dLat = Math.max(Math.abs(bounds.northeast.latitude - center.latitude),
                        Math.abs(center.latitude - bounds.southwest.latitude));
                double dLng = Math.max(Math.abs(bounds.northeast.longitude - center.longitude),
                        Math.abs(center.longitude - bounds.southwest.longitude));
                float zoom = Geo.zoomToFit(center.latitude - dLat, center.longitude - dLng, center.latitude + dLat,
                        center.longitude + dLng, p.width() - 2 * padding, p.height() - 2 * padding,
                        Projection.MIN_ZOOM, Projection.MAX_ZOOM);
                return new CameraPosition(center, zoom, c.tilt, c.bearing);
            }
        };
    }
}
