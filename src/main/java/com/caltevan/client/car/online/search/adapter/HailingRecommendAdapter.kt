/*
 * Binds recommended places as text chips whose look follows each SearchBean's choice flag.
 */
package com.caltevan.client.car.online.search.adapter

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.caltevan.car.client.R
import com.caltevan.client.data.dao.SearchBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class HailingRecommendAdapter(var context: Context, var list:List<SearchBean>): BaseQuickAdapter<SearchBean, BaseViewHolder>(R.layout.item_car_hailing_recommend, list) {

	override fun convert(helper: BaseViewHolder, item: SearchBean) {
		val tv = helper.getView<AppCompatTextView>(R.id.item_hailing_recommend_name)
		tv.text = item.title
		// A chosen item gets blue text and a blue frame, and any other item gets black text on a
		// grey shape. Both branches set both properties, so recycled views never keep the previous
		// item's look.
		tv.setTextColor(ContextCompat.getColor(context, if (item.choice) R.color.blue_8 else R.color.black))
		tv.setBackgroundResource(if (item.choice) R.drawable.car_shape_blue_frame_8_1 else R.drawable.car_shape_grey_8_2)
	}
}
