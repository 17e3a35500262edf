/*
 * Shows a full-screen popup that lists the boarding and drop-off stations of an intercity shift,
 * built from two service-area results. setData clears the shared row list and fills it through
 * addStations, first with the start group (type 0) and then with the end group (type 1). It then
 * sets the station count title and tells the adapter whether any row carries a time. Tapping a
 * row's location view opens a map chooser for that row's coordinates if they pass the validity
 * check. showPopup shows the popup at the top of the root view, or dismisses it if it is already
 * showing.
 */
package com.caltevan.client.car.intercity.widget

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
import app.databinding.CarRecyclerBinding
import app.databinding.IntercityTimeComparator
import app.databinding.MapNavigationHelper2
import com.caltevan.base.util.log.LogF
import com.caltevan.car.client.R
import com.caltevan.client.car.intercity.adapter.IntercityPassingAdapter
import com.caltevan.client.data.bean.IntercityPassingBean
import com.caltevan.ticket.data.entity.main.MapChoice
import com.caltevan.client.data.entity.ServiceAreaResult
import com.caltevan.client.data.entity.car.QuickShiftInfo
import com.caltevan.client.util.CarAppUtil
import com.caltevan.client.util.RxViewUtils
import com.caltevan.client.widget.navi.NaviPopup
import com.caltevan.lib.util.Dip
import com.caltevan.lib.util.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.tencent.tencentmap.mapsdk.maps.model.LatLng

