/*
 * Loads intercity shifts for a route and date and reports them to ShiftView, along with the data
 * needed before an order is created. loadQuickShifts fetches quick-line shifts, builds filter
 * options from them, sorts and filters them, and then always chains into loadHireShifts.
 * refreshShiftState runs once the hire result arrives and checks both lists to choose between the
 * no-data and list notifications. Result lists live in fields that are cleared and refilled on
 * each successful response, and the getters hand out these same live instances. Separate calls
 * read the presale limit from the local config table and look up member cards, service packages
 * and pickup or drop-off areas.
 */
package com.caltevan.client.car.intercity.presenter

import android.content.Context

import com.caltevan.base.data.enums.BizType
import com.caltevan.base.data.global.MemberCardResultG
import com.caltevan.base.data.global.MemberLineResultG
import com.caltevan.base.data.global.PackageAndMemberResultG
import com.caltevan.base.data.global.ServicePackageInfo
import com.caltevan.base.data.global.ServicePackageResultG
import com.caltevan.base.http.BaseResult
import com.caltevan.base.http.SingleCallBack
import com.caltevan.base.mvp.IBaseView
import com.caltevan.base.util.DeviceUtil
import com.caltevan.client.data.bean.IntercityPassingBean
import com.caltevan.client.data.bean.IntercitySelectBean
import com.caltevan.client.data.bean.SelectTab
import com.caltevan.client.data.dao.CarCityResult
import com.caltevan.client.data.dao.CarConfigResult
import com.caltevan.client.data.dao.GreenDaoBase
import com.caltevan.client.data.entity.ServiceAreaResult
import com.caltevan.client.data.entity.car.QuickShiftInfo
import com.caltevan.client.data.entity.hire.HireShiftResult
import com.caltevan.client.data.enums.ShiftModeType
import com.caltevan.client.data.gen.CarConfigResultDao
import com.caltevan.client.mvp.BaseCarPresenter
import com.caltevan.lib.util.TextUtil

import app.databinding.TicketRequestClient

