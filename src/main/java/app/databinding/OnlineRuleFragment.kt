/*
 * Displays an online car-hire fare rule as a stack of RecyclerView sections, one per kind of fee.
 * onCreateView inflates the layout and reads a RuleResult and a reserved flag from the arguments.
 * Only when a rule is present does it wire each list to its adapter and then fill the lists.
 * bindRule rebuilds each section's TabBean list in place and notifies that section's adapter, so
 * every adapter keeps pointing at the same list object. initRecyclerViews must run before
 * bindRule, or the lists fill while no adapter is there to show them.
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
import com.caltevan.client.car.online.adapter.OnlineRuleAdapter
import com.caltevan.client.car.online.adapter.OnlineRuleExtraAdapter
import com.caltevan.client.car.online.adapter.OnlineRuleOutsideAdapter
import com.caltevan.client.data.entity.online.RuleCancelDec
import com.caltevan.client.data.entity.online.RuleItemModel
import com.caltevan.client.data.entity.online.RuleResult
import com.caltevan.client.data.entity.online.RuleStartFarePrice
import com.caltevan.client.data.enums.CancelCalcWayType
import com.caltevan.client.mvp.BaseCarFragment
import com.caltevan.client.mvp.BlankPresenter
import com.caltevan.lib.bean.TabBean
import com.caltevan.lib.util.DateUtil
import com.caltevan.lib.util.TextUtil
import java.util.Collections

class OnlineRuleFragment : BaseCarFragment<BlankPresenter, RecyclerGridBinding>() {

    /**
     * Parsed from the "ruleModel" argument; bindRule takes its input as a parameter rather than
     * reading this field.
     */
    private var ruleResult: RuleResult? = null
    /**
     * Read from "isReserved"; it decides whether cancel rules appear as list rows or as a single
     * text block.
     */
    private var reserved = false


    /**
     * Each adapter stays null until initRecyclerViews runs, so the safe-call notify calls in
     * bindRule do nothing before then.
     */
    private var baseAdapter: OnlineRuleAdapter? = null //基础费（起步价）
    private var mileageAdapter: OnlineRuleAdapter? = null    //里程费
    private var timeAdapter: OnlineRuleAdapter? = null //时长费
    private var longMileageAdapter: OnlineRuleAdapter? = null    //超里程加收
    private var waitAdapter: OnlineRuleAdapter? = null  //等待费用
    private var cancelAdapter: OnlineRuleAdapter? = null  //取消订单
    private var outsideAdapter: OnlineRuleOutsideAdapter? = null    //外调车费
    private var otherAdapter: OnlineRuleOutsideAdapter? = null  //其他费用
    private var extraAdapter: OnlineRuleExtraAdapter? = null    //额外加价


    //基础费（起步价）
    private val baseList = ArrayList<TabBean>()

    //里程费
    private val mileageList = ArrayList<TabBean>()

    //时长费
    private val timeList = ArrayList<TabBean>()

    //超里程加收
    private val longMileageList = ArrayList<TabBean>()

    //等待费用
    private val waitList = ArrayList<TabBean>()

    //额外加价
    private val extraList = ArrayList<TabBean>()

    //外调车费
    private val outsideList = ArrayList<TabBean>()

    //取消订单
    private val cancelList = ArrayList<TabBean>()

    //其他费用
    private val otherList = ArrayList<TabBean>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with attachToRoot false, because the returned root is handed back to the
        // fragment machinery instead.
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_car_online_rule, container, false)
        arguments?.apply {
            ruleResult = getParcelable("ruleModel")
            reserved = getBoolean("isReserved")

            // Without a rule, no adapters are created and the inflated layout is left unfilled.
            if (ruleResult != null) {
                // The adapters must exist first, since binding only notifies adapters that are
                // already attached.
                initRecyclerViews()
                bindRule(ruleResult, reserved)
            }
        }
        return mDataBinding?.root
    }

    override fun initPresenter(): BlankPresenter {
        return BlankPresenter(mContext, this, CarOrderApi())
    }


    @SuppressLint("NotifyDataSetChanged")
    fun bindRule(result: RuleResult?, isReserved: Boolean) {

        // Fixed notes under the fee sections; they do not depend on the rule.
        mDataBinding?.eighthTitle?.text = "注1：里程费、时长费合计不足基础费或起步价时，直接按基础费或起步价计费\n" +
                "注2：高速费、路桥费、停车费（停车费仅限司机在乘客上车点或按照乘客要求停车产生费用）其它费用按照行程过程中司机实际垫付的费用收取\n" +
                "注3：网约车税费按税法规定的比例计算"
        // freeWaitTime is inserted as is, with no number formatting.
        mDataBinding?.footerText?.text = """(司机免费等待乘客${result?.freeWaitTime}分钟，超时后付费)"""

        // Every section clears its list before refilling, so calling bindRule again replaces rows
        // rather than appending to them.
        baseList.clear()
        // When starting-fare prices exist they take priority; otherwise basePrices are shown under
        // the base-fee title in yuan. isNullOrEmpty is also true when result is null.
        if (result?.startingFarePrices.isNullOrEmpty()) {//没起步价
            mDataBinding?.firstTitle?.text = "基础费"

            result?.basePrices?.forEach { price ->
                baseList.add(buildItemTab(price, "元"))
            }

        } else {//有起步价
            mDataBinding?.firstTitle?.text = "起步价"
            result?.startingFarePrices?.forEach { price ->
                baseList.add(buildStartFareTab(price))
            }

            // Included mileage and duration come only from the first starting-fare entry's
            // extendConf; later entries' extendConf is never read.
            result?.startingFarePrices?.apply {
                if (this.isNotEmpty()) {
                    val extend = this[0].extendConf
                    if (extend != null) {

                        // A row is added only for a value that parses above zero. For example,
                        // mileage "3" adds an included-kilometres row, while "0" adds none.
                        if (TextUtil.strToDouble(extend.mileage) > 0) {
                            val tabBean = TabBean()
                            tabBean.name = "含里程"
                            tabBean.mark = TextUtil.subZeroAndDot(extend.mileage) + "公里"
                            baseList.add(tabBean)
                        }

                        if (TextUtil.strToDouble(extend.duration) > 0) {
                            val tabBean = TabBean()
                            tabBean.name = "含时长"
                            tabBean.mark = TextUtil.subZeroAndDot(extend.duration) + "分钟"
                            baseList.add(tabBean)
                        }
                    }
                }
            }
        }
        // The whole data set is notified because the list was rebuilt from scratch; the
        // SuppressLint above covers this call.
        baseAdapter?.notifyDataSetChanged()


        mileageList.clear()
        result?.mileagePrice?.forEach { price ->
            mileageList.add(buildItemTab(price, "元/公里"))
        }
        mileageAdapter?.notifyDataSetChanged()


        timeList.clear()
        result?.timePrice?.forEach { price ->
            timeList.add(buildItemTab(price, "元/分钟"))
        }
        timeAdapter?.notifyDataSetChanged()

        extraList.clear()

        // Becomes true once any surcharge passes the filter, and it drives the visibility of
        // fourthList.
        var hasExtra = false
        result?.fixUpPrice?.let { fixUpPrice ->
            fixUpPrice.forEach { price ->
                //有限制起步 or 有额外金额(只要其一大于0的即可展示)
                val tmpPrice = TextUtil.strToDouble(price.rulePrice)
                // An entry is shown when limitStart is non-empty or rulePrice parses above zero.
                // An entry with an empty limitStart and rulePrice "0" is skipped.
                if (!TextUtil.isEmptyString(price.limitStart) || tmpPrice > 0) {
                    val tabBean = TabBean()
                    tabBean.name = "${price.limitStart}~${price.limitEnd}"
                    tabBean.mark = "${price.rulePrice}元"
                    // tabNo carries ruleDes through to OnlineRuleExtraAdapter.
                    tabBean.tabNo = price.ruleDes
                    extraList.add(tabBean)
                    hasExtra = true
                }

            }
            // This runs only when fixUpPrice is non-null; with a null list, fourthList keeps
            // whatever visibility it had.
            mDataBinding?.fourthList?.visibility = if (hasExtra) View.VISIBLE else View.GONE
        }

        extraAdapter?.notifyDataSetChanged()


        longMileageList.clear()
        result?.longMileagePrice?.forEach { price ->
            val tabBean = TabBean()
            // The whole sentence goes into name and mark stays empty. For example, limitStart "15"
            // with rulePrice "1.5" reads 超过15公里后加收1.5元/公里.
            tabBean.name = "超过" + price.limitStart + "公里后加收" + price.rulePrice + "元/公里"
            tabBean.mark = ""
            longMileageList.add(tabBean)
        }
        longMileageAdapter?.notifyDataSetChanged()


        waitList.clear()
        result?.waitTime?.forEach { price ->
            waitList.add(buildItemTab(price, "元/分钟"))
        }
        waitAdapter?.notifyDataSetChanged()


        outsideList.clear()
        // Each dispatch fee adds a row only when it is non-null and above zero, with the pick-up
        // row before the drop-off row.
        val upFrom = result?.getFromOutsideUpPriceDouble()
        if (upFrom != null && upFrom > 0) {
            val tabBean = TabBean()
            tabBean.name = "上车运调服务费"
            tabBean.mark = TextUtil.subZeroAndDot(upFrom) + "元"
            outsideList.add(tabBean)
        }

        val down = result?.getToOutsideUpPriceDouble()
        if (down != null && down > 0) {
            val tabBean = TabBean()
            tabBean.name = "下车运调服务费"
            tabBean.mark = TextUtil.subZeroAndDot(down) + "元"
            outsideList.add(tabBean)
        }
        outsideAdapter?.notifyDataSetChanged()


        otherList.clear()
        // Other fees use the rule description as their label instead of a start~end range.
        result?.otherPrice?.forEach { price ->
            val tabBean = TabBean()
            tabBean.name = price.ruleDes
            tabBean.mark = price.rulePrice + "元"
            otherList.add(tabBean)
        }
        otherAdapter?.notifyDataSetChanged()


        // The cancel section is built last and sets its own container visibility.
        updateCancelRule(result, isReserved)
    }


    @SuppressLint("NotifyDataSetChanged")
    private fun updateCancelRule(result: RuleResult?, isReserved: Boolean) {

        val rule = result?.cancelRule
        // With no cancelRule the whole container is hidden and the method returns before touching
        // cancelList.
        if (rule == null) {
            mDataBinding?.listContainer?.visibility = View.GONE
            return
        }

        // calcWay is mapped once here, and the result decides whether fees read as yuan or as a
        // percentage.
        val way = CancelCalcWayType.typeOf(rule.calcWay)

        mDataBinding?.listContainer?.visibility = View.VISIBLE
        // Reserved orders show the cancel rules as list rows. Other orders show only the
        // secondTitle text and leave cancelList empty.
        if (isReserved) { //预约单取消规则


            mDataBinding?.secondTitle?.visibility = View.GONE


            cancelList.clear()

            rule.decs?.apply {
                // notCancelTime is in minutes and is multiplied by 60 for secondToTime. For
                // example, "30" becomes 1800.
                val cancelMinu = DateUtil.secondToTime(TextUtil.strToLong(rule.notCancelTime) * 60)

                // The no-cancel window is always the first row, ahead of the sorted tiers, but it
                // is only added when decs is non-null.
                val tabBean0 = TabBean()
                tabBean0.name = "发车前${cancelMinu}内"
                tabBean0.mark = "不允许取消"

                cancelList.add(tabBean0)


                // Sorting works in place, so the decs list held by the RuleResult is reordered as
                // well.
                Collections.sort(this, RuleCancelLimitComparator())

                this.forEach {
                    cancelList.add(buildCancelTab(it, way))
                }

            }


            cancelAdapter?.notifyDataSetChanged()

        } else {
            mDataBinding?.secondTitle?.visibility = View.VISIBLE
            // Clearing and notifying here means a reserved binding made earlier leaves no stale
            // rows behind.
            cancelList.clear()
            cancelAdapter?.notifyDataSetChanged()
            // freeTime is also in minutes and is converted to seconds the same way.
            val minutes = DateUtil.secondToTime(TextUtil.strToLong(rule.freeTime) * 60)

            val fee = TextUtil.subZeroAndDot(rule.chargeVal)
            // RATE reads as a percentage of the base or starting fare; any other way reads as a
            // yuan amount.
            val rate = if (way == CancelCalcWayType.RATE) "基础费或起步价${fee}%" else "${fee}元"

            // trimIndent removes the shared indentation, leaving a two-line message.
            val msg = """
                    乘客可在司机接单后${minutes}内取消订单，无需支付取消费；
                    超过${minutes}取消订单，需支付${rate}作为违约金；
                    """.trimIndent()

            // The minutes text and the fee text are passed with the message and R.color.blue_3 to
            // getSpannableStrings, whose result becomes the secondTitle text.
            val list = ArrayList<String>()
            list.add(minutes)
            list.add(rate)

            mDataBinding?.secondTitle?.text = TextUtil.getSpannableStrings(mContext, msg, list, R.color.blue_3)
        }
    }


    /**
     * Each list gets a vertical LinearLayoutManager and has nested scrolling turned off. The list
     * ids do not follow fee order: first is base, sixth is mileage, ninth is time, fourth is
     * extra, fifth is long mileage, tenth is wait, eighth is outside, third is cancel and seventh
     * is other.
     */
    private fun initRecyclerViews() {

        mDataBinding?.firstList?.layoutManager = LinearLayoutManager(mContext)
        baseAdapter = OnlineRuleAdapter(baseList)
        mDataBinding?.firstList?.adapter = baseAdapter
        mDataBinding?.firstList?.isNestedScrollingEnabled = false


        mDataBinding?.sixthList?.layoutManager = LinearLayoutManager(mContext)
        mileageAdapter = OnlineRuleAdapter(mileageList)
        mDataBinding?.sixthList?.adapter = mileageAdapter
        mDataBinding?.sixthList?.isNestedScrollingEnabled = false


        mDataBinding?.ninthList?.layoutManager = LinearLayoutManager(mContext)
        timeAdapter = OnlineRuleAdapter(timeList)
        mDataBinding?.ninthList?.adapter = timeAdapter
        mDataBinding?.ninthList?.isNestedScrollingEnabled = false


        mDataBinding?.fourthList?.layoutManager = LinearLayoutManager(mContext)
        extraAdapter = OnlineRuleExtraAdapter(extraList)
        mDataBinding?.fourthList?.adapter = extraAdapter
        mDataBinding?.fourthList?.isNestedScrollingEnabled = false


        mDataBinding?.fifthList?.layoutManager = LinearLayoutManager(mContext)
        longMileageAdapter = OnlineRuleAdapter(longMileageList)
        mDataBinding?.fifthList?.adapter = longMileageAdapter
        mDataBinding?.fifthList?.isNestedScrollingEnabled = false


        mDataBinding?.tenthList?.layoutManager = LinearLayoutManager(mContext)
        waitAdapter = OnlineRuleAdapter(waitList)
        mDataBinding?.tenthList?.adapter = waitAdapter
        mDataBinding?.tenthList?.isNestedScrollingEnabled = false


        mDataBinding?.eighthList?.layoutManager = LinearLayoutManager(mContext)
        outsideAdapter = OnlineRuleOutsideAdapter(outsideList)
        mDataBinding?.eighthList?.adapter = outsideAdapter
        mDataBinding?.eighthList?.isNestedScrollingEnabled = false


        // The cancel rows reuse OnlineRuleAdapter, while outside and other fees use
        // OnlineRuleOutsideAdapter.
        mDataBinding?.thirdList?.layoutManager = LinearLayoutManager(mContext)
        cancelAdapter = OnlineRuleAdapter(cancelList)
        mDataBinding?.thirdList?.adapter = cancelAdapter
        mDataBinding?.thirdList?.isNestedScrollingEnabled = false


        mDataBinding?.seventhList?.layoutManager = LinearLayoutManager(mContext)
        otherAdapter = OnlineRuleOutsideAdapter(otherList)
        mDataBinding?.seventhList?.adapter = otherAdapter
        mDataBinding?.seventhList?.isNestedScrollingEnabled = false

    }

    private fun buildCancelTab(dec: RuleCancelDec, way: CancelCalcWayType): TabBean {

            // A limitEnd that parses to 0 marks the open-ended top tier.
            val end = TextUtil.strToInt(dec.limitEnd)

            val tab = TabBean()
            // For example, limitStart "30" with limitEnd "0" gives 发车前30分钟以上, and with limitEnd
            // "60" it gives 发车前30分钟至60分钟内.
            tab.name = if (end == 0) "发车前${dec.limitStart}分钟以上" else "发车前${dec.limitStart}分钟至${dec.limitEnd}分钟内"
            val amount = TextUtil.subZeroAndDot(dec.rulePrice)
            // QUOTA shows a yuan amount; any other way is shown as a percentage of the base or
            // starting fare.
            tab.mark = if (way == CancelCalcWayType.QUOTA) "${amount}元" else "基础费或起步价$amount%"

        return tab
    }

    /**
     * limitStart, limitEnd and rulePrice are inserted without parsing, and the unit is always
     * yuan.
     */
    private fun buildStartFareTab(price: RuleStartFarePrice): TabBean {

        val tab = TabBean()
        tab.name = "${price.limitStart}~${price.limitEnd}"
        tab.mark = "${price.rulePrice}元"
        return tab
    }

    /**
     * The unit is appended straight to the price. For example, rulePrice "2.5" with unit 元/公里
     * gives 2.5元/公里, labelled by its start~end range.
     */
    private fun buildItemTab(model: RuleItemModel, unit: String): TabBean {
        val tab = TabBean()
        tab.name = "${model.limitStart}~${model.limitEnd}"
        tab.mark = "${model.rulePrice}$unit"
        return tab
    }

}
