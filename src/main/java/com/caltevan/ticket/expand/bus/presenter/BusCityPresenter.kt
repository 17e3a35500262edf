/*
 * Loads bus city lists from the model, keeps them in public lists the view reads, and tells the
 * view what to render through BusView callbacks. Start cities (loadConnStartCities) and target
 * places (queryTargetPlace) both pass through updateCityList, which fills allCities and a sorted
 * copy. searchCity filters the sorted copy, and getIndexLetters builds its letters from allCities.
 * Hot cities come from the model, history cities come from a local DAO split by place type, and
 * the current city is built by setCurrentCity after a coordinate lookup. Lists are cleared or
 * replaced before the view is notified, so the view should read them after a notify call.
 */
package com.caltevan.ticket.expand.bus.presenter

import android.content.Context

import com.caltevan.base.http.BaseResult
import com.caltevan.base.http.SingleCallBack
import com.caltevan.lib.util.TextUtil
import com.caltevan.ticket.data.dao.GreenDaoBase
import com.caltevan.ticket.data.dao.bean.BusCityInfo
import com.caltevan.ticket.data.dao.bean.BusCityInfoDao
import com.caltevan.ticket.data.dao.bean.BusCityInfoDao.Properties
import com.caltevan.ticket.data.entity.bus.BusCityResult
import com.caltevan.ticket.data.entity.bus.BusLocationResult
import com.caltevan.ticket.data.enums.BusLocationType
import com.caltevan.ticket.data.enums.BusPlaceType
import com.caltevan.ticket.main.widget.BaseTicketView
import com.caltevan.ticket.mvp.BaseTicketPresenter
import com.caltevan.ticket.mvp.model.BusModel

import app.ticket.binding.BusCitySearcher

import java.text.Collator
import java.util.Locale

import kotlin.jvm.JvmField

