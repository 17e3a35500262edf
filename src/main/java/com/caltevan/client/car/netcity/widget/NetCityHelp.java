/*
 * Static helpers that turn location results from several map-SDK and service sources into
 * SearchBean entries, and answer related questions about cities, service areas, points and tabs.
 * Each converter copies title, address, coordinates and city fields, then tags the bean with a
 * PoiType or custom type that marks its source. getAreaType classifies a service layout as area,
 * point or mixed. getNetCityModel resolves a city code against configured cities, and isSameCity
 * builds on it. No state is shared apart from the constant earth radius that getDistance uses, so
 * calls can be made in any order.
 */
package com.caltevan.client.car.netcity.widget;

import com.caltevan.base.data.tmap.TMapRecommendPoint;
import com.caltevan.base.data.tmap.TxMapSearchResult;
import com.caltevan.base.util.JasonParsons;
import com.caltevan.client.car.online.presenter.OnlineHelper;
import com.caltevan.client.data.dao.CarConfigResult;
import com.caltevan.client.data.dao.SearchBean;
import com.caltevan.client.data.entity.ServiceAreaResult;
import com.caltevan.client.data.entity.car.CarCityResult;
import com.caltevan.client.data.entity.netcity.NetCityAreaInfo;
import com.caltevan.client.data.entity.netcity.NetCityPointInfo;
import com.caltevan.client.data.enums.AreaType;
import com.caltevan.client.data.enums.CarBizTab;
import com.caltevan.client.data.enums.PoiType;
import com.caltevan.lib.bean.TabBean;
import com.caltevan.lib.util.TextUtil;
import com.tencent.map.geolocation.TencentLocationUtils;
import com.tencent.map.navi.agent.data.POIInfo;
import com.tencent.recommendspot.recospot.bean.RecommendSpotInfo;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * @desc: 网约车相关
 */
public class NetCityHelp {
    /**
     * Equatorial earth radius in kilometres; getDistance multiplies the central angle by it.
     */
    private static double earthRadius = 6378.137;
    /**
     * Converts degrees to radians, e.g. 180 gives π.
     */
    private static double rad(double d) {
        return d * Math.PI / 180.0;
    }

    /**
     * @func: change NearPoi info to Search bean
     * @param: poiInfo  near poi info
     * @return: SearchBean search bean info
     */
    public static SearchBean changeNearPoiToSearchBean(POIInfo poiInfo , LatLng latLng){
        SearchBean searchBean = new SearchBean();
        searchBean.setTitle(poiInfo.getTitle());
        searchBean.setSnippet(poiInfo.getAddress());
        // Coordinates come from the latLng argument rather than from poiInfo, so the caller
        // decides which position the bean carries.
        searchBean.setLat(latLng.getLatitude());
        searchBean.setLng(latLng.getLongitude());
        searchBean.setCityNo(poiInfo.getAdcode());
        searchBean.setPoiId(poiInfo.getId());
        searchBean.setCityName(poiInfo.getCity());
        searchBean.setPoiType(PoiType.POI_POINT.getType());
        // Keeps the raw coordinates as strings alongside the numeric lat/lng; string concatenation
        // formats the doubles.
        searchBean.setFromOrigLongitude(""+latLng.getLongitude());
        searchBean.setFromOrigLatitude(""+latLng.getLatitude());
        // Nearby POIs get an empty distance, so no distance text is shown for them.
        searchBean.setDistance("");
        return searchBean;
    }

    /**
     * @func: change netCity point info to search bean list
     * @param: subPois  poi list
     * @return: List<SearchBean> search bean list
     */
    public static List<SearchBean> changeNetCityPointInfoToSearchBean( List<NetCityPointInfo> subPois, String cityNo, String cityName){
        // Builds one bean per point in list order; every bean shares the caller's city code and
        // name, and an empty list gives an empty result.
        List<SearchBean> results = new ArrayList<>();
        for(int i = 0 ;i < subPois.size(); i++){
            SearchBean searchBean = new SearchBean();
            searchBean.setTitle(subPois.get(i).getName());
            searchBean.setSnippet(subPois.get(i).getAddress());
            // Point coordinates pass through TextUtil.changeLatLng before they are stored.
            searchBean.setLat(TextUtil.changeLatLng(subPois.get(i).getLatitude()));
            searchBean.setLng(TextUtil.changeLatLng(subPois.get(i).getLongitude()));
            searchBean.setCityNo(cityNo);
            searchBean.setDistance("");
            searchBean.setCityName(cityName);
            // The "point" custom type marks these beans as boarding points and not as ordinary
            // POIs.
            searchBean.setCustomType("point");
            results.add(searchBean);
        }
        return results ;
    }

