/*
 * Lists the intercity shifts that a booked order's tickets can be changed to on one selected day,
 * and takes the user from picking a shift to confirming the change. Launch arguments fill the
 * order, product and date fields. The presenter then loads presale dates and its shift list, which
 * the adapter shows and the notify callbacks refresh. Tapping a shift opens a confirm popup whose
 * right button asks the presenter to change the tickets. On success the order list is flagged for
 * reload and the activity finishes with result 1. Empty or failed loads show a default page
 * instead.
 */
package app.databinding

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
import com.caltevan.client.car.handy.widget.HandyPassingPopup
import com.caltevan.client.car.intercity.IntercityChangeShift
import com.caltevan.client.car.intercity.QuickOrderDetail
import com.caltevan.client.car.intercity.QuickOrderList
import com.caltevan.client.car.intercity.adapter.IntercityShiftAdapter
import com.caltevan.client.car.intercity.presenter.IntercityChangeInfoPresenter
import com.caltevan.client.data.entity.ServiceAreaResult
import com.caltevan.client.data.entity.car.QuickShiftInfo
import com.caltevan.client.mvp.BaseCarFragment
import com.caltevan.lib.popup.TextPopup
import com.caltevan.lib.util.DateUtil
import com.caltevan.lib.util.MyHandler
import com.caltevan.lib.util.TextUtil

