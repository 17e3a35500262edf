/*
 * Stand-in for the AMap SDK's AMap (own code). No map is drawn: the map keeps its camera,
 * markers, polygons and listeners so the app's code runs against it. Camera moves update the
 * camera and are reported to the camera listener (the end of the move on the main looper);
 * enabling the location layer activates the app's LocationSource; loading is reported at once
 * on the main looper.
 */
package com.amap.api.maps;

import android.util.DisplayMetrics;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;

import java.util.ArrayList;
import java.util.List;

import standin.Main;
import standin.Places;

public final class AMap {
    public static final int LOCATION_TYPE_LOCATE = 1;

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    private final View view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polygon> polygons = new ArrayList<>();
    private CameraPosition camera;
    private OnCameraChangeListener cameraChangeListener;
    private InfoWindowAdapter infoWindowAdapter;
    private LocationSource locationSource;
    private boolean myLocationEnabled;

    AMap(View view) {
        this.view = view;
        double[] here = Places.here();
        camera = new CameraPosition(new LatLng(here[0], here[1]), 15f);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        DisplayMetrics m = view.getResources().getDisplayMetrics();
        int w = view.getWidth() > 0 ? view.getWidth() : m.widthPixels;
        int h = view.getHeight() > 0 ? view.getHeight() : m.heightPixels;
        CameraPosition next = update.apply(camera, w, h);
        camera = new CameraPosition(next.target,
                Math.max(CameraUpdateFactory.MIN_ZOOM, Math.min(CameraUpdateFactory.MAX_ZOOM, next.zoom)));
        CameraPosition reported = camera;
        OnCameraChangeListener l = cameraChangeListener;
        if (l != null) {
            l.onCameraChange(reported);
            Main.post(() -> l.onCameraChangeFinish(reported));
        }
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        return marker;
    }

    public ArrayList<Marker> addMarkers(ArrayList<MarkerOptions> options, boolean moveToCenter) {
        ArrayList<Marker> added = new ArrayList<>();
        for (MarkerOptions o : options) {
            added.add(addMarker(o));
        }
        return added;
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(options);
        polygons.add(polygon);
        return polygon;
    }

    /** Removes all markers and polygons. */
    public void clear() {
        for (Marker m : markers) {
            m.remove();
        }
        for (Polygon p : polygons) {
            p.remove();
        }
        markers.clear();
        polygons.clear();
    }

    /** The stand-in view takes no touches, so no marker is ever clicked. */
    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    /** The adapter markers build their info windows with. */
    public InfoWindowAdapter getInfoWindowAdapter() {
        return infoWindowAdapter;
    }

    /** The stand-in draws no map tiles, so a custom style changes nothing on screen. */
    public void setCustomMapStyle(CustomMapStyleOptions options) {
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        if (listener != null) {
            Main.post(listener::onMapLoaded);
        }
    }

    public void setLocationSource(LocationSource source) {
        locationSource = source;
        if (myLocationEnabled && source != null) {
            source.activate(location -> { });
        }
    }

    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled) {
            return;
        }
        myLocationEnabled = enabled;
        if (locationSource != null) {
            if (enabled) {
                locationSource.activate(location -> { });
            } else {
                locationSource.deactivate();
            }
        }
    }

    public void setMyLocationType(int type) {
    }
}
