/*
 * Shows the shifts an intercity ticket can be moved to and drives the change from choosing a shift
 * to confirming it. The arguments read in onCreateView set the product, order, tickets and date,
 * and then loadData asks the presenter for the bookable dates and the shift list. The presenter
 * fills its mQuickShiftList, which the adapter shows directly. It calls back through the ShiftView
 * methods to refresh the list, show an empty or network-error view, or open popups. Tapping a
 * shift opens a confirm popup that calls doChangeShift, and success shows a popup that sets result
 * 1 and finishes the host activity.
 */
package com.caltevan.client.car.intercity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltevan.car.client.R
import com.caltevan.car.client.databinding.FragmentCarIntercityShiftInfoBinding
import com.caltevan.client.car.intercity.adapter.IntercityShiftAdapter
import com.caltevan.client.car.intercity.presenter.IntercityChangeInfoPresenter
import com.caltevan.client.car.intercity.widget.IntercityPassingPopup
import com.caltevan.client.data.entity.ServiceAreaResult
import com.caltevan.client.http.model.IntercityModel
import com.caltevan.client.mvp.BaseCarFragment
import com.caltevan.lib.popup.TextPopup
import com.caltevan.lib.util.DateUtil
import com.caltevan.lib.util.MyHandler
import com.chad.library.adapter.base.BaseQuickAdapter

