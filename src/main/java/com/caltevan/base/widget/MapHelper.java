/*
 * Copies an AMap location fix into a LocationBean, storing coordinates and place names as strings.
 */
package com.caltevan.base.widget;

import com.amap.api.location.AMapLocation;
import com.caltevan.lib.bean.LocationBean;

public class MapHelper {
	public static LocationBean changeAMapToLocationBean(AMapLocation aMapLocation) {
		LocationBean locationBean = new LocationBean();

		locationBean.setAdCode(aMapLocation.getAdCode());
		locationBean.setLat(aMapLocation.getLatitude() + "");
		locationBean.setLng(aMapLocation.getLongitude() + "");
		// A null value on this line or the two below becomes the text "null", while the ad code is
		// copied as is.
		locationBean.setAddress("" + aMapLocation.getAddress());
		locationBean.setTitle("" + aMapLocation.getPoiName());
		locationBean.setCity("" + aMapLocation.getCity());

		return locationBean;

	}
}
