/*
 * Builds the rows of a car-hailing fare breakdown into the shared priceBeans list, and loads two
 * kinds of server data into lists that the view reads: common content for the CAR_PRICE_QA page
 * into commonContents, and pricing rules into ruleResults. Each of the three builders clears
 * priceBeans first, so whichever one ran last decides what the view renders. buildPriceItems works
 * from a list of typed estimate entries, buildRoutePrice from a flat route estimate with separate
 * surcharge fields, and showCarpoolPrice from a single fixed price. The two loaders send a request
 * through the model, show the loading state, refill their list in place and then call back the
 * view, which reads the filled list.
 */
package com.caltevan.client.car.online.price.presenter

import android.content.Context

import androidx.core.content.ContextCompat

import app.databinding.CarOrderApi

import com.caltevan.base.data.global.CommonContentG
import com.caltevan.base.data.global.CommonContentResultG
import com.caltevan.base.http.BaseResult
import com.caltevan.base.http.SingleCallBack
import com.caltevan.base.mvp.IBaseView
import com.caltevan.car.client.R
import com.caltevan.client.data.bean.OnlinePriceBean
import com.caltevan.client.data.entity.online.CallBusinessInfo
import com.caltevan.client.data.entity.online.PreAmountInfo
import com.caltevan.client.data.entity.online.RouteBusinessInfo
import com.caltevan.client.data.entity.online.RuleResult
import com.caltevan.client.mvp.BaseCarPresenter
import com.caltevan.client.util.CarTextUtil
import com.caltevan.lib.util.Dip
import com.caltevan.lib.util.TextUtil

import kotlin.jvm.JvmField

/**
 * 在线预估价格明细 Presenter
 *
 * 封装三种价格明细构建逻辑（网约车/路线/拼车一口价），
 * 以及计价规则和公共内容的加载。
 *
 * 三种使用模式：
 * 1. 网约车模式：[buildPriceItems] 根据 [CallBusinessInfo] 构建明细
 * 2. 路线模式：[buildRoutePrice] 根据 [RouteBusinessInfo] 构建明细
 * 3. 一口价模式：[showCarpoolPrice] 直接设置一口价明细
 *
 * 结果通过 [priceBeans] 暴露给 View 层渲染；
 * 计价规则通过 [loadRules] + [ruleResults] 加载；
 * 公共内容通过 [loadCommonContent] + [commonContents] 加载。
 */
