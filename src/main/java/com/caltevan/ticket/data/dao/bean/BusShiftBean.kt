/*
 * Wraps one of four shift kinds (bus ticket, self-drive intercity, charter or train) or a
 * quick-bottom placeholder as one serializable list item. Each secondary constructor fills one
 * source field. The ticket and intercity constructors also copy drive time and price into the
 * shared fields. itemType then picks the row layout from whichever field is set.
 */
package com.caltevan.ticket.data.dao.bean

import com.caltevan.lib.util.TextUtil
import com.caltevan.ticket.data.entity.bus.BusShiftInfo
import com.caltevan.ticket.data.entity.bus.CarBusHireInfo
import com.caltevan.ticket.data.entity.bus.CarBusQuiteInfo
import com.caltevan.ticket.data.entity.bus.TrainBusInfo
import com.caltevan.ticket.data.enums.MultipleShiftType
import com.caltevan.ticket.data.enums.ScheduleType
import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

class BusShiftBean(
    var ticket: BusShiftInfo? = null,
    var carIntercity: CarBusQuiteInfo? = null,  //自驾城际
    var carHire: CarBusHireInfo? = null,  //包车
    var train: TrainBusInfo? = null,

    //四个type都可能用到
    var drvTime: String? = null,
    var fullPrice: String? = null,
    var isShowQuickBottomView: Boolean = false,  //是否展示快捷跟车view
    var isTop: Boolean = true, //是否吸顶了
    var isCheckServicePackage: Boolean = false //是否已经勾选服务套餐
) : Serializable, MultiItemEntity {

    /**
     * The price is stored after passing through TextUtil.subZeroAndDot. The charter and train
     * constructors leave drvTime and fullPrice null.
     */
    constructor(ticket: BusShiftInfo) : this() {
        this.ticket = ticket
        drvTime = ticket.drvTime
        fullPrice = TextUtil.subZeroAndDot(ticket.fullPrice)
    }

    constructor(carHire: CarBusHireInfo?) : this() {
        this.carHire = carHire
    }

    constructor(carIntercity: CarBusQuiteInfo) : this() {
        this.carIntercity = carIntercity
        drvTime = carIntercity.drvTime
        // A null price becomes an empty string, which getFullPriceDouble reads as 0.0. Any other
        // value is turned into text by string concatenation.
        fullPrice = if (carIntercity.fullPrice == null) "" else ("" + carIntercity.fullPrice)
    }

    constructor(train: TrainBusInfo?) : this() {
        this.train = train
    }

    constructor(isShowQuickBottomView: Boolean, isTop: Boolean) : this() {
        this.isShowQuickBottomView = isShowQuickBottomView
        this.isTop = isTop
    }

    fun getFullPriceDouble(): Double {
        if (fullPrice.isNullOrBlank()) return 0.0
        return TextUtil.strToDouble(fullPrice)
    }

    override val itemType: Int
        get() {
            // The checks run in order, so the quick-bottom flag beats any data, and charter beats
            // intercity, train and ticket. A ticket maps to TICKET_SCHEDULE only when
            // scheduleTypeEnum is SHIFT_CUSTOM. An empty bean still reports TICKET.
            val type =
                if (isShowQuickBottomView)
                    MultipleShiftType.CUSTOM_QUICK_BOTTOM
                else if (carHire != null)
                    MultipleShiftType.CAR_HIRE
                else if (carIntercity != null)
                    MultipleShiftType.CAR_INTERCITY
                else if (train != null)
                    MultipleShiftType.TRAIN
                else if (ticket != null &&
                    ticket!!.scheduleTypeEnum == ScheduleType.SHIFT_CUSTOM
                )
                    MultipleShiftType.TICKET_SCHEDULE
                else
                    MultipleShiftType.TICKET
            return type.type
        }

    /**
     * 巴士和城际可以被选中服务套餐
     */
    fun isMaybePackage(): Boolean {
        return carIntercity != null || ticket != null
    }
}
