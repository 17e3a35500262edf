/*
 * Shows a fare estimate passed in through intent extras. The estimate is either a
 * RouteBusinessInfo under "prePrice" or, when that is absent, a reserved-car CallBusinessInfo
 * under "businessInfo". The amounts fill the header, and the presenter builds the price item list
 * that the route adapter displays. Common Q&A content is requested on create and shown once the
 * presenter reports completion. Tapping the rule label opens the rule dialog, loading rules first
 * if the presenter holds none. A CloseRuleReceiver registered on create finishes the screen on
 * broadcast and is unregistered on destroy.
 */
package com.caltevan.client.car.online.price

import android.annotation.SuppressLint
import android.content.IntentFilter
import android.view.KeyEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltevan.car.client.R
import com.caltevan.client.car.online.adapter.OnlinePriceAdapter
import com.caltevan.client.car.online.adapter.OnlineQAAdapter
import com.caltevan.client.car.online.price.presenter.OnlinePricePresenter
import com.caltevan.client.data.entity.online.CallBusinessInfo
import com.caltevan.client.data.entity.online.RouteBusinessInfo
import com.caltevan.client.mvp.BaseCarActivity
import com.caltevan.client.util.RxViewUtils
import com.caltevan.lib.util.TextUtil
import app.databinding.CharterDetailBinding2
import app.databinding.CloseRuleReceiver
import app.databinding.CarOrderApi
import app.databinding.PriceRuleDialog

/**
 * Description: 网约车 试算结果处理
 */
open class OnlinePriceActivity : BaseCarActivity<OnlinePricePresenter, CharterDetailBinding2>(), OnlinePricePresenter.OnlinePriceView {

    // 价格试算相应 普通车型
    private var prePriceInfo: RouteBusinessInfo?= null
    /**
     * Read as the reserved-car estimate, used only when prePriceInfo is null.
     */
    private var businessInfo: CallBusinessInfo?= null    // 预约车型

    /**
     * Sent with cityNo and reserved to loadRules; an empty string stays when the extra is missing.
     */
    private var tradeTypeNo: String = ""

    private var cityNo: String = ""

    // 预约 还是 实时
    private var reserved: Boolean = false

    /**
     * Built on the first show with the rules present at that moment, then reused for later shows.
     */
    private var ruleDialog: PriceRuleDialog?= null

    /**
     * Kept so onDestroy can unregister the same instance.
     */
    private var priceRuleReceiver: CloseRuleReceiver?= null

    private var qaAdapter: OnlineQAAdapter ?= null

    override fun initPresenter(): OnlinePricePresenter {
        return OnlinePricePresenter(this, this, CarOrderApi())
    }

