/*
 * Presenter for a bus shift list screen. It requests the schedule for two cities and a date, then
 * applyResult sorts the response into three buckets: hire and train items, sellable items and
 * unsellable items. It joins them into originalShifts and a display copy. Sorting and station
 * filtering always rebuild displayShifts from originalShifts and then call notifySortData. The
 * remaining methods fetch member cards, service packages, passing areas, shift details and the
 * package rule. Each reports back through a BusShiftListView callback. memberLines and
 * servicePackages are filled by those callbacks and read by the view through live getters, so a
 * schedule query must finish before sort, filter, getShift or getStations return content.
 */
package com.caltevan.ticket.expand.bus.presenter

import android.content.Context
import com.caltevan.base.data.enums.BizType
import com.caltevan.base.data.enums.BooleanType
import com.caltevan.base.data.global.MemberCardResultG
import com.caltevan.base.data.global.MemberLineResultG
import com.caltevan.base.data.global.PackageAndMemberResultG
import com.caltevan.base.data.global.ServicePackageInfo
import com.caltevan.base.data.global.ServicePackageResultG
import com.caltevan.base.http.BaseResult
import com.caltevan.base.http.SingleCallBack
import com.caltevan.base.sdk.BstApiImpl
import com.caltevan.base.util.DeviceUtil
import com.caltevan.client.data.entity.ServiceAreaResult
import com.caltevan.client.data.enums.CarShiftState
import com.caltevan.lib.util.TextUtil
import com.caltevan.ticket.data.dao.GreenDaoBase
import com.caltevan.ticket.data.dao.bean.BusCityInfo
import com.caltevan.ticket.data.dao.bean.BusShiftBean
import com.caltevan.ticket.data.dao.bean.ConfigBusBeanDao
import com.caltevan.ticket.data.entity.bus.BusShiftInfo
import com.caltevan.ticket.data.entity.bus.BusShiftResult
import com.caltevan.ticket.data.entity.bus.BusStationBean
import com.caltevan.ticket.data.entity.bus.CarBusQuiteInfo
import com.caltevan.ticket.data.entity.bus.RecordShiftRequest
import com.caltevan.ticket.data.entity.bus.RevenuesPackageRuleResult
import com.caltevan.ticket.data.entity.bus.ShiftDetailResult
import com.caltevan.ticket.data.enums.BizTradeType
import com.caltevan.ticket.data.enums.BusGlobalConfig
import com.caltevan.ticket.data.enums.BusSortType
import com.caltevan.ticket.data.enums.MultipleShiftType
import com.caltevan.ticket.data.enums.ScheduleType
import com.caltevan.ticket.data.enums.ShiftType
import com.caltevan.ticket.data.enums.TicketRecordType
import com.caltevan.ticket.main.widget.BaseTicketView
import com.caltevan.ticket.mvp.BaseTicketPresenter
import com.caltevan.ticket.mvp.model.BusModel
import com.caltevan.ticket.util.TicketTextUtil
import app.ticket.binding.BusShiftPriceComparator
import app.ticket.binding.BusShiftTimeComparator
import app.ticket.binding.BusShiftTimeComparator2
import app.ticket.binding.FullPriceUpComparator
import java.util.Collections

/**
 * 巴士预订 选中页面逻辑一起，包括排序，筛选，查询数据等等
 *
 */
