/*
 * A compound view for one intercity shift that shows the boarding and drop-off points, the
 * departure time, stock, invoice and refund rules, and forwards taps to an OnShiftInfoListener.
 * setShiftData must come first: it stores the shift, which the time, invoice and refund updates
 * read, and it picks between the normal and handy-bus layouts. The update methods are then called
 * with points and rules as they arrive. The two history tips are wired crosswise: endTip carries
 * the suggested start and reports through onStartPoint, and startTip carries the suggested end and
 * reports through onEndPoint.
 */
package com.caltevan.client.car.intercity.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.databinding.IntercityAddressBinding
import com.caltevan.base.util.BaseLibUtil
import com.caltevan.car.client.R
import com.caltevan.client.data.bean.PointBean
import com.caltevan.client.data.entity.car.QuickShiftDetailResult
import com.caltevan.client.data.entity.car.RefundRuleResult
import com.caltevan.client.data.enums.CandidateStockType
import com.caltevan.client.data.enums.ShiftModeType
import com.caltevan.client.util.RxViewUtils
import com.caltevan.lib.util.DateUtil
import com.caltevan.lib.util.Dip

class IntercityShiftInfo(context: Context):LinearLayout(context) {
    private val binding = DataBindingUtil.inflate<IntercityAddressBinding>(LayoutInflater.from(context),
        R.layout.widget_car_shift_edit_info,this,true)
    /**
     * Stays null until setShiftData gets a non-null shift, and the time, invoice and refund
     * methods fall back or return early while it is null.
     */
    private var shiftData:QuickShiftDetailResult? = null
    /**
     * Kept so the navigation icons can pass the current point to onNavi, even when the label was
     * not updated.
     */
    private var startPoint:PointBean? = null
    private var endPoint:PointBean? = null
    var listener:OnShiftInfoListener? = null
    var isHandyBusMode = false

    init {
        initListeners()
    }

    private fun initListeners() {
        // Runs once from init, so every click handler reads listener at tap time and a listener
        // set later is still used.
        listOf(binding.startNameText,binding.endNameText,binding.timeText,binding.handyStartText,
            binding.handyEndText).forEach {
            BaseLibUtil.setCustomBold(it)
        }
        RxViewUtils.clicks(binding.startChoiceLayout){
            listener?.onStart()
        }
        RxViewUtils.clicks(binding.startNaviIcon){
            listener?.onNavi(startPoint)
        }
        RxViewUtils.clicks(binding.handyStartNaviIcon){
            listener?.onNavi(startPoint)
        }
        RxViewUtils.clicks(binding.endLayout){
            listener?.onEnd()
        }
        RxViewUtils.clicks(binding.endNaviIcon){
            listener?.onNavi(endPoint)
        }
        RxViewUtils.clicks(binding.handyEndNaviIcon){
            listener?.onNavi(endPoint)
        }
        RxViewUtils.clicks(binding.invoiceText){
            showInvoiceTip()
        }
        RxViewUtils.clicks(binding.ruleText){
            listener?.onRule()
        }
        // endTip shows the guessed start point (see updateHistoryStart), so its choice goes to
        // onStartPoint and closing it hides endTip.
        binding.endTip.setOnCLoseListener(object :AddressTip.OnAddressTipListener{
            override fun onChoice(point: PointBean?) {
                listener?.onStartPoint(point)
                hideHistoryStart()
            }

            override fun onClose() {
                hideHistoryStart()
            }
        })
        // startTip shows the guessed end point (see updateHistoryEnd), so its choice goes to
        // onEndPoint.
        binding.startTip.setOnCLoseListener(object :AddressTip.OnAddressTipListener{
            override fun onChoice(point: PointBean?) {
                listener?.onEndPoint(point)
                hideHistoryEnd()
            }

            override fun onClose() {
                hideHistoryEnd()
            }
        })
    }

    fun hideHistoryEnd() {
        binding.startTip.visibility = GONE
    }

    fun hideHistoryStart() {
        binding.endTip.visibility = GONE
    }

    fun setOnShiftInfoListener(listener:OnShiftInfoListener) {
        this.listener = listener
    }

    /**
     * A null shift keeps the earlier one, so only the mode and layout visibility change; the
     * normal and handy-bus layout pairs are always shown opposite to each other.
     */
    fun setShiftData(shiftData: QuickShiftDetailResult?,isHandyBusMode:Boolean) {
        this.isHandyBusMode = isHandyBusMode
        if (null!=shiftData) {
            this.shiftData = shiftData
        }
        binding.startChoiceLayout.visibility = if (isHandyBusMode) GONE else VISIBLE
        binding.endLayout.visibility = if (isHandyBusMode) GONE else VISIBLE
        binding.handyStartLayout.visibility = if (isHandyBusMode) VISIBLE else  GONE
        binding.handyEndLayout.visibility = if (isHandyBusMode) VISIBLE else  GONE
    }

