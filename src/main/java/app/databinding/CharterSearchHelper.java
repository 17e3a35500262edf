/*
 * Stateless static helpers for charter city lookup and for converting places. City matching
 * compares city number strings in three ways: exact equality, a shared first five characters, and
 * a shared first four characters. Numbers shorter than four characters never match. Each converter
 * turns one source list (charter points, map search parents with their children, or recommended
 * points) into a new SearchBean list in the same order, filling title, snippet, coordinates, city
 * and POI fields.
 */
package app.databinding;

import com.caltevan.base.util.JasonParsons;
import com.caltevan.client.car.online.presenter.OnlineHelper;
import com.caltevan.client.data.dao.SearchBean;
import com.caltevan.client.data.entity.charter.CharterAreaInfo;
import com.caltevan.client.data.entity.charter.CharterCityResult;
import com.caltevan.client.data.entity.charter.CharterPointInfo;
import com.caltevan.client.data.enums.AreaType;
import com.caltevan.client.data.enums.PoiType;
import com.caltevan.client.data.tmap.TxMapRecommendPoint;
import com.caltevan.base.data.tmap.TxMapSearchResult;
import com.caltevan.lib.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class CharterSearchHelper {

    /* 判断定制专线城市是否恰好是当前城市 */
    public static CharterCityResult findCityByNo(String cityNo, List<CharterCityResult> cities) {
        // Returns null for an empty or too-short cityNo. The cities list is iterated without a
        // null check, so it must be non-null here.
        CharterCityResult result = null;
        if (TextUtil.isEmptyString(cityNo) || cityNo.length() < 4) {
            return result;
        }
        // Takes up to five characters, so a four-character cityNo gives a four-character prefix
        // and the fallback pass repeats the same test.
        String areaNo = cityNo.substring(0, Math.min(5, cityNo.length()));
        // An exact match wins and ends the loop; otherwise the last city sharing the prefix is
        // kept. For example, "440306" against "440300" then "440301" returns "440301".
        for (CharterCityResult city : cities) {
            if (city.getCityNo().equals(cityNo)) {
                result = city;
                break;
            } else if (city.getCityNo().startsWith(areaNo)) {
                result = city;
            }
        }
        // This fallback runs only when nothing matched above, and it keeps the first hit rather
        // than the last. For example, "440306" against a list holding only "440399" fails on
        // "44030" but matches on "4403".
        areaNo = cityNo.substring(0, 4);
        if (result == null) {
            for (CharterCityResult city : cities) {
                if (city.getCityNo().startsWith(areaNo)) {
                    result = city;
                    break;
                }
            }
        }
        return result;
    }

    /* 找出地区类型 (站点or区域) */
    public static AreaType getAreaType(CharterAreaInfo charterAreaInfo) {
        // Both the fence and points lists must be non-null; when both are empty, the result stays
        // UN_KNOW.
        AreaType type = AreaType.UN_KNOW;
        int areas = charterAreaInfo.getFence().size();
        int points = charterAreaInfo.getPoints().size();
        if (areas > 0 && points > 0) {
            type = AreaType.MIX;
        } else if (areas > 0) {
            type = AreaType.AREA;
        } else if (points > 0) {
            type = AreaType.POINT;
        }
        return type;
    }


    /* 定制专线点 to 常规地点 */
    public static List<SearchBean> charterPointsToSearchBeans(List<CharterPointInfo> pointInfos, String cityName, String cityNo) {
        // Builds one bean per point, in input order, so empty input gives an empty list. The city
        // number and name come from the arguments and are the same on every bean.
        List<SearchBean> beans = new ArrayList<>();
        for (int i = 0; i < pointInfos.size(); i++) {
            SearchBean bean = new SearchBean();
            bean.setTitle(pointInfos.get(i).getName());
            bean.setSnippet(pointInfos.get(i).getAddress());
            bean.setLat(TextUtil.changeLatLng(pointInfos.get(i).getLatitude()));
            bean.setLng(TextUtil.changeLatLng(pointInfos.get(i).getLongitude()));
            bean.setCityNo(cityNo);
            bean.setCityName(cityName);
            bean.setIsPoint("1");
            beans.add(bean);
        }
        return beans;
    }


    /* 腾讯地图 - 站点结果 to 常规地点 */
    public static List<SearchBean> txPoiToSearchBeans(List<TxMapSearchResult.SearchInfo> parent, List<TxMapSearchResult.SearchSubInfo> child, double lat, double lng) {
        List<SearchBean> beans = new ArrayList<>();
        for (int i = 0; i < parent.size(); i++) {
            SearchBean bean = new SearchBean();
            bean.setTitle(parent.get(i).getTitle());
            bean.setSnippet(parent.get(i).getAddress());
            bean.setLat(parent.get(i).getLocation().getLat());
            bean.setLng(parent.get(i).getLocation().getLng());
            bean.setCityNo(parent.get(i).getAdcode());
            bean.setCityName(parent.get(i).getCity());
            bean.setPoiId(parent.get(i).getId());
            bean.setPoiType(PoiType.POI_ADDRESS.getType());

            // The lat and lng arguments are used only here; the distance stays unset unless
            // OnlineHelper.isValid accepts them.
            if (OnlineHelper.isValid(lat, lng)) {
                bean.setDistance(String.valueOf(parent.get(i).get_distance()));
            }
            List<SearchBean> subBeans = new ArrayList<>();
            // Children attach to a parent whose id equals their parent_id. Each parent scans the
            // whole child list, and a child with no matching parent is dropped.
            for (int j = 0; j < child.size(); j++) {
                if (parent.get(i).getId().equals(child.get(j).getParent_id())) {

                    SearchBean subBean = new SearchBean();
                    // For example, parent "Central Station" and child "Exit B" give "Central
                    // Station-Exit B", while subName keeps "Exit B" alone.
                    subBean.setTitle(bean.getTitle() + "-" + child.get(j).getTitle());
                    subBean.setSnippet(child.get(j).getAddress());
                    subBean.setLat(child.get(j).getLocation().getLat());
                    subBean.setLng(child.get(j).getLocation().getLng());
                    subBean.setCityNo("" + child.get(j).getAdcode());
                    subBean.setCityName(child.get(j).getCity());
                    subBean.setSubName(child.get(j).getTitle());

                    subBean.setPoiId(child.get(j).getId());
                    subBean.setPoiType(PoiType.POI_ADDRESS.getType());

                    subBeans.add(subBean);
                }
            }

            // The children are stored on the parent as one serialized string, set even when no
            // child matched.
            bean.setSubPoi(JasonParsons.parseToString(subBeans));
            beans.add(bean);
        }
        return beans;
    }

    /* 是否同城 */
    public static boolean isSameCity(String cityNo1, String cityNo2) {
        // For example, "440305" against "440106" compares "4403" with "4401" and returns false.
        if (!TextUtil.isEmptyString(cityNo1) && cityNo1.length() >= 4 && !TextUtil.isEmptyString(cityNo2) && cityNo2.length() >= 4) {
            String endCity = cityNo1.substring(0, 4);
            String startCity = cityNo2.substring(0, 4);
            return endCity.equals(startCity);
        }
        return false;
    }

    /* 按城市编号查找城市（城市列表可为空） */
    public static CharterCityResult findCityByNoChecked(String cityNo, List<CharterCityResult> cities) {
        CharterCityResult result = null;
        // Matches exactly like findCityByNo, except that a null cities list returns null instead
        // of being iterated.
        if (TextUtil.isEmptyString(cityNo) || cityNo.length() < 4 || cities == null) {
            return result;
        }
        String areaNo = cityNo.substring(0, Math.min(5, cityNo.length()));
        for (CharterCityResult city : cities) {
            if (city.getCityNo().equals(cityNo)) {
                result = city;
                break;
            } else if (city.getCityNo().startsWith(areaNo)) {
                result = city;
            }
        }

        areaNo = cityNo.substring(0, 4);
        if (result == null) {
            for (CharterCityResult city : cities) {
                if (city.getCityNo().startsWith(areaNo)) {
                    result = city;
                    break;
                }
            }
        }
        return result;
    }

    /* 腾讯地图 - 推荐点 to 常规地点 */
    public static List<SearchBean> recommendPointsToSearchBeans(List<TxMapRecommendPoint.RecommendPointInfo> pointInfos, String cityName, String cityNo) {
        List<SearchBean> beans = new ArrayList<>();
        for (int i = 0; i < pointInfos.size(); i++) {
            SearchBean bean = new SearchBean();
            bean.setTitle(pointInfos.get(i).getTitle());
            // The snippet repeats the title; no address is read from the point.
            bean.setSnippet(pointInfos.get(i).getTitle());
            bean.setLat(TextUtil.changeLatLng(pointInfos.get(i).getLocation().getLat()));
            bean.setLng(TextUtil.changeLatLng(pointInfos.get(i).getLocation().getLng()));
            bean.setCityNo(cityNo);
            bean.setCityName(cityName);
            bean.setPoiId(pointInfos.get(i).getId());
            bean.setPoiType(PoiType.POI_POINT.getType());
            // Keeps the raw coordinates as strings next to the lat and lng values converted by
            // changeLatLng.
            bean.setFromOrigLongitude("" + pointInfos.get(i).getLocation().getLng());
            bean.setFromOrigLatitude("" + pointInfos.get(i).getLocation().getLat());
            // The distance is always set here, unlike in txPoiToSearchBeans.
            bean.setDistance(String.valueOf(pointInfos.get(i).getDistance()));
            beans.add(bean);
        }
        return beans;
    }

    /* 判断定制专线城市是否支持当前城市 */
    public static boolean containsCityNo(String cityNo, List<CharterCityResult> cities) {
        // Uses exact equality only, with no prefix fallback, so "440306" is not found in a list
        // holding only "440300".
        if (!TextUtil.isEmptyString(cityNo) && cityNo.length() >= 4 && cities != null) {
            for (CharterCityResult city : cities) {
                if (city.getCityNo().equals(cityNo)) {
                    return true;
                }
            }
        }
        return false;
    }
}
