/*
 * Drives the detail screen of a quick intercity car order: it sends requests through the
 * TicketRequestClient model with SingleCallBack handlers and passes the results to the DetailView.
 * loadOrderDetail is the entry point. It stores the order, derives the view type and rebuilds the
 * per-dispatch seat maps, then notifies the view. Most checks and requests below read that stored
 * order, so they give false, empty text or a toast until it has loaded. The refund rate and cancel
 * limit are fetched once and then served from fields. The evaluation calls share one key built
 * from the order number, dispatch bill number and driver number.
 */
package com.caltevan.client.car.intercity.presenter

import android.content.Context
import android.util.Log
import app.databinding.TicketRequestClient
import com.caltevan.base.BaseApplication
import com.caltevan.base.bean.EvaluateReq
import com.caltevan.base.data.enums.BizType
import com.caltevan.base.data.enums.BooleanType
import com.caltevan.base.data.global.CommentBriefResultG
import com.caltevan.base.data.global.CommentTemplateG
import com.caltevan.base.data.global.MemberCardResultG
import com.caltevan.base.data.global.ServicePackageResultG
import com.caltevan.base.data.global.UserCommentResultG
import com.caltevan.base.http.BaseResult
import com.caltevan.base.http.SingleCallBack
import com.caltevan.base.mvp.IBaseView
import com.caltevan.base.util.log.LogF
import com.caltevan.client.data.bean.SeatBean
import com.caltevan.client.data.entity.RefundPriceResult
import com.caltevan.client.data.entity.car.CarRefundRuleResult
import com.caltevan.client.data.entity.car.QuickLimitResult
import com.caltevan.client.data.entity.car.QuickOrderDetailResult
import com.caltevan.client.data.entity.car.TicketInfo
import com.caltevan.client.data.entity.car.VehiclesInfo
import com.caltevan.client.data.enums.QuickOrderState
import com.caltevan.client.mvp.BaseCarPresenter
import com.caltevan.lib.bean.PriceBean
import com.caltevan.lib.util.TextUtil
import com.caltevan.lib.util.ToastUtil

class QuickDetailPresenter(context: Context, iView: DetailView, iModel: TicketRequestClient) : BaseCarPresenter<QuickDetailPresenter.DetailView, TicketRequestClient>(context, iView, iModel) {
    /**
     * Result of loadOrderDetail, null until the first successful load; the checks below read it
     * with safe calls, so a null order mostly yields false, empty text or a toast.
     */
    private var orderDetail: QuickOrderDetailResult? = null
    /**
     * Cancel-limit rule cached by loadCancelLimit; once it is non-null, later calls skip the
     * request.
     */
    private var limitResult: QuickLimitResult? = null
    /**
     * Screen mode derived from the order state in loadOrderDetail, 0 when the state is missing;
     * canEndorse allows endorsement only when it equals 2.
     */
    private var viewType = 0
    /**
     * Refund fee percent from loadRefundRule; blank means not fetched yet, and any stored value,
     * including the fallback "0", counts as cached.
     */
    private var refundRate = ""
    /**
     * Set only after a successful cancelOrder and read through isCancelled.
     */
    private var cancelled = false

    //座位图映射表 key 派车单号  value 座位图
    private var seatMap: Map<String, List<List<SeatBean>>> = HashMap()

    /**
     * 校验是否有已分配座位号的票
     * @param tickets [TicketInfo]
     * @return [Boolean]
     */
    fun hasEmptySeatNo(tickets: List<TicketInfo>): Boolean {
        // The result is true when any ticket has a non-blank seat number, and false for an empty
        // list or when every seat number is null or blank; for example, seats [null, "12"] give
        // true.
        var seatEmpty = false
        tickets.forEach {
            val seatNo = it.getSeatNo()
            if (!seatNo.isNullOrBlank()) {
                seatEmpty = true
            }
            if (seatEmpty)
                // return@forEach only ends the current lambda call, so the loop still visits the
                // remaining tickets, but the flag can no longer return to false.
                return@forEach
        }
        return seatEmpty
    }

    /**
     * Returns whatever loadCancelLimit or setLimitResult stored last, or null before that.
     */
    fun getLimitResult(): QuickLimitResult? {
        return limitResult
    }

