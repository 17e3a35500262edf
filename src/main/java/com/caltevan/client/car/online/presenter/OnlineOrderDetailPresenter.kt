/*
 * Drives an order detail screen: it fetches the order, its track, comments, member cards, coupon
 * binding and payment info through mModel and reports each outcome to an OnlineView. Most requests
 * follow the same shape: build a parameter map, show a loading state, call the model with a
 * SingleCallBack, stop loading in onResult, then notify the view; onError hands the Throwable to
 * netError. Results are kept in public fields (orderDetail, memberMatch, memberLines, routePaths,
 * phone) that the view reads after a notify call. loadOrderDetail must fill orderDetail before
 * payAmount or payByWeixinScan can give anything but defaults or an early return. Once an order is
 * complete or refunded, loadOrderDetail goes on to load either the saved comment or the comment
 * template.
 */
package com.caltevan.client.car.online.presenter

import android.content.Context
import app.databinding.CarOrderApi
import com.caltevan.base.BaseApplication
import com.caltevan.base.bean.EvaluateReq
import com.caltevan.base.data.dao.GreenDaoBaseG
import com.caltevan.base.data.dao.GreenDaoManagerG
import com.caltevan.base.data.dao.UserInfoResultG
import com.caltevan.base.data.dao.UserInfoResultGDao
import com.caltevan.base.data.global.CommentTemplateG
import com.caltevan.base.data.global.MemberCardResultG
import com.caltevan.base.data.global.MemberLineResultG
import com.caltevan.base.data.global.MemberMatchResultG
import com.caltevan.base.data.global.PayInfoResultG
import com.caltevan.base.data.global.UserCommentResultG
import com.caltevan.base.http.BaseResult
import com.caltevan.base.http.SingleCallBack
import com.caltevan.client.data.entity.car.CancelResult
import com.caltevan.client.data.entity.online.OnlineTrackResult
import com.caltevan.client.data.entity.online.OrderDetailResult
import com.caltevan.client.data.entity.online.RoutePathInfo
import com.caltevan.client.data.enums.OnlineOrderState
import com.caltevan.client.mvp.BaseCarPresenter
import com.caltevan.client.mvp.BaseCarView
import com.caltevan.lib.util.Arith
import com.caltevan.lib.util.DateUtil
import com.caltevan.lib.util.TextUtil

/**
 * 网约车订单详情
 */
