/*
 * Static helpers for location search results. They measure the distance between two coordinates
 * and pick a city from a list by full or prefix code match. They classify a set of fence entries
 * as area, point, mixed or unknown, and turn city points and map POI results into SearchBean
 * lists. For POI results, child results are attached to their parent by id and stored as a
 * serialized string on the parent bean. The methods share no state, and none of the shown methods
 * reads the public string fields.
 */
package app.databinding;

import com.caltevan.base.util.JasonParsons;
import com.caltevan.client.car.online.presenter.OnlineHelper;
import com.caltevan.client.data.dao.CarCityResult;
import com.caltevan.client.data.dao.SearchBean;
import com.caltevan.client.data.entity.netcity.NetCityAreaInfo;
import com.caltevan.client.data.entity.netcity.NetCityPointInfo;
import com.caltevan.client.data.enums.AreaType;
import com.caltevan.client.data.enums.PoiType;
import com.caltevan.base.data.tmap.TxMapSearchResult;
import com.caltevan.lib.util.TextUtil;
import com.tencent.map.geolocation.TencentLocationUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class SearchResultUtils {

    /**
     * Public, non-final string values; any code can reassign them, and none of this class's
     * methods reads them.
     */
    public static String serviceAreaKey = "serviceArea";
    public static String bizNoKey = "bizNo";
    public static String lineCodeKey = "lineCode";
    public static String quickShiftKey = "quickShift";
    public static String locationKey = "location";
    public static String cityKey = "city";

    /**
     * 计算2点之间的距离（米）
     */
    public static int distanceMeters(double pointALat,double pointALon,double pointBLat,double pointBLon) {
        // Delegates the distance calculation to the location library, then converts the double
        // result to an int.
        double distanceDouble = TencentLocationUtils.distanceBetween(pointALat,pointALon,pointBLat,pointBLon);
        // Goes through a plain decimal string instead of an exponent form, then parses it back.
        // The int cast truncates toward zero, so 1234.9 m becomes 1234.
        String distanceText = BigDecimal.valueOf(distanceDouble).toPlainString();
        if (TextUtil.isEmptyString(distanceText)) {
            return 0;
        }
        return (int) Double.parseDouble(distanceText);
    }

    /**
     * 计算城市信息
     *
     * @param cityNo        城市编码
     * @param cityResultArrayList 城市列表
     */
    public static CarCityResult findCityByNo(String cityNo, List<CarCityResult> cityResultArrayList) {
        // Stays null when nothing matches, so callers must handle a null return.
        CarCityResult carCityResult = null;
        // Codes that are null, empty or shorter than four characters return null before the list
        // is read; the list itself is iterated without a null check.
        if (TextUtil.isEmptyString(cityNo) || cityNo.length() < 4) {
            return carCityResult;
        }
        //优先完整匹配，其次匹配编码前五位
        String cityNoCityCode = cityNo.length() >= 5 ? cityNo.substring(0, 5) : null;
        for (CarCityResult result : cityResultArrayList) {
            if (result.getCityNo().equals(cityNo)) {
                carCityResult = result;
                break;
            } else if (cityNoCityCode != null && result.getCityNo().startsWith(cityNoCityCode)) {
                carCityResult = result;
            }
        }
        // Reuses the variable for the four-character prefix, which is always available because the
        // length check above guarantees at least four characters.
        cityNoCityCode = cityNo.substring(0, 4);
        //如果没有匹配到先取大区的第一个城市
        if (carCityResult == null) {
            // Unlike the five-character pass, this fallback keeps the first match. For "3302" with
            // the list ["330200", "330300"], it returns "330200".
            for (CarCityResult result : cityResultArrayList) {
                if (result.getCityNo().startsWith(cityNoCityCode)) {
                    carCityResult = result;
                    break;
                }
            }
        }
        return carCityResult;
    }
    /**
     * 解析返回的电子围栏类型
     *
     * @param areaInfoList 电子围栏点位或者面
     */
    public static AreaType resolveAreaType(List<NetCityAreaInfo> areaInfoList) {
        // Stays UN_KNOW for a null or empty list, or when no entry has a non-empty fence or point
        // list.
        AreaType areaType = AreaType.UN_KNOW;
        int areaCount = 0;
        int pointCount = 0;
        if (areaInfoList != null && areaInfoList.size() > 0) {
            for (int i = 0; i < areaInfoList.size(); i++) {
                // An entry with both a fence and points counts toward both totals, so a single
                // such entry is enough to give MIX. Each entry's fence and points lists are read
                // without null checks.
                if (areaInfoList.get(i).getFence().size() > 0 && areaInfoList.get(i).getPoints().size() > 0) {
                    areaCount++;
                    pointCount++;
                } else if (areaInfoList.get(i).getFence().size() > 0) {
                    areaCount++;
                } else if (areaInfoList.get(i).getPoints().size() > 0) {
                    pointCount++;
                }
            }
        }
        // Only the totals matter, not where they came from: [fence-only, points-only] and [one
        // entry with both] both resolve to MIX.
        if (areaCount > 0 && pointCount > 0) {
            areaType = AreaType.MIX;
        } else if (areaCount > 0) {
            areaType = AreaType.AREA;
        } else if (pointCount > 0) {
            areaType = AreaType.POINT;
        }
        return areaType;
    }

    /**
     * 城市点
     */
    public static List<SearchBean> pointsToSearchBeans(List<NetCityPointInfo> pointInfoList, String cityNo, String cityName) {
        // Produces one bean per point, in the input order; a null input list fails on size().
        List<SearchBean> beans = new ArrayList<>();
        for (int i = 0; i < pointInfoList.size(); i++) {
            SearchBean bean = new SearchBean();
            bean.setTitle(pointInfoList.get(i).getName());
            bean.setSnippet(pointInfoList.get(i).getAddress());
            // Coordinates pass through TextUtil.changeLatLng before being stored, unlike the POI
            // path, which stores the location values as they are.
            bean.setLat(TextUtil.changeLatLng(pointInfoList.get(i).getLatitude()));
            bean.setLng(TextUtil.changeLatLng(pointInfoList.get(i).getLongitude()));
            // Every bean gets the caller's city code and name, not a per-point value.
            bean.setCityNo(cityNo);
            bean.setCityName(cityName);
            // Marks each bean as coming from a city point, as opposed to a POI search result.
            bean.setIsPoint("1");
            beans.add(bean);
        }
        return beans;
    }

    /**
     * POI搜索结果
     */
    public static List<SearchBean> poiToSearchBeans(List<TxMapSearchResult.SearchInfo> searchInfo, List<TxMapSearchResult.SearchSubInfo> searchSubInfos, double currentLat, double currentLon) {
        // Keeps the POI order and produces one top-level bean per POI; child POIs live inside each
        // parent's subPoi string, not in this list.
        List<SearchBean> beans = new ArrayList<>();
        for (int i = 0; i < searchInfo.size(); i++) {
            SearchBean bean = new SearchBean();
            bean.setTitle(searchInfo.get(i).getTitle());
            bean.setSnippet(searchInfo.get(i).getAddress());
            bean.setLat(searchInfo.get(i).getLocation().getLat());
            bean.setLng(searchInfo.get(i).getLocation().getLng());
            bean.setCityNo(searchInfo.get(i).getAdcode());
            bean.setCityName(searchInfo.get(i).getCity());
            bean.setPoiId(searchInfo.get(i).getId());
            bean.setPoiType(PoiType.POI_ADDRESS.getType());
            // The distance is filled in only when the current coordinates pass
            // OnlineHelper.isValid; otherwise it is left unset.
            if(OnlineHelper.isValid(currentLat,currentLon)){
                bean.setDistance(String.valueOf(searchInfo.get(i).get_distance()));
            }
            List<SearchBean> subPoi = new ArrayList<>();
            // Scans the whole child list for each POI, so the cost grows with the product of the
            // two list sizes, and a child whose parent_id matches no POI is dropped.
            for (int j = 0; j < searchSubInfos.size(); j++) {
                //如果二级POI有从属
                if(searchInfo.get(i).getId().equals(searchSubInfos.get(j).getParent_id())){
                    SearchBean subBean = new SearchBean();
                    //二级POI
                    subBean.setTitle(bean.getTitle()+"-"+searchSubInfos.get(j).getTitle());
                    subBean.setSnippet(searchSubInfos.get(j).getAddress());
                    subBean.setLat(searchSubInfos.get(j).getLocation().getLat());
                    subBean.setLng(searchSubInfos.get(j).getLocation().getLng());
                    // Concatenating with an empty string turns the child's adcode into a String,
                    // whatever its type, before it is stored.
                    subBean.setCityNo(""+searchSubInfos.get(j).getAdcode());
                    subBean.setCityName(searchSubInfos.get(j).getCity());
                    subBean.setSubName(searchSubInfos.get(j).getTitle());
                    subBean.setPoiId(searchSubInfos.get(j).getId());
                    subBean.setPoiType(PoiType.POI_ADDRESS.getType());
                    subPoi.add(subBean);
                }
            }
            //拼装成二级详细地址
            bean.setSubPoi(JasonParsons.parseToString(subPoi));
            beans.add(bean);
        }
        return beans;
    }
}