    /**
     * @func: change pointInfo to Search bean
     * @param: pointInfo  point info
     * @return: SearchBean search bean info
     */
    public static SearchBean changePointInfoToSearchBean(NetCityPointInfo pointInfo,String cityName, String cityNo){

        SearchBean searchBean = new SearchBean();
        searchBean.setTitle(pointInfo.getName());
        searchBean.setSnippet(pointInfo.getAddress());
        searchBean.setLat(TextUtil.changeLatLng(pointInfo.getLatitude()));
        searchBean.setLng(TextUtil.changeLatLng(pointInfo.getLongitude()));
        searchBean.setCityNo(cityNo);
        searchBean.setDistance("");
        searchBean.setCityName(cityName);
        searchBean.setCustomType("point");
        searchBean.setLineNo(pointInfo.getLineNo());
        // isPoint checks for this "1" flag, so beans from this method are the only ones that
        // isInPoints can match.
        searchBean.setIsPoint("1");
        return searchBean;
    }

    /**
     * @func: change recommend spot info to search bean
     * @param: spotInfo  recommend spot info
     * @return: SearchBean search bean info
     */
    public static SearchBean changeSpotInfoToSearchBean(RecommendSpotInfo spotInfo, String cityNo){
        SearchBean searchBean = new SearchBean();
        searchBean.setTitle(spotInfo.getTitle());
        // Spot info supplies only a title, so the title also serves as the snippet.
        searchBean.setSnippet(spotInfo.getTitle());
        searchBean.setLat(TextUtil.changeLatLng(spotInfo.getLatLng().getLatitude()));
        searchBean.setLng(TextUtil.changeLatLng(spotInfo.getLatLng().getLongitude()));
        searchBean.setCityNo(cityNo);
        // City name is left empty; only the city code passed in identifies the city.
        searchBean.setCityName("");
        searchBean.setPoiType(PoiType.POI_NORMAL.getType());
        searchBean.setDistance("");
        return searchBean;
    }

    /**
     * @func: change TMap recommend poi list
     * @param: list  recommend poi list
     * @return: List<SearchBean> search bean list
     */
    public static List<SearchBean> changeTMapRecommendToSearchBean(List<TMapRecommendPoint.RecommendPointInfo> list,
                                                                   String cityName, String cityNo){
        List<SearchBean> results = new ArrayList<>();
        for(int i = 0; i < list.size(); i++){
            SearchBean searchBean = new SearchBean();
            searchBean.setTitle(list.get(i).getTitle());
            searchBean.setSnippet(list.get(i).getTitle());
            searchBean.setLat(TextUtil.changeLatLng(list.get(i).getLocation().getLat()));
            searchBean.setLng(TextUtil.changeLatLng(list.get(i).getLocation().getLng()));
            searchBean.setCityNo(cityNo);
            searchBean.setCityName(cityName);
            searchBean.setPoiId(list.get(i).getId());
            searchBean.setPoiType(PoiType.POI_POINT.getType());
            searchBean.setFromOrigLongitude(""+list.get(i).getLocation().getLng());
            searchBean.setFromOrigLatitude(""+list.get(i).getLocation().getLat());
            // The raw distance is turned into display text by OnlineHelper.getDistance.
            searchBean.setDistance(OnlineHelper.getDistance(list.get(i).getDistance()));
            results.add(searchBean);
        }
        return results;
    }