    /**
     * productPrice comes from the stored order, so the order detail should be loaded first;
     * without it an empty string is sent.
     */
    fun loadServicePackage(servicePackageId: String) {
        mView?.loading()
        val map = HashMap<String, String>(2)
        map["code"] = servicePackageId
        map["productPrice"] = orderDetail?.getSchPrice() ?: ""
        mModel?.queryServicePackageById(map, object : SingleCallBack<BaseResult<ServicePackageResultG>>() {
            override fun onResult(t: BaseResult<ServicePackageResultG>) {
                mView?.stopLoading()
                // A failed result only stops the loading indicator and does not notify the view.
                if (t.isSuccess) {
                    mView?.notifyServicePackage(t.body)
                }
            }

            override fun onError(throwable: Throwable) {
                mView?.netError(throwable)
            }

        })
    }

    /**
     * Tag shared by all diagnostic output of buildSeatMap.
     */
    private val logTag = "SeatMapDebug"
    /**
     * 构建座位图
     * @param ticketList [TicketInfo]
     */
    fun buildSeatMap(ticketList: List<TicketInfo>) {
        // 打印原始ticketList
        Log.d(logTag, "原始ticketList数量: ${ticketList.size}")
        // Every incoming ticket is logged before filtering, so the filter decisions below can be
        // compared with the raw data.
        ticketList.forEachIndexed { index, ticket ->
            Log.d(logTag, "Ticket[$index]: chooseSeat=${ticket.getChooseSeat()}, dispatchBillNo=${ticket.getShiftDispatchBillNo()}, seatNo=${ticket.getSeatNo()}, seatMap不为空=${ticket.getSeatMap() != null}")
        }

        // 过滤后列表
        val seatTickets = ArrayList<TicketInfo>()
        ticketList.forEach {
            // Only tickets whose chooseSeat is exactly "1" and that have a non-blank dispatch bill
            // number are kept. For example, tickets (1, D1, seat 3), (1, D1, seat 5) and (0, D2,
            // seat 1) keep only the two D1 tickets.
            val isChooseSeat = it.getChooseSeat() == "1"
            val hasDispatchBillNo = !it.getShiftDispatchBillNo().isNullOrBlank()
            val shouldInclude = isChooseSeat && hasDispatchBillNo

            Log.d(logTag, "Ticket[seatNo=${it.getSeatNo()}] 过滤结果: $shouldInclude (chooseSeat=${it.getChooseSeat()}, dispatchBillNo=${it.getShiftDispatchBillNo()})")

            if (shouldInclude) {
                seatTickets.add(it)
            }
        }

        Log.d(logTag, "过滤后ticketList数量: ${seatTickets.size}")
        if (seatTickets.isEmpty()) {
            Log.w(logTag, "警告: 过滤后列表为空，请检查chooseSeat和shiftDispatchBillNo条件")
        }

        // 按派车单号分组
        val groupMap = seatTickets.groupBy { it.getShiftDispatchBillNo()!! }
        // The non-null assertion in the grouping key cannot fail, because the filter already
        // required a non-blank dispatch bill number.
        Log.d(logTag, "按派车单号分组后数量: ${groupMap.size}")
        groupMap.forEach { (dispatchNo, tickets) ->
            Log.d(logTag, "派车单号: $dispatchNo, 包含票数: ${tickets.size}")
        }

        // 构建座位图
        val map = groupMap.mapValues {
            // Each dispatch group produces one seat grid: the grid of the first ticket in the
            // group that has one, with the group's seat numbers marked.
            Log.d(logTag, "处理派车单号: ${it.key}")

            // 1. 取第一个带 seatMap 的 ticket 的 seatMap 作为基础
            val firstSeatMap = it.value.find {
                // find returns the first ticket in list order that has a non-null seat map; grids
                // on later tickets of the same dispatch are ignored.
                v -> v.getSeatMap() != null
            }?.getSeatMap()?.map {
                // Each SeatBean is rebuilt field by field, so setting isCheck below changes only
                // this copy and not the ticket's own grid; the copied isCheck is kept, so seats
                // already checked in the source stay checked.
                row -> row.map { seat ->
                    SeatBean(
                        seatNo = seat.seatNo,
                        coordinate = seat.coordinate,
                        seatType = seat.seatType,
                        isCheck = seat.isCheck
                    )
                }
            }

            Log.d(logTag, "派车单号 ${it.key} 的firstSeatMap: ${firstSeatMap != null}")

            // A group with no seat grid on any ticket still gets an entry mapped to an empty list,
            // so the map has one key per distinct dispatch bill number.
            if (firstSeatMap != null) {
                // 2. 收集所有已选中的座位号
                val checkedSeatNos = it.value.mapNotNull { ticket ->
                    ticket.getSeatNo()
                }.toSet() // 去重

                // Null seat numbers are dropped and duplicates collapse in the set. For the D1
                // example the set is {3, 5}.
                Log.d(logTag, "派车单号 ${it.key} 的座位号集合: $checkedSeatNos")
                var checkedCount = 0

                // 3. 遍历 firstSeatMap，对已选中的座位进行标记
                firstSeatMap.forEach { row ->
                    row.forEach { seat ->
                        if (checkedSeatNos.contains(seat.seatNo)) {
                            // Seats are matched by exact seatNo text; a ticket seat number that is
                            // absent from the grid is skipped, so checkedCount can be lower than
                            // the set size.
                            seat.isCheck = true
                            checkedCount++
                            Log.d(logTag, "标记座位 ${seat.seatNo} 为已选中")
                        }
                    }
                }
                Log.d(logTag, "派车单号 ${it.key} 总共标记了 $checkedCount 个座位")
                // The marked copy becomes this dispatch's value in the result.
                firstSeatMap
            } else {
                emptyList<List<SeatBean>>()
            }
        }.toMap()

        Log.d(logTag, "最终结果mSeatMap大小: ${map.size}")
        // Logs every row size and each checked seat position; this does not change the map.
        map.forEach { (key, value) ->
            Log.d(logTag, "派车单号 $key 的座位图: ${value.size} 行")
            value.forEachIndexed { rowIndex, row ->
                Log.d(logTag, "  第${rowIndex}行: ${row.size} 个座位")
                row.forEachIndexed { colIndex, seat ->
                    if (seat.isCheck) {
                        Log.d(logTag, "    座位[$rowIndex,$colIndex]: ${seat.seatNo} 已选中")
                    }
                }
            }
        }

        if (map.isEmpty()) {
            Log.e(logTag, "错误: 最终mSeatMap为空")
        }

        // Replaces the previous map entirely, so a reload never keeps dispatch entries from an
        // older order.
        seatMap = map
    }

