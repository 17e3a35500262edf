/*
 * Backs a ride-hailing address search screen by filling in-memory lists and then telling the view
 * to redraw. Saved history comes from a local table. Points near a location come from reverse
 * geocoding, and hot points, recommendations, keyword results, service-scope checks, city lists
 * and home/work addresses come from the model's network calls. For history, default and city data,
 * the view is notified without arguments and reads the public lists itself. A new keyword search
 * or match request disposes the previous one, and checkCityAndMove and the nearest-point helpers
 * rely on cityList and nearbyList having been filled first.
 */
package com.caltevan.client.car.online.search.presenter

import android.content.Context
import com.caltevan.base.BaseApplication
import com.caltevan.base.data.global.CommonAddressResultG
import com.caltevan.base.http.BaseResult
import com.caltevan.base.http.SingleCallBack
import com.caltevan.base.util.LogCode
import com.caltevan.base.util.log.LogF
import com.caltevan.client.car.online.presenter.OnlineHelper
import com.caltevan.client.data.dao.GreenDaoBase
import com.caltevan.client.data.dao.SearchBean
import com.caltevan.client.data.entity.online.CityHotPointResult
import com.caltevan.client.data.entity.online.HailingRecommendResult
import com.caltevan.client.data.entity.online.MatchBody
import com.caltevan.client.data.entity.online.POIInfoExt
import com.caltevan.client.data.entity.online.TargetModel
import com.caltevan.client.data.enums.AutoAddressType
import com.caltevan.client.data.enums.CarAddressType
import com.caltevan.client.data.gen.SearchBeanDao
import com.caltevan.client.mvp.BaseCarPresenter
import com.caltevan.client.mvp.BaseCarView
import com.caltevan.client.widget.tmap.TxOnlineMap
import com.tencent.map.geolocation.TencentLocationUtils
import com.tencent.map.navi.agent.data.POIInfo
import com.tencent.map.navi.agent.regeo.beans.RegeoRsp
import com.tencent.map.navi.agent.regeo.interfaces.RegeoListener
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import io.reactivex.disposables.Disposable
import app.databinding.CarOrderApi

/**
 *  desc 网约车地址搜索
 */
