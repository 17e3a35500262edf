package com.caltevan.client.car.intercity.widget.seat

import android.widget.ImageView
import com.caltevan.car.client.R
import com.caltevan.client.data.bean.SeatBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class SelectSeatAdapter(
    list : MutableList<SeatBean>,
    var isShowNo: Boolean = false
) : BaseQuickAdapter<SeatBean, BaseViewHolder>(R.layout.item_car_select_seat, list) {

    override fun convert(helper: BaseViewHolder, item: SeatBean) {
        val image = helper.getView<ImageView>(R.id.v_item_seat)
        image.setImageResource(item.getCustomSeatType().icon)
        // isShowNo is read at bind time, so changing it only affects items bound afterwards.
        if (!isShowNo) {
            helper.setGone(R.id.tv_item_seat_no, false)
            // Width is read after layout because it is 0 before measuring. Side padding is 11% of
            // the width, and vertical padding is 60% of that: a width of 100 px gives 11 and 6.
            image.post {
                val padding = (image.width * 0.11).toInt()
                image.setPadding(padding, (padding * 0.6).toInt(), padding, (padding * 0.6).toInt())
            }
        }else {
            helper.setGone(R.id.tv_item_seat_no, true).setText(R.id.tv_item_seat_no, item.seatNo)
            image.post {
                val padding = (image.width * 0.11).toInt()
                image.setPadding(padding, (padding * 0.6).toInt(), padding, 0)
            }
        }
    }
}