    /**
     * Returns the map from the last buildSeatMap call, or an empty map before the first call.
     */
    fun getSeatMap2(): Map<String, List<List<SeatBean>>> {
        return seatMap
    }

    //校验票是否可退
    fun checkSupplier(supplierNo: String?) {
        val map = HashMap<String, String>(1)
        // An empty supplierNo is sent when none is given.
        map["supplierNo"] = supplierNo ?: ""
        mView?.loading()
        mModel?.supportSingleRefund(map, object : SingleCallBack<BaseResult<String>>() {
            override fun onResult(t: BaseResult<String>) {
                mView?.stopLoading()
                if (t.isSuccess) {
                    // Single refund is allowed only when the body is non-empty and equals
                    // BooleanType.TRUE.value; either way the refund check continues. A failed
                    // result shows nothing further.
                    showRefundCheck(!TextUtil.isEmptyString(t.body) && t.body == BooleanType.TRUE.value)
                }
            }

            override fun onError(throwable: Throwable) {
                mView?.netError(throwable)
            }

        })
    }

    /**
     * 显示退票信息弹窗的
     * @param result [RefundPriceResult]
     */
    private fun showRefundPrice(result: RefundPriceResult, size: Int, list: List<TicketInfo>) {
        // Rows are built in a fixed order: fare, optional service package, discount, then fee. The
        // count column carries the number of selected tickets.
        val textList = ArrayList<PriceBean>()
        textList.add(PriceBean("票款", result.getPayPrice(), "" + size))
        //判断 如果有服务包 则在退票信息 里增加可退服务包 的显示
        if (result.getRefundServicePackageAmountDouble()!!.toDouble() > 0) {
            textList.add(PriceBean("服务包", result.getRefundServicePackageAmountStr(), "" + result.getRefundServicePackageCountInt()))
        }
        // The discount row shows the ticket count only when the discount is above zero; for
        // example, two tickets with no discount give an empty count.
        textList.add(PriceBean("优惠", result.getDisPrice(), if (result.getDisPriceDouble() > 0) "" + size else ""))
        textList.add(PriceBean("手续费", result.getRefundFee(), "" + size))
        // The total refund and the original ticket list go to the view with the rows, so the popup
        // can confirm the same tickets.
        mView?.showRefundPricePopup(result.getRefundPrice(), textList, list)
    }

    /**
     * Also called by loadRefundRule; a non-blank value here makes later loadRefundRule calls skip
     * the request.
     */
    fun setRefundRate(refundRate: String) {
        this.refundRate = refundRate
    }

