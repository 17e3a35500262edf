/*
 * Shows a swipeable pager of the user's latest trips, with a row of dot indicators below it, and
 * passes taps on a trip card to an OnTravelListener. setPageData replaces the shared trips list
 * and refreshes the adapter. It then rebuilds the dots for the pager's current page.
 * ScrollableViewAdapter fills each card and registers three child views as clickable. Taps on
 * those views go to onItemChildClick, which checks the trip state before calling onCode,
 * onLocation or onDetail.
 */
package com.caltevan.client.car.intercity.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2

import app.databinding.PagerBinding

import com.caltevan.base.util.BaseLibUtil
import com.caltevan.car.client.R
import com.caltevan.client.data.entity.car.LatestTripResult
import com.caltevan.client.data.enums.TripStateType
import com.caltevan.lib.util.Dip
import com.caltevan.lib.util.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import kotlin.jvm.JvmOverloads

class TravelScrollableView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Declared before the init block, so the binding and the pager inside it exist by the time
     * initView runs.
     */
    private val binding: PagerBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.widget_scrollable_view, this, true)

    /**
     * This exact list object is handed to the adapter, so setPageData edits it in place instead of
     * replacing it.
     */
    private val trips = mutableListOf<LatestTripResult>()
    private var adapter: ScrollableViewAdapter? = null
    private var listener: OnTravelListener? = null

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so indicatorViews
     * below is still uninitialized while initView runs; initView must not touch it.
     */
    init {
        initView()
    }

    private val indicatorViews = mutableListOf<View>()

    /**隐藏指示器**/
    private fun hideIndicators() {
        binding.bottomLayout.visibility = GONE
    }

    /**显示指示器**/
    private fun showIndicators() {
        binding.bottomLayout.visibility = VISIBLE
    }

    /**更新指示器显示状态**/
    private fun updateIndicatorVisibility() {
        // Dots are shown only for two or more pages; with zero or one trip the bottom layout is
        // hidden.
        if ((adapter?.itemCount ?: 0) > 1) {
            showIndicators()
        } else {
            hideIndicators()
        }
    }

    /**初始化**/
    fun initView() {
        adapter = ScrollableViewAdapter(trips).apply {
            // Routes taps on child views registered in convert to onItemChildClick with the card's
            // position.
            setOnItemChildClickListener { adapter, view, position ->
                onItemChildClick(adapter, view, position);
            }
        }
        binding.pager.adapter = adapter
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float,
                                        positionOffsetPixels: Int) {
            }

            // Each page change rebuilds the full set of dots so the selected one is highlighted.
            override fun onPageSelected(position: Int) {
                updateIndicators(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        binding.pager.offscreenPageLimit = 1
    }

    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?,
                                 view: View,
                                 position: Int) {
        // The position comes from the adapter, whose data is this same list, so it indexes trips
        // directly.
        val trip = trips[position]
        if (view.id == R.id.v_travel_code) {
            listener?.onCode(trip.orderNo)

        } else if (view.id == R.id.v_travel_location) {
            val item: LatestTripResult? = this.adapter?.getItem(position)
            // The live location opens only when the trip is DEPARTED and startTake equals "1"; any
            // other case, including a null item, shows a toast instead.
            if (item != null && item.state == TripStateType.DEPARTED && item.startTake == "1") {
                listener?.onLocation(trip)
            } else {
                ToastUtil.showShortToast(context, "司机还没有出车")
            }


        } else if (view.id == R.id.v_travel_root) {
            // Only PRE_DEPART and DEPART trips open the detail; taps on cards in other states do
            // nothing.
            if (trip.state == TripStateType.PRE_DEPART || trip.state == TripStateType.DEPART) {
                listener?.onDetail(trip.orderNo)
            }
        }
    }

    /***
     * 更新指示器
     */
    private fun updateIndicators(current: Int) {
        // The dots are recreated from scratch on every call, so their count always follows the
        // adapter's current itemCount.
        binding.bottomLayout.removeAllViews()
        indicatorViews.clear()
        (adapter?.itemCount ?: 0).let { size ->
            for (i in 0 until size) {
                val indicator = View(context)
                var params: LayoutParams
                // For example, with 3 trips and current = 1, the dots are 5x5, 8x5 and 5x5 dp, and
                // each has 5 dp margins on both sides.
                if (i == current) {
                    params = LinearLayout.LayoutParams(Dip.dip2px(8), Dip.dip2px(5))
                    params.setMargins(Dip.dip2px(5), 0, Dip.dip2px(5), 0)
                    indicator.layoutParams = params
                    indicator.setBackgroundResource(R.drawable.indicator_active)
                } else {
                    params = LinearLayout.LayoutParams(Dip.dip2px(5), Dip.dip2px(5))
                    params.setMargins(Dip.dip2px(5), 0, Dip.dip2px(5), 0)
                    indicator.layoutParams = params
                    indicator.setBackgroundResource(R.drawable.indicator_inactive)
                }
                binding.bottomLayout.addView(indicator)
                indicatorViews.add(indicator)
            }
        }

    }

    /**更新数据**/
    @SuppressLint("NotifyDataSetChanged")
    fun setPageData(list: List<LatestTripResult>) {
        // The list is updated before notifyDataSetChanged and the indicator updates, because all
        // three read the new contents.
        trips.clear()
        trips.addAll(list)
        adapter?.notifyDataSetChanged()
        updateIndicatorVisibility()
        // The dots use the pager's current item here, since onPageSelected is not guaranteed to
        // fire when only the data changes.
        updateIndicators(binding.pager.currentItem)
    }

    class ScrollableViewAdapter(data: List<LatestTripResult>) :
        BaseQuickAdapter<LatestTripResult, BaseViewHolder>
            (R.layout.widget_car_travel_order, data) {
        override fun convert(helper: BaseViewHolder,
                             item: LatestTripResult) {
            val travelState = item.state
            // These ids are the child views whose clicks reach onItemChildClick.
            helper.addOnClickListener(R.id.v_travel_code)
                .addOnClickListener(R.id.v_travel_location)
                .addOnClickListener(R.id.v_travel_root)
                .setGone(R.id.v_travel_location, !item.driverNo.isNullOrBlank()
                        && !item.vehicleNo.isNullOrBlank())
                .setText(R.id.tv_travel_state, travelState.state)
                .setTextColor(R.id.tv_travel_state, travelState.textColor)
                .setText(R.id.tv_travel_date, item.date + "出行")
                .setText(R.id.tv_travel_start_address, item.upRegionName)
                .setText(R.id.tv_travel_end_address, item.downRegionName)
                .setGone(R.id.v_travel_code, item.supportTicketCodeCheck == "1")
            // getTime supplies the departure time, an optional driver time, a prefix, and an
            // optional label that defaults to "乘车".
            item.getTime { time: String?, driverTime: String?, prefix: String?, timeTake: String? ->
                val noDriverTime = driverTime.isNullOrBlank()
                helper.setGone(R.id.v_time_line, !noDriverTime)
                    .setGone(R.id.tv_travel_drv_time, !noDriverTime)
                    .setText(R.id.tv_travel_drv_time, driverTime ?: "")
                    .setText(R.id.tv_travel_time_take, timeTake ?: "乘车")
                // When there is no driver time, the prefix is drawn at 0.6 size in front of the
                // time. For example, a prefix of "ab" with "10:00" shrinks only the first 2
                // characters.
                if (noDriverTime) {
                    val sp = SpannableString(prefix + time)
                    val sizeSpan = RelativeSizeSpan(0.6f) // 缩小为原来的 0.6 倍
                    sp.setSpan(sizeSpan, 0, prefix.orEmpty().length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    helper.setText(R.id.tv_travel_departure_time, sp)
                } else {
                    helper.setText(R.id.tv_travel_departure_time, time)
                }
            }

            /**上车点**/
            val place = SpannableString("上车点: " + item.upAddress)
            // The range 0 to 5 covers the five characters of the label "上车点: ", so only the label
            // is recolored.
            place.setSpan(ForegroundColorSpan(Color.parseColor("#2B2B2B")), 0, 5, 0)
            helper.getView<TextView>(R.id.tv_travel_place).text = place

            /**此坐位号**/
            val hasSeatNos = !(item.seatNos.isNullOrEmpty())
            helper.getView<TextView>(R.id.tv_travel_seat).let {
                it.visibility = if (hasSeatNos) View.VISIBLE else View.GONE
                if (hasSeatNos) {
                    // For example, seat numbers ["3", "4"] become "3号、4号", and the same
                    // 5-character label span is colored.
                    val seatNos = item.seatNos?.joinToString("、") { s -> s + "号" }
                    val seatText = SpannableString("座位号: $seatNos")
                    seatText.setSpan(ForegroundColorSpan(Color.parseColor("#2B2B2B")), 0, 5, 0)
                    it.text = seatText
                }
            }

            //加粗
            BaseLibUtil.setCustomBold(helper, R.id.tv_travel_date)
            BaseLibUtil.setCustomBold(helper, R.id.tv_travel_start_address)
            BaseLibUtil.setCustomBold(helper, R.id.tv_travel_end_address)
            BaseLibUtil.setCustomBold(helper, R.id.tv_travel_state)
            BaseLibUtil.setCustomBold(helper, R.id.tv_travel_drv_time)
            BaseLibUtil.setCustomBold(helper, R.id.tv_travel_departure_time)
        }
    }

    /**
     * Until a listener is set, code, location and detail taps are dropped; only the location toast
     * still appears.
     */
    fun setTravelListener(listener: OnTravelListener) {
        this.listener = listener
    }

    interface OnTravelListener {
        /*** 整单码**/
        fun onCode(orderNo: String?)

        /***当前行程***/
        fun onDetail(orderNo: String?)

        /***实时位置**/
        fun onLocation(order: LatestTripResult)
    }
}
