/*
 * Shows one day's bus ticket shifts, intercity quick-car shifts, hire entries and train
 * suggestions for a start city, end city and date in one Epoxy list, and sends taps on them to the
 * matching booking screen. onCreateView reads the arguments, wires the list and sort bar, and asks
 * the presenter to query. The presenter answers through the notify callbacks, which redraw the
 * list it owns or show the empty and network-error pages. For bus and quick-car shifts,
 * member-line discounts and service packages appear either as an in-list drawer built by
 * applyPackageAndMember or on a separate card screen. Every booking path ends in notifyToBusCreate
 * or notifyToQuickCreate.
 */
package app.ticket.binding

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.DiffResult
import com.airbnb.epoxy.OnModelBuildFinishedListener
import com.caltevan.base.content.RichActivity
import com.caltevan.base.data.enums.BizType
import com.caltevan.base.data.global.MemberCardResultG
import com.caltevan.base.data.global.PackageAndMemberResultG
import com.caltevan.base.data.global.ServicePackageResultG
import com.caltevan.base.member.MemberCardPopup
import com.caltevan.base.member.MemberRightDetail
import com.caltevan.base.sdk.BstApiImpl
import com.caltevan.base.util.log.LogF
import com.caltevan.client.car.hire.CreateHireActivity
import com.caltevan.client.car.intercity.CreateQuickActivity
import com.caltevan.client.car.intercity.IntercityShiftActivity
import com.caltevan.client.car.intercity.IntercityShiftCard
import com.caltevan.client.car.intercity.widget.CarExtraListPopup
import com.caltevan.client.car.intercity.widget.IntercityPassingPopup
import com.caltevan.client.car.intercity.widget.ServicePackagePopup
import com.caltevan.client.data.entity.ServiceAreaResult
import com.caltevan.client.data.enums.CarOrderType
import com.caltevan.client.data.enums.CarShiftState
import com.caltevan.client.data.enums.IntroduceType
import com.caltevan.lib.popup.loading.LoadingPage
import com.caltevan.lib.util.DateUtil
import com.caltevan.lib.util.TextUtil
import com.caltevan.ticket.client.R
import com.caltevan.ticket.data.dao.bean.BusCityInfo
import com.caltevan.ticket.data.entity.bus.BusCardBean
import com.caltevan.ticket.data.entity.bus.BusShiftInfo
import com.caltevan.ticket.data.entity.bus.CarBusHireInfo
import com.caltevan.ticket.data.entity.bus.CarBusQuiteInfo
import com.caltevan.ticket.data.entity.bus.RevenuesPackageRuleResult
import com.caltevan.ticket.data.entity.bus.TrainBusInfo
import com.caltevan.ticket.data.enums.MultipleShiftType
import com.caltevan.ticket.data.enums.RevenueDisplayMode
import com.caltevan.ticket.data.enums.RevenueDisplayType
import com.caltevan.ticket.data.enums.ScheduleType
import com.caltevan.ticket.data.enums.TicketPageType
import com.caltevan.ticket.data.enums.TicketProtocolType
import com.caltevan.ticket.expand.bus.BusPreSaleActivity
import com.caltevan.ticket.expand.bus.BusShiftCardActivity
import com.caltevan.ticket.expand.bus.BusShiftDetailActivity
import com.caltevan.ticket.expand.bus.BusShiftListActivity
import com.caltevan.ticket.expand.bus.adapter.shift.BusShiftEpoxyController
import com.caltevan.ticket.expand.bus.adapter.shift.OnBusShiftListener
import com.caltevan.ticket.expand.bus.adapter.shift.OnQuickShiftListener
import com.caltevan.ticket.expand.bus.presenter.BusShiftFragmentPresenter
import com.caltevan.ticket.expand.bus.widget.BusExtraListPopup
import com.caltevan.ticket.expand.bus.widget.BusPassPopup
import com.caltevan.ticket.expand.bus.widget.BusPointPopup
import com.caltevan.ticket.expand.bus.widget.BusSort
import com.caltevan.ticket.expand.bus.widget.QuickMarkPopup
import com.caltevan.ticket.expand.train.TrainShiftListActivity
import com.caltevan.ticket.mvp.BaseTicketFragment
import com.caltevan.ticket.mvp.model.BusModel

/**
 * Serves as the presenter's view. The presenter holds the displayed shifts, member lines, service
 * packages and revenue rules, and this class reads them from it each time instead of keeping
 * copies.
 */
