/*
 * Static helpers for the charter screens. Three converters turn fixed charter pick-up points,
 * recommended pick-up points and map place-search results into SearchBean rows. The other methods
 * classify a charter area and compare administrative city codes. The helpers share no state, and
 * each converter builds a fresh list in input order. The city-code checks treat the first four
 * digits as the city, try an exact code match before any prefix match, and reject codes shorter
 * than CITY_CODE_MIN.
 */
package com.caltevan.client.car.charter.widget;

import com.caltevan.base.util.JasonParsons;
import com.caltevan.client.car.online.presenter.OnlineHelper;
import com.caltevan.client.data.dao.CarCityResult;
import com.caltevan.client.data.dao.SearchBean;
import com.caltevan.client.data.entity.charter.CharterAreaInfo;
import com.caltevan.client.data.entity.charter.CharterPointInfo;
import com.caltevan.client.data.enums.AreaType;
import com.caltevan.client.data.enums.PoiType;
import com.caltevan.client.data.tmap.TxMapRecommendPoint;
import com.caltevan.base.data.tmap.TxMapSearchResult;
import com.caltevan.lib.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 包车辅助类
 */

public class CharterHelper {
    /**
     * The shortest code the city lookups accept; isInCityList and isInList return no match for
     * shorter input, and isInCityList relies on it so that substring(0, 4) cannot throw.
     */
    public static final int CITY_CODE_MIN = 4;//六位为行政区编码 四位为城市编码



    /**
     * 固定区域 推荐上车点等数据转封装SearchBean
     *
     * @param points 上车点列表
     * @param cityName 城市名称
     * @param cityNo 城市编码
     * @return SearchBean列表
     */
    public static List<SearchBean> changeCharterPointInfoToSearchBean(List<CharterPointInfo> points, String cityName, String cityNo){
        // The output has the same size and order as points; an empty input gives an empty list.
        List<SearchBean> mList = new ArrayList<>();
        for (int i = 0;i < points.size();i ++){
            SearchBean mInfo = new SearchBean();
            mInfo.setTitle(points.get(i).getName());
            mInfo.setSnippet(points.get(i).getAddress());
            mInfo.setLat(TextUtil.changeLatLng(points.get(i).getLatitude()));
            mInfo.setLng(TextUtil.changeLatLng(points.get(i).getLongitude()));
            mInfo.setCityNo(cityNo);
            // Fixed points carry no distance, so an empty string is stored rather than leaving the
            // field unset.
            mInfo.setDistance("");
            mInfo.setCityName(cityName);
            // Rows from fixed charter points are tagged "point" through the custom type instead of
            // a PoiType, unlike the two map converters below.
            mInfo.setCustomType("point");
            mList.add(mInfo);
        }
        return mList;
    }

    /**
     * 腾讯地图 上车点数据转封装SearchBean
     *
     * @param points 推荐上车点列表
     * @param cityName 城市名称
     * @param cityNo 城市编码
     * @return SearchBean列表
     */
    public static List<SearchBean> changeMapRecommendToSearchBeanT(List<TxMapRecommendPoint.RecommendPointInfo> points, String cityName, String cityNo){
        // The fixed cityName and cityNo are copied onto every row, since the recommended points
        // are taken to lie in the caller's city.
        List<SearchBean> mList = new ArrayList<>();
        for (int i = 0;i < points.size();i ++){
            SearchBean mInfo = new SearchBean();
            mInfo.setTitle(points.get(i).getTitle());
            // Recommended points supply only a title, so it also fills the snippet.
            mInfo.setSnippet(points.get(i).getTitle());
            mInfo.setLat(TextUtil.changeLatLng(points.get(i).getLocation().getLat()));
            mInfo.setLng(TextUtil.changeLatLng(points.get(i).getLocation().getLng()));
            mInfo.setCityNo(cityNo);
            mInfo.setCityName(cityName);
            mInfo.setPoiId(points.get(i).getId());
            mInfo.setPoiType(PoiType.POI_POINT.getType());
            // The raw coordinates are also kept as strings, alongside the values converted by
            // TextUtil.changeLatLng above.
            mInfo.setFromOrigLongitude(""+points.get(i).getLocation().getLng());
            mInfo.setFromOrigLatitude(""+points.get(i).getLocation().getLat());
            mInfo.setDistance(OnlineHelper.getDistance(points.get(i).getDistance()));
            mList.add(mInfo);
        }
        return mList;
    }

