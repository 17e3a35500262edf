/*
 * Shows the user's bus ticket orders as a paged, pull-to-refresh list and turns each row's buttons
 * into actions: pay, delete, refund, buy again, open the detail or rate the trip. The order list
 * itself lives in mPresenter.orderList, which the adapter shares, so the presenter fills it and
 * then calls back through the BusOrderView methods for the activity to redraw or navigate. Screens
 * opened through resultLauncher reload page 1 when they return. The static needRefresh flag lets
 * other code ask for the same reload on the next onResume.
 */
package com.caltevan.ticket.expand.bus

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.caltevan.base.BaseApplication
import com.caltevan.base.bean.EvaluateReq
import com.caltevan.base.data.enums.BizType
import com.caltevan.base.data.enums.BooleanType
import com.caltevan.base.data.global.CommentTemplateG
import com.caltevan.base.data.global.MemberLineResultG
import com.caltevan.base.data.global.UserCommentResultG
import com.caltevan.base.util.CacheActivity
import com.caltevan.base.util.JasonParsons
import com.caltevan.base.widget.evaluate.EvaluatePopup
import com.caltevan.client.util.RxViewUtils
import com.caltevan.lib.popup.TextPopup
import com.caltevan.lib.util.DateUtil
import com.caltevan.lib.util.MyHandler
import com.caltevan.lib.util.TextUtil
import com.caltevan.ticket.client.R
import app.ticket.binding.PageListBinding
import com.caltevan.ticket.data.entity.bus.BusShiftInfo
import com.caltevan.ticket.data.entity.bus.TicketOrderInfo
import com.caltevan.ticket.data.enums.BizTradeType
import com.caltevan.ticket.data.enums.LoadingType
import com.caltevan.ticket.data.enums.OrderState
import com.caltevan.ticket.data.enums.RefundModeType
import com.caltevan.ticket.data.enums.TicketPageType
import com.caltevan.ticket.expand.bus.adapter.BusOrderAdapter
import com.caltevan.ticket.expand.bus.presenter.BusOrderPresenter
import com.caltevan.ticket.expand.pay.BusPayActivity
import com.caltevan.ticket.mvp.BaseTicketActivity
import com.caltevan.ticket.mvp.model.BusModel
import com.caltevan.ticket.util.TicketAppUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

import java.util.ArrayList

import kotlin.jvm.JvmField

