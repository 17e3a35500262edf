/*
 * Provides two static map utilities: a straight-line distance found by projecting both coordinates
 * onto a unit sphere and turning the chord between them into an arc length, and a conversion of a
 * Tencent location fix plus an optional point of interest into a LocationBean with string fields.
 */
package com.caltevan.base.widget.tmap;

import com.caltevan.lib.bean.LocationBean;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentPoi;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class MapHelper {

    /**
     * 计算2个点的直线距离
     * @param start 起点
     * @param end 终点
     * @return 距离
     */
    public static float calculateLineDistance(LatLng start, LatLng end) {
        double lon1 = start.getLongitude();
        double lat1 = start.getLatitude();
        double lon2 = end.getLongitude();
        double lat2 = end.getLatitude();

        // Multiplying by pi/180 turns degrees into radians for the trigonometric calls.
        lon1 = lon1 * 0.01745329251994329;
        lat1 = lat1 * 0.01745329251994329;
        lon2 = lon2 * 0.01745329251994329;
        lat2 = lat2 * 0.01745329251994329;

        // Each point becomes a unit vector; two equator points one degree apart give a chord near
        // 0.017453, whose half has an arcsine near 0.0087266, or about 111195 metres.
        double x1 = Math.cos(lon1) * Math.cos(lat1);
        double y1 = Math.sin(lon1) * Math.cos(lat1);
        double z1 = Math.sin(lat1);

        double x2 = Math.cos(lon2) * Math.cos(lat2);
        double y2 = Math.sin(lon2) * Math.cos(lat2);
        double z2 = Math.sin(lat2);

        // 弦长换算为大圆距离，乘以地球直径（米）
        double distance = Math.asin(Math.sqrt((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2) + (z1 - z2) * (z1 - z2)) / 2.0) * 1.27420015798544E07;
        return (float) distance;
    }

    /**
     * 将腾讯定位及POI转换为LocationBean
     */
    public static LocationBean changeMapToLocationBean(TencentLocation location, TencentPoi target){
        LocationBean bean = new LocationBean();
        bean.setAdCode(location.getadCode());
        // Coordinates are stored as text by string concatenation.
        bean.setLat(location.getLatitude()+"");
        bean.setLng(location.getLongitude()+"");
        if(target != null){
            bean.setAddress(target.getAddress()+"");
            bean.setTitle(target.getName()+"");
        }else {
            // Without a POI, address and title become empty strings rather than staying unset.
            bean.setAddress("");
            bean.setTitle("");
        }
        bean.setCity(location.getCity()+"");
        return bean;
    }

}
