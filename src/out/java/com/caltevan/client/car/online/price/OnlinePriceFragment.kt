/*
 * Shows the estimated fare for an online car order, built from route or call business info and
 * flags passed in the fragment arguments. updateViewState picks one of three layouts: an
 * offline-priced carpool shows only the no-price view, other carpools show a fixed carpool price,
 * and non-carpool orders show the estimate with an optional discount and a rules entry. Route info
 * takes precedence over call info wherever both could supply a value. The presenter's init calls
 * run before setupPriceList hands the presenter's mPriceList to the adapter. The rule list is
 * loaded on demand and shown through showRuleDialog.
 */
package com.caltevan.client.car.online.price

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltevan.car.client.R
import com.caltevan.car.client.databinding.FragmentCarOnlinePriceCarpoolBinding
import com.caltevan.client.car.online.adapter.OnlinePriceAdapter
import com.caltevan.client.car.online.price.presenter.OnlinePricePresenter
import com.caltevan.client.data.entity.online.CallBusinessInfo
import com.caltevan.client.data.entity.online.RouteBusinessInfo
import com.caltevan.client.data.enums.CarpoolCalcWayType
import com.caltevan.client.http.model.OnlineModel
import com.caltevan.client.mvp.BaseCarFragment
import com.caltevan.client.util.RxViewUtils
import com.caltevan.lib.util.TextUtil