    /**
     * 腾讯地图 位置搜索数据转封装SearchBean
     *
     * @param points 搜索结果列表
     * @param subPoints 子点列表
     * @param lat 定位纬度 用于计算距离
     * @param lng 定位经度 用于计算距离
     * @return SearchBean列表
     */
    public static List<SearchBean> changeMapSearchInfoToSearchBeanT(List<TxMapSearchResult.SearchInfo> points, List<TxMapSearchResult.SearchSubInfo> subPoints, double lat, double lng){
        // The lat and lng parameters are used only to check validity; the distance itself comes
        // from each result's own _distance field.
        List<SearchBean> mList = new ArrayList<>();
        for (int i = 0;i < points.size();i ++){
            SearchBean mInfo = new SearchBean();
            mInfo.setTitle(points.get(i).getTitle());
            mInfo.setSnippet(points.get(i).getAddress());
            mInfo.setLat(points.get(i).getLocation().getLat());
            mInfo.setLng(points.get(i).getLocation().getLng());
            mInfo.setCityNo(points.get(i).getAdcode());
            mInfo.setCityName(points.get(i).getCity());
            mInfo.setPoiId(points.get(i).getId());
            mInfo.setPoiType(PoiType.POI_ADDRESS.getType());
            // Distance is filled in only when the caller's location passes isValid; otherwise it
            // stays unset.
            if (isValid(lat, lng)) {
                mInfo.setDistance(OnlineHelper.getDistance(points.get(i).get_distance()));
            }

            // Sub-points are matched to their parent by comparing each result id with every
            // sub-point's parent_id. This is a nested scan over points times subPoints, and a
            // sub-point is attached to each parent whose id it names.
            List<SearchBean> mSubList = new ArrayList<>();
            for (int j = 0;j < subPoints.size();j ++){
                if (points.get(i).getId().equals(subPoints.get(j).getParent_id())){
                    SearchBean mSubInfo = new SearchBean();
                    // The sub-point title is prefixed with the parent's, so a parent "Station"
                    // with a sub-point "North Gate" yields "Station-North Gate".
                    mSubInfo.setTitle(mInfo.getTitle()+"-"+subPoints.get(j).getTitle());
                    mSubInfo.setSnippet(subPoints.get(j).getAddress());
                    mSubInfo.setLat(subPoints.get(j).getLocation().getLat());
                    mSubInfo.setLng(subPoints.get(j).getLocation().getLng());
                    mSubInfo.setCityNo(subPoints.get(j).getAdcode()+"");
                    mSubInfo.setCityName(subPoints.get(j).getCity());
                    mSubInfo.setSubName(subPoints.get(j).getTitle());
                    mSubInfo.setPoiId(subPoints.get(j).getId());
                    mSubInfo.setPoiType(PoiType.POI_ADDRESS.getType());
                    mSubList.add(mSubInfo);
                }
            }
            // The matched sub-points are stored as a string produced by
            // JasonParsons.parseToString, and this happens even when the list is empty.
            mInfo.setSubPoi(JasonParsons.parseToString(mSubList));
            mList.add(mInfo);
        }
        return mList;
    }

    /**
     * 获取区域类型
     * @return 区域类型
     */
    public static AreaType getAreaType(CharterAreaInfo mArea){
        // The type is chosen from which lists are non-empty. Fence and points both non-empty gives
        // MIX, only fence gives AREA, and only points gives POINT. When both are empty it stays
        // UN_KNOW.
        AreaType mType = AreaType.UN_KNOW;
        int mFenceSize = mArea.getFence().size();
        int mPointsSize = mArea.getPoints().size();
        if (mFenceSize > 0 && mPointsSize > 0){
            mType = AreaType.MIX;
        } else if (mFenceSize > 0){
            mType = AreaType.AREA;
        } else if (mPointsSize > 0){
            mType = AreaType.POINT;
        }
        return mType;
    }

