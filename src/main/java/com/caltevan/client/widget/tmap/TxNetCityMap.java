/*
 * Draws net-city rides on a Tencent map: start and end markers from an inflated popup view,
 * service-area and net-city fence polygons, a driver marker that is moved rather than recreated,
 * and a set of passenger point markers. Fence polygons are stored with their custom line number,
 * and polyGonsCustom returns that number for each polygon containing a searched point.
 * setDriverMarks clears everything on the map first, dropping the driver and inherited
 * current-location marker references before it draws its points and fits the camera. The map and
 * the marker and polygon lists are inherited from OldMapWidget.
 */
package com.caltevan.client.widget.tmap;

import android.annotation.SuppressLint;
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

import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.car.client.R;
import com.caltevan.client.data.dao.SearchBean;
import com.caltevan.client.data.entity.PassengerPoint;
import com.caltevan.client.data.entity.ServiceAreaResult;
import com.caltevan.client.data.entity.netcity.NetCityAreaInfo;
import com.caltevan.client.data.entity.netcity.NetCityPointLatLng;
import com.caltevan.client.data.tmap.PolygonBean;
import com.caltevan.lib.util.Dip;
import com.caltevan.lib.util.ImageUtil;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.Polygon;
import com.tencent.tencentmap.mapsdk.maps.model.PolygonOptions;

import java.util.ArrayList;
import java.util.List;

public class TxNetCityMap extends OldMapWidget {

    /**
     * Context used to inflate views and to resolve polygon colours.
     */
    Context context4;

    public TxNetCityMap(Activity context) {
        super(context);
        context4 = context;
    }

    public TxNetCityMap(Context context, AttributeSet attrs) {
        super(context, attrs);
        context4 = context;
        initView();
    }

    /**
     * The single driver marker. It is null until addDriver first runs, and setDriverMarks resets
     * it to null.
     */
    private Marker driverMarker = null;

    //添加司机
    private void addDriverMarker(LatLng latLng) {
        // The icon is decoded and scaled to 40 by 40 dp and centred on the coordinate with anchor
        // (0.5, 0.5).
        MarkerOptions options = new MarkerOptions();
        options.icon(BitmapDescriptorFactory.fromBitmap(
                ImageUtil.changeBitmapSize(BitmapFactory.decodeResource(getResources(),
                        R.mipmap.car_driver_location_black),
                        Dip.dip2px(40),
                        Dip.dip2px(40))));
        options.anchor(.5f, .5f);
        options.position(latLng);
        driverMarker = tencentMap.addMarker(options);
    }

    /**
     * Each city that is present gets a marker. The camera zooms to span both only when both cities
     * are present.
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

    /**
     * Creates the marker on the first call. Later calls move it only when the exact latitude or
     * longitude differs.
     */
    public void addDriver(LatLng latLng) {
        if (driverMarker != null) {
            if (latLng.latitude != driverMarker.getPosition().latitude || latLng.longitude != driverMarker.getPosition().longitude) {
                driverMarker.setPosition(latLng);
            }
        } else {
            addDriverMarker(latLng);
        }
    }

    /**
     * Passes the marker and this class's adapter to addCustomInfoWindow, so the window shows the
     * marker's title.
     */
    public void addIntercityMark(Marker marker){
        addCustomInfoWindow(marker,infoWindowAdapter);
    }

