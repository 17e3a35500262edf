/*
 * Draws start and end markers, service-area and route-area polygons, and title bubbles on a
 * Tencent map, and reports which tagged areas contain a point. Markers built from a resource or
 * from an inflated view go into the shared onlineMarkers list and cannot be clicked. Each polygon
 * is stored in polygons with a tag: empty for intercity areas, the custom line number for net-city
 * fences. polyGonsCustom collects the tags of every polygon that holds a point, so it depends on
 * the init methods having run first.
 */
package com.caltevan.client.widget.tencentMap;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.caltevan.base.data.tmap.PolygonBean;
import com.caltevan.base.widget.tencentMap.TMapWidget;
import com.caltevan.car.client.R;
import com.caltevan.client.data.dao.SearchBean;
import com.caltevan.client.data.entity.ServiceAreaResult;
import com.caltevan.client.data.entity.netcity.NetCityAreaInfo;
import com.caltevan.client.data.entity.netcity.NetCityPointLatLng;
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

/**
 * @描述 ：地图控件
 */
public class IntercityTMap extends TMapWidget {
    /**
     * Same bubble that addIntercityMark shows: a fresh layout per call with the marker's title, or
     * no window for a null marker.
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
            return null;
        }

    };
    /**
     * Used to inflate views and look up colours; both constructors set it.
     */
    Context context;

    public IntercityTMap(Activity activity) {
        super(activity);
        this.context = activity;
    }

    /**
     * Only this constructor calls initView.
     */
    public IntercityTMap(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    @Override
    public void refreshChild() {

    }

    /**
     * 创建气泡自定义
     *
     * @param mTitle
     * @param mResId
     * @return
     */
    public View getPointMark(String mTitle, int mResId) {
        // Inflated without a parent, because the view is only returned, not attached;
        // addDefaultMarkPopup turns it into a marker bitmap.
        View customMark = LayoutInflater.from(context).inflate(R.layout.popup_car_online, null);
        TextView textView = customMark.findViewById(R.id.online_popup_bobble);
        ImageView imageView = customMark.findViewById(R.id.online_popup_pic);
        textView.setText(mTitle);
        imageView.setImageResource(mResId);
        return customMark;
    }

    /**
     * 添加点坐标
     *
     * @param point
     */
    public void addPointCustomMark(SearchBean point, int ResId) {
        if (null == point) {
            return;
        }
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(ResId);
        LatLng latLng = new LatLng(point.getLatDouble(),
                point.getLngDouble());
        // The bottom centre of the icon sits on the point. The marker is not clickable, and no
        // snippet or title is set.
        Marker marker = tencentMap.addMarker(new MarkerOptions(latLng)
                .icon(bitmapDescriptor)
                .anchor(0.5f, 1));
        if (null != marker) {
            marker.setClickable(false);
        }
        onlineMarkers.add(marker);
    }

    /**
     * 添加点坐标
     *
     * @param point
     */
    public void addPointCustomMark(SearchBean point, View Res) {
        if (null == point) {
            return;
        }
        // ImageUtil draws the view into a bitmap, so the whole popup, title and image together,
        // becomes the marker icon.
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(ImageUtil.convertViewToBitmap(Res));
        LatLng latLng = new LatLng(point.getLatDouble(),
                point.getLngDouble());
        Marker marker = tencentMap.addMarker(new MarkerOptions(latLng)
                .icon(bitmapDescriptor)
                .anchor(0.5f, 1));
        if (null != marker) {
            marker.setClickable(false);
        }
        onlineMarkers.add(marker);
    }

    /**
     * 创建默认起终点位置
     *
     * @param start
     * @param end
     */
    public void addDefaultMarkPopup(SearchBean start, SearchBean end) {
        if (start != null) {
            addPointCustomMark(start, getPointMark(start.getTitle(), R.mipmap.car_start_icon));
        }
        if (end != null) {
            addPointCustomMark(end, getPointMark(end.getTitle(), R.mipmap.car_end_icon));
        }
        // The camera fits both points only when both exist; a single point adds its marker but
        // does not move the map.
        if (start != null && end != null) {
            zoomToSpan(new LatLng(start.getLatDouble(), start.getLngDouble()),
                    new LatLng(end.getLatDouble(), end.getLngDouble()));
        }
    }

    /**
     * 初始化城际区域数据
     *
     * @param mList
     */
    public void initIntercityRanger(List<ServiceAreaResult.ServiceAreaInfo> mList) {
        if (mList != null && mList.size() > 0) {
            for (ServiceAreaResult.ServiceAreaInfo item : mList) {
                // One polygon per area, with vertices in list order. It is tagged with an empty
                // string, so polyGonsCustom yields an empty string for it.
                LatLng[] latLngs = new LatLng[item.getArea().size()];
                for (int i = 0; i < item.getArea().size(); i++) {
                    ServiceAreaResult.AreaInfo areaItem = item.getArea().get(i);
                    LatLng latLng = new LatLng(areaItem.getLatitude(), areaItem.getLongitude());
                    latLngs[i] = latLng;
                }
                Polygon polygon = tencentMap.addPolygon(new PolygonOptions().add(latLngs)
                        .strokeColor(ContextCompat.getColor(context, R.color.map_line))
                        .fillColor(ContextCompat.getColor(context, R.color.map_area))
                        .strokeWidth(2));
                polygons.add(new PolygonBean(polygon, ""));
            }
        }
    }

    /**
     * 初始化区域数据
     *
     * @param mList
     */
    public void initNetCityRanger(List<NetCityAreaInfo> mList) {
        if (mList != null && mList.size() > 0) {
            for (NetCityAreaInfo item : mList) {
                LatLng[] latLngs = new LatLng[item.getFence().size()];
                for (int i = 0; i < item.getFence().size(); i++) {
                    NetCityPointLatLng areaItem = item.getFence().get(i);
                    LatLng latLng = new LatLng(areaItem.getLatitude(), areaItem.getLongitude());
                    latLngs[i] = latLng;
                }
                Polygon polygon = tencentMap.addPolygon(new PolygonOptions().add(latLngs)
                        .strokeColor(ContextCompat.getColor(context, R.color.map_line))
                        .fillColor(ContextCompat.getColor(context, R.color.map_area))
                        .strokeWidth(2));
                // The custom line number is the tag that polyGonsCustom later returns for this
                // fence.
                polygons.add(new PolygonBean(polygon, item.getCustomLineNo()));
            }
        }
    }

    /**
     * 显示自定义气泡
     *
     * @param marker
     */
    public void addIntercityMark(Marker marker) {
        addCustomInfoWindow(marker, infoWindowAdapter);
    }

    /**
     * 获取选中点所在区域
     *
     * @param point
     * @return
     */
    public List<String> polyGonsCustom(SearchBean point) {
        // Tests the point against each stored polygon and keeps the tag of every match, in the
        // order of polygons. A point inside two overlapping fences yields two tags, and a point
        // inside none yields an empty list.
        LatLng target = new LatLng(point.getLatDouble(), point.getLngDouble());
        List<String> content = new ArrayList<>();
        for (int i = 0; i < polygons.size(); i++) {
            if (isInPolyGons(target, polygons.get(i).getPolygon())) {
                content.add(polygons.get(i).getCustom());
            }
        }
        return content;
    }
}