    /**
     * For a candidate shift the stock text is left unchanged and the listener decides what to
     * load. Otherwise a low count switches the wording and colour: block 3 gives "仅剩3张" in
     * orange_3, and block 8 gives "余票8张".
     */
    fun updateBlock(block:Int,isCandidate:Boolean) {
        if (isCandidate) {
            listener?.onCandidateStock()
        } else {
            binding.stockText.visibility = VISIBLE
            var tip = "余票${block}张"
            var color = Color.parseColor("#356DA6")
            if (block<=5) {
                tip = "仅剩${block}张"
                color = ContextCompat.getColor(context, R.color.orange_3)
            }
            binding.stockText.text = tip
            binding.stockText.setTextColor(color)
        }
    }

    fun updateCandidateStock(level:String?) {
        binding.stockText.visibility = VISIBLE
        binding.stockText.text = CandidateStockType.typeOf(level).dec
    }

    fun updateCandidateTime(time:String) {
        binding.candidateTimeText.text = "预计${time}前出候补结果"
    }

    /**
     * The field is updated in both modes, but in handy-bus mode a null point leaves the old name
     * and icon on screen.
     */
    fun updateEndPoint(point: PointBean?) {
        this.endPoint = point
        if (!isHandyBusMode) {
            if (null!= point) {
                binding.endNameText.text = point.name
                binding.endNameText.setTextColor(Color.parseColor("#000000"))
                binding.endNaviIcon.visibility = VISIBLE
            } else {
                binding.endNameText.text = "请选择下车点"
                binding.endNameText.setTextColor(Color.parseColor("#0080FF"))
                binding.endNaviIcon.visibility = GONE
            }
        } else {
            point?.run {
                binding.handyEndText.text = name
                binding.handyEndNaviIcon.visibility = VISIBLE
            }
        }
    }

    /**
     * The end suggestion is shown in startTip, whose choice reaches onEndPoint.
     */
    fun updateHistoryEnd(end:PointBean) {
        binding.startTip.setPoint(end,"猜你想去:")
        binding.startTip.visibility = VISIBLE
    }

    fun updateHistoryStart(start:PointBean) {
        binding.endTip.setPoint(start,"猜你在:")
        binding.endTip.visibility = VISIBLE
    }

    /**
     * Does nothing before setShiftData. For a candidate shift the invoice badge keeps its current
     * state, but the arrow icon on the rule text is still set.
     */
    fun updateInvoice() {
        shiftData?.apply {
            if (!isCandidate) {
                updateInvoiceText("1"==supportInvoice)
            }
            val drawable = ContextCompat.getDrawable(context, R.mipmap.car_blue_next_1)
            // setCompoundDrawables uses the bounds as given, so they must be set first or the icon
            // draws at zero size.
            drawable?.setBounds(0,0,Dip.dip2px(11),Dip.dip2px(11))
            binding.ruleText.setCompoundDrawables(null,null,drawable,null)
        }
    }

    /**
     * localTip is the part of the message the listener receives as lightText, and it is set only
     * when the shift supports invoices.
     */
    private fun showInvoiceTip() {
        var tip = resources.getString(R.string.car_no_invoice_tip)
        var localTip:String? = null
        if ("1"==shiftData?.supportInvoice) {
            localTip = "【个人中心】-【电子发票】"
            tip =
                "当前线路支持开通电子发票，您可在行程结束后次日在【个人中心】-【电子发票】" +
                        "，选择业务类型，然后选择您的行程线路，" +
                        "根据页面提示开具电子发票。"
        }
        listener?.onInvoice(tip,localTip)
    }

    /**
     * A null argument hides the badge, and true or false picks the text, colour and frame
     * together.
     */
    private fun updateInvoiceText(supInvoice:Boolean?) {
        if (null!=supInvoice) {
            binding.invoiceText.visibility = VISIBLE
            binding.invoiceText.text = if (supInvoice) "电子发票" else  "线下开票"
            binding.invoiceText.setTextColor(if (supInvoice) Color.parseColor("#0D9980") else ContextCompat.getColor(context, R.color.blue_text_5))
            binding.invoiceText.setBackgroundResource(if (supInvoice) R.drawable.car_shape_green_frame_2 else R.drawable.car_shape_blue_frame_4_1)
        } else {
            binding.invoiceText.visibility = GONE
        }
    }

    @SuppressLint("SetTextI18n")
    fun updateRefundRule(rule:RefundRuleResult?) {
        // Without shift data the texts are not touched at all. A null rule, by contrast, clears
        // both texts.
        val shiftData = this.shiftData ?: return
        if (null==rule) {
            binding.refundText.text = ""
            binding.endorseText.text = ""
            return
        }
        val refundDraw = ContextCompat.getDrawable(context, R.mipmap.car_ic_refund)
        val unRefundDraw = ContextCompat.getDrawable(context, R.mipmap.car_ic_unrefund)
        refundDraw?.setBounds(0,0,Dip.dip2px(15),Dip.dip2px(15))
        unRefundDraw?.setBounds(0,0,Dip.dip2px(15),Dip.dip2px(15))

        // Any currentRuleType other than "2", null included, counts as refundable and gets the
        // refund icon.
        val refund = "2" != rule.currentRuleType
        var des = rule.currentRuleDes
        // For a candidate booking the rule is prefixed with "若候补成功，", since it only applies once
        // the candidate ticket succeeds.
        des = if (shiftData.isCandidate) "若候补成功，$des" else  des
        binding.refundText.text = des
        binding.refundText.compoundDrawablePadding = Dip.dip2px(4)
        // The same two drawable instances serve both the refund and endorse texts, so both icons
        // share the 15dp bounds set above.
        val drawableRefund = if (refund) refundDraw else unRefundDraw
        binding.refundText.setCompoundDrawables(drawableRefund,null,null,null)
        val canEndorse = "1" == rule.canEndorse
        binding.endorseText.text = if (canEndorse) "免费改签" else "不支持改签"
        val drawableEndorse = if (canEndorse) refundDraw else unRefundDraw
        binding.endorseText.compoundDrawablePadding = Dip.dip2px(4)
        binding.endorseText.setCompoundDrawables(drawableEndorse,null,null,null)
    }

