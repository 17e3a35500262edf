/*
 * Draws a charter service fence on the map as one filled polygon, built from the fence points in
 * list order, and records it in the inherited polygons list with an empty tag.
 */
package com.caltevan.client.widget.tmap;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.caltevan.car.client.R;
import com.caltevan.client.data.entity.charter.CharterFenceInfo;
import com.caltevan.client.data.tmap.PolygonBean;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Polygon;
import com.tencent.tencentmap.mapsdk.maps.model.PolygonOptions;

import java.util.List;

public class TxCharterMap extends OldMapWidget {
    
    /**
     * Context used to resolve the stroke and fill colour resources.
     */
    Context context2;

    public TxCharterMap(Activity context) {
        super(context);
        context2=context;
    }

    public TxCharterMap(Context context, AttributeSet attrs) {
        super(context, attrs);
        context2=context;
        initView();
    }

    public void initCharterRanger(List<CharterFenceInfo> list) {
        // A null or empty list draws nothing. Each call adds one more polygon and leaves earlier
        // ones in place.
        if (list != null && list.size() > 0) {
            LatLng[] latLngs = new LatLng[list.size()];
            for (int i = 0; i < list.size(); i++) {
                CharterFenceInfo areaInfo = list.get(i);
                latLngs[i] = new LatLng(areaInfo.getLatitude(), areaInfo.getLongitude());
            }
            Polygon polygon = tencentMap.addPolygon(new PolygonOptions()
                    .add(latLngs).strokeColor(ContextCompat.getColor(context2, R.color.map_line))
                    .fillColor(ContextCompat.getColor(context2, R.color.map_area)).strokeWidth(2));
            polygons.add(new PolygonBean(polygon, ""));

        }

    }


}
