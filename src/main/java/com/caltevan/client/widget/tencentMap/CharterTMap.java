/*
 * Draws a charter fence as a single filled polygon on the Tencent map. initCharterRanger turns
 * every fence point into a vertex in list order, styles the polygon with the map line and area
 * colours, and records it in the shared polygons list with an empty tag. A null or empty list
 * draws nothing.
 */
package com.caltevan.client.widget.tencentMap;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.caltevan.base.data.tmap.PolygonBean;
import com.caltevan.base.widget.tencentMap.TMapWidget;
import com.caltevan.car.client.R;
import com.caltevan.client.data.entity.charter.CharterFenceInfo;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Polygon;
import com.tencent.tencentmap.mapsdk.maps.model.PolygonOptions;

import java.util.List;

/**
 * @描述 ：地图控件
 */
public class CharterTMap extends TMapWidget {
    /**
     * Source of the polygon colours; both constructors set it.
     */
    Context context;

    public CharterTMap(Activity activity) {
        super(activity);
        this.context = activity;
    }

    /**
     * Only this constructor calls initView.
     */
    public CharterTMap(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    @Override
    public void refreshChild() {

    }

    /**
     * 初始化专线区域数据
     *
     * @param mList
     */
    public void initCharterRanger(List<CharterFenceInfo> mList) {
        if (mList != null && mList.size() > 0) {
            LatLng[] latLngs = new LatLng[mList.size()];
            for (int i = 0; i < mList.size(); i++) {
                CharterFenceInfo info = mList.get(i);
                LatLng latLng = new LatLng(info.getLatitude(), info.getLongitude());
                latLngs[i] = latLng;
            }
            Polygon polygon = tencentMap.addPolygon(new PolygonOptions().add(latLngs)
                    .strokeColor(ContextCompat.getColor(context, R.color.map_line))
                    .fillColor(ContextCompat.getColor(context, R.color.map_area))
                    .strokeWidth(2));
            // The empty tag means this polygon carries no line number for later lookups by tag.
            polygons.add(new PolygonBean(polygon, ""));
        }
    }
}