    fun canEndorse(): Boolean {
        // Endorsement is refused when the order's canEndorse is missing or not
        // BooleanType.TRUE.value, when viewType is not 2, or when the state is COMPLETE. Elvis
        // binds tighter than ==, so the last test compares the state itself.
        return if (TextUtil.isEmptyString(orderDetail?.getCanEndorse()) || BooleanType.TRUE.value != orderDetail?.getCanEndorse() || viewType != 2 ||
                orderDetail?.getState() ?: null == QuickOrderState.COMPLETE) {
            false
        } else orderDetail?.getTickets()?.any { it.isCanRefund() && TextUtil.isEmptyString(it.getChangeTime()) }
                ?: false
    }

    fun canChangeOrder(): Boolean {
        // True when the order allows changing the phone or the address, each flagged by the string
        // "1"; false before the order loads.
        return orderDetail?.getChangeOrderPhone() == "1" || orderDetail?.getChangeOrderAddress() == "1"
    }

    fun canRefund(): Boolean {
        // All three tests must hold: the state is not COMPLETE, canRefund equals BooleanType.TRUE,
        // and at least one ticket is refundable. The ?: false applies only to the ticket test, so
        // a null list makes the result false.
        return orderDetail?.getState() ?: null != QuickOrderState.COMPLETE
                && orderDetail?.getCanRefund() == BooleanType.TRUE
                && orderDetail?.getTickets()?.any { it.isCanRefund() } ?: false
    }

    /**
     * 是否有已改签的
     */
    fun hasUnchangedTicket(): Boolean {
        // True when any ticket has a non-blank change time, and false with no order or no tickets;
        // the loop continues after a match, but the flag stays true.
        var result = false
        orderDetail?.getTickets()?.forEach {
            val changeTime = it.getChangeTime()
            if (!changeTime.isNullOrBlank()) {
                result = true
            }
            if (result) {
                return@forEach
            }
        }
        return result
    }

    /**
     * 是否有已输入证件号的
     */
    fun hasTicketWithoutCardNo(): Boolean {
        // True when any ticket has a non-blank passenger card number, and false with no order or
        // no tickets.
        var result = false
        orderDetail?.getTickets()?.forEach {
            val cardNo = it.getPassengerCardNo()
            if (!cardNo.isNullOrBlank()) {
                result = true
            }
            if (result) {
                return@forEach
            }
        }
        return result
    }

    fun isCancelled(): Boolean {
        return cancelled
    }

    fun buildOrderKey(vehiclesInfo: VehiclesInfo): String {
        // Builds orderNo_dispatchBillNo_driverNo, and string templates print null parts as "null".
        // submitEvaluate, loadEvaluateStatus and loadCommentedStatus all send this key, and
        // submitEvaluate compares it to find the rated vehicle.
        return "${orderDetail?.getOrderNo()}_${vehiclesInfo.getShiftDispatchBillNo()}_${vehiclesInfo.getDriverNo()}"
    }

    fun checkChangeTickets() {
        // A missing order, a missing ticket list and an empty ticket list all show the same toast;
        // only a non-empty list opens the change popup, and the tickets are not filtered here.
        val tickets = orderDetail?.getTickets()
        if (null == orderDetail || null == tickets) {
            ToastUtil.showShortToast(mContext, "无可改签的乘客")
        } else {
            if (tickets.isEmpty()) {
                ToastUtil.showShortToast(mContext, "无可改签的乘客")
            } else {
                mView.showChangeCheckPopup()
            }
        }
    }

    fun setViewType(viewType: Int) {
        // Normally set from the order state in loadOrderDetail.
        this.viewType = viewType
    }