class OnlinePricePresenter(
        context: Context,
        iView: OnlinePriceView,
        iModel: CarOrderApi
) : BaseCarPresenter<OnlinePricePresenter.OnlinePriceView, CarOrderApi>(context, iView, iModel) {

        // ============================================================
        // 数据字段（暴露给 View 层读取）
        // ============================================================

        /** 已构建的价格明细列表，View 层从此列表渲染 UI */
        @JvmField var priceBeans: MutableList<OnlinePriceBean> = mutableListOf()

        /** 公共内容数据 */
        @JvmField val commonContents: MutableList<CommonContentG> = mutableListOf()

        /** 计价规则结果列表，通过 [loadRules] 填充，View 层通过 [OnlinePriceView.showRuleDialog] 通知更新 */
        @JvmField var ruleResults: MutableList<RuleResult> = mutableListOf()

        /** 默认分页大小 */
        private val defaultPageSize = 100

        // ============================================================
        // 私有辅助方法 - 价格格式化
        // ============================================================

        /**
         * 创建说明文字项（灰色文字，非价格项）
         *
         * @param text 说明文字内容
         * @param addTopPadding 是否添加顶部间距
         */
        private fun createTipBean(text: String, addTopPadding: Boolean = false): OnlinePriceBean {
                // Every tip row gets the same grey colour and the same 13dp top padding value;
                // addTopPadding is passed on as a separate flag next to that value.
                val color = ContextCompat.getColor(mContext, R.color.grey_text_11)
                val paddingTop = Dip.dip2px(13)
                return OnlinePriceBean(text, null, color, paddingTop, addTopPadding)
        }

        /**
         * 将里程（米）格式化为易读的字符串
         *
         * @param mileageMeters 里程数（米）
         * @return 如 "1.5公里"，无效值返回空字符串
         */
        private fun formatMileage(mileageMeters: Double): String {
                // Written as a negated comparison so that zero, negative values and NaN all give
                // an empty string, because NaN > 0 is false.
                if (!(mileageMeters > 0)) return ""
                // The input is in meters, so 1500 becomes 1.5 before it is formatted.
                val km = TextUtil.subZeroAndDot(mileageMeters / 1000)
                // The kilometre value is turned into a string, formatted a second time, and then
                // gets the 公里 suffix.
                return "${TextUtil.subZeroAndDot("$km")}公里"
        }

        /**
         * 格式化金额文本，去除多余小数位
         *
         * @param amount 金额字符串
         * @return 格式化后的金额字符串
         */
        private fun formatAmountText(amount: String): String {
                // Takes the server's raw amount string instead of a parsed double, so
                // buildPriceItems can show base-fee-mode amounts exactly as sent.
                return TextUtil.subZeroAndDot(amount)
        }

        // ============================================================
        // loadCommonContent 公共内容
        // ============================================================

        /**
         * 加载公共内容
         *
         * 加载成功后，数据存储在 [commonContents] 中，
         * 并调用 [OnlinePriceView.onReqCommonContentCompleted] 通知 View 层。
         *
         * @param page 当前页码
         * @param pageSize 每页大小，默认 [defaultPageSize]
         * @param bizTypeCode 业务类型编码，默认 CAR_HAILING
         * @param channelCode 渠道编码，默认空
         */
        fun loadCommonContent(
                page: Int,
                pageSize: Int = defaultPageSize,
                bizTypeCode: String = "CAR_HAILING",
                channelCode: String = ""
        ) {
                // pageNum and pageSize come from the caller, and pagePath is always CAR_PRICE_QA
                // whatever page or biz type is asked for.
                val param = HashMap<String, String>()
                param["pageNum"] = page.toString()
                param["pageSize"] = pageSize.toString()
                param["bizTypeCode"] = bizTypeCode
                param["channelCode"] = channelCode
                param["pagePath"] = "CAR_PRICE_QA"

                // The loading state is shown here and cleared in onResult.
                mView?.loading()
                mModel?.getAppCommonContent(
                        param,
                        object : SingleCallBack<BaseResult<CommonContentResultG>>() {
                                override fun onResult(result: BaseResult<CommonContentResultG>) {
                                        mView?.stopLoading()
                                        // If the request fails, commonContents keeps its previous
                                        // rows, but the view is still notified below.
                                        if (result.isSuccess) {
                                                // 清空后存入新数据
                                                commonContents.clear()
                                                // commonContents is a val that is only ever cleared
                                                // and refilled, so a view that keeps a reference to
                                                // it always sees the current rows.
                                                result.body?.list?.let { list ->
                                                        commonContents.addAll(list)
                                                }
                                        }
                                        // 通知 View 层数据加载完成，View 层获取 commonContents 更新 UI
                                        mView?.onReqCommonContentCompleted()
                                }

                                // After a network error the completion callback still runs, so the
                                // view hears back on success, on a non-success result and on an
                                // error alike.
                                override fun onError(e: Throwable) {
                                        mView?.netError(e)
                                        // 错误时也通知 View 层加载结束
                                        mView?.onReqCommonContentCompleted()
                                }
                        }
                )
        }

        // ============================================================
        // buildPriceItems 网约车价格明细构建
        // ============================================================

        /**
         * 构建网约车价格明细
         *
         * 根据 [CallBusinessInfo.preAmountInfos] 按 amountType 分类构建明细列表。
         * 处理两种模式：
         * 1. 起步价模式：当 starting_fare 存在时，展示起步价及其里程/时长说明，并有提示文案
         * 2. 基础费模式：当基础费 > 里程费+时长费时，展示基础费并将里程/时长作为说明文字
         *
         * @param businessInfo 包含预估价格信息的叫车业务数据
         */
        fun buildPriceItems(businessInfo: CallBusinessInfo) {
                // Clearing first makes each call replace any earlier breakdown, including rows
                // left by buildRoutePrice or showCarpoolPrice.
                priceBeans.clear()

                // Holds the starting-fare row with its tips, plus the mileage and use_time rows.
                // It is used only when a starting_fare entry was seen.
                val items = ArrayList<OnlinePriceBean>()
                // Holds the raw base, mileage and use_time entries, which the base-fee layout
                // needs because it decides after the loop whether they show with amounts or as
                // tips.
                val miscItems = ArrayList<PreAmountInfo>()
                // Entries of unknown types are appended after the fare rows in both layouts.
                val otherItems = ArrayList<OnlinePriceBean>()

                // 价格金额临时变量
                var baseAmount = 0.0
                // If a type appears more than once, the last amount wins for the comparison below,
                // while miscItems keeps every copy.
                var mileFare = 0.0
                var timeFare = 0.0
                // Any starting_fare entry, wherever it sits in the list, switches the whole
                // breakdown to the starting-fare layout.
                var hasStartFare = false

                // With a null list nothing is collected. Then hasStartFare is false and 0 > 0 is
                // false, so the else branch runs over an empty miscItems and priceBeans ends up
                // empty.
                businessInfo.preAmountInfos?.forEach { info ->
                        val amount = TextUtil.strToDouble(info.amount)

                        // The row order follows the server order of the entries within each
                        // bucket.
                        when (info.amountType) {
                                "starting_fare" -> {
                                        // 起步价模式
                                        hasStartFare = true
                                        // A starting_fare entry with a null name adds no row, but
                                        // it still selects the starting-fare layout.
                                        val startName = info.name
                                        if (startName != null) {
                                                // 解析名称中是否包含里程和时长信息
                                                val mileText = CarTextUtil.getContainStr(startName, "含里程", "公里")
                                                val timeText = CarTextUtil.getContainStr(startName, "含时长", "分钟")
                                                // With neither marker found, the server name is
                                                // shown as-is. Otherwise a generic 起步价 label is
                                                // used, and each text that was found becomes its own
                                                // grey tip under it.
                                                if (mileText.isBlank() && timeText.isBlank()) {
                                                        items.add(OnlinePriceBean(startName, formatAmount(amount)))
                                                } else {
                                                        items.add(OnlinePriceBean("起步价", formatAmount(amount)))
                                                        if (!mileText.isBlank()) {
                                                                items.add(createTipBean(mileText))
                                                        }
                                                        if (!timeText.isBlank()) {
                                                                items.add(createTipBean(timeText))
                                                        }
                                                }
                                        }
                                }
                                "base" -> {
                                        // 基础费，收集到 miscItems 后统一处理
                                        baseAmount = amount
                                        // The base fee never goes into items, so in the
                                        // starting-fare layout it is not shown.
                                        miscItems.add(info)
                                }
                                "mileage" -> {
                                        // Mileage is kept in both buckets because the layout is
                                        // not known until the loop ends.
                                        mileFare = amount
                                        miscItems.add(info)
                                        items.add(OnlinePriceBean(info.name, formatAmount(amount)))
                                }
                                "use_time" -> {
                                        // Time is handled like mileage: it is recorded in both
                                        // buckets and its amount feeds the base-fee comparison.
                                        timeFare = amount
                                        miscItems.add(info)
                                        items.add(OnlinePriceBean(info.name, formatAmount(amount)))
                                }
                                "dis_amount", "carpool_dis_amount" -> {
                                        // 优惠金额跳过，不加入明细
                                }
                                else -> {
                                        // 其他项目直接加入
                                        otherItems.add(OnlinePriceBean(info.name, formatAmount(amount)))
                                }
                        }
                }

                // The layout is chosen only after all entries are read, so the position of
                // starting_fare in the list does not matter.
                if (!hasStartFare) {
                        // 基础费模式判断
                        if (baseAmount > mileFare + timeFare) {
                                // 基础费 > 里程费+时长费 → 仅基础费带金额，其余作为说明
                                miscItems.forEach { info ->
                                        if (info.amountType == "base") {
                                                // The raw amount string is formatted here rather
                                                // than the parsed double, and a null amount is
                                                // passed as an empty string.
                                                priceBeans.add(
                                                        OnlinePriceBean(
                                                                info.name,
                                                                formatAmountText(info.amount ?: "")
                                                        )
                                                )
                                        } else {
                                                // Mileage and time entries keep only their names
                                                // here and show as grey tips with no amount.
                                                priceBeans.add(
                                                        createTipBean(info.name ?: "", false)
                                                )
                                        }
                                }
                                // The explanatory note comes after the base row and its tips, and
                                // before otherItems.
                                priceBeans.add(
                                        createTipBean("里程费+时长费不足基础费时，按基础费计费", false)
                                )
                        } else {
                                // In this branch the base entry is listed with its amount too,
                                // next to mileage and time, in server order.
                                miscItems.forEach { info ->
                                        priceBeans.add(
                                                OnlinePriceBean(
                                                        info.name,
                                                        formatAmountText(info.amount ?: "")
                                                )
                                        )
                                }
                        }
                        // Discount types were dropped in the loop, so only unknown types are
                        // appended here.
                        priceBeans.addAll(otherItems)
                } else {
                        // 起步价模式
                        priceBeans.addAll(items)
                        priceBeans.addAll(otherItems)
                        // The note depends on the last mileage and use_time amounts seen. If both
                        // are zero or missing, no note is added.
                        if (mileFare > 0 || timeFare > 0) {
                                priceBeans.add(
                                        createTipBean("包含里程或包含时长任意一项超出时，将在起步价基础上累加计费。", true)
                                )
                        }
                }
        }

        // ============================================================
        // showCarpoolPrice 拼车一口价明细
        // ============================================================

        /**
         * 显示拼车一口价明细
         *
         * 清空当前明细，设置一口价，
         * 如存在减免金额则以减项加入明细展示。
         *
         * @param subsidyAmount 减免金额字符串
         * @param subsidyDesc 减免描述文本
         * @param carpoolPrice 一口价
         */
        fun showCarpoolPrice(
                subsidyAmount: String?,
                subsidyDesc: String?,
                carpoolPrice: String
        ) {
                // This replaces the whole breakdown with at most two rows.
                priceBeans.clear()
                // The fixed price string goes through formatAmountText, so it is not parsed to a
                // number.
                priceBeans.add(OnlinePriceBean("一口价", formatAmountText(carpoolPrice)))

                // subsidyAmount may be null. The row below is added only when the parsed value is
                // positive.
                val subsidy = TextUtil.strToDouble(subsidyAmount)
                if (subsidy > 0) {
                        // The subsidy row is orange and its amount is prefixed with "- ", so a
                        // subsidy of 3 shows as "- " followed by the formatted 3. Its label is
                        // subsidyDesc, which may be null.
                        val color = ContextCompat.getColor(mContext, R.color.orange_3)
                        priceBeans.add(
                                OnlinePriceBean(
                                        subsidyDesc,
                                        "- ${formatAmount(subsidy)}",
                                        color
                                )
                        )
                }
        }

        // ============================================================
        // buildRoutePrice 路线模式价格明细
        // ============================================================

        /**
         * 构建路线模式价格明细
         *
         * 逻辑与 [buildPriceItems] 类似，但数据来自 [RouteBusinessInfo]。
         * 同样处理起步价和基础费两种模式，并追加各项附加费用。
         *
         * @param prePrice 包含预估价格信息的路线业务数据
         */
        fun buildRoutePrice(prePrice: RouteBusinessInfo) {
                // The rows are built in a fixed order: the fare section, then tax, extra-long
                // mileage, fixUp, dispatch service fee, gift insurance, and last the starting-fare
                // note.
                priceBeans.clear()

                // A positive starting fare selects the starting-fare layout. A zero, negative or
                // unparsable value falls back to the base-fee layout.
                val startFare = TextUtil.strToDouble(prePrice.startingFareAmount)

                if (startFare > 0) {
                        // 起步价模式
                        addStartingFareBeans(prePrice)
                } else {
                        // 基础费模式
                        addRouteFareBeans(prePrice)
                }

                // 税费
                val invoiceFee = TextUtil.strToDouble(prePrice.invoiceFee)
                // The tax row is added only for a positive fee.
                if (invoiceFee > 0L) {
                        priceBeans.add(OnlinePriceBean("税费", formatAmount(invoiceFee)))
                }

                // 超长里程费
                val longMileFee = TextUtil.strToDouble(prePrice.extraLongMileageAmount)
                // The extra-long mileage row is added only when its fee is positive.
                if (longMileFee > 0) {
                        // This value is passed to formatMileage, so it is read as meters: 12000
                        // shows as 12 km inside the parentheses.
                        val longMileage = TextUtil.strToDouble(prePrice.extraLongMileage)
                        val longMileText = prePrice.extraLongMileageDec
                        // The server description has priority. Without one, the label is 超长里程费,
                        // with the distance appended only when it is positive.
                        val displayText = if (!longMileText.isNullOrBlank()) {
                                longMileText
                        } else {
                                "超长里程费" + if (longMileage > 0) "(${formatMileage(longMileage)})" else ""
                        }
                        priceBeans.add(OnlinePriceBean(displayText, formatAmount(longMileFee)))
                }

                // fixUp 费用
                val fixUpFee = TextUtil.strToDouble(prePrice.fixUpAmount)
                // A missing fixUpDes gives a row with an empty label.
                if (fixUpFee > 0) {
                        priceBeans.add(
                                OnlinePriceBean(
                                        prePrice.fixUpDes ?: "",
                                        formatAmount(fixUpFee)
                                )
                        )
                }

                // 运调服务费（fromOutsideUpAmount + toOutsideUpAmount）
                val serviceFee = TextUtil.strToDouble(prePrice.fromOutsideUpAmount) +
                        TextUtil.strToDouble(prePrice.toOutsideUpAmount)
                if (serviceFee > 0) {
                        priceBeans.add(OnlinePriceBean("运调服务费", formatAmount(serviceFee)))
                }

                // 赠险费
                val giftInsureFee = TextUtil.strToDouble(prePrice.giftInsureServiceAmount)
                // This row is shown only when the gift insurance amount is positive.
                if (giftInsureFee > 0) {
                        priceBeans.add(
                                OnlinePriceBean(
                                        prePrice.giftInsureServiceDes ?: "",
                                        formatAmount(giftInsureFee)
                                )
                        )
                }

                // 起步价模式下如果有计费里程/时长，添加提示
                val calcMileage = TextUtil.strToDouble(prePrice.calcMileage)
                // Unlike buildPriceItems, the note here depends on the billed mileage and time
                // quantities, not on the fee amounts.
                val calcUseTime = TextUtil.strToDouble(prePrice.calcUseTime)
                // The note appears only in the starting-fare layout and sits after every surcharge
                // row.
                if (startFare > 0 && (calcMileage > 0 || calcUseTime > 0)) {
                        priceBeans.add(
                                createTipBean("包含里程或包含时长任意一项超出时，将在起步价基础上累加计费。", true)
                        )
                }
        }

        // ============================================================
        // loadRules 计价规则
        // ============================================================

        /**
         * 加载计价规则
         *
         * 请求成功且结果非空时，规则数据存储在 [ruleResults] 中，
         * 并调用 [OnlinePriceView.showRuleDialog] 通知 View 层展示规则弹窗。
         *
         * @param cityNo 城市编号
         * @param tradeTypeNo 业务编号
         * @param isCompleted 对应请求参数 reserved（true 传 "1"，否则传 "0"）
         */
        fun loadRules(cityNo: String, tradeTypeNo: String, isCompleted: Boolean) {
                // The request carries three parameters.
                val param = HashMap<String, String>(4)
                param["cityNo"] = cityNo
                // The trade type is sent under the bizNo key.
                param["bizNo"] = tradeTypeNo
                param["reserved"] = if (isCompleted) "1" else "0"
                // The loading state is shown here and cleared in onResult.
                mView?.loading()
                mModel?.getCalcRuleV2(param, object :
                        SingleCallBack<BaseResult<MutableList<RuleResult>>>() {
                        override fun onResult(result: BaseResult<MutableList<RuleResult>>) {
                                mView?.stopLoading()
                                // A successful reply with an empty list leaves ruleResults as it
                                // was and shows no dialog.
                                if (result.isSuccess && result.body.isNotEmpty()) {
                                        // 清空后存入新数据，保持 ruleResults 引用不变
                                        ruleResults.clear()
                                        // The list is refilled in place, so a reference the view
                                        // holds keeps pointing at the current rules.
                                        ruleResults.addAll(result.body)
                                        // 通知 View 层展示规则弹窗
                                        mView?.showRuleDialog()
                                }
                        }

                        // On error only netError is reported, and the rules dialog is not shown.
                        override fun onError(e: Throwable) {
                                mView?.netError(e)
                        }
                })
        }

        // ============================================================
        // 内部方法 - 格式化辅助
        // ============================================================

        /**
         * 格式化金额数值
         *
         * @param amount 金额
         * @return 格式化后的金额字符串
         */
        private fun formatAmount(amount: Double): String {
                // Used for amounts that were parsed to doubles, while formatAmountText handles raw
                // strings.
                return TextUtil.subZeroAndDot(amount)
        }

        /**
         * 格式化时长（秒）为分钟字符串
         *
         * @param durationSec 时长（秒）
         * @return 如 "15分钟"，无效值返回空字符串
         */
        private fun formatDuration(durationSec: Double): String {
                // Zero, negative values and NaN all give an empty string, the same rule as
                // formatMileage.
                if (!(durationSec > 0)) return ""
                // The seconds are truncated and then divided by 60 in whole numbers, so 930.9 s
                // gives 15分钟 and 59 s gives 0分钟.
                val minutes = durationSec.toLong() / 60
                return "${minutes}分钟"
        }

        /**
         * 添加起步价模式下的费用明细
         *
         * 包含：起步价 + 里程/时长说明 + 里程费 + 时长费
         */
        private fun addStartingFareBeans(routeInfo: RouteBusinessInfo) {
                // The amount is parsed again here, and buildRoutePrice only calls this method when
                // it is positive.
                val startFare = TextUtil.strToDouble(routeInfo.startingFareAmount)
                // Included mileage is shown as given plus 公里, with no division by 1000, unlike
                // formatMileage.
                val startExtend = routeInfo.startingFareExtendInfo
                val mileText = if (startExtend != null && TextUtil.strToDouble(startExtend.mileage) > 0) {
                        "含里程" + TextUtil.subZeroAndDot(startExtend.mileage) + "公里"
                } else null
                // This reads the same extend object again, now for the duration.
                val timeExtend = routeInfo.startingFareExtendInfo
                // Included duration is shown as given plus 分钟, with no seconds-to-minutes
                // conversion, unlike formatDuration.
                val timeText = if (timeExtend != null && TextUtil.strToDouble(timeExtend.duration) > 0) {
                        "含时长" + TextUtil.subZeroAndDot(timeExtend.duration) + "分钟"
                } else null

                // 起步价行
                priceBeans.add(OnlinePriceBean("起步价", formatAmount(startFare)))

                // 起步价提示：里程+时长
                if (!mileText.isNullOrBlank()) {
                        // The tip appears only when the extend info exists and its mileage parses
                        // as positive.
                        priceBeans.add(createTipBean(mileText))
                }
                if (!timeText.isNullOrBlank()) {
                        priceBeans.add(createTipBean(timeText))
                }

                // 里程费和时长费
                val mileFee = TextUtil.strToDouble(routeInfo.mileageAmount)
                val timeFee = TextUtil.strToDouble(routeInfo.useTimeAmount)
                val calcMileage = TextUtil.strToDouble(routeInfo.calcMileage)
                val calcTime = TextUtil.strToDouble(routeInfo.calcUseTime)

                // Rows are added only for positive fees. The server label has priority, otherwise
                // one is built such as 里程费(1.5公里) from 1500 meters.
                if (mileFee > 0) {
                        val mileName = routeInfo.mileageDec
                        val displayMileName = if (!mileName.isNullOrBlank()) mileName else {
                                "里程费" + if (calcMileage > 0) "(${formatMileage(calcMileage)})" else ""
                        }
                        priceBeans.add(OnlinePriceBean(displayMileName, formatAmount(mileFee)))
                }
                // A fallback label takes the time as seconds, so a calcUseTime of 900 gives
                // 时长费(15分钟).
                if (timeFee > 0) {
                        val timeName = routeInfo.useTimeDec
                        val displayTimeName = if (!timeName.isNullOrBlank()) timeName else {
                                "时长费" + if (calcTime > 0) "(${formatDuration(calcTime)})" else ""
                        }
                        priceBeans.add(OnlinePriceBean(displayTimeName, formatAmount(timeFee)))
                }
        }

        /**
         * 添加基础费模式下的费用明细
         *
         * 包含：基础费 / 里程费 + 时长费
         */
        private fun addRouteFareBeans(routeInfo: RouteBusinessInfo) {
                // This method is reached only when the starting fare is not positive.
                val baseFee = TextUtil.strToDouble(routeInfo.basicAmount)
                val mileFee = TextUtil.strToDouble(routeInfo.mileageAmount)
                val timeFee = TextUtil.strToDouble(routeInfo.useTimeAmount)
                val calcMileage = TextUtil.strToDouble(routeInfo.calcMileage)
                val calcTime = TextUtil.strToDouble(routeInfo.calcUseTime)

                // Example: base 12, mileage 5, time 4 gives 12 > 9, so the base row shows with
                // tips like 里程1.5公里 built from the billed quantities. A tie of 9 against 9 takes
                // the else branch.
                if (baseFee > mileFee + timeFee) {
                        // 基础费 > 里程费+时长费
                        priceBeans.add(OnlinePriceBean("基础费", formatAmount(baseFee)))
                        if (calcMileage > 0) {
                                // The tip reports the billed distance, not the mileage fee, and is
                                // skipped when the distance is not positive.
                                priceBeans.add(createTipBean("里程${formatMileage(calcMileage)}"))
                        }
                        if (calcTime > 0) {
                                priceBeans.add(createTipBean("时长${formatDuration(calcTime)}"))
                        }
                        // The note always follows the base row and any quantity tips.
                        priceBeans.add(createTipBean("里程费+时长费不足基础费时，按基础费计费", false))
                } else {
                        // 基础费 <= 里程费+时长费
                        if (mileFee > 0) {
                                val mileName = routeInfo.mileageDec
                                // The label is resolved the same way as in addStartingFareBeans:
                                // the server description first, else a built label.
                                val displayName = if (!mileName.isNullOrBlank()) mileName else {
                                        "里程费" + if (calcMileage > 0) "(${formatMileage(calcMileage)})" else ""
                                }
                                priceBeans.add(OnlinePriceBean(displayName, formatAmount(mileFee)))
                        }
                        if (timeFee > 0) {
                                val timeName = routeInfo.useTimeDec
                                // Time is read as seconds, as in the starting-fare layout.
                                val displayName = if (!timeName.isNullOrBlank()) timeName else {
                                        "时长费" + if (calcTime > 0) "(${formatDuration(calcTime)})" else ""
                                }
                                priceBeans.add(OnlinePriceBean(displayName, formatAmount(timeFee)))
                        }
                }
        }

        // ============================================================
        // OnlinePriceView - View 层接口
        // ============================================================

        interface OnlinePriceView : IBaseView {
                /**
                 * 公共内容数据加载完成
                 *
                 * View 层通过 [commonContents] 字段获取数据并更新 UI
                 */
                fun onReqCommonContentCompleted()

                /**
                 * 计价规则数据加载完成
                 *
                 * View 层通过 [ruleResults] 字段获取数据并展示规则弹窗
                 */
                fun showRuleDialog()
        }
}
