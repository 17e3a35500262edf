/*
 * Renders one online car-hailing order's details in a data-bound layout: service status, provider,
 * order number, driver and vehicle, trip distance and duration, and fare. It turns taps into
 * OrderDetailListener callbacks. Click handlers are wired once at construction, while
 * setOrderDetail stores the result and fills the views, so each handler reads whatever result was
 * set last. Calling the driver goes straight to onCall unless the driver's number has expired; in
 * that case a confirmation popup offers the service phone instead. Helpers turn raw second and
 * metre strings into display text.
 */
package com.caltevan.client.car.online.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.databinding.OrderDetailBinding2
import com.caltevan.car.client.R
import com.caltevan.client.data.entity.online.OrderDetailResult
import com.caltevan.client.data.enums.CalcWayType
import com.caltevan.client.data.enums.OnlineOrderState
import com.caltevan.client.util.CarAppUtil
import com.caltevan.client.util.CarTextUtil
import com.caltevan.client.util.RxViewUtils
import com.caltevan.lib.popup.TextPopup
import com.caltevan.lib.util.Dip
import com.caltevan.lib.util.PicassoUtil
import com.caltevan.lib.util.TextUtil
import com.bumptech.glide.Glide

class OrderDetailView(context: Context, attrs : AttributeSet? = null) : LinearLayout(context,attrs) {

    /**
     * Inflated with attachToParent true, so the layout becomes this LinearLayout's child as soon
     * as the field initializes, before the init block runs bindClicks.
     */
    private val binding : OrderDetailBinding2 = DataBindingUtil.inflate(LayoutInflater.from(context),
        R.layout.widget_car_order_detail_view,this,true)

    /**
     * Holds the last order passed to setOrderDetail. Click handlers read it at tap time, so a tap
     * before any order is set copies an empty order number or calls onCall with a null phone.
     */
    var result : OrderDetailResult? = null
    var listener: OrderDetailListener? = null

    init {
        init()
    }

    private fun bindClicks(){
        RxViewUtils.clicks(binding.timeText){
            CarAppUtil.doCopyText(context,result?.orderNo ?: "")
        }
        RxViewUtils.clicks(binding.firstAction){
            // An expired driver number routes through showExpirePopup, which calls onCall with the
            // service phone only if the user confirms.
            if (result?.isDriverPhoneInvalided == true){
                showExpirePopup()
            }else{
                listener?.onCall(result?.driverContactPhone)
            }
        }
        binding.bottomLayout.setOnClickListener {
            listener?.onDriver()
        }
        RxViewUtils.clicks(binding.secondAction){
            listener?.onFeedBack()
        }
        RxViewUtils.clicks(binding.fifthAction){
            listener?.onReport()
        }
        RxViewUtils.clicks(binding.thirdAction){
            listener?.onAmount()
        }
        // The price row and thirdAction both open the amount view through onAmount.
        RxViewUtils.clicks(binding.priceLayout){
            listener?.onAmount()
        }
        RxViewUtils.clicks(binding.fourthAction){
            listener?.onInvoice()
        }
        binding.amountView.setOnOrderRefundListener(object :OrderAmountView.OrderRefundListener{
            override fun onRefund() {
                listener?.onRefund()
            }
        })
    }

    private fun formatUseTime(second : String) : String{
        // The string is parsed as a double and rounded to whole seconds before conversion, so
        // "90.6" becomes 91.
        var seconds = Math.round(TextUtil.strToDouble(second))
        return CarTextUtil.secondToMinute(seconds) + "分钟"
    }

    private fun formatMileage(mileage : String) : String{
        val value = TextUtil.strToDouble(mileage)
        // Only values strictly above 1000 switch to kilometres, rounded to the nearest whole one.
        // For example, 1500 gives round(1.5) = 2 km, while exactly 1000 stays 1000 m.
        return if (value > 1000){
            TextUtil.subZeroAndDot(""+Math.round(0.001*value)) + "公里"
        }else{
            TextUtil.subZeroAndDot(""+ Math.round(value)) + "米"
        }
    }

    private fun setCopyIcon(){
        val drawable = ContextCompat.getDrawable(context,R.mipmap.car_copy_icon)
        drawable?.setBounds(0,0, Dip.dip2px(12),Dip.dip2px(12))
        binding.timeText.compoundDrawablePadding = Dip.dip2px(2)
        binding.timeText.setCompoundDrawables(drawable,null,null,null)
    }

