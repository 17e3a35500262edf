/*
 * Draws an intercity trip on a Tencent map: start and end markers built from an inflated popup
 * view, service-area polygons, one moving driver marker, and a batch of pickup or drop-off point
 * markers. The driver marker is created on the first addDriver call and only moved after that.
 * setDriverMarks replaces its whole batch each time it runs. onDestroy removes both kinds of
 * marker after calling the base onDestroy. The map, onlineMarkers and polygons are inherited from
 * MapWidget.
 */
package com.caltevan.client.widget.tmap;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.caltevan.car.client.R;
import com.caltevan.client.data.dao.SearchBean;
import com.caltevan.client.data.entity.PassengerPoint;
import com.caltevan.client.data.entity.ServiceAreaResult;
import com.caltevan.client.data.tmap.PolygonBean;
import com.caltevan.lib.util.Dip;
import com.caltevan.lib.util.ImageUtil;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.Polygon;
import com.tencent.tencentmap.mapsdk.maps.model.PolygonOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

public class TxIntercityMap extends MapWidget {

    /**
     * Context used to inflate popup views and to resolve polygon colours.
     */
    Context context3;

    /**
     * The single driver marker; it is null until addDriver first runs.
     */
    private Marker driverMarker = null;
    /**
     * Markers placed by setDriverMarks, kept so that the next call and onDestroy can remove them
     * from the map.
     */
    private final List<Marker> driverMarkers = new ArrayList<>();

    public TxIntercityMap(Activity context) {
        super(context);
        context3 = context;
    }

    public TxIntercityMap(Context context, AttributeSet attrs) {
        super(context, attrs);
        context3 = context;
        initView();
    }

    /**
     * Removes each marker from the map but leaves the entries in the list.
     */
    private void clearDriverMarkers() {
        if (driverMarkers != null && driverMarkers.size() > 0) {
            for (int i = 0; i < driverMarkers.size(); i++) {
                driverMarkers.get(i).remove();
            }
        }
    }

    /**
     * The car icon is decoded from resources and scaled to 40 by 40 dp. Anchor (0.5, 0.5) centres
     * it on the coordinate.
     */
    private void addDriverMarker(LatLng latLng) {
        MarkerOptions options = new MarkerOptions();
        options.icon(BitmapDescriptorFactory.fromBitmap(
                ImageUtil.changeBitmapSize(BitmapFactory.decodeResource(getResources(),
                        R.mipmap.car_driver_location_black_1),Dip.dip2px(40),Dip.dip2px(40))));
        options.anchor(.5f, .5f);
        options.position(latLng);
        // The heading is a random whole number of degrees from 0 to 359, chosen once when the
        // marker is created.
        options.rotation(ThreadLocalRandom.current().nextInt(360));
        driverMarker = tencentMap.addMarker(options);
    }

    /**
     * Each city that is present gets a marker. The camera zooms to span the two points only when
     * both cities are present.
     */
    public void addDefaultMarkPopup(SearchBean startCity, SearchBean endCity) {
        if (startCity != null) {
            addPointCustomMark(startCity, getPointMark(startCity.getTitle(), R.mipmap.car_start_icon));
        }
        if (endCity != null) {
            addPointCustomMark(endCity, getPointMark(endCity.getTitle(), R.mipmap.car_end_icon));
        }
        if (startCity != null && endCity != null) {
            LatLng startPoint = new LatLng(startCity.getLatDouble(), startCity.getLngDouble());
            LatLng endPoint = new LatLng(endCity.getLatDouble(), endCity.getLngDouble());
            zoomToSpan(startPoint, endPoint);
        }
    }

    public void addDriver(LatLng latLng) {
        if (driverMarker != null) {
            // Coordinates are compared exactly, so the marker is moved only when latitude or
            // longitude differs. The first call creates the marker instead.
            if (latLng.latitude != driverMarker.getPosition().latitude || latLng.longitude != driverMarker.getPosition().longitude) {
                driverMarker.setPosition(latLng);
            }
        } else {
            addDriverMarker(latLng);
        }
    }

