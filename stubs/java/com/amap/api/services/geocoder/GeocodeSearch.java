/*
 * Stand-in for the AMap search SDK's GeocodeSearch (own code). No search service here: a point
 * is described by its nearest known place (standin.Places); its POIs are the known places within
 * the asked radius, or the nearest one when the sparse data has none there. The answer comes on
 * the main looper.
 */
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

import standin.Main;
import standin.Places;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int code);

        void onGeocodeSearched(GeocodeResult result, int code);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        LatLonPoint p = query.point;
        Places.Place near = Places.nearest(p.getLatitude(), p.getLongitude());
        List<PoiItem> pois = new ArrayList<>();
        for (Places.Place place : Places.within(p.getLatitude(), p.getLongitude(), query.radius)) {
            pois.add(new PoiItem(place, (int) Math.round(place.distanceTo(p.getLatitude(), p.getLongitude()))));
        }
        if (pois.isEmpty() && near != null) {
            pois.add(new PoiItem(near, (int) Math.round(near.distanceTo(p.getLatitude(), p.getLongitude()))));
        }
        RegeocodeResult result = near == null ? null
                : new RegeocodeResult(query, new RegeocodeAddress(near.province + near.city + near.district + near.street, near.city, pois));
        OnGeocodeSearchListener l = listener;
        if (l != null) {
            Main.post(() -> l.onRegeocodeSearched(result, AMapException.CODE_AMAP_SUCCESS));
        }
    }
}