class IntercityShiftInfoPresenter(context: Context, iView: ShiftView, iModel: TicketRequestClient) :
    BaseCarPresenter<IntercityShiftInfoPresenter.ShiftView, TicketRequestClient>(
        context,
        iView,
        iModel
    ) {
    /**
     * Set from the last successful quick-shift response before filtering, and writable by the view
     * through setHasData.
     */
    private var hasData = false

    private val hireShiftList: ArrayList<HireShiftResult.HireShiftInfo> = ArrayList()
    private val quickShiftList: MutableList<QuickShiftInfo> = ArrayList()
    private val selectList: MutableList<IntercitySelectBean> = ArrayList()
    private val memberLineList: ArrayList<MemberLineResultG> = ArrayList()
    private val servicePackageList: ArrayList<ServicePackageInfo> = ArrayList()

    /**
     * Stays 0 until loadPreDate finds a config row.
     */
    private var maxPerSold: Int = 0


    //数据库操作辅助类
    private val carConfigDao: GreenDaoBase<CarConfigResult, CarConfigResultDao>? =
        GreenDaoBase(greenDaoManager.daoSession.carConfigResultDao)

    /**
     * 获取预售期
     */
    fun loadPreDate(isNoData: Boolean) {
        // If the dao is null or the table is empty, notifyPreDate is not called at all.
        val presaleList: MutableList<CarConfigResult>? = carConfigDao?.queryAll()
        if (!presaleList.isNullOrEmpty()) {

            // Only the first stored config row is used; any later rows are ignored.
            val configResult: CarConfigResult? = presaleList[0]
            maxPerSold = TextUtil.strToInt(configResult?.maxPerSold)
            mView.notifyPreDate(maxPerSold, isNoData)
        }
    }

    /**
     * 获取成员列表数据
     */
    fun getMemberLineList(): ArrayList<MemberLineResultG> {
        return memberLineList
    }

    /**
     * 获取服务包列表数据
     */
    fun getServicePackageList(): ArrayList<ServicePackageInfo> {
        return servicePackageList
    }

    /**
     * 获取快班车列表信息
     */
    fun getQuickShiftList(): MutableList<QuickShiftInfo> {
        return quickShiftList
    }

    /**
     * 是否有数据
     */
    fun getHasData(): Boolean {
        return hasData
    }

    /**
     * 设置是否有数据
     */
    fun setHasData(hasData: Boolean) {
        this.hasData = hasData
    }

    /**
     * 获取选择班次信息
     */
    fun getSelectList(): MutableList<IntercitySelectBean> {
        return selectList
    }

    /**
     * 获取接送信息数据
     */
    fun loadServiceArea(areaType: Int, productNo: String, serviceArea: ServiceAreaResult?, position: Int) {
        // Runs in two passes: the call with areaType 0 fetches the departure area, then calls
        // itself with areaType 1 and passes that result as serviceArea, so one notifyPassingArea
        // delivers both areas. With areaType 0, the serviceArea argument is never used.
        val map = HashMap<String, String>(4)
        //产品编号
        map["productNo"] = productNo
        //区域类型
        map["areaType"] = if (areaType == 0) "departure" else "arrival" //departure-接客 arrival-送客
        //城市编号
        map["cityNo"] = ""
        mView.loading()
        mModel.findQuickLineArea(map, object : SingleCallBack<BaseResult<ServiceAreaResult>>() {
            override fun onResult(result: BaseResult<ServiceAreaResult>) {
                mView.stopLoading()
                // A non-success result stops the chain; only stopLoading reaches the view.
                if (result.isSuccess) {
                    if (areaType == 0) {//先取接客区域，再取送客区域
                        loadServiceArea(1, productNo, result.body, position)
                        return
                    }
                    mView.notifyPassingArea(serviceArea, result.body, position)
                }
            }

            override fun onError(e: Throwable) {
                mView.netError(e)
            }
        })
    }

    /**
     * 获取包车班次数据
     */
    fun loadHireShifts(
        startCity: CarCityResult, targetCity: CarCityResult,
        bookDate: String, isLoading: Boolean
    ) {
        // A blank date returns before any view call, so loading and refresh state stay as they
        // were.
        if (bookDate.isBlank()) {
            return
        }
        if (isLoading) {
            mView.loadingNoCancel()
        }
        val map = HashMap<String, String>(5)
        //发站城市
        map["startCityNo"] = startCity.customCityNo
        //到站城市
        map["targetCityNo"] = targetCity.customCityNo
        //起点区域
        map["startAreaNo"]= startCity.customAreaNo
        //终点区域
        map["targetAreaNo"] = targetCity.customAreaNo
        map["bookDate"] = bookDate //日期
        mModel.getHireShiftList(map, object : SingleCallBack<BaseResult<HireShiftResult>>() {
            override fun onResult(result: BaseResult<HireShiftResult>) {

                if (result.isSuccess) {
                    // Cleared only on success, so a failed call keeps the previous hire shifts; a
                    // null body leaves the list empty.
                    hireShiftList.clear()
                    result.body?.run {
                        hireShiftList.addAll(this.list)
                    }
                    // Decides using both lists, so quickShiftList must already hold this round's
                    // data; loadQuickShifts ensures that by calling this method only after its own
                    // result.
                    refreshShiftState()
                }
                // Runs on success and failure alike, so the loading indicator is stopped even when
                // refreshShiftState was skipped.
                mView.stopLoading()
                mView.resetRefresh()
            }

            override fun onError(e: Throwable) {
                mView.netError(e)
                mView.stopLoading()
                // No-network is shown only when nothing from an earlier load is still listed, so
                // stale shifts stay visible after a failure.
                if (quickShiftList.isEmpty() && hireShiftList.isEmpty()) {
                    mView.notifyNoNet()
                }
                mView.resetRefresh()
            }
        })
    }

    /**
     * 刷新状态
     */
    private fun refreshShiftState() {
        // Reports no data only when both quick and hire lists are empty; for example, 0 quick and
        // 2 hire shifts still gives notifyShiftList.
        if (quickShiftList.isEmpty() && hireShiftList.isEmpty()) {
            mView.notifyNoData()
        } else {
            mView.notifyShiftList()
        }
        mView.stopLoading()
    }

    /**
     * 获取快班车班次数据
     */
    fun loadQuickShifts(
        startCity: CarCityResult, targetCity: CarCityResult,
        bookDate: String, isLoading: Boolean,
        selectList: List<IntercitySelectBean>
    ) {
        // A blank date returns before any view call, and hire shifts are not loaded either.
        if (bookDate.isBlank()) {
            return
        }
        if (isLoading) {
            mView.loadingNoCancel()
        }
        val map = HashMap<String, String>(7)
        //发站城市
        map["startCityNo"] = startCity.customCityNo
        //到站城市
        map["targetCityNo"] = targetCity.customCityNo
        map["bookDate"] = bookDate //日期
        //起点区域
        map["startAreaNo"] = startCity.customAreaNo
        //终点区域
        map["targetAreaNo"] = targetCity.customAreaNo

        //设备Id
        map["appId"] = DeviceUtil.getDeviceId(mContext)
        // These fields can be null and are then sent as empty strings.
        map["mixEvent"] = mMixEvent ?: ""

        //更多班线参数
        map["popularLineDetailSettingNo"] = mMoreLineNo ?: ""
        //业务类型编码
        map["bizTypeCode"] = mBizTypeCode ?: ""
        mModel.findQuickLines(map, object : SingleCallBack<BaseResult<List<QuickShiftInfo>>>() {
            override fun onResult(result: BaseResult<List<QuickShiftInfo>>) {
                if (result.isSuccess) {
                    // Cleared only on success; a failed response keeps the previous quick shifts
                    // for display.
                    quickShiftList.clear()
                    val shifts = result.body.orEmpty()
                    // Options are built from the unfiltered response, so the filter choices don't
                    // shrink after the user applies a filter.
                    buildSelectSource(shifts)
                    // Flow-mode shifts are moved to the front, and sortedWith is stable, so the
                    // server order is kept within each group.
                    val nonNullData: List<QuickShiftInfo> = shifts.sortedWith(ShiftModeComparator())
                    // This is the parameter holding the caller's chosen filters, which shadows the
                    // selectList field holding the generated options.
                    if (selectList.isNotEmpty()) {
                        filterShifts(nonNullData, selectList)
                    } else {
                        quickShiftList.addAll(nonNullData)
                    }
                    // Reflects the unfiltered response, so a filter that removes every shift still
                    // leaves hasData true.
                    hasData = nonNullData.isNotEmpty()
                } else {
                    mView.stopLoading()
                }
                // Hire shifts are loaded whether or not the quick result succeeded, and that call
                // makes the final list or no-data notification; onError below does not chain.
                loadHireShifts(startCity, targetCity, bookDate, isLoading)
                mView.resetRefresh()
            }

            override fun onError(e: Throwable) {
                mView.netError(e)
                mView.stopLoading()
                if (quickShiftList.isEmpty() && hireShiftList.isEmpty()) {
                    mView.notifyNoNet()
                }
                mView.resetRefresh()
            }
        })
    }

    /**
     * Maps each string to a bean with that title and tab; a null list gives an empty result.
     */
    fun toSelectBeans(data: List<String>?, tab: Int): List<IntercitySelectBean> {
        return data?.map { IntercitySelectBean().apply {
            title = it
            this.tab = tab
        } } ?: emptyList()
    }

    /**
     * 根据班次数据生成上车点、下车点和标签筛选项
     */
    fun buildSelectSource(list: List<QuickShiftInfo>) {
        selectList.clear()
        // The sets remove duplicates across shifts and keep first-seen order; for example, up
        // aliases [A,B] and [B,C] give A, B, C.
        val upStationList = mutableSetOf<String>()
        val downStationList = mutableSetOf<String>()
        val labelList = mutableSetOf<String>()
        list.forEach {
            upStationList.addAll(it.upSiteAliases?: emptyList())
            downStationList.addAll(it.downSiteAliases?: emptyList())
            labelList.addAll(it.recommendTags?: emptyList())
        }
        val sources = ArrayList<IntercitySelectBean>()
        // Options are appended as boarding points, then drop-off points, then labels; no time
        // options are generated here.
        sources.addAll(toSelectBeans(upStationList.toList(), SelectTab.SELECT_UP.tab ))
        sources.addAll(toSelectBeans(downStationList.toList(), SelectTab.SELECT_DOWN.tab ))
        sources.addAll(toSelectBeans(labelList.toList(), SelectTab.SELECT_LABEL.tab ))
        selectList.addAll(ArrayList(sources))
        // Called even when no options were found, so the view can clear its filter panel.
        mView.notifySelectSource()
    }

    /**
     * 按筛选项过滤班次：每个分类至少命中一项才保留
     */
    fun filterShifts(shiftList: List<QuickShiftInfo>, selectList: List<IntercitySelectBean>) {
        // Selections are grouped by tab, and a shift is kept only if every tab has at least one
        // matching bean, so matches within a tab are OR and across tabs are AND. For example,
        // selecting up A, up B and label X keeps a shift with up [B] and tags [X], but drops one
        // with no tags.
        val filterList:MutableList<QuickShiftInfo> = mutableListOf()
        shiftList.forEach {
            val type = ShiftModeType.typeOf(it.shiftMode)
            // Flow-mode shifts are time-matched on flowTime; all other shifts use takeTime.
            val takeTime = if (type == ShiftModeType.FLOW) it.flowTime else it.takeTime
            val filterTabList = selectList.groupBy { select -> select.tab }
            val isFilterFlag = filterTabList.all { select ->
                select.value.any { bean ->
                    when(select.key) {
                        SelectTab.SELECT_TIME.tab -> {
                            bean.isTimeInRange(takeTime, it.departureTime)
                        }

                        SelectTab.SELECT_UP.tab -> {
                            it.upSiteAliases?.contains(bean.title)?:false
                        }

                        SelectTab.SELECT_DOWN.tab -> {
                            it.downSiteAliases?.contains(bean.title)?:false
                        }

                        SelectTab.SELECT_LABEL.tab -> {
                            it.recommendTags?.contains(bean.title)?:false
                        }

                        else -> {
                            // Unknown tabs always match, so they never exclude a shift.
                            true
                        }
                    }
                }
            }

            if (isFilterFlag) {
                filterList.add(it)
            }
        }
        // Appends without clearing; loadQuickShifts clears quickShiftList before calling this
        // method.
        quickShiftList.addAll(filterList)
    }

    /**
     * 获取会员和服务包信息
     */
    fun loadPackageAndMember(
        shiftModel: QuickShiftInfo, position: Int, isFromHandyPopup: Boolean,
        pointInfo: IntercityPassingBean?
    ) {
        val map = HashMap<String, Any>(2)
        //业务类型编号
        val type = BizType.CAR_INTERCITY.type
        // The request carries the intercity trade type, the line and provider as arguments, and
        // the price; a null price is sent as an empty string.
        map["tradeType"] = type
        val arguments = HashMap<String, Any?>(1)

        //优惠卷
        arguments["coupon_line"] = shiftModel.lineNo
        arguments["provider_no"] = shiftModel.providerNo
        map["arguments"] = arguments

        //价格
        map["productPrice"] = shiftModel.providerPrice?:""
        mView.loading()
        mModel.queryServicePackageAndMemberCardByTradeType(
            map,
            object : SingleCallBack<BaseResult<PackageAndMemberResultG>>() {
                override fun onError(e: Throwable) {
                    mView.netError(e)
                    // A failed lookup still proceeds to order creation with the default extras, so
                    // booking can continue without packages.
                    mView.notifyToQuickCreate(shiftModel, 0, false, pointInfo)
                }

                override fun onResult(result: BaseResult<PackageAndMemberResultG>) {
                    mView.stopLoading()
                    if (result.isSuccess) {
                        // Both lists are replaced on each successful response, which is what the
                        // getters then expose.
                        memberLineList.clear()
                        servicePackageList.clear()
                        result.body?.run {
                            // 成员卡
                            memberCardResDtos?.run {
                                memberLineList.addAll(this)
                            }
                            // 服务包
                            servicePackageByTradeTypeResDtos?.run {
                                servicePackageList.addAll(this)
                            }
                            if (memberLineList.isNotEmpty() || servicePackageList.isNotEmpty()) {
                                // True only when showDialog is exactly "1"; null or any other
                                // value gives false.
                                shiftModel.isShowDialog = "1" == showDialog
                                // The package popup is shown only when a member card or service
                                // package exists; otherwise control falls through to direct order
                                // creation below. A non-success result does neither.
                                mView.notifyQuickPackageAndMember(shiftModel, this, position, isFromHandyPopup, pointInfo)
                                return
                            }
                        }
                        mView.notifyToQuickCreate(shiftModel, 0, false, pointInfo)

                    }
                }
            })
    }

    /**
     * 获取会员卡信息
     */
    fun loadMemberCard(shiftInfo: QuickShiftInfo, memberCardId: String, position: Int) {
        val map = HashMap<String, String>(1)
        //成员卡号
        map["memberCardId"] = memberCardId
        mView.loading()
        // The body may be null and is passed on as is; position is handed back unchanged so the
        // view can match the reply to its item.
        mModel.queryMemberCardOne(map, object : SingleCallBack<BaseResult<MemberCardResultG>>() {
            override fun onResult(result: BaseResult<MemberCardResultG>) {
                mView.stopLoading()
                if (result.isSuccess) {
                    mView.notifyMemberCard(shiftInfo, result.body, position)
                }
            }

            override fun onError(e: Throwable) {
                mView.netError(e)
            }
        })
    }

    /**
     * 获取服务包信息
     */
    fun loadServicePackage(shiftInfo: QuickShiftInfo, packageId: String, position: Int) {
        val map = HashMap<String, String>(1)
        //加购服务包id
        map["code"] = packageId
        //价格
        map["productPrice"] = shiftInfo.providerPrice?:""
        mView.loading()
        // The price is sent with the package code, and a null price becomes an empty string; a
        // null body is passed on to the view unchanged.
        mModel.queryServicePackageById(
            map,
            object : SingleCallBack<BaseResult<ServicePackageResultG>>() {
                override fun onResult(result: BaseResult<ServicePackageResultG>) {
                    mView.stopLoading()
                    if (result.isSuccess) {
                        mView.notifyServicePackage(shiftInfo, result.body, position)
                    }
                }

                override fun onError(e: Throwable) {
                    mView.netError(e)
                }
            })
    }

    /**
     * Callbacks through which every load result reaches the screen.
     */
    interface ShiftView : IBaseView {
        fun notifyQuickPackageAndMember(
            shiftInfo: QuickShiftInfo?,
            packageAndMember: PackageAndMemberResultG,
            position: Int,
            isFromHandyPopup: Boolean,
            pointInfo: IntercityPassingBean?
        )

        fun resetRefresh()
        fun notifyShiftList()
        fun notifyNoNet()
        fun notifyMemberCard(shiftInfo: QuickShiftInfo, cardResult: MemberCardResultG?, extraPosition: Int)
        fun notifyServicePackage(shiftInfo: QuickShiftInfo, packageResult: ServicePackageResultG?, extraPosition: Int)
        /**
         * The defaults let callers create an order with no extra item, which is how both fallback
         * paths in loadPackageAndMember call it.
         */
        fun notifyToQuickCreate(
            shiftModel: QuickShiftInfo,
            extraPosition: Int = 0,
            isExtra: Boolean = false,
            pointInfo: IntercityPassingBean? = null
        )

        fun notifyPassingArea(start: ServiceAreaResult?, end: ServiceAreaResult?, position: Int)
        fun notifyNoData()

        /**
         * 通知预售信息
         */
        fun notifyPreDate(preDay: Int, isNoData: Boolean)
        fun notifySelectSource()
    }

    /**
     * Returns the live list, which changes on each successful hire load.
     */
    fun getHireShiftList(): ArrayList<HireShiftResult.HireShiftInfo> = hireShiftList
}
