/*
 * A LinearLayout that inflates an order-amount layout and shows an order's price, discount, refund
 * button and an expandable list of fee rows. setOrderDetail stores an OrderDetailResult and runs
 * updateViews, which sets the price texts, builds the rows through refreshOrderAmount and then
 * attaches a fresh OnlineAmountAdapter over the shared amountList field. The expand toggle and
 * setExpandAmount both route through updateExpandState. A refund tap is forwarded to the
 * OrderRefundListener.
 */
package com.caltevan.client.car.online.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.UserInfoBinding
import com.caltevan.base.data.global.MemberMatchResultG
import com.caltevan.car.client.R
import com.caltevan.client.car.online.adapter.OnlineAmountAdapter
import com.caltevan.client.data.entity.online.AmountInfo
import com.caltevan.client.data.entity.online.OrderDetailResult
import com.caltevan.client.data.enums.OnlineOrderState
import com.caltevan.client.util.CarAppUtil
import com.caltevan.client.util.RxViewUtils
import com.caltevan.lib.util.Dip
import com.caltevan.lib.util.TextUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import kotlin.math.abs

class OrderAmountView : LinearLayout {

    var result: OrderDetailResult? = null
    /**
     * Starts true, but the arrow, label and list visibility only follow it once updateExpandState
     * runs from a toggle tap or setExpandAmount.
     */
    private var expandAmount = true
    private var binding: UserInfoBinding? = null

