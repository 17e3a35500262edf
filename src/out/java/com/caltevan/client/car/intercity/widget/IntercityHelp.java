/*
 * Static helpers that turn three location sources into a PointBean: a map POI paired with a
 * coordinate, an AMap location fix, and a saved search entry. Each takes a title, an address text,
 * a latitude and a longitude, and passes the caller's boolean flag through unchanged.
 */
package com.caltevan.client.car.intercity.widget;

import com.amap.api.location.AMapLocation;
import com.caltevan.client.data.bean.PointBean;
import com.caltevan.client.data.dao.SearchBean;
import com.tencent.map.navi.agent.data.POIInfo;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class IntercityHelp {

    /**
     * 地图选择转换成公用类
     */
    public static PointBean changeNearPoiToSearchBean(POIInfo poiInfo, LatLng latLng, boolean type) {
        // The coordinates come from latLng, not from the POI, so the point lands at the position
        // the caller supplies.
        return new PointBean(poiInfo.getTitle(), poiInfo.getAddress(),
                latLng.getLatitude(), latLng.getLongitude(), type);

    }

    /**
     * 定位成公用类
     */
    public static PointBean locationToPointBean(AMapLocation aMapLocation, boolean type) {
        return new PointBean(aMapLocation.getPoiName(), aMapLocation.getAddress(),
                aMapLocation.getLatitude(), aMapLocation.getLongitude(), type);

    }

    /**
     * 搜索成公用类
     */
    public static PointBean searchBeanToPointBean(SearchBean searchBean, boolean type) {
        // The search entry's snippet fills the address slot.
        return new PointBean(searchBean.getTitle(), searchBean.getSnippet(),
                searchBean.getLatDouble(), searchBean.getLngDouble(), type);

    }
}
