/*
 * Stand-in for the AMap SDK's Marker: keeps its position, icon, title and state; its info window
 * is the view the map's InfoWindowAdapter makes for it.
 */
package com.amap.api.maps.model;

import android.view.View;

import com.amap.api.maps.AMap;

public final class Marker {
    private final AMap map;
    private LatLng position;
    private BitmapDescriptor icon;
    private String title;
    private View infoWindow;
    private boolean removed;

    public Marker(AMap map, MarkerOptions o) {
        this.map = map;
        position = o.position;
        icon = o.icon;
        title = o.title;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Ignored in this stub, unlike AMap, which turns the marker's icon.
     */
    public void setRotateAngle(float angle) {
    }

    public void showInfoWindow() {
        AMap.InfoWindowAdapter adapter = map.getInfoWindowAdapter();
        infoWindow = adapter == null ? null : adapter.getInfoWindow(this);
        if (infoWindow == null && adapter != null) {
            infoWindow = adapter.getInfoContents(this);
        }
    }

    public void hideInfoWindow() {
        infoWindow = null;
    }

    public boolean isInfoWindowShown() {
        return infoWindow != null;
    }

    public void remove() {
        removed = true;
        infoWindow = null;
    }

    public boolean isRemoved() {
        return removed;
    }
}
