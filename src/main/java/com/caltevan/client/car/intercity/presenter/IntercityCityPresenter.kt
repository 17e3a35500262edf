/*
 * Backs a city picker for intercity trips and the handy-bus mode: it fetches start, arrival and
 * located cities through TicketRequestClient, and it keeps recent picks in a local GreenDao table.
 * Every network list ends in setSortedCities. That method sorts the list, marks the first city of
 * each letter group and calls notifyCity. The view then reads cityList through the getters, as
 * well as indexOfLetter and sectionLetters. In the normal mode a load is a chain of two requests
 * whose results are merged, while handy-bus mode shows one response as it is. search filters the
 * loaded cityList in memory, so a load must have finished first.
 */
package com.caltevan.client.car.intercity.presenter

import android.content.Context
import android.text.TextUtils
import android.util.Log
import app.databinding.CityShortNameComparator
import app.databinding.TicketRequestClient
import com.caltevan.base.bean.StationLabelType
import com.caltevan.base.http.BaseResult
import com.caltevan.base.http.SingleCallBack
import com.caltevan.base.mvp.IBaseView
import com.caltevan.base.util.JasonParsons
import com.caltevan.client.data.dao.CarCityResult
import com.caltevan.client.data.dao.GreenDaoBase
import com.caltevan.client.data.dao.GreenDaoManager
import com.caltevan.client.data.entity.CityResult
import com.caltevan.client.data.gen.CarCityResultDao
import com.caltevan.client.data.gen.CarCityResultDao.Properties
import com.caltevan.client.mvp.BaseCarPresenter
import com.caltevan.lib.util.PinyinComparator
import com.caltevan.lib.util.TextUtil
import java.util.Collections
import java.util.HashMap
import java.util.Locale

/**
 * Presenter whose lists are replaced by callbacks; after each change it calls one of the CityView
 * notify methods, and the view should read the getters only then.
 */
