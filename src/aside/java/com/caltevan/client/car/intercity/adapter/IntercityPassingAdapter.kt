package com.caltevan.client.car.intercity.adapter

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.caltevan.car.client.R
import com.caltevan.client.data.bean.IntercityPassingBean
import com.caltevan.lib.util.Dip
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * @des 途经点
 */
class IntercityPassingAdapter(
    var context: Context, var list: MutableList<IntercityPassingBean>
) : BaseQuickAdapter<IntercityPassingBean, BaseViewHolder>(
    R.layout.item_car_intercity_passing,
    list
) {
    var isHasTime: Boolean = true

    override fun convert(viewHolder: BaseViewHolder, item: IntercityPassingBean) {
        val line: View = viewHolder.getView(R.id.intercity_passing_line)
        val params = line.getLayoutParams() as ConstraintLayout.LayoutParams
        // The connecting line is indented 85dp when the time column is shown and 35dp when it is
        // not. isHasTime applies to every row at once.
        params.marginStart = Dip.dip2px(if (isHasTime) 85 else 35)
        line.setLayoutParams(params)

        // Times containing "-" use 12dp text; all other times use 15dp.
        val view: TextView = viewHolder.getView(R.id.intercity_passing_time)
        view.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            Dip.dip2px(if ((item.time != null && item.time!!.contains("-"))) 12 else 15).toFloat()
        )
        viewHolder
            .setText(R.id.intercity_passing_time, item.time)
            .setText(R.id.intercity_passing_name, item.address)
            .setGone(R.id.intercity_passing_location, item.isPoint)
            .addOnClickListener(R.id.intercity_passing_location)

        val icon: ImageView? = viewHolder.getView(R.id.intercity_passing_icon)
        val textPrimary: TextView = viewHolder.getView(R.id.intercity_passing_name)
        // Every branch sets the icon, typeface and padding again, because recycled holders keep
        // the previous row's values. Types 0 and 1 get bold text and an unpadded icon; any other
        // type gets a grey dot padded 3dp.
        if (item.type == 0) {
            icon!!.setImageResource(R.mipmap.car_ic_up)
            textPrimary.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            icon.setPadding(0, 0, 0, 0)
        } else if (item.type == 1) {
            icon!!.setImageResource(R.mipmap.car_ic_down)
            textPrimary.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            icon.setPadding(0, 0, 0, 0)
        } else {
            textPrimary.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            icon!!.setImageResource(R.drawable.car_cyclic_grey_1)
            val point: Int = Dip.dip2px(3)
            icon.setPadding(point, point, point, point)
        }

        //处理线
        val upLine: View = viewHolder.getView(R.id.intercity_passing_up_line)
        val downLine: View = viewHolder.getView(R.id.intercity_passing_down_line)
        // The first row hides its up line, and the last row hides its down line. Row 0 keeps its
        // down line even when it is also the last row.
        val position: Int = viewHolder.layoutPosition
        when (position){
            0 -> {
                upLine.visibility = View.GONE
            }else ->{
                val size: Int = list.size - 1
                upLine.visibility = View.VISIBLE
                if (position == size) {
                    downLine.visibility = View.GONE
                    return
                }
            }
        }
        downLine.visibility = View.VISIBLE
    }
}
