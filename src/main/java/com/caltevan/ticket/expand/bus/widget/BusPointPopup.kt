/*
 * A full-screen popup that lists a bus shift's boarding and alighting stops and offers navigation
 * to each stop. The init block inflates the layout, positions the detail panel, wires the clicks
 * and the list adapter, and then sets the content view. setData refills the shared points list
 * that the adapter reads and updates the stop count, and showPopup toggles the display. Tapping a
 * stop's navigation icon or text parses its coordinates, lets the user pick one of the installed
 * map apps in a ChoicePopup, and starts navigation in the chosen app. Tapping the root or the
 * close view dismisses the popup.
 */
package com.caltevan.ticket.expand.bus.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.ticket.binding.BasePassingBinding
import com.caltevan.base.util.BaseLibUtil
import com.caltevan.base.util.log.LogF
import com.caltevan.lib.popup.ChoicePopup
import com.caltevan.lib.util.AppUtil
import com.caltevan.lib.util.ToastUtil
import com.caltevan.ticket.client.R
import com.caltevan.ticket.data.entity.bus.BusPointBean
import com.caltevan.ticket.data.entity.bus.BusShiftInfo
import com.caltevan.ticket.expand.bus.adapter.BusPointAdapter
import com.caltevan.ticket.util.MapNavigationHelper
import com.caltevan.ticket.util.RxViewUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.tencent.tencentmap.mapsdk.maps.model.LatLng

class BusPointPopup(var activity: Activity) : PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) {
    val binding: BasePassingBinding
    private var adapter: BusPointAdapter? = null
    /**
     * The same list instance is handed to BusPointAdapter, so setData changes it in place and
     * notifies the adapter; assigning a new list would leave the adapter showing the old one.
     */
    private val points = ArrayList<BusPointBean>()
    /**
     * Kept so that an open choice popup is dismissed before a new one replaces it.
     */
    var choicePopup: ChoicePopup? = null

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity),
            R.layout.popup_bus_point, null, false)
        // 设置POPUP的外部属性
        setClippingEnabled(false)
        isOutsideTouchable = true
        initView()
        // Set after initView, once the views are sized and wired.
        contentView = binding.root
    }

    private fun bindClickListeners() {
        binding.closeView.setOnClickListener { handleCloseClick(this, it) }
        binding.root.setOnClickListener { handleRootClick(this, it) }
        RxViewUtils.clicks(binding.detailLayout) { handleDetailClick(it) }
    }

    private fun handleCloseClick(popup: BusPointPopup, view: View) {
        popup.dismiss()
    }

    private fun handleItemChildClick(
        popup: BusPointPopup,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        i: Int
    ) {
        if (view.id == R.id.iv_pass_nav || view.id == R.id.tv_pass_nav) {
            // A position outside points, or a stop whose coordinates do not parse, is ignored
            // without feedback.
            val bean = popup.points.getOrNull(i) ?: return
            val latLng = bean.parseLatLng() ?: return
            // The parsed pair is read as first for latitude and second for longitude in the map
            // SDK's LatLng.
            popup.showMapChoice(bean.getPointName(), LatLng(latLng.first, latLng.second))
        }
    }

    private fun handleChoiceSelected(
        popup: BusPointPopup,
        list: ArrayList<String>,
        endName: String,
        latLng: LatLng,
        i: Int
    ) {
        // i indexes mapApps, the filtered list that was shown in the ChoicePopup, so the chosen
        // entry lines up with what the user saw.
        popup.startNavigation(list[i], endName, latLng)
    }

    private fun showMapChoice(name: String, latLng: LatLng) {
        choicePopup?.dismiss()
        val list = MapNavigationHelper.getAvailableMaps(activity)
        if (list.isNotEmpty()) {
            // Blank app names are removed before the list is offered.
            val mapApps = ArrayList(list.filter { it.isNotBlank() })

            choicePopup = ChoicePopup(activity)
                .setChoiceList(mapApps)
                .setOnChoiceListener { handleChoiceSelected(this, mapApps, name, latLng, it) }
                .showPopup()
        } else {
            ToastUtil.showShortToast(activity, "未找到地图应用")
        }
    }

    private fun startNavigation(name: String, endName: String, latLng: LatLng) {
        MapNavigationHelper.startToMapNavigation(activity, name, endName = endName, toPosition = latLng)
    }

    private fun handleDetailClick(v: Void?) {
        LogF.d("BusPassingPopup", "onclick")
    }

    private fun setupRecyclerView() {
        binding.pointList.layoutManager = LinearLayoutManager(activity)
        val adapter = BusPointAdapter(points).apply {
            setOnItemChildClickListener { adapter, view, position ->
                handleItemChildClick(this@BusPointPopup, adapter, view, position)
            }
        }
        this.adapter = adapter
        binding.pointList.adapter = adapter
    }

    private fun handleRootClick(popup: BusPointPopup, view: View?) {
        popup.dismiss()
    }

    private fun initView() {
        AppUtil.isNavigationBarExist(activity, binding.detailLayout)
        val params: FrameLayout.LayoutParams = binding.detailLayout.layoutParams as FrameLayout.LayoutParams
        // Pushes the detail panel down by 35% of the screen height; for example, a 2000 px tall
        // screen gives a 700 px top margin.
        params.topMargin = (activity.resources.displayMetrics.heightPixels * 0.35).toInt()
        binding.detailLayout.layoutParams = params
        BaseLibUtil.setCustomBold(binding.countText)
        bindClickListeners()
        setupRecyclerView()
    }

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    fun setData(busShiftInfo: BusShiftInfo) {
        points.clear()
        // Boardings are sorted by sequence and added first. The third BusPointBean argument is
        // true only for the first entry of each group.
        val count = busShiftInfo.boardings?.sortedBy { it.sequence }?.let { starts ->
            val size = starts.size
            points.addAll(starts.mapIndexed { index, p -> BusPointBean(p, null, index == 0) })
            size
        } ?: 0
        // Alightings follow the boardings. With 3 boardings and 2 alightings, points holds 5
        // entries and the text reads "共5个站点"; a null list adds 0.
        var size = count + (busShiftInfo.alightings?.sortedBy { it.sequence }?.let { ends ->
            val s = ends.size
            points.addAll(ends.mapIndexed { index, p -> BusPointBean(null, p, index == 0) })
            s
        } ?: 0)
        binding.countText.text = "共" + size + "个站点"
        adapter?.notifyDataSetChanged()
    }

    /**
     * 显示弹窗，已显示时关闭
     */
    fun showPopup() {
        // Acts as a toggle: a second call closes a popup that is already showing.
        if (isShowing) {
            dismiss()
        } else {
            // 顶端显示
            showAtLocation(activity.window.decorView, Gravity.TOP, 0, 0)
        }
    }
}
