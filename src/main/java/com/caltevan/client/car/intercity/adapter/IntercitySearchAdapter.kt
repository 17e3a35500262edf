/*
 * Shows mixed search results in two layouts keyed by itemType: 0 for cities and 1 for stations,
 * each with its own view ids. Both bind a name, which renders HTML highlight markup when present,
 * plus a parent-name line and a state label. applyLabel styles that label from a StationLabelType,
 * which is fixed to CITY for cities and looked up from the item's label for stations.
 */
package com.caltevan.client.car.intercity.adapter

import android.content.Context
import android.text.Html
import android.view.View
import android.widget.TextView
import com.caltevan.base.bean.StationLabelType
import com.caltevan.car.client.R
import com.caltevan.client.data.dao.CarCityResult
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * @des 搜索列表适配器
 */
class IntercitySearchAdapter(private val context: Context, list: List<CarCityResult>) :
    BaseMultiItemQuickAdapter<CarCityResult, BaseViewHolder>(list) {

    init {
        addItemType(0, R.layout.item_car_lib_city)
        addItemType(1, R.layout.item_car_lib_station)
    }

    /**
     * A null type leaves the view unchanged, and a blank label falls back to the type's own title.
     */
    private fun applyLabel(view: TextView, type: StationLabelType?, label: String) {
        if (type != null) {
            view.setBackgroundResource(type.bg)
            view.text = if (label.isBlank()) type.title else label
            view.setTextColor(type.color)
        }
    }

    override fun convert(viewHolder: BaseViewHolder, item: CarCityResult) {
        // Any non-zero itemType is bound with the station view ids.
        val type: Int = item.itemType

        if (type == 0) {
            val line: View = viewHolder.getView(R.id.item_city_line)
            // The divider above a city row is hidden only at position 0.
            line.visibility = if (viewHolder.layoutPosition == 0) View.GONE else View.VISIBLE
            // When highLight is non-null it replaces the display name, and Html.fromHtml turns its
            // markup into styled text.
            viewHolder
                .setText(R.id.item_city_name, Html.fromHtml(if (item.highLight == null) item.displayCurName else item.highLight))
                .setText(R.id.item_city_extra, item.displayFullParentName)
            val label: TextView = viewHolder.getView(R.id.item_city_state)
            applyLabel(label, StationLabelType.CITY, "")
        } else {
            viewHolder
                .setText(R.id.item_city_station_name, Html.fromHtml(if (item.highLight == null) item.displayCurName else item.highLight))
                .setText(R.id.item_city_station_extra, item.displayFullParentName)
            val label: TextView = viewHolder.getView(R.id.item_city_station_state)
            // Stations pass their own label name, so the type's title appears only when that name
            // is blank.
            applyLabel(label, StationLabelType.typeOf(item.getLabel()), item.getLabelName())
        }
    }
}
