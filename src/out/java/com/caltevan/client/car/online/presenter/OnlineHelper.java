/*
 * Static helpers that map location, search and order data from two map SDKs and the app's own
 * results into the app's SearchBean, LocationBean and track-sync objects, and that sort order
 * states into the yes/no answers the trip screens need. Each method stands alone and holds no
 * state between calls, and there is no required call order. Map and search results go through the
 * converters to become SearchBean lists; order details go through the state checks. getDistance
 * turns raw metre values into display text for several converters. getCityModel does the matching
 * that isCurrentCity relies on.
 */
package com.caltevan.client.car.online.presenter;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.PoiItem;
import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.base.data.global.CommonAddressResultG;
import com.caltevan.base.data.tmap.PoiBean;
import com.caltevan.base.data.tmap.TxMapSearchResult;
import com.caltevan.base.util.JasonParsons;
import com.caltevan.car.client.R;
import com.caltevan.client.data.dao.SearchBean;
import com.caltevan.client.data.entity.online.OrderDetailResult;
import com.caltevan.client.data.entity.car.OrderListResult;
import com.caltevan.client.data.entity.online.CarpoolOrderResult;
import com.caltevan.client.data.entity.online.OnlineTripResult;
import com.caltevan.client.data.entity.online.ProgressOrder;
import com.caltevan.client.data.entity.online.TargetModel;
import com.caltevan.client.data.enums.CarServiceState;
import com.caltevan.client.data.enums.OnlineOrderState;
import com.caltevan.client.data.enums.PoiType;
import com.caltevan.lib.bean.LocationBean;
import com.caltevan.lib.util.TextUtil;
import com.tencent.map.carpreview.CarTypeConfig;
import com.tencent.map.locussynchro.model.Order;
import com.tencent.map.locussynchro.model.SyncData;
import com.tencent.map.locussynchro.model.SynchroLocation;
import com.tencent.map.locussynchro.model.SynchroRoute;
import com.tencent.map.navi.agent.data.POIInfo;
import com.tencent.recommendspot.recospot.bean.RecommendSpotInfo;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OnlineHelper {

    /**
     * 构造对象
     */
    public static SearchBean changeSpotInfoToSearchBean(RecommendSpotInfo spotInfo,String cityNo){
        // Only the title is copied, so title and snippet are equal. Both coordinates go through
        // TextUtil.changeLatLng. The distance is set to an empty string, so no distance text is
        // shown for a recommended spot.
        SearchBean searchBean = new SearchBean();
        searchBean.setTitle(spotInfo.getTitle());
        searchBean.setSnippet(spotInfo.getTitle());
        searchBean.setLat(TextUtil.changeLatLng(spotInfo.getLatLng().getLatitude()));
        searchBean.setLng(TextUtil.changeLatLng(spotInfo.getLatLng().getLongitude()));
        searchBean.setCityNo(cityNo);
        searchBean.setPoiType(PoiType.POI_NORMAL.getType());
        searchBean.setDistance("");
        return searchBean;
    }

    /**
     * 构造对象
     */
    public static SearchBean changeCarpoolToSearchBean(CarpoolOrderResult carpoolOrderResult){
        // Only the order's destination side is copied, together with its own POI type and id, so a
        // new search can start from where the carpool order ends.
        SearchBean searchBean = new SearchBean();
        searchBean.setTitle(carpoolOrderResult.getToAddress());
        searchBean.setSnippet(carpoolOrderResult.getToAddress());
        searchBean.setLat(carpoolOrderResult.getToLatDouble());
        searchBean.setLng(carpoolOrderResult.getToLngDouble());
        searchBean.setCityNo(carpoolOrderResult.getToCityNo());
        searchBean.setCityName(carpoolOrderResult.getToCityName());
        searchBean.setPoiType(carpoolOrderResult.getToPoiType());
        searchBean.setPoiId(carpoolOrderResult.getToPoiId());
        return searchBean;
    }

    /**
     * 构造对象
     */
    public static SearchBean changeCommonAddressToSearchBean(CommonAddressResultG searchResult,String city){
        // The caller supplies the city name because the common-address result only carries a city
        // number. The POI type is fixed to POI_ADDRESS.
        SearchBean searchBean = new SearchBean();
        searchBean.setTitle(searchResult.getAddress());
        searchBean.setSnippet(searchResult.getAddress());
        searchBean.setLat(searchResult.getLatitude());
        searchBean.setLng(searchResult.getLongitude());
        searchBean.setCityNo(searchResult.getCityNo());
        searchBean.setCityName(city);
        searchBean.setPoiType(PoiType.POI_ADDRESS.getType());
        return searchBean;
    }

    /**
     * 获取预估城市
     */
    public static TargetModel getCityModel(String cityNo,List<TargetModel> cityList){
        // A code shorter than four characters cannot give the four-character city prefix, so null
        // is returned before the substring calls could throw.
        if (TextUtil.isEmptyString(cityNo)||cityNo.length()<4){
            return null;
        }
        // With "110105", mCityNo is "1101" and mProvinceNo is "11010". With the four-character
        // "1101", Math.min keeps mProvinceNo at "1101", so both prefixes equal the whole code.
        String mCityNo = cityNo.substring(0,4);
        String mProvinceNo = cityNo.substring(0,Math.min(5,cityNo.length()));

        TargetModel localTarget = null;
        TargetModel nationTarget = null;

        /**
         * 遍历城市箭筒，获取与区县编码最接近的城市
         */
        for (TargetModel target : cityList) {
            /**
             * 若找到该区县编码
             */
            if (target.getCityNo().equals(cityNo)) {
                // An exact match is the best result. The break stops the scan so later entries
                // cannot replace it.
                localTarget = target;
                break;
            }

            /**
             * 若找到省份编码
             */
            if (target.getCityNo().equals(mProvinceNo)) {
                // No break here, so if several entries equal the five-character prefix, the last
                // one in the list wins, unless an exact match turns up later.
                localTarget = target;
            }

            /**
             * 找到同一城市标识
             */
            if (target.getCityNo().startsWith(mCityNo)&&target.getLevel().equals("2")){
                // This fallback only takes level "2" entries that start with the four-character
                // prefix. It is kept only for use when neither earlier rule matched, and the last
                // such entry in the list wins.
                nationTarget = target;
            }
        }

        /**
         * 匹配不到与用户当前地点最近的城市，即国际城市
         */
        if (localTarget==null&&nationTarget!=null){
            // Priority is exact code first, then the five-character prefix, then the level "2"
            // entry. If none of the three matched, null is returned.
            localTarget = nationTarget ;
        }

        return localTarget;
    }

    /**
     * 是否为当前城市
     */
    public static boolean isCurrentCity(String targetCityNo, String currentCityNo,List<TargetModel> cityList) {

        // The target code is first resolved through getCityModel, and the resolved entry's number
        // is compared with the current code. So a district code such as "110105" can still count
        // as the current city when it resolves to that city's entry. An unresolved code gives
        // false.
        TargetModel targetModel = getCityModel(targetCityNo,cityList);

        if (targetModel!=null){
            if (targetModel.getCityNo().equals(currentCityNo)){
                return true ;
            }
        }

        return false;
    }

    /**
     * 获取订单真实状态
     */
    public static int getOrderState(CarServiceState carServiceState){
        /***
         * 0:异常
         * 2:预约订单已接单
         */
        int orderState = 0;
        // Beyond the existing list, DRIVING maps to 3. Every state not named here, including null,
        // stays at 0.
        if (carServiceState == CarServiceState.PICK_UP
                || carServiceState == CarServiceState.PICK_UP_ED
                || carServiceState == CarServiceState.PRE_DRIVER){
            orderState = 2;
        }else if (carServiceState == CarServiceState.DRIVING){
            orderState = 3;
        }
        return orderState;
    }

    /**
     *拼车服务是否成交
     */
    public static boolean isCarpoolSucceed(OrderDetailResult detailResult){
        // All four checks must hold: the trip is DRIVING, carpooled is "1", a group number exists,
        // and the succeed flag is "1". A carpool order that has not been matched yet therefore
        // returns false.
        CarServiceState carServiceState = detailResult.getServiceState();
        /**
         * （服务状态为对外状态、未拼成、拼车为否）的时候为单独订单
         * （服务状态为对外状态、未拼成、拼车为是）的时候为散单
         * （服务状态为对外状态、已拼单、拼车组单号）的时候拼成
         */
        return carServiceState== CarServiceState.DRIVING
                &&detailResult.getCarpooled().equals("1")&&
                !TextUtil.isEmptyString(detailResult.getCarpoolGroupNo())
                &&detailResult.getCarpoolSucceed().equals("1");
    }

    /**
     * 构造对象
     */
    public static SearchBean changeLocationToSearchBean(AMapLocation aMapLocation){
        // isLocation "1" marks the bean as coming from a device fix rather than a search. The AMap
        // adCode becomes the city number. No POI type is set.
        SearchBean searchBean = new SearchBean();
        searchBean.setTitle(aMapLocation.getPoiName());
        searchBean.setSnippet(aMapLocation.getAddress());
        searchBean.setLat(aMapLocation.getLatitude());
        searchBean.setLng(aMapLocation.getLongitude());
        searchBean.setCityNo(aMapLocation.getAdCode());
        searchBean.setCityName(aMapLocation.getCity());
        searchBean.setIsLocation("1");
        searchBean.setDistance("");
        return searchBean;
    }

    /**
     * 构造对象
     */
    public static SearchBean changeLocationBeanToSearchBean(LocationBean locationBean){
        // Same mapping as changeLocationToSearchBean, but from the app's stored LocationBean, so a
        // saved fix and a fresh one give the same bean shape.
        SearchBean searchBean = new SearchBean();
        searchBean.setTitle(locationBean.getTitle());
        searchBean.setSnippet(locationBean.getAddress());
        searchBean.setLat(locationBean.getLatitude());
        searchBean.setLng(locationBean.getLongitude());
        searchBean.setCityNo(locationBean.getAdCode());
        searchBean.setCityName(locationBean.getCity());
        searchBean.setIsLocation("1");
        searchBean.setDistance("");
        return searchBean;
    }

    /**
     * 构造对象
     */
    public static List<SearchBean> changeTMapPoiToSearchBean(List<POIInfo> pilist){

        List<SearchBean> list = new ArrayList<>();

        // One bean per POI, in input order. An empty list gives an empty result.
        for (int i = 0 ; i < pilist.size();i++){
            SearchBean searchBean = new SearchBean();
            searchBean.setTitle(pilist.get(i).getTitle());
            searchBean.setSnippet(pilist.get(i).getAddress());
            // The bean's position goes through TextUtil.changeLatLng. The fromOrig fields below
            // keep the raw SDK values turned into strings.
            searchBean.setLat(TextUtil.changeLatLng(pilist.get(i).getLocation().getLat()));
            searchBean.setLng(TextUtil.changeLatLng(pilist.get(i).getLocation().getLng()));
            searchBean.setCityNo(pilist.get(i).getAdcode());
            searchBean.setPoiId(pilist.get(i).getId());
            searchBean.setPoiType(PoiType.POI_POINT.getType());
            searchBean.setFromOrigLongitude(pilist.get(i).getLocation().getLng() + "");
            searchBean.setFromOrigLatitude(pilist.get(i).getLocation().getLat() + "");
            searchBean.setDistance("");
            list.add(searchBean);
        }


        return list;

    }

    /**
     * 构造对象
     */
    public static SearchBean changeNearPoiToSearchBean(POIInfo poiInfo, LatLng latLng){
        // Position and fromOrig both come from the latLng argument, not from the POI's own
        // location. Only title, address, adcode and id are taken from the POI.
        SearchBean searchBean = new SearchBean();
        searchBean.setTitle(poiInfo.getTitle());
        searchBean.setSnippet(poiInfo.getAddress());
        searchBean.setLat(latLng.getLatitude());
        searchBean.setLng(latLng.getLongitude());
        searchBean.setCityNo(poiInfo.getAdcode());
        searchBean.setPoiId(poiInfo.getId());
        searchBean.setPoiType(PoiType.POI_POINT.getType());
        searchBean.setFromOrigLongitude(latLng.getLongitude() + "");
        searchBean.setFromOrigLatitude(latLng.getLatitude() + "");
        searchBean.setDistance("");
        return searchBean;
    }

    /**
     * 构造对象
     */
    public static SearchBean changePoiBeanToSearchBean(PoiBean searchResult, LatLng latLng){
        // Position comes from the POI through changeLatLng. The fromOrig fields come from the
        // latLng argument, and the distance is formatted by getDistance.
        SearchBean searchBean = new SearchBean();
        searchBean.setTitle(searchResult.getTitle());
        searchBean.setSnippet(searchResult.getAddress());
        searchBean.setLat(TextUtil.changeLatLng(searchResult.getLocation().getLat()));
        searchBean.setLng(TextUtil.changeLatLng(searchResult.getLocation().getLng()));
        searchBean.setCityNo(searchResult.getAdcode());
        searchBean.setPoiId(searchResult.getId());
        searchBean.setPoiType(PoiType.POI_POINT.getType());
        searchBean.setFromOrigLongitude(latLng.getLongitude() + "");
        searchBean.setFromOrigLatitude(latLng.getLatitude() + "");
        searchBean.setDistance(getDistance(searchResult.getDistance()));
        return searchBean;
    }

    /**
     * 构造对象
     */
    public static List<SearchBean> changeTMapSearchInfoToSearchBean(List<TxMapSearchResult.SearchInfo> searchInfo,
                                                         List<TxMapSearchResult.SearchSubInfo> subInfos,
                                     double mLat, double mLng){
        List<SearchBean> beans = new ArrayList<>();
        for (int i= 0 ; i < searchInfo.size();i++){
            SearchBean searchBean = new SearchBean();
            searchBean.setTitle(searchInfo.get(i).getTitle());
            searchBean.setSnippet(searchInfo.get(i).getAddress());
            searchBean.setLat(searchInfo.get(i).getLocation().getLat());
            searchBean.setLng(searchInfo.get(i).getLocation().getLng());
            searchBean.setCityNo(searchInfo.get(i).getAdcode());
            searchBean.setCityName(searchInfo.get(i).getCity());
            searchBean.setPoiId(searchInfo.get(i).getId());
            searchBean.setPoiType(PoiType.POI_ADDRESS.getType());
            // Distance text is set only when both reference coordinates are positive. Otherwise
            // the distance field is never set on the bean.
            if (mLat > 0 && mLng > 0) {
                searchBean.setDistance(getDistance(searchInfo.get(i).get_distance()));
            }

            List<SearchBean> searchList = new ArrayList<>();

            // Every sub-result is checked against every parent, so the cost grows with parents
            // times children. A child whose parent_id matches no parent id is dropped.
            for (int j = 0; j< subInfos.size();j++){
                if (searchInfo.get(i).getId().equals(subInfos.get(j).getParent_id())){
                    SearchBean subBean = new SearchBean();
                    // Child titles are prefixed with the parent's title. For example, parent
                    // "Station" and child "Exit A" give "Station-Exit A"; the bare child title is
                    // kept in subName.
                    subBean.setTitle(searchBean.getTitle()+"-"+subInfos.get(j).getTitle());
                    subBean.setSnippet(subInfos.get(j).getAddress());
                    subBean.setLat(subInfos.get(j).getLocation().getLat());
                    subBean.setLng(subInfos.get(j).getLocation().getLng());
                    // Adding "" turns the adcode into the string the bean expects, whatever type
                    // the sub-result returns.
                    subBean.setCityNo(subInfos.get(j).getAdcode()+"");
                    subBean.setSubName(subInfos.get(j).getTitle());
                    subBean.setPoiId(subInfos.get(j).getId());
                    subBean.setPoiType(PoiType.POI_ADDRESS.getType());
                    searchList.add(subBean);
                }
            }

            // The children are stored as one serialized string, not as a list. A parent with no
            // children still gets the serialized form of an empty list.
            searchBean.setSubPoi(JasonParsons.parseToString(searchList));

            beans.add(searchBean);
        }
        return beans;
    }

    public static SearchBean changeTMapSearchToSearchBean(TxMapSearchResult.SearchInfo searchInfo){
        // Single-result form of changeTMapSearchInfoToSearchBean: it sets no distance and no sub
        // POIs.
        SearchBean searchBean = new SearchBean();
        searchBean.setTitle(searchInfo.getTitle());
        searchBean.setSnippet(searchInfo.getAddress());
        searchBean.setLat(searchInfo.getLocation().getLat());
        searchBean.setLng(searchInfo.getLocation().getLng());
        searchBean.setCityNo(searchInfo.getAdcode());
        searchBean.setCityName(searchInfo.getCity());
        searchBean.setPoiId(searchInfo.getId());
        searchBean.setPoiType(PoiType.POI_ADDRESS.getType());
        return searchBean;
    }

    /**
     * 构造对象
     */
    public static List<SearchBean> changeAMapPoiToSearchBean(List<PoiItem> pilist){

        List<SearchBean> list = new ArrayList<>();

        // Maps AMap POIs with their snippet, position, adcode and id, and their distance formatted
        // by getDistance. changeAMapPoiItemToSearchBean below produces the same beans.
        for (int i = 0 ; i < pilist.size();i++){
            SearchBean searchBean = new SearchBean();
            searchBean.setTitle(pilist.get(i).getTitle());
            searchBean.setSnippet(pilist.get(i).getSnippet());
            searchBean.setLat(pilist.get(i).getLatLonPoint().getLatitude());
            searchBean.setLng(pilist.get(i).getLatLonPoint().getLongitude());
            searchBean.setCityNo(pilist.get(i).getAdCode());
            searchBean.setPoiType(PoiType.POI_ADDRESS.getType());
            searchBean.setPoiId(pilist.get(i).getPoiId());
            searchBean.setDistance(getDistance(pilist.get(i).getDistance()));

            list.add(searchBean);
        }

        return list;

    }

    /**
     * 构造对象
     */
    public static List<SearchBean> changeAMapPoiItemToSearchBean(List<PoiItem> pilist){

        List<SearchBean> list = new ArrayList<>();

        // Field for field the same mapping as changeAMapPoiToSearchBean.
        for (int i = 0 ; i < pilist.size();i++){
            SearchBean searchBean = new SearchBean();
            searchBean.setTitle(pilist.get(i).getTitle());
            searchBean.setSnippet(pilist.get(i).getSnippet());
            searchBean.setLat(pilist.get(i).getLatLonPoint().getLatitude());
            searchBean.setLng(pilist.get(i).getLatLonPoint().getLongitude());
            searchBean.setCityNo(pilist.get(i).getAdCode());
            searchBean.setPoiType(PoiType.POI_ADDRESS.getType());
            searchBean.setPoiId(pilist.get(i).getPoiId());
            searchBean.setDistance(getDistance(pilist.get(i).getDistance()));

            list.add(searchBean);
        }

        return list;

    }

    /**
     * 构造对象
     */
    public static LocationBean changeAMapToLocationBean(AMapLocation aMapLocation){
        // Coordinates are stored as strings. Appending "" also turns a null address, POI name or
        // city into the text "null", while adCode is copied as it is.
        LocationBean locationBean = new LocationBean();
        locationBean.setAdCode(aMapLocation.getAdCode());
        locationBean.setLat(aMapLocation.getLatitude()+"");
        locationBean.setLng(aMapLocation.getLongitude()+"");
        locationBean.setAddress(aMapLocation.getAddress()+"");
        locationBean.setTitle(aMapLocation.getPoiName()+"");
        locationBean.setCity(aMapLocation.getCity()+"");
        return locationBean;
    }

    /**
     * 获取显示距离
     */
    public static String getDistance(float distance){

        // The int cast truncates, so 850.7 gives "850m". Exactly 1000 stays "1000m" because the
        // test is strictly greater.
        String dis = (int)distance+"m";

        if (distance>1000){
            // Above 1000 metres, the value is shown in kilometres with two decimals: 1500 gives
            // "1.50km". String.format uses the default locale, so the decimal mark can differ by
            // device.
            dis = String.format("%.2f",distance/1000)+"km";
        }

        return dis;

    }

    public static SearchBean searchBeanStart(OrderDetailResult result){
        // The order's start point becomes a search bean. Double.parseDouble throws if the stored
        // latitude or longitude is null or not numeric, so the caller must pass an order with
        // coordinates.
        SearchBean searchBean = new SearchBean();
        searchBean.setTitle(result.getFromAddress());
        searchBean.setSnippet(result.getFromAddress());
        searchBean.setLat(Double.parseDouble(result.getFromLat()));
        searchBean.setLng(Double.parseDouble(result.getFromLng()));
        searchBean.setCityNo(result.getFromCityNo());
        searchBean.setDistance("");
        return searchBean;
    }

    public static SearchBean searchBeanEnd(OrderDetailResult result){
        // Mirror of searchBeanStart for the destination, with the same parse requirement on the
        // stored coordinates.
        SearchBean searchBean = new SearchBean();
        searchBean.setTitle(result.getToAddress());
        searchBean.setSnippet(result.getToAddress());
        searchBean.setLat(Double.parseDouble(result.getToLat()));
        searchBean.setLng(Double.parseDouble(result.getToLng()));
        searchBean.setCityNo(result.getToCityNo());
        searchBean.setDistance("");
        return searchBean;
    }

    public static boolean isFinishState(CarServiceState carServiceState, OnlineOrderState onlineOrderState){

        // Either state alone ends the order. A refund at order level counts as finished even
        // though isCancelState does not treat it as a cancel, and a COMPLETE service state also
        // counts.
        if (onlineOrderState == OnlineOrderState.REFUNDED
                || onlineOrderState == OnlineOrderState.REVOKED
                || onlineOrderState == OnlineOrderState.DRIVER_REVOKED
                || carServiceState == CarServiceState.COMPLETE
                || carServiceState == CarServiceState.REVOKED
                || carServiceState == CarServiceState.DRIVER_REVOKED){
            return true;
        }

        return false;
    }

    public static boolean isCancelState(CarServiceState carServiceState, OnlineOrderState onlineOrderState){

        // The same as isFinishState without REFUNDED and COMPLETE, so every cancel state is also a
        // finish state.
        if (onlineOrderState == OnlineOrderState.REVOKED
                || onlineOrderState == OnlineOrderState.DRIVER_REVOKED
                || carServiceState == CarServiceState.REVOKED
                || carServiceState == CarServiceState.DRIVER_REVOKED){
            return true;
        }

        return false;
    }

    public static boolean isWaitPickUpState(CarServiceState carServiceState, boolean isReserved){

        // The waiting state depends on order type: an immediate order waits in PICK_UP, a reserved
        // one in PICK_UP_ED. A reserved order in PICK_UP returns false.
        if ((!isReserved && carServiceState == CarServiceState.PICK_UP)
                || (isReserved && carServiceState == CarServiceState.PICK_UP_ED)){
            return true;
        }

        return false;
    }

    public static boolean isNaviState(CarServiceState carServiceState){

        // Six service states give true. Any other value, including null, gives false.
        if (carServiceState == CarServiceState.PICK_UP
                || carServiceState == CarServiceState.PICK_UP_ED
                || carServiceState == CarServiceState.PRE_DRIVER
                || carServiceState == CarServiceState.DRIVING
                || carServiceState == CarServiceState.ARRIVE
                || carServiceState == CarServiceState.VEHICLE_TIMEOUT){
            return true;
        }

        return false;
    }

    public static boolean isDrawLine(CarServiceState carServiceState, boolean isReserved){

        // The default is true, so any state not listed here, null included, draws the line.
        // PICK_UP only suppresses it for reserved orders.
        if ((carServiceState == CarServiceState.PICK_UP && isReserved )
                || carServiceState == CarServiceState.PRE_DRIVER
                ||  carServiceState == CarServiceState.ARRIVE
                ||  carServiceState == CarServiceState.VEHICLE_TIMEOUT){
            return false;
        }

        return true;
    }

    public static boolean isPrepaidPay(OrderListResult.OrderListInfo orderListInfo){

        // An order still needs prepayment when it is prepaid, prepayment is not done, the order is
        // PLACED and no driver is assigned. A null order or a null prepaid flag gives false.
        return orderListInfo!=null
                &&orderListInfo.getPrepaid()!=null
                &&orderListInfo.getPrepaid().equals("1")
                &&!orderListInfo.getPrepayCompleted().equals("1")
                &&orderListInfo.getState()== OnlineOrderState.PLACED
                &&orderListInfo.getServiceState()== CarServiceState.UNASSIGN;

    }

    public static boolean isPrepaidPay(ProgressOrder progressOrder){

        // Same prepayment rule as the order-list overload, applied to an in-progress order.
        return progressOrder!=null
                &&progressOrder.getPrepaid()!=null
                &&progressOrder.getPrepaid().equals("1")
                &&!progressOrder.getPrepayCompleted().equals("1")
                &&progressOrder.getState()== OnlineOrderState.PLACED
                &&progressOrder.getServiceState()== CarServiceState.UNASSIGN;

    }

    public static boolean isPrepaidPay(OrderDetailResult orderDetailResult){

        // Same prepayment rule, applied to a full order detail.
        return orderDetailResult!=null
                &&orderDetailResult.getPrepaid()!=null
                &&orderDetailResult.getPrepaid().equals("1")
                &&!orderDetailResult.getPrepayCompleted().equals("1")
                &&orderDetailResult.getState()== OnlineOrderState.PLACED
                &&orderDetailResult.getServiceState()== CarServiceState.UNASSIGN;

    }

    public static boolean isPrepaidToPay(OrderDetailResult orderDetailResult){

        // Unlike isPrepaidPay, this does not check the prepay-completed flag. It only needs a
        // prepaid order in a finished state, as isFinishState defines one.
        return orderDetailResult!=null
                &&orderDetailResult.getPrepaid()!=null
                &&orderDetailResult.getPrepaid().equals("1")
                &&isFinishState(orderDetailResult.getServiceState(),orderDetailResult.getState());

    }

    public static boolean isShowRelayTrip(OrderDetailResult orderDetailResult){
        // The relay trip is shown while the passenger waits for pickup, the order is relayed, and
        // the relay has not started. The reserved flag is derived from BooleanType.TRUE so that
        // isWaitPickUpState picks the right waiting state.
        boolean isShow = isWaitPickUpState(orderDetailResult.getServiceState(),
                        orderDetailResult.getReserved() == BooleanType.TRUE)&&
                orderDetailResult.getRelayed().equals("1")&&
                !orderDetailResult.getRelayStarted().equals("1");

        return isShow;
    }

    public static HashMap<String, CarTypeConfig> getCarType() {
        // A new map is built on each call, so callers may change it freely. Only the keys "1", "2"
        // and "4" exist, and a lookup of any other key gives null.
        HashMap<String, CarTypeConfig> carTypes = new HashMap<>();

        CarTypeConfig a = new CarTypeConfig();
        a.setRes(R.mipmap.car_driver_location_black);
        a.setWillRotate(true);
        carTypes.put("1", a);

        CarTypeConfig b = new CarTypeConfig();
        b.setRes(R.mipmap.car_driver_location_white);
        b.setWillRotate(true);

        carTypes.put("2", b);

        CarTypeConfig c = new CarTypeConfig();
        c.setRes(R.mipmap.car_driver_location_orange);
        // Unlike the other two markers, the orange marker keeps a fixed heading instead of turning
        // with the vehicle.
        c.setWillRotate(false);
        carTypes.put("4", c);
        return carTypes;
    }

    /**
     * 构造对象
     */
    public static SyncData onlineTripToSyncData(OnlineTripResult onlineTripResult,
                                  ArrayList<com.tencent.map.locussynchro.model.LatLng> routePoints){

        // Without a path list there is nothing to sync, so null is returned, and callers must
        // handle that.
        if (onlineTripResult.getPaths() == null){
            return null;
        }

        SyncData syncData = new SyncData();

        // The second argument 2 is passed to the SDK's Order unchanged.
        Order order = new Order(onlineTripResult.getOrderNo(),2);
        order.setLeftDistance(onlineTripResult.getPreMileageInt());
        // Integer division turns the remaining time into whole units of sixty: 150 gives 2 and 59
        // gives 0.
        order.setLeftTime(onlineTripResult.getPreUseTimeInt()/60);
        syncData.setOrder(order);

        SynchroRoute synchroRoutes = new SynchroRoute();
        // The route id is empty, and the caller's routePoints list is stored as the route.
        synchroRoutes.setRouteId("");
        synchroRoutes.setRoutePoints(routePoints);

        syncData.setRoute(synchroRoutes);

        ArrayList<SynchroLocation> synchroLocation = new ArrayList<>();

        List<OnlineTripResult.OnlineTripInfo> locations = onlineTripResult.getPaths();
        // Each path point becomes one sync location, in the same order, so the sync data follows
        // the recorded track from start to end.
        for (int i = 0 ; i < locations.size() ;i++){
            SynchroLocation location = new SynchroLocation();
            location.setLatitude(locations.get(i).getLatDouble());
            location.setLongitude(locations.get(i).getLngDouble());
            synchroLocation.add(location);
        }

        syncData.setLocations(synchroLocation);
        return syncData;
    }

}