    /**
     * @func: change TMap search info to search bean list
     * @param: searchInfos  poi info list
     * @param: searchSubInfos  sub poi list
     * @param: currentLat  current lat
     * @param: currentLng  current lng
     * @return: List<SearchBean> poiList
     */
    public static List<SearchBean> changeTMapSearchInfoToSearchBean(List<TxMapSearchResult.SearchInfo> searchInfos,
                                                                    List<TxMapSearchResult.SearchSubInfo> searchSubInfos,
                                                                    double currentLat, double currentLng){
        List<SearchBean> results = new ArrayList<>();
        for(int i = 0; i < searchInfos.size(); i++){
            SearchBean searchBean = new SearchBean();
            searchBean.setTitle(searchInfos.get(i).getTitle());
            searchBean.setSnippet(searchInfos.get(i).getAddress());
            searchBean.setLat(searchInfos.get(i).getLocation().getLat());
            searchBean.setLng(searchInfos.get(i).getLocation().getLng());
            searchBean.setCityNo(searchInfos.get(i).getAdcode());
            searchBean.setCityName(searchInfos.get(i).getCity());
            searchBean.setPoiId(searchInfos.get(i).getId());
            searchBean.setPoiType(PoiType.POI_ADDRESS.getType());
            // Distance is set only when both current coordinates are positive, so a zero location
            // means no position is known and the distance stays unset.
            if(currentLat > 0 && currentLng > 0){
                searchBean.setDistance(OnlineHelper.getDistance(searchInfos.get(i).get_distance()));
            }
            List<SearchBean> pois = new ArrayList<>();
            // Each parent scans the whole sub-POI list, so the cost is parents × sub-POIs; a
            // sub-POI is attached when its parent_id equals the parent's id, which must not be
            // null.
            for(int j = 0; j < searchSubInfos.size(); j++){
                if(searchInfos.get(i).getId().equals(searchSubInfos.get(j).getParent_id())){
                    SearchBean subBean = new SearchBean();
                    // Sub-entry titles join the parent's title with their own, e.g. "Station" and
                    // "Exit A" give "Station-Exit A".
                    subBean.setTitle(searchBean.getTitle() + "-" + searchSubInfos.get(j).getTitle());
                    subBean.setSnippet(searchSubInfos.get(j).getAddress());
                    subBean.setLat(searchSubInfos.get(j).getLocation().getLat());
                    subBean.setLng(searchSubInfos.get(j).getLocation().getLng());
                    // The adcode is concatenated with "" to turn it into a string.
                    subBean.setCityNo(""+searchSubInfos.get(j).getAdcode());
                    subBean.setCityName(searchSubInfos.get(j).getCity());
                    subBean.setSubName(searchSubInfos.get(j).getTitle());
                    subBean.setPoiId(searchSubInfos.get(j).getId());
                    subBean.setPoiType(PoiType.POI_ADDRESS.getType());
                    pois.add(subBean);
                }
            }
            // Sub-POIs are stored on the parent as one serialized string; a parent with no
            // children still gets the serialized empty list.
            searchBean.setSubPoi(JasonParsons.parseToString(pois));
            results.add(searchBean);
        }
        return results;
    }

    /**
     * Returns the distance from TencentLocationUtils.distanceBetween truncated to whole units.
     */
    public static int distanceBetween(double lat1, double lng1, double lat2, double lng2){
        // toPlainString gives the value without exponent notation, so Double.parseDouble reads it
        // as an ordinary decimal.
        String distance = new BigDecimal(TencentLocationUtils.distanceBetween(lat1, lng1, lat2, lng2)).toPlainString();
        if(TextUtil.isEmptyString(distance)){
            return 0;
        }else{
            // The cast truncates toward zero, e.g. 152.87 becomes 152.
            return (int) Double.parseDouble(distance);
        }
    }