class BusShiftFragmentPresenter : BaseTicketPresenter<BusShiftFragmentPresenter.BusShiftListView, BusModel> {
    /**
     * DAO wrapper over the bus config table, read only through getConfigValue.
     */
    private val configBusDao = GreenDaoBase(greenDaoManager.daoSession.configBusBeanDao)
    /**
     * getDisplayShifts hands this list out by reference. Every rebuild uses clear plus addAll on
     * the same instance, so a view holding it sees the changes.
     */
    private var displayShifts: MutableList<BusShiftBean> = ArrayList() //当前页面展示的汽车
    /**
     * Unchanged snapshot taken after each applyResult. Every sort and filter starts from a copy of
     * it, so operations never compound. For example, filtering after a sort brings back the
     * applyResult order.
     */
    private var originalShifts: MutableList<BusShiftBean> = ArrayList() //所有汽车
    /**
     * Distinct start stations, deduplicated by stationNo in first-seen order. filterByStation maps
     * index 1 to element 0 here.
     */
    private var stations: MutableList<BusStationBean> = ArrayList()
    /**
     * The four comparators are picked by setSortByTime and setSortByPrice. applyResult also uses
     * priceAscComparator when the sort type is SORT_TIME.
     */
    private val timeAscComparator = FullPriceUpComparator()
    private val timeDescComparator = BusShiftPriceComparator()
    private val priceAscComparator = BusShiftTimeComparator2()
    private val priceDescComparator = BusShiftTimeComparator()
    /**
     * Both flags start true, so the first call with true is a no-op. Only a change of value
     * triggers a resort, and the two flags are tracked independently.
     */
    private var sortByPrice = true
    private var sortByTime = true
    /**
     * Overwritten only when a response carries schRule, so a response without it keeps the
     * previous URL.
     */
    private var mixLabelImgUrl: String? = null
    /**
     * Only ever set to true, so it stays true for later responses in the presenter's lifetime.
     */
    private var backPopUpShown = false
    /**
     * Cleared by querySignSchedule before queryTicketLineMemberCards appends to it, and cleared
     * and refilled by queryQuickPackageAndCard.
     */
    private val memberLines = ArrayList<MemberLineResultG>()//用户的会员卡
    private var servicePackages = ArrayList<ServicePackageInfo>()
    /**
     * rollShifts also holds sellable intercity items and, when enabled, the bottom-jump marker at
     * its end.
     */
    private var rollShifts: MutableList<BusShiftBean> = ArrayList()//可售卖班次
    private var hireAndTrainShifts: MutableList<BusShiftBean> = ArrayList()//包车和火车班次
    private var pendingShifts: MutableList<BusShiftBean> = ArrayList()//不可售卖班次
    /**
     * Cached by ensureRevenuesPackageRule so the rule is fetched only while this is null.
     */
    private var revenuesPackageRule: RevenuesPackageRuleResult? = null //权益包规则

    constructor(context: Context?, iView: BusShiftListView, iModel: BusModel) : super(
        context,
        iView,
        iModel
    )

    /**
     * A null result returns before anything is cleared, so the previous lists stay as they were.
     * Otherwise every collection is reset and rebuilt in the order hire/train, roll, pending.
     */
    private fun applyResult(result: BusShiftResult?) {
        if (result == null) {
            return
        }
        displayShifts.clear()
        originalShifts.clear()
        stations.clear()
        rollShifts.clear()
        hireAndTrainShifts.clear()
        pendingShifts.clear()
        // With no schRule the type stays NONE and the else branch below runs.
        var type = BusSortType.NONE
        var isBottomJumpActive //底部跳转页标识
                = false
        if (result.schRule != null) {
            mixLabelImgUrl = result.schRule.mixLabelImgUrl
            type = result.schRule.sortType
            // The back pop-up flag counts only when the response also has a non-null carIntercity
            // list.
            if (result.schRule.backPopUp == BooleanType.TRUE.getValue() && result.carIntercity != null) {
                backPopUpShown = true
            }
            isBottomJumpActive = result.schRule.bottomJump == BooleanType.TRUE.getValue()
        }

        // The branch decides the order inside rollShifts. SORT_BOTTOM puts sellable bus shifts
        // before sellable intercity items, and the other branches put intercity first. Under
        // SORT_TIME, classifyShifts merges the intercity items already in rollShifts into its
        // fixed list and sorts them together. Example: intercity A sellable, a roll shift R and a
        // fixed shift F give rollShifts = [R] followed by sorted [F, A].
        when (type) {
            BusSortType.SORT_BOTTOM -> {
                //未解锁或未售卖班次放最下面
                classifyShifts(result.data, false)
                classifyCarIntercity(result.carIntercity)
            }

            BusSortType.SORT_TIME -> {
                classifyCarIntercity(result.carIntercity)
                classifyShifts(result.data, true)
                // Only the SORT_TIME branch sorts the unsellable bucket; the other branches keep
                // response order.
                Collections.sort(pendingShifts, priceAscComparator)
            }

            else -> {
                classifyCarIntercity(result.carIntercity)
                classifyShifts(result.data, false)
            }
        }

        // 创建底部跳转页
        if (isBottomJumpActive) {
            // True when any sellable item exists or when carHire or train is non-null, even if
            // that list is empty.
            val shouldShowQuickBottomView = rollShifts.size >= 1
                    || result.carHire != null || result.train != null

            // The marker is appended after the sellable items, so it sits between sellable and
            // pending shifts in the final list.
            val item = BusShiftBean(true, shouldShowQuickBottomView)
            rollShifts.add(item)
        }
        if (result.carHire != null) {
            var j = 0
            val i = result.carHire.size
            while (j < i) {
                val item = BusShiftBean(result.carHire[j])
                // Inserting at index 0 reverses the hire order. Trains, added afterwards the same
                // way, land ahead of hires. Example: carHire [h1, h2] and train [t1] give [t1, h2,
                // h1].
                hireAndTrainShifts.add(0, item)
                j++
            }
        }
        if (result.train != null) {
            var j = 0
            val i = result.train.size
            while (j < i) {
                val item = BusShiftBean(result.train[j])
                hireAndTrainShifts.add(0, item)
                j++
            }
        }
        // Both lists receive the same bean objects in the same order but remain separate lists, so
        // reordering displayShifts leaves originalShifts intact.
        val tmpData: MutableList<BusShiftBean> = ArrayList()
        tmpData.addAll(hireAndTrainShifts)
        tmpData.addAll(rollShifts)
        tmpData.addAll(pendingShifts)
        displayShifts.addAll(tmpData)
        originalShifts.addAll(tmpData)
    }