    /**
     * In normal mode a null point collapses the time, stock, divider and start detail rows, and a
     * non-null point brings them back through updateTimeInvoice.
     */
    fun updateStartPoint(point: PointBean?) {
        this.startPoint = point
        if (!isHandyBusMode) {
            if (null!= point) {
                binding.startNameText.text = point.name
                binding.startNameText.setTextColor(Color.parseColor("#000000"))
                binding.startNaviIcon.visibility = VISIBLE
                updateTimeInvoice(point)
            } else {
                binding.startNameText.text = "请选择上车点"
                binding.startNameText.setTextColor(Color.parseColor("#0080FF"))
                binding.startNaviIcon.visibility = GONE
                binding.timeLayout.visibility = GONE
                binding.stockText.visibility = GONE
                binding.lineView.visibility = GONE
                binding.startLayout.visibility = GONE
            }
        } else {
            // In handy-bus mode a null point stores null but leaves the rows and label as they
            // were.
            point?.run {
                binding.handyStartText.text = name
                binding.handyStartNaviIcon.visibility = VISIBLE
                updateTimeInvoice(this)
            }
        }
    }

    /**
     * Public so the time and invoice rows can be refreshed after new shift data arrives without
     * changing the point.
     */
    fun updateTimeInvoice(point:PointBean) {
        updateTimeLabel(point)
        binding.timeLayout.visibility = VISIBLE
        updateInvoice()
        binding.lineView.visibility = VISIBLE
        binding.startLayout.visibility = VISIBLE
    }

    @SuppressLint("SetTextI18n")
    private fun updateTimeLabel(bean:PointBean) {
        // A missing departure date becomes an empty string, which is handed to DateUtil for both
        // the date and the weekday.
        val galleyDate = shiftData?.departureDate ?: ""
        val dateTag = DateUtil.getDateTime(galleyDate,"yyyy-MM-dd","MM月dd日")
        val week = DateUtil.getDateWeek("${galleyDate} 00:00:00")
        val shiftModeType = ShiftModeType.typeOf(shiftData?.shiftMode)
        val isFLow = shiftModeType == ShiftModeType.FLOW
        var orderTime = shiftData?.takeTime ?: ""
        val departureTime = shiftData?.departureTime ?: ""
        val flowTime = shiftData?.flowTime ?: ""
        // For a non-flow shift the point's own take time wins. Next comes the shift's
        // take-to-departure window, when both ends are present. Last comes whichever single time
        // is non-empty. For example, point "", takeTime "08:00" and departureTime "" give "约 08:00
        // 乘车".
        var startTime = if (!isFLow) {
            val pointTakeTime = bean.takeTime
            if (pointTakeTime.isNotEmpty()) {
                "约 ${pointTakeTime} 乘车" to "请在该时间到达上车点候车"
            } else if (orderTime.isNotEmpty() && departureTime.isNotEmpty()) {
                "${orderTime}-${departureTime} 接驾时段" to "请确保该时间段，随时可乘车"
            } else {
                // Prefer the departure time when present, else keep the take time
                orderTime = if (departureTime.isNotEmpty()) departureTime else null ?: orderTime
                // Both times empty leaves the time text with only the date and weekday, and the
                // tip blank.
                if (orderTime.isEmpty()) {
                    "" to ""
                } else {
                    "约 ${orderTime} 乘车" to
                        "请在该时间到达上车点候车"
                }
            }
        } else {
            "${flowTime}-${departureTime}滚动发车" to
                "请在最晚发车时间前乘车"
        }
        // A flow shift shows a rolling window from flowTime to departureTime instead, e.g.
        // "07:00-09:00滚动发车".
        val mainTime = startTime.first
        val tip = startTime.second

        binding.timeText.text = "${dateTag} ${week} ${mainTime}"
        binding.timeTipText.text = tip
    }

    /**
     * Tap and data callbacks: onInvoice receives the full tip plus the substring to highlight, or
     * null for none.
     */
    interface OnShiftInfoListener {
        fun onStart()
        fun onNavi(point: PointBean?)
        fun onEnd()
        fun onRule()
        fun onEndPoint(point: PointBean?)
        fun onStartPoint(point:PointBean?)
        fun onCandidateStock()
        fun onInvoice(text:String,lightText:String?)
    }
}
