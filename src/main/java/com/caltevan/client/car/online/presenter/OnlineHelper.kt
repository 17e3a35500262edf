/*
 * A stateless singleton of string keys, log tags and helpers for ride-hailing screens. It turns
 * location, map POI, search, order, carpool, frequent-address, hot-point and recommendation data
 * into SearchBean objects, each with a title, coordinates, a city code, a POI type and an
 * AutoAddressType source tag. It also tests CarServiceState, OnlineOrderState and RedispatchState
 * values, formats distances, builds the car icon map and matches area codes against an open-city
 * TargetModel list. No method keeps state between calls, so they can run in any order. The search
 * converters reuse isValid and distanceBetween, and recommendation conversion recurses through
 * buildRecommendSearchBean.
 */
package com.caltevan.client.car.online.presenter

import android.annotation.SuppressLint
import com.caltevan.base.data.global.CommonAddressResultG
import com.caltevan.base.util.JasonParsons
import com.caltevan.car.client.R
import com.caltevan.client.data.dao.SearchBean
import com.caltevan.client.data.entity.car.OrderListResult
import com.caltevan.client.data.entity.online.CarpoolOrderResult
import com.caltevan.client.data.entity.online.CityHotPointResult
import com.caltevan.client.data.entity.online.HailingRecommendResult
import com.caltevan.client.data.entity.online.OrderDetailResult
import com.caltevan.client.data.entity.online.POIInfoExt
import com.caltevan.client.data.entity.online.ProgressOrder
import com.caltevan.client.data.entity.online.TargetModel
import com.caltevan.client.data.enums.AutoAddressType
import com.caltevan.client.data.enums.CarServiceState
import com.caltevan.client.data.enums.OnlineOrderState
import com.caltevan.client.data.enums.PoiType
import com.caltevan.client.data.enums.RedispatchState
import com.caltevan.lib.bean.LocationBean
import com.caltevan.lib.util.TextUtil
import com.tencent.lbssearch.httpresponse.Poi
import com.tencent.map.carpreview.CarTypeConfig
import com.tencent.map.geolocation.TencentLocationUtils
import com.tencent.map.navi.agent.data.POIInfo
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import java.util.ArrayList
import java.util.HashMap

object OnlineHelper {
    /**
     * String keys that the constants declare for callers to share; nothing in this object reads
     * them.
     */
    const val ONLINE_START_INFO = "startInfo"
    const val ONLINE_END_INFO = "endInfo"
    const val ONLINE_CHOICE = "choice"
    const val ONLINE_CURRENT_CITY = "currentCity"
    const val ONLINE_CURRENT_CITY_NO = "currentCityNo"
    const val ONLINE_CHOICE_ADDRESS = "choiceAddress"
    const val ONLINE_TIP = "isTip"
    const val ONLINE_IS_COUPON = "isCoupon"
    const val ONLINE_ORDER_DETAIL = "orderDetail"
    const val ONLINE_REPORT_IMAGE = "reportImage"
    const val ONLINE_HELP_OLD = "helpOlded"
    const val ONLINE_CITY = "city"
    const val ONLINE_CITY_NO = "cityNo"
    const val ONLINE_ADDRESS_TYPE = "addressType"
    const val ONLINE_LOCATION = "location"
    const val ONLINE_ORDER_CHANGE = "isChangeState"
    const val ONLINE_TITLE = "title"//标题
    const val ONLINE_BIZ_NO = "bizNo"//业务编号
    const val KEY_TAB_BY_BIZ = "tabBiz"
    const val ORDER_NO = "orderNo"//订单编号
    /**
     * Page identifiers with the distinct values 0, 1 and 2, so callers can compare them directly.
     */
    const val PAGE_POINT = 0
    const val PAGE_ENSURE = 1
    const val PAGE_RESET_START = 2
    /**
     * Log tag strings, each prefixed with ONLINE_LOG_ so the tags can be told apart in one filter.
     */
    const val LOG_CAMERA = "ONLINE_LOG_CAMERA"
    const val LOG_NEAR = "ONLINE_LOG_NEAR_CAR"
    const val LOG_POLYGON = "ONLINE_LOG_POLYGON"
    const val LOG_BUSINESS = "ONLINE_LOG_BUSINESS"
    const val LOG_HEART = "ONLINE_LOG_HEART"
    const val LOG_RECOMMEND = "ONLINE_LOG_RECOMMEND"
    const val LOG_MAP_CLEAR = "ONLINE_LOG_MAP_CLEAR"
    const val LOG_ROUTE = "ONLINE_LOG_ROUTE"
    const val LOG_ANIMA_CAR = "ONLINE_LOG_ANIMA_CAR"
    const val LOG_LOCATION = "ONLINE_LOG_LOCATION"
    const val LOG_MAP_GESTURE = "ONLINE_LOG_MAP_GESTURE"
    const val LOG_DRIVER_POINT = "ONLINE_LOG_DRIVER_POINT"
    const val LOG_MANY_LOCATION = "ONLINE_LOG_MANY_LOCATION"
    const val LOG_SYNCHRO = "ONLINE_LOG_SYNCHRO"