class HailingSearchPresenter(context: Context, view: OnlineSearchView, model: CarOrderApi) :
    BaseCarPresenter<HailingSearchPresenter.OnlineSearchView, CarOrderApi>(context, view, model) {

    /**
     * 历史
     */
    val historyList: MutableList<SearchBean> = ArrayList()

    /**
     * 默认联想
     */
    val defaultList: MutableList<SearchBean> = ArrayList()

    /**
     * 热点地址列表
     */
    val hotPoints: MutableList<SearchBean> = ArrayList()

    /**
     * 推荐点
     */
    val nearbyList: MutableList<SearchBean> = ArrayList()

    /**
     * 目前目标城市
     */
    var targetModel: TargetModel? = null

    /**
     * 城市列表 （目标城市列表）
     */
    val cityList = ArrayList<TargetModel>()

    /**
     * 搜索历史数据库
     */
    val searchDao: GreenDaoBase<SearchBean, SearchBeanDao>?

    /**
     * search disposable
     */
    private var searchDisposable: Disposable? = null

    /**
     * match disposable
     */
    private var matchDisposable: Disposable? = null


    /**
     *  加载历史记录
     */
    fun loadHistory(lng: LatLng?, type: Int, cityNo: String?) {
        // History is only loaded when the DAO exists, and the list is cleared first so that
        // repeated calls replace the entries instead of appending to them.
        searchDao?.let {
            historyList.clear()
            // Rows are filtered to the given type and city and come back sorted descending on the
            // History property.
            val history = it.searchEveryWhereDesc(
                SearchBeanDao.Properties.Type.eq(type),
                SearchBeanDao.Properties.BizNo.eq(cityNo),
                SearchBeanDao.Properties.History
            )
            val size = history.size
            for (index in 0 until size) {
                val searchBean = history[index]
                // Each row is tagged as a history entry and its distance is recomputed from the
                // given point, so the same rows show fresh distances as the position changes.
                searchBean.autoAddressType = AutoAddressType.HISTORY
                searchBean.distance = OnlineHelper.distanceBetween(lng, searchBean)
                historyList.add(searchBean)
            }
            // The view gets no data here and reads historyList directly.
            mView.notifyHistoryList()
        }
    }


    /**
     * 清空历史记录
     */
    fun clearHistory(){
        // Only the rows currently held in historyList are deleted, meaning those matching the type
        // and city of the last loadHistory call, not every stored row.
        searchDao?.deletePart(historyList.toTypedArray())
        historyList.clear()
        mView.notifyHistoryList()
    }

    /**
     * 加载兴趣点列表
     */
    fun loadDefaultList(lng: LatLng?, tMapWidget: TxOnlineMap) {
        // A null location requests nothing, and defaultList and the view are left unchanged.
        lng?.let {
            tMapWidget.toGeoAddress(lng, object: RegeoListener{
                // A reverse-geocoding failure is ignored, so no notification reaches the view.
                override fun onError(errCode: Int, errMsg: String) {

                }

                override fun onSuccess(regeoRsp: RegeoRsp) {
                    // Example: 15 returned POIs keep indices 0 to 8, while 4 returned POIs are all
                    // kept.
                    val pois = ArrayList<POIInfo>()
                    // 最多取前 9 个兴趣点
                    for (j in 0 until minOf(9, regeoRsp.mRegeoInfo.poiInfoList.size)){
                        pois.add(regeoRsp.mRegeoInfo.poiInfoList[j])
                    }
                    val hots = OnlineHelper.changePoiToSearchBean(pois)
                    // The converted points are added to whatever defaultList already holds.
                    defaultList.addAll(hots)
                    mView.notifyDefaultList()
                }
            })
        }
    }

    /**
     * 获取热点地址
     */
    fun loadHotPoints(location: LatLng?, cityNo: String?) {
        val map = HashMap<String, String>(1)
        // A null city number is sent as an empty string.
        map["cityNo"] = cityNo ?: ""
        mModel.getToCityHotPoints(map, object : SingleCallBack<BaseResult<List<CityHotPointResult>?>>() {
            override fun onResult(result: BaseResult<List<CityHotPointResult>?>) {
                // On an unsuccessful result, hotPoints keeps its old contents, and the view is
                // neither notified nor sent an error.
                if (result.isSuccess) {
                    //加入热点地址
                    hotPoints.clear()
                    result.body?.let {
                        for (b in it){
                            val searchBean = OnlineHelper.changeHotPointToSearchBean(b)
                            searchBean.distance = OnlineHelper.distanceBetween(location, searchBean)
                            hotPoints.add(searchBean)
                        }
                    }
                    // Hot points share notifyDefaultList with the geocoded points, and the view
                    // reads both lists.
                    mView.notifyDefaultList()
                }
            }

            override fun onError(e: Throwable) {
                mView.netError(e)
            }

        })
    }

    /**
     * 根据所选地址的城市移动地图，城市不一致时切换当前城市
     */
    fun checkCityAndMove(searchBean: SearchBean?) {
        if (searchBean == null) return
        // There are three outcomes. If the city matches the current target, the bean takes the
        // target's cityNo and the camera moves. If it differs but is found in cityList, the city
        // is switched first and then the camera moves. Otherwise, the camera is notified with
        // null. Both positive branches overwrite searchBean.cityNo, and all branches depend on
        // cityList having been loaded earlier.
        if (OnlineHelper.isCurrentCity(searchBean.cityNo, targetModel?.cityNo, cityList)) {
            LogF.d("ONLINE_LOG_BUSINESS", "城市一致，且选中城市在城市列表中")
            searchBean.cityNo = targetModel?.cityNo
            mView.notifyCameraPoint(searchBean)
        } else {
            OnlineHelper.getCityModel(searchBean.cityNo, cityList)?.let {
                LogF.w("ONLINE_LOG_BUSINESS", "城市不一致，触发绘制服务范围")
                searchBean.cityNo = it.cityNo
                mView.notifyCurrentCity(it)
                mView.notifyCameraPoint(searchBean)
            } ?: run {
                LogF.w("ONLINE_LOG_BUSINESS", "城市" + searchBean.cityNo + "不在城市列表")
                mView.notifyCameraPoint(null)
            }
        }
    }

    /**
     * Requests recommended points around searchBean. A type of 0 is sent as from_search, and any
     * other value as to_search.
     */
    fun requestRecommendList(searchBean: SearchBean, type: Int) {
        val map: MutableMap<String, String?> = HashMap(1)
        // The location is sent as longitude then latitude, for example lng 116.4 and lat 39.9 give
        // "116.4,39.9".
        map["location"] = searchBean.lng.toString() + "," + searchBean.lat
        map["useCase"] = if(type == 0) "from_search" else "to_search"
        mModel.searchTpps(map, object : SingleCallBack<BaseResult<List<HailingRecommendResult>?>>() {
            override fun onResult(result: BaseResult<List<HailingRecommendResult>?>) {
                val searchList: MutableList<SearchBean> = ArrayList()
                // An unsuccessful or empty result still reaches the view as an empty list with the
                // bean's position, so the view always gets a callback.
                if (result.isSuccessWithOutMsg) {
                    result.body?.let {
                        it.forEach {r ->
                            searchList.add(OnlineHelper.changeRecommendToSearchBean(r, searchBean, false))
                        }
                    }
                }
                mView.notifyRecommendList(searchList, searchBean.latLng)
            }

            // On a transport error, nearbyList is emptied and the view receives an empty list with
            // no position.
            override fun onError(e: Throwable) {
                nearbyList.clear()
                val searchList: MutableList<SearchBean> = ArrayList()//确保为空
                mView.notifyRecommendList(searchList, null)
            }
        })
    }

    /**
     * Runs a keyword POI search. Every argument is echoed back to notifySearchPoiList, so the view
     * can match the results to the query that produced them.
     */
    fun searchPoi(
        keyword: String,
        lat: Double,
        lng: Double,
        cityNo: String,
        cityName: String,
        type: Int,
        isSort: Boolean,
        isPoly: Boolean,
        regionFixed: Boolean
    ) {
        // The previous search is disposed first, so an older, slower keyword request is not
        // expected to deliver its results after a newer one.
        cancelSearch()
        val map: MutableMap<String, String?> = HashMap()
        map["location"] = "$lng,$lat"
        map["regionNo"] = cityNo
        map["searchContent"] = keyword
        // Booleans are sent as "1" or "0". Sub-POIs are always requested.
        map["regionFixed"] = if (regionFixed) "1" else "0"
        map["getSubpois"] = "1"
        // A type of 0 gives policy "10" and from_search, and any other type gives "11" and
        // to_search.
        map["policy"] = if (type == 0) "10" else "11"
        map["useCase"] = if(type == 0) "from_search" else "to_search"
        searchDisposable =
            mModel.searchPois(map, object : SingleCallBack<BaseResult<List<POIInfoExt>?>>() {
                override fun onResult(result: BaseResult<List<POIInfoExt>?>) {
                    val searchList = mutableListOf<POIInfoExt>()
                    if (result.isSuccessWithOutMsg) {
                        result.body?.let {
                            searchList.addAll(it)
                        }
                        mView.notifySearchPoiList(
                            searchList,
                            keyword,
                            lat,
                            lng,
                            cityNo,
                            cityName,
                            type,
                            isSort,
                            isPoly
                        )
                    } else {
                        // A server-side failure is wrapped in an exception carrying the server
                        // message, so it takes the same netError path as transport errors.
                        mView.netError(RuntimeException(result.pubResponse.msg))
                    }
                }

                override fun onError(e: Throwable) {
                    mView.netError(e)
                }
            })
    }

    /**
     * 取消搜索
     */
    fun cancelSearch() {
        searchDisposable?.dispose()
    }

    /**
     * request match scope
     */
    fun requestMatchScope(poi: SearchBean, type: Int) {
        // Disposing the previous request keeps at most one match request outstanding from this
        // presenter.
        cancelMatch()
        val map: MutableMap<String, String?> = HashMap()
        val location = poi.lng.toString() + "," + poi.lat
        map["location"] = location
        map["regionNo"] = poi.cityNo ?: ""
        map["useCase"] = if(type == 0) "from_search" else "to_search"
        // Both callbacks below call stopLoading, so the indicator is cleared on success, failure
        // and error alike.
        mView.loading()
        matchDisposable =
            mModel.matchScopePoi(map, object : SingleCallBack<BaseResult<MatchBody?>>() {
                override fun onResult(result: BaseResult<MatchBody?>) {
                    mView.stopLoading()
                    if (result.isSuccessWithOutMsg) {
                        // Elvis binds tighter than ==, so matched is true only when body.matched
                        // is "1". A null body or null field becomes "0" and gives false, and a
                        // value such as "2" also gives false.
                        mView.onReqMatchScopePoiSuccess(
                            poi,
                            result.body?.matched ?: "0" == "1"
                        )
                    } else {
                        val msg = result.pubResponse?.msg
                        // A null or blank server message is replaced by a fixed busy text, so the
                        // view never receives an empty error.
                        val errMsg =
                            if (msg.isNullOrBlank()) "服务繁忙，请稍后" else msg
                        mView.onReqMatchScopePoiFailed(poi, errMsg)
                    }
                }

                override fun onError(e: Throwable) {
                    mView.stopLoading()
                    // On a transport error, the error code string from LogCode is passed to the
                    // view in place of a message.
                    mView.onReqMatchScopePoiFailed(
                        poi,
                        LogCode.errorCode(e)
                    )
                }
            })
    }

    /**
     * Disposes the pending match request, if any.
     */
    fun cancelMatch() {
        matchDisposable?.dispose()
    }

    /**
     * 加载目的城市列表
     */
    fun loadCityList(fromCityNo: String, targetPoint: LatLng?) {
        // The city list for destinations is requested from the departure city number.
        mView.loading()
        val map = HashMap<String,String>(1)
        map["fromCityNo"] = fromCityNo
        mModel.getToCities(map, object : SingleCallBack<BaseResult<List<TargetModel>?>>() {
            override fun onResult(result: BaseResult<List<TargetModel>?>) {
                mView.stopLoading()
                if(result.isSuccess){
                    // cityList is replaced only on success, and after a failure it keeps its
                    // previous contents.
                    cityList.clear()
                    result.body?.let {
                        //处理中心点
                        it.forEach { target ->
                            if(target.centreLnglat == null && target.serviceAreas != null && target.serviceAreas!!.isNotEmpty()){
                                // A city with no centre but at least one service area takes the
                                // first area's centre. A city with its own centre keeps it, and
                                // one with neither stays null.
                                target.centreLnglat = target.serviceAreas?.get(0)?.centreLnglat
                            }
                        }
                        cityList.addAll(it)
                    }
                    // targetPoint is not used here and is passed back to the view unchanged.
                    mView.notifyCityList(targetPoint)
                }
            }

            override fun onError(e: Throwable) {
                mView.netError(e)
            }

        })
    }

    /**
     * 获取出发城市列表
     */
    fun loadHelpCityList(helpOld:Boolean, targetPoint: LatLng?) {
        mView.loading()
        val map = HashMap<String,String>(1)
        // The helpOld flag is sent as "1" or "0".
        map["helpOlded"] = if(helpOld) "1" else "0"
        mModel.getFromCities(map, object : SingleCallBack<BaseResult<List<TargetModel>?>>() {
            override fun onResult(result: BaseResult<List<TargetModel>?>) {
                mView.stopLoading()
                if(result.isSuccess){
                    cityList.clear()
                    result.body?.let {
                        cityList.addAll(it)
                    }
                    mView.notifyCityList(targetPoint)
                }
            }

            override fun onError(e: Throwable) {
                mView.netError(e)
                // Unlike loadCityList, an error here also calls notifyCityFailed with the same
                // target point.
                mView.notifyCityFailed(targetPoint)
            }

        })
    }

    /**
     * 查找距离最近的推荐点
     */
    fun findNearestBean(lng: LatLng?): SearchBean? {
        // A null point or an empty nearbyList gives null.
        if(lng == null || nearbyList.isEmpty()) return null
        var target: SearchBean? = null
        var less = 0.0
        for (bean in nearbyList){
            val distance = TencentLocationUtils.distanceBetween(
                bean.latDouble, bean.lngDouble,
                lng.latitude, lng.longitude
            )
            // The first bean is always taken, and after that only a strictly smaller distance
            // replaces it. Example: distances of 30, 12 and 12 metres pick the second bean,
            // because the tie keeps the earlier one.
            if(target == null || distance < less) {
                target = bean
                less = distance
            }
        }
        return target
    }

    /**
     * 距离最近的推荐点的下标
     */
    fun indexOfNearest(lng: LatLng?) : Int {
        if(lng == null || nearbyList.isEmpty()) return -1
        var index = -1
        var lessPosition = 0
        var less: Double = 0.0
        for ((i, bean) in nearbyList.withIndex()){
            val distance = TencentLocationUtils.distanceBetween(
                bean.latDouble, bean.lngDouble,
                lng.latitude, lng.longitude
            )
            // This uses the same rule as findNearestBean but returns the position, so distances of
            // 30, 12 and 12 give index 1. An empty list or null point gives -1.
            if(index == -1 || distance < less) {
                lessPosition = i
                index = lessPosition
                less = distance
            }
        }
        return index
    }

    /**
     * 2米内推荐点的下标
     */
    fun findIndexWithin(lng: LatLng?): Int {
        if(lng == null) return -1
        for ((i, bean) in nearbyList.withIndex()){
            val distance = TencentLocationUtils.distanceBetween(
                bean.latDouble, bean.lngDouble,
                lng.latitude, lng.longitude
            )
           // Returns the first bean in list order that lies under 2 metres away, which is not
           // necessarily the nearest. If none qualifies, or the list is empty, the result is -1.
           if(distance < 2){
               return i
           }
        }
        return -1
    }

    /**
     * 上报没有搜索结果的POI
     */
    fun reportSearch(cityNo: String, searchKey: String, type: Int) {
        // Reports a keyword that returned no results.
        mView.loading()
        val map = HashMap<String,String>(3)
        map["cityNo"] = cityNo
        map["searchContent"] = searchKey
        // A type of 0 is reported as "from", and any other type as "to".
        map["searchType"] = if(0 == type) "from" else "to"
        mModel.uploadSearchNoResult(map, object : SingleCallBack<BaseResult<Any>>() {
            override fun onResult(result: BaseResult<Any>?) {
                mView.stopLoading()
            }

            override fun onError(e: Throwable) {
                mView.netError(e)
            }
        })
    }

    /**
     * 获取常用地址（家、公司）
     */
    fun loadCommonAddress() {
        val map = HashMap<String, String>(1)
        // The stored user token is sent as the user number.
        map["userNo"] = BaseApplication.getInstance().userToken
        mModel.listAddress(map, object : SingleCallBack<BaseResult<List<CommonAddressResultG>?>>() {
            override fun onResult(result: BaseResult<List<CommonAddressResultG>?>) {
                if(result.isSuccess){
                    // Placeholders typed HOME and WORK are created with isSet left at its default.
                    // A matching server entry replaces its placeholder and is marked isSet, and if
                    // several entries share a type, the last one wins.
                    var homeAddress = CommonAddressResultG()
                    homeAddress.type = CarAddressType.HOME.type
                    var workAddress = CommonAddressResultG()
                    workAddress.type = CarAddressType.WORK.type
                    result.body?.let {
                        for (i in it.indices) {
                            if (it[i].type == CarAddressType.HOME.type) {
                                homeAddress = it[i]
                                homeAddress.isSet = true
                            } else if (it[i].type == CarAddressType.WORK.type) {
                                workAddress = it[i]
                                workAddress.isSet = true
                            }
                        }

                        // The view is notified only when the body is non-null, so a successful
                        // response with a null body produces no callback.
                        mView.notifyCommonAddress(homeAddress, workAddress)
                    }
                }
            }

            override fun onError(e: Throwable) {
                mView.netError(e)
            }
        })
    }

    /**
     * Defines the callbacks this presenter drives. Most of them carry no list data, because the
     * view reads the presenter's public lists.
     */
    interface OnlineSearchView : BaseCarView {

        /**
         * city list
         */
        fun notifyCityList(targetPoint: LatLng?)
        /**
         * city list failed
         */
        fun notifyCityFailed(targetPoint: LatLng?)

        /**
         * current city
         */
        fun notifyCurrentCity(targetModel: TargetModel?)

        /**
         * camera into view
         */
        fun notifyCameraPoint(searchBean: SearchBean?)

       /**
        * notify list
        */
        fun notifyDefaultList()

       /**
        * notify list
        */
        fun notifyHistoryList()

        /**
         * 绘制推荐列表
         * @param recommendList 推荐的数据（含无数据）
         */
        fun notifyRecommendList(recommendList: List<SearchBean>, latLng: LatLng?)

        /**
         * 搜索结果
         */
        fun notifySearchPoiList(
            data: List<POIInfoExt>, keyword: String,
            lat: Double, lng: Double,
            cityNo: String, cityName: String,
             type:Int, isSort: Boolean, isPoly: Boolean
        )

        /**
         * Both arguments are always non-null. isSet tells whether the server actually returned
         * that address.
         */
        fun notifyCommonAddress(homeAddress: CommonAddressResultG, workAddress: CommonAddressResultG)

        /**
         *  执行请求匹配范围
         */
        fun onReqMatchScopePoiSuccess(poi: SearchBean, matched: Boolean)

        /**
         *  执行请求匹配范围失败
         */
        fun onReqMatchScopePoiFailed(poi: SearchBean, error: String)
    }

    init {
        // searchDao is assigned here during construction, so the null checks in loadHistory and
        // clearHistory only satisfy its nullable declared type.
        searchDao = (GreenDaoBase(greenDaoManager.daoSession.searchBeanDao) )
    }

}
