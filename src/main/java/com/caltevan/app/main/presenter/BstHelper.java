/*
 * Static helpers for moving between region records and location beans. One copies a region's city
 * name, number and centre coordinates onto a LocationBean. The other finds the level "2" region
 * whose number begins with the first four characters of an area code.
 */
package com.caltevan.app.main.presenter;

import com.caltevan.base.data.global.RegionResultG;
import com.caltevan.lib.bean.LocationBean;
import com.caltevan.lib.util.TextUtil;

import java.util.List;

public class BstHelper {
    public static String KEY_ADVENT_PUSH_CITY_NO = "advertisePushCityNo";

    /**
     * With a null bean, a new one gets only the city and centre fields. With an existing bean,
     * isCurrentLoc true overwrites its adCode with the region number, while false clears title and
     * address. mCurrentRegion must be non-null.
     */
    public static LocationBean changeRegionToLocationBean(RegionResultG mCurrentRegion, LocationBean locationBean
            , boolean isCurrentLoc) {
        if (locationBean == null) {
            locationBean = new LocationBean();
        } else {
            if (isCurrentLoc) {
                locationBean.setAdCode(mCurrentRegion.getRegionNo());
            } else {
                locationBean.setTitle("");
                locationBean.setAddress("");
            }
        }
        // String concatenation turns a null alias or coordinate into the text "null" rather than
        // leaving it null.
        locationBean.setCity("" + mCurrentRegion.getAlias());
        locationBean.setCenterAdCode(mCurrentRegion.getRegionNo());
        locationBean.setCenterLat("" + mCurrentRegion.getLatitude());
        locationBean.setCenterLng("" + mCurrentRegion.getLongitude());
        return locationBean;
    }

    public static RegionResultG getCityRegion(String adCode, List<RegionResultG> mRegionList) {
        String cityNo = null;
        // Example: adCode "330106" gives cityNo "3301", so a level "2" region with regionNo
        // "330100" matches. Empty or shorter codes return null. The first match in list order
        // wins, and mRegionList must be non-null.
        if (!TextUtil.isEmptyString(adCode) && adCode.length() >= 4) {
            cityNo = adCode.substring(0, 4);
        } else {
            return null;
        }
        for (RegionResultG regionResultG : mRegionList) {
            if ("2".equals(regionResultG.getLevel())
                    && regionResultG.getRegionNo().startsWith(cityNo)) {
                return regionResultG;

            }
        }
        return null;
    }
}