class OnlineOrderDetailPresenter(context: Context, iView: OnlineView) :
    BaseCarPresenter<OnlineOrderDetailPresenter.OnlineView, CarOrderApi>(context, iView, CarOrderApi()) {
    /**
     * DAO wrapper for the local user table, built in init. It is nullable, so every use goes
     * through ?. and silently does nothing if it is null.
     */
    private var userDao: GreenDaoBaseG<UserInfoResultG, UserInfoResultGDao>? = null
    /**
     * In-memory user record, set either from the network in loadUserInfo or from the first
     * database row in loadCachedPhone.
     */
    private var userInfo: UserInfoResultG? = null
    /**
     * Last order fetched. loadOrderDetail writes it on every success, but checkQrPayResult writes
     * it only for cancelled orders; payAmount and payByWeixinScan read it.
     */
    var orderDetail: OrderDetailResult? = null
    /**
     * Result of the last successful matchMemberPrice call; a failed call leaves the previous value
     * in place.
     */
    var memberMatch: MemberMatchResultG? = null
    /**
     * Member cards offered for this order. The list is replaced only when loadMemberLines
     * succeeds, so a failed call keeps the old entries.
     */
    val memberLines: MutableList<MemberLineResultG> = ArrayList()
    /**
     * Empty string until a user record with a phone has been loaded.
     */
    var phone = ""
    /**
     * Track points from the last successful loadOrderTrack call.
     */
    val routePaths: MutableList<RoutePathInfo> = ArrayList()

    init {
        userDao = GreenDaoBaseG(GreenDaoManagerG(mContext).daoSession.userInfoResultGDao)
    }

    /**
     * 从接口获取用户信息
     */
    fun loadUserInfo() {
        // The app's userToken is sent under the key userNo to look up the current user.
        val `object` = HashMap<String, String>(1)
        val userNo = BaseApplication.getInstance().userToken
        `object`["userNo"] = userNo
        mView.loading()
        mModel.getByCondition(`object`, object : SingleCallBack<BaseResult<UserInfoResultG>>() {
            override fun onResult(userInfoResultBaseResult: BaseResult<UserInfoResultG>) {
                mView.stopLoading()
                if (userInfoResultBaseResult.isSuccess) {
                    userInfo = userInfoResultBaseResult.body
                    // Clearing the table before inserting keeps the fresh record from sitting
                    // behind older rows when loadCachedPhone later takes the first row.
                    userDao?.deleteAll()
                    userDao?.insertOrReplace(userInfo)
                    phone = userInfo?.phone ?: ""
                }
            }

            override fun onError(e: Throwable) {
                mView.netError(e)
            }
        })
    }

    /**
     * 获取数据库里的用户信息
     */
    fun loadCachedPhone() {
        // Falls back in order: the in-memory record, then the first cached database row, then a
        // network load. The network path is asynchronous, so phone keeps its old value until that
        // callback runs.
        if (null != userInfo) {
            phone = userInfo?.phone ?: ""
        } else {
            val baseResultGS = userDao?.queryAll()
            if (null == baseResultGS || baseResultGS.isEmpty()) {
                loadUserInfo()
            } else {
                userInfo = baseResultGS[0]
                phone = userInfo?.phone ?: ""
            }
        }
    }

    /**
     * 通过会员卡获取会员价
     */
    fun matchMemberPrice(choiceMember: MemberLineResultG, orderDetail: OrderDetailResult?) {
        if (orderDetail == null) return
        // The price sent for matching is the order amount minus the driver amount, e.g. 100.0 -
        // 20.0 = 80.0.
        val reallyAmount: Double = Arith.sub(orderDetail.amountDouble, orderDetail.driverAmountDouble)

        val params: MutableMap<String, Any?> = HashMap(6)
        params["memberCardId"] = choiceMember.memberCardId
        // A null placeTime is sent as an empty string rather than omitted.
        params["orderTime"] = if (orderDetail.placeTime == null) "" else orderDetail.placeTime
        // The amount is sent as text, so 80.0 becomes "80.0".
        params["orderAmount"] = "" + reallyAmount
        params["tradeType"] = orderDetail.masterBizNo
        // The start and end city numbers are nested under attachArgs; loadMemberLines sends the
        // same pair under the key arguments instead.
        val ext: MutableMap<String, String?> = HashMap(2)
        ext["coupon_region_start"] = orderDetail.fromCityNo
        ext["coupon_region_end"] = orderDetail.toCityNo
        params["attachArgs"] = ext
        // A single consume item of type product carries the same amount as orderAmount.
        val cons = ArrayList<HashMap<String, String>>()
        val item = HashMap<String, String>(2)
        item["type"] = "product" // product 商品
        item["price"] = reallyAmount.toString()
        cons.add(item)
        params["orderConsumeItems"] = cons
        mView.loading()
        mModel.matchTicketLineMemberCardByOrderConsumeItem(params, object : SingleCallBack<BaseResult<MemberMatchResultG>>() {
            override fun onResult(result: BaseResult<MemberMatchResultG>) {
                mView.stopLoading()
                if (result.isSuccess) {
                    memberMatch = result.body
                }
                // The view is told to refresh whether or not the match succeeded, so it redraws
                // with either the new memberMatch or the previous one.
                mView.refreshMemberPrice()
            }

            override fun onError(e: Throwable) {
                mView.netError(e)
                // On a network error the refresh is still sent, so the view does not wait for a
                // price that will never arrive.
                mView.refreshMemberPrice()
            }
        })
    }

    /**
     * 通过接口查询可用会员卡
     */
    fun loadMemberLines(result: OrderDetailResult) {
        val `object` = HashMap<String, Any?>(2)
        `object`["tradeType"] = result.masterBizNo
        val args = HashMap<String, String?>(2)
        args["coupon_region_start"] = result.fromCityNo
        args["coupon_region_end"] = result.toCityNo
        `object`["arguments"] = args
        // Uses the non-cancellable loading state, so the user cannot dismiss it while the card
        // list loads.
        mView.loadingNoCancel()
        mModel.queryMemberCardByTradeType(`object`, object : SingleCallBack<BaseResult<List<MemberLineResultG>>>() {
            override fun onResult(memberCardResultGBaseResult: BaseResult<List<MemberLineResultG>>) {
                mView.stopLoading()
                if (memberCardResultGBaseResult.isSuccess) {
                    // A successful response with a null body leaves the list empty rather than
                    // keeping stale cards.
                    memberLines.clear()
                    if (null != memberCardResultGBaseResult.body) {
                        memberLines.addAll(memberCardResultGBaseResult.body as List<MemberLineResultG>)
                    }
                }
                // The pay popup is notified even on failure, so it opens with whatever cards the
                // list holds.
                mView.notifyPayPopup()
            }

            override fun onError(e: Throwable) {
                mView.netError(e)
                mView.notifyPayPopup()
            }
        })
    }

    /**
     * 取消订单
     *
     * @param orderNo 订单号
     */
    fun cancelOrder(orderNo: String) {
        mView.loadingNoCancel()
        val params = HashMap<String, String?>(2)
        params["orderNo"] = orderNo
        val userNo = BaseApplication.getInstance().userToken
        // The same user token goes out under the key userToken here, while other requests in this
        // class send it as userNo.
        params["userToken"] = userNo
        mModel.cancel(params, object : SingleCallBack<BaseResult<CancelResult>>() {
            override fun onResult(baseResult: BaseResult<CancelResult>) {
                mView.stopLoading()
                // Only a successful cancel reaches the view; an unsuccessful result just ends the
                // loading state.
                if (baseResult.isSuccess) {
                    mView.notifyCancelSuccess()
                }
            }

            override fun onError(e: Throwable) {
                mView.netError(e)
            }
        })
    }

    /**
     * 按ID查询会员卡信息
     */
    fun loadMemberCard(id: String, tag: Int) {
        val `object`: MutableMap<String?, String?> = HashMap(1)
        `object`["memberCardId"] = id
        mView.loading()
        mModel.queryMemberCardOne(`object`, object : SingleCallBack<BaseResult<MemberCardResultG>>() {
            override fun onResult(baseResult: BaseResult<MemberCardResultG>) {
                mView.stopLoading()
                if (baseResult.isSuccess) {
                    // tag is passed back unchanged as the position, so the view can match the card
                    // to the slot that asked for it.
                    mView.notifyMemberCard(baseResult.body, tag)
                }
            }

            override fun onError(e: Throwable) {
                mView.netError(e)
            }
        })
    }

    /**
     * 检查订单状态
     */
    fun checkOrderBeforePay(orderNo: String, memberCardTag: Int, isOrderCheck: Boolean) {
        val params: MutableMap<String, String?> = HashMap(1)
        params["orderNo"] = orderNo
        mView.loading()
        // Fetches a fresh copy of the order without storing it in orderDetail, only to check
        // whether it has been cancelled before payment.
        mModel.getOrderDetail(params, object : SingleCallBack<BaseResult<OrderDetailResult>>() {
            override fun onResult(result: BaseResult<OrderDetailResult>) {
                mView.stopLoading()
                if (result.isSuccess) {
                    if (result.body.isCancelState) {
                        mView.notifyErrorPopup("由于您长时间没有支付，订单已被系统取消。")
                    } else {
                        // memberCardTag and isOrderCheck are passed through to the view, where the
                        // second arrives as the parameter isZero.
                        mView.notifyMemberToPay(memberCardTag, isOrderCheck)
                    }
                }
            }

            override fun onError(e: Throwable) {
                mView.netError(e)
            }
        })
    }

    /**
     * 点评服务
     */
    fun submitComment(
        templateNo: String,
        outBody: EvaluateReq,
        orderNo: String,
        userNo: String,
        phone: String,
        bizType: String,
        rateTargetPhone: String
    ) {
        mView.loading()
        val `object`: MutableMap<String?, Any?> = HashMap(10)
        `object`["orderNo"] = orderNo
        // rate_target_no is always sent blank. The comment is always flagged manual and anonymous,
        // and only commentDimensionList is taken from outBody.
        `object`["rate_target_no"] = ""
        `object`["userNo"] = userNo
        `object`["templateNo"] = templateNo
        `object`["phone"] = phone
        `object`["sourceType"] = "MANUAL"
        `object`["isAnonymity"] = "1"
        `object`["bizType"] = bizType
        `object`["commentDimensionList"] = outBody.commentDimensionList
        `object`["rateTargetPhone"] = rateTargetPhone
        mModel.saveComment(`object`, object : SingleCallBack<BaseResult<Any>>() {
            override fun onResult(result: BaseResult<Any>) {
                mView.stopLoading()
                if (result.isSuccess) {
                    // Reloading the order refreshes the screen. For a complete or refunded order
                    // that is now marked commented, the reload goes on to load the saved comment
                    // through loadCommentContent.
                    loadOrderDetail(orderNo)
                }
                // The view hears the outcome right after the reload starts, not after it
                // completes.
                mView.notifyCommentResult(result.isSuccess)
            }

            override fun onError(e: Throwable) {
                mView.netError(e)
            }
        })
    }

    /**
     * 支付接口
     *
     * @param orderNo 订单号
     * @param bizNo   业务单号
     */
    fun payWithInnerPay(orderNo: String, bizNo: String) {
        val `object` = HashMap<String, String>(4)
        // bizNo goes out as tradeType and orderNo as orderId, using the innerpay channel with the
        // APP trade type.
        `object`["tradeType"] = bizNo
        `object`["payChannel"] = "innerpay"
        `object`["payTradeType"] = "APP"
        `object`["orderId"] = orderNo
        mView.loading()
        mModel.getDirectPayInfo(`object`, object : SingleCallBack<BaseResult<PayInfoResultG>>() {
            override fun onResult(payInfoResultBaseResult: BaseResult<PayInfoResultG>) {
                mView.stopLoading()
                if (payInfoResultBaseResult.isSuccess) {
                    // Only the payState success finishes payment; any other state ends the loading
                    // state with no further notice.
                    if ("success" == payInfoResultBaseResult.body.payState) {
                        mView.notifyToPayFinish()
                    }
                }
            }

            override fun onError(e: Throwable) {
                mView.netError(e)
            }
        })
    }

    /**
     * 优惠劵绑定
     *
     * @param orderNo    订单号
     * @param couponCode 绑定的优惠卡号
     * @param index      选项
     * @param isOrderCheck 是否检查订单
     */
    fun applyCouponCard(orderNo: String, couponCode: String, index: Int, isOrderCheck: Boolean) {
        val `object` = HashMap<String, String>(2)
        `object`["orderNo"] = orderNo
        `object`["couponCardNo"] = couponCode
        mView.loading()
        mModel.tyingCouponCard(`object`, object : SingleCallBack<BaseResult<Any>>() {
            override fun onResult(baseResult: BaseResult<Any>) {
                mView.stopLoading()
                if (baseResult.isSuccess) {
                    // Once the coupon is bound, this takes the same path as checkOrderBeforePay,
                    // moving on to payment with index as the type.
                    mView.notifyMemberToPay(index, isOrderCheck)
                }
            }

            override fun onError(e: Throwable) {
                mView.netError(e)
            }
        })
    }

    /**
     * 检查扫码支付结果
     * @param orderNo 订单号
     * @param hasDeposit 是否查询预付结果
     */
    fun checkQrPayResult(orderNo: String, hasDeposit: Boolean) {
        val params: MutableMap<String, String?> = HashMap(1)
        params["orderNo"] = orderNo
        // Shows no loading state, unlike loadOrderDetail, and updates orderDetail only when the
        // order turns out to be cancelled.
        mModel.getOrderDetail(params, object : SingleCallBack<BaseResult<OrderDetailResult>>() {
            override fun onResult(result: BaseResult<OrderDetailResult>) {
                if (result.isSuccess) {
                    val detail = result.body
                    // For a cancelled order both the QR result and the order detail views are
                    // refreshed from the stored detail.
                    if (detail.isCancelState) {
                        orderDetail = detail
                        mView.notifyQrPayResult()
                        mView.notifyOrderDetail()
                    } else {
                        // With a deposit, both prepaid and prepayCompleted must be "1"; without
                        // one, the order must be in the COMPLETE state. For example, hasDeposit
                        // true with prepaid "1" and prepayCompleted "0" notifies nothing.
                        val isPrepared =
                            hasDeposit && ("1" == result.body.prepaid && "1" == result.body.prepayCompleted)
                        val isCompleted = !hasDeposit && detail.isState(OnlineOrderState.COMPLETE)
                        if (isPrepared || isCompleted) {
                            mView.notifyQrPrePay(result.body)
                        }
                    }
                }
            }

            override fun onError(e: Throwable) {
                mView.netError(e)
            }
        })
    }

    /**
     * 加载评论模板
     * @param evaluateTemplateId 模板编号
     */
    fun loadCommentTemplate(evaluateTemplateId: String) {
        mView.loading()
        val `object` = HashMap<String, String?>(1)
        // The template number comes from the order's commentTemplateId when called from
        // loadOrderDetail.
        `object`["templateNo"] = evaluateTemplateId
        mModel.getTemplate(`object`, object : SingleCallBack<BaseResult<CommentTemplateG>>() {
            override fun onResult(commentTemplateG: BaseResult<CommentTemplateG>) {
                mView.stopLoading()
                if (commentTemplateG.isSuccess) {
                    mView.notifyCommentTemplate(commentTemplateG.body)
                }
            }

            override fun onError(e: Throwable) {
                mView.netError(e)
            }
        })
    }

    /**
     * 加载已评价的信息
     */
    fun loadCommentContent(orderNo: String, isFromOrderDetail: Boolean = false) {
        mView.loading()
        val `object` = HashMap<String?, Any>(2)
        // Sends the order number and the current user token, which is sent as userNo.
        `object`["orderNo"] = orderNo
        val userNo = BaseApplication.getInstance().userToken
        `object`["userNo"] = userNo
        mModel.getUserCommentContent(`object`, object : SingleCallBack<BaseResult<UserCommentResultG>>() {
            override fun onResult(userCommentResultGBaseResult: BaseResult<UserCommentResultG>) {
                mView.stopLoading()
                if (userCommentResultGBaseResult.isSuccess) {
                    // isFromOrderDetail reaches the view as isPopup. loadOrderDetail uses the
                    // default false.
                    mView.notifyCommentContent(userCommentResultGBaseResult.body, isFromOrderDetail)
                }
            }

            override fun onError(e: Throwable) {
                mView.netError(e)
            }
        })
    }

    /**
     * 日程详情
     *
     * @param orderNo 订单号
     */
    fun loadOrderDetail(orderNo: String) {
        val `object` = HashMap<String, String?>(1)
        `object`["orderNo"] = orderNo
        mView.loading()
        mModel.getOrderDetail(`object`, object : SingleCallBack<BaseResult<OrderDetailResult>>() {
            override fun onResult(orderDetailResultBaseResult: BaseResult<OrderDetailResult>) {
                mView.stopLoading()
                if (orderDetailResultBaseResult.isSuccess) {
                    // The view is notified before any follow-up comment loads start, so it can
                    // draw the order first.
                    orderDetail = orderDetailResultBaseResult.body
                    mView.notifyOrderDetail()
                    // A local copy lets the compiler smart-cast, since orderDetail is a mutable
                    // property.
                    val detail = orderDetail
                    if (detail != null) {
                        val isComplete = detail.isState(OnlineOrderState.COMPLETE)
                        val isRefunded = detail.isState(OnlineOrderState.REFUNDED)
                        // Comment data is loaded only for complete or refunded orders: the saved
                        // comment if one exists, otherwise the template.
                        if (isComplete || isRefunded) {
                            if (detail.isCommented) {
                                loadCommentContent(orderNo)
                            } else {
                                val commentTemplateId = detail.commentTemplateId
                                // If no template id is present, nothing further is loaded.
                                if (null != commentTemplateId) {
                                    loadCommentTemplate(commentTemplateId)
                                }
                            }
                        }
                    }
                }
            }

            override fun onError(e: Throwable) {
                mView.netError(e)
            }
        })
    }

    /**
     * 获取订单的轨迹
     *
     * @param orderNo 订单号
     */
    fun loadOrderTrack(orderNo: String) {
        val `object` = HashMap<String, String?>(2)
        // The track type is always sent as "3" together with the order number.
        `object`["trackType"] = "3"
        `object`["orderNo"] = orderNo
        mModel.getTrack(`object`, object : SingleCallBack<BaseResult<OnlineTrackResult>>() {
            override fun onResult(onlineTrackResultBaseResult: BaseResult<OnlineTrackResult>) {
                if (onlineTrackResultBaseResult.isSuccess) {
                    // The list is cleared on success even when paths is null, in which case it
                    // stays empty and the view is not notified.
                    routePaths.clear()
                    val paths = onlineTrackResultBaseResult.body?.paths
                    if (paths != null) {
                        routePaths.addAll(paths)
                        mView.notifyOrderTrack(paths)
                    }
                }
            }

            override fun onError(e: Throwable) {
                mView.netError(e)
            }
        })
    }

    /**
     * 获取应支付的金额
     */
    val payAmount: Double
        get() {
            // With no order loaded, the default "0" yields 0.0.
            var amount: String? = "0"
            if (null != orderDetail) {
                // 预付服务已完成
                val hasService =
                    orderDetail?.isPrepaid == true && orderDetail?.isState(OnlineOrderState.SERVICE_COMPLETED) == true
                // 是预付订单 或者 预付服务已完成
                amount = if (orderDetail?.isPrepaidPay == true || hasService) {
                    // Prepaid-payment orders, and prepaid orders whose service is completed, pay
                    // payableAmount. For example, isPrepaid true in state SERVICE_COMPLETED with
                    // payableAmount "35.5" returns 35.5. All other orders use getRealAmount.
                    orderDetail?.payableAmount
                } else {
                    // 最终支付的金额
                    // 实付金额
                    orderDetail?.getRealAmount()
                }
            }
            // A null amount is treated as "0" before conversion.
            return TextUtil.strToDouble(amount ?: "0")
        }

    /**
     * 微信预付
     */
    fun payByWeixinScan() {
        // Returns without notifying the view when no order has been loaded.
        if (null == orderDetail) return

        var payOrderNo = orderDetail?.masterBizNo
        var tradeType = orderDetail?.orderNo

        // Prepaid-payment orders swap in prepayBizNo and prepayOrderNo in place of masterBizNo and
        // orderNo.
        if (orderDetail?.isPrepaidPay == true) {
            payOrderNo = orderDetail?.prepayBizNo
            tradeType = orderDetail?.prepayOrderNo
        }

        val `object` = HashMap<String, String?>(4)
        // payOrderNo is sent as tradeType and the order number as orderId, using the weixin
        // channel with the SCAN trade type.
        `object`["tradeType"] = payOrderNo
        `object`["payChannel"] = "weixin"
        `object`["payTradeType"] = "SCAN"
        `object`["orderId"] = tradeType
        mView.loading()
        mModel.getDirectPayInfo(`object`, object : SingleCallBack<BaseResult<PayInfoResultG>>() {
            override fun onResult(payInfo: BaseResult<PayInfoResultG>) {
                mView.stopLoading()
                if (payInfo.isSuccess) {
                    // The time passed to the view is computed by DateUtil.getSectionTime from the
                    // payment's expireTime and the serverTime, and it travels with codeUrl.
                    val time: Long = DateUtil.getSectionTime(payInfo.body.expireTime, payInfo.body.serverTime)
                    mView.notifyQrPrePayDetail(time, payInfo.body.codeUrl)
                } else {
                    // Unlike the other requests here, an unsuccessful result shows the server's
                    // message as a toast.
                    mView.toast(payInfo.pubResponse.msg)
                }
            }

            override fun onError(e: Throwable) {
                mView.netError(e)
            }
        })
    }

    /**
     * Callbacks the presenter calls after each request, so the view redraws from the presenter's
     * public fields or from the values passed in.
     */
    interface OnlineView : BaseCarView {
        /**
         * 通知更新会员价格
         */
        fun refreshMemberPrice()

        /**
         * 通知已取消订单的操作
         */
        fun notifyCancelSuccess()

        /**
         * 通知支付弹窗
         */
        fun notifyPayPopup()

        /**
         * 通知显示会员卡信息
         */
        fun notifyMemberCard(cardResult: MemberCardResultG?, position: Int)

        /**
         * 通知去支付
         */
        fun notifyMemberToPay(type: Int, isZero: Boolean)

        /**
         * 通知显示报错的窗口
         */
        fun notifyErrorPopup(error: String?)

        /**
         * 通知评价结果
         * @param isSuccess 是否成功
         */
        fun notifyCommentResult(isSuccess: Boolean)

        /**
         * 通知评价模板
         * @param body 模板
         */
        fun notifyCommentTemplate(body: CommentTemplateG?)

        /**
         * 通知评价内容
         * @param body 评价内容
         */
        fun notifyCommentContent(body: UserCommentResultG?, isPopup: Boolean)

        /**
         * 通知日程详情
         */
        fun notifyOrderDetail()

        /**
         * 通知二维码支付
         */
        fun notifyQrPayResult()

        /**
         * 显示订单轨迹
         */
        fun notifyOrderTrack(route: List<RoutePathInfo>?)

        /**
         * 显示预付的二维码
         */
        fun notifyQrPrePayDetail(time: Long, code: String?)

        /**
         * 显示预付的二维码
         */
        fun notifyQrPrePay(result: OrderDetailResult?)

        /**
         * 通知完成支付操作
         */
        fun notifyToPayFinish()
    }
}
