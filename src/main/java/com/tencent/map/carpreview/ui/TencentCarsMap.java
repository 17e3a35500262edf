/*
 * A map layout that shows a fixed point marker over the camera centre and animated markers for
 * nearby drivers. As the INearbyListener, it receives each drivers list in onNearbyDataSu and
 * diffs it against carMarkers. Markers for drivers no longer listed are removed, and new drivers
 * get a marker animated along their route. Icons come from the CarIconManager passed to
 * setTypeResHelper, which must be called before updates are shown. The map_top_ratio attribute
 * sets mapCenterRatio, which sets both the camera centre proportion and the top margin of the
 * point marker layout so the two line up.
 */
package com.tencent.map.carpreview.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.tencent.map.carpreview.anima.MarkerTranslateAnimator;
import com.tencent.map.carpreview.nearby.beans.NearbyBean.DriversBean;
import com.tencent.map.carpreview.nearby.contract.INearbyListener;
import com.tencent.map.carpreview.tencentcarpreview.R;
import com.tencent.map.carpreview.utils.CarIconManager;
import com.tencent.map.carpreview.utils.PreviewLogger;
import com.tencent.recommendspot.ui.PointMarkerView;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TencentCarsMap extends BaseMapLayout implements INearbyListener {

    /**
     * Markers keyed by driver, so matching between updates goes by DriversBean's equals and
     * hashCode.
     */
    HashMap<DriversBean, Marker> carMarkers = new HashMap<>();
    private PointMarkerView        centerMarkerView;
    private CarIconManager         vehicleIconProvider = null;
    /**
     * Vertical position of the camera centre as a fraction of the view height, 0.5 unless
     * map_top_ratio gives another value.
     */
    float mapCenterRatio = 0.5f;
    LinearLayout             poiMarkerLayout     = null;
    private Context context;

    public TencentCarsMap(Context context) {
        this(context, null);
    }

    public TencentCarsMap(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TencentCarsMap(Context context, AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
        this.context = context;
    }

    /**
     * Drops the whole update, with an error log, until an icon manager is set. New drivers are
     * collected before stale ones are removed, and removal goes through the key-set iterator so
     * the map is not modified while it is iterated.
     */
    private void setCarsAnim(List<DriversBean> datas) {

        if (vehicleIconProvider == null) {
            PreviewLogger.logError("setCarTypeConfigMap() or setCarsTypeResMap() first!");
            return;
        }
        List<DriversBean> addList = new ArrayList<>();
        Set<DriversBean> keySet = carMarkers.keySet();
        for (DriversBean driver : datas) {

            if (!keySet.contains(driver)) {
                addList.add(driver);
            }
        }
        Iterator<DriversBean> keyIterator = carMarkers.keySet().iterator();
        while (keyIterator.hasNext()) {
            DriversBean next = keyIterator.next();
            if (!datas.contains(next)) {
                Marker marker = carMarkers.get(next);
                marker.remove();
                keyIterator.remove();
            }
        }
        for (DriversBean key : addList) {
            Marker carMarker = tencentMap.addMarker(
                    new MarkerOptions(key.getStartPoi()).anchor(0.5f, 0.5f)
                            .icon(vehicleIconProvider.getCarIcon(key.getvehicleType()))
                            .flat(true).clockwise(false));
            // Each new marker starts at the driver's start point and is animated along
            // getLatlngArr, rotating only if the icon manager says that vehicle type should
            // rotate.
            MarkerTranslateAnimator markerTranslateAnimator =
                    new MarkerTranslateAnimator(carMarker, 500 * 1000L, key.getLatlngArr(),
                            vehicleIconProvider.shouldRotate(key.getvehicleType()));
            markerTranslateAnimator.startAnimation();
            carMarkers.put(key, carMarker);
        }
    }

    /**
     * Swaps the icon of every existing car marker for the new manager's icon for its vehicle type,
     * skipping null entries, keys and markers.
     */
    private void setDynamicCarMarker(CarIconManager iconManager) {
        Set<Map.Entry<DriversBean, Marker>> entrys = carMarkers.entrySet();
        for (Map.Entry<DriversBean, Marker> entry : entrys) {
            if (entry != null) {
                Marker marker = entry.getValue();
                if (marker != null) {
                    DriversBean driver = entry.getKey();
                    if (driver != null) {
                        marker.setIcon(iconManager.getCarIcon(driver.getvehicleType()));
                    }
                }
            }
        }
    }

    /**
     * Runs from the constructor before the context field is assigned, so it uses getContext().
     */
    protected void initView(AttributeSet attrs) {
        super.onMapInit();
        if (attrs != null) {
            int attrCount = attrs.getAttributeCount();
            for (int i = 0; i < attrCount; i++) {
                int nameResource = attrs.getAttributeNameResource(i);
                if (nameResource == R.attr.map_top_ratio) {
                    mapCenterRatio = attrs.getAttributeFloatValue(i, 0.5f);
                }
            }
        }
        View poiPointView = LayoutInflater.from(getContext()).inflate(R.layout.point_layoput, null);
        poiMarkerLayout = (LinearLayout) poiPointView;
        centerMarkerView = (PointMarkerView) poiPointView.findViewById(R.id.center_point_marker_view);
        mapView = new MapView(getContext());
        RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT);
        addView(mapView, layoutParams);
        tencentMap = mapView.getMap();
        tencentMap.setMapStyle(1012);
        tencentMap.getUiSettings().setCompassEnabled(false);
        tencentMap.getUiSettings().setZoomControlsEnabled(false);
        tencentMap.getUiSettings().setMyLocationButtonEnabled(false);
        tencentMap.moveCamera(CameraUpdateFactory.zoomTo(17));
        tencentMap.setDrawPillarWith2DStyle(true);
        RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        addView(poiMarkerLayout, params);
        // Posted so it runs after layout, when the view size is known; e.g. a 1000 px tall view
        // with ratio 0.5 gets a top margin of 500, matching the camera centre proportion set
        // below.
        post(new Runnable() {
            @Override public void run() {
                int bottom = getHeight();
                int left = getWidth() / 2;
                params.setMargins(left, (int) (bottom * mapCenterRatio), 0, 0);
                poiMarkerLayout.requestLayout();
            }
        });
        tencentMap.setCameraCenterProportion(0.5f, mapCenterRatio);
    }

    /**
     * Removes each marker from the map and its entry through the iterator, leaving carMarkers
     * empty.
     */
    public void clearCarsMarkers() {
        Iterator<DriversBean> markerIterator = carMarkers.keySet().iterator();
        while (markerIterator.hasNext()) {
            DriversBean markerToRemove = markerIterator.next();
            carMarkers.get(markerToRemove).remove();
            markerIterator.remove();
        }
    }

    /**
     * Returns null when the map or its camera position is not available.
     */
    public LatLng getCentrePoi() {
        if (null != tencentMap && null != tencentMap.getCameraPosition()) {
            return tencentMap.getCameraPosition().target;
        }
        return null;
    }

    public TencentMap getTencentMap() {
        return tencentMap;
    }

    public void hidePoiMaker() {
        if (poiMarkerLayout != null) {
            poiMarkerLayout.setVisibility(GONE);
        }
    }

    /**
     * Errors leave the current car markers unchanged.
     */
    @Override public void onNearbyDataErr(String errMsg) {

    }

    @Override public void onNearbyDataSu(ArrayList<DriversBean> driversBeans) {
        setCarsAnim(driversBeans);
    }

    /**
     * Moves the camera to the point at zoom 16 with both angle arguments at 0; it relies on
     * initView having created the map.
     */
    public void setPoi(LatLng centrePoint) {
        CameraPosition pos = new CameraPosition(centrePoint, 16, 0, 0);
        tencentMap.moveCamera(CameraUpdateFactory.newCameraPosition(pos));
    }

    public void setTypeResHelper(CarIconManager iconManager) {
        this.vehicleIconProvider = iconManager;
        setDynamicCarMarker(iconManager);
    }

    public void showPoiMaker() {
        if (poiMarkerLayout != null) {
            poiMarkerLayout.setVisibility(VISIBLE);
        }
    }
}