class BusShiftListFragment : BaseTicketFragment<BusShiftFragmentPresenter, BusSortListBinding>(),
    BusShiftFragmentPresenter.BusShiftListView {
    /**
     * Route and date come from the fragment arguments in onCreateView. They are passed on to the
     * query and to every screen this fragment opens.
     */
    private var startCity: BusCityInfo? = null
    private var endCity: BusCityInfo? = null
    private var selectDate: String? = null

    /**
     * it 相当于java中的adapter
     */
    var epoxyController: BusShiftEpoxyController? = null
        private set
    /**
     * Registered in onCreateView and used by loginThenJump, so that coming back from login can
     * force a refresh.
     */
    private var resultLauncher: ActivityResultLauncher<Intent>? = null
    private var passPopup: BusPassPopup? = null
    private var pointPopup: BusPointPopup? = null
    private var loadingPage: LoadingPage? = null
    private var passingPopup: IntercityPassingPopup? = null
    private var memberCardPopup: MemberCardPopup? = null
    private var busExtraPopup: BusExtraListPopup? = null
    private var carExtraPopup: CarExtraListPopup? = null
    private var servicePackagePopup: ServicePackagePopup? = null

    // 记录最近一次切换的tab类型
    private var selectTab = -1

    override fun initPresenter(): BusShiftFragmentPresenter {
        // The presenter receives the context, this view and a new BusModel.
        return BusShiftFragmentPresenter(mContext, this, BusModel())
    }

    override fun loadingNoCancel() {
        // One LoadingPage is created on first use and reused afterwards. Outside touches are
        // blocked so the page cannot be dismissed while a request runs.
        if (loadingPage == null) {
            loadingPage = LoadingPage(mContext)
        }
        loadingPage?.setCanceledOnTouchOutside(false)
        loadingPage?.showLoading()
    }

    /**
     * 展开指定位置班次的线路优惠/安心出行信息，必要时滚动到该位置
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun applyPackageAndMember(
        position: Int?,
        packageAndMember: PackageAndMemberResultG? = null,
        result: RevenuesPackageRuleResult? = null
    ) {
        // These flags become 1 when the item at position is a bus ticket or quick-car shift that
        // has at least one discount or package to show. They gate the exclusive-expand step and
        // the scroll further down.
        var isBusDis = 0
        var isQuickDis = 0
        // Every shift is visited, but only the one at position is changed. A null position changes
        // no item and only refreshes the list.
        val shifts = mPresenter?.getDisplayShifts()
        if (shifts != null) {
            val size = shifts.size
            for (i in 0 until size) {
                if (position != null) {
                    if (position == i) {
                        val ticket = shifts[i].ticket
                        if (ticket != null) {
                            // 如果是抽屉方式，但是有没有服务/线路时，直接下单
                            var busPackage = ticket.revenueStrategys?.getOrNull(0)
                            // The first revenue strategy becomes the default package and also
                            // supplies the protocol code, and the presenter's first member line
                            // becomes the default discount. The early return below also skips
                            // refreshEpoxyData.
                            ticket.servicePackage = busPackage?.changeToPackage();
                            ticket.protocolCode = busPackage?.getProtocolCode()
                            ticket.memberLine = mPresenter?.getMemberLines()?.getOrNull(0)
                            if (ticket.memberLine == null && ticket.servicePackage == null) {
                                notifyToBusCreate(ticket, 0, false)
                                return
                            }
                            isBusDis = 1
                            // 记录可展示的tab类型
                            val typeList = ArrayList<Int>()
                            // Tab codes are 0 for the member-line discount, 1 for the service
                            // package and 2 for any other display type. With a rule, tabs follow
                            // formatSeq order and take their names from it, and the discount or
                            // package tab is added only if that item exists. Without a rule, the
                            // order is package, then discount, then 2, with default names.
                            val formatSeq = result?.formatSeq
                            if (formatSeq != null) {
                                for (bean in formatSeq) {
                                    if (bean.type == RevenueDisplayType.MEMBER_CARD.type) {
                                        if (ticket.memberLine != null) {
                                            typeList.add(0)
                                            ticket.memberLineName = bean.name ?: "线路优惠"
                                        }
                                    } else if (bean.type == RevenueDisplayType.REVENUE_PACKAGE.type) {
                                        if (ticket.servicePackage != null) {
                                            typeList.add(1)
                                            ticket.servicePackageName = bean.name ?: "安心出行"
                                        }
                                    } else {
                                        typeList.add(2)
                                    }
                                }
                            } else {
                                if (ticket.servicePackage != null) {
                                    typeList.add(1)
                                    ticket.servicePackageName = "安心出行"
                                }
                                if (ticket.memberLine != null) {
                                    typeList.add(0)
                                    ticket.memberLineName = "线路优惠"
                                }
                                typeList.add(2)
                            }
                            // The tab the user last picked is kept if this item offers it and it
                            // is not already first. Otherwise the first tab is used and the
                            // remembered one is cleared, which also happens when it equals the
                            // first tab. Example: typeList [1, 0, 2] with selectTab 0 gives tab 0,
                            // while typeList [1, 2] with selectTab 0 gives tab 1 and resets
                            // selectTab to -1.
                            if (typeList.isNotEmpty()) {
                                var firstLabel = typeList[0];
                                if (selectTab != firstLabel && typeList.contains(selectTab)) {
                                    firstLabel = selectTab;
                                } else {
                                    selectTab = -1;
                                }
                                ticket.selectTab = firstLabel
                                ticket.typeList = typeList;
                            }
                            // These flags tell the item whether to offer switching. The elvis
                            // operator binds before the comparison, so a null list counts as 0.
                            // Two or more entries are needed: 2 strategies give true and 1 gives
                            // false.
                            ticket.isServicePackageChange = ticket.revenueStrategys?.size ?: 0 > 1
                            ticket.isMemberLineChange = mPresenter?.getMemberLines()?.size ?: 0 > 1
                        }
                        val carIntercity = shifts[i].carIntercity
                        if (carIntercity != null) {
                            // Quick-car shifts take their defaults from the presenter's service
                            // packages rather than from the shift. The initial tab and the label
                            // names come from packageAndMember and fall back to empty text when it
                            // is null.
                            carIntercity.servicePackage = mPresenter?.getServicePackages()?.getOrNull(0);
                            carIntercity.memberLine = mPresenter?.getMemberLines()?.getOrNull(0);
                            if (carIntercity.memberLine == null && carIntercity.servicePackage == null) {
                                // 如果没有线路优惠 和 安心出行，就直接下单
                                notifyToQuickCreate(carIntercity, isExtra = false)
                                return
                            }
                            isQuickDis = 1
                            carIntercity.initSelectTab(packageAndMember?.displayPriority ?: "")
                            carIntercity.memberLineName = packageAndMember?.memberCardLabelName ?: ""
                            carIntercity.servicePackageName =
                                packageAndMember?.servicePackageLabelName ?: ""
                            carIntercity.isServicePackageChange =
                                (mPresenter?.getServicePackages()?.size ?: 0) > 1
                            carIntercity.isMemberLineChange = mPresenter?.getMemberLines()?.size ?: 0 > 1
                        }
                    }
                }
            }
            // Only one drawer can be open at a time. After a successful expand, the flag is set on
            // position and cleared on every other shift.
            if (isBusDis == 1 || isQuickDis == 1) {
                for (i in 0 until size) {
                    shifts[i].isCheckServicePackage = position != null && position == i
                }
            }
        }
        // The list is refreshed even when nothing was expanded, for example when position is null.
        refreshEpoxyData()

        // 展开的是最后一条，或是倒数第二条时，视情况滚动到该位置
        if ((isBusDis == 1 || isQuickDis == 1) && position != null) {
            // Scrolling happens only near the bottom of the list. It is needed when position is
            // the last item and that item may show a package. It is also needed when position is
            // the second-to-last item, the list has at least two entries, that item may show a
            // package and the last one does not. Example: with five items, position 3 scrolls if
            // item 3 may show a package and item 4 may not, and does not scroll if item 4 may as
            // well.
            val lastPosition = mPresenter.getDisplayShifts().lastIndex
            val bottomIsButton =
                (mPresenter.getDisplayShifts().lastOrNull()?.isMaybePackage() ?: false)
            val needScroll = if (position == lastPosition) {
                bottomIsButton
            } else if (position == lastPosition - 1) {
                val canGetList = mPresenter.getDisplayShifts().size >= 2
                val penultimateIsButton = if (canGetList) {
                    mPresenter.getDisplayShifts()[lastPosition - 1].isMaybePackage()
                } else {
                    false
                }
                !(!canGetList || !penultimateIsButton || bottomIsButton);
            } else {
                false
            }
            if (!needScroll) {
                return
            }
            // The listener waits for a finished model build, then posts to the RecyclerView so the
            // scroll runs after the new models are laid out. It puts the expanded item at the top
            // and unregisters itself so later builds do not scroll again.
            epoxyController?.addModelBuildListener(object : OnModelBuildFinishedListener {
                override fun onModelBuildFinished(result: DiffResult) {
                    // 列表构建完成后再滚动到选中位置
                    mDataBinding.epoxyList.post {
                        val layoutManager = mDataBinding.epoxyList.layoutManager
                        if (layoutManager !is LinearLayoutManager) {
                            return@post
                        }
                        // Item animation stays off after this, just as initRecyclerView leaves it.
                        mDataBinding.epoxyList.setItemAnimator(null)
                        layoutManager.scrollToPositionWithOffset(position, 0)
                    }
                    epoxyController?.removeModelBuildListener(this)
                }
            })
        }
    }

    /**
     * 刷新数据
     *
     * @param isRecyclerView 为true时强制刷新，否则仅在日期变化时刷新
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun refreshData(isRecyclerView: Boolean) {
        // 日期未变化时不重复刷新
        if (!isRecyclerView && lastSelectDate == selectDate) {
            return
        }
        // The date is stored before querying, so a later call with false and the same date is
        // skipped. Forced calls come from the login return and the retry button.
        lastSelectDate = selectDate
        // Hiding the empty page and sort bar and emptying the presenter's list clears the previous
        // results at once. notifyShiftData, notifySortData, notifyNoData and notifyNoNet make
        // these views visible again.
        mDataBinding.pageView.visibility = View.GONE
        mDataBinding.sortView.visibility = View.GONE
        mPresenter.getDisplayShifts().clear()
        epoxyController?.setData(mPresenter.getDisplayShifts())

        mPresenter.querySchedulesAndBusPackage(startCity, endCity, selectDate ?: "")
    }

    private fun registerResultLauncher() {
        // registerForActivityResult has to be called while the fragment is being created, which is
        // why onCreateView calls this method. The callback ignores the result code and refreshes
        // whenever the account is logged in on return.
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (BstApiImpl.getInstance().accountApi.isLogin()) {
                // 登录成功后回调已经
                refreshData(true)
            }
        }
    }

    /**
     * 城际快车的线路优惠/安心出行列表弹窗
     */
    private fun showCarExtraPopup(position: Int, info: CarBusQuiteInfo) {
        // Tab 0 lists the presenter's member lines and any other tab lists its service packages,
        // with the price parsed from providerPrice. onSubmit orders with the picked index and
        // isExtra true. onRight queries details for the picked entry only on tabs 0 and 1, and the
        // answers return in notifyMemberCard or notifyQuickServicePackageDetail.
        carExtraPopup = CarExtraListPopup(mContext).showPopup()
        if (info.selectTab == 0) {
            carExtraPopup?.setTitle(info.memberLineName)
            carExtraPopup?.setMemberCardList(mPresenter?.getMemberLines())
        } else {
            carExtraPopup?.setTitle(info.servicePackageName)
            carExtraPopup?.setServicePackageList(mPresenter?.getServicePackages())
        }
        carExtraPopup?.setPrice(TextUtil.strToDouble(info.providerPrice));
        carExtraPopup?.setExtraListListener(object : CarExtraListPopup.OnExtraListListener {
            override fun onSubmit(extraPosition: Int) {
                notifyToQuickCreate(info, extraPosition, true)
            }

            override fun onRight(extraPosition: Int) {
                if (info.selectTab == 0) {
                    // 查询会员卡详情
                    mPresenter?.getMemberLines()?.get(extraPosition)?.memberCardId?.let {
                        mPresenter?.queryMemberCard(
                            position,
                            it,
                            extraPosition
                        )
                    }
                } else if (info.selectTab == 1) {
                    // 查询服务包详情
                    mPresenter?.getServicePackages()?.get(extraPosition)?.code?.let {
                        mPresenter?.queryQuickServicePackageDetail(info, it, extraPosition)
                    }
                }
            }
        })
    }

    /**
     * 途经站点弹窗
     */
    private fun showPassPopup(info: BusShiftInfo) {
        // startTime holds the start station name. The stop uses stopName when targetStationName is
        // null or blank.
        val startTime = info.startStationName
        val stopName =
            if (info.targetStationName.isNullOrBlank()) info.stopName else info.targetStationName
        passPopup = BusPassPopup(mContext).setData(
            startTime,
            stopName,
            info.endName
        ).showPopup()
    }

    /**
     * 检查指定位置的服务包选择状态，如果已选中则清空。
     *
     * @return true-此时无选中的服务包项。false-有选中的服务包项，并已经清空。
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun clearCheckedServicePackage(index: Int): Boolean {
        // onShiftClick uses this so that a tap on an item whose drawer is open collapses it
        // instead of acting. index must be a valid position in the displayed list.
        val list = mPresenter.getDisplayShifts()
        if (list[index].isCheckServicePackage) {
            list[index].isCheckServicePackage = false
            refreshEpoxyData()
            return false;
        }
        return true;
    }

    private fun showPointPopup(info: BusShiftInfo) {
        // The popup is kept in pointPopup so onDestroy can dismiss it.
        pointPopup = BusPointPopup(mContext)
        pointPopup?.setData(info)
        pointPopup?.showPopup()
    }

    /**
     * 排序栏监听
     */
    private fun initSortView() {
        mDataBinding.sortView.setOnChangeListener(object : BusSort.OnChangeListener {
            override fun onChange(timeUp: Boolean, priceUp: Boolean) {
                mPresenter.setSortByPrice(timeUp)
                mPresenter.setSortByTime(priceUp)
                // Each change records one sort event: the time event when timeUp is set, and the
                // price event only when it is not.
                if (timeUp) {
                    mPresenter.recordTimeSorting()
                } else if (priceUp) {
                    mPresenter.recordPriceSorting()
                }
            }

            override fun onStation(position: Int) {
                // position indexes the station names that notifyShiftData passed to initStation.
                mPresenter.filterByStation(position)
                mPresenter.recordSelectStation()
            }
        })
    }

    private fun jumpToIntercityShift() {
        // Opens the intercity shift screen for the same date, using the car-city form of both
        // cities, with isOnlyHire false and the bottom-entry event tag.
        val intent = Intent(mContext, IntercityShiftActivity::class.java)
        intent.putExtra("selectDate", selectDate)
        intent.putExtra("isOnlyHire", false)
        intent.putExtra("startCity", startCity?.carCity)
        intent.putExtra("endCity", endCity?.carCity)
        intent.putExtra("mixEvent", "bottomJumpClick")
        customStartSingleActivity(intent)
    }

    private fun loginThenJump() {
        // 去登录 登录后在回调中刷新数据
        BstApiImpl.getInstance().accountApi.toLogin { buildIntent: Intent ->
            buildIntent.putExtra("pageType", TicketPageType.BUS_SHIFT_LIST)
            this.customStartLauncher(resultLauncher, buildIntent)
        }
    }

    private fun refreshEpoxyData() {
        // Every redraw goes through here: the controller rebuilds its models from the presenter's
        // current list.
        epoxyController?.setData(mPresenter.getDisplayShifts())
    }

    private fun initRecyclerView() {
        val recyclerView = mDataBinding.epoxyList
        // The item animator is removed so that expanding or collapsing a drawer redraws without
        // animation.
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        recyclerView.itemAnimator = null
        recyclerView.itemAnimator?.setChangeDuration(0L)
        recyclerView.itemAnimator?.setMoveDuration(0L)
        recyclerView.itemAnimator?.setRemoveDuration(0L)
        recyclerView.itemAnimator?.setAddDuration(0L)
        // The controller reports plain item taps by position to onShiftClick. Bus and quick-car
        // sub-actions arrive through the two listeners set below.
        epoxyController = BusShiftEpoxyController(
            { this.onShiftClick(it) },
            mPresenter.intercityAlias
        )
        epoxyController!!.onBusShiftListener = (object : OnBusShiftListener {
            override fun onSubmit(busShiftInfo: BusShiftInfo) {
                notifyToBusCreate(busShiftInfo, 0, true)
            }

            override fun onPass(busShiftInfo: BusShiftInfo) {
                showPassPopup(busShiftInfo)
            }

            override fun onPoints(busShiftInfo: BusShiftInfo) {
                showPointPopup(busShiftInfo)
            }

            override fun onRights(position: Int, busShiftInfo: BusShiftInfo) {
                // On a bus shift, tab 1 opens the protocol page for the shift's own protocol code
                // and tab 0 queries the default member line's card with extra index 0. Other tabs
                // do nothing.
                if (busShiftInfo.selectTab == 1) {
                    jumpToProtocol(busShiftInfo.protocolCode, BizType.TICKET.type)
                } else if (busShiftInfo.selectTab == 0) {
                    // 查询会员卡详情
                    busShiftInfo.memberLine?.memberCardId?.let {
                        mPresenter?.queryMemberCard(
                            position, it, 0
                        )
                    }
                }
            }

            override fun onChange(position: Int, busShiftInfo: BusShiftInfo) {
                showBusExtraPopup(position, busShiftInfo)
            }

            override fun onTab(position: Int, selectTab: Int) {
                // 记录一下选择的tab
                this@BusShiftListFragment.selectTab = selectTab
                mPresenter.getShift(position)?.ticket?.selectTab = selectTab
                refreshEpoxyData()
            }
        })
        epoxyController?.onQuickShiftListener = (object : OnQuickShiftListener {
            override fun onSubmit(carBusQuiteInfo: CarBusQuiteInfo) {
                notifyToQuickCreate(carBusQuiteInfo, 0, true)
            }

            override fun onStation(position: Int, carBusQuiteInfo: CarBusQuiteInfo) {
                onQuickMarkStation(position, carBusQuiteInfo);
            }

            override fun onMark(carBusQuiteInfo: CarBusQuiteInfo) {
                showQuickMarkPopup()
            }

            override fun onTab(position: Int, selectTab: Int) {
                // 记录一下选择的tab
                this@BusShiftListFragment.selectTab = selectTab
                mPresenter.getShift(position)?.carIntercity?.selectTab = selectTab
                refreshEpoxyData()
            }

            override fun onRights(position: Int, carBusQuiteInfo: CarBusQuiteInfo) {
                // Tab 1 uses the first service package, the same default that
                // applyPackageAndMember chose. On tab 0, a missing member card id returns without
                // a query.
                if (carBusQuiteInfo.selectTab == 1) {
                    // 有服务
                    mPresenter?.getServicePackages()?.get(0)?.code?.let {
                        mPresenter?.queryQuickServicePackageDetail(
                            carBusQuiteInfo,
                            it,
                            0
                        )
                    }
                } else if (carBusQuiteInfo.selectTab == 0) {
                    // 查询会员卡详情
                    carBusQuiteInfo.memberLine?.memberCardId.let {
                        if (it == null) {
                            return
                        }
                        mPresenter?.queryMemberCard(position, it, 0)
                    }
                }
            }

            override fun onChange(position: Int, carBusQuiteInfo: CarBusQuiteInfo) {
                showCarExtraPopup(position, carBusQuiteInfo)
            }
        })
        epoxyController?.let {
            // Attaching the controller makes its models the RecyclerView's content.
            mDataBinding.epoxyList.setController(it)
        }
    }

    /**
     * 快车标记弹窗
     */
    private fun showQuickMarkPopup() {
        val mixLabelImgUrl2 = mPresenter.getMixLabelImgUrl2()
        // The tracking event and the popup happen only when the presenter has the label image URL.
        if (mixLabelImgUrl2 != null) {
            mPresenter.recordShiftEvent(startCity, endCity, "bottomJumpView")
            QuickMarkPopup(mContext, mixLabelImgUrl2).showPopup()
        }
    }

    /**
     * 查询途经区域
     */
    private fun onQuickMarkStation(position: Int, info: CarBusQuiteInfo) {
        // The passing-area query runs only when the shift has a product number. The result returns
        // in notifyPassingArea with the same position.
        info.productNo?.let { mPresenter.queryPassingArea(0, it, null, position) };
    }

    /**
     * 权益详情
     */
    private fun showBenefitDetail(item: MemberCardResultG.BenefitsItem) {
        var intent: Intent
        // Text introductions open RichActivity with the HTML and the name. H5 introductions open
        // MemberRightDetail with the whole item. Any other type is ignored.
        if (IntroduceType.TEXT.type == item.introduceType) {
            intent = Intent(mContext, RichActivity::class.java)
            intent.putExtra("html", item.introduceText)
            intent.putExtra("title", item.name)
        } else if (IntroduceType.H5.type == item.introduceType) {
            intent = Intent(mContext, MemberRightDetail::class.java)
            intent.putExtra("info", item)
        } else {
            return
        }
        customStartSingleActivity(intent)
    }

    /**
     * 列表项点击
     */
    private fun onShiftClick(position: Int) {
        // Guards against stale positions, such as a tap arriving after refreshData emptied the
        // list.
        if (mPresenter.getDisplayShifts().size <= position) {
            return
        }
        // 把原始位置记录过来
        selectedIndex = position
        val bean = mPresenter.getDisplayShifts()[position]
        val shiftType = MultipleShiftType.typeOf(bean.itemType)

        // Train suggestions and the quick-car bottom entry open without login. Every other type
        // requires login first, and a login started from here ends in a refresh rather than
        // continuing the tap.
        when (shiftType) {
            MultipleShiftType.TRAIN -> {
                jumpToTrain(bean.train)
            }

            MultipleShiftType.CUSTOM_QUICK_BOTTOM -> {
                jumpToIntercityShift()
            }

            else -> {
                // 不登录不执行后续的事宜
                if (!BstApiImpl.getInstance().accountApi.isLogin()) {
                    loginThenJump()
                } else {
                    when (shiftType) {
                        MultipleShiftType.TICKET, MultipleShiftType.TICKET_SCHEDULE -> {
                            val shift =
                                bean.ticket ?: return
                            // 禁售或无余票时不处理
                            if (shift.getIsForbid().isType() || shift.seatAmountInt <= 0) {
                                return
                            }
                            if (shift.scheduleTypeEnum == ScheduleType.SHIFT_BST) {
                                jumpToPreSale(shift)
                                return
                            }
                            // 若服务包已展开则收起并跳过本次点击
                            if (!clearCheckedServicePackage(position)) return
                            mPresenter.ensureRevenuesPackageRule {
                                mPresenter.querySignSchedule(
                                    shift,
                                    position
                                )
                            }
                        }

                        MultipleShiftType.CAR_HIRE -> {
                            jumpToHire(bean.carHire)
                        }

                        MultipleShiftType.CAR_INTERCITY -> {
                            val shift =
                                bean.carIntercity ?: return
                            // 安心出行选中了不能跳转
                            if (!clearCheckedServicePackage(position)) return
                            // Packages and cards are queried only while the line state is on sale.
                            // Taps in any other state do nothing.
                            if (shift.getLineState() == CarShiftState.SHIFT_SELL) {
                                // 只有开售的时候才需要走后续的
                                mPresenter?.queryQuickPackageAndCard(shift, position)
                            }
                        }

                        else -> {
                        }
                    }
                }
            }
        }
    }

    private fun showBusExtraPopup(position: Int, info: BusShiftInfo) {
        // Uses the same tab split as showCarExtraPopup, but bus packages come from the shift's own
        // revenue strategies and the price comes from fullPrice.
        busExtraPopup = BusExtraListPopup(mContext).showPopup()
        if (info.selectTab == 0) {
            busExtraPopup?.setTitle(info.memberLineName)
            busExtraPopup?.setMemberCardList(mPresenter?.getMemberLines())
        } else {
            busExtraPopup?.setTitle(info.servicePackageName)
            busExtraPopup?.setServicePackageList(info.revenueStrategys)
        }
        busExtraPopup?.setPrice(TextUtil.strToDouble(info.fullPrice));

        busExtraPopup?.setExtraListListener(object : BusExtraListPopup.OnExtraListListener {
            override fun onSubmit(extraPosition: Int) {
                // The ticket is read again from the presenter by position, so an order opens only
                // if that position still holds a bus ticket.
                mPresenter.getShift(position)?.ticket?.let {
                    notifyToBusCreate(it, extraPosition, true)
                }
            }

            override fun onRight(extraPosition: Int) {
                if (info.selectTab == 0) {
                    // 查询会员卡详情
                    mPresenter?.getMemberLines()?.get(extraPosition)?.memberCardId?.let {
                        mPresenter?.queryMemberCard(
                            position,
                            it,
                            extraPosition
                        )
                    }
                } else if (info.selectTab == 1) {
                    // 跳转到安心出行协议页面
                    jumpToProtocol(TicketProtocolType.ENJOY_TRAVEL)
                }
            }
        })

    }

    private fun jumpToPreSale(info: BusShiftInfo) {
        val intent = Intent(mContext, BusPreSaleActivity::class.java)
        // The shift and the selected date are the only extras the pre-sale screen receives.
        intent.putExtra("shift", info)
        intent.putExtra("date", selectDate)
        customStartSingleActivity(intent)
    }

    private fun jumpToHire(info: CarBusHireInfo?) {
        // Does nothing when info is null. Otherwise the hire lines go as a parcelable list,
        // together with the date, the hire biz type and the mixed-list flag.
        info?.let {
            val intent = Intent(
                mContext,
                CreateHireActivity::class.java
            )
            intent.putParcelableArrayListExtra(
                "hireShift",
                info.lines
            )
            intent.putExtra("date", selectDate)
            intent.putExtra("bizType", CarOrderType.CAR_HIRE.type)
            intent.putExtra("isMix", true)
            customStartSingleActivity(intent)
        }
    }

    private fun jumpToTrain(info: TrainBusInfo?) {
        if (info != null) {
            // Both cities for the train list are converted from the train info by TrainBusUtil,
            // and the high-speed and student filters are off.
            val intent = Intent(mContext, TrainShiftListActivity::class.java)
            intent.putExtra(
                "startCity",
                TrainBusUtil.toTrainCityInfoFrom(info)
            )
            intent.putExtra(
                "endCity",
                TrainBusUtil.toTrainCityInfoTo(info)
            )
            intent.putExtra("selectDate", selectDate)
            intent.putExtra("isHighSpeed", false)
            intent.putExtra("isStudent", false)
            customStartSingleActivity(intent)
        }
    }

    override fun notifyBusPackageAndCard(shiftModel: BusShiftInfo, position: Int) {
        val rule = mPresenter.getRevenuesPackageRule2()
        // Drawer mode expands the item in place. Otherwise, if there are no member lines and no
        // strategies, the order opens directly with isExtra false, so no extras are attached. In
        // every other case the card screen receives the shift and the member lines.
        if (rule?.displayMode == RevenueDisplayMode.DRAWER_PAGE.type) {
            // 如果是抽屉方式 那么 走抽屉的展示
            applyPackageAndMember(position, result = mPresenter.getRevenuesPackageRule2())
        } else {
            if (mPresenter.getMemberLines().isEmpty() && shiftModel.revenueStrategys.isNullOrEmpty()) {
                // 如果没有线路优惠 和 安心出行，就直接下单
                notifyToBusCreate(shiftModel, 0, false)
            } else {
                val intent = Intent(mContext, BusShiftCardActivity::class.java)
                intent.putExtra("shift", shiftModel)
                intent.putParcelableArrayListExtra(
                    "cards",
                    mPresenter.getMemberLines()
                )
                customStartSingleActivity(intent)
            }
        }
    }

    /**
     * 会员卡信息返回
     */
    override fun notifyMemberCard(position: Int, cardResult: MemberCardResultG?, extraPosition: Int) {
        // Submitting from the card popup orders with extraPosition, the member line chosen before
        // the query, and the popup's own index is not used. Each kind present at that position,
        // bus ticket or quick-car shift, opens its own order screen.
        memberCardPopup = MemberCardPopup(mContext)
            .setProtocolListener(object : MemberCardPopup.OnProtocolListener {
                override fun onProtocol() {
                    jumpToProtocol(TicketProtocolType.MEMBER_CARD_PROTOCOL)
                }

                override fun onDetail(info: MemberCardResultG.BenefitsItem) {
                    showBenefitDetail(info)
                }

                override fun onSubmit(index: Int) {
                    val shiftBean = mPresenter.getShift(position)
                    if (null != shiftBean) {
                        shiftBean.ticket?.let {
                            notifyToBusCreate(
                                it,
                                extraPosition, true
                            )
                        }
                        shiftBean.carIntercity?.let {
                            notifyToQuickCreate(
                                it,
                                extraPosition, true
                            )
                        }
                    }
                }
            })
            .setRecyclerData(cardResult, extraPosition)
            .showPopup()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun notifyNoData() {
        // The next day is midnight of selectDate plus 86400000 ms, which is one day. It is
        // formatted twice: as a query date and as a month-day display text.
        val startTime = DateUtil.getDateTime(
            selectDate + " " + "00:00:00"
        )
        val nextTime = startTime + 86400000
        val nextDate = DateUtil.getDateTimeString(
            nextTime,
            "yyyy-MM-dd"
        )
        val nextSortDate = DateUtil.getDateTimeString(
            nextTime,
            "MM月dd日"
        )
        val week =
            DateUtil.getDateWeek(DateUtil.getDateTimeString(nextTime))
        // A weekday label is appended only when getDateWeek returns the today or tomorrow word.
        val nextSeeDate = if ("今天" == week || "明天" == week) {
            "$nextSortDate（$week）"
        } else {
            nextSortDate
        }
        // 可预售最后一天的次日
        val endTime = DateUtil.getDateTime(
            displayDates[displayDates.size - 1] + " " + "00:00:00"
        )
        // endDate is one day after the last entry in displayDates, the first date past the presale
        // range. Example: presale dates D to D+4 with D+4 selected give nextDate D+5, which equals
        // endDate, so the button text is empty.
        val endDate = DateUtil.getDateTimeString(
            endTime + 86400000,
            "yyyy-MM-dd"
        )

        // 次日超出可预售日期范围时不显示按钮文案
        val showSecond = !(endDate == nextDate)
        val buttonText = if (showSecond) "查看" + nextSeeDate + "的票" else ""
        mDataBinding.pageView.visibility = View.VISIBLE
        // The button moves the host to the next date only when the context is a
        // BusShiftListActivity. Otherwise the click does nothing.
        mDataBinding.pageView.setButton(buttonText).setImage(
            R.mipmap.ticket_icon_bus_no_data
        ).setOnButtonClick {
            // 切换到下一天
            if (mContext is BusShiftListActivity) {
                (mContext as BusShiftListActivity).setSelectDate(
                    nextDate
                )
            }
        }
        // 仅剩火车或快车推荐时，提示选择其他出行方式
        val isTrainOnly =
            mPresenter.getDisplayShifts().size == 1 && (mPresenter.getDisplayShifts()[0].train != null || mPresenter.getDisplayShifts()[0].isShowQuickBottomView)
        // isTrainOnly is true only when exactly one item is left and it is a train suggestion or
        // the quick-car bottom entry. That case gets the longer title.
        val title = if (isTrainOnly) "当日已无票可售,请选择其他出行方式" else "当日已无票可售"
        mDataBinding.pageView.setText(title)
        // The list is still refreshed so that any remaining suggestion stays shown.
        refreshEpoxyData()
    }

    /**
     * 网络错误
     */
    override fun notifyNoNet() {
        // Skips when the activity is gone or finishing or the fragment is not added, because
        // reading resources needs an attached fragment.
        if (mContext == null || mContext.isFinishing || !isAdded) {
            return
        }
        mDataBinding.pageView.visibility = View.VISIBLE
        mDataBinding.pageView.setText(resources.getString(R.string.network_error))
            .setImage(R.mipmap.ticket_net_default).setButton("点击重试")
            .setOnButtonClick { v: View? -> refreshData(true) }
    }

    /**
     * 途经区域返回，展示途经弹窗
     *
     * @param start
     * @param end
     */
    override fun notifyPassingArea(
        start: ServiceAreaResult,
        end: ServiceAreaResult,
        position: Int
    ) {
        // position must still be valid in the presenter's list, and only quick-car items open the
        // popup. The time reads takeTime-departureTime when takeTime is not blank, for example
        // 08:00 and 10:00 give 08:00-10:00; otherwise it is departureTime alone. Null names and a
        // null time are passed as empty text.
        val info = mPresenter.getDisplayShifts()[position].carIntercity
        if (info != null) {
            var time: String? = info.takeTime
            time = if (!time.isNullOrBlank()) {
                "$time-" + info.departureTime
            } else {
                info.departureTime
            }
            passingPopup = IntercityPassingPopup(mContext)
            passingPopup?.setData(
                start,
                end,
                if (info.departureCityName == null) "" else info.departureCityName,
                if (info.arrivalCityName == null) "" else info.arrivalCityName,
                if (time == null) "" else time
            )
            passingPopup?.showPopup()
        }
    }

    /**
     * 联动出行
     */
    override fun notifyQuickPackageAndCard(
        shiftInfo: CarBusQuiteInfo?,
        packageAndMember: PackageAndMemberResultG,
        position: Int
    ) {
        if (shiftInfo != null) {
            // displayType "1" expands the in-list drawer using the result's labels and priority.
            // Any other value opens IntercityShiftCard with the product, line, cities, priority as
            // an int, price, dialog flag, and the presenter's member cards and service packages.
            if ("1" == packageAndMember.displayType) {
                LogF.e(
                    "notifyQuickPackageAndCard",
                    "默认入口是" + packageAndMember.displayPriority
                )
                applyPackageAndMember(position, packageAndMember)
            } else {
                val carInfo: Intent = Intent(mContext, IntercityShiftCard::class.java)
                carInfo.putExtra("productNo", shiftInfo.productNo)
                carInfo.putExtra("lineNo", shiftInfo.lineNo)
                carInfo.putExtra("departureCityName", shiftInfo.departureCityName)
                carInfo.putExtra("arrivalCityName", shiftInfo.arrivalCityName)
                carInfo.putExtra(
                    "displayPriority",
                    TextUtil.strToInt(packageAndMember.displayPriority)
                )
                carInfo.putExtra("providerPrice", shiftInfo.providerPrice)
                carInfo.putExtra("mixEvent", "schListClick")
                carInfo.putExtra("dialogServicePackage", shiftInfo.isShowDialog)
                carInfo.putParcelableArrayListExtra(
                    "memberCards",
                    mPresenter?.getMemberLines()
                )
                carInfo.putParcelableArrayListExtra(
                    "servicePackages",
                    mPresenter?.getServicePackages()
                )
                customStartSingleActivity(carInfo)
            }
        }
    }

    /**
     * 服务包详情返回
     */
    override fun notifyQuickServicePackageDetail(
        shiftInfo: CarBusQuiteInfo,
        packageResult: ServicePackageResultG?,
        position: Int
    ) {
        // The position received here is passed as the extra index to notifyToQuickCreate. On tab 1
        // it therefore selects that entry of the presenter's service packages.
        servicePackagePopup = ServicePackagePopup(mContext).showPopup()
        servicePackagePopup?.setServicePackageData(packageResult)
        servicePackagePopup?.setOnServicePackageListener(object :
            ServicePackagePopup.OnServicePackageListener {
            override fun onProtocol(protocol: String, bizType: String) {
                jumpToProtocol(protocol, bizType)
            }

            override fun onSubmit() {
                notifyToQuickCreate(shiftInfo, position, true)
            }
        })
    }

    /**
     * The last date queried; refreshData compares selectDate against it to skip repeat queries.
     */
    private var lastSelectDate: String? = ""
    /**
     * Presale dates filled in onCreateView. notifyNoData reads its last entry to bound the
     * next-day button.
     */
    private val displayDates: MutableList<String> = ArrayList()
    /**
     * Set by onShiftClick to the tapped position.
     */
    private var selectedIndex = -1

    fun isPresenterReady(): Boolean {
        // Reports the presenter's isBackPopUpShown flag.
        return mPresenter.isBackPopUpShown
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun notifyShiftData(isShowQuickTip: Boolean) {
        if (isShowQuickTip) {
            // The tip names the presenter's intercity alias and is shown only when the presenter
            // asks for it.
            val tip = "该线路暂无汽车票可售，为您推荐" + mPresenter.intercityAlias;
            mDataBinding.titleText.text = tip
            mDataBinding.titleText.visibility = View.VISIBLE
        }
        mDataBinding.sortView.visibility = View.VISIBLE
        // Null station names become empty strings so the names keep the same indexes as
        // mPresenter.getStations(); filterByStation receives that index.
        val stationNames = mPresenter.getStations().map {
            var stationName = it.stationName
            if (stationName == null) stationName = ""
            stationName
        }
        // The station list is rebuilt each time shift data arrives.
        mDataBinding.sortView.initStation(
            mContext,
            stationNames
        )
        refreshEpoxyData()
    }

    /**
     * 排序数据更新
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun notifySortData() {
        mDataBinding.sortView.visibility = View.VISIBLE
        refreshEpoxyData()
    }

    /**
     * 跳转到汽车票班次详情
     */
    override fun notifyToBusCreate(shiftModel: BusShiftInfo, extraPosition: Int, isExtra: Boolean) {
        // Without isExtra only the shift is sent. With it, tab 0 sends the chosen member line and
        // lists all revenue strategies as cards. Tab 1 sends the chosen strategy and lists all
        // member lines. Other tabs list the member lines, then the strategies. Example: tab 1 with
        // extraPosition 2 sends strategy 2 as revenueInfo and every member line as a card. The
        // cards extra is left out when nothing was collected.
        val intent = Intent(mContext, BusShiftDetailActivity::class.java)
        intent.putExtra("shift", shiftModel)
        if (isExtra) {
            val cardBeans = ArrayList<BusCardBean>()
            when (shiftModel.selectTab) {
                0 -> {
                    mPresenter?.getMemberLines()?.get(extraPosition)?.let {
                        intent.putExtra("memberLine", it)
                    }
                    shiftModel.revenueStrategys?.map {
                        BusCardBean(null, it)
                    }?.let {
                        cardBeans.addAll(it)
                    }
                }

                1 -> {
                    shiftModel.revenueStrategys?.get(extraPosition)?.let {
                        intent.putExtra("revenueInfo", it)
                    }
                    mPresenter.getMemberLines().map {
                        BusCardBean(it)
                    }.let {
                        cardBeans.addAll(it);
                    }
                }

                else -> {
                    mPresenter.getMemberLines().map {
                        BusCardBean(it)
                    }.let {
                        cardBeans.addAll(it);
                    }
                    shiftModel.revenueStrategys?.map {
                        BusCardBean(null, it)
                    }?.let {
                        cardBeans.addAll(it);
                    }
                }
            }

            if (cardBeans.isNotEmpty()) {
                intent.putParcelableArrayListExtra("cards", cardBeans)
            }
        }
        customStartSingleActivity(intent)
    }

    override fun notifyToQuickCreate(shiftModel: CarBusQuiteInfo, extraPosition: Int, isExtra: Boolean) {
        // Every order carries the product, line, intercity biz type, mixed-list flag and event
        // tag.
        val info = Intent(mContext, CreateQuickActivity::class.java)
        info.putExtra("productNo", shiftModel.productNo)
        info.putExtra("lineNo", shiftModel.lineNo)
        info.putExtra("bizType", CarOrderType.CAR_INTERCITY.type)
        info.putExtra("isMix", true)
        info.putExtra("mixEvent", "schListClick")

        if (isExtra) {
            // With isExtra, tab 1 sends the chosen service package. On any other tab, the dialog
            // package is attached only when isShowDialog is true and either tab 0 found the chosen
            // member line or, on other tabs, realName is "1". Example: tab 2 with realName "1" and
            // isShowDialog true attaches dialogServicePackage but no memberLine.
            if (shiftModel.selectTab == 1) {
                mPresenter?.getServicePackages()?.get(extraPosition)?.let {
                    info.putExtra("servicePackage", it)
                }
            } else {
                // 选中线路优惠或需实名时，才带上弹窗展示的服务包
                val canShowDialog = if (shiftModel.selectTab == 0) {
                    val memberLine = mPresenter?.getMemberLines()?.get(extraPosition)
                    if (memberLine != null) {
                        info.putExtra("memberLine", memberLine)
                        true
                    } else {
                        false
                    }
                } else {
                    shiftModel.realName == "1"
                }
                if (shiftModel.isShowDialog == true && canShowDialog) {
                    shiftModel.servicePackage?.let {
                        info.putExtra("dialogServicePackage", it)
                    }
                }
            }
        }
        customStartSingleActivity(info)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated first because every init step uses mDataBinding. The arguments
        // are read before refreshData, which needs the cities and date. initRecyclerView also runs
        // before refreshData, since refreshData sets data on the controller.
        mDataBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_bus_shift_list,
            container,
            false
        )
        if (arguments != null) {
            startCity = arguments?.getParcelable("startCity")
            endCity = arguments?.getParcelable("endCity")
            selectDate = arguments?.getString("selectDate")
        }
        initRecyclerView()
        registerResultLauncher()
        initSortView()
        refreshData(false)

        // 可预售日期列表
        displayDates.clear()
        // The presenter's presale day count is turned into the list of date strings.
        displayDates.addAll(DateUtil.getPreDate(mPresenter.getPreSaleDays()))
        return mDataBinding.root
    }

    /**
     * These popups and the loading page are dismissed so they do not outlive the fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        passPopup?.dismiss();
        passingPopup?.dismiss();
        pointPopup?.dismiss();
        // dismissLoading skips a finishing activity, so the page is dismissed directly.
        loadingPage?.dismiss()
    }

    override fun stopLoading() {
        super.stopLoading()
        // The base handling runs first, then the page is hidden through dismissLoading. The
        // instance is kept so that loadingNoCancel can reuse it.
        loadingPage?.dismissLoading()
    }
}
