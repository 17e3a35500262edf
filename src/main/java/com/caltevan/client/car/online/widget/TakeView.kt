/*
 * Shows the order-in-progress panel as a LinearLayout: the init block inflates the layout and
 * sends each button click to one OnTakeListener, and the other setters pass data to child views.
 * setDriverInfo stores the order and service phone, then picks one of three button states; each
 * state sets callServerMode, and the cityImage click reads that flag. Until setDriverInfo has run
 * with a non-null order, a cityImage click does nothing, because the flag is false and orderDetail
 * is null. Sharing runs through a ShareHandler that is created on first use and posts its work to
 * the main looper.
 */
package com.caltevan.client.car.online.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.databinding.TakeOrderBinding
import com.caltevan.base.BaseApplication
import com.caltevan.base.util.ShareUtil
import com.caltevan.car.client.R
import com.caltevan.client.car.online.presenter.OnlineHelper
import com.caltevan.client.data.dao.SearchBean
import com.caltevan.client.data.entity.online.OrderDetailResult
import com.caltevan.client.data.enums.CarServiceState
import com.caltevan.client.data.enums.RedispatchState
import com.caltevan.client.util.RxViewUtils
import com.caltevan.lib.popup.TextPopup
import com.caltevan.lib.util.Dip

/**
 * The two-argument constructor lets the view be inflated from XML; attrs defaults to null when the
 * view is built in code.
 */