    /**
     * The one list the adapter renders and the copy-on-tap handler reads by position;
     * refreshOrderAmount clears and refills it in place rather than replacing it.
     */
    private val amountList = mutableListOf<AmountInfo>()
    var adapter: OnlineAmountAdapter? = null
    /**
     * Guards against stacking another touch listener each time updateViews runs for a new order.
     */
    private var amountClickAdded = false

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        initView()
    }

    var listener: OrderRefundListener? = null

    interface OrderRefundListener {
        fun onRefund()
    }

    fun setOrderDetail(result: OrderDetailResult) {
        this.result = result
        updateViews()
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        binding = DataBindingUtil.inflate<UserInfoBinding>(LayoutInflater.from(context), R.layout.widget_car_order_amount_view, this, true)

        // Each tap flips expandAmount, then syncs the arrow icon, label and detail list
        // visibility.
        RxViewUtils.clicks(binding?.layoutExpand) {
            expandAmount = !expandAmount
            updateExpandState()
        }

        // 退款
        RxViewUtils.clicks(binding?.tvRefund) {
            listener?.onRefund()
        }
    }

    private fun updateExpandState() {
        if (expandAmount) {
            binding?.ivExpand?.setImageResource(R.mipmap.base_grey_up)
            binding?.tvExpand?.text = "收起"
        } else {
            binding?.ivExpand?.setImageResource(R.mipmap.base_grey_down)
            binding?.tvExpand?.text = "展开明细"
        }
        binding?.recyclerAmount?.visibility = if (expandAmount) VISIBLE else GONE
    }

    fun hideOrderAmount() {
        binding?.layoutOrderAmount?.visibility = View.GONE
    }

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    fun refreshOrderAmount(result: OrderDetailResult?, memberMatch: MemberMatchResultG? = null) {
        // A null order leaves the existing rows untouched.
        result ?: return
        // 费用详情单独显示
        val amountList = mutableListOf<AmountInfo>()
        // 成本信息显示到费用详情
        result.amountInfos?.forEach {
            // Copies are taken because the loop below rewrites amount and flags on each entry,
            // which keeps the order's own AmountInfo objects unchanged.
            amountList.add(it.copy())
        }
        // 匹配的会员卡信息显示到费用详情
        memberMatch?.let {
            val amount = AmountInfo()
            amount.name = it.memberCardName
            amount.amount = it.memberCardSellPrice
            amountList.add(amount)

            // Tagged dis_amount so the loop below files it with the other discounts.
            val dis = AmountInfo()
            dis.name = "会员卡本单立省"
            dis.amount = TextUtil.subZeroAndDot(it.discountAmount)
            dis.amountType = "dis_amount"
            amountList.add(dis)
        }


        val normalAmount = mutableListOf<AmountInfo>()
        val disAmount = mutableListOf<AmountInfo>()
        // From here on, this.amountList is the rendered list and the unqualified amountList is the
        // local source list.
        this.amountList.clear()

        // 拼车乘客人数
        var isCarpool = false
        result.isCarpooled.let {
            if (it) {
                val passengerNumAmount = AmountInfo()
                passengerNumAmount.isLine = false
                passengerNumAmount.name = "拼车"
                // A missing passenger count is shown as 1.
                val passengerNum = result.passengerNum ?: "1"
                passengerNumAmount.amount = "${passengerNum}人"
                passengerNumAmount.isCopy = false
                passengerNumAmount.isBold = true
                this.amountList.add(passengerNumAmount)

                isCarpool = true
            }
        }

        // 预付费金额
        var havePrepay = false
        if (result.prepayAmountDouble > 0) {
            val prepay = AmountInfo()
            prepay.isLine = isCarpool
            prepay.name = "预付费支付"
            prepay.amount = "${TextUtil.subZeroAndDot(result.prepayAmount)}元"
            prepay.isCopy = false
            prepay.isBold = true
            this.amountList.add(prepay)

            havePrepay = true
        }

        // 优惠金额显示在最下面
        // 判断成本信息类型
        var isNoCard = true
        // Sorts the source rows into buckets; any row whose absolute amount is 0 is dropped.
        for (i in 0 until amountList.size) {
            val type = amountList[i].amountType ?: ""
            // abs lets the sign be chosen by type, e.g. a dis_amount of -3 or 3 both become 3,
            // then a minus sign is prefixed below.
            val amount = abs(amountList[i].getAmountDouble())
            if (amount > 0) {
                when (type) {
                    "dis_amount", "pre_pay_amount", "carpool_dis_amount" -> {
                        amountList[i].isOrange = true
                        amountList[i].amount = "-${TextUtil.subDoubleText(amount)}元"
                        // Only the first discount row gets isLine set.
                        if (disAmount.size == 0) {
                            amountList[i].isLine = true
                        }
                        disAmount.add(amountList[i])
                    }
                    "coupon_card_amount" -> {
                        // A member-card cost becomes its own bold row, appended straight to the
                        // rendered list, so it lands after the carpool and prepay rows but before
                        // the order total.
                        val card = AmountInfo()
                        card.isLine = havePrepay || isCarpool
                        card.name = "会员卡"
                        card.amount = "${TextUtil.subDoubleText(amount)}元"
                        card.isCopy = false
                        card.isBold = true
                        this.amountList.add(card)

                        isNoCard = false
                    }
                    else -> {
                        amountList[i].amount = "${TextUtil.subDoubleText(amount)}元"
                        normalAmount.add(amountList[i])
                    }
                }
            }
        }

        // 订单总额
        val orderAmount = AmountInfo()
        // isLine is set when any summary row (carpool, prepay or card) precedes the total.
        orderAmount.isLine = havePrepay || isCarpool || !isNoCard
        orderAmount.name = "订单总额"
        orderAmount.amount = "${TextUtil.subZeroAndDot(result.amount)}元"
        orderAmount.isCopy = false
        orderAmount.isBold = true
        this.amountList.add(orderAmount)

        // Final order: summary rows, total, ordinary fees, then all discounts.
        this.amountList.addAll(normalAmount)
        this.amountList.addAll(disAmount)


        // The trade number row is only added for completed orders that have one, and is the only
        // row marked copyable here.
        if (result.isState(OnlineOrderState.COMPLETE) && !TextUtil.isEmptyString(result.payTradeNo)) {
            val amount = AmountInfo()
            amount.isLine = true
            amount.name = "交易流水号"
            amount.amount = result.payTradeNo
            amount.isCopy = true
            this.amountList.add(amount)
        }

        // Has no effect on the first call from updateViews, because the adapter is only created
        // afterwards.
        adapter?.notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    private fun updateViews() {
        result?.let {
            // A prepaid order whose service is completed is treated like a prepaid payment for the
            // price shown.
            val isPayByUser = it.isPrepaid && it.isState(OnlineOrderState.SERVICE_COMPLETED)
            // Shows payableAmount in those cases, otherwise realAmount.
            binding?.tvPrice?.text = TextUtil.subZeroAndDot(if (it.isPrepaidPay || isPayByUser) it.payableAmount else it.realAmount)
            // 优惠金额
            if (it.disAmountDouble > 0) {
                binding?.tvDisPrice?.visibility = View.VISIBLE
                binding?.tvDisPrice?.text = "优惠${TextUtil.subZeroAndDot(it.disAmount)}元"
            } else {
                binding?.tvDisPrice?.visibility = View.GONE
            }
            // 退款金额
            if (it.refundRealAmountDouble > 0) {
                binding?.tvRefund?.visibility = View.VISIBLE
                binding?.tvRefund?.text = "已退${TextUtil.subZeroAndDot(it.refundRealAmount)}元"

                // The arrow icon is sized to 10dp square with setBounds, because
                // setCompoundDrawables draws nothing without bounds.
                val rightDrawable = ContextCompat.getDrawable(context, R.mipmap.car_white_next)
                rightDrawable?.setBounds(0, 0, Dip.dip2px(10), Dip.dip2px(10))
                binding?.tvRefund?.compoundDrawablePadding = Dip.dip2px(1)
                binding?.tvRefund?.setCompoundDrawables(null, null, rightDrawable, null)
            } else {
                binding?.tvRefund?.visibility = View.GONE
            }

            // Fills amountList before the adapter below is built over it, so the new adapter
            // starts with the current rows.
            refreshOrderAmount(it)
        }

        // 费用明细
        binding?.recyclerAmount?.layoutManager = LinearLayoutManager(context)
        // A new adapter is created on every updateViews call, replacing the previous one.
        adapter = OnlineAmountAdapter(context, amountList, R.color.dim)
        if (!amountClickAdded) {
            amountClickAdded = true
            binding?.recyclerAmount?.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                    // Indexes the shared list, so positions match the adapter as long as both use
                    // amountList.
                    if (amountList[position].isCopy) {
                        CarAppUtil.doCopyText(context, amountList[position].amount)
                    }
                }
            })
        }
        binding?.recyclerAmount?.adapter = adapter
        binding?.recyclerAmount?.isNestedScrollingEnabled = false
    }

    /**
     * Overrides only the price texts without touching the fee rows; price is shown as given, and a
     * null price prints the word null.
     */
    @SuppressLint("SetTextI18n")
    fun refreshOrderPrice(price: String?, disPrice: String?) {
        binding?.tvPrice?.text = "$price"

        // The let block ends in an assignment and so yields Unit, which means the run branch fires
        // only when disPrice is null.
        disPrice?.let {
            binding?.tvDisPrice?.visibility = View.VISIBLE
            binding?.tvDisPrice?.text = "优惠${it}元"
        }?: kotlin.run {
            binding?.tvDisPrice?.visibility = View.GONE
        }
    }

    /**
     * Lets a caller open or collapse the detail list and update its arrow and label directly.
     */
    fun setExpandAmount(isShowAmount: Boolean) {
        expandAmount = isShowAmount
        updateExpandState()
    }

    fun setOnOrderRefundListener(listener: OrderRefundListener) {
        this.listener = listener
    }

}
