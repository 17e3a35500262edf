/*
 * Binds the search history list, picking a layout from each SearchBean's itemType as defined in
 * HailingSearchType. NORMAL and SEARCH_TIP share one row layout, the two header types share a
 * title layout, and ADDRESS_REPORT has its own. NORMAL rows show a title, distance, snippet and
 * icon; headers show an icon and a label; report rows offer a report link. setTextSize overrides
 * the NORMAL title size and rebinds all rows.
 */
package com.caltevan.client.car.online.search.adapter

import android.annotation.SuppressLint
import android.util.TypedValue
import android.widget.TextView
import com.caltevan.base.util.BaseLibUtil
import com.caltevan.car.client.R
import com.caltevan.client.data.dao.SearchBean
import com.caltevan.client.data.enums.HailingSearchType
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class HailingHistoryAdapter(data:List<SearchBean>?):
					BaseMultiItemQuickAdapter<SearchBean, BaseViewHolder>(data) {

	private var textSize: Int = 0

	init {
		addItemType(HailingSearchType.NORMAL.value, R.layout.item_car_online_search)
		addItemType(HailingSearchType.SEARCH_TIP.value,  R.layout.item_car_online_search)
		addItemType(HailingSearchType.ADDRESS_REPORT.value,  R.layout.item_car_online_search_report)
		addItemType(HailingSearchType.SEARCH_HISTORY.value,  R.layout.item_car_online_search_title)
		addItemType(HailingSearchType.SEARCH_DEFAULT.value,  R.layout.item_car_online_search_title)
	}
	override fun convert(helper: BaseViewHolder, item: SearchBean) {
		if (item.itemType==HailingSearchType.NORMAL.value) {
			// A non-blank history value picks the history icon; a null or blank one picks the
			// plain place icon.
			val iconDef = if (null==item.getHistory() || item.getHistory().isBlank()) R.mipmap.ic_settings_outlined else R.mipmap.car_search_address
			helper.setText(R.id.online_search_name, item.getTitle())
				.setText(R.id.online_search_distance, item.getDistanceStr())
				.setGone(R.id.online_search_address, !(item.getSnippet()==null || item.getSnippet().isBlank()))
				.setImageResource(R.id.online_search_icon, iconDef)
				.setText(R.id.online_search_address, item.snippet)


			// A size of zero keeps the layout's size; a positive value is applied as pixels.
			if (textSize>0) helper.getView<TextView>(R.id.online_search_name).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
			BaseLibUtil.setCustomBold(helper, R.id.online_search_name)
		} else if (item.itemType==HailingSearchType.SEARCH_HISTORY.value) {
			helper.setImageResource(R.id.search_default_icon, R.mipmap.car_default_history)
				.setText(R.id.search_default_name, "历史记录")
				.setGone(R.id.search_default_delete, true)
				.addOnClickListener(R.id.search_default_delete)
			BaseLibUtil.setCustomBold(helper, R.id.search_default_name)
		} else if (item.itemType==HailingSearchType.SEARCH_DEFAULT.value) {
			helper.setImageResource(R.id.search_default_icon, R.mipmap.car_default_hot)
				.setText(R.id.search_default_name, item.title)
				.setGone(R.id.search_default_delete, false)
		} else if (item.itemType==HailingSearchType.ADDRESS_REPORT.value) {
			//搜索报障
			helper.setText(R.id.car_online_report_title, "找不到${item.getTitle()}车点？")
						.addOnClickListener(R.id.car_online_report_layout)
		}
	}

	@SuppressLint("NotifyDataSetChanged")
	fun setTextSize(textSize: Int) {
		this.textSize = textSize
		notifyDataSetChanged()
	}
}
