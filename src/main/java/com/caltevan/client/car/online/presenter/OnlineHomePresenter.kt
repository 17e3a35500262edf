/*
 * Drives the ride-hailing home screen. It maps a picked point to a served city, then fetches
 * notices, recommended points, reservation rules, user contact data and price quotes, and finally
 * places the order, passing each result to an OnlineView. City models, currentCity, userInfo,
 * notices and dateKeys are state shared between calls. currentCity, set by checkInCity or from
 * outside, must carry businesses before loadPrePrice will quote, and buildReservedTimeOptions
 * fills dateKeys, which formatDepartTime later reads back. Requests go through CarOrderApi with
 * SingleCallBack handlers, most wrapped in loading and stopLoading, and several calls send
 * analytics events through BstApiImpl's record API.
 */
package com.caltevan.client.car.online.presenter

import android.content.Context
import android.text.TextUtils
import app.databinding.CarOrderApi
import com.caltevan.base.BaseApplication
import com.caltevan.base.data.dao.AdvertisementResultG
import com.caltevan.base.data.dao.GreenDaoBaseG
import com.caltevan.base.data.dao.GreenDaoManagerG
import com.caltevan.base.data.dao.UserInfoResultG
import com.caltevan.base.data.dao.UserInfoResultGDao
import com.caltevan.base.data.enums.BizType
import com.caltevan.base.data.enums.NoticeType
import com.caltevan.base.data.enums.RecordType
import com.caltevan.base.data.global.ProtocolListResultG
import com.caltevan.base.data.global.ProtocolResultG
import com.caltevan.base.http.BaseResult
import com.caltevan.base.http.SingleCallBack
import com.caltevan.base.sdk.BstApiImpl
import com.caltevan.base.util.JasonParsons
import com.caltevan.base.util.log.LogF
import com.caltevan.car.client.R
import com.caltevan.client.data.bean.CheckLevelBean
import com.caltevan.client.data.bean.OnlinePriceReq
import com.caltevan.client.data.bean.OnlineSubmitReq
import com.caltevan.client.data.dao.SearchBean
import com.caltevan.client.data.entity.ReservedResult
import com.caltevan.client.data.entity.online.BizModelBusiness
import com.caltevan.client.data.entity.online.HailingRecommendResult
import com.caltevan.client.data.entity.online.RoutePriceResult
import com.caltevan.client.data.entity.online.ServiceArea
import com.caltevan.client.data.entity.online.SubmitOrderResult
import com.caltevan.client.data.entity.online.TargetModel
import com.caltevan.client.data.enums.CarRecordType
import com.caltevan.client.util.CarDateUtil
import com.caltevan.lib.util.DateUtil
import com.caltevan.lib.util.LocalCache
import com.tencent.map.geolocation.TencentLocationUtils
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import io.reactivex.disposables.Disposable
import kotlin.jvm.JvmField

/**
 * Presenter for the home page that adds city checks, quoting, ordering and reservation-time
 * building on top of OnlinePrepaidPresenter; mView and mModel come from that base and are cast to
 * CarOrderApi for each request.
 */