class TakeView constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    /**
     * Created on the first share and reused after that, so its orderDetail has to be refreshed
     * before each share.
     */
    private var shareHandler: ShareHandler? = null
    private var binding: TakeOrderBinding? = null
    private var listener: OnTakeListener? = null
    private var orderDetail: OrderDetailResult? = null
    /**
     * True in the DRIVING and ARRIVE states. It makes the cityImage click dial driverPhone instead
     * of the driver's own contact phone.
     */
    private var callServerMode = false
    /**
     * Holds servicePhone from the last setDriverInfo call, or an empty string when that was null.
     */
    private var driverPhone = ""


    /**
     * ARRIVE state: hides cancel and change, and turns cityImage into a call-service button.
     */
    private fun showArriveState() {
        binding?.airportImage?.visibility = View.GONE
        binding?.mapImage?.visibility = View.VISIBLE
        binding?.cityImage?.setText(resources.getString(R.string.call_server))
        binding?.rentImage?.visibility = View.GONE
        callServerMode = true
    }

    /**
     * DRIVING state matches ARRIVE, except that rentImage is shown so onPreChange can be reached.
     */
    private fun showDrivingState() {
        binding?.airportImage?.visibility = View.GONE
        binding?.mapImage?.visibility = View.VISIBLE
        binding?.cityImage?.setText(resources.getString(R.string.call_server))
        binding?.rentImage?.visibility = View.VISIBLE
        callServerMode = true
    }

    /**
     * The property initializers above run before this block, so the binding assigned in initViews
     * is not reset to null afterwards.
     */
    init {
        initViews()
    }

    private fun initViews() {
        // attachToRoot is true, so the inflated children are added directly to this layout.
        binding = DataBindingUtil.inflate<TakeOrderBinding>(LayoutInflater.from(context), R.layout.include_car_online_take, this, true)
        RxViewUtils.clicks(binding?.iconView) {
            listener?.onPolice()
        }
        RxViewUtils.clicks(binding?.airportImage) {
            listener?.onCancel()
        }
        RxViewUtils.clicks(binding?.mapImage) {
            listener?.onPolice()  //复用报警
        }
        RxViewUtils.clicks(binding?.cityImage) {
            // The redispatching check wins over callServerMode: while a new driver is being found,
            // the click shows a notice and never dials.
            if (orderDetail?.isRedispatchState(RedispatchState.REDISPATCHING) == true) {
                showCancelledPopup()
            } else if (callServerMode) {
                listener?.onCall(driverPhone)
            } else {
                // Idle state: nothing is dialled when driverContactPhone is null.
                orderDetail?.driverContactPhone?.let {
                    listener?.onCall(it)
                }
            }
        }
        RxViewUtils.clicks(binding?.callImage) {
            showSharePopup()
        }
        RxViewUtils.clicks(binding?.rentImage) {
            listener?.onPreChange()
        }
        RxViewUtils.clicks(binding?.chargeImage) {
            listener?.onChat()
        }
    }

    /**
     * Sets callServerMode back to false, so a later idle order dials the driver and not the
     * service phone stored by an earlier state.
     */
    private fun showIdleState() {
        binding?.airportImage?.visibility = View.VISIBLE
        binding?.mapImage?.visibility = View.VISIBLE
        binding?.cityImage?.setText(resources.getString(R.string.call_driver))
        binding?.rentImage?.visibility = View.GONE
        callServerMode = false
    }

    /**
     * The host context must be an Activity, because the cast throws ClassCastException for any
     * other Context.
     */
    private fun showCancelledPopup() {
        context?.let { context ->
            TextPopup(context as Activity)
                    .setType(TextPopup.TITLE_ONE_BUTTON)
                    .setTitle("原司机已取消订单", ContextCompat.getColor(context, R.color.black), true)
                    .setText("原接单司机暂时无法服务，已取消订单，平台正在努力为您寻找新司机", ContextCompat.getColor(context, R.color.black))
                    .setButton(context.getString(R.string.car_i_know)).showPopup()
        }
    }

    private fun showSharePopup() {
        context?.let {
            if (null == shareHandler) {
                shareHandler = ShareHandler(it, orderDetail)
            }
            // The handler keeps the order it was built with, so the current order is copied in
            // here before every share.
            shareHandler?.orderDetail = orderDetail
            OnlineSharePopup(it as Activity).setOnShareListener {
                // The share runs as a message to the handler and not inline in the popup callback.
                shareHandler?.sendEmptyMessage(ShareHandler.MSG_SHARE)
            }.showPopup()
        }
    }

    /**
     * Uses the context's main looper, so handleMessage runs on the UI thread.
     */
    private class ShareHandler(private val context: Context, var orderDetail: OrderDetailResult?) : Handler(context.mainLooper) {
        override fun handleMessage(msg: Message) {
            if (msg.what == MSG_SHARE) {
                //分享到小程序
                val parme = orderDetail.let { "pages/refreshIndex/index?page=/packages/netcar/shareTrip/index[orderNo,userToken]&orderNo=${orderDetail?.orderNo}&userToken=${BaseApplication.getInstance().getUserToken()}" }
                val providerName = orderDetail?.providerInfo?.providerName
                val bizName = orderDetail?.bizName
                val vehicleNum = orderDetail?.vehicleNum
                val driverName = orderDetail?.driverName
                // A null provider, business, plate or driver name also ends up as "null" in this
                // message.
                val shareMsg = "我正在使用${providerName}${bizName},车牌号为${vehicleNum},车主为${driverName}"
                ShareUtil.doShareMiniWx(context, parme, shareMsg)

            }
        }

        companion object {
            const val MSG_SHARE = 1
        }
    }

    fun setCarpoolData(phone: String?, isSelf: Boolean) {
        binding?.notifyView?.setCarpoolData(phone, isSelf)
    }

    /**
     * @param newMsg 更换聊天图标的状态
     */
    fun setChatView(newMsg: Boolean) {
        // A new message switches to a 24x19 dp icon, otherwise it uses 16x16 dp. The params object
        // is changed and then assigned back, so the new size takes effect.
        binding?.chargeImage?.imageView?.let {
            val layoutParams = it.layoutParams
            if (newMsg) {
                layoutParams.width = Dip.dip2px(24)
                layoutParams.height = Dip.dip2px(19)
                it.layoutParams = layoutParams
                it.setImageResource(R.mipmap.car_online_msg_new)
            } else {
                val dipValue = Dip.dip2px(16)
                layoutParams.width = dipValue
                layoutParams.height = dipValue
                it.layoutParams = layoutParams
                it.setImageResource(R.mipmap.car_online_msg)
            }
        }
    }

    fun setChatViewGone(gone: Boolean) {
        if (gone) {
            binding?.chargeImage?.visibility = View.GONE
        } else binding?.chargeImage?.visibility = View.VISIBLE
    }

    @SuppressLint("SetTextI18n")
    fun setDriverInfo(orderDetail: OrderDetailResult?) {
        // A null order is ignored, and the previous order, phone and button state stay as they
        // were.
        if (orderDetail == null) {
            return
        }
        this.orderDetail = orderDetail
        driverPhone = orderDetail.servicePhone ?: ""
        binding?.driverView?.setOrderDetail(orderDetail)
        // The driver listener is set again on every call and forwards to whatever OnTakeListener
        // is current.
        binding?.driverView?.setOnDriverListener(object : OrderDriverView.OnDriverListener {
            override fun onDriver() {
                listener?.onDriver()
            }
        })
        // DRIVING is checked before ARRIVE, and every other service state falls through to the
        // idle layout.
        if (orderDetail.isServiceState(CarServiceState.DRIVING)) {
            showDrivingState()
        } else if (orderDetail.isServiceState(CarServiceState.ARRIVE)) {
            showArriveState()
        } else showIdleState()

        val isWait = OnlineHelper.isWaitPickUpState(orderDetail.serviceStateEnum, orderDetail.isReserved)
        // isPreDriver is true while waiting for pickup or in PRE_DRIVER or VEHICLE_TIMEOUT; it is
        // passed to the service view with the supplier name and phone.
        val isPreDriver = isWait || orderDetail.isServiceState(CarServiceState.PRE_DRIVER) || orderDetail.isServiceState(CarServiceState.VEHICLE_TIMEOUT)
        binding?.serviceView?.setServiceName(orderDetail.supplierName, orderDetail.contactPhone, isPreDriver)

        binding?.insureView?.visibility = if (orderDetail.isHasGiftInsured) View.VISIBLE else View.GONE
        // A null city number is passed as an empty string.
        binding?.insureView?.setCityNo(orderDetail.fromHailingCityNo ?: "")
        binding?.notifyView?.setOrderDetail(orderDetail)
    }

    fun setLeftTime(time: String?) {
        binding?.notifyView?.setLeftTime(time)
    }

    fun setOnTake(listener: OnTakeListener?) {
        this.listener = listener
    }

    fun setStarValue(score: String?) {
        binding?.driverView?.setStarValue(score)
    }

    fun showChangePopup(
            startInfo: SearchBean, searchBean: SearchBean, prePrice: String?, alreadyPrepayAmount: String?,
            isOffline: Boolean
    ) {
        // The popup shows searchBean.title, and confirming it passes both beans unchanged to
        // onDoChange.
        OnlineChangePopup(context as Activity).setData(prePrice, alreadyPrepayAmount, searchBean.title, isOffline)
                .setOnChangeListener {
                    listener?.onDoChange(startInfo, searchBean)
                }.showPopup()
    }

    /**
     * Each method is raised by one click or popup in this view; onPolice is shared by iconView and
     * mapImage.
     */
    interface OnTakeListener {
        fun onCall(phone: String?)
        fun onCancel()
        fun onChat()
        fun onDoChange(startInfo: SearchBean, searchBean: SearchBean)
        fun onDriver()
        fun onPolice()
        fun onPreChange()
    }
}
