/*
 * Builds the fare rule screen for ride-hailing orders from a RuleResult and a reserved flag passed
 * in the fragment arguments. onCreateView inflates the binding and, only when a rule is present,
 * calls initRecyclerViews and then setData. initRecyclerViews hands each fee category's TabBean
 * list to its own adapter. setData then clears each list, refills it from the model and notifies
 * that adapter, so the same list objects are reused on every call. The cancel-fee section depends
 * on the reserved flag: reserved orders get a table of time tiers, and other orders get one
 * sentence with its time and amount highlighted.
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
import com.caltevan.car.client.databinding.FragmentCarOnlineRuleBinding
import com.caltevan.client.car.online.adapter.OnlineRuleAdapter
import com.caltevan.client.car.online.adapter.OnlineRuleExtraAdapter
import com.caltevan.client.car.online.adapter.OnlineRuleOutsideAdapter
import com.caltevan.client.car.online.presenter.CancelStartTimeSort
import com.caltevan.client.data.entity.online.RuleCancelDec
import com.caltevan.client.data.entity.online.RuleItemModel
import com.caltevan.client.data.entity.online.RuleResult
import com.caltevan.client.data.entity.online.RuleStartFarePrice
import com.caltevan.client.data.enums.CancelCalcWayType
import com.caltevan.client.http.model.OnlineModel
import com.caltevan.client.mvp.BaseCarFragment
import com.caltevan.client.mvp.BlankPresenter
import com.caltevan.lib.bean.TabBean
import com.caltevan.lib.util.DateUtil
import com.caltevan.lib.util.TextUtil
import java.util.Collections

/**
 * 网约车计价规则
 */