    /**
     * An intercity item is sellable only when getBlockInt is non-zero and its state is SHIFT_SELL.
     * Any other case goes to pendingShifts. A null list adds nothing.
     */
    private fun classifyCarIntercity(carBusQuiteInfo: List<CarBusQuiteInfo>?) {
        if (carBusQuiteInfo != null) {
            var i = 0
            val n = carBusQuiteInfo.size
            while (i < n) {
                val state: CarShiftState? = carBusQuiteInfo[i].getLineState()
                val item = BusShiftBean(carBusQuiteInfo[i])

                if (carBusQuiteInfo[i].getBlockInt() != 0 && state === CarShiftState.SHIFT_SELL) {
                    rollShifts.add(item)
                } else { //不能购买的放后面
                    pendingShifts.add(item)
                }
                i++
            }
        }
    }

    /**
     * Splits sellable shifts into roll-type and other (fixed) lists and sends sold-out or
     * forbidden ones to pendingShifts. newSort controls whether existing rollShifts are merged
     * into the fixed list and sorted.
     */
    private fun classifyShifts(data: List<BusShiftInfo>?, newSort: Boolean) {
        val rollList: MutableList<BusShiftBean> = ArrayList()  //滚动的班次
        val fixList: MutableList<BusShiftBean> = ArrayList() //定点的班次
        if (data != null) {
            val tmp: MutableList<BusStationBean> = ArrayList(data.size)
            var i = 0
            val m = data.size
            while (i < m) {
                val item = BusShiftBean(data[i])

                //售罄或者其他情况无法购买放到最后面
                if (data[i].seatAmountInt != 0 && data[i].getIsForbid() !== BooleanType.TRUE) {
                    if (data[i].schTypeIdEnum === ShiftType.ROLL) {
                        rollList.add(item)
                    } else {
                        fixList.add(item)
                    }
                } else {
                    pendingShifts.add(item)
                }
                // Stations are gathered from every shift, sellable or not.
                tmp.add(BusStationBean(data[i].startStationName, data[i].startStationNo))
                i++
            }
            // The set keys on stationNo, so the first name seen for a number wins. Example: shifts
            // at S1, S2, S1 give [S1, S2].
            val hashSet:HashSet<Any?> = HashSet()
            val filter:MutableList<BusStationBean> = ArrayList()
            for (station in tmp) {
                if (hashSet.add(station.stationNo)) filter.add(station)
            }
            stations.addAll(filter)
        }
        // When newSort is set, this moves the sellable intercity items out of rollShifts and sorts
        // them together with the fixed shifts.
        if (newSort) {//定点和浮动价格做排序
            fixList.addAll(rollShifts)
            rollShifts.clear()
            Collections.sort(fixList, priceAscComparator)
        }
        // Roll-type shifts always come before the fixed (and, with newSort, merged) ones.
        rollShifts.addAll(rollList)
        rollShifts.addAll(fixList)
    }