    @SuppressLint("SetTextI18n")
    private fun bindDriverInfo(){
        val head = result?.driverHead ?: ""

        PicassoUtil.picassoGlideRound(context,head,R.mipmap.car_driver_head,binding.arrowImage)
        binding.secondLabel.text = result?.driverName ?: ""
        binding.dateText.text = result?.vehicleNum ?: ""

        val vehicleModel = result?.vehicleModel ?: ""
        val vehicleColor = result?.vehicleColor ?: ""
        val vehicleBrand = result?.vehicleBrand ?: ""
        binding.firstLabel.text = "${vehicleBrand}${vehicleModel}・${vehicleColor}"
    }

    private fun showExpirePopup(){
        // Requires the view's context to be an Activity; the cast throws otherwise.
        val context = context as Activity
        TextPopup(context)
            .setType(TextPopup.TITLE_TWO_BUTTON)
            .setTitle("通话提示",ContextCompat.getColor(context,R.color.black))
            .setText("订单超过${result?.driverPhoneExpireTime}分钟，为您联系客服",
                ContextCompat.getColor(context,R.color.black))
            .setButton(context.getString(R.string.cancel),context.getString(R.string.ensure))
            .setOnRightListener {
                listener?.onCall(result?.servicePhone)
            }
            .showPopup()
    }

    @SuppressLint("SetTextI18n")
    private fun init(){
        bindClicks()
    }

    fun setOnOrderDetailListener(listener: OrderDetailListener) {
        this.listener = listener
    }

    @SuppressLint("SetTextI18n")
    fun setOrderDetail(result: OrderDetailResult?) {
        // Stored even when null, but a null result leaves every view as the previous call left it.
        this.result = result
        result?.let {data->
            binding.feeText.text = data.stateEnum.getName()
            val providerName = data.providerInfo?.providerName.orEmpty()
            val bizName = data.bizName
            binding.priceText.text = "${providerName}-${bizName}提供本次服务"
            data.providerInfo?.providerPic?.let { url->
                Glide.with(context)
                    .load(url)
                    .into(binding.avatarImage)
            }
            binding.noteText.text = "订单号:${data.orderNo}"
            setCopyIcon()
            bindDriverInfo()

            val payMode = if (data.isReserved) "预约单" else "实时单"
            binding.payText.visibility = View.VISIBLE
            binding.payText.text = payMode

            // Cancelled orders show a no-charge note and the address block, and hide both the
            // invoice and amount actions.
            if(data.isCancelState){
                binding.discountText.text = "本单未产生费用"
                binding.orderAddress.visibility = View.VISIBLE
                binding.orderAddress.setDetailData(data)
                binding.fourthAction.visibility = View.GONE
                binding.thirdAction.visibility = View.GONE
            }else{
                // When isRespCancel holds, pickup mileage and time replace the trip values; for
                // example, a 2500 m pickup shows round(2.5) = 3 km.
                val distance : String = if (data.isRespCancel){
                    formatMileage(data.pickupMileage)
                }else{
                    formatMileage(data.tripMileage)
                }
                val useTime : String = if (data.isRespCancel){
                    formatUseTime(data.pickupUseTime)
                }else{
                    formatUseTime(data.tripUseTime)
                }
                binding.discountText.text = "${distance}，${useTime}"

                val finished = data.isState(OnlineOrderState.SERVICE_COMPLETED)
                val refunded = data.isState(OnlineOrderState.REFUNDED)
                val chargeWay = data.chargeWay
                // Any charge way other than OFFLINE shows the amount breakdown, expanded unless
                // the order is COMPLETE. Offline orders show statusText and countText instead.
                if (CalcWayType.typeOf(chargeWay) != CalcWayType.OFFLINE){
                    binding.amountView.visibility = View.VISIBLE
                    val isComplete = data.isState(OnlineOrderState.COMPLETE)
                    binding.amountView.setExpandAmount(!isComplete)
                    binding.amountView.setOrderDetail(data)
                }else{
                    binding.statusText.visibility = View.VISIBLE
                    binding.countText.visibility = View.VISIBLE
                }
                // The invoice action is hidden once the service is completed or refunded.
                if (finished || refunded){
                    binding.fourthAction.visibility = View.GONE
                }else{
                    binding.fourthAction.visibility = View.VISIBLE
                }
            }
        }
    }

    interface OrderDetailListener{

        fun onDriver()

        fun onCall(phone : String?)

        fun onFeedBack()

        fun onReport()

        fun onAmount()

        fun onInvoice()

        fun onRefund()
    }

}
