/*
 * Places service-site markers on a Tencent map, shows a custom info window with a site's name for
 * a chosen marker, and moves the camera to cover a set of points. addPointCustomMark stores each
 * marker's position in its input list as the marker snippet. addPointInfoWindow(int) parses that
 * snippet back to find the marker for a list index, so the markers must be added before their
 * window can be shown. The map, the marker list and the info-window helper are inherited from
 * OldMapWidget.
 */
package com.caltevan.client.widget.tmap;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.caltevan.car.client.R;
import com.caltevan.client.data.entity.ServiceAreaResult;
import com.caltevan.lib.util.Dip;
import com.caltevan.lib.util.MyHandler;
import com.caltevan.lib.util.TextUtil;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

import java.util.List;

public class TxAddressMap extends OldMapWidget {

    /**
     * Used as the inflation context for info windows and as the argument to MyHandler in
     * zoomToSpan. It stays null when the attribute constructor receives a context that is not an
     * Activity.
     */
    Activity activity;

    public TxAddressMap(Activity context) {
        super(context);
        activity = context;
    }

    public TxAddressMap(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }

    /**
     * Builds a bounds box that encloses every position, then animates the camera so the box fits
     * inside the given padding while the map stays centred on centerPoint.
     */
    private void animateToBounds(List<LatLng> positions,LatLng centerPoint,int cameraPadding){
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(positions);
        LatLngBounds latLngBounds = builder.build();
        tencentMap.animateCamera(CameraUpdateFactory.newLatLngBoundsWithMapCenter(latLngBounds,centerPoint,cameraPadding));
    }

    public void addPointCustomMark(List<ServiceAreaResult.PointInfo> list, int imageId) {
        if (list == null){
            return;
        }
        // The icon is decoded once and the same descriptor is shared by all markers of this call.
        BitmapDescriptor bitmap_nor = BitmapDescriptorFactory.fromResource(imageId);
        for (int i= 0; i < list.size(); i++) {
            LatLng latLng = new LatLng(list.get(i).getLatitude(), list.get(i).getLongitude());
            // Anchor (0.5, 1) puts the bottom centre of the icon on the coordinate. A null marker
            // is skipped and not added to onlineMarkers.
            Marker marker = tencentMap.addMarker(new MarkerOptions(latLng).icon(bitmap_nor).anchor(0.5f, 1f).infoWindowEnable(true));
            if (marker != null) {
                marker.setClickable(true);
                // The snippet holds the list index as text, so the third point gets "2".
                // addPointInfoWindow(int) later parses this to find the marker.
                marker.setSnippet(""+i);
                marker.setTitle(list.get(i).getSiteName());
                onlineMarkers.add(marker);
            }
        }
    }

    /**
     * Inflates a new view from the address layout on every call and shows the marker title, which
     * addPointCustomMark set to the site name. Because getInfoContents returns null, the whole
     * window comes from getInfoWindow.
     */
    private final TencentMap.InfoWindowAdapter infoWindowAdapter = new TencentMap.InfoWindowAdapter() {
        View infoView;

        @Override
        @SuppressLint("SetTextI18n")
        public View getInfoWindow(Marker marker) {
            if (marker != null) {
                infoView = View.inflate(activity, R.layout.item_car_net_city_address,null);
                ((TextView)infoView.findViewById(R.id.net_city_point_address)).setText(marker.getTitle());
                return infoView;
            } else {
                return null;
            }
        }

        @Override
        public View getInfoContents(Marker marker) {
            return null;
        }
    };

    public void addPointInfoWindow(int markerIndex) {
        if (onlineMarkers == null){
            return;
        }
        for (int i = 0; i < onlineMarkers.size(); i++) {
            Marker marker = onlineMarkers.get(i);
            // Markers without a snippet, such as ones added by other code, are skipped. A snippet
            // that is not numeric would make parseInt throw NumberFormatException.
            if (TextUtil.isEmptyString(marker.getSnippet())){
                continue;
            }
            int index = Integer.parseInt(marker.getSnippet());
            // The first matching marker wins and the loop stops. If several batches were added,
            // indexes repeat, and the earliest marker in onlineMarkers with that index is used. A
            // window that is already open is left as it is.
            if (index == markerIndex) {
                if (!marker.isInfoWindowShown()){
                    addCustomInfoWindow(marker,infoWindowAdapter);
                }
                break;
            }
        }
    }

    public void addPointInfoWindow(Marker marker) {
        addCustomInfoWindow(marker,infoWindowAdapter);
    }

    public void hidePointInfoWindow() {
        for (int i = 0; i <  onlineMarkers.size(); i++) {
            if (onlineMarkers.get(i).isInfoWindowShown()) {
                onlineMarkers.get(i).hideInfoWindow();
            }
        }
    }

    @Override
    public void zoomToSpan(List<LatLng> positions) {
        // A single point has no span, so the camera just moves to it. Any other size is fitted
        // with fitsWithRoute, using 15 dp for the first, third and fourth padding arguments and 70
        // dp for the second.
        if (positions.size() == 1) {
            moveCamera(positions.get(0).getLatitude(), positions.get(0).getLongitude());
        } else {
            fitsWithRoute(positions,Dip.dip2px(15),Dip.dip2px(70),Dip.dip2px(15),Dip.dip2px(15));
        }
    }

    public void zoomToSpan(List<LatLng> positions,LatLng centerPoint,int cameraPadding) {
        // A null list does nothing and one point just moves the camera. With no centre point the
        // route is fitted using cameraPadding for the first and third paddings, 70 dp for the
        // second and 0 for the fourth. With a centre point, the bounds animation is handed to
        // MyHandler.post instead of running within this call.
        if (positions == null){
            return;
        }
        if (positions.size() == 1) {
            moveCamera(positions.get(0).getLatitude(), positions.get(0).getLongitude());
        } else if (centerPoint == null){
            fitsWithRoute(positions,cameraPadding,Dip.dip2px(70),cameraPadding,0);
        } else {
            new MyHandler(activity).post(()-> animateToBounds(positions,centerPoint,cameraPadding));
        }
    }
}
