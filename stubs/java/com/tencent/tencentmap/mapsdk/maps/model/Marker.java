/*
 * Stand-in for the Tencent map SDK's Marker (own code): keeps its position, icon, texts and
 * state; the info window is the view that the map's InfoWindowAdapter makes for it.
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
    private float zIndex;
    private String title;
    private String snippet;
    private Object tag;
    private boolean visible;
    private boolean clickable = true;
    private boolean infoWindowEnable;
    private float alpha;
    float scaleX = 1f;
    float scaleY = 1f;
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
        zIndex = o.zIndex;
        title = o.title;
        snippet = o.snippet;
        tag = o.tag;
        visible = o.visible;
        infoWindowEnable = o.infoWindowEnable;
        alpha = o.alpha;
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

    public void setAnchor(float u, float v) {
        anchorU = u;
        anchorV = v;
    }

    public float getAnchorU() {
        return anchorU;
    }

    public float getAnchorV() {
        return anchorV;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public float getZIndex() {
        return zIndex;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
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

    public float getAlpha() {
        return alpha;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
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

    /** Builds the info window through the map's adapter (getInfoWindow, else getInfoContents). */
    public void showInfoWindow() {
        if (removed || !infoWindowEnable) {
            return;
        }
        TencentMap.InfoWindowAdapter adapter = map.getInfoWindowAdapter();
        infoWindow = null;
        if (adapter != null) {
            infoWindow = adapter.getInfoWindow(this);
            if (infoWindow == null) {
                infoWindow = adapter.getInfoContents(this);
            }
        }
    }

    public void refreshInfoWindow() {
        if (infoWindow != null) {
            showInfoWindow();
        }
    }

    public void hideInfoWindow() {
        infoWindow = null;
    }

    public boolean isInfoWindowShown() {
        return infoWindow != null;
    }

    /** The info window view built by showInfoWindow, or null. */
    public View getInfoWindowView() {
        return infoWindow;
    }

    public void remove() {
        removed = true;
        infoWindow = null;
    }

    public boolean isRemoved() {
        return removed;
    }
}