    /**
     * Builds a SearchBean tree from a recommendation and, recursively, from its subList. Parent is
     * null at the top level. A child takes cityNo, selfed and category from its parent only when
     * its own value is blank. For example, a child with a blank cityNo under a parent with
     * "310100" gets "310100".
     */
    private fun buildRecommendSearchBean(
        recommend: HailingRecommendResult,
        parent: SearchBean?,
        type: AutoAddressType,
        isHasOften: Boolean
    ): SearchBean {
        val bean = SearchBean()
        bean.title = recommend.title
        bean.setParentTitle(parent?.title)
        bean.snippet = recommend.title
        // The recommendation location is read as "lng,lat" because lngBefore is true. When parsing
        // gives null, latitude and longitude are left unset.
        strToLatLng(recommend.location, true)?.let {
            bean.setLat(it.latitude)
            bean.setLng(it.longitude)
        }
        bean.cityNo = if (recommend.cityNo.isNullOrBlank()) parent?.cityNo else recommend.cityNo
        bean.cityName = ""
        // The result is true only when isHasOften is true and the recommendation is a history
        // entry; every other case gives false.
        bean.often =
            if (isHasOften && recommend.isHistory()) recommend.isHistory() else false
        bean.distance = recommend.lineDistance
        bean.poiType = PoiType.POI_NORMAL.type
        bean.autoAddressType = type
        bean.selfed =
            if (recommend.selfed.isNullOrBlank()) parent?.selfed else recommend.selfed
        bean.setNavigationContentNo(recommend.navigationContentNo)
        bean.setNavigationContentAbstractImgUrl(recommend.navigationContentAbstractImgUrl)
        bean.category = if (recommend.category.isNullOrBlank()) parent?.category else recommend.category
        // Each scope point is an array whose index 1 becomes the latitude and index 0 the
        // longitude. The whole map must finish before addAll runs, so any exception inside
        // runCatching, such as a null point or a short array, leaves scope empty rather than
        // partly filled.
        val scope = ArrayList<List<LatLng>>()
        runCatching {
            scope.addAll(
                recommend.scope?.map { scopeData ->
                    scopeData.map { latLng ->
                        LatLng(
                            TextUtil.strToDouble(latLng!![1]),
                            TextUtil.strToDouble(latLng!![0])
                        )
                    }
                } ?: emptyList()
            )
        }
        bean.scope = scope
        // Children get the bean being built as their parent. Its cityNo, selfed and category are
        // already set at this point, so the inheritance rules above see them; nesting depth
        // follows the data.
        val subList = ArrayList<SearchBean>()
        recommend.subList?.forEach {
            subList.add(buildRecommendSearchBean(it, bean, type, isHasOften))
        }
        bean.subList = subList
        return bean
    }

    /**
     * 将当前定位点转换为searchBean
     *
     * @param defaultItem 当前地图定位点
     * @param locationType 定位类型
     * @return 返回searchBean
     */
    @JvmStatic
    fun changeLocationToSearchBean(
        defaultItem: LocationBean,
        locationType: Int
    ): SearchBean {
        // Wraps the current map location as a SearchBean and marks it with isLocation "1".
        // locationType 1, 2 and 3 map to HAND_CLICK, MOVE_AUTO and CHANGE_CITY_SET_DEFAULT; any
        // other value, such as 0, gives AUTO.
        val bean = SearchBean()
        bean.title = defaultItem.title
        bean.snippet = defaultItem.address
        bean.setLat(defaultItem.latitude)
        bean.setLng(defaultItem.longitude)
        bean.cityNo = defaultItem.adCode
        bean.cityName = defaultItem.city
        bean.isLocation = "1"
        bean.autoAddressType = when (locationType) {
            1 -> AutoAddressType.HAND_CLICK
            2 -> AutoAddressType.MOVE_AUTO
            3 -> AutoAddressType.CHANGE_CITY_SET_DEFAULT
            else -> AutoAddressType.AUTO
        }
        return bean
    }