class BusOrderListActivity : BaseTicketActivity<BusOrderPresenter, PageListBinding>(),
    BusOrderPresenter.BusOrderView {
    private var orderAdapter: BusOrderAdapter? = null
    /**
     * The 1-based page last requested. Load-more raises it, pull-to-refresh and every launcher
     * return set it to 1, and a failed load steps it back.
     */
    private var pageIndex = 1
    /**
     * The one rating popup currently shown. showCommentPopup and showCommentedPopup dismiss the
     * old one and replace it, and the comment result callbacks use it to show success or failure.
     */
    private var evaluatePopup: EvaluatePopup? = null
    private var resultLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * 删除订单确认弹窗
     */
    private fun showDeleteDialog(position: Int) {
        // The order is read when the dialog opens, so confirming deletes that order number even if
        // the list is reloaded while the dialog is up.
        val orderModel = mPresenter.orderList[position]
        TextPopup(this).setType(TextPopup.TEXT_TWO_BUTTON)
            .setText(
                resources.getString(R.string.delete_order),
                ContextCompat.getColor(this, R.color.black)
            )
            .setButton(resources.getString(R.string.cancel), resources.getString(R.string.ensure))
            .setOnRightListener { mPresenter.deleteOrder3(orderModel.orderNo) }
            .showPopup()
    }

    private fun initResultLauncher() {
        // Any return from a screen started with customStartLauncher reloads page 1, whatever the
        // result code. It passes true like the first load, while pull-to-refresh and load-more
        // pass false.
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data
            if (data != null && data.extras != null) {
                data.extras!!.getString("selectDate")
            }
            pageIndex = 1
            mPresenter.loadOrderList(pageIndex, true)
        }
    }

    /**
     * 支付
     */
    private fun payOrder(position: Int) {
        // Only UNPAY orders go to payment. For every other status the same button buys the trip
        // again.
        if (mPresenter.orderList[position].status == OrderState.UNPAY) {
            mPresenter.requestPayForward(position)
        } else {
            buyAgain(position)
        }
    }

    /**
     * 退票
     */
    private fun refundOrder(finalPosition: Int) {
        val orderModel = mPresenter.orderList[finalPosition]
        val intent: Intent?
        if (orderModel.errandRefundModeEnum == RefundModeType.ORDER) {
            intent = Intent(mContext, BusRunRefundActivity::class.java)
        } else {
            intent = Intent(mContext!!, BusArtificialActivity::class.java)
            intent.putExtra("refundType", orderModel.refundType)
        }
        intent.putExtra("orderNo", orderModel.orderNo)
        intent.putExtra("pageType", TicketPageType.MAIN_BUS_ORDER_LIST.type)
        customStartLauncher(resultLauncher, intent)
    }

    private fun initRecyclerView() {
        mDataBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        orderAdapter = BusOrderAdapter(mContext, mPresenter.orderList)
        mDataBinding.recyclerView.adapter = orderAdapter
        // init list event
        mDataBinding.recyclerView.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View,
                position: Int
            ) {
                openOrderDetail(mPresenter.orderList[position].orderNo)
            }
        })
        orderAdapter?.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.item_bus_order_pay -> {  //去支付/重新购买
                    payOrder(position)
                }
                R.id.item_bus_order_delete -> {  //删除
                    showDeleteDialog(position)
                }
                // Pre-cancel does not refund here; it only opens the detail page.
                R.id.item_bus_order_pre_cancel -> {  //预退票
                    openOrderDetail(mPresenter.orderList[position].orderNo)
                }
                R.id.item_bus_order_again -> {  //再次购买
                    buyAgain(position)
                }
                R.id.item_bus_order_refund -> {  //退票
                    refundOrder(position)
                }
                R.id.item_bus_order_evaluate -> {  //评价
                    evaluateOrder(position)
                }
            }
        }
        initRefresh()
        orderAdapter?.setEnableLoadMore(true)
        // The index is raised before the request. If the page fails, notifyOrderList steps it back
        // so the next load-more asks for the same page again.
        orderAdapter?.setOnLoadMoreListener({
            pageIndex++
            mPresenter.loadOrderList(pageIndex, false)
        }, mDataBinding.recyclerView)
        mDataBinding.recyclerView.adapter = orderAdapter
    }

    /**
     * 再次购买
     */
    private fun buyAgain(position: Int) {
        val orderModel = mPresenter.orderList[position]
        // drvTime is reparsed from "yyyy-MM-dd HH:mm" and only its year-month-day part is kept,
        // and that date goes with the order number to look up the shift.
        val drvDate = DateUtil.getDateTime(orderModel.drvTime, "yyyy-MM-dd HH:mm", "yyyy-MM-dd")
        mPresenter.loadShiftByOrderNo(orderModel.orderNo, drvDate)
    }

    private fun initRefresh() {
        mDataBinding.refreshLayout.setOnRefreshListener {
            // The empty label shows the loading text first. The reload of page 1 then runs 500 ms
            // later, and pageIndex is reset inside that delayed block.
            mDataBinding.emptyLabel.text = resources.getString(R.string.loading)
            MyHandler(mContext).postDelayed({
                pageIndex = 1
                mPresenter.loadOrderList(pageIndex, false)
            }, 500)
        }
    }

    /**
     * Called at the start of every notifyOrderList, so any outcome, failure included, ends a
     * running pull-to-refresh.
     */
    private fun resetRefresh() {
        if (mDataBinding.refreshLayout.isRefreshing) {
            mDataBinding.refreshLayout.stopRefresh()
        }
    }

    override fun initPresenter(): BusOrderPresenter {
        return BusOrderPresenter(this, this, BusModel())
    }

    override fun commentFailResult() {
        if (evaluatePopup != null) {
            evaluatePopup!!.showFailState()
        }
    }

    override fun commentSuccessResult(position: Int) {
        if (evaluatePopup != null) {
            evaluatePopup!!.showSuccessState()
        }
        // The row is marked as commented in place, so a later tap on its evaluate button loads the
        // stored comment instead of a new form. The adapter is not notified here.
        mPresenter.orderList[position].isComment = BooleanType.TRUE
    }

    override fun initCreate() {
        // The binding must be set first, because initRecyclerView reads the recycler view and
        // refresh layout from it.
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_ticket_bus_order)
        initRecyclerView()
        initResultLauncher()
        // init data
        mPresenter
            .loadOrderList(1, true)
        // The empty page's button opens the main bus screen and then calls
        // CacheActivity.finishActivity().
        mDataBinding.defaultPage.setOnButtonClick{
            customStartSingleActivity(TicketPageType.MAIN_BUS)
            CacheActivity.finishActivity()
        }
        val extras = intent.extras
        if (extras != null) {
            // When started with an orderNo, the detail page opens at once and the list still loads
            // underneath it.
            if (extras.containsKey("orderNo")) { //跳直接到单个订单
                stopLoading()
                openOrderDetail(extras.getString("orderNo"))
            }
            val title = extras.getString("title")
            // A non-blank "title" extra wins. Otherwise the "param" extra is parsed with
            // JasonParsons into a string map and its "title" entry is used. With neither, the
            // layout's title stays. Either text gets 订单 appended, so "X" shows as "X订单".
            if (title.isNullOrBlank()) {
                val param = extras.getString("param")
                if (!TextUtil.isEmptyString(param)) {
                    val map = JasonParsons.parseToMapString(param)
                    val t = map["title"]
                    if (t != null) {
                        mDataBinding.titleView.setTitle("${t}订单")
                    }
                }
            } else {
                mDataBinding.titleView.setTitle("${title}订单")
            }
        }
        //反馈
        RxViewUtils.clicks(mDataBinding.backImage) {
            // Taps on backImage open the feedback page, labelled with this list page and the
            // ticket biz type, rather than going back.
            pushToFeedBack(
                "汽车票-订单列表",
                "汽车票", "", BizType.TICKET.type
            )
        }
    }

    /**
     * 开启订单详情
     */
    private fun openOrderDetail(orderNo: String?) {
        val intent = Intent(mContext, BusOrderDetailActivity::class.java)
        intent.putExtra("orderNo", orderNo)
        customStartLauncher(resultLauncher, intent)
    }

    /**
     * 评论 / 去评论
     */
    private fun evaluateOrder(position: Int) {
        // Orders already commented load the user's stored comment. Other orders load the rating
        // template by the same fixed key that onBack uses, passing the position so the template
        // can be tied back to this row.
        if (mPresenter.orderList[position].isComment === BooleanType.TRUE) {  //查看评论
            mPresenter.loadUserComment(mPresenter.orderList[position].orderNo)
        } else {  //去评论
            mPresenter.loadCommentTemplate(
                "20200630110010839O1tF",
                position
            )
        }
    }

    override fun jumpToNativePay(position: Int) {
        // On the SDK channel the order number goes to sdkToPay. Otherwise BusPayActivity is
        // started through resultLauncher, so the list reloads when it returns.
        if (TicketAppUtil.isSdkChannel()) {
            sdkToPay(mPresenter.orderList[position].orderNo)
        } else {
            val intent = Intent(mContext, BusPayActivity::class.java)
            intent.putExtra("orderNo", mPresenter.orderList[position].orderNo)
            intent.putExtra("pageType", TicketPageType.MAIN_BUS_ORDER_LIST.type)
            customStartLauncher(resultLauncher, intent)
        }
    }

    override fun jumpToWebPay(url: String) {
        // The web cashier is opened with customStartSingleWeb rather than resultLauncher, so
        // returning from it does not reload the list.
        customStartSingleWeb("收银台", url, BizTradeType.TICKET.tradeType)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun notifyOrderList(type: LoadingType) {
        resetRefresh()
        // COMPLETE shows the list and redraws every row. END and NO_DATA both stop load-more, and
        // NO_DATA also swaps the list for the default page. Any other type only ends the refresh.
        when (type) {
            LoadingType.LOADING_COMPLETE -> {
                mDataBinding.recyclerView.visibility = View.VISIBLE
                mDataBinding.defaultPage.visibility = View.GONE
                orderAdapter?.notifyDataSetChanged()
                orderAdapter?.loadMoreComplete()
            }
            LoadingType.LOADING_FAIL -> {
                // The failed page is rolled back, so a retry asks for it again.
                if (pageIndex > 1) pageIndex--
                orderAdapter?.loadMoreFail()
            }
            LoadingType.LOADING_END -> orderAdapter?.loadMoreEnd(false)
            LoadingType.LOADING_NO_DATA -> {
                mDataBinding.recyclerView.visibility = View.GONE
                mDataBinding.defaultPage.visibility = View.VISIBLE
                // The load-more footer is also closed here, so an empty result cannot trigger
                // further page requests.
                orderAdapter?.loadMoreEnd(false)
            }
            else -> {}
        }
    }

    override fun notifyToCard(shiftModel: BusShiftInfo, cardList: ArrayList<MemberLineResultG>) {
        val intent = Intent(mContext, BusShiftCardActivity::class.java)
        intent.putExtra("shift", shiftModel)
        intent.putParcelableArrayListExtra("cards", cardList)
        // The shift screens below are opened with customStartSingleActivity, not resultLauncher,
        // so buying again does not reload this list on return.
        customStartSingleActivity(intent)
    }

    override fun notifyToShiftDetail(shiftModel: BusShiftInfo) {
        val intent = Intent(mContext, BusShiftDetailActivity::class.java)
        intent.putExtra("shift", shiftModel)
        customStartSingleActivity(intent)
    }

    override fun notifyToShiftList(shiftModel: BusShiftInfo, date: String) {
        val intent = Intent(mContext, BusShiftListActivity::class.java)
        intent.putExtra("startCity", shiftModel.startStationInfo)
        intent.putExtra("endCity", shiftModel.endStationInfo)
        intent.putExtra("selectDate", date)
        // SINGLE_TOP reuses the shift list if it is already on top instead of stacking a second
        // copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        customStartSingleActivity(intent)
    }

    override fun notifyUserPhone(
        position: Int,
        phone: String,
        templateNo: String,
        evaluateReq: EvaluateReq
    ) {
        // This is reached after notifyCachedUserPhone supplies the phone number. It adds the row's
        // order number and start station, the app's user token and the ticket biz type to the
        // rating before submitting.
        val busOrderModel = mPresenter.orderList[position]
        mPresenter.commitComment3(
            position,
            templateNo,
            evaluateReq,
            busOrderModel.orderNo,
            BaseApplication.instance.userToken,
            phone,
            BizType.TICKET.type,
            busOrderModel.startStationNo
        )
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before loading, so one request triggers exactly one reload of page
        // 1.
        if (needRefresh) {
            needRefresh = false
            mPresenter.loadOrderList(1, true)
        }
    }

    override fun showCommentPopup(commentTemplate: CommentTemplateG?, position: Int) {
        val orderModel = mPresenter.orderList[position]
        // Without a template there is nothing to show, and any popup already open stays as it is.
        if (commentTemplate == null || orderModel == null) {
            return
        }
        // The earlier popup is dismissed first, so the field always tracks the popup that is on
        // screen.
        if (evaluatePopup != null) {
            evaluatePopup!!.dismiss()
        }
        evaluatePopup = EvaluatePopup(mContext)
            .setCommentState(false)
            .setTemplateData(commentTemplate)
            .setOnSubmitListener(object : EvaluatePopup.OnSubmitListener {
                override fun onSubmit(evaluateReq: EvaluateReq) {
                    // Submitting does not post the comment directly. The presenter first supplies
                    // the cached phone number, which arrives in notifyUserPhone.
                    mPresenter.notifyCachedUserPhone(
                        position,
                        commentTemplate.templateNo,
                        evaluateReq
                    )
                }

                override fun onBack() {
                    // Back asks again for the same fixed template for the same row.
                    mPresenter.loadCommentTemplate(
                        "20200630110010839O1tF",
                        position
                    )
                }

                override fun onShow() {
                    // When shown, the popup also requests the user's existing comment for this
                    // order.
                    mPresenter.loadUserComment(orderModel.orderNo)
                }
            })
            .showPopup()
    }

    override fun showCommentedPopup(userCommentResultG: UserCommentResultG?) {
        if (userCommentResultG == null) {
            return
        }
        // As in showCommentPopup, the old popup is dismissed so only the read-only comment popup
        // stays tracked.
        if (evaluatePopup != null) {
            evaluatePopup!!.dismiss()
        }
        evaluatePopup = EvaluatePopup(mContext)
            .setCommentState(true)
            .setCommentData(userCommentResultG)
            .showPopup()
    }

    companion object {
        /**
         * 用于列表刷新使用
         */
        @JvmField
        var needRefresh = false
    }
}