    fun submitEvaluate(outBody: EvaluateReq, vehiclesInfo: VehiclesInfo?) {
        // With no vehicle, nothing is sent and no loading indicator is shown.
        if (null == vehiclesInfo) {
            return
        }
        mView?.loading()
        val map = HashMap<String, Any>(10)
        // The comment is keyed per order, dispatch and driver, so each vehicle of one order is
        // rated separately.
        map["orderNo"] = buildOrderKey(vehiclesInfo)
        //目标工号
        map["rate_target_no"] = vehiclesInfo.getDriverNo() ?: ""
        //当前用户token
        map["userNo"] = BaseApplication.getInstance().getUserToken()
        //模板id
        map["templateNo"] = "20210714102800870YAsL"
        // Contact phone from the stored order, or empty if the order has not loaded.
        map["phone"] = orderDetail?.getContactPhone() ?: ""
        map["sourceType"] = "MANUAL"
        map["isAnonymity"] = "1"
        map["bizType"] = BizType.CAR_INTERCITY.type
        // Only the dimension list comes from the submitted request; the other fields are fixed
        // here.
        map["commentDimensionList"] = outBody.getCommentDimensionList()
        map["rateTargetPhone"] = ""
        mModel?.saveComment(map, object : SingleCallBack<BaseResult<Any>>() {
            override fun onResult(result: BaseResult<Any>) {
                mView?.stopLoading()
                // On success, every vehicle whose key matches is marked evaluated, and the view
                // refreshes its evaluation data for each match before the success callback.
                if (result.isSuccessWithOutMsg) {
                    val vehicles = getOrderDetail()?.getVehicles()
                    //提交评价成功   标识已评价
                    vehicles?.forEachIndexed { anIndex, vehiclesInfo1 ->
                        if (buildOrderKey(vehiclesInfo1) == buildOrderKey(vehiclesInfo)) {
                            vehicles[anIndex].setEvaluate(true)
                            mView?.showEvaluateData()
                        }
                    }
                    mView?.commentSuccessResult()
                } else {
                    mView?.commentFailResult()
                }
            }

            override fun onError(throwable: Throwable) {
                mView?.netError(throwable)
            }

        })
    }

    fun setLimitResult(limitResult: QuickLimitResult?) {
        this.limitResult = limitResult
    }

    fun setOrderDetail(orderDetail: QuickOrderDetailResult?) {
        this.orderDetail = orderDetail
    }

    /**
     * currentVehicleSize is used as the index of the vehicle whose status is fetched; if it is
     * outside the vehicle list the status is dropped, but the popup scan below still runs.
     */
    fun loadEvaluateStatus(vehiclesInfo: VehiclesInfo?, currentVehicleSize: Int) {
        if (null == vehiclesInfo) {
            return
        }
        val map = HashMap<String, Any>(4)
        val orderNoList = ArrayList<String>()
        orderNoList.add(buildOrderKey(vehiclesInfo))
        // The list holds a single key, so only the first entry of the reply is read.
        map["orderNoList"] = orderNoList
        //目标工号
        map["rateTargetNo"] = "" + vehiclesInfo.getDriverNo()
        map["rateTargetPhone"] = ""
        //当前用户token
        map["userNo"] = BaseApplication.getInstance().getUserToken()
        mView?.loading()
        mModel?.listCommentContentBrief(map, object : SingleCallBack<BaseResult<List<CommentBriefResultG>>>() {
            override fun onResult(result: BaseResult<List<CommentBriefResultG>>) {
                mView?.stopLoading()
                var blnEvaluation = false
                if (result.isSuccess) {
                    // A vehicle counts as evaluated only when the call succeeded, the body is
                    // non-empty and its first entry reports BooleanType.TRUE.value; every other
                    // outcome counts as not evaluated.
                    if (!result.body.isNullOrEmpty() && result.body?.get(0)?.getBlnEvaluation() == BooleanType.TRUE.value) {
                        blnEvaluation = true
                    }
                }
                val vehicles = getOrderDetail()?.getVehicles()
                if (null != vehicles) {
                    if (currentVehicleSize < vehicles.size) {

                        //是否弹出客户端评价框
                        vehicles[currentVehicleSize].setEvaluate(blnEvaluation)
                        // customPopup is 0 for an evaluated vehicle and 1 for one that still needs
                        // a prompt.
                        vehicles[currentVehicleSize].setCustomPopup(if (blnEvaluation) 0 else 1)
                    }
                }
                mView?.showEvaluateData()
                // Scans vehicles in order: the first with customPopup 1 gets the comment popup and
                // onResult returns; -1 stops the scan with no popup; any other value moves on. For
                // example, values [0, 1, 1] open the popup only for the second vehicle.
                getOrderDetail()?.getVehicles()?.forEach {
                    if (it.getCustomPopup() == 1) {
                        LogF.w("弹出的第几个", it.getVehicleNo())
                        // Uses the same template number that submitEvaluate sends.
                        showCommentPopup2("20210714102800870YAsL", it)
                        return
                    } else if (it.getCustomPopup() == -1) {
                        return
                    }
                }
            }

            override fun onError(throwable: Throwable) {
                mView?.netError(throwable)
            }

        })
    }

