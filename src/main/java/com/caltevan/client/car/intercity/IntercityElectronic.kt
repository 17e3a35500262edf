/*
 * Shows one bus ticket at a time from a list of electronic tickets. The intent extras put the
 * tickets and the order number into the presenter, and the city and address strings into fields.
 * showTicket then draws the ticket at currentIndex: its barcode, its QR code, the passenger line
 * and a list of detail rows. The previous and next buttons move currentIndex within the ticket
 * count. A handler-driven clock starts from the time the presenter passes to notifyServiceTime and
 * ticks once a second. onDestroy stops the clock and closes the boarding popup.
 */
package com.caltevan.client.car.intercity

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.CharterOrderDetailBinding
import app.databinding.TicketRequestClient
import com.caltevan.base.data.enums.PassengerType
import com.caltevan.base.util.BaseLibUtil
import com.caltevan.car.client.R
import com.caltevan.client.car.intercity.adapter.ElectronicTicketAdapter
import com.caltevan.client.car.intercity.presenter.IntercityElectronicPresenter
import com.caltevan.client.data.bean.ItemBean
import com.caltevan.client.data.entity.car.TicketInfo
import com.caltevan.client.data.enums.CheckState
import com.caltevan.client.mvp.BaseCarActivity
import com.caltevan.client.util.BarcodeUtils
import com.caltevan.client.util.RxViewUtils
import com.caltevan.lib.popup.TextPopup
import com.caltevan.lib.util.DateUtil
import com.caltevan.lib.util.Dip
import com.caltevan.lib.util.MyHandler
import com.caltevan.lib.util.ScreenUtil
import com.caltevan.lib.util.TextUtil
import com.bumptech.glide.Glide