    /**
     * 将视野中心点附近的poi转换为searchBean
     *
     * @param nearPoi   附近的poi
     * @param latLng    中心点坐标
     * @param startInfo 当前起点
     * @param isDrag    是否拖动地图
     * @return 返回searchBean
     */
    @JvmStatic
    fun changeNearPoiToSearchBean(
        nearPoi: Poi,
        latLng: LatLng?,
        startInfo: SearchBean?,
        isDrag: Boolean
    ): SearchBean {
        // Coordinates come from the map centre latLng, not from the POI's own location, and are
        // also kept as strings in the fromOrig fields. When latLng is null, no coordinates are
        // set. Only the title, address and area code are taken from the POI.
        val bean = SearchBean()
        bean.title = nearPoi.title
        bean.snippet = nearPoi.address
        if (latLng != null) {
            bean.setLat(latLng.latitude)
            bean.setLng(latLng.longitude)
            bean.fromOrigLongitude = "" + latLng.longitude
            bean.fromOrigLatitude = "" + latLng.latitude
        }
        bean.cityNo = nearPoi.ad_info.adcode
        bean.poiType = PoiType.POI_POINT.type
        // A drag always yields DRAG. Otherwise the type is derived from the current start's type
        // through typeNormal, or is AUTO when there is no start.
        var type: AutoAddressType? = AutoAddressType.DRAG
        if (!isDrag) {
            if (startInfo != null) {
                type = AutoAddressType.typeNormal(startInfo.autoAddressType)
            } else {
                type = AutoAddressType.AUTO
            }
        }
        bean.autoAddressType = type
        return bean
    }

    /**
     * 判断是不是显示预付
     *
     * @param result 订单列表信息
     * @return 是否可以继续支付
     */
    @JvmStatic
    fun isPrepaidPay(result: OrderListResult.OrderListInfo?): Boolean {
        // True only when prepaid is "1", prepayCompleted is anything other than "1" (null
        // included), the order is PLACED and no driver is assigned (UNASSIGN). A null result gives
        // false.
        return result != null
            && result.prepaid != null
            && "1" == result.prepaid
            && "1" != result.prepayCompleted
            && result.state == OnlineOrderState.PLACED
            && result.serviceState == CarServiceState.UNASSIGN
    }

    /**
     * 判断是不是显示预付
     *
     * @param result 详细的订单信息类
     * @return 是否可以继续支付
     */
    @JvmStatic
    fun isPrepaidPay(result: ProgressOrder?): Boolean {
        // Applies the same rule as the OrderListInfo overload, here to a ProgressOrder.
        return result != null
            && result.prepaid != null
            && "1" == result.prepaid
            && "1" != result.prepayCompleted
            && result.state == OnlineOrderState.PLACED
            && result.serviceState == CarServiceState.UNASSIGN
    }

    /**
     * 经纬度是否有效
     *
     *@param lat  纬度
     * @param lng  经度
     */
    @JvmStatic
    fun isValid(lat: Double, lng: Double): Boolean {
        // Latitude bounds are inclusive, and the longitude upper bound is exclusive. So (90, -180)
        // passes, while (0, 180) fails. NaN fails every comparison, and (0, 0) passes.
        return lat >= -90.0
            && lat <= 90.0
            && lng >= -180.0
            && lng < 180.0
    }

    /**
     * 判断是否可以画出预估路线
     *
     * @param carServiceState 当前司乘状态
     * @param isPreOrder      是否为预约单
     * @return 是否可以画线
     */
    @JvmStatic
    fun isDrawLine(carServiceState: CarServiceState?, isPreOrder: Boolean): Boolean {
        // PICK_UP blocks the line only for a reserved order. PRE_DRIVER, ARRIVE and
        // VEHICLE_TIMEOUT always block it, and every other state, null included, allows it. For
        // example, (PICK_UP, false) gives true and (PICK_UP, true) gives false.
        return (carServiceState != CarServiceState.PICK_UP || !isPreOrder) && carServiceState != CarServiceState.PRE_DRIVER && carServiceState != CarServiceState.ARRIVE && carServiceState != CarServiceState.VEHICLE_TIMEOUT
    }

    /**
     * 判断是不需要导航
     *
     * @param state  当前司乘状态
     * @return 是否导航
     */
    @JvmStatic
    fun isNaviState(state: CarServiceState?): Boolean {
        // True for the six pickup and trip states: PICK_UP, PICK_UP_ED, PRE_DRIVER, DRIVING,
        // ARRIVE and VEHICLE_TIMEOUT.
        return (state == CarServiceState.PICK_UP || state == CarServiceState.PICK_UP_ED || state == CarServiceState.PRE_DRIVER
            || state == CarServiceState.DRIVING || state == CarServiceState.ARRIVE || state == CarServiceState.VEHICLE_TIMEOUT)
    }

    /**
     * 判断是是否在接乘客
     *
     * @param state  当前司乘状态
     * @return 是否接客
     */
    @JvmStatic
    fun isPickState(state: CarServiceState?): Boolean {
        // Covers the states of isNaviState except DRIVING and ARRIVE, which isDrivingState covers
        // instead.
        return (state == CarServiceState.PICK_UP || state == CarServiceState.PICK_UP_ED || state == CarServiceState.PRE_DRIVER
            || state == CarServiceState.VEHICLE_TIMEOUT)
    }

