/*
 * Draws service-area polygons and pickup-point markers on a Tencent map, shows a title bubble over
 * a chosen marker, and finds the point nearest to a location. addPointCustomMark stores each
 * marker in the shared onlineMarkers list, with its list index as the snippet.
 * addPointInfoWindow(int) finds a marker by that snippet and opens the bubble built by
 * infoWindowAdapter. getMinDistance ranks points with measureDistance, a great-circle distance on
 * the equatorial radius. zoomToSpan fits the camera to a list of points, either at once or, when a
 * center is given, in a posted task.
 */
package com.caltevan.client.widget.tencentMap;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.caltevan.base.widget.tencentMap.SHelper;
import com.caltevan.base.widget.tencentMap.TMapWidget;
import com.caltevan.car.client.R;
import com.caltevan.client.data.entity.ServiceAreaResult;
import com.caltevan.lib.util.Dip;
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

/**
 * @描述 ：地图控件
 */
public class AddressTMap extends TMapWidget {
    /**
     * Builds the whole bubble, not just its contents: each call inflates a fresh layout and puts
     * the marker's title in its text view, and a null marker gets no window.
     */
    private TencentMap.InfoWindowAdapter infoWindowAdapter = new TencentMap.InfoWindowAdapter() {
        View infoView;

        @Override
        public View getInfoWindow(Marker arg0) {
            if (arg0 != null) {
                infoView = View.inflate(context, R.layout.item_car_net_city_address,
                        null);
                TextView address = (TextView) infoView.findViewById(R.id.net_city_point_address);
                address.setText(arg0.getTitle());
                return infoView;
            }
            return null;
        }

        @Override
        public View getInfoContents(Marker arg0) {
            // Always null, so the bubble view comes only from getInfoWindow.
            return null;
        }

    };

    /**
     * Kept for inflating bubble layouts; both constructors set it.
     */
    Context context;

    public AddressTMap(Activity activity) {
        super(activity);
        this.context = activity;
    }

