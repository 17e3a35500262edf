/*
 * Binds a mixed list of hot stations (type 0) and hot lines (type 1). Station rows show name,
 * address, phone, photo and a navigation click, plus a distance only after the caller sets latLng.
 * Line rows bind the same way as BusHotLineAdapter, with extra top padding when the checked
 * neighbour is a station.
 */
package com.caltevan.ticket.expand.bus.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.ticket.binding.TrainBusUtil
import com.caltevan.base.util.BaseLibUtil
import com.caltevan.base.util.GlideUtil
import com.caltevan.lib.util.Dip
import com.caltevan.lib.util.TextUtil
import com.caltevan.ticket.client.R
import com.caltevan.ticket.data.dao.bean.BusHotBean
import com.caltevan.ticket.util.MapUtil
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.tencent.tencentmap.mapsdk.maps.model.LatLng

/**
 * 热门车站与热门线路
 */
class BusHotStationAdapter(
        var context: Context,
        data: MutableList<BusHotBean>?
) : BaseMultiItemQuickAdapter<BusHotBean, BaseViewHolder>(data) {
    /**
     * Only checked for null here. While it is null every station hides its distance; once set,
     * each station shows the distance from its own dist field.
     */
    var latLng: LatLng? = null

    init {
        addItemType(0, R.layout.item_bus_hot_station)
        addItemType(1, R.layout.item_bus_hot_line)
    }

    override fun convert(helper: BaseViewHolder, bean: BusHotBean?) {
        if ((bean?.itemType ?: 0) == 0) {
            helper.setGone(R.id.bus_hot_station_line, helper.layoutPosition != 0)//第一个不显示分割线
            bean?.hotStation?.let { info ->
                helper.setText(R.id.bus_hot_station_name, info.name ?: "")
                        .setText(R.id.bus_hot_station_address, info.absAddress ?: "")
                        .setGone(R.id.bus_hot_station_tel, !info.telephone.isNullOrBlank())
                        .setText(R.id.bus_hot_station_tel, info.telephone ?: "")
                        .addOnClickListener(R.id.bus_hot_station_navi)

                val ivCircleIcon = helper.getView<ImageView>(R.id.bus_hot_station_icon)
                // The image is loaded only when stationImg is non-null, with
                // ticket_main_station_default as the default.
                if (info.stationImg != null) {
                    if (mContext != null && ivCircleIcon != null) {
                        GlideUtil.showImageWithHead(mContext, info.stationImg, R.mipmap.ticket_main_station_default, ivCircleIcon)
                    }
                }
                val tvDistance = helper.getView<AppCompatTextView>(R.id.bus_hot_station_distance)
                if (latLng == null) {
                    tvDistance?.visibility = View.GONE
                } else {
                    // The dist string is parsed to a float by TextUtil.strToFloat before
                    // formatting.
                    showDistance(tvDistance, TextUtil.strToFloat(info.dist))
                }
                BaseLibUtil.setCustomBold(helper, R.id.bus_hot_station_name)
            }
        } else {
            // 7dp of padding is added when the data item at layoutPosition - 1 is a station and
            // that index is above 0. For example, layoutPosition 3 checks getData()[2].
            val listIndex = helper.layoutPosition - 1
            val paddingTop = if (listIndex > 0
                    && getData()[listIndex].itemType == 0) {//内容第一个是热门线路，需要顶部增加间距
                Dip.dip2px(7)
            } else {
                0
            }
            val tvHot = helper.getView<AppCompatTextView>(R.id.bus_hot_line_name)
            // Padding is set on every bind, so a reused line row goes back to 0 when the rule
            // fails.
            tvHot.setPadding(0, paddingTop, 0, 0)
            bean?.hotLine?.let { info ->
                tvHot.text = TrainBusUtil.buildRouteText(context, info)
                helper.setText(R.id.bus_hot_line_price, TextUtil.subZeroAndDot(info.fullPrice))
                        .setGone(R.id.bus_hot_line_rise, info.scheduleType == "4")
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showDistance(tvView: AppCompatTextView?, doubleDistance: Float) {
        // An 18dp square location icon sits left of the text, and the value from
        // MapUtil.getDistance is shown after "距离" with trailing zeros removed.
        val distance = ContextCompat.getDrawable(mContext, R.mipmap.ticket_main_location_1)
        distance?.setBounds(0, 0, Dip.dip2px(18), Dip.dip2px(18))
        tvView?.setCompoundDrawables(distance, null, null, null)
        tvView?.visibility = View.VISIBLE
        val resultDis = MapUtil.getDistance(doubleDistance)
        tvView?.text = "距离${TextUtil.subZeroAndDot(resultDis)}"
    }
}
