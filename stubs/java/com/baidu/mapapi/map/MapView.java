/*
 * Stand-in for the old Baidu map SDK's MapView. A renderer is not rebuilt: a plain View with a
 * controller and the overlay list the app fills.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.mapapi.BMapManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MapView extends View {
    private final MapController controller = new MapController();
    private final List<Overlay> overlays = new CopyOnWriteArrayList<>();
    private MKMapViewListener listener;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapController getController() {
        return controller;
    }

    public List<Overlay> getOverlays() {
        return overlays;
    }

    public void setBuiltInZoomControls(boolean on) {
    }

    public void displayZoomControls(boolean on) {
    }

    public void setDoubleClickZooming(boolean on) {
    }

    public void regMapViewListener(BMapManager manager, MKMapViewListener listener) {
        this.listener = listener;
    }

    /** Nothing to draw; the map counts as loaded after each refresh. */
    public void refresh() {
        MKMapViewListener l = listener;
        if (l != null) {
            post(l::onMapLoadFinish);
        }
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void destroy() {
        overlays.clear();
        listener = null;
    }
}
