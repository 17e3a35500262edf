/*
 * Shows the ticket choices for one custom bus shift and sends the user on to buying, protocol,
 * benefit, station and map screens. The shift and member lines come in through the Intent.
 * loadIntentData turns them into BusCardBean rows in two presenter lists: cards, which is what is
 * shown, and pendingCards, which is the full set. setupRecycler binds cards to BusCardAdapter with
 * a shift header, plus an expand footer when some rows are held back. setupViews then asks the
 * presenter for the shift detail, which returns through notifyShiftDetail. Row clicks index
 * mPresenter.cards by the position they receive, so that list must match what the adapter shows.
 */
package com.caltevan.ticket.expand.bus

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.ticket.binding.ListTitleBinding
import com.caltevan.base.content.RichActivity
import com.caltevan.base.data.enums.BizType
import com.caltevan.base.data.global.MemberCardResultG
import com.caltevan.base.data.global.MemberLineResultG
import com.caltevan.base.member.MemberCardPopup
import com.caltevan.base.member.MemberRightDetail
import com.caltevan.base.member.widget.MemberCardFootView
import com.caltevan.lib.popup.ChoicePopup
import com.caltevan.lib.util.Dip
import com.caltevan.lib.util.StatusBarUtils
import com.caltevan.lib.util.TextUtil
import com.caltevan.ticket.client.R
import com.caltevan.ticket.data.dao.bean.MapStationInfo
import com.caltevan.ticket.data.entity.bus.BusCardBean
import com.caltevan.ticket.data.entity.bus.BusShiftInfo
import com.caltevan.ticket.data.entity.bus.RevenueStrategyInfo
import com.caltevan.ticket.data.enums.IntroduceType
import com.caltevan.ticket.data.enums.TicketProtocolType
import com.caltevan.ticket.expand.bus.adapter.BusCardAdapter
import com.caltevan.ticket.expand.bus.presenter.BusShiftCardPresenter
import com.caltevan.ticket.expand.bus.widget.BusPassPopup
import com.caltevan.ticket.expand.bus.widget.shift.BusShiftInfoView
import com.caltevan.ticket.mvp.BaseTicketActivity
import com.caltevan.ticket.mvp.model.BusModel
import com.caltevan.ticket.util.MapNavigationHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.tencent.tencentmap.mapsdk.maps.model.LatLng

/**
 * 定制车班车卡券界面
 */
class BusShiftCardActivity : BaseTicketActivity<BusShiftCardPresenter, ListTitleBinding>(), BusShiftCardPresenter.BusShiftListView {
    /**
     * Limit on rows taken from the online list before expanding. The blank row inserted at index 1
     * counts toward it, so with three member lines only two of them show until the footer is
     * tapped.
     */
    private val maxVisibleCards = 3
    private var shiftInfo: BusShiftInfo? = null
    private var memberLines: ArrayList<MemberLineResultG>? = null
    private var revenueStrategies: List<RevenueStrategyInfo>? = null
    /**适配器*/
    private var cardAdapter: BusCardAdapter? = null
    /**班次信息视图*/
    private var shiftInfoView: BusShiftInfoView? = null
    /**通票明细*/
    private var passPopup: BusPassPopup? = null
    /**地图弹窗*/
    private var choicePopup: ChoicePopup? = null