    /**
     * Splits a freshly sorted list into enabled items, then the bottom-jump marker, then disabled
     * items. Sort order is kept within each group. The list passed in is mutated and returned.
     */
    private fun reorderForDisplay(tmp:MutableList<BusShiftBean> ): MutableList<BusShiftBean> {
        val tmpShowData: MutableList<BusShiftBean> = ArrayList()
        var bottomJumpShift: BusShiftBean? = null
        val tmpDisableData: MutableList<BusShiftBean> = ArrayList()
        for (shift in tmp) {
            // Ticket items are disabled under the same seat and forbid test that classifyShifts
            // applies.
            if (shift.itemType == MultipleShiftType.TICKET.type) {
                if ((shift.ticket != null && shift.ticket!!.seatAmountInt == 0)
                    || shift.ticket?.getIsForbid() == BooleanType.TRUE
                ) {
                    tmpDisableData.add(shift)
                } else {
                    tmpShowData.add(shift)
                }
            } else if (shift.itemType == MultipleShiftType.CAR_INTERCITY.type) {
                // The intercity test mirrors classifyCarIntercity, but a null carIntercity counts
                // as enabled here.
                val state = shift.carIntercity?.getLineState()
                //不可售卖的私补班次放到列表底部显示,禁用状态
                if (shift.carIntercity != null &&
                    (shift.carIntercity!!.getBlockInt() == 0 || state !== CarShiftState.SHIFT_SELL)
                ) {
                    tmpDisableData.add(shift)
                } else {
                    tmpShowData.add(shift)
                }
            } else if (shift.itemType == MultipleShiftType.CUSTOM_QUICK_BOTTOM.type) {
                // Only the last marker survives if there are several; applyResult adds at most
                // one.
                bottomJumpShift = shift
            } else {
                // Hire, train and any other item types always stay in the enabled group.
                tmpShowData.add(shift)
            }
        }
        tmp.clear()
        tmp.addAll(tmpShowData)
        if (null != bottomJumpShift) tmp.add(bottomJumpShift)
        tmp.addAll(tmpDisableData)
        return tmp
    }

    fun getRevenuesPackageRule2(): RevenuesPackageRuleResult? {
        return revenuesPackageRule
    }

    fun getStations(): List<BusStationBean> {
        return stations
    }

    /**
     * Returns the stored pre-sale day count, or the enum default when no value is stored
     * (getConfigValue then returns ""). Example: stored "15" gives 15. A non-numeric stored value
     * makes toInt throw NumberFormatException.
     */
    fun getPreSaleDays(): Int {
        val key = BusGlobalConfig.PRE_SALE_DAY
        val prop = getConfigValue(key.getName())
        val canSaleDay: Int
        canSaleDay = if (TextUtil.isEmptyString(prop)) {
            key.defaultValue.toInt()
        } else {
            prop.toInt()
        }
        return canSaleDay
    }

    /**
     * Returns the alias of the first home-config tab whose code maps to CAR_INTERCITY. Falls back
     * to the fixed label when getHomeConfigDao returns null or no tab matches.
     */
    val intercityAlias: String
        get() {
            val homeConfigResult = getHomeConfigDao()
            if (homeConfigResult != null) {
                for (bizTabs in homeConfigResult.bizTabs) {
                    val bizType =
                        BizTradeType.toBizType(bizTabs.bizTypeCode)
                    if (bizType === BizTradeType.CAR_INTERCITY) {
                        return bizTabs.alias
                    }
                }
            }
            return "定制客运"
        }

    val isBackPopUpShown: Boolean
        get() = backPopUpShown

    /**
     * This and the next two record methods each send one flag parameter set to "1" under the
     * BUS_SHIFT_USED_CLICK event.
     */
    fun recordPriceSorting() {
        val params = HashMap<String, Any>(1)
        params["price_sorting"] = "1"
        BstApiImpl.getInstance().recordApi.umRecord(mContext, TicketRecordType.BUS_SHIFT_USED_CLICK.code, params)
    }

    fun recordSelectStation() {
        val params = HashMap<String, Any>(1)
        params["select_station"] = "1"
        BstApiImpl.getInstance().recordApi.umRecord(mContext, TicketRecordType.BUS_SHIFT_USED_CLICK.code, params)
    }

    fun recordTimeSorting() {
        val params = HashMap<String, Any>(1)
        params["time_sorting"] = "1"
        BstApiImpl.getInstance().recordApi.umRecord(mContext, TicketRecordType.BUS_SHIFT_USED_CLICK.code, params)
    }

    /**
     * Returns null when i is at or past the end of the current display list.
     */
    fun getShift(i: Int): BusShiftBean? {
        return if (displayShifts.size > i) {
            displayShifts.get(i)
        } else {
            null
        }
    }

    fun getMixLabelImgUrl2(): String? {
        return mixLabelImgUrl
    }

    /**
     * 读取一般配置
     *
     * @param key key
     * @return value
     */
    fun getConfigValue(key: String?): String {
        val wherecluase = ConfigBusBeanDao.Properties.Key.eq(key)
        val results = configBusDao.searchEveryWhere(wherecluase)
        if (results.size > 0) {
            val value = results[0].value
            return value
        }
        return ""
    }

