/*
 * Shows one bus shift and lets the user pick boarding and alighting points, using the shift fields
 * kept by the base view. Data comes in through setPreShiftInfo, setShiftInfo or setMultiShiftInfo,
 * and the chosen points through setupStartPoint and setupEndPoint. Clicks are passed to a listener
 * set by setOnShiftChoiceClick. Once both points are set, each setupStartPoint or setupEndPoint
 * call asks the listener to refresh the shift through updateShift.
 */
package com.caltevan.ticket.expand.bus.widget.shift

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import app.ticket.binding.BusShiftDetailBinding2
import com.caltevan.base.util.BaseLibUtil
import com.caltevan.lib.util.DateUtil
import com.caltevan.ticket.client.R
import com.caltevan.ticket.data.entity.bus.BusShiftInfo
import com.caltevan.ticket.data.entity.bus.PointEndBoard
import com.caltevan.ticket.data.entity.bus.PointStartBoard
import com.caltevan.ticket.data.entity.bus.ShiftDetailResult
import com.caltevan.ticket.util.RxViewUtils

/**
 * 汽车班次信息
 */
class BusShiftChoiceView : BusShiftBaseView {

    /**
     * Both constructors inflate widget_bus_shift_choice_info, attach it to this view, and then
     * wire the clicks.
     */
    private var binding: BusShiftDetailBinding2

    private var clickListener: OnShiftChoiceClick? = null

    /**
     * Together with endPoint, this decides whether updateShift is sent; it stays null until a
     * point is chosen.
     */
    private var startPoint: PointStartBoard? = null

    private var endPoint: PointEndBoard? = null

    /**
     * Adds callbacks for the two point pickers, and updateShift, which is sent once both points
     * are known.
     */
    interface OnShiftChoiceClick : OnShiftBaseClick {

        fun onStart()

        fun onEnd()

        fun updateShift()

    }

    constructor(context: Context) : super(context) {
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.widget_bus_shift_choice_info,
                this, true)
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.widget_bus_shift_choice_info,
                this, true)
        initViews()
    }

    private fun initViews() {
        // Each view is wired once, so listener calls are routed through clickListener and do
        // nothing while it is null.
        RxViewUtils.clicks(binding.mTextThree, this::onPassClick)
        RxViewUtils.clicks(binding.mTextImage, this::onProtocolClick)
        RxViewUtils.clicks(binding.mSubLayoutOne, this::onStartClick)
        RxViewUtils.clicks(binding.mContentLayout, this::onEndClick)
        for (text in listOf(binding.mTextSeven, binding.mTextFive, binding.mTextTwo)) {
            BaseLibUtil.setCustomBold(text)
        }
    }

    private fun onPassClick(v: Void?) {
        // A pass click is forwarded only if either the shift info or the shift detail says passes
        // should be shown.
        if (shiftInfo?.isShowPassed() == true || shiftDetail?.isShowPassed == true) {
            clickListener?.onPass()
        }
    }

    private fun onProtocolClick(v: Void?) {
        clickListener?.onProtocol()
    }

    private fun onStartClick(v: Void?) {
        clickListener?.onStart()
    }

    private fun onEndClick(v: Void?) {
        clickListener?.onEnd()
    }

    fun getChoiceStart(): PointStartBoard? {
        return startPoint
    }

    /**
     * Unlike setupStartPoint, this only stores the point: it updates no label and sends no
     * updateShift.
     */
    fun setChoiceStart(start: PointStartBoard?) {
        this.startPoint = start
    }

    fun getChoiceEnd(): PointEndBoard? {
        return endPoint
    }

    fun setChoiceEnd(end: PointEndBoard?) {
        this.endPoint = end
    }

    /**
     * Fills refund, tag, pass and count from the detail, where setShiftInfo fills refund only.
     */
    fun setMultiShiftInfo(result: ShiftDetailResult) {
        shiftDetail = result
        setupRefund(binding.mTextFour)
        setupTag(binding.mTextSix)
        setupPass(binding.mTextThree)
        setupCount(binding.mTextOne)
    }

    fun setOnShiftChoiceClick(onShiftChoiceClick: OnShiftChoiceClick?) {
        clickListener = onShiftChoiceClick
    }

    /**
     * 设置班次信息，上下车点唯一时直接选中
     */
    fun setPreShiftInfo(info: BusShiftInfo?) {
        shiftInfo = info
        // A boarding point is picked on its own only when the list holds exactly one entry; with
        // zero or several, the current start stays unchanged.
        info?.boardings?.run {
            if (size == 1) this else null
        }?.run {
            firstOrNull()
        }?.run {
            setupStartPoint(this)
        }
        // This runs after the start point, so when both lists have one entry, setupEndPoint is the
        // call that sends updateShift.
        info?.alightings?.run {
            if (size == 1) this else null
        }?.run {
            firstOrNull()
        }?.run {
            setupEndPoint(this)
        }
    }

    /**
     * 设置班次详情及退票信息
     */
    fun setShiftInfo(result: ShiftDetailResult) {
        shiftDetail = result
        setupRefund(binding.mTextFour)
    }

    /**
     * 设置下车点信息
     */
    fun setupEndPoint(point: PointEndBoard) {
        endPoint = point
        // A null name shows an empty label instead of the text "null".
        binding.mTextTwo.text = endPoint?.alightingName ?: ""
        if (null != startPoint && null != endPoint) {
            clickListener?.updateShift()
        }
    }

    /**
     * 设置 pass 文字
     */
    fun setupPass() {
        // Pass text is read from shiftInfo, not shiftDetail, so it stays empty until
        // setPreShiftInfo has run.
        binding.mTextThree.text = shiftInfo?.passText
    }

    /**
     * 设置上车点信息
     */
    fun setupStartPoint(point: PointStartBoard?) {
        startPoint = point
        binding.mTextFive.text = startPoint?.boardingName ?: ""
        setupTime()
        setupPass()
        if (null != startPoint && null != endPoint) {
            clickListener?.updateShift()
        }
    }

    /**
     * 设置乘车时间
     */
    @SuppressLint("SetTextI18n")
    fun setupTime() {
        val startTime = startPoint?.boardingTime
        // A blank time leaves the time row and text as they were; the row is never hidden here.
        if (!startTime.isNullOrBlank()) {
            binding.mSubLayoutTwo.visibility = View.VISIBLE
            val date = DateUtil.getDateTime(startTime, "yyyy-MM-dd HH:mm", "MM月dd日")
            // Seconds are added because the boarding time has minutes only, while the week lookup
            // is given a value that includes them.
            val week = DateUtil.getDateWeek("$startTime:00")
            val time = DateUtil.getDateTime(startTime, "yyyy-MM-dd HH:mm", "HH:mm")
            // The word before the time is left out only when the point's sequence is exactly "0".
            val string = if ("0" == startPoint?.sequence) "" else "约"
            binding.mTextSeven.text = "$date $week $string $time 乘车"
        }
    }

}