    public void addPointCustomMark(SearchBean bean, View view) {
        if (bean != null) {
            // The given view, usually from getPointMark, is rendered to a bitmap and used as the
            // icon, anchored at its bottom centre. The marker does not respond to clicks.
            BitmapDescriptor pointDescription = BitmapDescriptorFactory.fromBitmap(ImageUtil.convertViewToBitmap(view));
            Marker marker = tencentMap.addMarker(new MarkerOptions(new LatLng(bean.getLatDouble(), bean.getLngDouble())).icon(pointDescription).anchor(0.5f, 1f));
            if (marker != null) {
                marker.setClickable(false);
            }
            onlineMarkers.add(marker);
        }
    }

    /**
     * Returns the driver marker's current position, or null before addDriver has placed it.
     */
    public LatLng getDriverLatLng() {
        if (driverMarker != null) {
            return driverMarker.getPosition();
        }
        return null;
    }

    /**
     * Inflates the popup layout with the given text and image resource. The view is not attached
     * to any parent and is meant to be turned into a marker icon.
     */
    public View getPointMark(String content, int image) {
        View view = LayoutInflater.from(context3).inflate(R.layout.popup_car_online, null);
        TextView textView = view.findViewById(R.id.online_popup_bobble);
        ImageView imageView = view.findViewById(R.id.online_popup_pic);
        textView.setText(content);
        imageView.setImageResource(image);
        return view;
    }

    /**
     * Adds one polygon per service area, with vertices in list order, each tagged with an empty
     * string. A null or empty list adds nothing.
     */
    public void initIntercityRanger(List<ServiceAreaResult.ServiceAreaInfo> list) {
        if (list != null && list.size() > 0) {
            for (ServiceAreaResult.ServiceAreaInfo areaInfo : list) {
                LatLng[] latLngs = new LatLng[areaInfo.getArea().size()];
                for (int i = 0; i < areaInfo.getArea().size(); i++) {
                    ServiceAreaResult.AreaInfo info = areaInfo.getArea().get(i);
                    latLngs[i] = new LatLng(info.getLatitude(), info.getLongitude());
                }
                Polygon polygon = tencentMap.addPolygon(new PolygonOptions()
                        .add(latLngs).strokeColor(ContextCompat.getColor(context3, R.color.map_line))
                        .fillColor(ContextCompat.getColor(context3, R.color.map_area)).strokeWidth(2));
                polygons.add(new PolygonBean(polygon, ""));

            }
        }
    }

    /**
     * Calls the base onDestroy first, then removes the driver marker and every point marker from
     * the map.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (driverMarker != null) {
            driverMarker.remove();
        }
        clearDriverMarkers();
    }

    /**
     * Removes and forgets the previous batch before adding the new one, so only the latest points
     * stay on the map.
     */
    public void setDriverMarks(List<PassengerPoint> points, int type) {
        List<LatLng> latLngs = new ArrayList<>();
        if (driverMarkers != null && driverMarkers.size() > 0) {
            for (int i = 0; i < driverMarkers.size(); i++) {
                driverMarkers.get(i).remove();
            }
            driverMarkers.clear();
        }
        if (points != null && points.size() > 0) {

            for (int i = 0; i < points.size(); i++) {
                int width = Dip.dip2px(35);
                int height = Dip.dip2px(35);
                Bitmap bitmap;
                PassengerPoint point = points.get(i);
                LatLng latLng;

                // Type 0 places each marker at the passenger's from coordinates with the up icon;
                // any other value uses the to coordinates with the down icon. Both icons are
                // decoded for each point and scaled to 35 by 35 dp.
                if (type == 0) {
                    latLng = new LatLng(point.getFromLatitude(), point.getFromLongitude());
                    bitmap = ImageUtil.changeBitmapSize(BitmapFactory.decodeResource(getResources(),
                            R.mipmap.car_icon_up_1), width, height);
                } else {
                    latLng = new LatLng(point.getToLatitude(), point.getToLongitude());
                    bitmap = ImageUtil.changeBitmapSize(BitmapFactory.decodeResource(getResources(),
                            R.mipmap.car_icon_down_1), width, height);
                }
                MarkerOptions options = new MarkerOptions();
                options.position(latLng);
                options.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
                // The marker title holds the point's list index as text, for example "0" for the
                // first point. These markers do not respond to clicks.
                options.title(i + "");
                latLngs.add(latLng);
                if (driverMarkers != null) {
                    Marker marker = tencentMap.addMarker(options);
                    marker.setClickable(false);
                    driverMarkers.add(marker);
                }

            }
        }

    }
}