    /**
     * 判断是是否在行程中
     *
     * @param state  当前司乘状态
     * @return 是否在行程中
     */
    @JvmStatic
    fun isDrivingState(state: CarServiceState?): Boolean {
        return state == CarServiceState.DRIVING || state == CarServiceState.ARRIVE
    }

    /**
     * 是否在等待上车
     *
     * @param serviceState  当前司乘状态
     * @param isReserve  是否是预约单
     * @return 是否在等待上车
     */
    @JvmStatic
    fun isWaitPickUpState(serviceState: CarServiceState?, isReserve: Boolean): Boolean {
        // Because && binds tighter than ||, PICK_UP_ED returns true whatever isReserve is, while
        // PICK_UP returns true only when isReserve is false.
        return !isReserve && serviceState == CarServiceState.PICK_UP || serviceState == CarServiceState.PICK_UP_ED
    }

    /**
     * 判断是否已经结束
     */
    @JvmStatic
    fun isFinishState(state: CarServiceState?, orderState: OnlineOrderState?): Boolean {
        // An order counts as finished when it is refunded or revoked at order level, or revoked,
        // driver-revoked or complete at service level. Two null states give false.
        return orderState == OnlineOrderState.REFUNDED ||
                orderState == OnlineOrderState.REVOKED ||
                state == CarServiceState.REVOKED ||
                state == CarServiceState.DRIVER_REVOKED ||
                state == CarServiceState.COMPLETE
    }

    /**
     * 判断是否已经取消
     */
    @JvmStatic
    fun isCancelState(
        serviceState: CarServiceState?,
        orderState: OnlineOrderState?
    ): Boolean {
        // Covers the revoked cases of isFinishState only; REFUNDED and COMPLETE are not counted as
        // cancelled.
        return orderState == OnlineOrderState.REVOKED ||
                serviceState == CarServiceState.REVOKED ||
                serviceState == CarServiceState.DRIVER_REVOKED
    }

    /**
     * 将订单终点转换为searchBean
     *
     * @param orderDetail 订单详情
     * @return 返回searchBean
     */
    @JvmStatic
    fun searchBeanEnd(orderDetail: OrderDetailResult): SearchBean {
        // Copies the order's destination and passes the recorded destination source string to
        // setAutoAddressType.
        val bean = SearchBean()
        bean.title = orderDetail.toAddress
        bean.snippet = orderDetail.toAddress
        bean.setLat(orderDetail.toLatDouble)
        bean.setLng(orderDetail.toLngDouble)
        bean.cityNo = orderDetail.toCityNo
        bean.setIsOutSide(orderDetail.toOutsided)
        bean.setAutoAddressType(orderDetail.toAddressSource)
        return bean
    }

    /**
     * 将订单起点转换为searchBean
     *
     * @param orderDetail 订单详情
     * @return 返回searchBean
     */
    @JvmStatic
    fun searchBeanStart(orderDetail: OrderDetailResult): SearchBean {
        // Builds the origin the same way as searchBeanEnd. Here a null fromOutsided is replaced by
        // an empty string before setIsOutSide.
        val bean = SearchBean()
        bean.title = orderDetail.fromAddress
        bean.snippet = orderDetail.fromAddress
        bean.setLat(orderDetail.fromLatDouble)
        bean.setLng(orderDetail.fromLngDouble)
        bean.cityNo = orderDetail.fromCityNo
        bean.setIsOutSide(orderDetail.fromOutsided ?: "")
        bean.setAutoAddressType(orderDetail.fromAddressSource)
        return bean
    }

    /*搜索结果转换*/

    /**
     * 将拼车订单的终点转换为searchBean
     *
     * @param searchInfo      拼车订单
     * @param toAddressSource 终点地址来源
     * @return 返回searchBean
     */
    fun changeCarpoolToSearchBean(searchInfo: CarpoolOrderResult, toAddressSource: String?): SearchBean {
        // Only the carpool order's destination fields are copied. The source tag comes from the
        // caller's toAddressSource string.
        val bean = SearchBean()
        bean.title = searchInfo.toAddress
        bean.snippet = searchInfo.toAddress
        bean.setLat(searchInfo.toLatDouble)
        bean.setLng(searchInfo.toLngDouble)
        bean.cityNo = searchInfo.toCityNo
        bean.cityName = searchInfo.toCityName
        bean.poiType = searchInfo.toPoiType
        bean.poiId = searchInfo.toPoiId
        bean.setAutoAddressType(toAddressSource)
        return bean
    }