    /**
     * @func：get area type
     * @param： result   ServiceAreaResult true area model
     * @return： AreaType area type
     */
    public static AreaType getAreaType(ServiceAreaResult result){
        // result must not be null; each area entry must have non-null area and point lists.
        List<ServiceAreaResult.ServiceAreaInfo> areaInfos = result.getAreas();
        AreaType areaType = AreaType.UN_KNOW;
        int areaCount = 0;
        int pointCount = 0;
        if (null != areaInfos && areaInfos.size() > 0){
            for (int i = 0; i < areaInfos.size(); i++ ){
                // An entry with both an area and a point adds to both counters; so one entry with
                // both, or two entries with one each, both lead to MIX.
                if (areaInfos.get(i).getArea().size()>0 && areaInfos.get(i).getPoint().size()>0){
                    areaCount++;
                    pointCount++;
                }else if (areaInfos.get(i).getArea().size()>0){
                    areaCount++;
                }else if (areaInfos.get(i).getPoint().size()>0){
                    pointCount++;
                }
            }
        }

        // MIX when both kinds are present, otherwise AREA or POINT, and UN_KNOW when the list is
        // null, empty, or holds only empty entries.
        if (areaCount > 0 && pointCount > 0){
            areaType = AreaType.MIX;
        }else if (areaCount > 0){
            areaType = AreaType.AREA;
        }else if (pointCount >0){
            areaType = AreaType.POINT;
        }
        return areaType;
    }

    /**
     * Same classification for NetCityAreaInfo, using fence for areas and points for points;
     * neither list may be null.
     */
    public static AreaType getAreaType(List<NetCityAreaInfo> areaInfos){
        AreaType areaType = AreaType.UN_KNOW;
        int areaCount = 0;
        int pointCount = 0;
        if (null != areaInfos && areaInfos.size() > 0){
            for (int i = 0; i < areaInfos.size(); i++ ){
                if (areaInfos.get(i).getFence().size()>0 && areaInfos.get(i).getPoints().size()>0){
                    areaCount++;
                    pointCount++;
                }else if (areaInfos.get(i).getFence().size()>0){
                    areaCount++;
                }else if (areaInfos.get(i).getPoints().size()>0){
                    pointCount++;
                }
            }
        }
        if (areaCount > 0 && pointCount > 0){
            areaType = AreaType.MIX;
        }else if (areaCount > 0){
            areaType = AreaType.AREA;
        }else if (pointCount >0){
            areaType = AreaType.POINT;
        }
        return areaType;
    }