    /**
     * Inflates a new address view on each call and fills it with the marker title. getInfoContents
     * returns null, so the custom window is used whole.
     */
    private final TencentMap.InfoWindowAdapter infoWindowAdapter = new TencentMap.InfoWindowAdapter() {
        View infoView;

        @Override
        @SuppressLint("SetTextI18n")
        public View getInfoWindow(Marker marker) {
            if (marker != null) {
                infoView = View.inflate(context4, R.layout.item_car_net_city_address,null);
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

    /**
     * Renders the given view, usually from getPointMark, to a bitmap icon anchored at its bottom
     * centre, and makes the marker unclickable.
     */
    public void addPointCustomMark(SearchBean bean, View view) {
        if (bean != null) {
            BitmapDescriptor pointDescription = BitmapDescriptorFactory.fromBitmap(ImageUtil.convertViewToBitmap(view));
            Marker marker = tencentMap.addMarker(new MarkerOptions(new LatLng(bean.getLatDouble(), bean.getLngDouble())).icon(pointDescription).anchor(0.5f, 1f));
            if (marker != null) {
                marker.setClickable(false);
            }
            onlineMarkers.add(marker);
        }
    }

    /**
     * Inflates the popup layout with the given text and image. The view has no parent and serves
     * as a marker icon.
     */
    public View getPointMark(String content, int image) {

        View view = LayoutInflater.from(context4).inflate(R.layout.popup_car_online, null);
        TextView textView = view.findViewById(R.id.online_popup_bobble);
        ImageView imageView = view.findViewById(R.id.online_popup_pic);
        textView.setText(content);
        imageView.setImageResource(image);
        return view;
    }

    /**
     * Adds one polygon per service area, with vertices in list order, each tagged with an empty
     * string. polyGonsCustom therefore returns "" for a point inside one of these polygons.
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
                        .add(latLngs).strokeColor(ContextCompat.getColor(context4, R.color.map_line))
                        .fillColor(ContextCompat.getColor(context4, R.color.map_area)).strokeWidth(2));
                polygons.add(new PolygonBean(polygon, ""));

            }
        }
    }

    /**
     * Adds one polygon per net-city area, built from its fence points in order. A null or empty
     * list adds nothing.
     */
    public void initNetCityRanger(List<NetCityAreaInfo> list) {
        if (list != null && list.size() > 0) {
            for (NetCityAreaInfo netCityAreaInfo : list) {
                LatLng[] latLngs = new LatLng[netCityAreaInfo.getFence().size()];
                for (int i = 0; i < netCityAreaInfo.getFence().size(); i++) {
                    NetCityPointLatLng latLng = netCityAreaInfo.getFence().get(i);
                    latLngs[i] = new LatLng(latLng.getLatitude(), latLng.getLongitude());
                }
                Polygon polygon = tencentMap.addPolygon(new PolygonOptions()
                        .add(latLngs).strokeColor(ContextCompat.getColor(context4, R.color.map_line))
                        .fillColor(ContextCompat.getColor(context4, R.color.map_area)).strokeWidth(2));
                // The tag is the area's custom line number, which polyGonsCustom later returns.
                polygons.add(new PolygonBean(polygon, netCityAreaInfo.getCustomLineNo()));
            }
        }
    }

    /**
     * Returns the tag of every stored polygon that isInPolyGons reports as containing the bean's
     * point, in polygon order. A point inside two fences yields both their line numbers, and a
     * point outside all of them yields an empty list. The bean must not be null.
     */
    public List<String> polyGonsCustom(SearchBean bean) {
        LatLng startLatLng = new LatLng(bean.getLatDouble(), bean.getLngDouble());
        List<String> customId = new ArrayList<>();
        for (int i = 0; i < polygons.size(); i++) {
            if (isInPolyGons(startLatLng, polygons.get(i).getPolygon())) {
                customId.add(polygons.get(i).getCustom());
            }
        }
        return customId;
    }

    public void setDriverMarks(List<PassengerPoint> points, int type) {
        List<LatLng> latLngs = new ArrayList<>();
        // Clearing the whole map removes every overlay, so the current-location and driver marker
        // references are dropped. The next addDriver call then creates a fresh driver marker.
        tencentMap.clear();
        currentLocationMarker = null;
        LatLng latLng = null;
        driverMarker = null;
        int icon = R.mipmap.car_driver_orange_point;
        if (points != null && points.size() > 0) {

            for (int i = 0; i < points.size(); i++) {
                int width = Dip.dip2px(24);
                int height = Dip.dip2px(31);
                PassengerPoint point = points.get(i);
                if (type == 0) {
                    latLng = new LatLng(point.getFromLatitude(), point.getFromLongitude());
                } else {
                    latLng = new LatLng(point.getToLatitude(), point.getToLongitude());
                }
                // A point whose getSelfed is BooleanType.TRUE gets the blue icon and any other
                // point gets orange. Type 0 uses the from coordinates and any other value uses the
                // to coordinates.
                if (point.getSelfed() == BooleanType.TRUE) {
                    icon = R.mipmap.car_driver_blue_point;
                } else {
                    icon = R.mipmap.car_driver_orange_point;
                }
                // Each icon is decoded for its point and scaled to 24 by 31 dp. Markers are titled
                // with their list index and do not respond to clicks.
                Bitmap bitmap = ImageUtil.changeBitmapSize(BitmapFactory.decodeResource(getResources(),
                        icon), width, height);

                MarkerOptions options = new MarkerOptions();
                options.position(latLng);
                options.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
                options.title(i + "");
                latLngs.add(latLng);
                Marker marker = tencentMap.addMarker(options);
                if (marker != null) {
                    marker.setClickable(false);
                }
            }
        }
        // The camera is fitted to all collected points. With exactly one point, it is then also
        // moved directly to that point, whose coordinates are still held in latLng after the loop.
        zoomToSpan(latLngs);
        if (points != null && points.size() == 1 && latLng != null) {
            moveCamera(latLng.latitude, latLng.longitude);
        }
    }
}
