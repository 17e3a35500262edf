/*
 * Stand-in for the Tencent search SDK's Poi.
 */
package com.tencent.lbssearch.httpresponse;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class Poi {
    public String id;
    public String title;
    public String address;
    public String category;
    public LatLng latLng;
    /** Distance in metres from the searched point. */
    public float _distance;
    public AdInfo ad_info;
}
