/*
 * Binds a vertical timeline of stations, where each row's icons and colours depend on three
 * things. The first is the adapter's type: 0 gives the up arrow and a green ring, and any other
 * value gives the down arrow and an orange ring. The second is the item's isChoice, which picks
 * the arrow over the ring, a larger icon and a checked button. The third is isDisabled, which
 * greys the ring, the button and all three texts. The connector lines are hidden at the list ends.
 */
package com.caltevan.client.car.handy.adapter

import android.graphics.Color
import android.text.Html
import android.view.ViewGroup
import android.widget.ImageView
import com.caltevan.base.util.BaseLibUtil
import com.caltevan.car.client.R
import com.caltevan.client.data.entity.car.HandyBusSiteResult
import com.caltevan.lib.util.Dip
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class HandyStationAdapter(list: List<HandyBusSiteResult>) : BaseQuickAdapter<HandyBusSiteResult, BaseViewHolder>(R.layout.item_handy_station, list) {

    /**
     * Changing it through setPointType does not refresh the rows itself, so the new value shows
     * only once rows are bound again.
     */
    var type = 0

    override fun convert(viewHolder: BaseViewHolder, item: HandyBusSiteResult) {
        val position = viewHolder.adapterPosition
        // The top line shows for every row but the first and the bottom line for every row but the
        // last. For example, with 3 items the row at position 1 shows both lines.
        val showTopLine = position != 0
        val showBottomLine = position != data.size - 1

        //Point图标
        var initialResource = if (type == 0) R.mipmap.car_ic_up else R.mipmap.car_ic_down
        val cyclicResource = if (type == 0) R.drawable.car_cyclic_green_1 else R.drawable.car_cyclic_orange_1
        // Unchosen rows show the coloured ring instead of the arrow.
        initialResource = if (!item.isChoice) cyclicResource else initialResource

        //点
        val pointResource = if (item.isChoice) R.mipmap.car_round_checked else R.mipmap.car_round_uncheck
        val pointBg = if (item.isChoice) R.drawable.bg_station_gradient else R.drawable.trans_icon
        //发车时间
        val time = if (item.departureTime?.isNotBlank() == true) "约" + item.departureTime + "发车" else ""

        // A chosen icon is 24dp square and an unchosen one is 14dp.
        val initialSize = Dip.dip2px(if (item.isChoice) 24 else 14)

        val isFinite = item.isDisabled
        // A disabled row loses its coloured ring only when it is unchosen, while its point button
        // shows the disabled icon whether it is chosen or not.
        initialResource = if (isFinite && !item.isChoice) R.drawable.car_cyclic_grey_2 else initialResource
        val pointBtnDrawable = if (isFinite) R.mipmap.car_round_disable else pointResource

        viewHolder.setImageResource(R.id.iv_station_initial, initialResource)
        // Width and height are both set to initialSize on the icon's layout params, which keeps
        // the icon square.
        var params: ViewGroup.LayoutParams? = viewHolder.getView<ImageView>(R.id.iv_station_initial)?.layoutParams
        params?.width = initialSize
        params = viewHolder.getView<ImageView>(R.id.iv_station_initial)?.layoutParams
        params?.height = initialSize
        viewHolder.setText(R.id.tv_station_name, item.siteName)
                .setText(R.id.tv_station_address, Html.fromHtml(item.address ?: ""))
                .setText(R.id.tv_departure_time, time)
                .setImageResource(R.id.iv_checked, pointBtnDrawable)
                .setBackgroundRes(R.id.v_station_layout, pointBg)
                .setGone(R.id.v_station_line_top, showTopLine)
                .setGone(R.id.v_station_line_bottom, showBottomLine)
        BaseLibUtil.setCustomBold(viewHolder, R.id.tv_station_name)

        // Disabled rows use the same grey for the name, the address and the time, and enabled rows
        // use a separate colour for each.
        var textColor = if (isFinite) "#CCCCCC" else "#000000"//站点名
        viewHolder.setTextColor(R.id.tv_station_name, Color.parseColor(textColor))

        textColor = if (isFinite) "#CCCCCC" else "#95A0B6"//站点地址
        viewHolder.setTextColor(R.id.tv_station_address, Color.parseColor(textColor))

        textColor = if (isFinite) "#CCCCCC" else "#4A4A4A"//发车时间
        viewHolder.setTextColor(R.id.tv_departure_time, Color.parseColor(textColor))

    }

    fun getPointType(): Int = type

    fun setPointType(type: Int) {
        this.type = type
    }
}