    /**
     * @func：get distance by lat and lon
     * @param： lng1   lng1
     * @param： lat1   lat1
     * @param： lng2   lng2
     * @param： lat2   lat2
     * @return： double distance in meters
     */
    public static double getDistance(String lng1, String lat1, String lng2, String lat2){
        // Any empty coordinate string yields 0 rather than a distance; a non-numeric string makes
        // Double.parseDouble throw NumberFormatException.
        if(TextUtil.isEmptyString(lng1) || TextUtil.isEmptyString(lat1)
                || TextUtil.isEmptyString(lng2) || TextUtil.isEmptyString(lat2)){
            return 0;
        }
        // Haversine formula: a and b are the latitude and longitude differences in radians, and s
        // becomes the central angle.
        double radLat1 = rad(Double.parseDouble(lat1));
        double radLat2 = rad(Double.parseDouble(lat2));
        double a = radLat1 - radLat2;
        double b = rad(Double.parseDouble(lng1)) - rad(Double.parseDouble(lng2));
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a/2),2) +
                Math.cos(radLat1)*Math.cos(radLat2)*Math.pow(Math.sin(b/2),2)));
        //Math.round(double x)返回一个 long 值，该值等于参数与 1/2 的和，并对其执行 floor 操作后再强制转换成 long 类型。
        double v = s * earthRadius * 100;
        // The result is rounded to hundredths of a kilometre: if s × radius is 1.23456 km, v is
        // 123.456, rounds to 123, then 1.23 km.
        s = Math.round(v);
        s = s / 100; // Km
        // 1.23 km becomes about 1230 m, so results step in roughly 10 m increments.
        return s * 1000; // convert Km in M
    }

    /**
     * Finds the configured city for a code: an exact match wins; otherwise the last city sharing
     * the first five characters; failing that, the first sharing the first four. Null comes back
     * when nothing matches.
     */
    public static CarCityResult getNetCityModel(String cityNo, List<CarCityResult> cityResults){
        // Codes shorter than four characters cannot supply the four-character fallback prefix, so
        // they return null at once.
        if(TextUtil.isEmptyString(cityNo) || cityNo.length() < 4){
            return null;
        }

        CarCityResult netCityResult = null;
        // For "310100" the prefix is "31010"; a configured "310101" matches it even when "310100"
        // itself is absent.
        String prefix = cityNo.substring(0,Math.min(5,cityNo.length()));
        for(CarCityResult result : cityResults){
            // An exact match stops the search; cityResults and each city's code must not be null.
            if(result.getCityNo().equals(cityNo)){
                netCityResult = result;
                break;
            }else if(result.getCityNo().startsWith(prefix)) {
                netCityResult = result;
            }
        }

        if(netCityResult == null){
            // Fallback widens the match: "310100" now matches any city starting with "3101", and
            // the first one found is returned.
            prefix = cityNo.substring(0,4);
            for(CarCityResult result : cityResults){
                if(result.getCityNo().startsWith(prefix)){
                    return result;
                }
            }
        }

        return netCityResult;
    }

    /**
     * @func: is point bean
     * @param: searchBean  search bean info
     * @param: pointInfos  point info list
     * @return: true in points or false not in points
     */
    public static boolean isInPoints(SearchBean searchBean , List<NetCityAreaInfo> pointInfos){

        // Only beans flagged as points are checked; a null area list gives false.
        if(isPoint(searchBean) && pointInfos != null){
            for(int i=0; i<pointInfos.size();i++){
                if (null != pointInfos.get(i).getPoints()){
                    for (int j=0; j < pointInfos.get(i).getPoints().size(); j++ ){
                        // Coordinates must be exactly equal, with no distance tolerance, so a
                        // point matches only when its stored lat/lng equal the bean's values.
                        if(searchBean.getLat().equals(pointInfos.get(i).getPoints().get(j).getLat())
                                && searchBean.getLng().equals(pointInfos.get(i).getPoints().get(j).getLng())){
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * @func: is point bean
     * @param: searchBean  search bean info
     * @return: true point or false not point
     */
    public static boolean isPoint(SearchBean searchBean){
        // True only for a non-null bean whose isPoint value is the string "1".
        if(searchBean != null && searchBean.getIsPoint() != null && searchBean.getIsPoint().equals("1")){
            return true;
        }
        return false;
    }

    /**
     * @func: is same city bean
     * @param: searchBean  search bean info
     * @return: true yes or false not same city
     */
    public static boolean isSameCity(String cityNo, SearchBean searchBean, List<CarCityResult> cityResults){
        // Resolves the bean's city code through getNetCityModel, so a code with only a matching
        // prefix still counts as that configured city.
        CarCityResult modelSource = NetCityHelp.getNetCityModel(searchBean.getCityNo(),cityResults);
        if(modelSource == null) return false;
        // cityNo must not be null; it is compared with the resolved city's code, not with the
        // bean's raw code.
        if(cityNo.equals(modelSource.getCityNo())){
            return true;
        }
        return false;
    }

    // 重新排序tab
    public static List<TabBean> reSortTab(List<CarConfigResult.CarBizInfo> info, CarBizTab tabBiz){
        // A null info list gives an empty tab list.
        List<TabBean> tabList = new ArrayList<>();

        if(info == null) return tabList;

        // index holds the smallest sort value seen so far; 10000 is the starting ceiling, so the
        // first tab with a lower value goes to the front.
        int index = 10000;
        for (int i = 0; i < info.size(); i++) {
            CarConfigResult.CarBizInfo tabInfo = info.get(i);
            TabBean bean = new TabBean(tabInfo.getLabel(), tabInfo.getSortInt(), tabInfo.getBizType(), false);
            // Every tab whose biz type maps to tabBiz is marked as chosen, so more than one can be
            // chosen if several map to it.
            if(CarBizTab.typeOf(tabInfo.getBizType()) == tabBiz){
                bean.setChoice(true);
            }
            // A tab moves to the front only when its sort value is below every earlier one; others
            // are appended. Sort values 3, 1, 2 give the order 1, 3, 2.
            if(index > tabInfo.getSortInt()){
                index = tabInfo.getSortInt();
                tabList.add(0, bean);
            }else{
                tabList.add(bean);
            }
        }
        return tabList;
    }

}