class IntercityChangeFragment : BaseCarFragment<IntercityChangeInfoPresenter, FragmentCarIntercityShiftInfoBinding>()
    ,IntercityChangeInfoPresenter.ShiftView {

    private var shiftAdapter: IntercityShiftAdapter? = null
    private var changeConfirmPopup: TextPopup? = null
    private var changeSuccessPopup: TextPopup? = null
    private var passingPopup: IntercityPassingPopup? = null
    /**
     * Day in yyyy-MM-dd form, since notifyNoData appends " 00:00:00" to it before parsing.
     */
    private var selectDate: String = ""
    private var productNo: String = ""
    private var changeTip: String = ""
    private var orderNo: String = ""
    /**
     * Ticket numbers passed unchanged to doChangeShift; empty when the argument is missing.
     */
    private var ticketNos: Array<String> = arrayOf()
    /**
     * Bookable dates from DateUtil.getPreDate; notifyNoData reads the last entry as the end of the
     * range.
     */
    private val preDates: MutableList<String> = mutableListOf()
    /**
     * 加载数据
     */
    private fun loadData() {
        //加载可改签的日期
        mPresenter?.getPreDate(false)

        // The recycler must be set up before refreshShift so the adapter exists when the presenter
        // reports the list.
        setupRecycler()
        refreshShift(true)
    }

    /**
     * 初始化列表
     */
    private fun setupRecycler() {
        val layoutManager = LinearLayoutManager(mContext)
        mDataBinding?.intercityShiftRecycler?.layoutManager = layoutManager
        // The adapter holds the presenter's own list, so when the presenter changes that list only
        // a notify call is needed, not a new adapter.
        shiftAdapter = IntercityShiftAdapter(mContext,mPresenter?.mQuickShiftList).apply {
            onItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->
                if (view.id == R.id.intercity_shift_layout){
                    showChangeConfirm(position)
                } else if (view.id == R.id.intercity_shift_start_tip){
                    // The start tip asks the presenter for the service area of that shift's
                    // product; the position is passed along so notifyPassingArea can find the same
                    // shift.
                    mPresenter?.mQuickShiftList?.get(position)?.productNo?.let {
                        mPresenter?.getServiceArea(0,it,null,position)
                    }
                }
            }
        }
        setupRefresh()
        mDataBinding?.intercityShiftRecycler?.adapter = shiftAdapter
    }

    /**
     * 设置下拉加载
     */
    private fun setupRefresh() {
        mDataBinding?.intercityShiftRefresh?.setOnRefreshListener {
            // Pull-to-refresh waits 500 ms, then reloads without clearing, so the old rows stay
            // until new data arrives.
            MyHandler(mContext).postDelayed({ refreshShift(false) }, 500)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshShift(isChangeDate: Boolean = false) {
        mDataBinding?.intercityShiftNo?.visibility = View.GONE
        // On a date change the old rows are cleared first, so shifts from the previous day never
        // show under the new one.
        if (isChangeDate) {
            mPresenter?.mQuickShiftList?.clear()
            shiftAdapter?.notifyDataSetChanged()
        }
        if (productNo.isNotBlank()) {
            mPresenter?.getChangeShiftList(productNo,selectDate,orderNo)
        } else {
            // Without a product number no request is made, so the spinner is stopped here instead
            // of by the presenter.
            resetRefresh()
        }
    }

    override fun initPresenter(): IntercityChangeInfoPresenter {
        return IntercityChangeInfoPresenter(mContext, this, IntercityModel())
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun notifyShiftList() {
        mDataBinding?.intercityShiftNo?.visibility = View.GONE
        shiftAdapter?.notifyDataSetChanged()
    }

    override fun resetRefresh() {
        if (mDataBinding?.intercityShiftRefresh?.isRefreshing() == true) {
            mDataBinding?.intercityShiftRefresh?.stopRefresh()
        }
    }

    override fun notifyPreDate(preDay: Int,isNoData: Boolean) {
        //获取可选择的日期
        preDates.clear()
        // preDates is rebuilt on each call, and the no-data view is only shown here when at least
        // one date exists, since notifyNoData reads the last one.
        preDates.addAll(DateUtil.getPreDate(preDay))
        if (isNoData && !preDates.isNullOrEmpty()){
            notifyNoData()
        }
    }

    override fun notifyNoData() {
        // 24 * 60 * 60 * 1000 is 86,400,000 ms, one day, so selectDatetime is midnight of the day
        // after selectDate.
        val selectDatetime = DateUtil.getDateTime("$selectDate 00:00:00") + 24 * 60 * 60 * 1000
        val date: String = DateUtil.getDateTimeString(selectDatetime, "yyyy-MM-dd")
        val dateTips = DateUtil.getDateWeek(DateUtil.getDateTimeString(selectDatetime))
        val dateButton = selectDatetime.let { DateUtil.getDateTimeString(it, "MM月dd日") }.let {
            // Only today or tomorrow get their label in brackets after the month-day text.
            if (dateTips == getString(R.string.today) || dateTips == getString(R.string.tomorrow)) {
                "$it（$dateTips）"
            } else {
                it
            }
        }
        var noDateText = ""
        // Compares the next day with the day after the last bookable date: when selectDate is
        // already the last bookable date they match, the button text stays empty and no later day
        // is offered.
        if (date != DateUtil.getDateTimeString(DateUtil.getDateTime("${preDates[preDates.size-1]} 00:00:00")+24 * 60 * 60 * 1000,"yyyy-MM-dd")){
            noDateText = "查看${dateButton}的票"
        }
        mDataBinding?.intercityShiftNo?.visibility = View.VISIBLE
        mDataBinding?.intercityShiftNo?.setText(getString(R.string.no_ticket))?.setButton(noDateText)
            ?.setImage(R.mipmap.car_order_default)?.setOnButtonClick {
                // mContext must be an IntercityChangeShift, or this cast throws. The activity
                // takes the next day as the new selected date.
                val activity = mContext as IntercityChangeShift
                activity.setSelectDate(date)
            }
    }

    override fun notifyNoNet() {
        mDataBinding?.intercityShiftNo?.let {
            it.visibility = View.VISIBLE
            it.setText(getString(R.string.network_error))
            it.setImage(R.mipmap.car_net_default)
            it.setButton(getString(R.string.click_retry))
                .setOnButtonClick {
                    // Retry reloads with isChangeDate false, so rows already in the list are kept.
                    refreshShift()
                }
        }
    }

    override fun notifyPassingArea(
        start: ServiceAreaResult?,
        end: ServiceAreaResult?,
        position: Int
    ) {
        passingPopup = IntercityPassingPopup(mContext)
        // The popup is created before the lookup, so when the presenter has no list nothing is
        // shown.
        val quickShift = mPresenter?.mQuickShiftList?.get(position) ?: return
        passingPopup?.setData(start,end,quickShift)
        passingPopup?.showPopup()
    }

    private fun showChangeConfirm(position: Int) {
        val quickShift = mPresenter?.mQuickShiftList?.get(position) ?: return
        // changeTime reads as departureDate, then takeTime-departureTime; the same text goes into
        // the message and to doChangeShift.
        val changeTime = quickShift.let {
            "${it.departureDate} ${it.takeTime}-${it.departureTime}"
        }
        // The same array feeds the message and the vararg passed after the second color, so both
        // carry identical text.
        val textValue = arrayOf(changeTip,"\n【"+changeTime+"】")
        val message = "你确认将${textValue[0]}"+"改签至 ${textValue[1]}吗？"
        changeConfirmPopup = TextPopup(mContext).setType(TextPopup.TITLE_WITH_ONE_CLOSE)
            .setTitle(
                getString(R.string.confirm_change),
                ContextCompat.getColor(
                    mContext,
                    R.color.black
                )
            ).setText(
                message,
                ContextCompat.getColor(mContext, R.color.black),
                ContextCompat.getColor(mContext, R.color.blue_3),
                *textValue
            ).setButton(
                "",
                getString(R.string.confirm)
            ).setOnRightListener {
                // A shift without a product number sends an empty string rather than skipping the
                // request.
                val productNo = quickShift.productNo ?: ""
                mPresenter?.doChangeShift(orderNo,productNo, ticketNos, changeTime)
            }.showPopup()
    }

    override fun notifyChangeSucceed(time: String?) {
        var message = "已成功改签至$time,请安排好您的行程"
        val textValue = arrayOf(time)
        changeSuccessPopup = TextPopup(mContext).setType(TextPopup.TITLE_WITH_ONE_CLOSE)
            .setTitle(
                getString(R.string.change_success),
                ContextCompat.getColor(
                    mContext,
                    R.color.black
                )
            ).setText(
                message,
                ContextCompat.getColor(mContext, R.color.black),
                ContextCompat.getColor(mContext, R.color.blue_3),
                *textValue
            ).setButton(
                "",
                getString(R.string.car_i_know)
            ).setOnRightListener {
                (mContext).apply {
                    // Result code 1 with an intent for HireOrderDetail, then the host activity
                    // closes; mContext is used as the Activity for both calls.
                    setResult(1, Intent(mContext,HireOrderDetail::class.java))
                    finish()
                }
            }.showPopup()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Popups are dismissed so none stays on screen after the fragment is gone.
        changeSuccessPopup?.dismiss()
        changeConfirmPopup?.dismiss()
        passingPopup?.dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        mDataBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_car_intercity_shift_info,
            container,
            false
        )
        // Arguments are read before loadData because refreshShift needs productNo and selectDate;
        // each missing one falls back to an empty value.
        arguments?.apply {
            productNo = getString("productNo") ?: ""
            ticketNos = getStringArray("ticketNos") ?: arrayOf()
            orderNo = getString("orderNo") ?: ""
            changeTip = getString("changeTip") ?: ""
            selectDate = getString("selectDate") ?: ""
        }

        loadData()
        return mDataBinding?.root
    }

}