class IntercityCityPresenter(context: Context?, iView: CityView, iModel: TicketRequestClient) :
    BaseCarPresenter<IntercityCityPresenter.CityView, TicketRequestClient>(context, iView, iModel) {
    /**
     * Set to null at the start of each locate response, so a failed lookup leaves no stale city
     * from an earlier one.
     */
    private var locationCity: CityResult? = null
    /**
     * Sorted list with letter-group flags, written only by setSortedCities; search and
     * indexOfLetter read it.
     */
    private var cityList: MutableList<CarCityResult> = ArrayList()
    /**
     * Filled by search each time it runs; cleared first, so it holds only the result for the
     * latest key.
     */
    private var searchResultList: MutableList<CarCityResult> = ArrayList()
    /**
     * Replaced as a whole by loadHistoryCities and never changed in place.
     */
    private var historyList: List<CarCityResult> = ArrayList()

    /**
     * Built once, when the presenter is constructed, from a new GreenDaoManager session; all
     * history reads and writes go through it.
     */
    private var mCityDao: GreenDaoBase<CarCityResult, CarCityResultDao>? =
        GreenDaoBase(GreenDaoManager(mContext).daoSession.carCityResultDao)

    fun loadCities() {
        // 可出发城市集
        val params = HashMap<String, String>(1)
        // The request asks for start cities of the current bizTypeCode; an empty string is sent
        // when no code is set.
        params.put("saleType", "shift")
        params.put("bizTypeCode", mBizTypeCode ?: "")
        // loading is turned off by loadAllCities' callback on success, so the indicator covers
        // both requests.
        mView.loading()
        mModel.findStartCities(params, object : SingleCallBack<BaseResult<List<CarCityResult>>>() {
            override fun onResult(result: BaseResult<List<CarCityResult>>) {
                if (result.isSuccess) {
                    // A successful first step chains into the second request, which merges this
                    // body with the hire start cities.
                    loadAllCities(result.body)
                } else
                    mView.stopLoading()
            }

            override fun onError(e: Throwable) {
                mView.netError(e)
            }
        })
    }

    fun loadCitiesByMode() {
        if (isHandyBusMode())
            loadHandyCities()
        else
            loadCities()
    }

    /**
     * Relies on cityList being sorted, so the first hit is the start of the letter's group. An
     * empty shortEnName, or one not starting with an English letter, counts as '#', as in
     * sectionLetters. Returns -1 when no city matches.
     */
    fun indexOfLetter(c: Char): Int {
        for (i in cityList.indices) {
            val shortEnName = cityList[i].shortEnName
            // The whole name is kept here, and only its first character is compared after
            // uppercasing. For example, "bj" becomes 'B', and an empty or Chinese-led name becomes
            // '#'.
            val firstCharacter = if (TextUtils.isEmpty(shortEnName) || !TextUtil.isEnglish(shortEnName!![0].toString())) "#" else shortEnName
            if (firstCharacter!!.uppercase(Locale.getDefault())[0] == c) {
                return i
            }
        }
        return -1
    }

    fun locateCity(latitude: Double, longitude: Double) {
        if (isHandyBusMode())
            requestLocationCityHandy(latitude, longitude)
        else
            requestLocationCity(latitude, longitude)
    }

    /**
     * 清除历史
     */
    fun clearHistory(type: Int, bizTabCode: String) {
        // Loads every history row for this type and tab so that each one can be deleted by its
        // daoId.
        val history =
            mCityDao?.searchEveryWhereDesc(
                Properties.HistoryType.eq(type),
                Properties.BizTabCode.eq(bizTabCode),
                Properties.HistoryTime
            )
        if (history != null) {
            for (s in history) {
                mCityDao?.delete(s.daoId)
            }
        }
        // Reloads the list so the view gets an empty history through notifyHistoryCity.
        loadHistoryCities(type, bizTabCode)
    }

    fun loadCitiesForStation(startCity: CarCityResult?) {
        if (isHandyBusMode())
            loadHandyStations(startCity)
        else
            loadStationCities(startCity)
    }

    fun saveHistory(s: CarCityResult?, type: Int, bizTabCode: String) {
        // A city with a blank customCityNo skips the duplicate check and the size cap, but it is
        // still inserted below.
        if (!s?.customCityNo.isNullOrBlank()) {
            // Looks for an earlier entry of the same city with the same urban flag, service area,
            // type and tab. A null urban is matched as "-1" and a null serviceAreaNo as "".
            var history =
                mCityDao?.searchEveryWhereDesc(
                    Properties.CityNo.eq(s?.getCustomCityNo() ),
                    Properties.HistoryTime,
                    Properties.HistoryType.eq(type),
                    Properties.Urban.eq(s?.urban ?: "-1"),
                    Properties.ServiceAreaNo.eq(s?.serviceAreaNo ?: ""),
                    Properties.BizTabCode.eq(bizTabCode)
                )
            if (history == null || history.isEmpty()) {
                history =
                    mCityDao?.searchEveryWhereDesc(
                        Properties.HistoryType.eq(type),
                        Properties.BizTabCode.eq(bizTabCode),
                        Properties.HistoryTime
                    )
                // When six or more entries already exist, the last row returned, ordered on
                // HistoryTime, is deleted. One delete per save keeps a full history at six: 6
                // rows, minus 1, plus the new one makes 6.
                if (history != null && history.size >= 6) {
                    mCityDao?.delete(history[history.size - 1].daoId)
                }
            } else {// 移除重复数据
                // A repeated city has its old row removed, so the insert below acts as moving it
                // to the front.
                mCityDao?.delete(history[0].daoId)
            }
        }
        s?.let {
            // Mutates the caller's object, which may be a shared instance from cityList, before
            // storing it.
            it.historyType = type
            // The time is stored as a string of epoch milliseconds.
            it.historyTime = System.currentTimeMillis().toString() + ""
            it.bizTabCode = bizTabCode
            mCityDao?.insertOrReplace(it)
        }
    }

    fun setLocationCity(city: CityResult?) {
        this.locationCity = city
    }

    fun search(key: String) {
        searchResultList.clear()
        val resultList = ArrayList<CarCityResult>()
        cityList.forEach { city ->
            val cityName = city.cityName
            val enName = city.enName
            val shortEnName = city.shortEnName
            val areaName = city.areaName
            val curName = city.displayCurName
            // The Chinese-style names match anywhere in the text and are case-sensitive. English
            // names must match at the start and ignore case. For example, key "sh" matches
            // shortEnName "SH".
            val matched = cityName.contains(key) || enName.startsWith(key, true)
                    || shortEnName.startsWith(key, true) || areaName.contains(key)
                    || curName.contains(key)
            // In handy-bus mode any matched entry counts as a city. Otherwise only entries with
            // the CITY label do, and they are added with all their stations.
            if ((isHandyBusMode() || city.label == StationLabelType.CITY.type) && matched) {
                resultList.addAll(highlightStations(city, key))
            } else {// 落地站 查看每一个落地站对应的城市信息
                val stations = city.stations
                if (stations != null) {
                    var cityAdded = false
                    stations.forEach { station ->
                        if (station.areaName.contains(key)
                            || station.displayCurName.contains(key)) {
                            // The parent city is added once, just before its first matching
                            // station, so results stay grouped under it.
                            if (!cityAdded) {
                                resultList.add(highlightCity(city, key))
                                cityAdded = true
                            }
                            resultList.add(highlightCity(station, key))
                        }
                    }
                }
            }
        }
        searchResultList.addAll(resultList)
        mView.notifySearch()
    }

    /**
     * Returns the city followed by every one of its stations, each one highlighted.
     */
    private fun highlightStations(city: CarCityResult, key: String): MutableList<CarCityResult> {
        val cities = ArrayList<CarCityResult>()
        cities.add(highlightCity(city, key))
        city.stations?.forEach {
            cities.add(highlightCity(it, key))
        }
        return cities
    }

    /**
     * Changes the given object in place, so the highLight value persists on the entry in cityList.
     * Only displayCurName is marked, so a match on an English name gets no markup.
     */
    private fun highlightCity(city: CarCityResult, key: String): CarCityResult {
        val curName = city.displayCurName
        val highLightCurName = curName
            .replace(key, "<font color=\"#0d87e4\">$key</font>", false)
        city.highLight = highLightCurName
        return city
    }

    /**
     * Second step of loadStationCities: target cities from the first request are merged with hire
     * target cities.
     */
    fun loadArrivalCities(
        startCityNo: String,
        startAreaNo: String,
        startCities: List<CarCityResult>?,
    ) {
        val params = HashMap<String, String>(3)
        params.put("startCityNo", startCityNo)
        params.put("saleType", "shift")
        params.put("startAreaNo", startAreaNo)
        mModel.findHireTargetCities(params, object : SingleCallBack<BaseResult<List<CarCityResult>>>() {
            override fun onResult(result: BaseResult<List<CarCityResult>>) {
                if (result.isSuccess) {
                    // The start list keeps precedence, and hire cities are added only when their
                    // key is new.
                    val mergeList = mergeCities(startCities, result.body)
                    setSortedCities(mergeList)
                }
                mView.stopLoading()
            }

            override fun onError(e: Throwable) {
                mView.netError(e)
                // On failure the list from the first step is still shown, on its own.
                setSortedCities(mergeCities(startCities, ArrayList()))
            }
        })
    }

    /**
     * Keeps all of cities, including duplicates within it, then appends items of newCities whose
     * customCityNo + serviceAreaNo key is not in cities. For example, cities [("10","1")] and new
     * [("10","1"),("10","2")] give the first entry plus ("10","2").
     */
    private fun mergeCities(cities: List<CarCityResult>?, newCities: List<CarCityResult>?): MutableList<CarCityResult> {
        val mergeList = ArrayList<CarCityResult>()
        val initialCapacity = cities?.size ?: 0
        val filteredMap = HashMap<String, Int>(initialCapacity)
        if (cities != null) {
            for (i in cities.indices) {
                val key = cities[i].customCityNo + cities[i].serviceAreaNo
                if (filteredMap[key] == null) {
                    filteredMap[key] = i
                }
            }
            mergeList.addAll(cities)
        }
        newCities?.forEach {
            val key = it.customCityNo + it.serviceAreaNo
            if (filteredMap[key] == null) {
                mergeList.add(it)
            }
        }
        return mergeList
    }

    /**
     * Second step of loadCities, and it works like loadArrivalCities: the start list has
     * precedence, and on error that list is shown alone.
     */
    fun loadAllCities(startCities: List<CarCityResult>?) {
        val params = HashMap<String, String>(1)
        params.put("saleType", "shift")
        mModel.findHireStartCities(params, object : SingleCallBack<BaseResult<List<CarCityResult>>>() {
            override fun onResult(result: BaseResult<List<CarCityResult>>) {
                if (result.isSuccess) {
                    val mergeList = mergeCities(startCities, result.body)
                    setSortedCities(mergeList)
                }
                mView.stopLoading()
            }

            override fun onError(e: Throwable) {
                mView.netError(e)
                setSortedCities(mergeCities(startCities, ArrayList()))
            }
        })
    }

    /**
     * Sorts the given list in place with CityShortNameComparator before copying it into cityList.
     */
    private fun setSortedCities(cities: List<CarCityResult>) {
        Collections.sort(cities, CityShortNameComparator())
        cityList.clear()
        for (i in cities.indices) {
            val result = cities[i]
            // The first city and each city whose letter differs from the one before it are flagged
            // as group headers. This needs the sort above so that equal letters sit next to each
            // other.
            if (i == 0) {
                result.setIsLetter(true)
            } else {
                if (!result.isSameLetter(cities[i - 1])) {
                    result.setIsLetter(true)
                }
            }
            cityList.add(result)
        }
        mView.notifyCity()
    }

    /**
     * Builds the side-index letters from the distinct uppercase first letters of shortEnName,
     * sorted with PinyinComparator. "#" is appended last if any name is empty or starts with a
     * non-English character. For example, "bj", "Bd", "sh" and "" give ["B","S","#"].
     */
    val sectionLetters: Array<String?>
        get() {
            // 拼音排序
            val pinyinCmp = PinyinComparator()

            val hasSharpMap = HashMap<String, String>(cityList.size)
            val inLetter: MutableList<String?> = ArrayList()
            var hasSharp = false
            for (city in cityList) {
                val cityName = city.shortEnName
                if (TextUtil.isEmptyString(cityName) || !TextUtil.isEnglish(
                        cityName!![0].toString()
                    )
                ) {
                    hasSharp = true
                    continue
                }
                val formatName = cityName.uppercase(Locale.getDefault())
                // A map key works as a set here, so each letter appears once.
                hasSharpMap[formatName[0].toString()] = "0"
            }
            val set = hasSharpMap.keys
            val ls: Array<String?> = set.toTypedArray() as Array<String?>
            var k = ls.size - 1
            while (k >= 0) {
                //从尾部遍历
                inLetter.add(ls[k])
                k--
            }

            Collections.sort(inLetter, pinyinCmp)
            var inLetters: Array<String?> = inLetter.toTypedArray()
            if (hasSharp) {
                inLetters = inLetters.plus("#")
            }
            return inLetters
        }

    fun loadHandyCities() {
        val params = HashMap<String, String>(1)
        params.put("bizTypeCode", mBizTypeCode ?: "")
        mView.loading()
        mModel.findHandyBusStartCities(params, object : SingleCallBack<BaseResult<List<CarCityResult>>>() {
            override fun onResult(result: BaseResult<List<CarCityResult>>) {
                if (result.isSuccess) {
                    val cities = result.body
                    if (cities != null)
                        // A null body leaves cityList and the view unchanged, though loading still
                        // stops.
                        setSortedCities(cities)
                }
                mView.stopLoading()
            }

            override fun onError(e: Throwable) {
                mView.netError(e)
            }
        })
    }

    /**
     * The locate call for handy-bus mode. On a response the view is always notified, and
     * locationCity is null unless the call succeeded. On a network error the previous value stays
     * and notifyLocationCity is not called.
     */
    fun requestLocationCityHandy(latitude: Double, longitude: Double) {
        val params = HashMap<String, String>(3)
        params.put("longitude", longitude.toString())
        params.put("latitude", latitude.toString())
        params.put("saleType", "shift")
        params.put("bizTypeCode", mBizTypeCode ?: "")
        mModel.locateHandyBusCity(params, object : SingleCallBack<BaseResult<CityResult>>() {
            override fun onResult(result: BaseResult<CityResult>) {
                setLocationCity(null)
                if (result.isSuccess)
                    setLocationCity(result.body)
                mView.notifyLocationCity()
            }

            override fun onError(e: Throwable) {
                mView.netError(e)
            }
        })
    }

    fun loadHistoryCities(type: Int, bizTabCode: String) {
        // 查询历史城市
        val history =
            mCityDao?.searchEveryWhereDesc(
                Properties.HistoryType.eq(type),
                Properties.BizTabCode.eq(bizTabCode),
                Properties.HistoryTime
            )
        // A null query result becomes an empty list, so getHistoryList never returns null.
        historyList = (history ?: ArrayList())
        mView.notifyHistoryCity()
    }

    fun loadHandyStations(startCity: CarCityResult?) {
        // Does nothing without a start city, and no loading indicator is shown.
        startCity ?: return
        Log.e("NET_TEST", JasonParsons.parseToString(startCity))
        val params = HashMap<String, String>(3)
        params.put("startCityNo", startCity.customCityNo)
        params.put("startAreaNo", startCity.customAreaNo)
        params.put("bizTypeCode", mBizTypeCode ?: "")
        mView.loading()
        // Handy-bus targets are shown as returned, with no merge with any other list.
        mModel.findHandyTargetCities(params, object : SingleCallBack<BaseResult<List<CarCityResult>>>() {
            override fun onResult(result: BaseResult<List<CarCityResult>>) {
                if (result.isSuccess) {
                    val cities = result.body
                    val mergeList = cities
                    if (cities != null)
                        setSortedCities(mergeList)
                }
                mView.stopLoading()
            }

            override fun onError(e: Throwable) {
                mView.netError(e)
            }
        })
    }

    /**
     * The locate call for the normal mode; it behaves like requestLocationCityHandy.
     */
    fun requestLocationCity(latitude: Double, longitude: Double) {
        val params = HashMap<String, String>(3)
        params.put("longitude", "" + longitude)
        params.put("latitude", "" + latitude)
        params.put("saleType", "shift")
        params.put("bizTypeCode", mBizTypeCode ?: "")
        mModel.getLocationCity(params, object : SingleCallBack<BaseResult<CityResult>>() {
            override fun onResult(result: BaseResult<CityResult>) {
                setLocationCity(null)
                if (result.isSuccess)
                    setLocationCity(result.body)
                mView.notifyLocationCity()
            }

            override fun onError(e: Throwable) {
                mView.netError(e)
            }
        })
    }

    /**
     * First of two requests. If it succeeds it calls loadArrivalCities with this start city's
     * numbers and the returned body, and that step stops the loading indicator.
     */
    fun loadStationCities(s: CarCityResult?) {
        s ?: return
        val params = HashMap<String, String>(3)
        params.put("startCityNo", s.customCityNo)
        params.put("saleType", "shift")
        params.put("startAreaNo", s.customAreaNo)
        params.put("bizTypeCode", mBizTypeCode ?: "")
        mView.loading()
        mModel.findTargetCities(params, object : SingleCallBack<BaseResult<List<CarCityResult>>>() {
            override fun onResult(result: BaseResult<List<CarCityResult>>) {
                if (result.isSuccess)
                    loadArrivalCities(s.customCityNo, s.customAreaNo, result.body)
                else
                    mView.stopLoading()
            }

            override fun onError(e: Throwable) {
                mView.netError(e)
            }
        })
    }

    fun getHistoryList(): List<CarCityResult> {
        return historyList
    }


    fun getLocationCity(): CityResult? {
        return locationCity
    }

    /**
     * Returns the backing list itself, so a caller's edits affect search, indexOfLetter and
     * sectionLetters.
     */
    fun getCityList(): MutableList<CarCityResult> {
        return cityList
    }

    fun getSearchResultList(): List<CarCityResult> {
        return searchResultList
    }


    /**
     * Callbacks the presenter calls after each list or value changes; loading, stopLoading and
     * netError are used as well.
     */
    interface CityView: IBaseView {
        fun notifyCity()
        fun notifyLocationCity()
        fun notifyHistoryCity()
        fun notifySearch()
    }
}
