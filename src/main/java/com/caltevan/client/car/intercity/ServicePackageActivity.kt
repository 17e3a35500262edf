/*
 * Shows the details of an order's service package. initCreate binds the layout and reads orderNo
 * from the intent to request the order detail. notifyDetail keeps the grouped insurance list,
 * contact phone, order state and joined passenger names, then requests the package when the order
 * has a package number. notifyServicePackage fills the header texts and appends one numbered child
 * view per benefit into secondLayout. The fields set in notifyDetail must be filled before the
 * package arrives, since the insure and ticket views are handed them when they are built.
 */
package com.caltevan.client.car.intercity

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.TicketRequestClient
import app.databinding.TitleTextBinding2
import com.caltevan.base.data.enums.BizType
import com.caltevan.base.data.global.ServicePackageBenefitOnce
import com.caltevan.base.data.global.ServicePackageResultG
import com.caltevan.base.web.BasePdfActivity
import com.caltevan.car.client.R
import com.caltevan.client.car.intercity.presenter.ServicePackagePresenter
import com.caltevan.client.car.intercity.widget.ServicePackageInsure
import com.caltevan.client.car.intercity.widget.ServicePackageTel
import com.caltevan.client.car.intercity.widget.ServicePackageTicket
import com.caltevan.client.data.bean.InsureBean
import com.caltevan.client.data.enums.QuickOrderState
import com.caltevan.client.mvp.BaseCarActivity

/**
 * desc   : 服务包详情页
 */
class ServicePackageActivity : BaseCarActivity<ServicePackagePresenter, TitleTextBinding2>(),
    ServicePackagePresenter.PackageView {
    /**
     * Replaced by the presenter's grouped list in notifyDetail; it stays empty when the order has
     * no insurance list.
     */
    private var insureList: List<InsureBean> = ArrayList()
    private var contactPhone: String? = null
    /**
     * Null until notifyDetail sees tickets; until then the ticket view is given an empty string.
     */
    private var passengerNames: String? = null
    private var orderState: QuickOrderState? = null
    private var orderNo: String? = null
    private var packageResult: ServicePackageResultG? = null

    /**
     * 增加车票view
     */
    private fun addTicketView(once: ServicePackageBenefitOnce, s: String) {
        val ticketView = ServicePackageTicket(this)
        ticketView.setBenefitData(once, s, passengerNames ?: "")
        mDataBinding?.secondLayout?.addView(ticketView)
    }

    /**
     * 增加电话
     */
    @SuppressLint("SetTextI18n")
    private fun addTelView(once: ServicePackageBenefitOnce, s: String) {
        val telView = ServicePackageTel(this)
        telView.setServiceData(once, s)
        telView.setServicePackageInsureListener(object : ServicePackageTel.OnServicePackageTelListener {
            override fun onService() {
                // Feedback carries this page's source label, the intercity name and biz type, and
                // the current order number.
                pushToFeedBack(
                    "城际快车-订单详情-服务包详情",
                    "城际快车",
                    getOrderNo(),
                    BizType.CAR_INTERCITY.type
                )
            }

            override fun onCall(phone: String) {
                doCall(phone)
            }
        })
        mDataBinding?.secondLayout?.addView(telView)
    }

    /**
     * 加载订单数据
     */
    private fun loadOrderNo() {
        val intent = intent.extras
        // A missing extras bundle or key leaves orderNo null, and the presenter is still asked
        // with that null.
        orderNo = intent?.getString("orderNo")

        mPresenter?.loadOrderDetail(orderNo)
    }

    /**
     * 增加保险
     */
    @SuppressLint("SetTextI18n")
    private fun addInsureView(once: ServicePackageBenefitOnce, s: String) {
        val insureView = ServicePackageInsure(this)
        // The view receives a new mutable list built from insureList, plus the order state and
        // contact phone as they stand now.
        insureView.setInsureData(once, s, insureList.toMutableList(), orderState, contactPhone)
        insureView.setServicePackageInsureListener(object : ServicePackageInsure.OnServicePackageInsureListener {
            override fun onPdf(url: String) {
                startPdfActivity(url)
            }

        })
        mDataBinding?.secondLayout?.addView(insureView)
    }

    private fun startPdfActivity(url: String) {
        val intent = Intent(this, BasePdfActivity::class.java)
        intent.putExtra("title", "电子保单")
        intent.putExtra("url", url)
        transferStartActivity(intent)
    }

    fun getOrderNo() = orderNo
    override fun initPresenter() = ServicePackagePresenter(this, this, TicketRequestClient())

    override fun initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_car_service_package)
        setDefaultStatusBar(false)
        immersiveStatusBar()
        mDataBinding?.titleView?.setStatusBar(mContext)
        loadOrderNo()
    }

    override fun notifyDetail() {
        val insures = mPresenter?.orderDetail?.insureList
        if (null != insures) {
            // If the presenter is null here, the list is reset to empty.
            insureList = mPresenter?.groupInsure(insures) ?: ArrayList()
        }
        contactPhone = mPresenter?.orderDetail?.contactPhone
        orderState = QuickOrderState.typeOf(mPresenter?.orderDetail?.getState()?.type)
        // 乘客姓名以顿号拼接
        val tickets = mPresenter?.orderDetail?.tickets
        if (null != tickets) {
            // Example: passengers A, B and C give A、B、C, and an empty ticket list gives an empty
            // string.
            var names = ""
            tickets.forEachIndexed { index, info ->
                if (index != 0) {
                    names += "、"
                }
                names += info.passengerName
            }
            passengerNames = names
        }
        val servicePackageNo = mPresenter?.orderDetail?.servicePackageNo
        // A blank or missing package number means no package request is made, so the benefit views
        // are not built.
        if (!servicePackageNo.isNullOrBlank()) {
            mPresenter?.loadServicePackage(servicePackageNo)
        }
    }

    override fun notifyServicePackage(servicePackageResult: ServicePackageResultG?) {
        packageResult = servicePackageResult
        mDataBinding?.thirdText?.text = packageResult?.name ?: ""
        // secondText is made visible even when the label is null.
        mDataBinding?.secondText?.visibility = View.VISIBLE
        mDataBinding?.secondText?.text = packageResult?.label
        mDataBinding?.firstText?.text = packageResult?.describe

        //按权益类型添加对应视图
        var index = 0
        // Example: benefits typed 1, 2 and 3 get index 1, 2 and 3 with the presenter's numeral for
        // each, and an insure view, a tel view and then a ticket view are appended in that order.
        packageResult?.benefits?.forEach {
            index++
            val s = mPresenter?.toChineseNumber(index) ?: ""
            when (it.type) {
                "1" -> {
                    //保险
                    addInsureView(it, s)
                }

                "2" -> {
                    //电话
                    addTelView(it, s)
                }

                else -> {
                    //车票
                    addTicketView(it, s)
                }
            }
        }
    }
}
