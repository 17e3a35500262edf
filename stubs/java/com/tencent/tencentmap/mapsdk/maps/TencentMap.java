/*
 * Stand-in for the Tencent map SDK's TencentMap (own code). No map is drawn: the map keeps its
 * camera, markers, polygons, polylines and listeners so the app's code runs against it. Camera
 * moves update the camera the app reads and are reported to the camera listener on the main
 * looper; enabling the my-location layer activates the app's LocationSource.
 */
package com.tencent.tencentmap.mapsdk.maps;

import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.View;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.Polygon;
import com.tencent.tencentmap.mapsdk.maps.model.PolygonOptions;
import com.tencent.tencentmap.mapsdk.maps.model.Polyline;
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions;
import com.tencent.tencentmap.mapsdk.maps.model.TencentMapGestureListener;

import java.util.ArrayList;
import java.util.List;

import standin.Geo;
import standin.Main;
import standin.Places;

public class TencentMap {
    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinished(CameraPosition position);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnPolylineClickListener {
        void onPolylineClick(Polyline polyline, LatLng latLng);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    private final Projection projection = new Projection(this);
    final List<Marker> markers = new ArrayList<>();
    final List<Polygon> polygons = new ArrayList<>();
    final List<Polyline> polylines = new ArrayList<>();
    final List<TencentMapGestureListener> gestureListeners = new ArrayList<>();
    float centerX = 0.5f;
    float centerY = 0.5f;
    private CameraPosition camera;
    private InfoWindowAdapter infoWindowAdapter;
    private OnCameraChangeListener cameraChangeListener;
    OnMarkerClickListener markerClickListener;
    OnPolylineClickListener polylineClickListener;
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private boolean destroyed;

    TencentMap(MapView view) {
        this.view = view;
        double[] here = Places.here();
        camera = new CameraPosition(new LatLng(here[0], here[1]), 16f, 0f, 0f);
    }

    int viewWidth() {
        if (view.getWidth() > 0) {
            return view.getWidth();
        }
        DisplayMetrics m = view.getResources().getDisplayMetrics();
        return m.widthPixels > 0 ? m.widthPixels : 1080;
    }

    int viewHeight() {
        if (view.getHeight() > 0) {
            return view.getHeight();
        }
        DisplayMetrics m = view.getResources().getDisplayMetrics();
        return m.heightPixels > 0 ? m.heightPixels : 1920;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Projection getProjection() {
        return projection;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void moveCamera(CameraUpdate update) {
        changeCamera(update, null);
    }

    /**
     * Like moveCamera, every animateCamera overload in this stub jumps straight to the new camera
     * through changeCamera, and only the finish reports wait for the next main-looper turn,
     * whereas the SDK animates the move.
     */
    public void animateCamera(CameraUpdate update) {
        changeCamera(update, null);
    }

    public void animateCamera(CameraUpdate update, CancelableCallback callback) {
        changeCamera(update, callback);
    }

    /**
     * The durationMs argument is ignored here, so nothing waits that long, unlike the SDK, which
     * spreads the camera move over that time.
     */
    public void animateCamera(CameraUpdate update, long durationMs, CancelableCallback callback) {
        changeCamera(update, callback);
    }

    private void changeCamera(CameraUpdate update, CancelableCallback callback) {
        if (destroyed) {
            return;
        }
        CameraPosition next = update.apply(camera, projection);
        camera = new CameraPosition(next.target, Projection.clampZoom(next.zoom), next.tilt, next.bearing);
        view.requestLayout();
        CameraPosition reported = camera;
        OnCameraChangeListener l = cameraChangeListener;
        if (l != null) {
            l.onCameraChange(reported);
        }
        Main.post(() -> {
            if (destroyed) {
                return;
            }
            if (l != null) {
                l.onCameraChangeFinished(reported);
            }
            if (callback != null) {
                callback.onFinish();
            }
        });
    }

    /** Pans the camera by a pixel offset (the stand-in view's drag). */
    void scrollBy(float dx, float dy) {
        Point a = projection.anchor();
        LatLng target = projection.fromScreenLocation(new Point(Math.round(a.x + dx), Math.round(a.y + dy)));
        camera = new CameraPosition(target, camera.zoom, camera.tilt, camera.bearing);
        view.requestLayout();
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(camera);
        }
    }

    /** Reports the end of a drag to the camera listener. */
    void cameraSettled() {
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChangeFinished(camera);
        }
    }

    /** The zoom at which the span between two corners fills the map view. */
    public float getZoomToSpanLevel(LatLng corner1, LatLng corner2) {
        return Geo.zoomToFit(Math.min(corner1.latitude, corner2.latitude), Math.min(corner1.longitude, corner2.longitude),
                Math.max(corner1.latitude, corner2.latitude), Math.max(corner1.longitude, corner2.longitude),
                viewWidth(), viewHeight(), Projection.MIN_ZOOM, Projection.MAX_ZOOM);
    }

    public void setCameraCenterProportion(float x, float y) {
        centerX = x;
        centerY = y;
    }

    public Marker addMarker(MarkerOptions options) {
        if (destroyed) {
            return null;
        }
        Marker marker = new Marker(this, options);
        markers.add(marker);
        return marker;
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(options);
        polygons.add(polygon);
        return polygon;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        polylines.add(polyline);
        return polyline;
    }

    /** The markers on the map, removed ones left out. */
    List<Marker> liveMarkers() {
        List<Marker> list = new ArrayList<>();
        for (Marker m : markers) {
            if (!m.isRemoved()) {
                list.add(m);
            }
        }
        return list;
    }

    public void clear() {
        clearAllOverlays();
    }

    public void clearAllOverlays() {
        for (Marker m : markers) {
            m.remove();
        }
        for (Polygon p : polygons) {
            p.remove();
        }
        for (Polyline p : polylines) {
            p.remove();
        }
        markers.clear();
        polygons.clear();
        polylines.clear();
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    /** The adapter markers build their info windows with. */
    public InfoWindowAdapter getInfoWindowAdapter() {
        return infoWindowAdapter;
    }

    /** Shows a marker's info window on the map view in place of the one it showed before (null: none). */
    public void showInfoWindow(Marker marker, View old, View window) {
        view.showInfoWindow(marker, old, window);
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnPolylineClickListener(OnPolylineClickListener listener) {
        polylineClickListener = listener;
    }

    /** The map has nothing to load: the callback runs on the main looper. */
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        if (callback != null) {
            Main.post(() -> {
                if (!destroyed) {
                    callback.onMapLoaded();
                }
            });
        }
    }

    public void addTencentMapGestureListener(TencentMapGestureListener listener) {
        if (listener != null && !gestureListeners.contains(listener)) {
            gestureListeners.add(listener);
        }
    }

    public void removeTencentMapGestureListener(TencentMapGestureListener listener) {
        gestureListeners.remove(listener);
    }

    public void setLocationSource(LocationSource source) {
        if (myLocationEnabled && locationSource != null) {
            locationSource.deactivate();
        }
        locationSource = source;
        if (myLocationEnabled) {
            activateLocation();
        }
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled) {
            return;
        }
        myLocationEnabled = enabled;
        if (enabled) {
            activateLocation();
        } else if (locationSource != null) {
            locationSource.deactivate();
        }
    }

    private void activateLocation() {
        if (locationSource != null) {
            // The listener handed to the source drops every location it receives, so this stub
            // never shows the user's position, unlike the SDK, which draws reported locations as
            // the my-location point.
            locationSource.activate(location -> { });
        }
    }

    /**
     * This setter and the three after it have empty bodies, so traffic, map type, map style and
     * the 2D pillar switch change nothing here, whereas in the SDK they change how the map is
     * drawn.
     */
    public void setTrafficEnabled(boolean enabled) {
    }

    public void setMapType(int type) {
    }

    public void setMapStyle(int style) {
    }

    public void setDrawPillarWith2DStyle(boolean enabled) {
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    void destroy() {
        if (myLocationEnabled && locationSource != null) {
            locationSource.deactivate();
        }
        destroyed = true;
    }
}