class OnlinePriceFragment : BaseCarFragment<OnlinePricePresenter, FragmentCarOnlinePriceCarpoolBinding>(),
    OnlinePricePresenter.OnlinePriceView{

    /**
     * Read from the "prePrice" argument; every branch below uses it in place of callBusinessInfo
     * when it is non-null.
     */
    private var routeBusinessInfo: RouteBusinessInfo? = null
    private var callBusinessInfo: CallBusinessInfo? = null
    private var cityNo = ""
    private var tradeTypeNo= ""
    private var isReserved = false
    private var isCarpooled = false
    private var ruleDialog:OnlineRuleDialogV2?=null

    override fun initPresenter(): OnlinePricePresenter {
        return OnlinePricePresenter(mContext, this, OnlineModel())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding must exist before updateViewState runs, since every view update goes through
        // mDataBinding.
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_car_online_price_carpool,container,false)
        val bundle = arguments
        bundle?.let {
            routeBusinessInfo = it.getParcelable("prePrice")
            callBusinessInfo = it.getParcelable("businessInfo")
            // A missing key becomes an empty string; these values are only passed on to
            // initRuleData.
            tradeTypeNo = it.getString("tradeTypeNo")?:""
            cityNo = it.getString("cityNo")?:""
            // Bundle.getBoolean returns false for an absent key, so an order without flags is
            // treated as real-time and not carpooled.
            isReserved = it.getBoolean("isReserved")
            isCarpooled = it.getBoolean("isCarpooled")
        }
        updateViewState()
        return mDataBinding?.root
    }

    override fun showRuleDialog() {
        // Nothing is opened until the presenter holds rules, so calling this early is a no-op.
        if(mPresenter?.mRuleList.isNullOrEmpty()){
            return
        }
        // A new dialog is built on each call, and setData must run before show because the dialog
        // reads its rules in onCreateView.
        ruleDialog = OnlineRuleDialogV2().setData(mPresenter?.mRuleList,isReserved)
        ruleDialog?.show(childFragmentManager,"dialog")
    }

    private fun updateViewState(){
        // null when neither business info is present
        val isCarpoolOfflineCalc = routeBusinessInfo?.isCarpoolCalcWay(CarpoolCalcWayType.OFFLINE)
            ?: callBusinessInfo?.let { it.carpoolCalcWay == CarpoolCalcWayType.OFFLINE.type }
        // The reserved banner appears only for reserved, non-carpool orders.
        mDataBinding?.priceCarpoolReserved?.visibility = if(isReserved && !isCarpooled) View.VISIBLE else View.GONE
        // The comparison with true treats a null result, when neither info object is present, as
        // not offline, so that case takes the else branch.
        if(isCarpooled && true == isCarpoolOfflineCalc){
            mDataBinding?.priceCarpoolNo?.visibility = View.VISIBLE
            mDataBinding?.priceCarpoolLayout?.visibility = View.GONE
        }else {
            if(isCarpooled){
                // Hiding the rules entry here matters because its click handler is attached only
                // in updatePriceView.
                mDataBinding?.priceCarpoolRule?.visibility = View.GONE
                updateCarpoolPrice()
                mDataBinding?.priceCarpoolTip?.text="拼车成功后，全程一口价，堵车不加价；如行程中乘客修改了目的地，则仍按实际里程时长费用计价；高速费、路桥费、停车费等费用仍按实际产生情况收取。"
            }else{
                updatePriceView()
                mDataBinding?.priceCarpoolTip?.text="预估行程费用仅供参考；实际费用售交通情况、天气因素而不同；高速费、路桥费、停车费、其他费用按行驶里程中实际产生情况收取。"
            }
            // This runs after the presenter init call in either branch, so the adapter gets
            // mPriceList as it stands at that point.
            setupPriceList()
        }
    }

    private fun updateCarpoolPrice(){
        var realPrice:String?=null
        var oldPrice:String?=null
        var amountDes:String?=null
        var couponDes:String?=null
        // Route info wins even if its carpool fields are null; call info is not consulted as a
        // fallback field by field.
        if(routeBusinessInfo!=null){
            realPrice = routeBusinessInfo?.carpoolRealAmount
            oldPrice = routeBusinessInfo?.carpoolAmount
            amountDes = routeBusinessInfo?.carpoolCouponAmount
            couponDes = routeBusinessInfo?.carpoolCouponDes
        }else {
            callBusinessInfo?.let {
                realPrice = it.carpoolRealAmount
                oldPrice = it.carpoolAmount
                amountDes = it.carpoolCouponAmount
                couponDes = it.carpoolCouponDes
            }
        }
        // With no real price, the amount text keeps its layout default.
        realPrice?.let {
            mDataBinding?.priceCarpoolAmount?.text = TextUtil.subZeroAndDot(it)
        }
        mDataBinding?.priceCarpoolAmountTitle?.text ="预估支付金额"
        // The presenter receives carpool data only when an original carpool price exists.
        oldPrice?.let {
            mPresenter?.initCarpoolData(amountDes,couponDes, TextUtil.subZeroAndDot(it))
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updatePriceView(){
        var des:String?=null
        var priceDis:String?=null
        var realPrice:String?=null
        var disDes:String?=null

        // the call info is used unless the route info was handed to the presenter
        var  isInit = false
        if(routeBusinessInfo!=null){
            des = routeBusinessInfo?.amount
            priceDis = routeBusinessInfo?.disAmount
            realPrice = routeBusinessInfo?.realAmount
            disDes = routeBusinessInfo?.disDes
            // isInit is set only when a presenter exists; with route info but no presenter, call
            // info, if present, overwrites the four texts in the next block.
            routeBusinessInfo?.let { info ->
                mPresenter?.let {
                    it.initPriceData(info)
                    isInit = true
                }
            }
        }
        if(!isInit && callBusinessInfo!=null){
            callBusinessInfo?.let {
                des = it.preAmount
                priceDis = it.preDisAmount
                realPrice = it.preRealAmount
                disDes = it.preDisDes
                mPresenter?.initPriceData(it)
            }
        }
        // des holds the undiscounted amount, shown as the main figure.
        mDataBinding?.priceCarpoolAmount?.text = TextUtil.subZeroAndDot(des)
        val disPrice = TextUtil.strToDouble(priceDis)
        // Only a positive parsed discount shows the discount row: for example "5" gives "- 5元"
        // plus the real amount and the total title, while "0" keeps the estimate title.
        if(disPrice>0){
            mDataBinding?.priceCarpoolDisLayout?.visibility = View.VISIBLE
            mDataBinding?.priceCarpoolDisPrice?.text ="- "+ TextUtil.subZeroAndDot(disPrice)+"元"
            mDataBinding?.priceCarpoolDisName?.text=disDes
            mDataBinding?.priceCarpoolAmountReal?.text=TextUtil.subZeroAndDot(realPrice)
            mDataBinding?.priceCarpoolAmountTitle?.text ="合计"
        }else{
            mDataBinding?.priceCarpoolAmountTitle?.text ="预估支付金额"
        }
        // The first tap, with no rules yet, asks the presenter to load them for this city, trade
        // type and reservation flag; later taps open the dialog directly.
        RxViewUtils.clicks(mDataBinding?.priceCarpoolRule) {
            if(mPresenter?.mRuleList.isNullOrEmpty()){
                mPresenter?.initRuleData(cityNo,tradeTypeNo,isReserved)
            }else{
                showRuleDialog()
            }
        }
    }

    private fun setupPriceList(){
        // A new layout manager and adapter are made on each call; the adapter holds the
        // presenter's list, or null when there is no presenter.
        val layoutManage = LinearLayoutManager(mContext)
        mDataBinding?.priceCarpoolRecycler?.layoutManager = layoutManage
        val adapter = OnlinePriceAdapter(mContext,mPresenter?.mPriceList)
        mDataBinding?.priceCarpoolRecycler?.adapter  = adapter
    }
}