class OnlineHomePresenter(context: Context?, view: OnlineView?, carOrderApi: CarOrderApi?)
    : OnlinePrepaidPresenter(context, view, carOrderApi) {

    /**
     * City the user is ordering in; replaced by checkInCity whenever a picked point falls in
     * another city found in cityModels.
     */
    @JvmField
    var currentCity: TargetModel? = null
    /**
     * Last successful quote from loadPrePrice; it keeps its old value when a later quote fails.
     */
    var routePrice: RoutePriceResult? = null

    /**
     * Within this class the list is only read by findNearestSearchBean and cleared on a failed
     * recommendation request, so its entries arrive through the mutable list that recommendList
     * exposes.
     */
    private val recommendBeans: MutableList<SearchBean> = ArrayList()
    val recommendList: MutableList<SearchBean>
        get() = recommendBeans
    /**
     * Cached from-city list; while it is non-empty, loadCityModels and selectSearchBean reuse it
     * instead of fetching again.
     */
    val cityModels: MutableList<TargetModel> = ArrayList()
    /**
     * Handle of the latest city-list request, kept so loadCityModels can dispose a request still
     * in flight before it starts over.
     */
    @JvmField
    var cityModelsRequest: Disposable? = null
    @JvmField
    var cityNo: String? = null
    /**
     * Contact data taken from the local database or the server, used to prefill the contact and
     * attached to the submit analytics record.
     */
    var userInfo: UserInfoResultG? = null
    /**
     * Database access for the cached user-info rows; it is assigned in init before initUserInfo
     * reads it.
     */
    private val userInfoDb: GreenDaoBaseG<UserInfoResultG, UserInfoResultGDao>?
    @JvmField
    var notices: MutableList<ProtocolResultG> = ArrayList()

    /**
     * Maps each day label shown in the picker (pattern "MM月dd日") back to its "yyyy-MM-dd" string,
     * so a selection can be turned into a full timestamp.
     */
    private val dateKeys: MutableMap<String, String> = HashMap()

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so every list and
     * map above already exists when initUserInfo runs here.
     */
    init {
        val manager = GreenDaoManagerG(mContext)
        userInfoDb = GreenDaoBaseG(manager.daoSession.userInfoResultGDao)
        initUserInfo()
    }

    /**
     * Callbacks the presenter drives on the home screen; the PAGE constants are view states passed
     * to setPreState.
     */
    interface OnlineView : OnlinePrepaidPresenter.OnlineView {
        fun setPreState(viewState: Int)
        fun notifyNotice()
        fun notifyPointResAds(list: List<AdvertisementResultG>)
        fun notifyPointBannerAds(list: List<AdvertisementResultG>?)
        fun notifyEnsureNetError()
        fun notInCityList(startTextRes: Int)
        fun showIsInArea(searchBean: SearchBean?)
        fun notifyArea(areas: List<ServiceArea>, searchBean: SearchBean)
        fun notifyPrePriceEnsure(prePrice: RoutePriceResult?, isReserved: Boolean)
        fun notifyBookSucceed(orderSubmit: SubmitOrderResult?)
        fun showTimeTipPopup(tip: String?)
        fun initCityBusiness(bizModels: List<BizModelBusiness>?)
        fun notifyPrePriceError(later: Int)
        fun notifyReservedTime(result: ReservedResult?)
        fun showPriceFull(text: String?, count: Int)
        fun notifyRecommendList(recommendList: MutableList<SearchBean>, latLng: LatLng)
        fun showRunningOrder()
        fun resetContactData(phone: String?, name: String?)
        companion object {
            const val PAGE_POINT = 0 //选点页
            const val PAGE_ENSURE = 1 //预下单确认页
            const val PAGE_RESET_START = 2//重新设置上车点
            const val PAGE_STATE_HELP = 7
            const val PAGE_STATE_START = 8
            const val PAGE_STATE_END = 9
        }
    }

    /**
     * Sends the submit event before any validation, so it is recorded even when the points are
     * incomplete.
     */
    private fun recordSubmitOrder() {
        BstApiImpl.getInstance().recordApi.umRecord(mContext, CarRecordType.ONLINE_SUBMIT_ORDER.code)
    }


    // Rounds the reservable range to 10-minute steps and builds the picker options for it
    fun buildReservedTimeOptions(result: ReservedResult?): Map<String, Map<String, Array<String>>>{
        // With a null result, days stays null and buildTimeOptions returns an empty map; dateKeys
        // is cleared only when a new result arrives.
        var days: List<String>? = null
        var minTime: Long = 0
        var maxTime: Long = 0
        if (result != null){
            dateKeys.clear()
            val serviceTime = DateUtil.getDateTime(result.serviceTime)
            // The earliest time is reservedMinTimeInt hours after the server time, and the latest
            // is reservedMaxTimeInt days after it.
            minTime = serviceTime + 60 * 1000L * 60 * result.reservedMinTimeInt
            maxTime = serviceTime + 24 * 60 * 60 * 1000L * result.reservedMaxTimeInt
            // Rounds the earliest time up to the next 10 minutes. For example, 11:23 gains 7
            // minutes to become 11:30, and 11:55 gains 5 to become 12:00; minutes above 50 go
            // straight to the full hour, so no "60" slot is ever produced.
            val minutesMin = DateUtil.getDateTimeString(minTime, "mm").toLong()
            if (minutesMin > 50){
                minTime += (60 - minutesMin) * 60 * 1000
            }else if (minutesMin % 10 > 0) minTime += (10 - minutesMin % 10) * 60 * 1000
            // Rounds the latest time down to a 10-minute mark. For example, 14:07 loses 7 minutes
            // to become 14:00, and 14:37 becomes 14:30.
            val minutesMax = DateUtil.getDateTimeString(maxTime, "mm").toLong()
            if (minutesMax < 10){
                maxTime -= minutesMax * 60 * 1000
            }else if (minutesMax % 10 > 0){
                maxTime -= (minutesMax % 10) * 60 * 1000
            }
            // Lists every calendar day between the rounded bounds, inclusive, in the "yyyy-MM-dd"
            // form that buildTimeOptions turns into labels.
            days = DateUtil.getTimeList(DateUtil.getDateTimeString(minTime, "yyyy-MM-dd"),
                    DateUtil.getDateTimeString(maxTime, "yyyy-MM-dd"))
        }
       return buildTimeOptions(days, minTime, maxTime)
    }

    // Day label -> hour -> minutes in steps of 10
    private fun buildTimeOptions(days: List<String>?, minTime: Long, maxTime: Long): Map<String, Map<String, Array<String>>> {
        // LinkedHashMap keeps the picker order: the immediate-departure entry first, then the
        // days, hours and minutes in ascending order.
        val options = LinkedHashMap<String, Map<String, Array<String>>>()
        if (days == null) return options
        val timeOptions = LinkedHashMap<String, Array<String>>()
        // The "现在出发" entry has the single placeholder hour "-" with the single minute "-", so it
        // fits the same three-level picker shape.
        timeOptions["-"] = arrayOf("-")
        options["现在出发"] = timeOptions
        for (i in days.indices) {
            val dayStr = days[i]
            // Only the first day starts at the hour of minTime and only the last day ends at the
            // hour of maxTime; a single-day range applies both limits.
            val startHourInt = if (i == 0) DateUtil.getDateTimeString(minTime, "HH").toInt() else 0
            val endHourInt = if (i == days.size - 1) DateUtil.getDateTimeString(maxTime, "HH").toInt() else 23
            val timeKey = CarDateUtil.getDataCustom(dayStr, "MM月dd日")
            dateKeys[timeKey] = dayStr
            val hoursOptions = LinkedHashMap<String, Array<String>>()
            for (j in startHourInt..endHourInt) {
                // A minute range is narrowed only in the boundary hour of the first or last day;
                // every other hour runs from 00 to 50.
                val startMinInt = if (i == 0 && startHourInt == j) DateUtil.getDateTimeString(minTime, "mm").toInt() else 0
                val endMinInt = if (i == days.size - 1 && j == endHourInt) DateUtil.getDateTimeString(maxTime, "mm").toInt() else 50
                val minutes: Array<String>
                if (j == startHourInt) {
                    // Converts the start minute to a slot index. For a start minute of 20, the
                    // index is 6 - 40/10 = 2, so the array holds "20", "30", up to the end slot; a
                    // start minute of 0 gives index 0.
                    val startIndex = 6 - (60 - startMinInt) / 10
                    minutes = Array(endMinInt / 10 + 1 - startIndex) { "" }
                    for (m in startIndex..endMinInt / 10) {
                        // Slot 0 is written as "00" to match the two-digit labels; the others are
                        // m times 10.
                        minutes[m - startIndex] = if (m == 0) "0$m" else (m * 10).toString() + ""
                    }
                } else {
                    val itemLength = endMinInt / 10 + 1
                    minutes = Array(itemLength) { "" }
                    for (m in 0 until itemLength) {
                        minutes[m] = if (m == 0) "0$m" else (m * 10).toString() + ""
                    }
                }
                // Hours below 10 get a leading zero, for example "08", so the keys stay two digits
                // wide for formatDepartTime.
                hoursOptions[(if (j < 10) "0$j" else j).toString() + ""] = minutes
            }
            options[timeKey] = hoursOptions
        }
        return options
    }

    private fun loadCityModels(b: SearchBean) {
        // Cancels any earlier city-list request, including one from loadCityModelsSilently, so an
        // older response cannot refill cityModels after this call.
        cityModelsRequest?.dispose()
        if (cityModels.isNotEmpty()){
            checkInCity(b)
            return
        }
        val map = HashMap<String, String>(0)
        mView.loading()
        // The city list is requested with no parameters; a success replaces cityModels, and a null
        // body leaves it empty, after which checkInCity reports the point as not served.
        cityModelsRequest = (mModel as CarOrderApi).getFromCities(map, object: SingleCallBack<BaseResult<MutableList<TargetModel>>>() {
            override fun onResult(result: BaseResult<MutableList<TargetModel>>) {
                mView.stopLoading()
                if (result.isSuccess) {
                    cityModels.clear()
                    if (result.body != null)
                        cityModels.addAll(result.body)
                    checkInCity(b)
                }
            }

            // On failure the view is told to ask for a pickup point again, and cityModels stays
            // empty, so the next selection retries the request.
            override fun onError(error: Throwable) {
                mView.netError(error)
                mView.notInCityList(R.string.please_enter_up_point)
            }

        })
    }

    private fun checkInCity(b: SearchBean?){
        if (b != null) {
            // When OnlineHelper.isCurrentCity accepts the point's city, the point takes the
            // current city's number, so later quote and order requests send currentCity's cityNo.
            if (OnlineHelper.isCurrentCity(b.cityNo, currentCity?.cityNo, cityModels)) {
                b.cityNo = currentCity?.cityNo
                mView.showIsInArea(b)
            } else {
                // Otherwise currentCity is switched to the matching model and its businesses are
                // shown. Only a model with serviceAreas ends the check; a model without areas
                // still replaces currentCity before the not-served message below.
                OnlineHelper.getCityModel(b.cityNo, cityModels)?.let {
                    currentCity = it
                    b.cityNo = it.cityNo
                    mView.initCityBusiness(it.businesses)
                    it.serviceAreas?.let { areas ->
                        mView.notifyArea(areas, b)
                        return
                    }
                }
                LogF.w("ONLINE_LOG_BUSINESS", "城市${b.cityNo}不在城市列表")
                mView.notInCityList(R.string.car_city_no_service)
            }
        }
    }

    private fun saveCheckBizNos(checkLevelBeans: List<CheckLevelBean>){
        // An empty list returns early, which leaves the earlier cached value under
        // "onlineCheckBizNos" untouched.
        if (checkLevelBeans.isEmpty()) return
        val builder = StringBuilder()
        checkLevelBeans.forEachIndexed { _, bean ->
            builder.append(JasonParsons.parseToString(bean)).append("##")
        }
        // Each bean is serialized to JSON followed by "##", and the last two characters drop the
        // trailing separator. For example, two beans give "{…}##{…}".
        val value = builder.substring(0, builder.length - 2)
        LogF.w("ONLINE_LOG_BUSINESS", "缓存存储：$value")
        LocalCache.writeSimpleString(mContext, "onlineCheckBizNos", value)
    }

    /**
     * Reports how long the quote request took, in milliseconds, as cost_time.
     */
    fun recordRequestPriceTime(costTime: Long) {
        val map = HashMap<String, Any>(1)
        map["cost_time"] = costTime
        BstApiImpl.getInstance().recordApi.umRecord(mContext, CarRecordType.ONLINE_REQUEST_PRICE_TIME.code, map)
    }

    fun selectSearchBean(b: SearchBean?){
        if (b == null) return
        // A point whose cityNo equals "110108" is ignored, with no city check and no view
        // callback.
        if ("110108" == b.cityNo) return
        // The first selection fetches the city list with a loading indicator; later ones check
        // against the cached list.
        if (cityModels.isEmpty())
            loadCityModels(b)
        else checkInCity(b)
    }

    fun loadNotices() {
        // Requests the first page of at most 20 notices for the car-hailing business type.
        val map = HashMap<String, String>(5)
        map["bizType"] = BizType.CAR_HAILING.type
        map["brand"] = "TZ12306"
        map["type"] = NoticeType.NOTICE.type
        map["pageNum"] = "1"
        map["pageSize"] = "20"
        (mModel as CarOrderApi).findContentListByLimit(map, object : SingleCallBack<BaseResult<ProtocolListResultG>>() {
            override fun onResult(result: BaseResult<ProtocolListResultG>) {
                // notices is replaced only on success, and notifyNotice fires even when the new
                // list is empty; a failure keeps the old list.
                if (result.isSuccess) {
                    notices.clear()
                    if (result.body != null && result.body.list != null && result.body.list.isNotEmpty()) {
                        notices.addAll(result.body.list)
                    }
                    mView.notifyNotice()
                }
            }

            override fun onError(error: Throwable) {
                mView.netError(error)
            }
        })

    }

    fun loadReservedTime(){
        val params = HashMap<String, String>(1)
        // Without a current city the rule is requested with an empty fromCityNo.
        params["fromCityNo"] = currentCity?.cityNo ?: ""
        mView.loading()
        (mModel as CarOrderApi).getReservedRule(params, object : SingleCallBack<BaseResult<ReservedResult>>() {
            override fun onResult(result: BaseResult<ReservedResult>) {
                mView.stopLoading()
                if (result.isSuccess) {
                    // The body is passed on as received; buildReservedTimeOptions accepts a null
                    // result and returns an empty map.
                    mView.notifyReservedTime(result.body)
                }
            }

            override fun onError(error: Throwable) {
                mView.netError(error)
            }
        })
    }

    /**
     * Returns a new list on each call, so callers may change it freely.
     */
    fun getBizTypes(): ArrayList<String> {
        val bizTypes = ArrayList<String>()
        bizTypes.add("1")
        bizTypes.add("2")
        bizTypes.add("4")
        return bizTypes
    }


    fun loadUserInfo(){
        val userToken = BaseApplication.getInstance().userToken
        // Nothing is requested and no callback fires when no user token is stored.
        if (!userToken.isNullOrBlank()) {
            val map = HashMap<String, String>(1)
            map["userToken"] = BaseApplication.getInstance().userToken
            mView.loading()
            (mModel as CarOrderApi).getByCondition(map, object : SingleCallBack<BaseResult<UserInfoResultG>>() {
                override fun onResult(result: BaseResult<UserInfoResultG>) {
                    mView.stopLoading()
                    if (result.isSuccess) {
                        // The table is cleared before the insert, so it holds at most the single
                        // latest user record.
                        userInfoDb?.deleteAll()
                        userInfoDb?.insertOrReplace(result.body)
                        userInfo = result.body
                        userInfo?.let {
                            mView.resetContactData(it.phone, it.name)
                        }
                    }
                }

                override fun onError(error: Throwable) {
                    mView.netError(error)
                }
            })
        }
    }

    fun initUserInfo(){
        // Prefers the first cached row and stops there; the network is asked only when the table
        // is empty or the database is missing.
        userInfoDb?.let { db ->
            val list = db.queryAll()
            if (list.isNotEmpty()) {
                userInfo = list[0]
                userInfo?.let {
                    mView.resetContactData(it.phone, it.name)
                    return
                }
            }
        }
        loadUserInfo()
    }

    /**
     * Same request as loadCityModels, but with no loading indicator, no city check, and errors
     * dropped; it does not dispose an earlier request, though it stores its own handle so
     * loadCityModels can cancel it.
     */
    fun loadCityModelsSilently(){
        val map = HashMap<String, String>(0)
        cityModelsRequest = (mModel as CarOrderApi).getFromCities(map, object: SingleCallBack<BaseResult<MutableList<TargetModel>>>() {
            override fun onResult(result: BaseResult<MutableList<TargetModel>>) {
                if (result.isSuccess) {
                    cityModels.clear()
                    if (result.body != null)
                        cityModels.addAll(result.body)
                }
            }

            override fun onError(error: Throwable) {
            }

        })
    }

    fun findNearestSearchBean(point: LatLng?): SearchBean?{
        // Returns null when there is no point or no candidate.
        if (point == null || recommendBeans.isEmpty()) return null
        var distance: Double
        var result: Double = 0.0
        var searchBean: SearchBean? = null
        for (b in recommendBeans) {
            distance = TencentLocationUtils.distanceBetween(b.latDouble, b.lngDouble, point.latitude, point.longitude)
            // Linear scan keeping the closest bean; the first bean always seeds the minimum, and
            // on equal distances the earlier bean stays.
            if (searchBean == null || distance < result) {
                searchBean = b
                result = distance
            }
        }
        return searchBean
    }

    fun formatDepartTime(date: String, hour: String, minute: String): String {
        // Picker labels are translated through dateKeys. An unknown label is parsed as "MM月dd日"
        // and given the current year, so a label from a range that crosses a year end lands in the
        // wrong year unless dateKeys has it.
        val dayStr = if (dateKeys.containsKey(date)){
            dateKeys[date]
        }else{
            DateUtil.getDateTime(date, "MM月dd日", DateUtil.getDateNow("yyyy") + "-MM-dd")
        }
        // Produces "yyyy-MM-dd HH:mm:00", for example "2024-05-01 08:30:00" when given "08" and
        // "30".
        return "$dayStr $hour:$minute:00"
    }


    fun loadRecommendList(searchBean: SearchBean, type: Int = 0){//type = 0 起始点，type = 1 终点
        val map = HashMap<String, String>(1)
        // The location is sent in longitude-then-latitude order, and type picks whether the search
        // is for a start or an end point.
        map["location"] = searchBean.lng + "," + searchBean.lat
        map["useCase"] = if (type == 0) "from_search" else "to_search"
        (mModel as CarOrderApi).searchTpps(map, object : SingleCallBack<BaseResult<MutableList<HailingRecommendResult>>>() {
            override fun onResult(result: BaseResult<MutableList<HailingRecommendResult>>) {
                // The converted list goes only to the view and is not stored here; an unsuccessful
                // result still notifies the view, with an empty list.
                val recommendList = ArrayList<SearchBean>()
                if (result.isSuccessWithOutMsg) {
                    if (result.body != null) {
                        result.body.forEach {
                            recommendList.add(OnlineHelper.changeRecommendToSearchBean(it, searchBean))
                        }
                    }
                }
                mView.notifyRecommendList(recommendList, searchBean.latLng)
            }

            override fun onError(error: Throwable) {
                // Only on a transport error is recommendBeans cleared, so findNearestSearchBean
                // finds nothing until it is refilled.
                recommendBeans.clear()
                mView.notifyRecommendList(ArrayList<SearchBean>(), searchBean.latLng)
            }
        })
    }


    fun submitOrder(fromBean: SearchBean?, toBean: SearchBean?, start: Long, confirm: Int, routeId: String?, initRouteId: String, point: LatLng?, extraReq: OnlineSubmitReq){
        recordSubmitOrder()
        // Both points need a city number; otherwise the user is asked to pick the points again and
        // no request is sent.
        if (fromBean?.cityNo != null && toBean?.cityNo != null){
           val map = HashMap<String, Any>(27)
            map["fromCityNo"] = fromBean.cityNo
            map["fromAddress"] = fromBean.title
            map["fromLng"] = fromBean.lng
            map["fromLat"] = fromBean.lat
            map["toCityNo"] = toBean.cityNo
            map["toAddress"] = toBean.title
            map["toLng"] = toBean.lng
            map["toLat"] = toBean.lat
            // POI ids are sent only when non-blank, and a point the user set by hand is sent with
            // POI type "self" instead of its own type.
            if (fromBean.poiId != null && fromBean.poiId.isNotBlank()) {
                map["fromPoiId"] = fromBean.poiId
            }
            if (toBean.poiId != null && toBean.poiId.isNotBlank()) {
                map["toPoiId"] = toBean.poiId
            }
            map["pricefulled"] = "" + extraReq.isFullPrice
            if (fromBean.isSelfed){
                map["fromPoiType"] = "self"
            }else
                map["fromPoiType"] = fromBean.poiType ?: ""
            if (toBean.isSelfed){
                map["toPoiType"] = "self"
            }else
                map["toPoiType"] = toBean.poiType ?: ""
            map["contactPhone"] = extraReq.contactPhone
            map["contactName"] = extraReq.contactName
            map["proxyed"] = if (extraReq.isProxy) "1" else "0"
            map["reserved"] = if (extraReq.isReserved) "1" else "0"
            map["depTime"] = extraReq.preTime
            // Builds two parallel views of the chosen businesses: maps of bizNo and carpooled for
            // the request, and CheckLevelBeans kept for the cache after a successful order.
            val bizNos: MutableList<Any> = ArrayList()
            val checkLevelBeans = ArrayList<CheckLevelBean>()
            for (i in extraReq.list.indices) {
                checkLevelBeans.add(CheckLevelBean(extraReq.list[i].bizNo, if (extraReq.list[i].isCheckCarpool) "1" else "0"))
                val bean = HashMap<String,String?>(2)
                bean["bizNo"] = extraReq.list[i].bizNo
                bean["carpooled"] = if (extraReq.list[i].isCheckCarpool) "1" else "0"
                bizNos.add(bean)
            }
            map["bizInfos"] = bizNos
            map["fromOutsided"] = fromBean.isOutSide
            map["toOutsided"] = toBean.isOutSide
            map["redispatched"] = "TRUE"
            // At least one passenger is always sent, even when the count is zero or negative.
            map["passengerNum"] = extraReq.count.coerceAtLeast(1)
            map["fromAddressSource"] = fromBean.autoAddressType.type
            map["toAddressSource"] = toBean.autoAddressType.type
            // confirm 0 marks the start point as unconfirmed, confirm 2 marks it as modified, and
            // any other value counts as a direct confirmation.
            map["fromAddressConfirmed"] = if (confirm == 0) "0" else "1"
            map["fromAddressConfirmType"] = if (confirm == 2) "modified" else "direct"
            // The user location, when known, is sent as "lng,lat", the same order used for
            // recommendations.
            if (point != null) {
                map["userLocation"] = point.longitude.toString() + "," + point.latitude.toString()
            }
            routeId?.let { map["routeId"] = it }
           map["initRouteId"] = initRouteId
            mView.loading()
            (mModel as CarOrderApi).placeOrder(map, object : SingleCallBack<BaseResult<SubmitOrderResult>>() {
                override fun onResult(result: BaseResult<SubmitOrderResult>) {
                    mView.stopLoading()
                    // On success the order is reported to analytics (the submit record only when
                    // userInfo exists), the chosen businesses are cached, and the view gets the
                    // order result.
                    if (result.isSuccessWithOutMsg) {
                        if (userInfo != null){
                            BstApiImpl.getInstance().recordApi.umRecordSubmit(mContext, BizType.CAR_HAILING.type,
                                    userInfo, result.body.orderNo, result.body.serviceTime, "", "")
                        }
                        mModel.recordUploadToBst(RecordType.RECORD_SUBMIT_LOCATION.code,
                                BizType.CAR_HAILING.type,
                                result.body.orderNo)
                        saveCheckBizNos(checkLevelBeans)
                        mView.notifyBookSucceed(result.body)
                    } else {
                        // Failure codes lead to different prompts: a full-price requirement (with
                        // the passenger count), a time tip, a running order, or a generic popup;
                        // any other code shows nothing from here.
                        if (TextUtils.equals(result.pubResponse.code, "MUST_PRICEFULL_ORDER")){
                            mView.showPriceFull(result.pubResponse.msg, extraReq.count)
                        } else if ("0028" == result.pubResponse.code) {
                            mView.showTimeTipPopup(result.pubResponse.msg)
                        } else if ("0018" == result.pubResponse.code) {
                            mView.showRunningOrder()
                        } else if ("0032" == result.pubResponse.code) {
                            mView.showPopup(result.pubResponse.msg)
                        }else {
                            result.isSuccess
                        }
                    }
                    // Time since the caller's start mark is recorded for every server response,
                    // successful or not, but not for transport errors.
                    val endTime = System.currentTimeMillis()
                    recordStayTime(endTime - start)
                }

                override fun onError(error: Throwable) {
                    mView.netError(error)
                }
            })
        } else {
            mView.toast("请重新选择上下车点")
        }
   }

    fun loadPrePrice(fromBean: SearchBean?, toBean: SearchBean?, priceReq: OnlinePriceReq?){
       if (fromBean != null && toBean != null) {
           // A quote needs the current city's businesses; without them the user is told to pick a
           // city again, and the view gets notifyPrePriceError(3000).
           if (currentCity?.businesses == null){
               mView.toast("请重新选择出发城市")
               mView.notifyPrePriceError(3000)
               return
           }
           val startTime = System.currentTimeMillis()
            val map = HashMap<String, Any>(13)
            map["fromCityNo"] = fromBean.cityNo
            map["fromAddress"] = fromBean.title
            map["fromLng"] = fromBean.lng
            map["fromLat"] = fromBean.lat
            map["toCityNo"] = toBean.cityNo
            map["toAddress"] = toBean.title
            map["toLng"] = toBean.lng
            map["toLat"] = toBean.lat
            if (fromBean.isSelfed){
                map["fromPoiType"] = "self"
            }else
                map["fromPoiType"] = fromBean.poiType ?: ""
            if (fromBean.poiId != null && fromBean.poiId.isNotBlank()) {
                map["fromPoiId"] = fromBean.poiId
            }
            if (toBean.poiId != null && toBean.poiId.isNotBlank()) {
                map["toPoiId"] = toBean.poiId
            }
           if (toBean.isSelfed){
               map["toPoiType"] = "self"
           }else
                map["toPoiType"] = toBean.poiType ?: ""
            map["proxyed"] = if (priceReq != null && priceReq.isProxy) "1" else "0"
            map["reserved"] = if (priceReq != null && priceReq.isReserved) "1" else "0"
            map["depTime"] = priceReq?.preTime ?: ""
            if (currentCity != null) {
                // Joins every business number of the current city with commas. For example, bizNos
                // "A" and "B" become "A,B", and an empty list yields an empty value.
                val bizNo = StringBuilder()
                currentCity!!.businesses?.let {
                    for (i in it.indices) {
                        bizNo.append(it[i].bizNo)
                        if (i != it.size - 1) bizNo.append(",")
                    }
                }
                map["bizNo"] = bizNo
            }
            map["fromOutsided"] = fromBean.isOutSide
            map["toOutsided"] = toBean.isOutSide
            map["fromAddressSource"] = fromBean.autoAddressType.type
            map["toAddressSource"] = toBean.autoAddressType.type
            mView.loading()
            (mModel as CarOrderApi).inquiryMultipleRoute(map, object : SingleCallBack<BaseResult<RoutePriceResult>>() {
                override fun onResult(result: BaseResult<RoutePriceResult>) {
                    mView.stopLoading()
                    // A success stores the quote in routePrice before notifying the view, along
                    // with whether the quote was for a reservation.
                    val successWithOutMsg = result.isSuccessWithOutMsg
                    if (successWithOutMsg) {
                        routePrice = result.body
                        mView.notifyPrePriceEnsure(routePrice, priceReq != null && priceReq.isReserved)
                    } else {
                        // Codes other than "20120011" and "0028" show notifyPrePriceError(0) plus
                        // either the server message or, for "0018", the running-order prompt.
                        // "20120011" shows nothing.
                        if ("20120011" != result.pubResponse.code && "0028" != result.pubResponse.code) {
                            mView.notifyPrePriceError(0)
                            if ("0018" != result.pubResponse.code) {
                                mView.toast(result.pubResponse.msg)
                            } else {
                                mView.showRunningOrder()
                            }
                        } else {
                            // For "0028", a reserved quote shows the time tip popup; an immediate
                            // one shows the message and notifyPrePriceError(3000).
                            if ("0028" == result.pubResponse.code) {
                                if (priceReq != null && priceReq.isReserved){
                                    mView.showTimeTipPopup(result.pubResponse.msg)
                                }else {
                                    mView.toast(result.pubResponse.msg)
                                    mView.notifyPrePriceError(3000)
                                }
                            }
                        }
                    }
                    // Quote duration is recorded for every server response, not for transport
                    // errors, which instead trigger notifyEnsureNetError.
                    val endTime = System.currentTimeMillis()
                    recordRequestPriceTime(endTime - startTime)
                }

                override fun onError(error: Throwable) {
                    mView.netError(error)
                    mView.notifyEnsureNetError()
                }
            })
        }else {
           mView.toast("请重新选择上下车点")
           mView.notifyPrePriceError(3000)
        }
    }

    /**
     * Reports elapsed milliseconds as stay_time; submitOrder passes the time since its start
     * argument.
     */
    fun recordStayTime(stayTime: Long) {
        val map = HashMap<String, Any>(1)
        map["stay_time"] = stayTime
        BstApiImpl.getInstance().recordApi.umRecord(mContext, CarRecordType.ONLINE_STAY_TIME.code, map)
    }

    /**
     * Reports whether the location was obtained automatically, as "yes" or "no".
     */
    fun recordLocation(automatic: Boolean){
        val map = HashMap<String, Any>(1)
        map["automatic_location"] = if (automatic) "yes" else "no"
        BstApiImpl.getInstance().recordApi.umRecord(mContext, CarRecordType.ONLINE_LOCATION.code, map)
    }

}