    fun cancelOrder(orderNo: String?) {
        val map = HashMap<String, String>(2)
        map["userToken"] = BaseApplication.getInstance().getUserToken()
        map["orderNo"] = orderNo ?: ""
        mView?.loading()
        mModel?.cancelQuickOrder(map, object : SingleCallBack<BaseResult<Any>>() {
            override fun onResult(result: BaseResult<Any>) {
                mView?.stopLoading()
                if (result.isSuccess) {
                    // The flag is set before doBack, so isCancelled already reads true while the
                    // screen closes.
                    setCancelled(true)
                    mView?.doBack()
                }
            }

            override fun onError(throwable: Throwable) {
                mView?.netError(throwable)
            }

        })
    }

    /**
     * Loads the comment template and shows the popup only on success; the vehicle is passed
     * through, so the later submission knows which vehicle is rated.
     */
    fun showCommentPopup2(evaluateTemplateId: String, vehiclesInfo: VehiclesInfo?) {
        mView?.loading()
        val map = HashMap<String, String>(1)
        map["templateNo"] = evaluateTemplateId
        mModel?.getCommentTemplate(map, object : SingleCallBack<BaseResult<CommentTemplateG>>() {
            override fun onResult(result: BaseResult<CommentTemplateG>) {
                mView?.stopLoading()
                if (result.isSuccess) {
                    mView?.showCommentPopup(result.body, vehiclesInfo)
                }
            }


            override fun onError(throwable: Throwable) {
                mView?.netError(throwable)
            }

        })
    }

    /**
     * 获取单张退票规则 更具产品编号和线路编号
     */
    fun loadRefundRule(lineNo: String?, ProductNo: String?) {
        // A cached non-blank rate notifies the view at once, with no request.
        if (refundRate.isNotBlank()) {
            mView.notifyRefundRule()
        } else {
            //线路编号
            val map = java.util.HashMap<String, String>(1)
            map["lineNo"] = lineNo ?: ""
            map["productNo"] = ProductNo ?: ""
            mModel.getLineRefundRuleV2(map, object : SingleCallBack<BaseResult<CarRefundRuleResult>>() {
                override fun onResult(t: BaseResult<CarRefundRuleResult>) {
                    if (t.isSuccess) {
                        t.body?.run {
                            // A missing fee percent is stored as "0", which is non-blank and
                            // therefore also cached.
                            setRefundRate(this.getEndorseRefundRule().getFeePercent() ?: "0")
                            mView.notifyRefundRule()
                        }
                    }
                }

                // Errors are passed to the view, and notifyRefundRule is not called.
                override fun onError(throwable: Throwable?) {
                    mView?.netError(throwable ?: Throwable())
                }
            })
        }
    }

    fun queryRefundPrice(info: List<TicketInfo>?) {

        // Nothing is requested for a null list, but an empty list still sends a request with no
        // details.
        if (null == info) {
            return
        }
        val map = HashMap<String, Any>(3)
        map["userToken"] = BaseApplication.getInstance().getUserToken()
        map["orderNo"] = orderDetail?.getOrderNo() ?: ""
        val details = ArrayList<Map<String, Any?>>()
        // Each selected ticket becomes one ticketNo entry in details, in list order.
        info.forEach {
            val detailMap = HashMap<String, Any?>(1)
            detailMap["ticketNo"] = it.getTicketNo()
            details.add(detailMap)
        }
        map["details"] = details

        mView?.loading()
        mModel?.getRefundPrice(map, object : SingleCallBack<BaseResult<RefundPriceResult>>() {
            override fun onResult(t: BaseResult<RefundPriceResult>) {
                mView?.stopLoading()
                if (t.isSuccess) {
                    // info.size becomes the count shown on the fare, discount and fee rows.
                    showRefundPrice(t.body, info.size, info)
                }
            }

            override fun onError(throwable: Throwable) {
                mView?.netError(throwable)
            }

        })

    }

