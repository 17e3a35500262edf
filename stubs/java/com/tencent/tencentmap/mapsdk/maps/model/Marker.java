/*
 * Stand-in for the Tencent map SDK's Marker (own code): keeps its position, icon, texts and
 * state; the info window is the view that the map's InfoWindowAdapter makes for it, shown on the
 * map view, and made again when a shown window's title or snippet changes.
 */
package com.tencent.tencentmap.mapsdk.maps.model;

import android.view.View;

import com.tencent.tencentmap.mapsdk.maps.TencentMap;

public class Marker {
    private static int nextId;

    private final String id = "Marker" + nextId++;
    private final TencentMap map;
    private LatLng position;
    private BitmapDescriptor icon;
    private float anchorU;
    private float anchorV;
    private float rotation;
    private String title;
    private String snippet;
    private Object tag;
    private boolean clickable = true;
    private boolean infoWindowEnable;
    private Animation animation;
    private View infoWindow;
    private boolean removed;

    public Marker(TencentMap map, MarkerOptions o) {
        this.map = map;
        position = o.position;
        icon = o.icon;
        anchorU = o.anchorU;
        anchorV = o.anchorV;
        rotation = o.rotation;
        title = o.title;
        tag = o.tag;
        infoWindowEnable = o.infoWindowEnable;
    }

    public String getId() {
        return id;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public float getAnchorU() {
        return anchorU;
    }

    public float getAnchorV() {
        return anchorV;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        refreshInfoWindow();
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
        refreshInfoWindow();
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    /** Nothing hides a marker here: it shows until removed. */
    public boolean isVisible() {
        return !removed;
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public void setInfoWindowEnable(boolean enable) {
        infoWindowEnable = enable;
        if (!enable) {
            hideInfoWindow();
        }
    }

    /** Offset of the info window from its usual place; nothing is drawn, so it changes nothing. */
    public void setInfoWindowOffset(int x, int y) {
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    /** Runs the set animation; false when there is none. */
    public boolean startAnimation() {
        if (animation == null || removed) {
            return false;
        }
        animation.run(this);
        return true;
    }

    public void startAnimation(Animation animation) {
        setAnimation(animation);
        startAnimation();
    }

    /** Builds the info window through the map's adapter (getInfoWindow, else getInfoContents) and shows it. */
    public void showInfoWindow() {
        if (removed || !infoWindowEnable) {
            return;
        }
        TencentMap.InfoWindowAdapter adapter = map.getInfoWindowAdapter();
        View old = infoWindow;
        infoWindow = null;
        if (adapter != null) {
            infoWindow = adapter.getInfoWindow(this);
            if (infoWindow == null) {
                infoWindow = adapter.getInfoContents(this);
            }
        }
        map.showInfoWindow(this, old, infoWindow);
    }

    public void refreshInfoWindow() {
        if (infoWindow != null) {
            showInfoWindow();
        }
    }

    public void hideInfoWindow() {
        map.showInfoWindow(this, infoWindow, null);
        infoWindow = null;
    }

    public boolean isInfoWindowShown() {
        return infoWindow != null;
    }

    public void remove() {
        removed = true;
        hideInfoWindow();
    }

    public boolean isRemoved() {
        return removed;
    }
}