    /**
     * 判断某个城市是否在列表页中
     *
     * @return 匹配到的城市，没有则为null
     */
    public static CarCityResult isInCityList(String mCityNo, List<CarCityResult> mCities){
        // Returns the matched city entry, or null when the code is shorter than CITY_CODE_MIN,
        // mCities is null, or nothing matches.
        CarCityResult mResult = null;
        int mEnd = 5;//前5位，精准范围
        int mEndMin = 4;//前4位，扩张范围
        boolean mLengthNo = !TextUtil.isEmptyString(mCityNo) && mCityNo.length() >= CITY_CODE_MIN;
        if (mLengthNo && mCities != null){
            // The first five characters of the code form the close prefix, or the whole code if it
            // is shorter. For example, "330106" gives "33010", while "3301" stays "3301".
            String mNumber = mCityNo.substring(0,Math.min(mEnd, mCityNo.length()));
            for (CarCityResult mCar : mCities){
                // An exact code match ends the search at once and beats any prefix match.
                if (mCar.getCityNo().equals(mCityNo)){
                    mResult = mCar;
                    break;
                }
                // A five-digit prefix match does not stop the loop, so the last such entry wins
                // unless a later entry matches exactly.
                if (mCar.getCityNo().startsWith(mNumber)){
                    mResult = mCar;
                }
            }

            // If the first pass found nothing, a wider pass takes the first entry that shares the
            // four-digit city prefix. For example, "330106" falls back to any entry starting with
            // "3301".
            String mNumberMin = mCityNo.substring(0,mEndMin);
            if (mResult == null){
                for (CarCityResult mCar : mCities){
                    if (mCar.getCityNo().startsWith(mNumberMin)){
                        mResult = mCar;
                        break;
                    }
                }
            }
        }
        return mResult;
    }

    /**
     * 判断某个城市是否在列表页中
     *
     * @return 是否在列表中
     */
    public static boolean isInList(String mCityNo, List<CarCityResult> mCities){
        boolean mIsIn = false;
        // Unlike isInCityList, only an exact code match counts here, with no prefix fallback.
        boolean mLengthNo = !TextUtil.isEmptyString(mCityNo) && mCityNo.length() >= CITY_CODE_MIN;
        if (mLengthNo && mCities != null){
            for (CarCityResult mCar : mCities){
                if (mCar.getCityNo().equals(mCityNo)){
                    mIsIn = true;
                    break;
                }
            }
        }
        return mIsIn;
    }

    /**
     * 判断两个编码是否属于同一城市
     *
     * @return 前4位是否相同
     */
    public static boolean isSameCity(String mCityNo, String mCurrentNo){
        boolean mIsIn = false;
        int mEnd = 4;//前4位，城市编码
        boolean mLengthNo = !TextUtil.isEmptyString(mCityNo) && mCityNo.length() >= mEnd;
        boolean mCurrentLength = !TextUtil.isEmptyString(mCurrentNo) && mCurrentNo.length() >= mEnd;
        // Both codes need at least four characters; otherwise the result is false. For example,
        // "330106" and "330102" share "3301", so they are treated as the same city.
        if (mLengthNo && mCurrentLength){
            String mNumber = mCityNo.substring(0,mEnd);
            String mCurrent = mCurrentNo.substring(0,mEnd);
            mIsIn = mNumber.equals(mCurrent);
        }
        return mIsIn;
    }

    /**
     * 判断是否合法经纬度
     *
     * @return 是否合法
     */
    public static boolean isValid(double lat,double lng){
        // Latitude is accepted from -90 to 90 inclusive and longitude from -180 up to but not
        // including 180, so a longitude of exactly 180 returns false.
        return lat >= -90 && lat <= 90 && lng >= -180 && lng < 180;
    }
}