class OnlineRuleFragment :
    BaseCarFragment<BlankPresenter, FragmentCarOnlineRuleBinding?>() {

    /**
     * Read once from the "ruleModel" argument. When it is absent, no RecyclerView is set up and no
     * rows are filled.
     */
    private var ruleResult: RuleResult? = null
    /**
     * Taken from the "isReserved" argument, with false as the default. It only chooses which
     * cancel-fee layout updateCancelRule draws.
     */
    private var reserved = false

    private var baseAdapter: OnlineRuleAdapter? = null
    private var mileageAdapter: OnlineRuleAdapter? = null
    private var timeAdapter: OnlineRuleAdapter? = null
    private var longMileageAdapter: OnlineRuleAdapter? = null
    private var waitAdapter: OnlineRuleAdapter? = null
    private var cancelAdapter: OnlineRuleAdapter? = null
    /**
     * Backs outsideItems, the dispatch service fee rows, not cancelItems. The outside section of
     * setData notifies it.
     */
    private var cancelAdapter1: OnlineRuleOutsideAdapter? = null
    private var otherAdapter: OnlineRuleOutsideAdapter? = null
    private var extraAdapter: OnlineRuleExtraAdapter? = null

    /**
     * Each list is given to its adapter once in initRecyclerViews. Each setData section clears and
     * refills it in place before notifying, so calling setData again replaces rows instead of
     * adding duplicates.
     */
    private val baseItems = ArrayList<TabBean>()
    private val mileageItems = ArrayList<TabBean>()
    private val timeItems = ArrayList<TabBean>()
    private val longMileageItems = ArrayList<TabBean>()
    private val waitItems = ArrayList<TabBean>()
    private val extraItems = ArrayList<TabBean>()
    private val outsideItems = ArrayList<TabBean>()
    private val cancelItems = ArrayList<TabBean>()
    private val otherItems = ArrayList<TabBean>()

    override fun initPresenter(): BlankPresenter {
        return BlankPresenter(mContext, this, OnlineModel())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToRoot false. Its root is returned at the end of onCreateView, even
        // when no rule was passed.
        mDataBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_car_online_rule,
            container,
            false
        )

        // Both values are read only when a bundle exists. Without a bundle, ruleResult stays null
        // and reserved stays false.
        arguments?.let {
            ruleResult = it.getParcelable("ruleModel")
            reserved = it.getBoolean("isReserved", false)

            ruleResult?.let {

                // Must run before setData. Otherwise every adapter field is still null, the ?.
                // notify calls do nothing, and no list is bound to a view.
                initRecyclerViews()

                setData(ruleResult, reserved)

            }
        }

        return mDataBinding?.root
    }

    /**
     * Nine RecyclerViews are set up: six use OnlineRuleAdapter, extra uses OnlineRuleExtraAdapter,
     * and outside and other use OnlineRuleOutsideAdapter. Each gets a LinearLayoutManager and has
     * nested scrolling turned off.
     */
    private fun initRecyclerViews() {
        // 基础费
        mDataBinding?.onlineRuleBaseRecycler?.layoutManager =
            LinearLayoutManager(mContext)
        baseAdapter = OnlineRuleAdapter(baseItems)
        mDataBinding?.onlineRuleBaseRecycler?.adapter = baseAdapter
        // 禁止recyclerview的滑动效果
        mDataBinding?.onlineRuleBaseRecycler?.isNestedScrollingEnabled = false

        // 里程费
        mDataBinding?.onlineRuleMileRecycler?.layoutManager =
            LinearLayoutManager(mContext)
        mileageAdapter = OnlineRuleAdapter(mileageItems)
        mDataBinding?.onlineRuleMileRecycler?.adapter = mileageAdapter
        mDataBinding?.onlineRuleMileRecycler?.isNestedScrollingEnabled = false

        // 时长费
        mDataBinding?.onlineRuleTimeRecycler?.layoutManager =
            LinearLayoutManager(mContext)
        timeAdapter = OnlineRuleAdapter(timeItems)
        mDataBinding?.onlineRuleTimeRecycler?.adapter = timeAdapter
        mDataBinding?.onlineRuleTimeRecycler?.isNestedScrollingEnabled = false

        // 固定附加费
        mDataBinding?.onlineRuleExtraRecycler?.layoutManager =
            LinearLayoutManager(mContext)
        extraAdapter = OnlineRuleExtraAdapter(extraItems)
        mDataBinding?.onlineRuleExtraRecycler?.adapter = extraAdapter
        mDataBinding?.onlineRuleExtraRecycler?.isNestedScrollingEnabled = false

        // 远途费
        mDataBinding?.onlineRuleLongRecycler?.layoutManager =
            LinearLayoutManager(mContext)
        longMileageAdapter = OnlineRuleAdapter(longMileageItems)
        mDataBinding?.onlineRuleLongRecycler?.adapter = longMileageAdapter
        mDataBinding?.onlineRuleLongRecycler?.isNestedScrollingEnabled = false

        // 等待费
        mDataBinding?.onlineRuleWaitRecycler?.layoutManager =
            LinearLayoutManager(mContext)
        waitAdapter = OnlineRuleAdapter(waitItems)
        mDataBinding?.onlineRuleWaitRecycler?.adapter = waitAdapter
        mDataBinding?.onlineRuleWaitRecycler?.isNestedScrollingEnabled = false

        // 运调服务费
        mDataBinding?.onlineRuleOutsideRecycler?.layoutManager =
            LinearLayoutManager(mContext)
        // The outside list is bound through cancelAdapter1; the cancel list below uses
        // cancelAdapter.
        cancelAdapter1 = OnlineRuleOutsideAdapter(outsideItems)
        mDataBinding?.onlineRuleOutsideRecycler?.adapter = cancelAdapter1
        mDataBinding?.onlineRuleOutsideRecycler?.isNestedScrollingEnabled = false

        // 取消费
        mDataBinding?.onlineRuleCancelRecycler?.layoutManager = LinearLayoutManager(mContext)
        cancelAdapter = OnlineRuleAdapter(cancelItems)
        mDataBinding?.onlineRuleCancelRecycler?.adapter = cancelAdapter
        mDataBinding?.onlineRuleCancelRecycler?.isNestedScrollingEnabled = false

        // 其它费
        mDataBinding?.onlineRuleOtherRecycler?.layoutManager =
            LinearLayoutManager(mContext)
        otherAdapter = OnlineRuleOutsideAdapter(otherItems)
        mDataBinding?.onlineRuleOtherRecycler?.adapter = otherAdapter
        mDataBinding?.onlineRuleOtherRecycler?.isNestedScrollingEnabled = false
    }

    /**
     * Public and safe to call again. Every section starts by clearing its list. With a null model
     * every list stays empty, and updateCancelRule hides the cancel layout.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(model: RuleResult?, isReserved: Boolean) {

        // Fixed footnote text that does not depend on the model.
        val rules = "注1：里程费、时长费合计不足基础费或起步价时，直接按基础费或起步价计费\n" +
                "注2：高速费、路桥费、停车费（停车费仅限司机在乘客上车点或按照乘客要求停车产生费用）" +
                "其它费用按照行程过程中司机实际垫付的费用收取\n" +
                "注3：网约车税费按税法规定的比例计算"
        mDataBinding?.onlineRuleRemark?.text = rules

        // 显示等待时间
        val waitTime = "(司机免费等待乘客" + model?.freeWaitTime + "分钟，超时后付费)"
        mDataBinding?.onlineRuleWaitTime?.text = waitTime

        // 基础费
        baseItems.clear()
        // Starting fares take priority over base prices. When this list is non-empty, the title
        // becomes 起步价 and basePrices are not shown at all.
        val startingFarePrices = model?.startingFarePrices
        if (!startingFarePrices.isNullOrEmpty()) {
            // 起步价
            mDataBinding?.onlineRuleBaseTitle?.text = "起步价"
            for (startingFarePrice in startingFarePrices) {
                baseItems.add(createStartFareBean(startingFarePrice))
            }
            // 里程 和 时长
            startingFarePrices[0].extendConf?.let { ext ->
                if (TextUtil.strToDouble(ext.mileage) > 0) {
                    val bean = TabBean()
                    bean.name = "含里程"
                    bean.mark = (TextUtil.subZeroAndDot(ext.mileage) + "公里")
                    baseItems.add(bean)
                }
                if (TextUtil.strToDouble(ext.duration) > 0) {
                    val bean = TabBean()
                    bean.name = "含时长"
                    bean.mark = (TextUtil.subZeroAndDot(ext.duration) + "分钟")
                    baseItems.add(bean)
                }
            }
        } else {
            // 没有起步价，显示基础费
            mDataBinding?.onlineRuleBaseTitle?.text = "基础费"
            model?.basePrices?.let { base ->
                for (basePrice in base) {
                    baseItems.add(createItemBean(basePrice, "元"))
                }
            }
        }

        baseAdapter?.notifyDataSetChanged()

        // 里程费
        mileageItems.clear()
        model?.mileagePrice?.let {
            for (mile in it) {
                mileageItems.add(createItemBean(mile, "元/公里"))
            }
        }
        mileageAdapter?.notifyDataSetChanged()

        // 时长费
        timeItems.clear()
        model?.timePrice?.let {
            for (time in it) {
                timeItems.add(createItemBean(time, "元/分钟"))
            }
        }
        timeAdapter?.notifyDataSetChanged()

        // 固定附加费
        extraItems.clear()
        // A fixed surcharge row is skipped only when limitStart is empty and the price is at most
        // 0. With an empty limitStart and rulePrice "5", the row is kept and its name starts with
        // "~".
        model?.let {
            var hasItem = false
            val fixPrices = it.fixUpPrice
            fixPrices?.let {p->
                for (price in p) {
                    val money = TextUtil.strToDouble(price.rulePrice)
                    if (TextUtil.isEmptyString(price.limitStart) && money <= 0.0) {
                        continue
                    }
                    val bean = TabBean()
                    bean.name = price.limitStart + "~" + price.limitEnd
                    bean.mark = (price.rulePrice + "元")
                    // tabNo carries the rule description for OnlineRuleExtraAdapter.
                    bean.tabNo = price.ruleDes
                    extraItems.add(bean)
                    hasItem = true
                }
                // Set only when fixUpPrice is non-null. If it is null, the recycler keeps whatever
                // visibility it had before.
                mDataBinding?.onlineRuleExtraRecycler?.visibility = (if (hasItem) View.VISIBLE else View.GONE)
            }
        }
        extraAdapter?.notifyDataSetChanged()

        // 远途费
        longMileageItems.clear()
        model?.let {
            val longmiles = it.longMileagePrice
            longmiles?.let {lp->
                for (mile in lp) {
                    val bean = TabBean()
                    // The whole rule goes into the name and the mark is left blank. For example,
                    // limitStart 20 and rulePrice 1.5 give "超过20公里后加收1.5元/公里".
                    bean.name = "超过" + mile.limitStart + "公里后加收" + mile.rulePrice + "元/公里"
                    bean.mark = ("")
                    longMileageItems.add(bean)
                }
            }
        }
        longMileageAdapter?.notifyDataSetChanged()

        // 等待费
        waitItems.clear()
        model?.let {
            val waitTimes = it.waitTime
            waitTimes?.let {wt->
                for (waitTime1 in wt) {
                    waitItems.add(createItemBean(waitTime1, "元/分钟"))
                }
            }
        }
        waitAdapter?.notifyDataSetChanged()

        // 运调服务费
        outsideItems.clear()
        model?.let {
            // The pickup fee and the drop-off fee are each added only when greater than 0. temp is
            // reused for the second value.
            var temp = it.getFromOutsideUpPriceDouble()
            if (temp > 0.0) {
                val bean = TabBean()
                bean.name = "上车运调服务费"
                bean.mark = (TextUtil.subZeroAndDot(temp) + "元")
                outsideItems.add(bean)
            }
            temp = it.getToOutsideUpPriceDouble()
            if (temp > 0.0) {
                val bean = TabBean()
                bean.name = "下车运调服务费"
                bean.mark = (TextUtil.subZeroAndDot(temp) + "元")
                outsideItems.add(bean)
            }
        }
        cancelAdapter1?.notifyDataSetChanged()

        // 其它费
        otherItems.clear()
        model?.let {
            val oPrices = it.otherPrice
            oPrices?.let {op->
                for (price in op) {
                    val bean = TabBean()
                    // Shows the description and price of every entry. Unlike fixed surcharges, no
                    // entry is filtered out.
                    bean.name = price.ruleDes
                    bean.mark = (price.rulePrice + "元")
                    otherItems.add(bean)
                }
            }

        }
        otherAdapter?.notifyDataSetChanged()

        // 取消费
        updateCancelRule(model, isReserved)
    }

    /**
     * Name is the range "start~end" and mark is the price followed by the unit. For example, 0,
     * 10, "2.5" and "元/公里" give "0~10" and "2.5元/公里".
     */
    private fun createItemBean(priceModel: RuleItemModel, priceUnit: String): TabBean {
        val bean = TabBean()
        bean.name = (priceModel.limitStart + "~" + priceModel.limitEnd)
        bean.mark = (priceModel.rulePrice + priceUnit)
        return bean
    }

    /**
     * 起步价格
     */
    private fun createStartFareBean(priceModel: RuleStartFarePrice): TabBean {
        // Same format as createItemBean with the unit fixed to 元, but for RuleStartFarePrice
        // entries.
        val bean = TabBean()
        bean.name = (priceModel.limitStart + "~" + priceModel.limitEnd)
        bean.mark = (priceModel.rulePrice + "元")
        return bean
    }

    /**
     * 取消费规则
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun updateCancelRule(result: RuleResult?, isReserved: Boolean) {
        // A null result or a missing cancelRule hides the whole cancel section.
        val cancelRule = result?.cancelRule
        if (cancelRule != null) {
            val rule = cancelRule
            // calcWay is mapped once and decides whether charges read as an amount or as a
            // percentage of the base or starting fare.
            val ruleType = CancelCalcWayType.typeOf(rule.calcWay)
            mDataBinding?.onlineRuleCancelLayout?.visibility = (View.VISIBLE)
            if (isReserved) {
                mDataBinding?.onlineRuleCancelOnline?.visibility = (View.GONE)
                cancelItems.clear()
                val decs = rule.decs
                // When decs is null, even the "不允许取消" row is skipped, so the table stays empty
                // after the clear above.
                decs?.let { di ->
                    val notCancel = TabBean()
                    // notCancelTime is in minutes and is converted to seconds for secondToTime.
                    // For example, "30" becomes 1800 seconds.
                    notCancel.name = ("发车前" + DateUtil.secondToTime(TextUtil.strToLong(rule.notCancelTime) * 60) + "内")
                    notCancel.mark = ("不允许取消")
                    cancelItems.add(notCancel)

                    // Sorts rule.decs in place with CancelStartTimeSort, so the list inside the
                    // model is reordered too.
                    Collections.sort(di, CancelStartTimeSort())
                    for (dec in di) {
                        val bean = createCancelDecBean(dec, ruleType)
                        cancelItems.add(bean)
                    }
                }
                cancelAdapter?.notifyDataSetChanged()
            } else {
                // freeTime is also in minutes and is multiplied by 60 to get the seconds
                // secondToTime expects.
                val freeTime =
                    TextUtil.strToLong(rule.freeTime) * 60
                val time = DateUtil.secondToTime(freeTime)
                // Only RATE shows a percentage of the base fare or starting fare. Any other type
                // shows chargeVal in 元. The expression '元'.code.toChar() is just the character 元.
                val money =
                    if (ruleType == CancelCalcWayType.RATE) "基础费或起步价" + TextUtil.subZeroAndDot(
                        rule.chargeVal
                    ) + "%" else TextUtil.subZeroAndDot(
                        rule.chargeVal
                    ) + '元'.code.toChar()
                // trimIndent strips the shared indentation of the two lines. ${'作'.code.toChar()}
                // inserts the character 作.
                val message = """
                    乘客可在司机接单后${time}内取消订单，无需支付取消费；
                    超过${time}取消订单，需支付$money${'作'.code.toChar()}为取消费补偿司机；
                    """.trimIndent()
                // Holds the time text and the money text, passed with the message and
                // R.color.blue_3 to getSpannableStrings to build the styled text.
                val spltime: MutableList<String> = ArrayList()
                spltime.add(time)
                spltime.add(money)
                mDataBinding?.onlineRuleCancelOnline?.text = TextUtil.getSpannableStrings(
                    mContext,
                    message, spltime, R.color.blue_3
                )
            }
        } else {
            //取消费
            mDataBinding?.onlineRuleCancelLayout?.visibility = (View.GONE)
        }
    }

    /**
     * 预约单的取消
     */
    private fun createCancelDecBean(dec: RuleCancelDec, type: CancelCalcWayType): TabBean {
        val bean = TabBean()
        // A limitEnd of 0 marks an open-ended tier. Start 60 with end 0 gives "发车前60分钟以上", and
        // start 30 with end 60 gives "发车前30分钟至60分钟内".
        if (TextUtil.strToInt(dec.limitEnd) == 0) {
            bean.name = ("发车前" + dec.limitStart + "分钟以上")
        } else {
            bean.name = ("发车前" + dec.limitStart + "分钟至" + dec.limitEnd + "分钟内")
        }
        // Here only QUOTA shows a fixed amount in 元. Any other type shows a percentage of the base
        // fare or starting fare.
        bean.mark = (if (type == CancelCalcWayType.QUOTA) {
            TextUtil.subZeroAndDot(dec.rulePrice) + '元'.code.toChar()
        } else {
            "基础费或起步价" + TextUtil.subZeroAndDot(dec.rulePrice) + '%'.code.toChar()
        })
        return bean
    }


}