    /**
     * 将常用地址转换为searchBean
     *
     * @param searchInfo 常用地址
     * @param cityName   城市名称
     * @param cityNo     城市编号
     * @return 返回searchBean
     */
    fun changeCommonAddressToSearchBean(
        searchInfo: CommonAddressResultG,
        cityName: String?,
        cityNo: String?
    ): SearchBean {
        // City name and number come from the arguments, not from searchInfo. The type is fixed to
        // POI_ADDRESS with the FREQUENTLY source.
        val bean = SearchBean()
        bean.title = searchInfo.address
        bean.snippet = searchInfo.address
        bean.lat = searchInfo.latitude
        bean.lng = searchInfo.longitude
        bean.cityNo = cityNo
        bean.cityName = cityName
        bean.poiType = PoiType.POI_ADDRESS.type
        bean.autoAddressType = AutoAddressType.FREQUENTLY
        return bean
    }

    /**
     * 将城市热门地点转换为searchBean
     *
     * @param hotPoint 热门地点，location为"经度,纬度"
     * @return 返回searchBean
     */
    fun changeHotPointToSearchBean(hotPoint: CityHotPointResult): SearchBean {
        // Expects location as "lng,lat". The first part is longitude, and both values pass through
        // changeLatLng before being stored in the coordinates and in the fromOrig fields. With
        // fewer than two parts no coordinates are set, and parts after the second are ignored.
        val bean = SearchBean()
        bean.title = hotPoint.name
        bean.snippet = hotPoint.address
        val location = hotPoint.location
        if (location != null) {
            val gps = location.split(",")
            if (gps.size > 1) {
                val lngValue = TextUtil.changeLatLng(TextUtil.strToDouble(gps[0]))
                val latValue = TextUtil.changeLatLng(TextUtil.strToDouble(gps[1]))
                bean.setLng(lngValue)
                bean.setLat(latValue)
                bean.fromOrigLongitude = "" + lngValue
                bean.fromOrigLatitude = "" + latValue
            }
        }
        bean.cityNo = hotPoint.cityNo
        bean.autoAddressType = AutoAddressType.CITY_HOT_POINT
        return bean
    }

    /**
     * 将地图的poi结果转换为searchBean
     *
     * @param tMapPoi 地图结果数据类
     * @return 返回searchBean
     */
    @JvmStatic
    fun changePoiInfoToSearchBean(tMapPoi: POIInfo): SearchBean {
        // The stored latitude and longitude pass through changeLatLng, while the fromOrig fields
        // keep the map's unchanged values. The distance is the POI's own value as text.
        val result = SearchBean()
        result.title = tMapPoi.title
        result.snippet = tMapPoi.address
        result.setLat(TextUtil.changeLatLng(tMapPoi.location.lat))
        result.setLng(TextUtil.changeLatLng(tMapPoi.location.lng))
        result.cityNo = tMapPoi.adcode
        result.poiId = tMapPoi.id
        result.poiType = PoiType.POI_POINT.type
        result.fromOrigLongitude = "" + tMapPoi.location.lng
        result.fromOrigLatitude = "" + tMapPoi.location.lat
        result.distance = tMapPoi.distance.toString()
        result.autoAddressType = AutoAddressType.HAND_CHOICE_RECOMMEND_POI
        return result
    }

    /**
     * 将地图poi搜索结果转换为searchBean
     *
     * @param search 地图poi搜索结果数据类
     * @param lat    纬度
     * @param lng    经度
     * @param cityNo 城市编号
     * @return 返回searchBean的集合
     */
    @JvmStatic
    fun changeSearchInfoToSearchBean(
        search: List<POIInfo>?,
        lat: Double,
        lng: Double,
        cityNo: String?
    ): List<SearchBean> {
        // Gives an empty list for null input. cityNo overrides each POI's adcode when it is not
        // null. Coordinates are stored as given, without changeLatLng.
        val results: MutableList<SearchBean> = ArrayList()
        if (search == null) {

            return results
        }
        for (i in 0 until search.size) {
            val result = SearchBean()
            result.title = search[i].title
            result.snippet = search[i].address
            result.setLat(search[i].location.lat)
            result.setLng(search[i].location.lng)
            result.cityNo = cityNo ?: search[i].adcode
            result.cityName = search[i].city
            result.poiId = search[i].id
            result.poiType = PoiType.POI_ADDRESS.type
            // Distance is set only when the reference point is valid. A positive distance from the
            // map is used as is; zero or a negative value falls back to the straight-line distance
            // computed from (lat, lng). With an invalid reference point, distance stays unset.
            if (isValid(lat, lng)) {
                val distance = search[i].distance
                if (distance > 0) {
                    result.distance = distance.toString()
                } else {
                    result.distance = distanceBetween(LatLng(lat, lng), result)
                }
            }
            val subPois = ArrayList<SearchBean>()
            val sub = search[i].getSubPoiList()
            if (sub != null) {
                for (j in 0 until sub.size) {
                    // Only sub POIs whose parentId equals this POI's id are kept. Each sub POI's
                    // title joins the parent and child titles with a hyphen, for example
                    // "Station-Exit A".
                    if (search[i].id == sub[j].parentId) {
                        val subBean = SearchBean()
                        subBean.title = "${result.title}-${sub[j].title}"
                        subBean.snippet = sub[j].address
                        subBean.setLat(sub[j].location.lat)
                        subBean.setLng(sub[j].location.lng)
                        subBean.cityNo = cityNo ?: search[i].adcode
                        subBean.setSubName(sub[j].title)
                        subBean.autoAddressType = AutoAddressType.SEARCH
                        subBean.poiId = sub[j].id
                        subBean.poiType = PoiType.POI_ADDRESS.type
                        subPois.add(subBean)
                    }
                }
            }
            result.autoAddressType = AutoAddressType.SEARCH
            // The sub POIs, even an empty list, are stored on the parent as one string built by
            // JasonParsons.parseToString, not as a list.
            result.subPoi = JasonParsons.parseToString(subPois)
            results.add(result)
        }
        return results
    }

