/*
 * Binds city list rows in which letter rows act as section headers. Each row shows its city name
 * and the upper-cased first character of its short name. The divider is hidden on the first row
 * and on letter rows.
 */
package com.caltevan.client.car.online.search.adapter

import android.util.TypedValue
import android.view.View
import android.widget.TextView
import com.caltevan.car.client.R
import com.caltevan.client.data.entity.online.TargetModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import java.util.Locale

class HailingCityAdapter(list: MutableList<TargetModel>?):
	BaseQuickAdapter<TargetModel, BaseViewHolder>(R.layout.item_car_lib_city, list) {

	private var textSize = 0

	override fun convert(
		helper: BaseViewHolder,
		item: TargetModel
	) {
		if (helper.adapterPosition == 0 || item.isLetter()) {
			helper.getView<View>(R.id.item_city_line).visibility = View.GONE
		} else {
			helper.getView<View>(R.id.item_city_line).visibility = View.VISIBLE
		}

		// A null or empty short name leaves the letter empty.
		var strTmp = ""
		if (!item.shortName.isNullOrEmpty()) {
			strTmp = item.shortName!!.uppercase(Locale.getDefault())
			// Keeps only the first character, so "shanghai" becomes "S".
			strTmp = "" + strTmp[0]
		}

		val helperJ1 = helper.setGone(R.id.item_city_line, helper.adapterPosition != 0 && !item.isLetter())
		helperJ1.setText(R.id.item_city_name, item.cityName)
				.setGone(R.id.item_city_state, false)
				.setText(R.id.item_city_letter, strTmp)
				.setGone(R.id.item_city_letter, item.isLetter())

		if (textSize>0)
			helper.getView<TextView>(R.id.item_city_name).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
	}
}
