/*
 * Shows an order's driver card: driver name and avatar, vehicle photo, plate, brand-model-colour
 * line, business tag, order count and star rating. Taps on the content frame are forwarded to
 * OnDriverListener. The binding is inflated during construction, after which setOrderDetail and
 * setStarValue can be called in either order, since each fills its own views.
 */
package com.caltevan.client.car.online.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.databinding.OrderCardBaseBinding
import com.caltevan.car.client.R
import com.caltevan.client.data.entity.online.OrderDetailResult
import com.caltevan.client.data.enums.OnlineBizType
import com.caltevan.client.util.RxViewUtils
import com.caltevan.lib.util.ImageUtil
import com.caltevan.lib.util.PicassoUtil

class OrderDriverView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    /**
     * Nullable but assigned in initBinding during construction; the safe calls below let later
     * accesses tolerate a missing binding.
     */
    private var binding: OrderCardBaseBinding? = null
    private var listener: OnDriverListener? = null

    init {
        initBinding()
    }

    @SuppressLint("SetTextI18n")
    private fun initBinding() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.widget_car_order_driver_view, this, true)
        // The listener is read at tap time, so setOnDriverListener may be called after
        // construction.
        RxViewUtils.clicks(binding?.contentFrame) {
            listener?.onDriver()
        }
    }

    private fun setOrderNum(orderNum: String?) {
        // A null or empty count displays as "0" before the unit is appended.
        val orderNumStr = if (orderNum.isNullOrEmpty()) "0" else orderNum
        findViewById<TextView>(R.id.online_driver_orders)?.text = String.format("%s单", orderNumStr)
    }

    fun setOnDriverListener(listener: OnDriverListener?) {
        this.listener = listener
    }

    @SuppressLint("SetTextI18n")
    fun setOrderDetail(orderDetail: OrderDetailResult?) {
        orderDetail?.let { detail ->
            binding?.subtitleText?.text = detail.driverName ?: ""

            PicassoUtil.picassoGlideRound(context,
                     detail.driverHead ?: "",
                    R.mipmap.car_driver_head_default,
                    binding?.arrowImage)

            // The fallback image depends on the business: taxi orders use the taxi default, all
            // others the quick-ride default.
            var errorImage = R.mipmap.car_quick_default
            if (OnlineBizType.isTaxi(detail.bizNo)) {
                errorImage = R.mipmap.car_taxi_default
            }
            var vehiclePic = ""
            //司机头像、车辆图片为空 不再请求
            if(!detail.driverHead.isNullOrBlank() && !detail.vehiclePic.isNullOrBlank()){
                vehiclePic = detail.vehiclePic
            }
            PicassoUtil.picasso(context,vehiclePic,errorImage,binding?.iconImage)
                
            // The tag's background and text colour both come from the order's bizType resources.
            binding?.actionText?.setBackgroundResource(detail.bizType.bg)
            binding?.actionText?.text = detail.bizName
            context?.let {
                binding?.actionText?.setTextColor(ContextCompat.getColor(it, detail.bizType.color))
            }
            binding?.valueText?.text = detail.vehicleNum

            val model = detail.vehicleModel ?: ""
            val color = detail.vehicleColor ?: ""
            val brand = detail.vehicleBrand ?: ""
            binding?.titleText?.text = "$brand$model·$color"

            setOrderNum(detail.driverOrderNum)
        }
    }

    fun setStarValue(starScore: String?) {
        val score = starScore.orEmpty()
        // The rating is applied only when the binding exists, and the star image is drawn for a
        // score out of 5.
        if (binding?.closeImage != null || binding?.footerText != null) {
            context?.let {
                try {
                    // An empty score fails to parse and falls back to zero
                    if (score.isNotEmpty() || score.toFloat() != 0.0f) {
                        binding?.closeImage?.setImageBitmap(ImageUtil.getStarImage(score.toFloat(), 5, it))
                        binding?.footerText?.text = score
                    }
                } catch (e: NumberFormatException) {
                    binding?.closeImage?.setImageBitmap(ImageUtil.getStarImage(0f, 5, it))
                    binding?.footerText?.text = "0"
                }
            }
        }
    }

    interface OnDriverListener {
        fun onDriver()
    }
}
