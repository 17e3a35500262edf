/*
 * Turns map-search results, recommended points, nearby POIs, smart spots and fixed points into
 * SearchBean entries, measures distances between coordinates, and resolves city, area and tab
 * rules. The methods are static and keep no state between calls. getNetCityModel matches an
 * address's city code against a city list, and isSameCity builds on it.
 * changePointInfoToSearchBean marks fixed points, and isPoint and isInPoints later recognise them.
 * getAreaType and reSortTab turn area lists and tab configs into a type and an ordered tab list
 * for the caller.
 */
package com.caltevan.client.car.netcity.widget;

import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.base.util.JasonParsons;
import com.caltevan.client.car.charter.widget.CharterHelper;
import com.caltevan.client.car.online.presenter.OnlineHelper;
import com.caltevan.client.data.dao.CarCityResult;
import com.caltevan.client.data.dao.CarConfigResult;
import com.caltevan.client.data.dao.SearchBean;
import com.caltevan.client.data.entity.netcity.NetCityAreaInfo;
import com.caltevan.client.data.entity.netcity.NetCityPointInfo;
import com.caltevan.client.data.enums.AreaType;
import com.caltevan.client.data.enums.CarBizTab;
import com.caltevan.client.data.enums.PoiType;
import com.caltevan.client.data.tmap.TxMapRecommendPoint;
import com.caltevan.base.data.tmap.TxMapSearchResult;
import com.caltevan.lib.bean.TabBean;
import com.caltevan.lib.util.TextUtil;
import com.tencent.map.geolocation.TencentLocationUtils;
import com.tencent.map.navi.agent.data.POIInfo;
import com.tencent.recommendspot.recospot.bean.RecommendSpotInfo;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class NetCityHelper {

    public static String KEY_LOCATION = "location";

    public static String KEY_BIZ_NO = "bizNo";

    public static String KEY_CITY = "city";

    public static String KEY_LINE_CODE = "lineCode";

    public static String KEY_SERVICE_AREA = "serviceArea";

    public static String KEY_QUICK_SHIFT = "quickShift";

    /**
     * 两点间距离（米），保留两位小数的公里数换算
     *
     * @param lng1
     * @param lat1
     * @param lng2
     * @param lat2
     */
    public static double getDistance(String lng1, String lat1, String lng2, String lat2) {
        // All four strings must be non-empty, otherwise 0 is returned; each must also parse as a
        // double, or parseDouble throws NumberFormatException.
        if (!TextUtil.isEmptyString(lng1) && !TextUtil.isEmptyString(lat1) && !TextUtil.isEmptyString(lng2) && !TextUtil.isEmptyString(lat2)) {
            // Earth radius in kilometres, so the result below stays in kilometres until the final
            // scaling to metres.
            double EARTH_RADIUS = 6378.137;

            // Each coordinate is converted to radians and written back as a string, and later
            // lines parse it again, so from here on these variables hold radians, not degrees.
            lat1 = String.valueOf(toRadians(Double.parseDouble(lat1)));
            lat2 = String.valueOf(toRadians(Double.parseDouble(lat2)));
            lng1 = String.valueOf(toRadians(Double.parseDouble(lng1)));
            lng2 = String.valueOf(toRadians(Double.parseDouble(lng2)));

            double radLat = Double.parseDouble(lat1) - Double.parseDouble(lat2);
            double radLng = Double.parseDouble(lng1) - Double.parseDouble(lng2);
            // Haversine formula: 2·asin(sqrt(sin²(Δlat/2) + cos lat1·cos lat2·sin²(Δlng/2))) gives
            // the central angle in radians.
            double distance = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(radLat / 2), 2) + Math.cos(Double.parseDouble(lat1)) *
                    Math.cos(Double.parseDouble(lat2)) * Math.pow(Math.sin(radLng / 2), 2)));

            distance = distance * EARTH_RADIUS;
            // Kilometres are rounded to two decimals before conversion, so the metres come in
            // steps of about 10; e.g. 1.23456 km → round(123.456) = 123 → 1.23 km → 1230.0.
            distance = (double) Math.round(distance * 100) / 100;
            return distance * 1000;
        } else {
            return 0;
        }
    }

    /**
     * Degrees to radians, e.g. 180 → π.
     */
    private static double toRadians(double d) {
        return d * Math.PI / 180;
    }

    /**
     * 两点间距离，取整
     */
    public static int distanceBetween(double startLat, double startLng, double endLat, double endLng){
        // The distance comes from TencentLocationUtils; toPlainString keeps it out of exponent
        // notation before it is parsed back, and the int cast drops the fraction, e.g. 1234.87 →
        // 1234.
        String result = BigDecimal.valueOf(TencentLocationUtils.distanceBetween(startLat, startLng, endLat, endLng)).toPlainString();
        if(!TextUtil.isEmptyString(result)){
            return (int)Double.parseDouble(result);
        }
        return 0;
    }

    /**
     * 搜索地址转换
     * @param list
     */
    public static List<SearchBean> changeMapSearchInfoToSearchBeanT(List<TxMapSearchResult.SearchInfo> list, List<TxMapSearchResult.SearchSubInfo> data11, double startLat, double startLng) {
        // One SearchBean per search result, in input order; each result's child list is rebuilt
        // from scratch.
        List<SearchBean> objects = new ArrayList<>();
        for (int i = 0; i < list.size(); i++){
            SearchBean bean = new SearchBean();
            bean.setTitle(list.get(i).getTitle());
            bean.setSnippet(list.get(i).getAddress());
            bean.setLat(list.get(i).getLocation().getLat());
            bean.setLng(list.get(i).getLocation().getLng());
            bean.setPoiType(PoiType.POI_ADDRESS.getType());
            bean.setCityNo(list.get(i).getAdcode());
            bean.setPoiId(list.get(i).getId());
            bean.setCityName(list.get(i).getCity());
            // Distance is only filled when CharterHelper.isValid accepts the start coordinates,
            // otherwise it is left unset.
            if(CharterHelper.isValid(startLat, startLng)){
                bean.setDistance(OnlineHelper.getDistance(list.get(i).get_distance()));
            }
            List<SearchBean> beans = new ArrayList<>();
            // Every sub-result is scanned for each result, so work grows with the product of both
            // list sizes; a sub-result joins a result when its parent_id equals that result's id.
            for (int j = 0; j <  data11.size(); j++){
                if(list.get(i).getId().equals(data11.get(j).getParent_id())){
                    SearchBean bean1 = new SearchBean();
                    // Child titles join parent and child with a dash, e.g. parent "Station" and
                    // child "Gate A" give "Station-Gate A".
                    bean1.setTitle(bean.getTitle() + "-" + data11.get(j).getTitle());
                    bean1.setSnippet(data11.get(j).getAddress());
                    bean1.setLat(data11.get(j).getLocation().getLat());
                    bean1.setLng(data11.get(j).getLocation().getLng());
                    bean1.setCityNo("" + data11.get(j).getAdcode());
                    bean1.setCityName(data11.get(j).getCity());
                    bean1.setSubName(data11.get(j).getTitle());
                    bean1.setPoiId(data11.get(j).getId());
                    bean1.setPoiType(PoiType.POI_ADDRESS.getType());
                    beans.add(bean1);
                }
            }
            // Children are stored as a serialized string, not a list; a result with no matching
            // children still gets the serialized empty list.
            bean.setSubPoi(JasonParsons.parseToString(beans));
            objects.add(bean);

        }
        return objects;
    }

    /**
     * poi搜索转换为SearchBean
     * @param info
     */
    public static List<SearchBean> changeMapRecommendToSearchBeanT(List<TxMapRecommendPoint.RecommendPointInfo> info, String cityName, String cityNo) {
        List<SearchBean> objects = new ArrayList<>();
        for (int i = 0; i < info.size(); i++){
            SearchBean bean = new SearchBean();
            bean.setTitle(info.get(i).getTitle());
            bean.setSnippet(info.get(i).getTitle());
            // The snippet repeats the title. Coordinates pass through TextUtil.changeLatLng, while
            // the raw values are kept separately as strings in fromOrigLongitude and
            // fromOrigLatitude.
            bean.setLat(TextUtil.changeLatLng(info.get(i).getLocation().getLat()));
            bean.setLng(TextUtil.changeLatLng(info.get(i).getLocation().getLng()));
            bean.setCityNo(cityNo);
            bean.setCityName(cityName);
            bean.setPoiId(info.get(i).getId());
            bean.setPoiType(PoiType.POI_POINT.getType());
            bean.setFromOrigLongitude(info.get(i).getLocation().getLng() + "");
            bean.setFromOrigLatitude(info.get(i).getLocation().getLat() + "");
            // Distance text comes from the item's own distance via OnlineHelper.getDistance, with
            // no start-point check, unlike the search conversion above.
            bean.setDistance(OnlineHelper.getDistance(info.get(i).getDistance()));
            objects.add(bean);
        }
        return objects;
    }

    /**
     * poi搜索转换为SearchBean
     * @param info
     */
    public static SearchBean changeNearPoiToSearchBean(POIInfo info, LatLng latLng) {
        SearchBean bean = new SearchBean();
        bean.setTitle(info.getTitle());
        bean.setSnippet(info.getAddress());
        // Coordinates come from the latLng argument, not from info, so the caller decides the
        // position; distance is set to an empty string.
        bean.setLat(latLng.getLatitude());
        bean.setLng(latLng.getLongitude());
        bean.setPoiType(PoiType.POI_POINT.getType());
        bean.setFromOrigLongitude(latLng.getLongitude() + "");
        bean.setFromOrigLatitude(latLng.getLatitude() + "");
        bean.setCityNo(info.getAdcode());
        bean.setPoiId(info.getId());
        bean.setCityName(info.getCity());
        bean.setDistance("");
        return bean;
    }

    /**
     * 智能地标转换
     * @param info
     */
    public static SearchBean changeSpotInfoToSearchBean(RecommendSpotInfo info, String cityNo) {
        SearchBean bean = new SearchBean();
        bean.setTitle(info.getTitle());
        bean.setSnippet(info.getTitle());
        bean.setLat(TextUtil.changeLatLng(info.getLatLng().getLatitude()));
        bean.setLng(TextUtil.changeLatLng(info.getLatLng().getLongitude()));
        bean.setCityNo(cityNo);
        // Smart spots get POI_NORMAL, an empty city name and no poiId, unlike the other
        // conversions.
        bean.setPoiType(PoiType.POI_NORMAL.getType());
        bean.setCityName("");
        bean.setDistance("");
        return bean;
    }


    /**
     * 固定点转换为SearchBean
     * @param info
     */
    public static SearchBean changePointInfoToSearchBean(NetCityPointInfo info, String cityName, String cityNo) {
        SearchBean bean = new SearchBean();
        bean.setTitle(info.getName());
        bean.setSnippet(info.getAddress());
        bean.setLat(TextUtil.changeLatLng(info.getLatitude()));
        bean.setLng(TextUtil.changeLatLng(info.getLongitude()));
        bean.setCityNo(cityNo);
        bean.setDistance("");
        bean.setCityName(cityName);
        // Marks the bean as a fixed point: customType "point", its lineNo, and isPoint "1", which
        // isPoint compares with BooleanType.TRUE's value.
        bean.setCustomType("point");
        bean.setLineNo(info.getLineNo());
        bean.setIsPoint("1");
        return bean;
    }

    /**
     * 固定点列表转换为SearchBean列表
     */
    public static List<SearchBean> changeNetCityPointInfoToSearchBean(List<NetCityPointInfo> list, String cityNo, String cityName){
        List<SearchBean> objects = new ArrayList<>();
        for (int i = 0; i < list.size(); i++){
            // Unlike changePointInfoToSearchBean, these beans get no lineNo and no isPoint flag.
            SearchBean bean = new SearchBean();
            bean.setTitle(list.get(i).getName());
            bean.setSnippet(list.get(i).getAddress());
            bean.setLat(TextUtil.changeLatLng(list.get(i).getLatitude()));
            bean.setLng(TextUtil.changeLatLng(list.get(i).getLongitude()));
            bean.setCityNo(cityNo);
            bean.setDistance("");
            bean.setCityName(cityName);
            bean.setCustomType("point");
            objects.add(bean);
        }
        return objects;
    }



    /**
     * 根据cityNo获取对应的CarCityResult
     * @param bizCityNo
     */
    public static CarCityResult getNetCityModel(String bizCityNo, List<CarCityResult> cityList){
        // Empty codes and codes shorter than four characters resolve to null.
        if(TextUtil.isEmptyString(bizCityNo)){
            return null;
        }
        if(bizCityNo.length() < 4){
            return null;
        }
        CarCityResult model = null;
        // The first five characters (or fewer) form the city prefix, and the first four form the
        // province prefix; e.g. "320506" gives "32050" and "3205".
        String cityNo = bizCityNo.substring(0, Math.min(5, bizCityNo.length()));
        //先比较市级
        for (CarCityResult cityModel : cityList) {
            // An exact code match wins at once. Otherwise the last entry starting with the city
            // prefix is kept, e.g. "320500" for "320506".
            if (cityModel.getCityNo().equals(bizCityNo)) {
                model = cityModel;
                break;
            }
            if(cityModel.getCityNo().startsWith(cityNo)){
                model = cityModel;
            }
        }
        // For a four-character code the province prefix equals the city prefix, so this fallback
        // can find nothing the first loop missed.
        String provinceNo = cityNo.substring(0, 4);
        if(model == null){
            //匹配省级
            for (CarCityResult cityModel : cityList) {
                // The fallback takes the first entry, in list order, whose code starts with the
                // province prefix; if there is none the result stays null.
                if(cityModel.getCityNo().startsWith(provinceNo)){
                    model = cityModel;
                    break;
                }
            }
        }
        return model;
    }

    public static boolean isSameCity(String bizNo, SearchBean object, List<CarCityResult> cityList) {
        // True only when the address's city code resolves to a city whose code equals bizNo; an
        // unresolved code gives false.
        CarCityResult model = getNetCityModel(object.getCityNo(), cityList);
        if(model != null){
            if(bizNo.equals(model.getCityNo())){
                return true;
            }else {
                return false;
            }
        }else {
            return false;
        }
    }

    public static boolean isPoint(SearchBean searchBeanT) {
        // Null beans and beans without the flag do not count as fixed points.
        if(searchBeanT != null && searchBeanT.getIsPoint() != null
                && searchBeanT.getIsPoint().equals(BooleanType.TRUE.getValue())){
            return true;
        }else {
            return false;
        }
    }


    public static boolean isInPoints(SearchBean searchBeanT, List<NetCityAreaInfo> areaInfos) {
        if(!isPoint(searchBeanT)){
            return false;
        }else {
            if(areaInfos != null){
                for (int j = 0; j < areaInfos.size(); j++) {
                    if(areaInfos.get(j).getPoints()  != null){
                        for (int i = 0; i < areaInfos.get(j).getPoints().size(); i++) {
                            // A bean matches only when both lat and lng are equal by equals to
                            // those of some point in any area; every points entry is cast to
                            // NetCityPointInfo.
                            if(searchBeanT.getLat().equals(((NetCityPointInfo) areaInfos.get(j).getPoints().get(i)).getLat())
                                    && searchBeanT.getLng().equals(((NetCityPointInfo) areaInfos.get(j).getPoints().get(i)).getLng())
                            ){
                                return true;
                            }
                        }
                    }
                }
                return false;
            }else {
                return false;
            }
        }
    }


    public static AreaType getAreaType(List<NetCityAreaInfo> areaInfos) {
        int isArea = 0;
        int isPoint = 0;
        if(areaInfos != null && areaInfos.size() > 0){
            for (int i = 0; i < areaInfos.size(); i++) {
                // Counts areas with a fence and areas with points; an area with both raises both
                // counts.
                if(areaInfos.get(i).getFence().size() > 0 && areaInfos.get(i).getPoints().size() > 0){
                    isArea ++;
                    isPoint ++;
                }else if (areaInfos.get(i).getFence().size() > 0){
                    isArea ++;
                }else if(areaInfos.get(i).getPoints().size() > 0){
                    isPoint ++;
                }
            }
        }
        // The counts span all areas, so one fence-only area plus one points-only area also gives
        // MIX. AREA means fences only and POINT means points only. UN_KNOW covers a null list, an
        // empty list, or areas with neither.
        if(isArea > 0 && isPoint > 0){
            return AreaType.MIX;
        }if(isArea > 0){
            return AreaType.AREA;
        }else if(isPoint > 0){
            return AreaType.POINT;
        }else {
            return AreaType.UN_KNOW;
        }
    }

    public static List<TabBean> reSortTab(List<CarConfigResult.CarBizInfo> tabs, CarBizTab bizTab){
        // 10000 serves as the starting minimum, so a tab whose sort value is 10000 or more is
        // never moved to the front.
        int minSort = 10000;
        List<TabBean> tabBeans = new ArrayList<>();
        if(tabs == null){
            return tabBeans;
        }
        for (int i = 0; i < tabs.size(); i++) {
            CarConfigResult.CarBizInfo info = tabs.get(i);
            TabBean tabBean = new TabBean(info.getLabel(), info.getSortInt(), info.getBizType(), false);
            // Every tab whose biz type maps to bizTab is marked chosen, so several tabs, or none,
            // can end up chosen.
            if(CarBizTab.typeOf(info.getBizType()) == bizTab){
                tabBean.setChoice(true);
            }
            // This is not a full sort: only a tab with a new lowest sort value goes to the front,
            // and the rest are appended; e.g. sorts 3, 1, 2 come out as 1, 3, 2.
            if(minSort > info.getSortInt()){
                minSort = info.getSortInt();
                tabBeans.add(0, tabBean);
            }else {
                tabBeans.add(tabBean);
            }
        }
        return tabBeans;
    }
}
