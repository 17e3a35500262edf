/*
 * Shows a booked bus shift card with start and end places, and navigation icons that either open
 * map navigation or jump to a station. setShiftInfo must run first, because the navigation
 * handlers read the shift detail and the points it picks. Custom schedules use region names and
 * the single boarding or alighting point's coordinates. Other schedules use customStart, customEnd
 * and station numbers. Taps on the start and end icons go through onStartNavi and onEndNavi to the
 * listener set by setOnShiftInfoClick.
 */
package com.caltevan.ticket.expand.bus.widget.shift

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import app.ticket.binding.BusOrderCardBaseBinding
import com.caltevan.base.util.BaseLibUtil
import com.caltevan.ticket.client.R
import com.caltevan.ticket.data.entity.bus.BusShiftInfo
import com.caltevan.ticket.data.entity.bus.PointEndBoard
import com.caltevan.ticket.data.entity.bus.PointStartBoard
import com.caltevan.ticket.data.entity.bus.ShiftDetailResult
import com.caltevan.ticket.data.enums.ScheduleType
import com.caltevan.ticket.util.RxViewUtils
import com.tencent.tencentmap.mapsdk.maps.model.LatLng

/**
 * 汽车班次信息
 */

class BusShiftInfoView : BusShiftBaseView {

    /**
     * Both constructors inflate widget_bus_shift_detail_info into this view before wiring the
     * clicks.
     */
    private var binding: BusOrderCardBaseBinding

    private var clickListener: OnShiftInfoClick? = null

    private var startPoint: PointStartBoard? = null

    private var endPoint: PointEndBoard? = null

    /**
     * Along with the base callbacks, the listener receives either map navigation with a place name
     * and LatLng, or a station jump by number.
     */
    interface OnShiftInfoClick : OnShiftBaseClick {

        /**
         * 导航
         */
        fun onNavi(endName: String, latLng: LatLng)

        /**
         * 跳转站点
         */
        fun onStation(stationNo: String)


    }

    constructor(context: Context) : super(context) {
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.widget_bus_shift_detail_info,
                this, true)
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.widget_bus_shift_detail_info,
                this, true)
        initViews()
    }

    private fun initViews() {
        RxViewUtils.clicks(binding.mTextSix, this::onPassClick)
        RxViewUtils.clicks(binding.mTextImage, this::onProtocolClick)
        // mIconFour is the start navigation icon and mIconOne is the end one; setShiftInfo shows
        // or hides each.
        RxViewUtils.clicks(binding.mIconFour, this::onStartNaviClick)
        RxViewUtils.clicks(binding.mIconOne, this::onEndNaviClick)
        for (text in listOf(binding.mTextFour, binding.mTextSeven, binding.mTextFive)) {
            BaseLibUtil.setCustomBold(text)
        }
    }

    private fun onPassClick(v: Void?) {
        // As in the choice view, a pass click is ignored unless the shift info or the detail says
        // passes should be shown.
        if (shiftInfo?.isShowPassed() == true || shiftDetail?.isShowPassed == true) {
            clickListener?.onPass()
        }
    }

    private fun onProtocolClick(v: Void?) {
        clickListener?.onProtocol()
    }

    private fun onStartNaviClick(v: Void?) {
        onStartNavi()
    }

    private fun onEndNaviClick(v: Void?) {
        onEndNavi()
    }

    fun getAlighting(): PointEndBoard? {
        return endPoint
    }

    fun setAlighting(alighting: PointEndBoard?) {
        this.endPoint = alighting
    }

    fun getBoarding(): PointStartBoard? {
        return startPoint
    }

    /**
     * This only stores the point; setShiftInfo later replaces it for custom schedules.
     */
    fun setBoarding(boarding: PointStartBoard?) {
        this.startPoint = boarding
    }

    fun onEndNavi() {
        // When shiftDetail is null, the comparison fails and the else branch finds no station, so
        // nothing happens.
        if (shiftDetail?.scheduleTypeEnum == ScheduleType.SHIFT_CUSTOM) {
            val endAddress = endPoint?.alightingName ?: ""
            // With no coordinates, the tap does nothing even though a name exists.
            endPoint?.getLocationLatLng()?.run {
                clickListener?.onNavi(endAddress, this)
            }
        } else {
            shiftDetail?.targetStationNo?.run {
                // Blank station numbers are ignored, which matches the icon being hidden for them
                // in setShiftInfo.
                if (isNotBlank()) clickListener?.onStation(this)
            }
        }
    }

    fun onStartNavi() {
        // Mirrors onEndNavi: custom schedules navigate to the start point, others jump to the
        // start station.
        if (shiftDetail?.scheduleTypeEnum == ScheduleType.SHIFT_CUSTOM) {
            val startAddress = startPoint?.boardingName ?: ""
            startPoint?.getLocationLatLng()?.run {
                clickListener?.onNavi(startAddress, this)
            }
        } else {
            shiftDetail?.startStationNo?.run {
                if (isNotBlank()) clickListener?.onStation(this)
            }
        }
    }

    fun setOnShiftInfoClick(onShiftInfoClick: OnShiftInfoClick?) {
        clickListener = onShiftInfoClick
    }

    /**
     * 设置班次信息
     */
    fun setShiftInfo(result: ShiftDetailResult, info: BusShiftInfo?) {
        shiftDetail = result
        shiftInfo = info
        //自定义班次
        val typeEnum = result.scheduleTypeEnum
        val isCustom = typeEnum == ScheduleType.SHIFT_CUSTOM
        // Custom schedules show the region name, or empty when info is null; others show the
        // detail's customStart.
        binding.mTextSeven.text = if (isCustom) {
            info?.boardingRegion ?: ""
        } else {
            result.customStart
        }
        val showStartNavi = if (isCustom) {
            // startPoint is replaced every time: it becomes null unless there is exactly one
            // boarding point, which hides the icon and disables start navigation.
            startPoint = info?.boardings?.run {
                if (size == 1) this else null
            }?.run {
                firstOrNull()
            }
            null != startPoint?.getLocationLatLng()
        } else {
            // For other schedules, the icon follows only whether a start station number exists.
            !shiftDetail?.startStationNo.isNullOrBlank()
        }
        binding.mIconFour.visibility = if (showStartNavi) View.VISIBLE else View.GONE

        binding.mTextFive.text = if (isCustom) {
            info?.stopRegion ?: ""
        } else {
            result.customEnd
        }
        val showEndNavi = if (isCustom) {
            // As with the start, endPoint is kept only when there is exactly one alighting point,
            // and otherwise cleared.
            endPoint = info?.alightings?.run {
                if (size == 1) this else null
            }?.run {
                firstOrNull()
            }
            null != endPoint?.getLocationLatLng()
        } else {
            !shiftDetail?.targetStationNo.isNullOrBlank()
        }
        binding.mIconOne.visibility = if (showEndNavi) View.VISIBLE else View.GONE
        // The remaining fields come from the base helpers and use the detail and info stored at
        // the top of this method.
        setupTime(binding.mTextFour)
        setupTag(binding.mTextThree)
        setupPass(binding.mTextSix)
        setupRefund(binding.mTextTwo)
        setupCount(binding.mTextOne)
    }

}
