/*
 * Stand-in for the Tencent search SDK's TencentSearch (own code). No search service here:
 * answers are computed from the request and the place data (standin.Places) and delivered on the
 * main looper. Reverse geocoding describes a point by its nearest known place and lists the known
 * places within the asked radius; a driving route is the straight path start - waypoints - end,
 * with great-circle lengths and a time at 30 km/h.
 */
package com.tencent.lbssearch;

import android.content.Context;

import com.tencent.lbssearch.httpresponse.AdInfo;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.httpresponse.Poi;
import com.tencent.lbssearch.object.param.DrivingParam;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.param.RoutePlanningParam;
import com.tencent.lbssearch.object.result.AddressComponent;
import com.tencent.lbssearch.object.result.DrivingResultObject;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.lbssearch.object.result.RoutePlanningObject;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import standin.Geo;
import standin.Main;
import standin.Places;

/**
 * Answers each query from local place data and posts the listener call to the main looper, so no
 * network request is made. geo2address pages the places found within the radius by a 1-based page
 * index: page 2 of size 10 gives places 10 to 19. getRoutePlan adds up the leg lengths and rounds
 * the duration up to whole minutes, so 1200 m gives ceil(2.4) = 3. A missing location, start or
 * end, or no place data, goes to onFailure with code -1.
 */
public class TencentSearch {
    private static final double METRES_PER_MINUTE = 500;
    /** Within this many metres of a place, a point is described as that place. */
    private static final double AT_PLACE = 50;

    public TencentSearch(Context context) {
    }

    /**
     * The key is ignored here, since no web request is sent, unlike the SDK, which sends it with
     * each request.
     */
    public TencentSearch(Context context, String key) {
    }

    public TencentSearch(Context context, String key, String secretKey) {
    }

    public void setDebuggable(boolean debuggable) {
    }

    public void geo2address(Geo2AddressParam param, HttpResponseListener<Geo2AddressResultObject> listener) {
        LatLng at = param.getLocation();
        Places.Place near = at == null ? null : Places.nearest(at.latitude, at.longitude);
        if (near == null) {
            fail(listener, "no location or no place data");
            return;
        }
        Geo2AddressResultObject answer = new Geo2AddressResultObject();
        answer.message = "query ok";
        Geo2AddressResultObject.ReverseAddressResult r = new Geo2AddressResultObject.ReverseAddressResult();
        double distance = near.distanceTo(at.latitude, at.longitude);
        r.location = at;
        r.address = distance <= AT_PLACE ? near.address : near.province + near.city + near.district + near.street;
        r.formatted_addresses = new Geo2AddressResultObject.ReverseAddressResult.FormattedAddresses();
        r.formatted_addresses.recommend = distance <= AT_PLACE ? near.name : near.name + "附近";
        r.formatted_addresses.rough = near.district + near.street;
        r.address_component = new AddressComponent();
        r.address_component.nation = "中国";
        r.address_component.province = near.province;
        r.address_component.city = near.city;
        r.address_component.district = near.district;
        r.address_component.street = near.street;
        r.address_component.street_number = distance <= AT_PLACE ? near.street + near.number : near.street;
        r.ad_info = adInfo(near);
        r.pois = new ArrayList<>();
        if (param.isPoi()) {
            Geo2AddressParam.PoiOptions o = param.getPoiOptions();
            List<Places.Place> around = Places.within(at.latitude, at.longitude, o.getRadius());
            int from = Math.max(0, (o.getPageIndex() - 1) * o.getPageSize());
            for (int i = from; i < around.size() && i < from + o.getPageSize(); i++) {
                r.pois.add(poi(around.get(i), at));
            }
        }
        r.poi_count = r.pois.size();
        answer.result = r;
        Main.post(() -> listener.onSuccess(0, answer));
    }

    public void getRoutePlan(RoutePlanningParam param, HttpResponseListener<DrivingResultObject> listener) {
        if (param.getFrom() == null || param.getTo() == null) {
            fail(listener, "route needs a start and an end");
            return;
        }
        List<LatLng> points = new ArrayList<>();
        points.add(param.getFrom());
        if (param instanceof DrivingParam) {
            points.addAll(((DrivingParam) param).getWayPoints());
        }
        points.add(param.getTo());

        DrivingResultObject.Route route = new DrivingResultObject.Route();
        route.polyline = points;
        route.steps = new ArrayList<>();
        route.trafficSpeeds = new ArrayList<>();
        route.tags = Collections.emptyList();
        for (int i = 0; i + 1 < points.size(); i++) {
            LatLng a = points.get(i);
            LatLng b = points.get(i + 1);
            float leg = (float) Geo.distance(a.latitude, a.longitude, b.latitude, b.longitude);
            RoutePlanningObject.Step step = new RoutePlanningObject.Step();
            step.distance = leg;
            step.road_name = "";
            step.instruction = "直行" + Math.round(leg) + "米";
            step.polyline_idx = Arrays.asList(i, i + 1);
            route.steps.add(step);
            DrivingResultObject.TrafficSpeed speed = new DrivingResultObject.TrafficSpeed();
            speed.distance = Math.round(leg);
            speed.speed = 30;
            speed.polyline_idx = step.polyline_idx;
            route.trafficSpeeds.add(speed);
            route.distance += leg;
        }
        route.duration = (float) Math.ceil(route.distance / METRES_PER_MINUTE);
        route.routeId = Integer.toHexString(points.hashCode());
        DrivingResultObject answer = new DrivingResultObject();
        answer.message = "query ok";
        answer.result = new DrivingResultObject.DrivingResult();
        answer.result.naviSessionId = route.routeId + "-" + points.size();
        answer.result.routes = new ArrayList<>(Collections.singletonList(route));
        Main.post(() -> listener.onSuccess(0, answer));
    }

    private static void fail(HttpResponseListener<?> listener, String message) {
        Main.post(() -> listener.onFailure(-1, message, new IllegalArgumentException(message)));
    }

    private static AdInfo adInfo(Places.Place p) {
        AdInfo info = new AdInfo();
        info.adcode = p.adcode;
        info.nation = "中国";
        info.province = p.province;
        info.city = p.city;
        info.district = p.district;
        info.name = "中国," + p.province + "," + p.city + "," + p.district;
        return info;
    }

    private static Poi poi(Places.Place p, LatLng from) {
        Poi poi = new Poi();
        poi.id = p.adcode + "-" + p.name;
        poi.title = p.name;
        poi.address = p.address;
        poi.category = p.category;
        poi.latLng = new LatLng(p.lat, p.lng);
        poi._distance = (float) p.distanceTo(from.latitude, from.longitude);
        poi.ad_info = adInfo(p);
        return poi;
    }
}