    /**创建界面*/
    override fun initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_bus_shift_card)
        /*加载数据*/
        loadIntentData()
        /*初始化控件*/
        setupViews()
    }

    /**创建控制器*/
    override fun initPresenter() = BusShiftCardPresenter(this, this, BusModel())

    /**绘制FootView*/
    @SuppressLint("NotifyDataSetChanged")
    private fun createFootView(): MemberCardFootView {
        val memberCardFootView = MemberCardFootView(mContext)
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.topMargin = Dip.dip2px(12)
        memberCardFootView.layoutParams = params
        // Expanding refills mPresenter.cards in place from pendingCards rather than assigning a
        // new list, because the adapter was built with that same list object. The footer is
        // removed so expansion happens only once.
        memberCardFootView.setOnClickListener(View.OnClickListener { view ->
            cardAdapter?.removeAllFooterView()
            mPresenter.cards.clear()
            mPresenter.cards.addAll(mPresenter.pendingCards)
            cardAdapter?.notifyDataSetChanged()
        })
        return memberCardFootView
    }

    private fun createShiftInfoView() = BusShiftInfoView(this).also {
        shiftInfoView = it
    }

    /**加载Intent数据*/
    private fun loadIntentData() {
        // The key "shift" holds the shift itself and "cards" holds its member lines. Either can be
        // null, which then yields no rows of that kind.
        shiftInfo = intent?.extras?.getParcelable("shift")
        memberLines = intent?.extras?.getParcelableArrayList("cards")
        // One offline card per revenue strategy of the shift. If the shift or its strategies are
        // null, this list is empty.
        val offLineCards: ArrayList<BusCardBean> = ArrayList<BusCardBean>().also {
            revenueStrategies = shiftInfo?.revenueStrategys
            revenueStrategies?.forEach { strategy ->
                val offlineCard = BusCardBean().also {
                    it.revenueStrategyInfo = strategy
                }
                it.add(offlineCard)
            }
        }
        val onlineCards: ArrayList<BusCardBean> = ArrayList<BusCardBean>().also {
            memberLines?.forEach { line ->
                val card = BusCardBean()
                card.memberLineResult = line
                it.add(card)
            }
        }
        // For example, one strategy and two member lines give pending [S0, L0, blank, L1], and all
        // four are shown because the online part has only three rows.
        if (onlineCards.isNotEmpty()) {
            // 有线上卡券
            mPresenter.pendingCards.addAll(offLineCards)
            // The blank card sits right after the first member line. With a single member line,
            // index 1 equals the size, so it is appended at the end.
            onlineCards.add(1, BusCardBean())
            mPresenter.pendingCards.addAll(onlineCards)

            mPresenter.cards.addAll(offLineCards)
            // For example, four member lines become [L0, blank, L1, L2, L3], and only L0, blank
            // and L1 are shown; the rest stay in pendingCards.
            if (onlineCards.size > maxVisibleCards) {
                (0 until maxVisibleCards).forEach {
                    mPresenter.cards.add(onlineCards[it])
                }
            } else
                mPresenter.cards.addAll(onlineCards)
        } else {
            // 只离线
            offLineCards.add(BusCardBean())
            // With no member lines, both lists get the same rows, ending in one blank card, and no
            // footer is added.
            mPresenter.pendingCards.addAll(offLineCards)
            mPresenter.cards.addAll(offLineCards)
        }
    }

    /**初始化卡券列表*/
    private fun setupRecycler() {
        val layoutManager = LinearLayoutManager(mContext)
        mDataBinding?.recycler?.layoutManager = layoutManager
        // The full price string is parsed to a double for the adapter's price display.
        cardAdapter = BusCardAdapter(this, mPresenter.cards, TextUtil.strToDouble(shiftInfo?.fullPrice))
        mDataBinding?.recycler?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                // 不做处理
            }

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                super.onItemChildClick(adapter, view, position)
                when (view.id) {
                    // 卡券右侧点击事件
                    R.id.item_car_extra_right_click -> {
                        mPresenter.cards[position].apply {
                            // The itemType decides the action. Type 2 opens the row's protocol,
                            // falling back to ENJOY_TRAVEL when the strategy gives no code. Type 1
                            // loads the member card and answers later through notifyMemberCard
                            // with the same position. Rows with no member card id do nothing.
                            if (this.itemType == 2) {
                                jumpToProtocol((revenueStrategyInfo?.getProtocolCode() ?: TicketProtocolType.ENJOY_TRAVEL.code), BizType.TICKET.type)
                            } else if (this.itemType == 1) {
                                memberLineResult?.memberCardId?.also {
                                    mPresenter.loadMemberCard(it, position)
                                }
                            }
                        }
                    }
                    // 购买按钮
                    R.id.item_car_extra_submit_click,
                    R.id.car_card_normal_next_click -> openShiftDetail(mPresenter.cards[position])
                }
            }
        })
        mDataBinding?.recycler?.adapter = cardAdapter
        cardAdapter?.addHeaderView(createShiftInfoView())
        // This matches the expansion test in loadIntentData: the online list has one row per
        // member line plus the blank one, so the footer appears once there are three or more
        // member lines.
        if (1 + (memberLines?.size?:0) > maxVisibleCards)
            cardAdapter?.addFooterView(createFootView())
    }

    /**初始化视图*/
    private fun setupViews() {
        setDefaultStatusBar(false)
        immersiveStatusBar()
        mDataBinding?.titleBar?.setPadding(0, StatusBarUtils.getStatusBarHeight(mContext), 0, 0)
        // When the target city is null or blank, the stop name is used as the title's destination
        // instead.
        mDataBinding?.titleBar?.setTitle("${shiftInfo?.startCityName}-${shiftInfo?.targetCityName.let { if (it.isNullOrBlank()) shiftInfo?.stopName else it }}")
        setupRecycler()
        // The header view already exists at this point, since setupRecycler ran first, so
        // notifyShiftDetail can fill it.
        mPresenter.loadShiftDetail(shiftInfo)
    }

    override fun notifyMemberCard(cardResult: MemberCardResultG?, position: Int) {
        MemberCardPopup(this).setProtocolListener(object: MemberCardPopup.OnProtocolListener{
            override fun onDetail(info: MemberCardResultG.BenefitsItem) {
                openBenefit(info)
            }
            override fun onProtocol() {
                jumpToProtocolTotal(TicketProtocolType.MEMBER_CARD_PROTOCOL)
            }
            // Uses the position handed back by the popup, which is the one passed to
            // setRecyclerData, to pick the row to buy.
            override fun onSubmit(position: Int) {
                openShiftDetail(mPresenter.cards[position])
            }
        })
            .setRecyclerData(cardResult, position)
            .showPopup()
    }

    /**打开权益详情*/
    private fun openBenefit(item: MemberCardResultG.BenefitsItem) {
        // Only TEXT and H5 benefit types open a screen. Any other type leaves the intent null, and
        // nothing is started.
        val intent: Intent? = when (IntroduceType.typeOf(item.introduceType)) {
            IntroduceType.TEXT -> {
                Intent(mContext, RichActivity::class.java).also {
                    it.putExtra("html", item.introduceText)
                    it.putExtra("title", item.name)
                }
            }
            IntroduceType.H5 -> {
                Intent(mContext, MemberRightDetail::class.java).also {
                    it.putExtra("info", item)
                }
            }
            else -> null
        }
        intent?.also {
            customStartSingleActivity(it)
        }
    }

    /**开启班次详情*/
    private fun openShiftDetail(bean: BusCardBean?) {
        val intent = Intent(mContext, BusShiftDetailActivity::class.java)
        intent.putExtra("shift", shiftInfo)
        // A member-line row passes along the shown rows of type 2 as alternatives.
        if (bean?.memberLineResult != null) {
            intent.putExtra("memberLine", bean.memberLineResult!!)
            intent.putParcelableArrayListExtra("cards",  ArrayList<BusCardBean>().apply {
                mPresenter.cards.forEach {
                    if (it.itemType == 2)
                        add(it)
                }
            })
        }
        // A revenue-strategy row passes the shown rows of type 1. Intent extras keep the last
        // value for a key, so if a bean had both fields, this "cards" list would win.
        if (bean?.revenueStrategyInfo != null) {
            intent.putExtra("revenueInfo", bean.revenueStrategyInfo!!)
            intent.putParcelableArrayListExtra("cards", ArrayList<BusCardBean>().apply {
                mPresenter.cards.forEach {
                    if (it.itemType == 1)
                        add(it)
                }
            })
        }
        // This runs last, so for a normal shift the whole shown list replaces any "cards" set
        // above.
        if (bean?.isNormalShift() == true)
            intent.putParcelableArrayListExtra("cards", mPresenter.cards)
        customStartSingleActivity(intent)
    }

    /**跳转到车站信息页面*/
    override fun jumpToStation(stationInfo: MapStationInfo?) {
        val intent = Intent(mContext, BusStationActivity::class.java)
        // The station is wrapped in a Bundle stored under "data", and that Bundle is itself the
        // "data" extra, so the receiver must unwrap two levels.
        val bundle = Bundle()
        bundle.putParcelable("data", stationInfo)
        intent.putExtra("data", bundle)
        customStartSingleActivity(intent)
    }

    /**通知班次详情*/
    @SuppressLint("NotifyDataSetChanged")
    override fun notifyShiftDetail() {
        // Does nothing until the presenter holds a shift detail. The click callbacks are set again
        // on each notification.
        mPresenter.shiftDetail?.also {
            cardAdapter?.showPrice = it.showPrice
            cardAdapter?.notifyDataSetChanged()
            //  班次基本信息
            shiftInfoView?.setShiftInfo(it, shiftInfo)
            shiftInfoView?.setOnShiftInfoClick(object : BusShiftInfoView.OnShiftInfoClick {
                override fun onProtocol() {
                    jumpToProtocolTotal(TicketProtocolType.BUS_SELL_PROTOCOL)
                }

                override fun onPass() {
                    showPassPopup()
                }

                override fun onStation(stationNo: String) {
                    mPresenter.loadStations(stationNo)
                }

                override fun onNavi(endName: String, latLng: LatLng) {
                    showMapChoice(endName, latLng)
                }

            })
        }
    }

    private fun showPassPopup() {
        // Fields missing from the detail are passed as nulls to the popup.
        val result = mPresenter.shiftDetail
        val start = result?.customStart
        val end = result?.customEnd
        val name = result?.endName
        passPopup = BusPassPopup(mContext)
            .setData(start, end, name)
            .showPopup()
    }
    /**地图选择*/
    private fun showMapChoice(endName: String, position: LatLng) {
        // Any earlier map chooser is dismissed first, so only one is ever open.
        choicePopup?.dismiss()
        // 获取地图集合
        val maps = MapNavigationHelper.getAvailableMaps(this)
        if (maps.isNotEmpty()) {
            // Blank map names are dropped, and the chosen index refers to this filtered list, not
            // to maps.
            val list = maps.filter { it.isNotBlank() }
                .toCollection(ArrayList())
            choicePopup = ChoicePopup(this)
                .setChoiceList(list)
                .setOnChoiceListener { i: Int ->
                    val mapName = list[i]
                    startNavigation(mapName, endName, position)
                }
                .showPopup()
        } else toast("未找到地图应用")
    }
    /**开始地图导航*/
    private fun startNavigation(mapName: String, endName: String, end: LatLng) {
        // The map name chosen in the popup decides which app MapNavigationHelper opens.
        MapNavigationHelper.startToMapNavigation(this, mapName, endName = endName, toPosition = end)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Open popups are dismissed here, as they are tied to this activity's window.
        passPopup?.dismiss()
        choicePopup?.dismiss()
    }
}
