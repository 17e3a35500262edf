/*
 * Converts two different hub response item types into the same boarding-point bean list. Both
 * public methods walk their input in order and pass each item's id, title, distance and
 * coordinates to one shared private builder, so the output keeps the input's order and size.
 */
package com.tencent.recommendspot.recospot.helper;

import com.tencent.recommendspot.recospot.bean.TMMRecommendSpotBean;
import com.tencent.recommendspot.recospot.bean.TMMSubTraHubBean;
import com.tencent.recommendspot.recospot.bean.TMMTraHubBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 把枢纽围栏里的上车点转换成推荐上车点，以便和普通推荐点一样计算标注位置
 */
public class HitSubFenceConverter {

    /**
     * null 得到 null
     */
    public static List<TMMRecommendSpotBean.BoardingPointBean> convertHitTraHubs(
            List<TMMTraHubBean.TraObjBean.DetailBean.TraHubBean.HitSubFenceBean.HitTraHubBean> hitTraHubs) {
        if (hitTraHubs == null) {
            return null;
        }
        // An empty input yields an empty, non-null list; each element must carry a location, or
        // the getLat call throws a NullPointerException.
        List<TMMRecommendSpotBean.BoardingPointBean> points = new ArrayList<>();
        for (TMMTraHubBean.TraObjBean.DetailBean.TraHubBean.HitSubFenceBean.HitTraHubBean hit : hitTraHubs) {
            points.add(toBoardingPoint(hit.getId(), hit.getTitle(), hit.getDistance(),
                    hit.getLocation().getLat(), hit.getLocation().getLng()));
        }
        return points;
    }

    public static List<TMMRecommendSpotBean.BoardingPointBean> convertSubFenceData(
            List<TMMSubTraHubBean.DataBeanX.DetailBean.DataBean> subFenceData) {
        // Same contract as the hit-hub converter: null in gives null out, so callers have to tell
        // null apart from an empty list.
        if (subFenceData == null) {
            return null;
        }
        List<TMMRecommendSpotBean.BoardingPointBean> points = new ArrayList<>();
        for (TMMSubTraHubBean.DataBeanX.DetailBean.DataBean data : subFenceData) {
            points.add(toBoardingPoint(data.getId(), data.getTitle(), data.getDistance(),
                    data.getLocation().getLat(), data.getLocation().getLng()));
        }
        return points;
    }

    private static TMMRecommendSpotBean.BoardingPointBean toBoardingPoint(String id, String title, int distance,
                                                                         double lat, double lng) {
        // Builds a fresh point and a fresh location for every item, so the returned points share
        // no objects with the source items or with each other; fields not set here keep the bean's
        // defaults.
        TMMRecommendSpotBean.BoardingPointBean point = new TMMRecommendSpotBean.BoardingPointBean();
        point.setId(id);
        point.setTitle(title);
        point.setDistance(distance);
        TMMRecommendSpotBean.BoardingPointBean.LocationBean location = new TMMRecommendSpotBean.BoardingPointBean.LocationBean();
        location.setLat(lat);
        location.setLng(lng);
        point.setLocation(location);
        return point;
    }
}