    /**
     * 将地图poi搜索结果转换为searchBean
     *
     * @param search 地图poi搜索结果数据类
     * @param lat    纬度
     * @param lng    经度
     * @param cityNo 城市编号
     * @return 返回searchBean的集合
     */
    @JvmStatic
    fun changeSearchPOIInfoExtToSearchBean(
        search: List<POIInfoExt>?,
        lat: Double,
        lng: Double,
        cityNo: String?
    ): List<SearchBean> {
        // Does the same as changeSearchInfoToSearchBean for POIInfoExt, and also copies selfed,
        // tpped, category and the navigation content fields. Sub POIs are not filtered by parent
        // id here.
        val results: MutableList<SearchBean> = ArrayList()
        if (search == null) {

            return results
        }
        for (i in search) {
            val result = SearchBean()
            result.title = i.title
            result.snippet = i.address
            result.setLat(i.latitude)
            result.setLng(i.longitude)
            result.cityNo = cityNo ?: i.regionNo
            result.cityName = i.cityName
            result.poiId = i.id
            result.poiType = PoiType.POI_ADDRESS.type
            //设置是否是建档地址
            result.selfed = i.selfed
            result.tpped = i.tpped
            result.category = i.category
            result.setNavigationContentNo(i.navigationContentNo)
            result.setNavigationContentAbstractImgUrl(i.navigationContentAbstractImgUrl)
            if (isValid(lat, lng)) {
                val distance = i.distanceValue
                if (distance > 0) {
                    result.distance = distance.toString()
                } else {
                    result.distance = distanceBetween(LatLng(lat, lng), result)
                }
            }
            val subPois = ArrayList<SearchBean>()
            val sub = i.subPois
            if (sub != null) {
                for (j in sub) {
                    val subBean = SearchBean()
                    subBean.title = "${result.title}-${j.title}"
                    subBean.snippet = j.address
                    subBean.setLat(j.latitude)
                    subBean.setLng(j.longitude)
                    subBean.cityNo = cityNo ?: j.regionNo
                    subBean.setSubName(j.title)
                    subBean.autoAddressType = AutoAddressType.SEARCH
                    subBean.poiId = j.id
                    subBean.poiType = PoiType.POI_ADDRESS.type
                    //设置是否是建档地址
                    subBean.selfed = j.selfed
                    // A sub POI inherits tpped and category from its parent when its own value is
                    // blank; selfed is never inherited.
                    subBean.tpped = if (j.tpped.isNullOrBlank()) i.tpped else j.tpped
                    subBean.category = if (j.category.isNullOrBlank()) i.category else j.category
                    subBean.setNavigationContentNo(j.navigationContentNo)
                    subBean.setNavigationContentAbstractImgUrl(j.navigationContentAbstractImgUrl)
                    subPois.add(subBean)
                }
            }
            result.autoAddressType = AutoAddressType.SEARCH
            result.subPoi = JasonParsons.parseToString(subPois)
            results.add(result)
        }
        return results
    }

    /**
     * 将地图poi结果转换为searchBean
     *
     * @param tMapPois 地图poi搜索结果
     * @return 返回searchBean的集合
     */
    fun changePoiToSearchBean(tMapPois: List<POIInfo>?): List<SearchBean> {
        // The list form of changePoiInfoToSearchBean: the same fields are set for each element,
        // and null input gives an empty list.
        val results: MutableList<SearchBean> = ArrayList()
        if (tMapPois == null) {
            return results
        }
        for (i in 0 until tMapPois.size) {
            val result = SearchBean()
            result.title = tMapPois[i].title
            result.snippet = tMapPois[i].address
            result.setLat(TextUtil.changeLatLng(tMapPois[i].location.lat))
            result.setLng(TextUtil.changeLatLng(tMapPois[i].location.lng))
            result.cityNo = tMapPois[i].adcode
            result.poiId = tMapPois[i].id
            result.poiType = PoiType.POI_POINT.type
            result.fromOrigLongitude = "" + tMapPois[i].location.lng
            result.fromOrigLatitude = "" + tMapPois[i].location.lat
            result.distance = tMapPois[i].distance.toString()
            result.autoAddressType = AutoAddressType.HAND_CHOICE_RECOMMEND_POI
            results.add(result)
        }
        return results
    }