    /**
     * Unlike the Activity constructor, this layout-inflation path also calls initView.
     */
    public AddressTMap(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    @Override
    public void refreshChild() {

    }

    /**
     * 添加信息窗口
     *
     * @param position
     */
    public void addPointInfoWindow(int position) {
        // With no marker list there is nothing to open.
        if (null == onlineMarkers) {
            return;
        }
        for (int i = 0; i < onlineMarkers.size(); i++) {
            Marker marker = onlineMarkers.get(i);
            if (!TextUtil.isEmptyString(marker.getSnippet())) {
                // Snippets are the numeric indexes written by addPointCustomMark. Empty snippets
                // are skipped, and a non-numeric one makes parseInt throw NumberFormatException.
                int mPosition = Integer.parseInt(marker.getSnippet());
                if (mPosition == position) {
                    // The bubble goes on the marker at index mPosition of onlineMarkers. That is
                    // the matched marker when snippets equal list positions, which holds when
                    // onlineMarkers was empty before addPointCustomMark filled it. A bubble
                    // already shown is not added again, and the loop stops at the first match.
                    if (!onlineMarkers.get(mPosition).isInfoWindowShown()) {
                        addCustomInfoWindow(onlineMarkers.get(mPosition), infoWindowAdapter);
                    }
                    break;
                }
            }
        }
    }

    /**
     * 添加信息窗口
     *
     * @param marker
     */
    public void addPointInfoWindow(Marker marker) {
        addCustomInfoWindow(marker, infoWindowAdapter);
    }

    /**
     * 隐藏信息窗口
     */
    public void hidePointInfoWindow() {
        for (int i = 0; i < onlineMarkers.size(); i++) {
            if (onlineMarkers.get(i).isInfoWindowShown()) {
                onlineMarkers.get(i).hideInfoWindow();
            }
        }
    }

    /**
     * 计算两点之间的距离
     *
     * @param start 起始经纬度
     * @param end   结束经纬度
     */
    public long measureDistance(LatLng start, LatLng end) {
        //赤道半径
        double radius = 6378137;
        // Lat1 and Lat2 hold longitudes and Lon1 and Lon2 hold latitudes, so radLat1 and radLat2
        // below are latitudes in radians and b is the longitude difference.
        double Lat1 = start.longitude;
        double Lon1 = start.latitude;
        double Lat2 = end.longitude;
        double Lon2 = end.latitude;

        double radLat1 = (Lon1 * Math.PI / 180.0);
        double radLat2 = (Lon2 * Math.PI / 180.0);
        double a = radLat1 - radLat2;
        double b = (Lat1 * Math.PI / 180.0) - (Lat2 * Math.PI / 180.0);
        // Haversine formula: s is the central angle in radians, and multiplying by the radius
        // turns it into metres along the sphere.
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        s = s * radius;
        // Math.round returns a long, so dividing by 10000 is integer division and the result is
        // cut down to whole metres. For example, 1234.56789 m rounds to 12345679, and 12345679 /
        // 10000 gives 1234.
        return Math.round(s * 10000) / 10000;
    }

    /**
     * 找到目标集合与定位点之间最短距离点
     *
     * @param ranger
     * @return
     */
    public ServiceAreaResult.PointInfo getMinDistance(List<ServiceAreaResult.PointInfo> ranger, LatLng target) {
        ServiceAreaResult.PointInfo point = null;
        // -1 marks that no distance has been seen yet, so the first point is always taken. On a
        // tie the earlier point stays, and an empty list returns null.
        long minDistance = -1;
        for (int i = 0; i < ranger.size(); i++) {
            LatLng latLng = new LatLng(ranger.get(i).getLatitude(), ranger.get(i).getLongitude());
            long distance = measureDistance(latLng, target);
            if (minDistance < 0 || distance < minDistance) {
                point = ranger.get(i);
                minDistance = distance;
            }
        }
        return point;
    }

    /**
     * 地图缩放层级
     *
     * @return
     */
    public int getRoomLevel() {
        // The cast drops the fraction of the base class camera level, so 15.8 becomes 15.
        return (int) cameraLevel;
    }


    /**
     * 初始化区域数据
     *
     * @param mList
     */
    public void initRanger(List<ServiceAreaResult.ServiceAreaInfo> mList) {
        if (mList == null) {
            return;
        }
        for (ServiceAreaResult.ServiceAreaInfo item : mList) {
            if (null == item) {
                continue;
            }
            // Each non-null area becomes one LatLng array, with vertices in their original order,
            // and is handed to the array overload of initRanger.
            LatLng[] ranger = new LatLng[item.getArea().size()];
            for (int i = 0; i < item.getArea().size(); i++) {
                ServiceAreaResult.AreaInfo info = item.getArea().get(i);
                ranger[i] = new LatLng(info.getLatitude(), info.getLongitude());
            }
            initRanger(ranger);
        }
    }

    /**
     * 添加点坐标
     *
     * @param list
     */
    public void addPointCustomMark(List<ServiceAreaResult.PointInfo> list, int ResId) {
        if (null == list) {
            return;
        }
        // One descriptor is shared by every marker added in this call.
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(ResId);
        for (int i = 0; i < list.size(); i++) {
            LatLng latLng = new LatLng(list.get(i).getLatitude(),
                    list.get(i).getLongitude());
            // Anchor 0.5, 1 puts the bottom centre of the icon on the point. Info windows are
            // enabled so the bubble adapter can be shown.
            Marker marker = tencentMap.addMarker(new MarkerOptions(latLng).icon(bitmapDescriptor).anchor(0.5f,
                    1).infoWindowEnable(true));
            if (null != marker) {
                marker.setClickable(true);
            }
            // The snippet is the index within list, not within onlineMarkers;
            // addPointInfoWindow(int) reads it back to find the marker.
            marker.setSnippet(i + "");
            marker.setTitle(list.get(i).getSiteName());
            onlineMarkers.add(marker);
        }
    }

    @Override
    public void zoomToSpan(List<LatLng> pointsList) {
        // A single point only recentres the camera, because the bounds of one point have no span.
        // Otherwise SHelper fits all points with fixed paddings of 15, 70, 15 and 15 dp, converted
        // to pixels.
        if (pointsList.size() == 1) {
            moveCamera(pointsList.get(0).getLatitude(),
                    pointsList.get(0).getLongitude());
        } else {
            SHelper.fitsWithRoute(tencentMap, pointsList, Dip.dip2px(15),
                    Dip.dip2px(70), Dip.dip2px(15), Dip.dip2px(15));
        }
    }

    /**
     * 调整地图视角
     *
     * @param pointsList
     * @param center
     * @param edgeWidth
     */
    public void zoomToSpan(final List<LatLng> pointsList, final LatLng center, final int edgeWidth) {
        if (pointsList == null) {
            return;
        }
        if (pointsList.size() == 1) {
            moveCamera(pointsList.get(0).getLatitude(),
                    pointsList.get(0).getLongitude());
        } else {
            // Without a center, the points are fitted with edgeWidth as two of the paddings, 70 dp
            // as a third and 0 as the last.
            if (center == null) {
                SHelper.fitsWithRoute(tencentMap, pointsList, edgeWidth,
                        Dip.dip2px(70), edgeWidth, 0);
            } else {
                // new Handler() binds to the calling thread's looper, so this must run on a thread
                // that has one, such as the main thread. The bounds are built and the camera
                // animated only when the posted task runs, with center as the map centre and
                // edgeWidth as the padding.
                Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        LatLngBounds.Builder builder = new LatLngBounds.Builder();
                        for (LatLng latLng : pointsList) {
                            builder.include(latLng);
                        }
                        LatLngBounds bounds = builder.build();
                        tencentMap.animateCamera(CameraUpdateFactory.newLatLngBoundsWithMapCenter(bounds, center, edgeWidth));
                    }
                });
            }
        }
    }
}
