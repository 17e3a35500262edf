/*
 * Stand-in for the Tencent map SDK's MapView (own code). A renderer is not rebuilt: this is a
 * plain view that owns the stand-in TencentMap and holds only the markers' info windows (the app's
 * own views, shown above their markers' icons, where their buttons take taps). A drag pans the
 * camera, a tap on a marker's icon goes to the marker click listener (and, when that does not
 * consume it, opens the marker's info window), a tap near a polyline goes to the polyline click
 * listener, and the gesture listeners hear the touches.
 */
package com.tencent.tencentmap.mapsdk.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.Polyline;
import com.tencent.tencentmap.mapsdk.maps.model.TencentMapGestureListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.Main;

public class MapView extends FrameLayout {
    private static final int DEFAULT_ICON_SIZE = 48;
    private final TencentMap map;
    /** The info windows shown, each with its marker. */
    private final Map<View, Marker> infoWindows = new HashMap<>();
    private float lastX;
    private float lastY;
    private boolean dragged;

    public MapView(Context context) {
        this(context, (AttributeSet) null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Main.remember(context);
        map = new TencentMap(this);
    }

    public MapView(Context context, TencentMapOptions options) {
        this(context, (AttributeSet) null);
    }

    public TencentMap getMap() {
        return map;
    }

    public TencentMap getTencentMap() {
        return map;
    }

    public void onStart() {
    }

    public void onRestart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        map.destroy();
    }

    /** Shows a marker's info window in place of the one it showed before (null: none). */
    void showInfoWindow(Marker marker, View old, View window) {
        if (old != null) {
            infoWindows.remove(old);
            removeView(old);
        }
        if (window != null) {
            if (window.getParent() instanceof ViewGroup) {
                ((ViewGroup) window.getParent()).removeView(window);
            }
            infoWindows.put(window, marker);
            addView(window, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /** The map takes the size it is given, as a plain view does; an info window is at most its size. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
        measureChildren(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.AT_MOST));
    }

    /** Each info window stands centred on the top of its marker's icon. */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (int i = 0; i < getChildCount(); i++) {
            View window = getChildAt(i);
            Marker m = infoWindows.get(window);
            if (m == null || m.getPosition() == null) {
                continue;
            }
            Bitmap icon = m.getIcon() == null ? null : m.getIcon().getBitmap(getContext());
            Point p = map.getProjection().toScreenLocation(m.getPosition());
            int x = p.x - window.getMeasuredWidth() / 2;
            int y = Math.round(p.y - (icon == null ? DEFAULT_ICON_SIZE : icon.getHeight()) * m.getAnchorV());
            window.layout(x, y - window.getMeasuredHeight(), x + window.getMeasuredWidth(), y);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        List<TencentMapGestureListener> listeners = new ArrayList<>(map.gestureListeners);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = x;
                lastY = y;
                dragged = false;
                for (TencentMapGestureListener l : listeners) {
                    l.onDown(x, y);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = lastX - x;
                float dy = lastY - y;
                if (Math.abs(dx) + Math.abs(dy) > 0 && map.getUiSettings().scrollGestures) {
                    dragged = true;
                    map.scrollBy(dx, dy);
                    for (TencentMapGestureListener l : listeners) {
                        l.onScroll(dx, dy);
                    }
                }
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_UP:
                for (TencentMapGestureListener l : listeners) {
                    l.onUp(x, y);
                }
                if (dragged) {
                    map.cameraSettled();
                    for (TencentMapGestureListener l : listeners) {
                        l.onMapStable();
                    }
                } else {
                    for (TencentMapGestureListener l : listeners) {
                        l.onSingleTap(x, y);
                    }
                    tap(x, y);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Sends a tap on a marker's icon (topmost first) to the marker click listener. */
    private void tap(float x, float y) {
        List<Marker> markers = map.liveMarkers();
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker m = markers.get(i);
            if (!m.isClickable() || m.getPosition() == null) {
                continue;
            }
            Bitmap icon = m.getIcon() == null ? null : m.getIcon().getBitmap(getContext());
            int w = icon == null ? DEFAULT_ICON_SIZE : icon.getWidth();
            int h = icon == null ? DEFAULT_ICON_SIZE : icon.getHeight();
            Point p = map.getProjection().toScreenLocation(m.getPosition());
            float left = p.x - w * m.getAnchorU();
            float top = p.y - h * m.getAnchorV();
            if (x >= left && x <= left + w && y >= top && y <= top + h) {
                boolean consumed = map.markerClickListener != null && map.markerClickListener.onMarkerClick(m);
                if (!consumed) {
                    m.showInfoWindow();
                }
                return;
            }
        }
        if (map.polylineClickListener != null) {
            for (int i = map.polylines.size() - 1; i >= 0; i--) {
                Polyline line = map.polylines.get(i);
                if (!line.isRemoved() && nearLine(line, x, y)) {
                    map.polylineClickListener.onPolylineClick(line,
                            map.getProjection().fromScreenLocation(new Point(Math.round(x), Math.round(y))));
                    return;
                }
            }
        }
    }

    /** Whether a view point lies within the touch slop of one of the line's segments. */
    private boolean nearLine(Polyline line, float x, float y) {
        float slop = DEFAULT_ICON_SIZE / 2f;
        List<LatLng> points = line.getPoints();
        for (int i = 0; i + 1 < points.size(); i++) {
            Point a = map.getProjection().toScreenLocation(points.get(i));
            Point b = map.getProjection().toScreenLocation(points.get(i + 1));
            double dx = b.x - a.x;
            double dy = b.y - a.y;
            double len2 = dx * dx + dy * dy;
            double t = len2 == 0 ? 0 : Math.max(0, Math.min(1, ((x - a.x) * dx + (y - a.y) * dy) / len2));
            if (Math.hypot(a.x + t * dx - x, a.y + t * dy - y) <= slop) {
                return true;
            }
        }
        return false;
    }
}
