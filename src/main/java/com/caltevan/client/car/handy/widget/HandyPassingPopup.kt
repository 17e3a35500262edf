/*
 * A full-screen popup that lists the stops of an intercity shift, with its list panel pushed down
 * to begin at half the display height. setData clears the shared stops list and fills it through
 * addStops, first for the start area and then for the end area. It then sets the stop-count title
 * and the time flag, and refreshes the adapter, which holds that same list. Clicks on the popup's
 * views either dismiss it or go to the OnPassingListener; until one is set, those clicks do
 * nothing.
 */
package com.caltevan.client.car.handy.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.IntercityTimeComparator
import app.databinding.ListPageBinding
import com.caltevan.base.util.log.LogF
import com.caltevan.car.client.R
import com.caltevan.client.car.intercity.adapter.IntercityPassingAdapter
import com.caltevan.client.data.bean.IntercityPassingBean
import com.caltevan.client.data.entity.ServiceAreaResult
import com.caltevan.client.data.entity.car.QuickShiftInfo
import com.caltevan.client.util.RxViewUtils
import com.caltevan.lib.util.Dip
import com.chad.library.adapter.base.BaseQuickAdapter
import java.util.Collections

class HandyPassingPopup(var activity: Activity) : PopupWindow(
    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
) {
    val binding: ListPageBinding
    /**
     * Returns the live stops list that the adapter also holds, not a copy.
     */
    val list get() = stops

    private var listener: OnPassingListener? = null

    private val stops = ArrayList<IntercityPassingBean>()
    /**
     * Counts only point entries; the city-wide entry that addStops may add is left out of the
     * title count.
     */
    private var stopCount = 0

    private var comparator = IntercityTimeComparator()

    private var adapter: IntercityPassingAdapter? = null

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(activity), R.layout.popup_car_handy_passing, null, false
        )
        setClippingEnabled(false)
        setOutsideTouchable(true)
        initViews()
        contentView = binding.root
    }

    private fun bindClicks() {
        RxViewUtils.clicks(binding.emptyLayout, this::onDismissClick)
        RxViewUtils.clicks(binding.backImage, this::onCloseClick)
        // Taps on loadingLayout are forwarded to the listener's onBuy, while taps on contentLayout
        // are only logged.
        RxViewUtils.clicks(binding.loadingLayout, this::onBuyClick)
        RxViewUtils.clicks(binding.contentLayout, this::onLogClick)
    }

    private fun onLogClick(v: Void) {
        LogF.d("IntercityPassingPopup", "onclick")
    }

    private fun onBuyClick(v: Void) {
        listener?.onBuy()
    }

    private fun onDismissClick(v: Void) {
        dismiss()
    }

    private fun onCloseClick(v: Void) {
        dismiss()
    }

    private fun initViews() {
        var layoutParams = binding.contentLayout.layoutParams as FrameLayout.LayoutParams
        // Example: on a 2000 px tall display the content panel's top margin is 1000 px, so the
        // panel fills the lower half of the popup.
        layoutParams.topMargin = activity.resources.displayMetrics.heightPixels / 2
        binding.contentLayout.layoutParams = layoutParams
        bindClicks()
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        binding.listView.layoutManager = LinearLayoutManager(activity)
        adapter = IntercityPassingAdapter(activity, stops).also {
            it.setOnItemChildClickListener(this::onItemChildClick)
        }
        binding.listView.adapter = adapter
        // A blank 20 dp footer leaves space after the last stop.
        val footerView = View(activity)
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT, Dip.dip2px(20)
        )
        footerView.layoutParams = layoutParams
        adapter?.addFooterView(footerView)
    }

    fun showPopup() {
        // Acts as a toggle: calling it while the popup is showing dismisses it instead of showing
        // it again.
        if (isShowing) this.dismiss()
        else showAtLocation(
            activity.window.decorView, Gravity.TOP, 0, 0
        )
    }

    fun setOnPassingListener(onPassingListener: OnPassingListener) {
        this.listener = onPassingListener
    }

    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        if (view.id == R.id.intercity_passing_location) {
            // getOrNull passes null to the listener, rather than throwing, when the position falls
            // outside stops.
            listener?.onSite(stops.getOrNull(position))
        }
    }

    /**
     * For index 0 (start) or 1 (end), adds an optional city-wide entry followed by the area's
     * points sorted with comparator. Points get type index + 2, and the block's first entry is
     * retyped to index, so the start block reads 0,2,2,… and the end block reads 1,3,3,…. Only the
     * start side carries times and marks its points with isPoint.
     */
    private fun addStops(index: Int, result: ServiceAreaResult, cityName: String, time: String) {
        // Falls back to the caller's city name when the result's own name is null or blank.
        val resultCityName = if (!result.cityName.isNullOrBlank()) result.cityName else cityName
        var cityBean: IntercityPassingBean? = null
        val list: ArrayList<IntercityPassingBean> = arrayListOf()
        result.areas.forEach { area ->
            if (cityBean == null && area.area != null && !area.area.isNullOrEmpty()) {
                cityBean = IntercityPassingBean()
                cityBean!!.type = index + 2
                cityBean!!.address = "${resultCityName}服务范围任意点"
                cityBean!!.time = if (index == 0) time else ""
                cityBean!!.isPoint = false
            }
            area.point?.forEach { point ->
                val bean = IntercityPassingBean()
                bean.type = index + 2
                bean.address = point.siteName
                bean.time = if (index == 0) point.shiftStartTime else ""
                bean.isPoint = index == 0
                bean.lat = point.latitude
                bean.lng = point.longitude
                bean.siteNo = point.siteNo
                bean.siteName = point.siteName
                list.add(bean)
            }
        }
        // Sorting happens before the retype below, so the point that takes the block-start type is
        // the first one after sorting.
        Collections.sort(list, comparator)
        if (cityBean != null) {
            cityBean!!.type = index
            stops.add(cityBean!!)
        } else if (list.isNotEmpty()) {
            list[0].type = index
        }
        // Example: a start area with a city entry and 3 points plus an end area with 2 points
        // gives 6 entries in stops and a stopCount of 5.
        stopCount += list.size
        stops.addAll(list)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(start: ServiceAreaResult?, end: ServiceAreaResult?, shiftInfo: QuickShiftInfo) {
        val cityName1 = shiftInfo.departureCityName ?: ""
        val cityName2 = shiftInfo.arrivalCityName ?: ""
        val time =
            shiftInfo.takeTime.let { if (it.isNullOrBlank()) shiftInfo.departureTime else "${it}-${shiftInfo.departureTime}" }
        setData(start, end, cityName1, cityName2, time)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(
        start: ServiceAreaResult?,
        end: ServiceAreaResult?,
        startCityName: String,
        endCityName: String,
        startTime: String
    ) {
        // Clearing the list and resetting the count first makes each call replace the list rather
        // than append to it.
        stops.clear()
        stopCount = 0
        start?.let { addStops(0, it, startCityName, startTime) }
        // The end block always receives an empty time, so none of its entries carry a time.
        end?.let { addStops(1, it, endCityName, "") }
        var title = ""
        if (stopCount > 0) {
            // With zero points the title is set to empty, which clears any earlier count.
            title = "共" + stopCount + "个站点"
        }
        binding.titleText.text = title
        var haveTime = false
        // haveTime becomes true if any entry has a non-blank time, and it is handed to the adapter
        // before the full refresh.
        stops.forEach { stop ->
            if (!stop.time.isNullOrBlank()) {
                haveTime = true
                return@forEach
            }
        }
        adapter?.isHasTime = haveTime
        adapter?.notifyDataSetChanged()
    }

    interface OnPassingListener {
        fun onBuy()
        fun onSite(pointInfo: IntercityPassingBean?)
    }
}
