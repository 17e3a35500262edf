/*
 * Loads a product's sites and splits them into an up list and a down list. It derives a start
 * point, an end point and waypoints from them, then asks the Tencent search service for a driving
 * route. The view is told about the points first and about the route afterwards. The update
 * methods mark sites in one list as disabled by comparing sort values against the chosen site in
 * the other list. calcSiteOffset reads the same chosen sites, plus sortMode, to decide whether a
 * site shared by both lists returns 0 or 1.
 */
package com.caltevan.client.car.handy.presenter

import android.content.Context
import app.databinding.TicketRequestClient
import com.caltevan.base.http.BaseResult
import com.caltevan.base.http.SingleCallBack
import com.caltevan.base.mvp.IBaseView
import com.caltevan.client.data.dao.CarCityResult
import com.caltevan.client.data.entity.car.HandyBusSiteResult
import com.caltevan.client.mvp.BaseCarPresenter
import com.tencent.lbssearch.TencentSearch
import com.tencent.lbssearch.httpresponse.HttpResponseListener
import com.tencent.lbssearch.`object`.param.DrivingParam
import com.tencent.lbssearch.`object`.result.DrivingResultObject
import com.tencent.tencentmap.mapsdk.maps.model.LatLng

class HandySelectPresenter(
    context: Context?,
    iView: HandyView,
    iModel: TicketRequestClient
) : BaseCarPresenter<HandySelectPresenter.HandyView, TicketRequestClient>(context, iView, iModel) {

    interface HandyView : IBaseView {
        fun notifyRoutePlan(routes: List<DrivingResultObject.Route>)
        fun notifySkipRoutePlan()
        fun notifyPointInfo()
    }

    /**
     * Only settable through setStartKey, setEndKey and clearKeys.
     */
    var startKey: String? = null
        private set
    var endKey: String? = null
        private set

    var startCity: CarCityResult? = null
    private var startPoint: LatLng? = null
    var endCity: CarCityResult? = null
    private var endPoint: LatLng? = null
    private var sortMode: Int = 0
    /**
     * Each chosen list starts equal to its full list and is refilled by the update methods when
     * init is false.
     */
    val upSites = mutableListOf<HandyBusSiteResult>()
    val upChosenSites = mutableListOf<HandyBusSiteResult>()
    val downSites = mutableListOf<HandyBusSiteResult>()
    val downChosenSites = mutableListOf<HandyBusSiteResult>()
    val wayPoints = mutableListOf<LatLng>()

    /**
     * Null parts become empty, so joinKey(null, "B") gives "_B" and joinKey(null, null) gives "_".
     */
    private fun joinKey(a: String?, b: String?) = "${a ?: ""}_${b ?: ""}"
    fun setStartKey(a: String?, b: String?) {
        startKey = joinKey(a, b)
    }

    fun setEndKey(a: String?, b: String?) {
        endKey = joinKey(a, b)
    }

    fun clearKeys() {
        startKey = null
        endKey = null
    }

    fun setSortMode(mode: Int) {
        sortMode = mode
    }

    /**
     * Only a successful result changes any state; an error is passed to the view's netError.
     */
    fun loadSitesByProduct(productNo: String) {
        val map = mapOf("productNo" to productNo)
        (mModel).getLineAreas(map, object : SingleCallBack<BaseResult<List<HandyBusSiteResult>>>() {
            override fun onResult(result: BaseResult<List<HandyBusSiteResult>>) {
                if (result.isSuccess) {
                    val sites: List<HandyBusSiteResult> = result.body ?: emptyList()
                    // A stable sort by numeric sort value, so sites with equal values keep the
                    // order the server returned.
                    val sortedSites: List<HandyBusSiteResult> = sites.sortedWith(SiteSortComparator())
                    upSites.clear();
                    upChosenSites.clear()
                    // Keeps only sites with canUp and canChoose both equal to "1", each mapped
                    // through copy() before it is stored.
                    upSites.addAll(sortedSites.filter { it.canUp == "1" && it.canChoose == "1" }
                        .map { it.copy() })
                    upChosenSites.addAll(upSites)
                    downSites.clear();
                    downChosenSites.clear()
                    downSites.addAll(sortedSites.filter { it.canDown == "1" && it.canChoose == "1" }
                        .map { it.copy() })
                    downChosenSites.addAll(downSites)

                    // Prefers the first up site and falls back to the first sorted site; with no
                    // sites at all, startPoint keeps its previous value.
                    if (upSites.isNotEmpty()) {
                        startPoint = LatLng(upSites[0].getLatitudeValue(), upSites[0].getLongitudeValue())
                    } else if (sortedSites.isNotEmpty()) {
                        startPoint = LatLng(sortedSites[0].getLatitudeValue(), sortedSites[0].getLongitudeValue())
                    }
                    // Takes the last down site, or else the last sorted site.
                    if (downSites.isNotEmpty()) {
                        endPoint = LatLng(
                            downSites.last().getLatitudeValue(),
                            downSites.last().getLongitudeValue()
                        )
                    } else if (sortedSites.isNotEmpty()) {
                        endPoint = LatLng(
                            sortedSites.last().getLatitudeValue(),
                            sortedSites.last().getLongitudeValue()
                        )
                    }

                    // Waypoints are every sorted site except the first and the last, whichever
                    // list the end points came from; five sites give three waypoints.
                    wayPoints.clear()
                    sortedSites.forEachIndexed { idx, s ->
                        val lng = LatLng(s.getLatitudeValue(), s.getLongitudeValue())
                        if (idx != 0 && idx != sortedSites.lastIndex) wayPoints.add(lng)
                    }
                    // The view is notified before the route request, which returns later and
                    // asynchronously.
                    mView.notifyPointInfo()
                    planRoute()
                    return
                }
            }

            override fun onError(e: Throwable?) {
                mView.netError(e)
            }
        })
    }

    fun updateDownDisabled(init: Boolean) {
        val up = upSites.firstOrNull { it.isChoice }
        // With no chosen up site, upSort is -1, so only down sites whose sort is missing or
        // unparsable (also -1) end up disabled.
        val upSort = up?.sort?.toIntOrNull() ?: -1
        downSites.forEach { d ->
            val ds = d.sort?.toIntOrNull() ?: -1
            // A down site is disabled unless its sort is strictly after the chosen up site's; with
            // upSort 3, sort 3 is disabled and sort 4 is enabled.
            d.isDisabled = ds <= upSort
        }
        if (!init) {
            downChosenSites.clear()
            downChosenSites.addAll(downSites)
        }
    }

    fun planRoute() {
        // More than 30 waypoints skips the request entirely, and the view is told it was skipped.
        if (wayPoints.size > 30) {
            mView.notifySkipRoutePlan()
            return
        }

        val driving = DrivingParam(startPoint, endPoint)
        if (wayPoints.isNotEmpty()) {
            driving.addWayPoints(wayPoints)
        }

        TencentSearch(mContext).getRoutePlan(
            driving,
            object : HttpResponseListener<DrivingResultObject> {
                override fun onFailure(
                    statusCode: Int,
                    message: String?,
                    throwable: Throwable?
                ) {
                }

                override fun onSuccess(statusCode: Int, resultObject: DrivingResultObject?) {
                    // A null result is ignored, so the view gets nothing.
                    val data = resultObject ?: return
                    mView.notifyRoutePlan(data.result.routes)
                }
            })
    }

    fun updateUpDisabled(init: Boolean) {
        val down = downSites.firstOrNull { it.isChoice }
        // With no chosen down site, downSort is Int.MAX_VALUE, so only up sites with a missing or
        // unparsable sort end up disabled.
        val downSort = down?.sort?.toIntOrNull() ?: Int.MAX_VALUE
        upSites.forEach { u ->
            val us = u.sort?.toIntOrNull() ?: Int.MAX_VALUE
            // An up site is disabled unless its sort is strictly before the chosen down site's.
            u.isDisabled = us >= downSort
        }
        if (!init) {
            upChosenSites.clear()
            upChosenSites.addAll(upSites)
        }
    }

    /**
     * Returns defaultOffset unless the site appears in both lists with a parsable sort. Otherwise
     * it returns 0 or 1 by comparing that sort against the chosen up and down sites.
     */
    fun calcSiteOffset(siteNo: String, defaultOffset: Int): Int {
        val inUp = upSites.any { it.siteNo == siteNo }
        val inDown = downSites.any { it.siteNo == siteNo }
        val current = upSites.find { it.siteNo == siteNo } ?: downSites.find { it.siteNo == siteNo }
        ?: return defaultOffset
        if (!(inUp && inDown)) return defaultOffset

        val curSort = current.sort?.toIntOrNull() ?: return defaultOffset
        val upChosen = upSites.firstOrNull { it.isChoice }
        val downChosen = downSites.firstOrNull { it.isChoice }
        val upChosenSort = upChosen?.sort?.toIntOrNull()
        val downChosenSort = downChosen?.sort?.toIntOrNull()

        // With nothing chosen in either list, a shared site returns 0.
        if (upChosen == null && downChosen == null) return 0
        if (upChosen != null && downChosen == null) {
            if (current.siteNo == upChosen.siteNo) return 0
            // Only an up site is chosen: the chosen site and earlier ones return 0, later ones
            // return 1. With chosen sort 2, a site with sort 5 gives 1.
            return if (curSort <= (upChosenSort ?: 0)) 0 else 1
        }
        if (downChosen != null && upChosen == null) {
            if (current.siteNo == downChosen.siteNo) return 1
            // Only a down site is chosen: the chosen site and later ones return 1, earlier ones
            // return 0.
            return if (curSort >= (downChosenSort ?: Int.MAX_VALUE)) 1 else 0
        }

        if (upChosen != null && downChosen != null) {
            if (current.siteNo == upChosen.siteNo) return 0
            if (current.siteNo == downChosen.siteNo) return 1

            // Mode 1 compares against the chosen boarding site, mode 2 against the chosen alighting site
            return when (sortMode) {
                1 -> {
                    if (curSort <= (upChosenSort ?: 0)) 0 else 1
                }

                2 -> {
                    if (curSort >= (downChosenSort ?: Int.MAX_VALUE)) 1 else 0
                }

                else -> 0
            }
        }

        return defaultOffset
    }

    class SiteSortComparator : Comparator<HandyBusSiteResult> {
        override fun compare(
            o1: HandyBusSiteResult,
            o2: HandyBusSiteResult
        ): Int {
            // A missing or unparsable sort becomes -1, so such sites sort ahead of every site with
            // a sort of 0 or more.
            val s1 = o1.sort?.toIntOrNull() ?: -1
            val s2 = o2.sort?.toIntOrNull() ?: -1
            return compareValues(s1, s2)
        }
    }
}
