package com.caltevan.client.car.intercity.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import com.caltevan.base.bean.StationLabelType
import com.caltevan.car.client.R
import com.caltevan.client.data.dao.CarCityResult
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import java.util.Locale

// 城市适配器
class IntercityCityAdapter(
    var context: Context,
    list: MutableList<CarCityResult>
) : BaseQuickAdapter<CarCityResult, BaseViewHolder>(R.layout.item_car_lib_city, list) {

    /**
     * A null type leaves the view untouched. A blank label falls back to the type's own title.
     */
    private fun bindStateLabel(qStateCityTv: TextView, type: StationLabelType?, label: String) {
        type?.also {
            qStateCityTv.setBackgroundResource(it.bg)
            qStateCityTv.text = if (label.isBlank()) it.title else label
            qStateCityTv.setTextColor(it.color)
        }
    }

    override fun convert(viewHolder: BaseViewHolder, item: CarCityResult) {

        // The divider is hidden above the first row and on letter header rows.
        if (viewHolder.layoutPosition == 0 || item.isLetter()) {
            viewHolder.getView<View>(R.id.item_city_line).visibility = View.GONE
        } else {
            viewHolder.getView<View>(R.id.item_city_line).visibility = View.VISIBLE
        }

        // Only the first letter of the uppercased shortEnName is shown, so shortEnName must not be
        // empty.
        var letterStr = item.shortEnName.uppercase(Locale.getDefault())
        letterStr = letterStr[0].toString()
        viewHolder.setText(R.id.item_city_letter, letterStr)
            .setGone(R.id.item_city_letter, item.isLetter())


        var name = item.displayCurName
        viewHolder.setText(R.id.item_city_name, name)

        val state: StationLabelType?
        var stateName = ""
        // Type 0 items always get the CITY label with its default title. Other types map label to
        // a type and may use labelName as the text.
        if(item.itemType == 0){
            state = StationLabelType.CITY
        }else{
            state = StationLabelType.typeOf(item.label)
            stateName = item.labelName
        }

        viewHolder.setText(R.id.item_city_extra, item.displayFullParentName)

        bindStateLabel(viewHolder.getView(R.id.item_city_state), state, stateName)
    }
}
