/*
 * Loads the areas served from a start city, or reachable from a target city, and derives the lists
 * a two-column picker shows. Each IntercitySiteResult is an area with optional children and sites.
 * After each successful load, buildSites stores the raw list, flattens it, marks the previously
 * chosen area or site, and calls rebuildSiteLists to fill primarySites (areas) and secondarySites
 * (areas with their sites) before notifying the view. filterByKeyword rebuilds the same two lists
 * from the raw list for a search term, and a blank term restores them through rebuildSiteLists.
 * buildCityResult turns the user's pick into a CarCityResult.
 */
package com.caltevan.client.car.handy.presenter

import android.content.Context
import android.util.Log
import app.databinding.TicketRequestClient
import com.caltevan.base.http.BaseResult
import com.caltevan.base.http.SingleCallBack
import com.caltevan.base.mvp.IBaseView
import com.caltevan.base.util.JasonParsons
import com.caltevan.client.data.dao.CarCityResult
import com.caltevan.client.data.entity.car.CustomPointType
import com.caltevan.client.data.entity.car.IntercitySite
import com.caltevan.client.data.entity.car.IntercitySiteResult
import com.caltevan.client.mvp.BaseCarPresenter

class HandySitePresenter(
    context: Context?, iView: HandyView,
    iModel: TicketRequestClient
) : BaseCarPresenter<HandySitePresenter.HandyView, TicketRequestClient>(
    context,
    iView,
    iModel
) {

    interface HandyView : IBaseView {
        fun notifyHandySites(init: Boolean)
    }

    /**
     * Unflattened server list: parents with their children nested. Keyword search reads from this
     * list.
     */
    private val allSites: MutableList<IntercitySiteResult> = mutableListOf()
    /**
     * Flattened list with check marks applied. It is the source of both display lists whenever no
     * search is active.
     */
    private val filteredSites: MutableList<IntercitySiteResult> = mutableListOf()
    private val primarySites: MutableList<IntercitySiteResult> = mutableListOf()
    /**
     * A var because setSecondarySites replaces the list object itself. After that, the clear and
     * addAll calls in rebuildSiteLists and filterByKeyword mutate whatever list was passed in.
     */
    private var secondarySites: MutableList<IntercitySiteResult> = mutableListOf()
    /**
     * Choice used to mark check states when start-city areas load through loadAreasByCity.
     */
    var selectedCity: CarCityResult? = null
    /**
     * Choice used to mark check states when target-city sites load through loadSitesByCity.
     */
    var customCity: CarCityResult? = null


    fun setSecondarySites(siteResults: MutableList<IntercitySiteResult>) {
        secondarySites = siteResults
    }

    fun getSecondarySites(): List<IntercitySiteResult> {
        return secondarySites
    }

    fun getAllSites(): List<IntercitySiteResult> {
        return allSites
    }

    private fun buildSites(list: List<IntercitySiteResult>, customCity: CarCityResult?) {
        allSites.clear()
        allSites.addAll(list)

        // Flattens one level only, parent first and then its children. For example, [A(children
        // A1, A2), B] becomes [A, A1, A2, B]; grandchildren are not lifted.
        val flattenedList = list.flatMap { parent ->
            listOfNotNull(parent) + parent.children.orEmpty()
        }

        filteredSites.clear()

        // Mark the previously chosen area, or the chosen site inside it
        val rebuiltSites = customCity?.let { city ->
            flattenedList.map { item ->
                if (city.serviceAreaNo == item.cityNo) {
                    // When the matched area was picked as a whole, the area is checked and none of
                    // its sites are. When a site was picked, the area stays unchecked and only the
                    // site whose serviceAreaNo equals city.siteNo is checked. For example, siteNo
                    // "S2" with sites S1 and S2 checks only S2.
                    if (city.customTypeEnum != CustomPointType.SITE) {
                        item.copy(
                            sites = item.sites?.map { it.copy(isCheck = false) },
                            isCheck = true
                        )
                    } else {
                        item.copy(
                            sites = item.sites?.map { it.copy(isCheck = city.siteNo == it.serviceAreaNo) },
                            isCheck = false
                        )
                    }
                } else {
                    // Every area that does not match the remembered choice has itself and all its
                    // sites unchecked.
                    item.copy(
                        sites = item.sites?.map { it.copy(isCheck = false) },
                        isCheck = false
                    )
                }
            }
        } ?: flattenedList.map { it.copy() }
        filteredSites.addAll(rebuiltSites)

        rebuildSiteLists(true)
    }

    private fun filterSites(siteList: List<IntercitySite>?, searchKey: String?): List<IntercitySite> {
        // Keeps every site, not only the matching ones; matches are copied with highlight set to
        // the key. A null list gives an empty list.
        return siteList?.map {
            if (matchesSite(searchKey, it)) it.copy(highlight = searchKey) else it.copy()
        } ?: emptyList()
    }

    private fun matchesSite(key: String?, site: IntercitySite): Boolean {
        return matchesAny(key, site.siteAlis)
    }

    private fun matchesResult(key: String?, result: IntercitySiteResult): Boolean {
        return matchesAny(key, result.cityName, result.cityNo, result.enName, result.shortEnName)
    }

    private fun matchesAny(key: String?, vararg values: String?): Boolean {
        // Uses whole-string, case-insensitive equality rather than substring search, so "abc"
        // matches "ABC" but not "ABCD". Null values never match.
        return values.any { it?.equals(key, ignoreCase = true) == true }
    }

    fun buildCityResult(
        pre: IntercitySiteResult?,
        area: IntercitySiteResult,
        site: IntercitySite?,
        bizTabCode: String?
    ): CarCityResult {
        // pre supplies the city fields, and area supplies serviceAreaNo and areaName. A non-null
        // site makes the type SITE, otherwise AREA. Null inputs become empty strings, except
        // areaName and siteName, which are passed through as they are.
        return CarCityResult().apply {
            this.cityName = pre?.cityName ?: ""
            this.cityNo = pre?.cityNo ?: ""
            this.enName = pre?.enName ?: ""
            this.shortEnName = pre?.shortEnName ?: ""
            this.displayFullParentName = pre?.displayFullParentName ?: ""
            this.customType = if (site != null) CustomPointType.SITE.type else CustomPointType.AREA.type
            this.serviceAreaNo = area.cityNo ?: ""
            this.areaName = area.cityName
            this.siteNo = site?.serviceAreaNo ?: ""
            this.siteName = site?.getCustomName()
            this.bizTabCode = bizTabCode ?: ""
        }
    }


    fun getPrimarySites(): List<IntercitySiteResult> {
        return primarySites
    }




    fun loadSitesByCity(p: CarCityResult?) {
        // A null choice returns before loading(), so the view gets no loading or notify call.
        if (p == null) return
        Log.e("NET_TEST", JasonParsons.parseToString(p))
        val map: HashMap<String, String> = HashMap()
        map["startCityNo"] = p.customCityNo
        map["startAreaNo"] = p.customAreaNo
        map["bizTypeCode"] = mBizTypeCode ?: ""
        mView.loading()
        mModel.findTargetCitySites(map, object : SingleCallBack<BaseResult<List<IntercitySiteResult>>>() {
            override fun onError(e: Throwable) {
                mView.netError(e)
            }

            override fun onResult(result: BaseResult<List<IntercitySiteResult>>) {
                // On a non-success result or a null body, all lists keep their previous contents,
                // and only stopLoading is sent.
                result.takeIf { it.isSuccess }?.body?.let { list ->
                    buildSites(
                        list,
                        customCity
                    )
                }
                mView.stopLoading()
            }
        })
    }

    fun loadAreasByCity(cityNo: String) {
        val map: HashMap<String, String> = HashMap<String, String>(2).apply {
            put("bizTypeCode", mBizTypeCode ?: "")
            put("startCityNo", cityNo)
        }
        mView.loading()
        mModel.findStartCitySites(map, object : SingleCallBack<BaseResult<List<IntercitySiteResult>>>() {
            override fun onError(e: Throwable) {
                mView.netError(e)
            }

            override fun onResult(result: BaseResult<List<IntercitySiteResult>>) {
                result.takeIf { it.isSuccess }?.body?.let { list ->
                    buildSites(
                        list,
                        selectedCity
                    )
                }
                mView.stopLoading()
            }
        })
    }

    fun rebuildSiteLists(init: Boolean = false) {
        primarySites.clear()
        // Primary copies are all unchecked and then the first is checked, so the area-level check
        // set in buildSites is dropped here. Secondary copies keep the checks from filteredSites.
        // Copying means setting isCheck on a primary item does not alter the filteredSites item.
        val rePrimarys = filteredSites.map { it.copy(isCheck = false) }
        primarySites.addAll(rePrimarys)

        primarySites.firstOrNull()?.isCheck = true

        secondarySites.clear()
        val reSeconds = filteredSites.map { it.copy() }
        secondarySites.addAll(reSeconds)

        mView.notifyHandySites(init)
    }

    fun filterByKeyword(keyword: String?) {
        if (keyword.isNullOrBlank()) {
            rebuildSiteLists()
            return
        }

        primarySites.clear()
        secondarySites.clear()

        allSites.forEach { parent ->
            if (matchesResult(keyword, parent)) {
                val parentFilteredSites = filterSites(parent.sites, keyword)
                val filteredParent = parent.copy()
                primarySites.add(filteredParent)

                val secondaryParent = parent.copy(sites = parentFilteredSites, highlight = keyword)
                secondarySites.add(secondaryParent)

                parent.children?.forEach { child ->
                    val childFilteredSites = filterSites(child.sites, keyword)
                    val filteredChild = child.copy()
                    primarySites.add(filteredChild)

                    val secondaryChild = child.copy(sites = childFilteredSites, highlight = keyword)
                    secondarySites.add(secondaryChild)
                }
            } else {
                val childrenWithSites = ArrayList<Pair<IntercitySiteResult, List<IntercitySite>>>()
                // Stops at the first child that matches the keyword
                val hasMatchingChild = parent.children?.any { child ->
                    if (matchesResult(keyword, child)) {
                        childrenWithSites.add(child to filterSites(child.sites, keyword))
                        true
                    } else {
                        false
                    }
                } == true

                // Only children collected by the any call above are listed, which is at most the
                // first matching child, and the parent is left out.
                if (hasMatchingChild) {
                    childrenWithSites.forEach { (child, filteredSites) ->
                        primarySites.add(child.copy())
                        secondarySites.add(child.copy(sites = filteredSites, highlight = keyword))
                    }
                } else {
                    // When neither the parent nor any child matches by name, each entry is listed
                    // only if at least one of its own sites matches, and only those matching sites
                    // are kept. A parent with no matching site is skipped while its children are
                    // still checked.
                    val parentFilteredSites = parent.sites
                        ?.filter { matchesSite(keyword, it) }
                        ?.map { it.copy(highlight = keyword) }
                        .orEmpty()

                    if (parentFilteredSites.isNotEmpty()) {
                        primarySites.add(parent.copy())
                        val secondaryParent = parent.copy(sites = parentFilteredSites, highlight = keyword)
                        secondarySites.add(secondaryParent)
                    }

                    parent.children?.forEach { child ->
                        val childFilteredSites = child.sites
                            ?.filter { matchesSite(keyword, it) }
                            ?.map { it.copy(highlight = keyword) }
                            .orEmpty()

                        if (childFilteredSites.isNotEmpty()) {
                            primarySites.add(child.copy())
                            val secondaryChild = child.copy(sites = childFilteredSites, highlight = keyword)
                            secondarySites.add(secondaryChild)
                        }
                    }
                }
            }
        }

        // Checks the first primary item after the search. Other primary items keep the isCheck
        // value copied from allSites.
        primarySites.firstOrNull()?.isCheck = true
        mView.notifyHandySites(false)
    }
}