class IntercityPassingPopup(var activity: Activity) : PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) {
    val binding: CarRecyclerBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.popup_car_intercity_passing, null, false)
    /**
     * This instance is handed to the adapter in setupRecyclerView; setData clears and refills it
     * in place and then notifies, so it must not be replaced with a new list.
     */
    val list = ArrayList<IntercityPassingBean>()
    private var adapter: IntercityPassingAdapter? = null
    private val comparator = IntercityTimeComparator()
    /**
     * Counts only point rows; the single "any point in the service area" row of a group is not
     * included in the title count.
     */
    private var stationCount = 0

    init {
        setClippingEnabled(false)
        isOutsideTouchable = true
        initView()
        contentView = binding.root
    }

    private fun initView() {
        val params = binding.contentLayout.layoutParams as FrameLayout.LayoutParams
        // A top margin of half the screen height places the content in the lower half of the
        // screen.
        params.topMargin = activity.resources.displayMetrics.heightPixels / 2
        binding.contentLayout.layoutParams = params
        bindClickListeners()
        setupRecyclerView()
    }

    private fun bindClickListeners() {
        RxViewUtils.clicks(binding.footerLayout) { onCloseClick(it) }
        RxViewUtils.clicks(binding.iconView) { onBackClick(it) }
        RxViewUtils.clicks(binding.contentLayout) { onBottomClick(it) }
    }

    private fun setupRecyclerView() {
        binding.listView.layoutManager = LinearLayoutManager(activity)
        adapter = IntercityPassingAdapter(activity, list)
        adapter?.setOnItemChildClickListener { adapter, view, position ->
            onLocationClick(adapter, view, position)
        }
        binding.listView.adapter = adapter
        // A blank footer 20dp tall is added after the last station row.
        val view = View(activity)
        view.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Dip.dip2px(20))
        adapter?.addFooterView(view)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(start: ServiceAreaResult?, end: ServiceAreaResult?, shiftInfo: QuickShiftInfo) {
        // Null city names become "". For example, takeTime "08:00" and departureTime "09:00" give
        // "08:00-09:00"; a blank takeTime leaves departureTime alone.
        setData(start, end, shiftInfo.departureCityName ?: "", shiftInfo.arrivalCityName
                ?: "", if (!shiftInfo.takeTime.isNullOrBlank()) "${shiftInfo.takeTime}-${shiftInfo.departureTime}" else shiftInfo.departureTime)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(start: ServiceAreaResult?, end: ServiceAreaResult?, startCityName: String, endCityName: String, startTime: String) {
        // The list and count are reset before both groups are added, so repeated calls replace the
        // rows instead of adding to them.
        list.clear()
        stationCount = 0
        if (start != null) {
            addStations(0, start, startCityName, startTime)
        }
        if (end != null) {
            // The end group gets no time, so only start-group rows can show one.
            addStations(1, end, endCityName, "")
        }
        // For example, three point rows give "共3个站点"; with no point rows the title is empty.
        val title = if (stationCount > 0) "共${stationCount}个站点" else ""
        binding.titleView.text = title
        var hasTime = false
        for (bean in list) {
            if (!bean.time.isNullOrBlank()) {
                hasTime = true
                break
            }
        }
        adapter?.isHasTime = hasTime
        adapter?.notifyDataSetChanged()
    }

    /**
     * Builds the rows for one group. Each row first gets type+2, and then the group's first row is
     * given the bare type to mark where the group starts. The station's own city name is used
     * unless it is blank, in which case cityName is used.
     */
    private fun addStations(type: Int, station: ServiceAreaResult, cityName: String, time: String) {
        val city = if (station.cityName.isNullOrBlank()) cityName else station.cityName
        val serviceBeans = ArrayList<IntercityPassingBean>()
        var areaBean: IntercityPassingBean? = null
        for (bean in station.areas) {
            // Only the first area with a non-empty area list creates the single service-area row;
            // later areas add only their points.
            if (areaBean == null && bean.area != null && bean.area.isNotEmpty()) {
                areaBean = IntercityPassingBean()
                areaBean.type = type + 2
                areaBean.address = "${city}服务范围任意点"
                areaBean.time = if (type == 0) time else ""
                areaBean.isPoint = false
            }
            if (bean.point != null) {
                for (p in bean.point) {
                    val pointBean = IntercityPassingBean()
                    pointBean.type = type + 2
                    pointBean.address = p.siteName
                    pointBean.time = if (type == 0) p.shiftStartTime else ""
                    pointBean.isPoint = true
                    pointBean.lat = p.latitude
                    pointBean.lng = p.longitude
                    serviceBeans.add(pointBean)
                }
            }
        }
        // Only the point rows are sorted; the service-area row is added separately and always
        // comes before them.
        serviceBeans.sortWith(comparator)
        // The first entry of each group carries the bare group type
        if (areaBean != null) {
            // For example, a start group with an area row and two points gives types 0, 2, 2, and
            // an end group with only two points gives 1, 3.
            areaBean.type = type
            this.list.add(areaBean)
        } else if (serviceBeans.isNotEmpty()) {
            serviceBeans[0].type = type
        }
        stationCount += serviceBeans.size
        this.list.addAll(serviceBeans)
    }

    private fun onBackClick(v: Void?) {
        dismiss()
    }

    private fun onCloseClick(v: Void?) {
        dismiss()
    }

    private fun onBottomClick(v: Void?) {
        LogF.d(TAG, "onclick")
    }

    /**
     * position is used directly as an index into list; rows whose coordinates fail
     * CarAppUtil.isValid do nothing when tapped.
     */
    private fun onLocationClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        when (view.id) {
            R.id.intercity_passing_location -> {
                val locationName = list[position].address ?: ""
                val lat = list[position].lat
                val lng = list[position].lng
                if (CarAppUtil.isValid(lat, lng)) {
                    openNavi(locationName, LatLng(lat, lng))
                }
            }
        }
    }

    private fun openNavi(locationName: String, latLng: LatLng) {
        // This local list hides the field of the same name inside this method.
        val list: List<MapChoice> = MapNavigationHelper2.getMapChoices()
        if (list.size == 0) {
            ToastUtil.showShortToast(activity, "没有可用的地图")
            return
        }
        // No navigation popup is shown while the activity is finishing.
        if (!activity.isFinishing) {
            val popup = NaviPopup(activity, list)
            popup.setLatLng(locationName, LatLng(latLng.latitude, latLng.longitude))
            popup.showPopup()
        }
    }

    /**
     * Works as a toggle: a second call dismisses the popup instead of showing it again.
     */
    fun showPopup() {
        if (isShowing) {
            dismiss()
        } else {
            showAtLocation(binding.root, Gravity.TOP, 0, 0)
        }
    }

    companion object {
        private const val TAG = "IntercityPassingPopup"
    }
}