    @SuppressLint("SetTextI18n")
    override fun initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_car_online_price)

        // Without extras every field keeps its default, so no amounts are shown and the header
        // uses the real-time wording.
        intent.extras?.run {
            prePriceInfo = getParcelable("prePrice")
            businessInfo = getParcelable("businessInfo")
            tradeTypeNo = getString("tradeTypeNo") ?: ""
            cityNo = getString("cityNo") ?: ""
            reserved = getBoolean("isReserved", false)
        }

        var businessName = ""
        // prePriceInfo takes precedence; the businessInfo branch below is the reserved-car
        // estimate used when prePriceInfo is null.
        prePriceInfo?.run{
            businessName = bizName ?: ""

            showPriceAmounts(amount, disAmount, disDes, realAmount)

            mPresenter?.buildRoutePrice(this)
        } ?: run {
            // 预约车使用这种价格试算
            businessInfo?.let {
                businessName = it.bizName ?: ""
                showPriceAmounts(it.preAmount, it.preDisAmount, it.preDisDes, it.preRealAmount)

                mPresenter?.buildPriceItems(it)
            }
        }

        // The header text and footer depend on reserved, for example a business named A reads
        // "A预约计价说明" with the footer visible.
        if (reserved) {
            mDataBinding?.distanceText?.text = businessName + "预约计价说明"
            mDataBinding?.footerText?.visibility = View.VISIBLE
        } else {
            mDataBinding?.distanceText?.text = businessName + "实时订单"
            mDataBinding?.footerText?.visibility = View.GONE
        }

        // Runs after buildRoutePrice or buildPriceItems, so the adapter is built over the
        // presenter's already filled priceBeans.
        initPriceList()

        // First tap with no rules requests them; once the presenter holds rules, taps open the
        // dialog directly.
        RxViewUtils.clicks(mDataBinding?.stateText) {
            val ruleList = mPresenter?.ruleResults
            if (ruleList.isNullOrEmpty()) {
                mPresenter?.loadRules(cityNo, tradeTypeNo, reserved)
            } else {
                showRuleDialog()
            }
        }

        initQaList()

        registerPriceReceiver()

        requestPrice()
    }

    override fun onDestroy() {
        super.onDestroy()

        unregisterPriceReceiver()
    }

    /**
     * Back finishes the screen, and the method always returns false.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish()
        }

        return false
    }

    override fun onReqCommonContentCompleted() {
        mDataBinding?.shadowContainer?.run {
            // The Q&A container is hidden when the presenter's list is null or empty.
            visibility = if (mPresenter?.commonContents.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

        qaAdapter?.reset()
        qaAdapter?.notifyDataSetChanged()
    }

    override fun showRuleDialog() {
        // Nothing opens until rules have been loaded.
        if (mPresenter?.ruleResults.isNullOrEmpty()) {
            return
        }

        if (ruleDialog == null) {
            ruleDialog = PriceRuleDialog().setRules(mPresenter?.ruleResults, reserved)
        }
        ruleDialog?.setStyle(0, R.style.dialog)
        ruleDialog?.show(supportFragmentManager, "dialog")
    }

    @SuppressLint("SetTextI18n")
    private fun showPriceAmounts(amount: String?, disAmount: String?, disDes: String?, realAmount: String?) {
        // Missing or unparsable strings go through TextUtil.strToDouble before formatting.
        val totalAmt = TextUtil.strToDouble(amount)

        mDataBinding?.titleText?.text = TextUtil.subZeroAndDot(totalAmt)

        val disPrice = TextUtil.strToDouble(disAmount)
        // The discount block is filled only for a positive discount. With disAmount "0" the header
        // stays in its layout state and the real-amount subtitle is left untouched.
        if (disPrice > 0) {
            mDataBinding?.stateSubText?.text = "合计"
            mDataBinding?.headerLayout?.visibility = View.VISIBLE

            mDataBinding?.timeText?.text = "- " + TextUtil.subZeroAndDot(disPrice) + "元"
            mDataBinding?.priceText?.text = disDes
            // 如果有优惠金额 显示真实支付价格
            val realAmt = TextUtil.strToDouble(realAmount)
            mDataBinding?.subtitleText?.text = TextUtil.subZeroAndDot(realAmt)
        }
    }

    private fun requestPrice() {
        // A page size of 1 is passed to loadCommonContent.
        val pageSize = 1

        mPresenter?.loadCommonContent(pageSize)
    }

    private fun initQaList() {
        // The adapter is given the presenter's commonContents list, and
        // onReqCommonContentCompleted later refreshes it.
        qaAdapter = OnlineQAAdapter(mPresenter?.commonContents)
        qaAdapter?.setOnItemChildClickListener { adapter, view, pos ->
            if (view.id == R.id.v_header) {
                qaAdapter?.toggle(pos)
            }
        }
        val layoutManager = LinearLayoutManager(this)
        mDataBinding?.serviceList?.layoutManager = layoutManager
        mDataBinding?.serviceList?.adapter = qaAdapter
    }

    // 价格选项列表
    private fun initPriceList() {
        val layoutManager = LinearLayoutManager(mContext)
        mDataBinding?.routeList?.layoutManager = layoutManager

        val adapter = OnlinePriceAdapter(this, mPresenter?.priceBeans)
        mDataBinding?.routeList?.adapter = adapter
    }

    private fun registerPriceReceiver() {
        priceRuleReceiver = CloseRuleReceiver {
            finish()
        }

        val filter = IntentFilter()
        // The action string must match the one used by the broadcast that closes this screen.
        filter.addAction("com.caltevan.client.car.online.presenter.PriceRuleReceiver")
        customRegisterReceiver(priceRuleReceiver, filter)
    }

    private fun unregisterPriceReceiver() {
        // The null check and reset prevent a second unregister if this is called again.
        priceRuleReceiver?.let {
            mContext?.unregisterReceiver(it)
            priceRuleReceiver = null
        }
    }
}