    @JvmStatic
    @SuppressLint("DefaultLocale")
    fun getDistance(distance: Float): String {
        // Distances up to and including 1000 are shown as whole meters, with the fraction cut off.
        // Larger values are shown in kilometres with two decimals. For example, 999.9 gives
        // "999m", 1000 gives "1000m" and 1500 gives "1.50km".
        var result = "${distance.toInt()}m"
        if (distance > 1000) {
            result = "${String.format("%.2f", (distance / 1000).toDouble())}km"
        }
        return result
    }

    @SuppressLint("DefaultLocale")
    fun getDistance(distance: Float, format: String): String {
        // Uses the same 1000 threshold. The caller supplies the format string, and the formatted
        // kilometre value passes through TextUtil.subZeroAndDot before "km" is appended.
        var result = "${distance.toInt()}m"
        if (distance > 1000) {
            result =
                "${TextUtil.subZeroAndDot(String.format(format, (distance / 1000).toDouble()))}km"
        }
        return result
    }

    /*算距离*/

    /**
     * 计算两点的直线距离
     *
     * @param latLng     起始位置
     * @param searchBean 终点位置
     * @return 距离，起始位置无效时为-1.0
     */
    fun distanceBetween(latLng: LatLng?, searchBean: SearchBean): String {
        // Returns text, not a number. The result is "-1.0" when latLng is null or either of its
        // coordinates is exactly 0.0. Otherwise it is the straight-line distance from
        // TencentLocationUtils. The SearchBean's coordinates are not checked.
        return "" + if (latLng == null || latLng.latitude == 0.0 || latLng.longitude == 0.0) {
            -1.0

        } else {
            TencentLocationUtils.distanceBetween(
                searchBean.latDouble,
                searchBean.lngDouble,
                latLng.latitude,
                latLng.longitude
            )
        }
    }

    //车标相关

    /**
     * 获取汽车的图标
     *
     * @return 图标Map
     */
    fun getCarType(): HashMap<String, CarTypeConfig> {
        // Maps car type keys "1", "2" and "4" to black, white and orange marker icons. Only the
        // icon for "4" is set not to rotate with heading; any other key has no entry.
        val carTypeName = HashMap<String, CarTypeConfig>(3)
        val enjoyCar = CarTypeConfig()
        enjoyCar.res = R.mipmap.car_driver_location_black
        enjoyCar.setWillRotate(true)
        carTypeName["1"] = enjoyCar
        val taxifly = CarTypeConfig()
        taxifly.res = R.mipmap.car_driver_location_white
        taxifly.setWillRotate(true)
        carTypeName["2"] = taxifly
        val rideCar = CarTypeConfig()
        rideCar.res = R.mipmap.car_driver_location_orange
        rideCar.setWillRotate(false)
        carTypeName["4"] = rideCar
        return carTypeName
    }

