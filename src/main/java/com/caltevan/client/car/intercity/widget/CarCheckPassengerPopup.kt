/*
 * Full-screen popup that lists an order's tickets so the user can pick passengers for a change or
 * a refund. The builder-style calls fill the list with setData, set the texts and adapter mode
 * with setType, and attach a listener; showPopup then displays it over the activity's decor view.
 * Tapping a row flips that ticket's isCheck flag, and the confirm button collects every checked
 * ticket and passes them to onSubmit. When isSingleRefund is false, every ticket starts checked
 * and row taps are ignored, so the whole list is submitted. In refund mode the notice text holds a
 * clickable service phone number that triggers onCall.
 */
package com.caltevan.client.car.intercity.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.CardListBinding
import com.caltevan.base.util.BaseLibUtil
import com.caltevan.base.util.log.LogF
import com.caltevan.car.client.R
import com.caltevan.client.car.intercity.adapter.CarCheckPassengerAdapter
import com.caltevan.client.data.entity.car.TicketInfo
import com.caltevan.client.data.enums.CarTicketState
import com.caltevan.client.util.RxViewUtils
import com.caltevan.lib.util.AppUtil
import com.caltevan.lib.util.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

class CarCheckPassengerPopup(var activity: Activity, private var isSingleRefund:Boolean = true, var servicePhone:String = ""):PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT){

    companion object{
        /**
         * Any type other than CHANGE is treated as refund in every text choice.
         */
        const val CHANGE = 0
        const val REFUND = 1
    }

    private var adapter:CarCheckPassengerAdapter? = null
    private var type:Int = CHANGE
    private var listener:OnCheckListListener? = null

    val binding:CardListBinding

    /**
     * Shown tickets. This list object is what the adapter is built with, and the isCheck flag on
     * each item is the selection state.
     */
    private val tickets = mutableListOf<TicketInfo>()
    /**
     * Rebuilt on each submit and handed to the listener as it is, so its contents are cleared by
     * the next submit.
     */
    private val selectedTickets:MutableList<TicketInfo> = mutableListOf()

    init {
        val layoutInflater = LayoutInflater.from(activity)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.popup_car_check_passenger,null,false)
        isOutsideTouchable = false
        isClippingEnabled = false
        isFocusable = true
        contentView = binding.root
        initViews()
    }

    private fun buildRefundNotice():SpannableStringBuilder{
        val spannableStringBuilder = SpannableStringBuilder()
        val phone = if(servicePhone.isBlank()) "" else servicePhone
        // The fixed text before the phone number is 38 characters long, counting the line break.
        spannableStringBuilder.append("退款金额预计在7个工作日内原路退回到你的账户中，若有\n任何疑问请拨打客服热线${phone}")
        spannableStringBuilder.setSpan(object : ClickableSpan(){
            override fun onClick(widget: View) {
                listener?.onCall(phone)
            }
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = ContextCompat.getColor(activity,R.color.blue_8)
            }
        },38,38+phone.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableStringBuilder
    }

    private fun submitSelection(){
        selectedTickets.clear()
        // Selected tickets keep the order of the displayed list.
        for (i in 0 until tickets.size){
            val item = tickets[i]
            if (item.isCheck){
                selectedTickets.add(item)
            }
        }
        // With nothing checked, a toast names the action and the popup stays open.
        if (selectedTickets.isEmpty()) {
            val typeStr = if (type == CHANGE) "改签" else "退款"
            ToastUtil.showShortToast(activity, "请选择${typeStr}乘客")
        } else {
            listener?.onSubmit(selectedTickets)
            dismiss()
        }
    }

    private fun bindListeners(){
        binding.wrapper.setOnClickListener { this.dismiss() }
        binding.content.setOnClickListener { LogF.d("ServiceMemberPopup", "click") }
        binding.icon.setOnClickListener { this.dismiss() }
        RxViewUtils.clicks(binding.primaryText) { submitSelection() }
    }

    private fun initRecycler(){
        binding.list.layoutManager = LinearLayoutManager(activity)
        adapter = CarCheckPassengerAdapter(tickets)
        binding.list.addOnItemTouchListener(object : OnItemClickListener(){
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                clickCheck(position)
            }
        })
        binding.list.adapter = adapter
    }

    private fun initViews(){
        AppUtil.isNavigationBarExist(activity,binding.content)
        var layoutParams = binding.content.layoutParams
        layoutParams = layoutParams as FrameLayout.LayoutParams
        // The content starts halfway down the screen: on a 2000 px tall display the top margin is
        // 1000 px. The cast requires the content's parent layout params to be FrameLayout ones.
        layoutParams.topMargin = activity.resources.displayMetrics.heightPixels/2
        binding.content.layoutParams = layoutParams
        BaseLibUtil.setCustomBold(binding.tertiaryText)

        bindListeners()
        initRecycler()

    }

    fun clickCheck(position:Int){
        // When every ticket is preselected (isSingleRefund false), taps cannot change the
        // selection.
        if (!isSingleRefund){
            return
        }
        // Positions outside the list are ignored.
        if (tickets.size>position){
            val info = tickets[position]
            val isCheck = info.isCheck
            // Only tickets the adapter reports as clickable are toggled; the others keep their
            // state.
            if (adapter?.isCanClick(info) != true){
            } else {
                tickets[position].isCheck = !isCheck
                adapter?.notifyItemChanged(position)
            }
        }
    }

    fun setCheckListListener(listener:OnCheckListListener):CarCheckPassengerPopup{
        this.listener = listener
        return this
    }

    fun setData(ticketList:List<TicketInfo>?): CarCheckPassengerPopup {
        // Null or empty input leaves the previous list unchanged.
        if ( ticketList.isNullOrEmpty()) return this

        // Sets the initial selection: no ticket is checked in single mode, and every ticket is
        // checked otherwise.
        ticketList.forEach { it.isCheck = !isSingleRefund }
        // 已退款的乘客排在最后
        val (normal, abnormal) = ticketList.partition {
            !it.isState(CarTicketState.REFUNDED)
        }

        tickets.clear()
        tickets.addAll(normal)
        tickets.addAll(abnormal)
        return this
    }

    @SuppressLint("SetTextI18n")
    fun setType(type:Int):CarCheckPassengerPopup{
        this.type = type
        val typeStr = if (type== CHANGE){
            "改签"
        } else {
            "退款"
        }
        binding.primaryText.text = "确认$typeStr"
        binding.tertiaryText.text = "请选择${typeStr}的乘客"
        binding.secondaryText.text = if (type == CHANGE){
            "每人只能改签一次，请确认好行程"
        } else {
            buildRefundNotice()
        }

        // Without this movement method, the ClickableSpan in the refund notice would not receive
        // taps.
        binding.secondaryText.movementMethod = LinkMovementMethod.getInstance()
        // adapter is created in init, so it already exists when setType runs.
        adapter?.type = type
        return this
    }

    fun showPopup():CarCheckPassengerPopup{
        // Calling this while the popup is shown closes it instead, so repeated calls toggle it.
        if (isShowing){
            dismiss()
        } else {
            showAtLocation(activity.window.decorView,Gravity.TOP,0,0)
        }
        return this
    }

    interface OnCheckListListener{
        fun onSubmit(list : List<TicketInfo>)
        fun onCall(phone:String?)
    }

}