    /**
     * 查询会员卡
     */
    fun queryMemberCard(position: Int, memberCardId: String, extraPosition: Int) {
        val params: MutableMap<String, String> = HashMap(1)
        params["memberCardId"] = memberCardId
        mView.loading()
        mModel.getMemberCardOne(params, object : SingleCallBack<BaseResult<MemberCardResultG>>() {
            override fun onResult(result: BaseResult<MemberCardResultG>) {
                mView.stopLoading()
                if (result.isSuccess) {
                    mView.notifyMemberCard(position, result.body, extraPosition)
                }
            }
            override fun onError(e: Throwable) {
                mView.netError(e)
            }
        })
    }

    /**
     * 查询时刻的经停区域信息  先查起点区域，成功后再查目标区域
     *
     * @param position    0为起始，1为终点
     * @param productNo   班次号
     * @param startResult 起点站
     */
    fun queryPassingArea(
        position: Int,
        productNo: String,
        startResult: ServiceAreaResult?, extraPosition: Int
    ) {
        val params: MutableMap<String, String> = HashMap(4)
        params["productNo"] = productNo
        //匹配 0为起始区域，1为目的地区域
        params["areaType"] = if (position == 0) "departure" else "arrival"
        params["cityNo"] = ""
        mView.loading()
        mModel.quickFindLineArea(params, object : SingleCallBack<BaseResult<ServiceAreaResult>>() {
            override fun onResult(result: BaseResult<ServiceAreaResult>) {
                mView.stopLoading()
                if (result.isSuccess) {
                    if (position == 0) {
                        //起点区域归属成功在查终点区域
                        queryPassingArea(1, productNo, result.body, extraPosition)
                    } else {
                        val endResult = result.body
                        if (endResult != null && startResult != null) {
                            mView.notifyPassingArea(startResult, endResult, extraPosition)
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
     * Sends the elapsed milliseconds as a string.
     */
    fun recordLoadTime(time: Long) {
        val params = HashMap<String, Any>(1)
        params["search_time"] = "" + time
        BstApiImpl.getInstance().recordApi.umRecord(mContext, TicketRecordType.BUS_SHIFT_LOAD_TIME.code, params)
    }

    /**
     * Returns silently when either city is null. Null custom type or place fields are sent as
     * empty strings. The load time is recorded only when a response arrives, not on error.
     */
    fun querySchedulesAndBusPackage(
        startCity: BusCityInfo?, endCity: BusCityInfo?,
        selectDate: String
    ) {
        if (startCity == null || endCity == null) {
            return
        }
        val requestTime = System.currentTimeMillis()
        val params: MutableMap<String, String> = HashMap(9)
        //查询班次
        params["startType"] = if (startCity.customStartType == null) "" else startCity.customStartType
        params["startNo"] = if (startCity.customPlaceNo == null) "" else startCity.customPlaceNo
        params["targetType"] = if (endCity.customEndType == null) "" else endCity.customEndType
        params["targetNo"] = if (endCity.customPlaceNo == null) "" else endCity.customPlaceNo
        params["drvTime"] = selectDate
        val deviceId =
            DeviceUtil.getDeviceId(mContext)
        params["appId"] = deviceId
        mView.loadingNoCancel()
        mModel.getCustomSchedules(params, object : SingleCallBack<BaseResult<BusShiftResult>>() {
            override fun onResult(result: BaseResult<BusShiftResult>) {
                mView.stopLoading()
                val responseTime = System.currentTimeMillis()
                recordLoadTime(responseTime - requestTime)
                if (result.isSuccessWithOutMsg) {
                    applyResult(result.getBody())
                    var showQuickCustomTip = false
                    // Treated as empty when nothing is shown, or when the single item is a train
                    // or a bottom marker with isShowQuickBottomView set. A lone marker without
                    // that flag still goes to notifyShiftData.
                    if (displayShifts.isEmpty() ||
                        (displayShifts.size == 1 && (displayShifts[0].train != null || displayShifts[0].isShowQuickBottomView))
                    ) {
                        mView.notifyNoData()
                    } else {
                        //如果接口返回无班次并且开启专线或者车巴业务开关时需要显示底部查询更多业务提示窗
                        if (result.getBody()?.data.isNullOrEmpty() && result.getBody()?.carIntercity != null) {
                            showQuickCustomTip =
                                (startCity.intercityed == BooleanType.TRUE.getValue()
                                        || endCity.intercityed == BooleanType.TRUE.getValue())
                        }
                        mView.notifyShiftData(showQuickCustomTip)
                    }
                } else {
                    // Expired codes get the fixed pop-up. Any other failure toasts the server
                    // message.
                    if (TicketTextUtil.isExpire(result.getPubResponse().getCode())) {
                        mView.showPopup("该班次已过期")
                    } else {
                        mView.toast(result.getPubResponse().getMsg())
                    }
                }
            }

            override fun onError(e: Throwable) {
                mView.netError(e)
                mView.notifyNoNet()
            }
        })
    }

    /**
     * Appends to memberLines without clearing it; querySignSchedule clears it first. The view is
     * notified on success, failed response and exception alike, so the flow continues without
     * cards. It calls no loading itself; stopLoading ends the spinner that querySignSchedule
     * started.
     */
    fun queryTicketLineMemberCards(shiftModel: BusShiftInfo, extraPosition: Int) {
        val params: MutableMap<String, String?> = HashMap(4)
        params["startStationNo"] = shiftModel.startStationNo
        params["tradeType"] = BizTradeType.TICKET.getTradeType()
        params["stopName"] = shiftModel.stopName
        params["productPrice"] = shiftModel.fullPrice
        mModel.getTicketLineMemberCard(
            params,
            object : SingleCallBack<BaseResult<List<MemberLineResultG>>>() {
                override fun onResult(result: BaseResult<List<MemberLineResultG>>) {
                    mView.stopLoading()
                    if (result.isSuccess) {
                        val results: List<MemberLineResultG>? = result.body
                        if (results != null) {
                            memberLines.addAll(results)
                        }
                    }
                    mView.notifyBusPackageAndCard(shiftModel, extraPosition)
                }

                override fun onError(e: Throwable) {
                    mView.netError(e)
                    mView.notifyBusPackageAndCard(shiftModel, extraPosition)
                }
            })
    }

    /**
     * 查询快速购买的权益包和会员卡
     */
    fun queryQuickPackageAndCard(shiftModel: CarBusQuiteInfo, extraPosition: Int) {
        val params: MutableMap<String, Any?> = HashMap(2)
        params["tradeType"] = BizType.CAR_INTERCITY.getType()
        val arguments: MutableMap<String, Any?> = HashMap(1)
        arguments["coupon_line"] = shiftModel.lineNo
        params["arguments"] = arguments
        params["productPrice"] = shiftModel.providerPrice ?: ""
        mView.loading()
        mModel.queryServicePackageAndMemberCardByTradeType(
            params,
            object : SingleCallBack<BaseResult<PackageAndMemberResultG?>>() {
                override fun onResult(result: BaseResult<PackageAndMemberResultG?>) {
                    mView.stopLoading()
                    if (result.isSuccess) {
                        memberLines.clear()
                        servicePackages.clear()
                        val body = result.body
                        if (body != null) {
                            val memberCardResDtos = body.memberCardResDtos
                            if (memberCardResDtos != null) {
                                memberLines.addAll(memberCardResDtos)
                            }

                            val servicePackageResDtos = body.servicePackageByTradeTypeResDtos
                            if (servicePackageResDtos != null) {
                                servicePackages.addAll(servicePackageResDtos)
                            }

                            if (memberLines.isEmpty() && servicePackages.isEmpty()) {
                                mView.notifyToQuickCreate(shiftModel)
                            } else {
                                shiftModel.isShowDialog = body.showDialog == "1"
                                mView.notifyQuickPackageAndCard(
                                    shiftModel,
                                    body,
                                    extraPosition
                                )
                            }
                        } else {
                            mView.notifyToQuickCreate(shiftModel)
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    mView.netError(e)
                    mView.notifyToQuickCreate(shiftModel)
                }
            })
    }

    /**
     * Forwards the successful body, which may be null, together with the shift and position.
     * Failures only stop loading or report the exception.
     */
    fun queryQuickServicePackageDetail(
        shiftInfo: CarBusQuiteInfo,
        packageId: String,
        extraPosition: Int
    ) {
        val params = HashMap<String, String>(1)
        params["code"] = packageId
        params["productPrice"] = shiftInfo.providerPrice ?: ""
        mView.loading()
        mModel.queryOneServicePackageById(
            params,
            object : SingleCallBack<BaseResult<ServicePackageResultG>>() {
                override fun onResult(result: BaseResult<ServicePackageResultG>) {
                    mView.stopLoading()
                    if (result.isSuccess) {
                        mView.notifyQuickServicePackageDetail(
                            shiftInfo,
                            result.getBody(), extraPosition
                        )
                    }
                }

                override fun onError(e: Throwable) {
                    mView.netError(e)
                }
            })
    }

    fun setRevenuesPackageRule(rule: RevenuesPackageRuleResult?) {
        revenuesPackageRule = rule
    }

    /**
     * Runs the callback at once when a rule is cached, otherwise after a successful fetch. A
     * failed response or exception never runs it. A successful null body leaves the cache null, so
     * the next call fetches again.
     */
    fun ensureRevenuesPackageRule(callBack: Function0<Unit>) {
        if (revenuesPackageRule != null) {
            callBack()
        } else {
            mModel.getRevenuesPackageRule(HashMap(), object : SingleCallBack<BaseResult<RevenuesPackageRuleResult>>() {
                override fun onResult(result: BaseResult<RevenuesPackageRuleResult>) {
                    mView.stopLoading()
                    if (result.isSuccess) {
                        setRevenuesPackageRule(result.getBody())
                        callBack()
                    }
                }

                override fun onError(e: Throwable) {
                    mView.netError(e)
                }
            })
        }
    }

    /**
     * Sorts a copy of originalShifts and reorders it so disabled items go last. Because it starts
     * from originalShifts, any station filter is dropped.
     */
    fun setSortByTime(byTime: Boolean) {
        if (byTime == sortByTime) {
            return
        }
        sortByTime = byTime
        val tmp: MutableList<BusShiftBean> = ArrayList(originalShifts)
        Collections.sort(tmp, if (byTime) timeAscComparator else timeDescComparator)
        displayShifts.clear()
        displayShifts.addAll(reorderForDisplay(tmp))
        mView.notifySortData()
    }

    fun getDisplayShifts(): MutableList<BusShiftBean> {
        return displayShifts
    }

    /**
     * Index 0 restores the full applyResult order. Any other index selects stations[index - 1],
     * and an out-of-range index returns without notifying. Only TICKET and TICKET_SCHEDULE items
     * at that station stay, so intercity, hire, train and the marker are dropped. Only a seat
     * amount of 0 moves an item to the end. Example: stations [S1, S2] and index 2 selects S2.
     */
    fun filterByStation(stationIndex: Int) {
        if (stationIndex == 0) {
            displayShifts.clear()
            displayShifts.addAll(originalShifts)
        } else {
            val station = stations.getOrNull(stationIndex - 1)
            if (station == null) {
                return
            }
            val tmpShowData: MutableList<BusShiftBean> = ArrayList()
            val tmpDisableData: MutableList<BusShiftBean> = ArrayList()
            for (item in originalShifts) {
                if (item.itemType == MultipleShiftType.TICKET.type
                    || item.itemType == MultipleShiftType.TICKET_SCHEDULE.type
                ) {
                    val ticketShift:BusShiftInfo? = item.ticket
                    val shift = if (ticketShift?.startStationNo == station.stationNo) ticketShift else null
                    // add disabled shift to end
                    if (shift != null) {
                        if (shift.seatAmountInt == 0) {
                            tmpDisableData.add(item)
                        } else {
                            tmpShowData.add(item)
                        }
                    }
                }
            }
            displayShifts.clear()
            displayShifts.addAll(tmpShowData)
            displayShifts.addAll(tmpDisableData)
        }
        mView.notifySortData()
    }

    /**
     * Sends a record event with the device id and both cities' alias and number. The response is
     * ignored apart from stopping the non-cancelable loading.
     */
    fun recordShiftEvent(
        startCity: BusCityInfo?, endCity: BusCityInfo?,
        eventId: String
    ) {
        if (startCity == null || endCity == null) {
            return
        }
        val params: MutableMap<String, Any?> = HashMap(3)
        params["eventId"] = eventId
        val properties = RecordShiftRequest()
        properties.appId = DeviceUtil.getDeviceId(mContext)
        properties.fromCityName = startCity.alias
        properties.fromCityNo = startCity.cityNo
        properties.toCityName = endCity.alias
        properties.toCityNo = endCity.cityNo
        params["properties"] = properties
        params["bizType"] = BizType.CAR_INTERCITY.getType()
        mView.loadingNoCancel()
        mModel.getRecordEvent(
            params,
            object : SingleCallBack<BaseResult<Any?>?>() {
                override fun onResult(result: BaseResult<Any?>?) {
                    mView.stopLoading()
                }

                override fun onError(e: Throwable) {
                    mView.netError(e)
                }
            })
    }

    /**
     * 查询班次详情
     */
    fun querySignSchedule(
        shiftModel: BusShiftInfo,
        extraPosition: Int
    ) {
        val params: MutableMap<String, String?> = HashMap(5)
        params["startStationNo"] = shiftModel.startStationNo
        params["drvTime"] = shiftModel.drvTime
        params["signId"] = shiftModel.signId
        params["stopName"] = shiftModel.stopName
        val starts = shiftModel.boardings
        val pointStartBoard =
            if (starts != null) starts.firstOrNull() else null
        params["boardingCode"] = pointStartBoard?.boardingCode ?: ""
        params["isActualQuery"] =
            if (shiftModel.scheduleTypeEnum === ScheduleType.SHIFT_CUSTOM) "0" else "1"
        mView.loading()
        mModel.getSignSchedule(
            params,
            object : SingleCallBack<BaseResult<ShiftDetailResult>>() {
                override fun onResult(result: BaseResult<ShiftDetailResult>) {
                    if (result.isSuccessWithOutMsg) {
                        //成功后查询会员卡
                        memberLines.clear()
                        queryTicketLineMemberCards(shiftModel, extraPosition)
                    } else {
                        mView.stopLoading()
                        if (TicketTextUtil.isExpire(result.getPubResponse().getCode())) {
                            mView.showPopup("该班次已过期")
                        } else if ("B00034" == result.getPubResponse().getCode()) {
                            mView.showPopup(result.getPubResponse().getMsg())
                        } else {
                            mView.toast(result.getPubResponse().getMsg())
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    mView.netError(e)
                }
            })
    }

    /**
     * 价格排序
     */
    fun setSortByPrice(byPrice: Boolean) {
        if (byPrice == sortByPrice) {
            return
        }
        sortByPrice = byPrice
        val tmp: MutableList<BusShiftBean> = ArrayList(originalShifts)
        Collections.sort(tmp, if (byPrice) priceAscComparator else priceDescComparator)
        displayShifts.clear()
        displayShifts.addAll(reorderForDisplay(tmp))
        mView.notifySortData()
    }

    /**
     * Both getters return the live lists that the query callbacks clear and refill.
     */
    fun getMemberLines(): ArrayList<MemberLineResultG> {
        return memberLines
    }

    fun getServicePackages(): ArrayList<ServicePackageInfo> {
        return servicePackages
    }

    /**
     * The callbacks this presenter uses to push list updates, loading results and navigation
     * decisions to the screen. The view reads current data back through the presenter's getters.
     */
    interface BusShiftListView : BaseTicketView {
        /**
         * 通知汽车数据有更新
         */
        fun notifyShiftData(isShowQuickTip: Boolean)

        /**
         * 通知汽车筛选或者排序结果有更新
         */
        fun notifySortData()

        /**
         * 通知没有班次数据
         */
        fun notifyNoData()

        /**
         * 没有网络或者请求异常异常时
         */
        fun notifyNoNet()

        /**
         * 通知班次会员卡查询完毕
         */
        fun notifyMemberCard(
            position: Int, cardResult: MemberCardResultG?,
            extraPosition: Int
        )

        /**
         * 通知班次途经信息查询完毕
         */
        fun notifyPassingArea(
            start: ServiceAreaResult,
            end: ServiceAreaResult,
            position: Int
        )

        /**
         * 通知跳转汽车下单
         *
         * @param shiftModel 点击班次
         */
        fun notifyToBusCreate(
            shiftModel: BusShiftInfo,
            extraPosition: Int,
            isExtra: Boolean
        )

        /**
         * 通知权益选择
         *
         * @param shiftModel 车巴班次
         */
        fun notifyBusPackageAndCard(
            shiftModel: BusShiftInfo,
            position: Int
        )

        /**
         * 通知快速购买的权益包和会员卡
         *
         * @param shiftInfo        班次实体
         * @param packageAndMember 权益包和会员卡结果
         */
        fun notifyQuickPackageAndCard(
            shiftInfo: CarBusQuiteInfo?,
            packageAndMember: PackageAndMemberResultG,
            position: Int
        )

        /**
         * 快速购买创建
         *
         * @param shiftModel 班次model
         */
        fun notifyToQuickCreate(
            shiftModel: CarBusQuiteInfo,
            extraPosition: Int = 0,
            isExtra: Boolean = false
        )

        /**
         * 通知权益包详情查询完毕
         * @param shiftInfo
         * @param packageResult
         */
        fun notifyQuickServicePackageDetail(
            shiftInfo: CarBusQuiteInfo,
            packageResult: ServicePackageResultG?,
            extraPosition: Int
        )
    }
}