    /**
     * Needs exactly two comma-separated parts, otherwise it returns null. With lngBefore true the
     * text is read as "lng,lat", so "116.4,39.9" gives LatLng(39.9, 116.4). An exception while
     * building the LatLng is printed, and null is returned.
     */
    fun strToLatLng(latLng: String?, lngBefore: Boolean): LatLng? {
        var first: Double
        var second: Double
        var latLon: LatLng? = null
        if (latLng != null) {
            val gps = latLng.split(",")
            if (gps.size == 2) {
                first = TextUtil.strToDouble(gps[0])
                second = TextUtil.strToDouble(gps[1])
                try {
                    latLon = if (lngBefore) {
                        LatLng(second, first)
                    } else {
                        LatLng(first, second)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return latLon
    }

    /**
     * 清洗兜底推荐点数据
     * @param recommend 后台返回的数据
     * @param oldBean      旧数据，取其地址类型
     * @param isHasOften   是否保留常用标记
     * @return 返回结果
     */
    fun changeRecommendToSearchBean(
        recommend: HailingRecommendResult,
        oldBean: SearchBean,
        isHasOften: Boolean = true
    ): SearchBean {
        // Converts a top-level recommendation with no parent. The old bean's autoAddressType is
        // applied to the whole tree, children included.
        return buildRecommendSearchBean(
            recommend,
            null,
            oldBean.autoAddressType,
            isHasOften
        )
    }

    /**
     * 重置兜底推荐点的城市和地址类型
     * @param nearPoi     当前视野中心点搜索的兜底推荐点
     * @param oldBean     旧数据
     * @param cityCode    当前点击位置的城市
     * @param isDrag      是否拖动地图
     * @return 返回重置后的兜底推荐点
     */
    fun resetSpotSearchBean(
        nearPoi: SearchBean,
        oldBean: SearchBean?,
        cityCode: String?,
        isDrag: Boolean
    ): SearchBean {
        // Changes nearPoi in place and returns that same object. The elvis operator belongs to the
        // else branch. So a drag gives DRAG, otherwise the old bean's type is used, or AUTO when
        // there is no old bean. The chosen type is then combined with the often flag through
        // typeRecommend.
        nearPoi.setIsRecommend("1")
        nearPoi.cityNo = cityCode
        val autoAddressType = AutoAddressType.typeRecommend(
            if (isDrag) AutoAddressType.DRAG else oldBean?.autoAddressType
                ?: AutoAddressType.AUTO, nearPoi.often
        )
        nearPoi.autoAddressType = autoAddressType
        return nearPoi
    }

    /**
     * 重置终点移动地图搜索出来的兜底推荐
     * @param searchBean  搜索结果
     * @param cityList    开放城市列表
     * @return 返回城市编号重置后的搜索结果
     */
    fun resetPoiSearchBean(searchBean: SearchBean, cityList: MutableList<TargetModel>): SearchBean {
        // Replaces cityNo in place with the matched open city's code; when no city matches, cityNo
        // is left unchanged.
        val targetModel = getCityModel(searchBean.cityNo, cityList)
        if(targetModel != null){
            searchBean.cityNo = targetModel.cityNo
        }
        return searchBean
    }

    @JvmStatic
    fun getCityModel(adCode: String?, cityList: MutableList<TargetModel>): TargetModel? {
        // Returns null for a null code or one shorter than 4 characters. An exact cityNo match
        // returns at once. Otherwise the last level-2 city whose first four cityNo characters
        // appear in adCode is kept. For example, adCode "440305" matches a level-2 city "440300"
        // through "4403".
        if (adCode == null) {
            return null
        }
        if (adCode.length < 4) {
            return null
        }
        var isFindCity: TargetModel? = null
        for (item in cityList) {
            if (adCode == item.cityNo) {
                return item
            }
            if (item.level.isNullOrBlank()) {
                continue
            }
            val type = TextUtil.strToInt(item.level)
            val cityPre = item.cityNo?.substring(0, 4)
            if (type == 2) {
                if(!cityPre.isNullOrBlank() && adCode.contains(cityPre)){
                    isFindCity = item
                }
            }
        }
        return isFindCity
    }

    /**
     * First checks for exact equality. If that fails, it accepts a model whose cityNo contains the
     * first five characters of adCode. Failing that, it accepts a level "2" model whose cityNo
     * contains the first four. For example, adCode "440305" gives "44030", which matches model
     * "440300" at the second step.
     */
    fun isSameCity(adCode: String?, model: TargetModel?): Boolean {
        if (adCode == null) {
            return false
        }
        if (model == null) {
            return false
        }
        return if (adCode.length < 4) {
            false
        } else {
            var isFindCity = false
            // 取编码前4位和前5位做前缀匹配
            val cityPre = adCode.substring(0, 4)
            val cityPre2 = adCode.substring(0, minOf(5, adCode.length))
            if (model.cityNo == adCode) {
                isFindCity = true
            } else {
                if (model.cityNo != null && model.cityNo!!.contains(cityPre2)) {
                    isFindCity = true
                } else {
                    if (model.cityNo != null && model.cityNo!!.contains(cityPre) && "2" == model.level) {
                        isFindCity = true
                    }
                }
            }
            isFindCity
        }
    }

    /**
     * Resolves adCode to an open city with getCityModel and compares that city's code with
     * currentCityNo. It gives false when currentCityNo is null or no city matches.
     */
    fun isCurrentCity(
        adCode: String,
        currentCityNo: String?,
        cityList: MutableList<TargetModel>
    ): Boolean {
        if (currentCityNo == null) {
            return false
        }
        val item = getCityModel(adCode, cityList)
        return item?.cityNo == currentCityNo
    }

    /**
     * Accepts the same six service states as the one-argument isNaviState, and also returns true
     * for any state while redispatchState is REDISPATCHING.
     */
    fun isNaviState(state: CarServiceState?, redispatchState: RedispatchState?): Boolean {
        return (redispatchState == RedispatchState.REDISPATCHING || state == CarServiceState.PICK_UP || state == CarServiceState.PICK_UP_ED
            || state == CarServiceState.PRE_DRIVER
            || state == CarServiceState.DRIVING || state == CarServiceState.ARRIVE || state == CarServiceState.VEHICLE_TIMEOUT)
    }
}