    /**
     * Sends the same order number and per-ticket detail list as queryRefundPrice, plus winNum
     * under the queryRefundPrice key (empty when null).
     */
    fun refundTickets(refData: List<TicketInfo>?, winNum: String?) {
        if (null == refData) {
            return
        }
        val map = HashMap<String, Any>(4)
        map["userToken"] = BaseApplication.getInstance().getUserToken()
        map["orderNo"] = orderDetail?.getOrderNo() ?: ""
        val details = ArrayList<Map<String, Any?>>()
        val size = refData.size
        for (x in 0 until size) {
            val detailMap = HashMap<String, Any?>(1)
            detailMap["ticketNo"] = refData[x].getTicketNo()
            details.add(detailMap)
        }
        map["queryRefundPrice"] = winNum ?: ""
        map["details"] = details
        mView?.loading()
        mModel?.refundQuickOrder(map, object : SingleCallBack<BaseResult<Any>>() {
            override fun onResult(t: BaseResult<Any>) {
                mView?.stopLoading()
                if (t.isSuccess) {
                    // Only success reaches the view; a failed result just stops the loading
                    // indicator.
                    mView?.refundSucceed()
                }
            }

            override fun onError(throwable: Throwable) {
                mView?.netError(throwable)
            }

        })
    }

    /**
     * close affects only a call that fetches: with close false the limit is fetched and cached
     * without opening the popup. Once the limit is cached, every call opens the popup whatever
     * close is.
     */
    fun loadCancelLimit(close: Boolean) {
        if (limitResult != null) {
            mView?.notifyCancelPopup()
        } else {
            val map = HashMap<String, String>(1)
            map["userNo"] = BaseApplication.getInstance().getUserToken()
            mModel?.cancelOrderLimit(map, object : SingleCallBack<BaseResult<QuickLimitResult>>() {
                override fun onResult(t: BaseResult<QuickLimitResult>) {
                    if (t.isSuccess) {
                        // If a successful reply has a null body, limitResult stays null and the
                        // next call requests again.
                        setLimitResult(t.body)
                        if (close) {
                            mView?.notifyCancelPopup()
                        }
                    }
                }

                override fun onError(throwable: Throwable) {
                    mView?.netError(throwable)
                }

            })
        }
    }

    /**
     * Empty until loadRefundRule or setRefundRate stores a value.
     */
    fun getRefundRate(): String {
        return refundRate
    }

    /**
     * Names are joined with "、" and no trailing separator, so names A and B give "A、B"; a null or
     * empty list gives an empty string.
     */
    fun joinPassengerNames(tickets: List<TicketInfo>?): String {
        return if (null != tickets) {
            val names = StringBuilder()
            val size = tickets.size
            for (x in 0 until size) {
                names.append(tickets[x].getPassengerName())
                if (x != tickets.size - 1) {
                    names.append("、")
                }
            }
            names.toString()
        } else ""
    }

    /**
     * Fetches the user's existing comment for this vehicle's key; on a non-success reply the
     * server message is toasted instead of the popup.
     */
    fun loadCommentedStatus(vehiclesInfo: VehiclesInfo?) {
        if (null == vehiclesInfo) {
            return
        }
        mView?.loading()
        val map = HashMap<String, Any>(2)
        map["orderNo"] = buildOrderKey(vehiclesInfo)
        map["userNo"] = BaseApplication.getInstance().getUserToken()
        mModel?.listUserComments(map, object : SingleCallBack<BaseResult<UserCommentResultG>>() {
            override fun onResult(result: BaseResult<UserCommentResultG>) {
                mView?.stopLoading()
                if (result.isSuccessWithOutMsg) {
                    mView?.showCommentedPopup(result.body)
                } else {
                    mView?.toast(result.pubResponse.getMsg())
                }
            }

            override fun onError(throwable: Throwable) {
                mView?.netError(throwable)
            }

        })
    }

    /**
     * Order detail, view type and seat map are all refreshed from one reply.
     */
    fun loadOrderDetail(orderNo: String?) {
        val map = HashMap<String, String>(1)
        map["orderNo"] = orderNo ?: ""
        mView.loading()
        mModel.getQuickIntercityDetail(map, object : SingleCallBack<BaseResult<QuickOrderDetailResult>>() {
            override fun onResult(t: BaseResult<QuickOrderDetailResult>) {
                mView.stopLoading()
                if (t.isSuccess) {
                    // Stored first, because the following steps read the detail back through
                    // getOrderDetail.
                    setOrderDetail(t.body)
                    // A missing state gives view type 0, which canEndorse treats as not
                    // endorsable.
                    setViewType(getOrderDetail()?.getState()?.getIntercityViewType() ?: 0)
                    getOrderDetail()?.getTickets()?.let {
                        // The seat map is rebuilt before notifyDetail, so the view can read
                        // getSeatMap2 when it renders.
                        buildSeatMap(it)
                    }
                    mView.notifyDetail(getOrderDetail(), getViewType())
                }
                // resetRefresh runs after both successful and failed results, and also on network
                // error.
                mView.resetRefresh()
            }

            override fun onError(throwable: Throwable) {
                mView.netError(throwable)
                mView.resetRefresh()
            }

        })
    }