class IntercityShiftFragment2 :
    BaseCarFragment<IntercityChangeInfoPresenter, RefreshListBinding>(),
    IntercityChangeInfoPresenter.ShiftView {

    private var shiftAdapter: IntercityShiftAdapter? = null

    private var confirmPopup: TextPopup? = null
    private var successPopup: TextPopup? = null

    private var passingPopup: HandyPassingPopup? = null
    /**
     * Set from the launch arguments; when true, the confirm text warns that changing may move seat
     * numbers.
     */
    private var hasSeatNo = false

    private var selectDate = ""
    private var productNo = ""
    private var changeTip = ""

    private var orderNo = ""
    /**
     * The tickets sent along with orderNo when the change is requested; an empty array if the
     * argument is missing.
     */
    private var ticketNos = emptyArray<String>()
    /**
     * Presale dates from DateUtil.getPreDate; notifyNoData reads the last entry to decide whether
     * a next-day button still makes sense.
     */
    private val dates = ArrayList<String>()
    private var feePercent = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mDataBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_car_intercity_shift_info,
            container,
            false
        )

        // Arguments are read before initData because requestShifts needs productNo, selectDate and
        // orderNo. A missing key gives an empty string, an empty array or false.
        arguments?.let {
            productNo = it.getString("productNo") ?: ""
            ticketNos = it.getStringArray("ticketNos") ?: arrayOf()
            orderNo = it.getString("orderNo") ?: ""
            changeTip = it.getString("changeTip") ?: ""
            selectDate = it.getString("selectDate") ?: ""
            hasSeatNo = it.getBoolean("isHasSeatNo")
            feePercent = it.getString("feePercent") ?: ""
        }
        initData()

        return mDataBinding?.root
    }

    /**
     * Dismisses all three popups so none stays on screen after the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()

        successPopup?.dismiss()
        confirmPopup?.dismiss()
        passingPopup?.dismiss()
    }

    override fun initPresenter(): IntercityChangeInfoPresenter {
        return IntercityChangeInfoPresenter(mContext, this, TicketRequestClient())
    }

    override fun resetRefresh() {
        // Stops the refresh spinner only if it is running, so a load with nothing to refresh is
        // left alone.
        val isRefreshing = mDataBinding?.refreshLayout?.isRefreshing ?: false
        if (isRefreshing) {
            mDataBinding?.refreshLayout?.stopRefresh()
        }
    }

    override fun notifyNoData() {
        // Adds one day in milliseconds to midnight of selectDate to get the following day, shown
        // as MM月dd日 with a today/tomorrow suffix when DateUtil names it so.
        val cal =
            DateUtil.getDateTime("$selectDate 00:00:00") + 86400000L
        val nextDate = DateUtil.getDateTimeString(cal, "yyyy-MM-dd")
        val week = DateUtil.getDateWeek(DateUtil.getDateTimeString(cal))
        var date = DateUtil.getDateTimeString(cal, "MM月dd日")
        if (week == getString(R.string.today) || week == getString(R.string.tomorrow)) {
            date += "（$week）"
        }

        // The button stays empty only when the next day equals the day after the last presale
        // date, meaning selectDate is already the last bookable day. Otherwise the button offers
        // that next day, and tapping it hands the date to the IntercityChangeShift host.
        val buttonText =
            if (nextDate != DateUtil.getDateTimeString(
                    DateUtil.getDateTime(
                        "${dates[dates.size - 1]} 00:00:00"
                    ) + 86400000L, "yyyy-MM-dd"
                )
            ) {
                "查看${date}的票"
            } else {
                ""
            }

        mDataBinding?.defaultPage?.visibility = View.VISIBLE
        mDataBinding?.defaultPage
            ?.setText(getString(R.string.no_ticket))
            ?.setButton(buttonText)
            ?.setImage(R.mipmap.car_order_default)
            ?.setOnButtonClick {
                // 查看下一天的车票
                (mContext as IntercityChangeShift).setSelectDate(nextDate)
            }
    }

    override fun notifyNoNet() {
        // The retry button reloads without clearing, so any shifts already in the list stay until
        // the new data arrives.
        mDataBinding?.defaultPage?.apply {
            visibility = View.VISIBLE
            setText(getString(R.string.network_error))
            setImage(R.mipmap.car_net_default)
            setButton(getString(R.string.click_retry))
                .setOnButtonClick {
                    requestShifts()
                }
        }
    }

    private fun initData() {
        // setupRecyclerView must run before requestShifts(true), because the clear branch notifies
        // shiftAdapter, which would still be null otherwise.
        mPresenter?.loadPreDate(false)
        setupRecyclerView()
        requestShifts(true)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun requestShifts(isClear: Boolean = false) {
        mDataBinding?.defaultPage?.visibility = View.GONE
        // The adapter was built on the list returned by getShiftList(), so clearing that list and
        // notifying empties the screen before the new load.
        if (isClear) {
            mPresenter?.getShiftList()?.clear()
            shiftAdapter?.notifyDataSetChanged()
        }

        // With a blank productNo nothing is requested and only the spinner is stopped.
        if (productNo.isNotBlank()) {
            mPresenter?.loadShiftList(productNo, selectDate, orderNo)
        } else {
            resetRefresh()
        }
    }

    private fun setupRecyclerView() {
        mDataBinding?.recyclerView?.layoutManager = LinearLayoutManager(mContext)
        shiftAdapter = IntercityShiftAdapter(mContext, mPresenter?.getShiftList())
        shiftAdapter?.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.intercity_shift_layout -> showChangeConfirm(position) // 选择班次, 进行确认弹窗
                // The tapped position is passed to loadPassingArea so that notifyPassingArea can
                // find the same shift again for the stops popup.
                R.id.intercity_shift_start_tip -> mPresenter?.run {
                    mPresenter?.getShiftList()?.get(position)?.productNo?.let {
                        // 查看行经站
                        loadPassingArea(0, it, null, position)
                    }
                }
            }
        }

        setupSwipeRefresh()
        mDataBinding?.recyclerView?.adapter = shiftAdapter
    }

    private fun setupSwipeRefresh() {
        mDataBinding?.refreshLayout?.setOnRefreshListener {
            // Pull-to-refresh reloads after a 500 ms delay without clearing the current list.
            MyHandler(mContext).postDelayed({
                requestShifts()
            }, 500)
        }
    }

    /**
     * 点击班次后的改签确认弹窗
     */
    private fun showChangeConfirm(position: Int) {
        val shiftItem = mPresenter?.getShiftList()?.get(position) ?: return

        val time = "${shiftItem.departureDate} ${shiftItem.takeTime}-" +
                shiftItem.departureTime
        // Keeps only the text before 位乘客 when that marker appears after the first character;
        // otherwise the whole changeTip is used.
        val waiTip = if (changeTip.indexOf("位乘客") > 0) {
            changeTip.substring(0, changeTip.indexOf("位乘客"))
        } else {
            changeTip
        }

        // These fragments go to setText with a second color (blue_3) next to the black text color.
        // The time, for example, is built as departureDate, takeTime, a dash, then departureTime.
        val tmpMsgs = arrayOf(
            waiTip,
            "\n$time",
            "$feePercent%",
            "1"
        )

        val ticketContent = if (hasSeatNo) {
            "\n改签可能会引起座位号变动，请谨慎\n操作"
        } else {
            ""
        }

        // The refund-fee note is added only for a positive percentage. For example, "10" adds a
        // 10% fee line, while "0" adds nothing.
        val fee = if (TextUtil.strToDouble(feePercent) > 0) {
            "\n改签后若发起退款，将收取车票金额\n$feePercent% 作为手续费\n每张车票只能改签 1 次"
        } else {
            ""
        }

        val msg = "你确认将 $changeTip" + "改签到 ${tmpMsgs[1]} 吗？$ticketContent$fee"

        confirmPopup = TextPopup(mContext)
            .setType(TextPopup.TITLE_TWO_BUTTON)
            .setTitle(
                getString(R.string.confirm_change), ContextCompat.getColor(
                    mContext, R.color.black
                )
            )
            .setText(
                msg,
                ContextCompat.getColor(mContext, R.color.black),
                ContextCompat.getColor(mContext, R.color.blue_3),
                *tmpMsgs
            )
            .setButton("考虑一下", "确认改签")
            .setOnRightListener {
                // The fragment itself is passed as the target, so the presenter request uses this
                // fragment's orderNo and ticketNos together with the chosen shift's productNo.
                confirmShiftChange(shiftItem, this, time)
            }
            .showPopup()
    }

    /**
     * 确认进行改签请求
     */
    private fun confirmShiftChange(shiftItem: QuickShiftInfo, to: IntercityShiftFragment2, time: String) {
        to.mPresenter?.changeTickets(
            orderNo,
            shiftItem.productNo ?: "",
            ticketNos,
            time
        )
    }

    /**
     * 改签成功后提示并返回订单详情
     */
    override fun notifyChangeSucceed(time: String?) {
        // 标记订单列表需要刷新
        QuickOrderList.needReload = true

        // The time string given by the presenter is inserted into the message and also passed as
        // the highlighted fragment.
        val message = "已成功改签至$time,请安排好您的行程"
        val tmpMsgs = arrayOf(
            time
        )

        successPopup = TextPopup(mContext)
            .setType(TextPopup.TITLE_WITH_ONE_CLOSE)
            .setTitle(
                getString(R.string.change_success), ContextCompat.getColor(
                    mContext, R.color.black
                )
            )
            .setText(
                message,
                ContextCompat.getColor(mContext, R.color.black),
                ContextCompat.getColor(mContext, R.color.blue_3),
                *tmpMsgs
            )
            .setButton("", getString(R.string.car_i_know))
            .setOnRightListener {
                // Closing the popup returns result code 1 with a QuickOrderDetail intent and
                // finishes the activity, leaving the reload flag set above.
                val activity = requireActivity()
                val intent = Intent(activity, QuickOrderDetail::class.java)
                activity.setResult(1, intent)
                activity.finish()
            }
            .showPopup()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun notifyShiftList() {
        // Hides both the root frame and the default page before redrawing the whole list from the
        // presenter's data.
        mDataBinding?.rootFrame?.visibility = View.GONE
        mDataBinding?.defaultPage?.visibility = View.GONE
        shiftAdapter?.notifyDataSetChanged()
    }

    override fun notifyPassingArea(
        start: ServiceAreaResult?,
        end: ServiceAreaResult?,
        position: Int
    ) {
        // The popup is created in every case but is shown only when a shift still exists at that
        // position.
        passingPopup = HandyPassingPopup(mContext).apply {
            mPresenter?.getShiftList()
                ?.get(position)?.let {
                    setData(start, end, it)
                    showPopup()
                }
        }
    }

    override fun notifyPreDate(preDay: Int, isNoData: Boolean) {
        dates.clear()
        dates.addAll(DateUtil.getPreDate(preDay))
        // notifyNoData is only called when the presale list is non-empty, because it indexes the
        // last presale date.
        if (isNoData && dates.isNotEmpty()) {
            notifyNoData()
        }
    }
}
