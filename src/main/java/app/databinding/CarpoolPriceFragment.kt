/*
 * Fills the carpool fare estimate screen from the fragment arguments. onCreateView inflates the
 * binding, reads route or call business info plus the reserved and carpooled flags, then
 * refreshPriceViews picks one of three layouts: an offline carpool notice, a carpool fixed price,
 * or the regular estimate with its discount row. Route info wins over call info whenever both
 * exist. The presenter is handed the chosen info to build price items and coupon text, and loads
 * fare rules only when the remark text is tapped; showRuleDialog opens PriceRuleDialog once rules
 * exist.
 */
package app.databinding

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltevan.car.client.R
import com.caltevan.client.car.online.adapter.OnlinePriceAdapter
import com.caltevan.client.car.online.price.presenter.OnlinePricePresenter
import com.caltevan.client.data.entity.online.CallBusinessInfo
import com.caltevan.client.data.entity.online.RouteBusinessInfo
import com.caltevan.client.data.enums.CarpoolCalcWayType
import com.caltevan.client.mvp.BaseCarFragment
import com.caltevan.client.util.RxViewUtils
import com.caltevan.lib.util.TextUtil

/**
 * 预估费用-拼车
 */
class CarpoolPriceFragment
    : BaseCarFragment<OnlinePricePresenter, CharterListBinding>(),
    OnlinePricePresenter.OnlinePriceView {
    private var routeBusinessInfo: RouteBusinessInfo? = null
    private var callBusinessInfo: CallBusinessInfo? = null
    // Set from the isReserved argument; it decides footer visibility and is passed to rule loading
    // and to the rule dialog.
    private var reserved = false
    private var carpooled = false//已拼车
    private var ruleDialog: PriceRuleDialog? = null
    // Empty when the argument is missing; passed to loadRules unchanged, together with
    // tradeTypeNo.
    private var cityNo = ""
    private var tradeTypeNo = ""
    // Takes the four carpool fields from route info, else from call info, else leaves them all
    // null. The title is overwritten only when a real amount exists, but the label is always set
    // to the estimate wording.
    private fun bindCarpoolAmount() {
        val carpoolRealAmount: String?
        val carpoolAmount: String?
        val carpoolCouponAmount: String?
        val carpoolCouponDes: String?
        when {
            routeBusinessInfo != null -> {
                val preInfo = routeBusinessInfo!!
                carpoolRealAmount = preInfo.carpoolRealAmount
                carpoolAmount = preInfo.carpoolAmount
                carpoolCouponAmount = preInfo.carpoolCouponAmount
                carpoolCouponDes = preInfo.carpoolCouponDes
            }
            callBusinessInfo != null -> {
                val preInfo = callBusinessInfo!!
                carpoolRealAmount = preInfo.carpoolRealAmount
                carpoolAmount = preInfo.carpoolAmount
                carpoolCouponAmount = preInfo.carpoolCouponAmount
                carpoolCouponDes = preInfo.carpoolCouponDes
            }
            else -> {
                carpoolRealAmount = null
                carpoolAmount = null
                carpoolCouponAmount = null
                carpoolCouponDes = null
            }
        }
        if (carpoolRealAmount != null) {
            val minPriceStr = TextUtil.subZeroAndDot(carpoolRealAmount)
            mDataBinding?.titleText?.text = minPriceStr
        }
        mDataBinding?.priceText?.text = "预估支付金额"
        // The coupon amount and description reach the presenter only when a carpool total exists,
        // and either of them may still be null.
        if (carpoolAmount != null) {
            val total = TextUtil.subZeroAndDot(carpoolAmount)
            mPresenter?.showCarpoolPrice(carpoolCouponAmount, carpoolCouponDes, total)
        }
    }

    // Runs after the bind step, so the adapter is built only after the presenter has received the
    // price info.
    private fun setupRecycler() {
        val manager = LinearLayoutManager(mContext)
        mDataBinding?.recyclerView?.layoutManager = manager
        val adapter = OnlinePriceAdapter(mContext, mPresenter?.priceBeans)
        mDataBinding?.recyclerView?.adapter = adapter
    }

    @SuppressLint("SetTextI18n")
    private fun bindPriceInfo() {
        var total: String? = null
        var discount: String? = null
        var subtotal: String? = null
        var rule: String? = null
        // 无 presenter 时继续读取 callBusinessInfo
        routeBusinessInfo?.let { preInfo ->
            total = preInfo.amount
            discount = preInfo.disAmount
            subtotal = preInfo.realAmount
            rule = preInfo.disDes
            mPresenter?.buildRoutePrice(preInfo)
        } ?: callBusinessInfo?.let { preInfo ->
            total = preInfo.preAmount
            discount = preInfo.preDisAmount
            subtotal = preInfo.preRealAmount
            rule = preInfo.preDisDes
            mPresenter?.buildPriceItems(preInfo)
        }
        mDataBinding?.titleText?.text = TextUtil.subZeroAndDot(total)
        val tipSubStr = TextUtil.strToDouble(discount)
        // The discount row appears only when the parsed discount is above zero. It shows the
        // parsed value with a leading minus and 元, the rule text and the subtotal, and the label
        // switches to the total wording.
        if (tipSubStr > 0) {
            mDataBinding?.priceLayout?.visibility = View.VISIBLE
            val sum = "- " + TextUtil.subZeroAndDot(tipSubStr) + "元"
            mDataBinding?.tipSubText?.text = sum
            mDataBinding?.tipText?.text = rule
            mDataBinding?.subtitleText?.text = TextUtil.subZeroAndDot(subtotal)
            mDataBinding?.priceText?.text = "合计"
        } else {
            mDataBinding?.priceText?.text = "预估支付金额"
        }
        // The first tap fetches the rules. Once the presenter holds a non-empty list, later taps
        // open the dialog directly.
        RxViewUtils.clicks(mDataBinding?.remarkText) {
            if (mPresenter?.ruleResults.isNullOrEmpty()) mPresenter?.loadRules(cityNo, tradeTypeNo, reserved)
            else showRuleDialog()
        }
    }

    // offline is null when neither info exists, and the == true check treats that as not offline,
    // so a carpooled order without info still goes to bindCarpoolAmount.
    private fun refreshPriceViews() {
        val offline = when {
            routeBusinessInfo != null -> {
                val preInfo = routeBusinessInfo!!
                preInfo.isCarpoolCalcWay(CarpoolCalcWayType.OFFLINE)
            }
            callBusinessInfo != null -> {
                val preInfo = callBusinessInfo!!
                preInfo.carpoolCalcWay == CarpoolCalcWayType.OFFLINE.type
            }
            else -> null
        }
        // The footer shows only for a reserved order that is not carpooled. For example,
        // reserved=true with carpooled=false gives VISIBLE, and any carpooled order hides it.
        mDataBinding?.footerLayout?.visibility = if (reserved && !carpooled) View.VISIBLE else View.GONE
        // Offline carpool pricing shows only the footer text and skips both price binding and the
        // list.
        if (carpooled && offline == true) {
            mDataBinding?.footerText?.visibility = View.VISIBLE
            mDataBinding?.tipLayout?.visibility = View.GONE
        } else {
            if (carpooled) {
                mDataBinding?.remarkText?.visibility = View.GONE
                bindCarpoolAmount()
                mDataBinding?.remarkSubText?.text = "拼车成功后，全程一口价，堵车不加价；" +
                        "如行程中乘客修改了目的地，则仍按实际里程时长费用计价；" +
                        "高速费、路桥费、停车费等费用仍按实际产生情况收取。"
            } else {
                bindPriceInfo()
                mDataBinding?.remarkSubText?.text = "预估行程费用仅供参考；实际费用售交通情况、天气因素而不同；" +
                        "高速费、路桥费、停车费、其他费用按行驶里程中实际产生情况收取。"
            }
            setupRecycler()
        }
    }

    override fun initPresenter(): OnlinePricePresenter = OnlinePricePresenter(mContext, this, CarOrderApi())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_car_online_price_carpool, container, false)
        arguments?.let {
            routeBusinessInfo = it.getParcelable("prePrice")
            callBusinessInfo = it.getParcelable("businessInfo")
            tradeTypeNo = it.getString("tradeTypeNo") ?: ""
            cityNo = it.getString("cityNo") ?: ""
            reserved = it.getBoolean("isReserved")
            carpooled = it.getBoolean("isCarpooled")
        }
        // Must come after inflation and argument parsing, because every bind step writes into
        // mDataBinding and reads the fields set above.
        refreshPriceViews()
        return mDataBinding?.root
    }

    override fun onReqCommonContentCompleted() {}

    // Part of the presenter's view interface, so it can be reached after loadRules as well as from
    // the tap handler. It does nothing while the rule list is null or empty.
    override fun showRuleDialog() {
        if (mPresenter?.ruleResults.isNullOrEmpty()) return
        ruleDialog = PriceRuleDialog().setRules(mPresenter?.ruleResults, reserved).apply {
            show(childFragmentManager, "dialog")
        }
    }
}
