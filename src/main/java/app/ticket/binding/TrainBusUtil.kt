/*
 * Stateless helpers for train-bus screens. One builds a route line with an inline arrow image. Two
 * copy a TrainBusInfo's departure or arrival station into a TrainCityInfo. One decides whether a
 * completed or sold order has expired by comparing the current time with the driver time.
 */
package app.ticket.binding

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import com.caltevan.lib.util.DateUtil
import com.caltevan.ticket.client.R
import com.caltevan.ticket.data.dao.bean.TrainCityInfo
import com.caltevan.ticket.data.entity.bus.BusHotLineInfo
import com.caltevan.ticket.data.entity.bus.TrainBusInfo
import com.caltevan.ticket.data.enums.OrderState

object TrainBusUtil {

    class ArrowImageSpan(context: Context?, drawableRes: Int) : ResourceImageSpan(context, drawableRes)

    fun buildRouteText(context: Context, item: BusHotLineInfo): SpannableStringBuilder {
        /**
         * The marker is a placeholder that the arrow image will cover; the spaces around it remain
         * as text.
         */
        val route = "${item.startName} ##black_arrow## ${item.targetName}"
        val spanstr = SpannableStringBuilder(route)
        /**
         * With startName "A" and targetName "B", the route is "A ##black_arrow## B" and startIndex
         * is 2.
         */
        val startIndex = route.indexOf("##black_arrow##")
        ArrowImageSpan(
            context,
            R.mipmap.bus_hot_arrow
        ).let {
            // The span covers indices 2 to 17, the whole 15-character marker, so the image
            // replaces it.
            spanstr.setSpan(
                it,
                startIndex,
                startIndex + 15, // length of the arrow marker
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spanstr
    }

    @JvmStatic
    fun toTrainCityInfoFrom(trainBusInfo: TrainBusInfo): TrainCityInfo {
        // Only the station number and name are copied; every other field keeps its default.
        val info = TrainCityInfo()
        info.stationNo = trainBusInfo.fromStationNo
        info.stationName = trainBusInfo.fromStation
        return info
    }

    @JvmStatic
    fun toTrainCityInfoTo(trainBusInfo: TrainBusInfo): TrainCityInfo {
        val info = TrainCityInfo()
        info.stationNo = trainBusInfo.toStationNo
        info.stationName = trainBusInfo.toStation
        return info
    }

    @JvmStatic
    fun isExpiredOrder(
        orderState: OrderState,
        currentTime: String?,
        driverTime: String
    ): Boolean {
        // Only completed or sold orders can be expired
        if (orderState != OrderState.COMPLETED
            && orderState != OrderState.SELL_SUCCEED
        ) {
            // Any other state is never expired.
            return false
        }
        var strDriverTime = driverTime
        // A time shorter than 19 characters gets ":00" appended; for example, 16 characters become
        // 19.
        strDriverTime =
            if (strDriverTime.length < 19) {
                "$strDriverTime:00"
            } else {
                strDriverTime
            }
        // The order is expired only when the current time is strictly later, so equal times count
        // as not expired.
        return DateUtil.getDateTime(currentTime) > DateUtil.getDateTime(
            strDriverTime
        )
    }
}