class BusCityPresenter(
    context: Context?,
    iView: BusView,
    iModel: BusModel
) : BaseTicketPresenter<BusCityPresenter.BusView, BusModel>(context, iView, iModel) {

    @JvmField
    var currentCity: BusCityInfo? = null

    @JvmField
    var allCities = mutableListOf<BusCityInfo>()

    /** 排序后的城市列表 */
    @JvmField
    var sortedCities = mutableListOf<BusCityInfo>()

    @JvmField
    var hotCities = mutableListOf<BusCityInfo>()

    @JvmField
    var historyCities = mutableListOf<BusCityInfo>()

    @JvmField
    var searchResults = mutableListOf<BusCityInfo>()

    /**
     * Local store for history rows; each history method returns at once when it is null.
     */
    private var cityDao: GreenDaoBase<BusCityInfo, BusCityInfoDao>? =
        GreenDaoBase(greenDaoManager.daoSession.busCityInfoDao)

    /** 更新将城市列表并排序 */
    private fun updateCityList(list: List<BusCityInfo>?) {
        // Both lists are cleared first, so a null or empty result leaves no stale cities behind
        // when notifyNoCity is sent.
        allCities.clear()
        sortedCities.clear()

        if (list.isNullOrEmpty()) {
            mView.notifyNoCity()
            return
        }

        allCities.addAll(list)
        sortCities(list)
        mView.notifyEpoxyData()
    }

    /** 按照类型、名称首字母排序 */
    private fun sortCities(list: List<BusCityInfo>) {
        val collator = Collator.getInstance(Locale.CHINA)
        // Cities are ordered by type rank first, and ties are broken by the first letter of
        // shortName under a Chinese-locale collator.
        val comparator = ThenByInitialComparator(TypePriorityComparator<BusCityInfo>(), collator)
        // The field is given a new list rather than refilled, so a reference taken before this
        // call still points to the list emptied in updateCityList.
        sortedCities = list.sortedWith(comparator).toMutableList()
    }

    /** 获取所有城市索引首字母列表。按 [BusCityInfo.shortName] 首字母大写分组，
     * 若存在 shortName 为空/非法字母的城市，则追加 "#" 分组放在最后。 */
    fun getIndexLetters(): List<String> {
        // Empty names are dropped here, so first() below always has a character; for shortNames
        // "bj", "sh", "1x" and "" the groups are B, S and null, and the result is [B, S, #].
        val names = allCities.mapNotNull { it.shortName?.takeIf { n -> n.isNotEmpty() } }
        val groups = names.groupBy { name ->
            val first = name.uppercase(Locale.getDefault()).first()
            if (first.isLetter()) first.toString() else null
        }
        val letters = groups.keys.filterNotNull().sorted()
        // A null group means a name starting with a non-letter, and an empty or null shortName
        // also counts, so either case appends "#" after the sorted letters.
        val hasSpecial = groups.containsKey(null) || allCities.any { it.shortName.isNullOrEmpty() }
        return if (hasSpecial) letters + "#" else letters
    }

    /** 定位城市 */
    fun locateCity(latitude: Double, longitude: Double, name: String) {
        // A zero in either coordinate counts as no fix, so no request is sent and currentCity
        // stays as it was.
        if (latitude == 0.toDouble() || longitude == 0.toDouble())
            return
        val param = HashMap<String, String>(2)
        param["latitude"] = "$latitude"
        param["longitude"] = "$longitude"
        mModel.getLocationCity(param, object: SingleCallBack<BaseResult<BusLocationResult>>() {

            override fun onResult(result: BaseResult<BusLocationResult>) {
                if (result.isSuccess) {
                    val body = result.body
                    // The city counts as valid only when cityNo and cityName are both non-blank
                    // and connected is exactly "1".
                    val isCityValid = !body?.cityNo.isNullOrBlank()
                        && !body?.cityName.isNullOrBlank()
                        && body?.connected == "1"
                    if (isCityValid) {
                        setCurrentCity(result = body)
                    } else {
                        // Otherwise the returned name is used, falling back to the caller's name,
                        // and the city is marked NOT_ACTIVATED; an unsuccessful result changes
                        // nothing.
                        setCurrentCity(body?.cityName ?: name, BusLocationType.NOT_ACTIVATED)
                    }
                }
            }

            override fun onError(e: Throwable) {
                mView.netError(e)
            }
        })
    }

    fun clearHistory(placeType: Int) {
        val dao = cityDao ?: return
        val histories = dao
            .searchEveryWhereDesc(Properties.HistoryType.eq(placeType), Properties.HistoryTime)
            ?: return
        if (histories.isEmpty())
            return

        // Ids are collected first and then deleted one by one, and only rows of this place type
        // are removed.
        val histories2 = histories.map { info -> info.daoId }
        histories2.forEach { id -> dao.delete(id) }
        historyCities.clear()
        mView.notifyEpoxyData()
    }

    fun queryTargetPlace(cityInfo: BusCityInfo) {
        val param = HashMap<String, String>(2)
        param["startNo"] = cityInfo.customPlaceNo
        param["startType"] = cityInfo.customStartType
        mView.loading()
        mModel.getTargetPlace(param, object : SingleCallBack<BaseResult<BusCityResult>>() {
            override fun onResult(result: BaseResult<BusCityResult>) {
                mView.stopLoading()
                if (result.isSuccess) {
                    // An unsuccessful result leaves the city lists untouched, and the view only
                    // gets stopLoading.
                    updateCityList(result.body.data)
                }
            }

            // The view is put into its network-error state, and the existing lists are kept.
            override fun onError(e: Throwable) {
                mView.netError(e)
                mView.notifyNetError()
            }

        })
    }

    fun saveHistory(info: BusCityInfo?, placeType: Int) {
        if (info == null)
            return

        // 保存历史一定要根据 type 进行分类
        val dao = cityDao ?: return
        val histories = dao
            .searchEveryWhereDesc(Properties.HistoryType.eq(placeType), Properties.HistoryTime)
            ?: emptyList()
        // Example: six stored rows and no match means the last row is deleted before the insert,
        // so the count stays at six. A match deletes only that row, so choosing an existing city
        // moves it rather than growing the list.
        val duplicate = histories.find { info.isSame(it) }
        var isRemoved = false
        if (duplicate != null) {
            dao.delete(duplicate.daoId)
            isRemoved = true
        }

        if (histories.size >= 6 && !isRemoved) {
            val removed = histories.last()
            dao.delete(removed.daoId)
        }

        // Tagging the row with the place type and the current millis lets loadHistory and
        // clearHistory find it under that type and order it by HistoryTime.
        info.historyType = placeType
        info.historyTime = "${System.currentTimeMillis()}"
        dao.insertOrReplace(info)
    }

    fun searchCity(keyWord: String) {
        // Old hits are cleared first, so a miss leaves searchResults empty when notifyNoSearch
        // fires.
        searchResults.clear()
        val result = BusCitySearcher.searchCities(keyWord, sortedCities)
        if (result.isEmpty()) {
            mView.notifyNoSearch()
        } else {
            searchResults.addAll(result)
            mView.notifySearchCityList()
        }
    }

    fun setCurrentCity(
        alias: String = "",
        state: BusLocationType = BusLocationType.LOCATION,
        result: BusLocationResult? = null
    ) {
        // Without a lookup result, the city holds only the alias and the given state; with a
        // result, the state argument is ignored and ACTIVATED is used.
        if (result == null) {
            currentCity = BusCityInfo().apply {
                this.alias = alias
                locationState = state.type
            }
        } else {
            currentCity = BusCityInfo().apply {
                cityNo = result.cityNo
                this.alias = result.cityName
                locationState = BusLocationType.ACTIVATED.type
            }
        }
        currentCity?.changeToCity()
        mView.notifyEpoxyData()
    }

    /** 查询目的地热门城市 */
    fun loadHotCities() {
        mModel.getTargetHotCity(object : SingleCallBack<BaseResult<BusCityResult>>() {
            override fun onResult(result: BaseResult<BusCityResult>) {
                if (result.isSuccess) {
                    // The list is emptied before refilling, and the view is notified only when at
                    // least one hot city arrived.
                    hotCities.clear()
                    result.body.data?.forEach { city ->
                        city.changeToCity() // 热门
                        hotCities.add(city)
                    }

                    if (hotCities.isNotEmpty())
                        mView.notifyEpoxyData()
                }
            }

            override fun onError(e: Throwable) {
                mView.netError(e)
            }
        })
    }

    fun loadHistory(placeType: Int) {
        val dao = cityDao ?: return
        val histories = dao
            .searchEveryWhereDesc(Properties.HistoryType.eq(placeType), Properties.HistoryTime)
            ?: return
        // An empty query leaves historyCities unchanged and sends no notify.
        if (histories.isNotEmpty()) {
            historyCities.clear()
            historyCities.addAll(histories)
            mView.notifyEpoxyData()
        }
    }

    fun loadStartHotCities() {
        mModel.getStartHotCity(object : SingleCallBack<BaseResult<BusCityResult>>() {
            override fun onResult(result: BaseResult<BusCityResult>) {
                if (result.isSuccess) {
                    // This writes the same hotCities list as loadHotCities, so whichever response
                    // arrives last decides its contents.
                    hotCities.clear()
                    result.body.data?.forEach { city ->
                        city.changeToCity() // 热门
                        hotCities.add(city)
                    }

                    if (hotCities.isNotEmpty())
                        mView.notifyEpoxyData()
                }
            }

            override fun onError(e: Throwable) {
                mView.netError(e)
            }
        })
    }

    fun loadConnStartCities() {
        val params = HashMap<String, String>(0)
        mView.loading()
        mModel.getConnStartCity(params, object : SingleCallBack<BaseResult<BusCityResult>>() {
            override fun onResult(result: BaseResult<BusCityResult>) {
                mView.stopLoading()
                if (result.isSuccess) {
                    updateCityList(result.body.data)
                }
            }

            override fun onError(e: Throwable) {
                mView.netError(e)
                mView.notifyNetError()
            }
        })
    }

    /**
     * Callbacks the presenter uses: notifyEpoxyData after list or current-city changes, and the
     * others for empty lists, search results or errors.
     */
    interface BusView : BaseTicketView {

        fun notifyEpoxyData()

        fun notifyNoCity()

        fun notifyNoSearch()

        fun notifySearchCityList()

        fun notifyNetError()
    }

    /** 先按 [primary] 排序，相同时再用 [collator] 比较名称首字母 */
    private class ThenByInitialComparator<T>(
        private val primary: Comparator<T>,
        private val collator: Comparator<Any>
    ) : Comparator<T> {
        /**
         * Example: with equal type ranks, "beijing" and "shanghai" compare as "B" against "S" and
         * give a negative result. A null, empty or non-English first character becomes "ZZZ",
         * which the collator places after every single letter.
         */
        override fun compare(o1: T, o2: T): Int {
            var result = primary.compare(o1, o2)
            if (result == 0) {
                // The casts tie this comparator to BusCityInfo items even though it is declared as
                // generic.
                val a = o1 as BusCityInfo
                val b = o2 as BusCityInfo
                val initial1 = if (a.shortName.isNullOrEmpty() || !TextUtil.isEnglish(a.shortName!![0]))
                    "ZZZ" // 中文放到最后
                else a.shortName!!.substring(0, 1).uppercase()

                val initial2 = if (b.shortName.isNullOrEmpty() || !TextUtil.isEnglish(b.shortName!![0]))
                    "ZZZ" // 中文放到最后
                else b.shortName!!.substring(0, 1).uppercase()

                result = collator.compare(initial1, initial2)
            }
            return result
        }
    }

    /** 类型排序
     * 城市 > 目的地 > 其他
     * */
    private class TypePriorityComparator<T> : Comparator<T> {

        /**
         * CITY ranks 0, DESTINATION ranks 1 and any other type ranks 2, compared in ascending
         * order; so a city against a destination gives a negative result, and the city comes
         * first.
         */
        override fun compare(o1: T, o2: T): Int {
            var rank1 = 0
            var rank2 = 0
            val a = o1 as BusCityInfo
            when (a.type) {
                BusPlaceType.CITY.type -> rank1 = 0
                BusPlaceType.DESTINATION.type -> rank1 = 1
                else -> rank1 = 2
            }

            val b = o2 as BusCityInfo
            when (b.type) {
                BusPlaceType.CITY.type -> rank2 = 0
                BusPlaceType.DESTINATION.type -> rank2 = 1
                else -> rank2 = 2
            }

            return compareValuesBy(rank1, rank2) { it }
        }
    }
}