    /**
     * 校验退票
     * @param singleRefund Boolean
     */
    fun showRefundCheck(singleRefund: Boolean) {
        // Same guard as checkChangeTickets: a missing or empty ticket list only shows a toast, and
        // otherwise the single-refund flag from checkSupplier is passed to the popup.
        val tickets = orderDetail?.getTickets()
        if (null == orderDetail || null == tickets) {
            ToastUtil.showShortToast(mContext, "无可退票的乘客")
        } else {
            if (tickets.isEmpty()) {
                ToastUtil.showShortToast(mContext, "无可退票的乘客")
            } else {
                mView.showRefundCheckPopup(singleRefund)
            }
        }
    }
    fun getViewType(): Int {
        return viewType
    }
    fun loadMemberCard(memberCardId: String) {
        mView?.loading()
        val readMap = HashMap<String, String>(1)
        readMap["memberCardId"] = memberCardId
        // Looks up one member card by id and passes it to the view on success.
        mModel?.queryMemberCardOne(readMap, object : SingleCallBack<BaseResult<MemberCardResultG>>() {
            override fun onResult(t: BaseResult<MemberCardResultG>) {
                mView?.stopLoading()
                if (t.isSuccess) {
                    mView?.notifyMemberCard(t.body)
                }
            }

            override fun onError(throwable: Throwable) {
                mView?.netError(throwable)
            }

        })
    }

    fun setCancelled(isCancelled: Boolean) {
        this.cancelled = isCancelled
    }

    fun getTicketNos(tickets: List<TicketInfo>): Array<String?> {
        // Copies ticket numbers in list order into an array of the same length; null ticket
        // numbers stay null.
        val result = arrayOfNulls<String>(tickets.size)
        val size = tickets.size
        for (x in 0 until size)
            result[x] = tickets[x].getTicketNo()
        return result
    }

    fun getOrderDetail(): QuickOrderDetailResult? {
        return orderDetail
    }

    fun joinSeatNos(dispatchBillNo: String): String {
        // Collects the seat numbers of tickets on the given dispatch, skipping blank ones, adds 号
        // to each and joins them with "、". For example, seats 3 and 5 give "3号、5号"; no order or no
        // match gives an empty string.
        return orderDetail?.getTickets()?.let {
            val mayBeValidTickets = it.filter { ticket ->
                ticket.getShiftDispatchBillNo() == dispatchBillNo
                        && !ticket.getSeatNo().isNullOrBlank()
            }
            mayBeValidTickets.mapNotNull { ticket -> ticket.getSeatNo() }
                    .joinToString(separator = "、", transform = { seatNo -> "${seatNo}号" })
        } ?: ""
    }

    /**
     * Screen-side contract for the presenter; its methods are called from the request callbacks
     * and checks above once their data is ready.
     */
    interface DetailView : IBaseView {
        //显示退票规则弹窗
        fun notifyRefundRule()

        //显示服务包
        fun notifyServicePackage(servicePackageResult: ServicePackageResultG?)

        //刷新票价信息
        fun showRefundPricePopup(refundPrice: String?, list: List<PriceBean>?, tickets: List<TicketInfo>?)

        //刷新详情
        fun notifyDetail(detailResult: QuickOrderDetailResult?, buttonType: Int)

        /**
         * Called by loadCancelLimit once the limit is available through getLimitResult.
         */
        fun notifyCancelPopup()

        /**
         * Receives the comment template and the vehicle being rated from showCommentPopup2.
         */
        fun showCommentPopup(body: CommentTemplateG?, vehiclesInfo: VehiclesInfo?)

        //提交评价成功
        fun commentSuccessResult()

        //提交评价失败
        fun commentFailResult()

        //刷新加载框
        fun resetRefresh()

        //显示评价数据   更新评价按钮（去评价/已评价）
        fun showEvaluateData()

        //显示评价
        fun showCommentedPopup(userCommentResultG: UserCommentResultG?)

        //显示退票校验弹窗
        fun showRefundCheckPopup(isSingleRefund: Boolean)

        //显示改签校验弹窗
        fun showChangeCheckPopup()

        //退票成功
        fun refundSucceed()

        //关闭页面
        fun doBack()

        //刷新会员卡信息
        fun notifyMemberCard(memberCardResult: MemberCardResultG?)
    }
}