class IntercityElectronic : BaseCarActivity<IntercityElectronicPresenter, CharterOrderDetailBinding>(), IntercityElectronicPresenter.ElectronicView{
    private var handler:MyHandler? = null
    private var popup:TextPopup? = null
    /**
     * Kept as one field so that tick can repost the same instance and onDestroy can remove it.
     */
    private var tickRunnable=Runnable { tick() }
    private var adapter: ElectronicTicketAdapter?=null
    /**
     * Clock value in milliseconds. notifyServiceTime sets it and each tick adds 1000.
     */
    private var currentTime =0L
    private var fromAddress : String? = ""
    private var fromCity : String? = ""
    private var toCity : String? = ""
    /**
     * Position in the presenter's ticket list of the ticket on screen. goNext and goPrevious keep
     * it between 0 and count-1.
     */
    private var currentIndex = 0
    /**
     * The adapter gets this same list object, so updateTicketView clears and refills it in place
     * rather than replacing it.
     */
    private val itemList: MutableList<ItemBean> = ArrayList()
    override fun initPresenter(): IntercityElectronicPresenter=IntercityElectronicPresenter(mContext,this,TicketRequestClient())
    override fun initCreate() {
        mDataBinding=DataBindingUtil.setContentView(this, R.layout.activity_car_intercity_electronic)
        isDefaultStatus=false
        mDataBinding.titleBar.setStatusBar(mContext)
        handler = MyHandler(mContext)
        val bundle=intent.extras
        // The adapter must be attached before showTicket fills itemList, or the refilled rows
        // would have no list to appear in.
        setupAdapter()
        if(bundle!=null) {
            // Tickets and order number go into the presenter first, because bindClickListeners
            // reads the order number and ticket count and showTicket reads the tickets.
            mPresenter.setTickets(bundle.getParcelableArrayList("tickets"))
            mPresenter.setOrderNo(bundle.getString("orderNo"))
            fromCity = bundle.getString("fromCity")
            toCity = bundle.getString("toCity")
            fromAddress = bundle.getString("fromAddress")
            // Starts on the first ticket when no index is passed.
            val index = bundle.getInt("index", 0)
            bindClickListeners()
            // The clock stays idle until the presenter answers through notifyServiceTime.
            mPresenter.loadServiceTime()
            showTicket(index)
        }
        BaseLibUtil.setCustomBold(mDataBinding.tenthText)
        BaseLibUtil.setCustomBold(mDataBinding.eleventhText)
        BaseLibUtil.setCustomBold(mDataBinding.sixthText)
        BaseLibUtil.setCustomBold(mDataBinding.thirteenthText)
        BaseLibUtil.setCustomBold(mDataBinding.thirdText)
        BaseLibUtil.setCustomBold(mDataBinding.fourthText)
        BaseLibUtil.setCustomBold(mDataBinding.twelfthText)
    }
    /**
     * Redraws the current ticket so a changed check state shows up without moving the index.
     */
    override fun notifyCheckedTicket() =showTicket(currentIndex)
    @SuppressLint("NotifyDataSetChanged")
    private fun showTicket(index:Int){
        currentIndex=index
        updateNavButtons(index)
        updateTicketView(index)
    }
    private fun updateNavButtons(index: Int){
        // The previous button gets the plain shape only at index 0. The next button gets the
        // gradient only when a later ticket exists. For example, with 3 tickets at index 2, both
        // buttons use the plain shape only if the index is 0, otherwise only the next button does.
        mDataBinding.secondText.setBackgroundResource(if (index==0) R.drawable.car_shape_blue_8_2 else R.drawable.car_shape_blue_gradient_8)
        val size=if(mPresenter.getTickets()==null) 0 else getTicketCount()
        if(size>0 && index<size-1)
             mDataBinding.firstText.setBackgroundResource(R.drawable.car_shape_blue_gradient_8)
        else
            mDataBinding.firstText.setBackgroundResource(R.drawable.car_shape_blue_8_2)
    }
    @SuppressLint("NotifyDataSetChanged")
    private fun updateTicketView(index: Int){
        // An out-of-range index or an empty list leaves the screen as it was.
        if (!mPresenter.getTickets().isNullOrEmpty() && index<=getTicketCount()-1) {
            val info: TicketInfo? =mPresenter.getTickets()?.get(index)
            val barcodeWidth= ScreenUtil.getScreenWidth(mContext) - Dip.dip2px(38)
            val barcodeHeight=Dip.dip2px(62)
            // Uses CODE128 when the ticket names no barcode mode.
            val format =BarcodeUtils.barcodeFormat(info?.ticketCodeBarMode ?: "CODE128")
            // The barcode spans the screen width minus 38dp, at a height of 62dp. An empty ticket
            // code is still passed in, and a null bitmap leaves the old image in place.
            val barcodeBitmap: Bitmap? = BarcodeUtils.barCode(info?.ticketCode ?: "", format, barcodeWidth, barcodeHeight, Color.BLACK, 0, 0)
            barcodeBitmap?.let { mDataBinding.logoImage.setImageBitmap(it) }
            val qr= Dip.dip2px(156)
            val bitmap= BarcodeUtils.qrCode(info?.ticketCodeQr,qr,qr, Color.BLACK, 0, 0)
            bitmap?.let { mDataBinding.arrowImage.setImageBitmap(it) }
            var value:String?
            var textView:TextView
            // With a card number, eighthText shows the name and fifthText shows the masked number.
            // Without one, fifthText is hidden and eighthText shows a numbered passenger label
            // using index+1, so index 0 gives 1.
            if(!TextUtil.isEmptyString(info?.passengerCardNo)){
                mDataBinding.fifthText.visibility= View.VISIBLE
                mDataBinding.eighthText.text=info?.passengerName
                value= TextUtil.getSecretCardNo(info?.passengerCardNo)
                textView=mDataBinding.fifthText
            }else{
                mDataBinding.fifthText.visibility= View.GONE
                value="乘客${index+1}"
                textView=mDataBinding.eighthText
            }
            textView.text=value
            // Builds the date line from departDate turned from yyyy-MM-dd into month and day, then
            // the weekday and the boarding time, joined by two spaces.
            value="${DateUtil.getDateTime(info?.departDate,"yyyy-MM-dd","MM月dd日")}"
            value=(value+"  ${DateUtil.getDateWeek(info?.departDate)}")
            value=(value+"  ${info?.boardingTime} 接驾时段")
            mDataBinding.thirteenthText.text=value
            value=("乘车地点: $fromAddress")
            mDataBinding.thirdText.text=value
            itemList.clear()
            itemList.add(ItemBean("电子客票号",info?.ticketCode))
            itemList.add(ItemBean("检票口",info?.passId))
            itemList.add(ItemBean("发车位",info?.sitePort))
            // The seat row is added only when the ticket has a non-blank custom seat number, so
            // the other rows keep their order.
            if(!info?.getCustomSeatNo().isNullOrBlank())
                itemList.add(ItemBean("座位号",info?.getCustomSeatNo() ?: "--"))
            itemList.add(ItemBean("车票类型","${PassengerType.typeOf(info?.passengerType).getName()}票"))
            itemList.add(ItemBean("票价",info?.amount))
            // A checked ticket dims the QR code to alpha 23 of 255, shows the footer, adds rows
            // for check time and operator, and hides both the boarding button and the clock.
            if(info!=null && info.isCheckState(CheckState.CHECKED)){
                mDataBinding.arrowImage.imageAlpha=23
                mDataBinding.footerLayout.visibility= View.VISIBLE
                itemList.add(ItemBean("检票时间",info.checkTime))
                itemList.add(ItemBean("检票人",info.checkOperName))
                mDataBinding.seventhText.visibility=View.GONE
                mDataBinding.tenthText.visibility= View.GONE
                mDataBinding.iconImage.setImageResource(R.drawable.trans_icon)
            }else{
                mDataBinding.arrowImage.imageAlpha=255
                mDataBinding.footerLayout.visibility= View.GONE
                // The boarding button shows only for an unchecked ticket whose passenger check
                // flag is set.
                if(info!=null && info.isPassengerChecked())
                    mDataBinding.seventhText.visibility= View.VISIBLE
                else
                    mDataBinding.seventhText.visibility= View.GONE
                mDataBinding.tenthText.visibility= View.VISIBLE
                Glide.with(this).load(R.drawable.car_qr_bg).into(mDataBinding.iconImage)
            }
            // Redraws every row, because the list was rebuilt from scratch.
            adapter?.notifyDataSetChanged()
        }
    }
    private fun setupAdapter(){
        mDataBinding.siteList.layoutManager= LinearLayoutManager(mContext)
        adapter= ElectronicTicketAdapter(itemList)
        mDataBinding.siteList.adapter=adapter
    }
    private fun bindClickListeners() {
        val number="订单号：${mPresenter.getOrderNo()}"
        mDataBinding.ninthText.text=number
        mDataBinding.eleventhText.text=fromCity
        mDataBinding.sixthText.text=toCity
        RxViewUtils.clicks(mDataBinding.secondText){ goPrevious() }
        RxViewUtils.clicks(mDataBinding.firstText){ goNext() }
        RxViewUtils.clicks(mDataBinding.seventhText){ showBoardingPopup() }
        // With exactly one ticket there is nowhere to move, so both navigation buttons are hidden.
        if(getTicketCount()==1){
            mDataBinding.secondText.visibility= View.GONE
            mDataBinding.firstText.visibility= View.GONE
        }
    }
    private fun getTicketCount(): Int {
        // Returns 0 when the presenter has no ticket list.
        return if(mPresenter.getTickets()==null) 0 else mPresenter.getTickets()?.size ?:0
    }
    private fun updateTime() {
        val time=DateUtil.getDateTimeString(currentTime)
        val spannableString = SpannableStringBuilder(time)
        // Only the last two characters of the formatted time get an absolute size of 25dp.
        spannableString.setSpan(AbsoluteSizeSpan(25,true), time.length-2, spannableString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        mDataBinding.tenthText.text=spannableString
        mDataBinding.tenthText.movementMethod=LinkMovementMethod.getInstance()
    }
    /**
     * Each run adds one second and reposts itself a second later, so the loop runs until onDestroy
     * removes the runnable.
     */
    private fun tick() {
        currentTime += 1000  //秒
        updateTime()
        handler?.postDelayed(tickRunnable, 1000)
    }
    private fun goNext() {
        // Moves only when a later ticket exists. At the last index it does nothing.
        if (currentIndex + 1 <= getTicketCount() - 1) {
            currentIndex++
            showTicket(currentIndex)
        }
    }
    private fun goPrevious() {
        // Moves only when an earlier ticket exists. At index 0 it does nothing.
        if (currentIndex - 1 >= 0) {
            currentIndex--
            showTicket(currentIndex)
        }
    }
    private fun showBoardingPopup() {
        // The popup is kept in a field so onDestroy can dismiss it. Only the right-hand button
        // asks the presenter to verify the ticket at currentIndex.
        popup= TextPopup(mContext).setType(TextPopup.TITLE_TWO_BUTTON).setText("上车后，当前车票无法改签或验票。").setTitle("确定已上车？").setButton("还没上车","我已上车").setOnRightListener {
             mPresenter.verifyTicket(mPresenter.getTickets()?.get(currentIndex))
        }.showPopup()
    }
    override fun notifyServiceTime(serviceTime: Long){
        // A server time of zero or below falls back to the device clock.
        currentTime=if(serviceTime<=0) System.currentTimeMillis() else serviceTime
        updateTime()
        // Putting the runnable at the front of the queue starts the tick loop right after the
        // first display.
        handler?.postAtFrontOfQueue(tickRunnable)
    }
    override fun onDestroy() {
        super.onDestroy()
        popup?.dismiss()
        // Without this removal, tick would keep reposting itself after the activity is gone.
        handler?.removeCallbacks(tickRunnable)
    }
}
