/*
 * Shows the intercity shifts between the hosting activity's start and end city for one day, and
 * turns a tap on a shift into an order, a login prompt or a choice of member card or service
 * package. The fragment asks its presenter for data, and the presenter answers through the
 * ShiftView callbacks (notifyShiftList, notifyNoData, notifyNoNet, notifyPreDate,
 * notifyQuickPackageAndMember and others). The presenter's lists are shared state that both sides
 * read and change. onCreateView must copy the arguments and register the result launcher before
 * initData sends the first requests. A login started from a tap is finished in the launcher
 * callback, which replays the tap using the remembered position.
 */
package com.caltevan.client.car.intercity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltevan.base.content.RichActivity
import com.caltevan.base.data.global.MemberCardResultG
import com.caltevan.base.data.global.PackageAndMemberResultG
import com.caltevan.base.data.global.ServicePackageResultG
import com.caltevan.base.member.MemberCardPopup
import com.caltevan.base.member.MemberRightDetail
import com.caltevan.base.sdk.BstApiImpl
import com.caltevan.car.client.R
import com.caltevan.car.client.databinding.FragmentCarIntercityShiftInfoBinding
import com.caltevan.client.car.intercity.adapter.IntercityShiftAdapter
import com.caltevan.client.util.ServicePackageUtil.MEMBER_TAB as MEMEBER_TAB
import com.caltevan.client.util.ServicePackageUtil.NORMAL_TAB
import com.caltevan.client.util.ServicePackageUtil.SERVICE_TAB
import com.caltevan.client.car.intercity.presenter.IntercityHelper
import com.caltevan.client.car.intercity.presenter.IntercityShiftInfoPresenter
import com.caltevan.client.car.intercity.widget.CarExtraListPopup
import com.caltevan.client.car.intercity.widget.IntercityPassingPopup
import com.caltevan.client.car.intercity.widget.ServicePackagePopup
import com.caltevan.client.data.entity.ServiceAreaResult
import com.caltevan.client.data.entity.car.QuickShiftInfo
import com.caltevan.client.data.enums.CarOrderType
import com.caltevan.client.data.enums.CarPageType
import com.caltevan.client.data.enums.CarProtocolType
import com.caltevan.client.data.enums.CarShiftState
import com.caltevan.client.data.enums.IntroduceType
import com.caltevan.client.http.model.IntercityModel
import com.caltevan.client.mvp.BaseCarFragment
import com.caltevan.lib.popup.loading.LoadingPage
import com.caltevan.lib.util.DateUtil
import com.caltevan.lib.util.MyHandler
import com.caltevan.lib.util.TextUtil

/**
 * The class implements ShiftView so the presenter can push results back to it. mContext is cast to
 * IntercityShiftActivity to read the cities and to change the date, so the fragment only works
 * inside that activity.
 */
class IntercityShiftFragment: BaseCarFragment<IntercityShiftInfoPresenter,FragmentCarIntercityShiftInfoBinding>(),
    IntercityShiftInfoPresenter.ShiftView{

    private var loadingPage: LoadingPage?= null
    private var memberCardPopup: MemberCardPopup?= null
    private var servicePackagePopup: ServicePackagePopup?= null
    private var extraListPopup: CarExtraListPopup?= null
    private var passingPopup: IntercityPassingPopup?= null
    /**
     * This is the day whose shifts are requested, taken from the "selectDate" argument and empty
     * when that argument is missing. notifyNoData appends a midnight time to it before parsing, so
     * it has to be a plain date.
     */
    private var selectDate: String = ""
    /**
     * Passed unchanged to the presenter's getShiftList on every refresh.
     */
    private var onlyHire: Boolean = false
    private var shiftAdapter: IntercityShiftAdapter?= null
    /**
     * Besides holding the hire entry view, a non-null value marks that the hire header is attached
     * to the adapter. notifyShiftList and notifyNoData check this field to avoid adding the header
     * twice or removing it when it is absent.
     */
    private var hireShiftLayout: FrameLayout?= null
    /**
     * Index of the last shift tapped for booking. The launcher callback reads it after login
     * returns, to find which shift to continue with.
     */
    private var selectedPosition: Int = 0
    /**
     * Created in registerLauncher, which onCreateView calls. Android requires
     * registerForActivityResult to run before the fragment is started.
     */
    private var resultLauncher: ActivityResultLauncher<Intent>?= null

    /**
     * Filled by notifyPreDate with the bookable days. notifyNoData reads its last entry, so the
     * list must not be empty when notifyNoData runs.
     */
    private val dateList = mutableListOf<String>()

    /**
     * The recycler and its adapter are built before refreshShift(true), so clearing the list and
     * calling notifyDataSetChanged already has an adapter to update.
     */
    private fun initData(){
        mPresenter?.getPreDate(false)
        initRecycler()
        refreshShift(true)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initRecycler(){
        val mLayoutManager = LinearLayoutManager(mContext)
        mDataBinding?.intercityShiftRecycler?.layoutManager = mLayoutManager
        // The adapter receives the presenter's mQuickShiftList. The click handlers below change
        // entries of that list and then call notifyDataSetChanged.
        shiftAdapter = IntercityShiftAdapter(mContext,mPresenter?.mQuickShiftList).apply {
            setOnItemChildClickListener { adapter, view, position ->


                val mPresenter = mPresenter?:return@setOnItemChildClickListener
                val mQuickShiftList = mPresenter.mQuickShiftList?:return@setOnItemChildClickListener
                val shiftInfo = mQuickShiftList[position]?:return@setOnItemChildClickListener

                when(view.id){
                    R.id.intercity_shift_layout -> {

                        // Only shifts in the SHIFT_SELL state respond to a tap. All other states
                        // do nothing.
                        if(shiftInfo.lineState != CarShiftState.SHIFT_SELL){
                            return@setOnItemChildClickListener
                        }

                        // The position is saved first so that the launcher callback can resume
                        // this booking once login returns with the INTERCITY_QUICK_SHIFT result
                        // code.
                        if(!isLogin()){
                            selectedPosition = position
                            requireLogin(CarPageType.INTERCITY_QUICK_SHIFT)
                            return@setOnItemChildClickListener
                        }

                        // Candidate shifts go straight to order creation
                        if (!shiftInfo.isCandidate) {
                            // A second tap on a row whose extras are already shown only hides
                            // them, and no new query is sent.
                            selectedPosition = position
                            if(!consumeServicePackageCheck(position)){
                                return@setOnItemChildClickListener
                            }
                            // The answer comes back in notifyQuickPackageAndMember with the same
                            // position.
                            mPresenter.queryServicePackageAndMemberCardByTradeType(shiftInfo,position)
                            return@setOnItemChildClickListener
                        }
                        notifyToQuickCreate(shiftInfo)
                    }
                    // Each of the three tab buttons only stores the chosen tab on the shift and
                    // redraws the whole list.
                    R.id.intercity_shift_tab_service_package -> {
                        shiftInfo.selectTab = SERVICE_TAB
                        shiftAdapter?.notifyDataSetChanged()
                    }
                    R.id.intercity_shift_tab_member_card -> {
                        shiftInfo.selectTab = MEMEBER_TAB
                        shiftAdapter?.notifyDataSetChanged()
                    }
                    R.id.intercity_shift_tab_normal -> {
                        shiftInfo.selectTab = NORMAL_TAB
                        shiftAdapter?.notifyDataSetChanged()
                    }
                    // Opens the detail of the first member card or the first service package,
                    // whichever tab is active. On the normal tab this button does nothing.
                    R.id.intercity_shift_extra_right_click -> {
                        if(shiftInfo.selectTab == MEMEBER_TAB){

                            val list = mPresenter.mMemberCardList?:return@setOnItemChildClickListener
                            val memberLine = list[0]?:return@setOnItemChildClickListener
                            val lineId = memberLine.memberCardId?:return@setOnItemChildClickListener
                            // The result arrives in notifyMemberCard with extraPosition 0.
                            mPresenter.getMemberCardOne(shiftInfo,lineId,0)

                        }else if(shiftInfo.selectTab == SERVICE_TAB){

                            val list = mPresenter.mServicePackageList?:return@setOnItemChildClickListener
                            val servicePackage = list[0]?:return@setOnItemChildClickListener
                            val packageCode = servicePackage.code?:return@setOnItemChildClickListener
                            mPresenter.getServicePackageOne(shiftInfo,packageCode,0)
                        }
                    }
                    // Books with the shift's currently selected extra. extraPosition is left to
                    // the interface's default value.
                    R.id.intercity_shift_extra_submit_click -> {
                        notifyToQuickCreate(shiftInfo, isExtra = true)
                    }
                    // Opens the full list for the active tab. Any tab other than the member tab
                    // shows service packages.
                    R.id.intercity_shift_extra_change_click -> {
                        showExtraList(shiftInfo,shiftInfo.selectTab)
                    }
                    // Requests the service areas for this shift's productNo. The presenter answers
                    // in notifyPassingArea with the same position.
                    R.id.intercity_shift_start_tip -> {

                        val list = mPresenter.mQuickShiftList?:return@setOnItemChildClickListener
                        val shift = list[position]?:return@setOnItemChildClickListener
                        val productNo = shift.productNo?:return@setOnItemChildClickListener

                        mPresenter.getServiceArea(0,productNo,null,position)
                    }
                }
            }
        }

        setupRefreshListener()

        mDataBinding?.intercityShiftRecycler?.adapter = shiftAdapter
    }

    private fun setupRefreshListener(){
        mDataBinding?.intercityShiftRefresh?.setOnRefreshListener {
            // Pull-to-refresh waits 500 ms and then reloads without clearing the list.
            refreshDelayed()
        }
    }

    /**
     * Does nothing while the hire list is empty. Otherwise it starts CreateHireActivity with the
     * hire shifts, the selected date and the CAR_HIRE business type.
     */
    private fun openHireCreate(){
        mPresenter?.mHireShiftList?.let {
            if(it.isNotEmpty()){
                val intent = Intent(mContext, CreateHireActivity::class.java).apply {
                    putParcelableArrayListExtra("hireShift",mPresenter?.mHireShiftList)
                    putExtra("date",selectDate)
                    putExtra("bizType",CarOrderType.CAR_HIRE.type)
                }
                customStartSingleActivity(intent)
            }
        }
    }



    /**
     * The layout is inflated without a parent. Assigning hireShiftLayout here is what tells
     * notifyShiftList that the header now exists.
     */
    private fun createHireHeader(): View{

        val inflate = LayoutInflater.from(mContext).inflate(R.layout.include_car_intercity_shift_hire_new,null)
        hireShiftLayout = inflate.findViewById(R.id.hire_shift_layout_new)
        hireShiftLayout?.setOnClickListener {
            // When the user is not logged in, login is requested with INTERCITY_HIRE_SHIFT, and
            // the launcher callback opens hire creation afterwards.
            if(!isLogin()){
                requireLogin(CarPageType.INTERCITY_HIRE_SHIFT)
            }else{
                openHireCreate()
            }
        }

        return inflate
    }

    private fun refreshDelayed(){
        MyHandler(mContext).postDelayed({refreshShift()},500)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshShift(changeDate:Boolean = false){

        val start = (mContext as IntercityShiftActivity).startCity
        val end = (mContext as IntercityShiftActivity).endCity

        mDataBinding?.intercityShiftNo?.visibility = View.GONE

        if(changeDate){
            mPresenter?.mQuickShiftList?.clear()
            shiftAdapter?.notifyDataSetChanged()
        }

        mPresenter?.getShiftList(start,end,selectDate,onlyHire,changeDate)
        // The pull-to-refresh indicator is stopped straight after the request is sent.
        resetRefresh()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun notifyShiftList(){

        // The hire header follows the hire list: it is added once when the list has entries and
        // removed, with the field reset, when the list is empty.
        if(mPresenter?.mHireShiftList?.isNotEmpty() == true){

            if(hireShiftLayout == null){
                shiftAdapter?.addHeaderView(createHireHeader())
            }
        }else{

            if(hireShiftLayout != null){
                shiftAdapter?.removeAllHeaderView()
                hireShiftLayout = null
            }
        }

        mDataBinding?.intercityShiftNo?.visibility = View.GONE

        shiftAdapter?.notifyDataSetChanged()
    }

    private fun requireLogin(type: CarPageType){
        // The login intent carries the page type. The launcher callback decides what to resume by
        // comparing result codes against the same CarPageType values.
        BstApiImpl.getInstance().accountApi.toLogin {
            it.putExtra("pageType",type.type)
            customStartLauncher(resultLauncher,it)
        }
    }

    private fun registerLauncher(){
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
            // INTERCITY_QUICK_SHIFT resumes a shift booking, and INTERCITY_HIRE_SHIFT resumes hire
            // creation. Any other result code is ignored.
            if(it.resultCode == CarPageType.INTERCITY_QUICK_SHIFT.type){

                val mPresenter = mPresenter?:return@registerForActivityResult
                val mQuickShiftList = mPresenter.mQuickShiftList?:return@registerForActivityResult
                val shiftInfo = mQuickShiftList[selectedPosition]?:return@registerForActivityResult

                // The user may have closed the login page without logging in. In that case nothing
                // is resumed.
                if(!isLogin()){
                    return@registerForActivityResult
                }
                // Candidate shifts go straight to order creation
                if (!shiftInfo.isCandidate) {
                    // This repeats the tap path but skips consumeServicePackageCheck, so the
                    // package and member card query always runs for a non-candidate shift.
                    mPresenter.queryServicePackageAndMemberCardByTradeType(shiftInfo,selectedPosition)
                }else{
                    notifyToQuickCreate(shiftInfo)
                }

            }else if(it.resultCode == CarPageType.INTERCITY_HIRE_SHIFT.type){

                if(!isLogin()){
                    return@registerForActivityResult
                }
                openHireCreate()
            }
        }
    }

    override fun notifyNoData() {

        // The next day is computed as selectDate at midnight plus 86400000 ms, which is 24 hours.
        // pre is that day as yyyy-MM-dd, and time is the month and day label.
        val dateTime = DateUtil.getDateTime("$selectDate 00:00:00")+86400000L

        val pre = DateUtil.getDateTimeString(dateTime,"yyyy-MM-dd")
        val after = DateUtil.getDateWeek(DateUtil.getDateTimeString(dateTime))
        val time = DateUtil.getDateTimeString(dateTime,"MM月dd日")

        // The today or tomorrow word is added in brackets only when DateUtil.getDateWeek returns
        // exactly one of those two strings.
        val week = if(after == getString(R.string.today) || after == getString(R.string.tomorrow)){
            "$time（$after）"
        }else{
            time
        }

        // The right side is the day after the last entry in dateList. If the last bookable day is
        // D, the button text is empty exactly when selectDate is D, because there is no later day
        // to suggest. Otherwise the button offers the tickets of the next day.
        val buttonText = if(pre == DateUtil.getDateTimeString(
                DateUtil.getDateTime("${dateList[dateList.size-1]} 00:00:00")+86400000L,
                "yyyy-MM-dd")
        ) "" else "查看${week}的票"

        mDataBinding?.intercityShiftNo?.visibility = View.VISIBLE
        mDataBinding?.intercityShiftNo?.setText(getString(R.string.no_ticket))
            ?.setButton(buttonText)
            ?.setImage(R.mipmap.car_order_default)
            ?.setOnButtonClick {
                (mContext as IntercityShiftActivity).setSelectDate(pre)
            }

        // Without shifts, the hire entry is taken away as well.
        if(hireShiftLayout != null){
            shiftAdapter?.removeAllHeaderView()
            hireShiftLayout = null
        }
    }

    override fun notifyNoNet() {

        mDataBinding?.intercityShiftNo?.visibility = View.VISIBLE
        mDataBinding?.intercityShiftNo?.setText(getString(R.string.network_error))
            ?.setImage(R.mipmap.car_net_default)
            ?.setButton(getString(R.string.click_retry))
            ?.setOnButtonClick {
                // Retry reloads with changeDate true, so stale rows are cleared first.
                refreshShift(true)
            }
    }

    override fun notifyPreDate(preDay: Int, isNoData: Boolean) {

        // dateList is rebuilt each time. notifyNoData is called only after the list is filled,
        // because notifyNoData reads its last entry.
        dateList.clear()

        dateList.addAll(DateUtil.getPreDate(preDay))

        if(isNoData && dateList.isNotEmpty()){
            notifyNoData()
        }
    }

    override fun loadingNoCancel() {

        // One LoadingPage is created on first use and reused after that. It cannot be dismissed by
        // touching outside it.
        if(loadingPage == null){
            loadingPage = LoadingPage(mContext)
        }
        loadingPage?.setCanceledOnTouchOutside(false)
        loadingPage?.showLoading()
    }

    override fun stopLoading() {
        super.stopLoading()
        // Dismisses the loading page after the base class has done its own stopping work.
        loadingPage?.dismissLoading()
    }

    /**
     * The member tab shows member cards. Any other tab, including the normal tab, shows service
     * packages. The price comes from providerPrice converted with TextUtil.strToDouble.
     */
    private fun showExtraList(shiftInfo: QuickShiftInfo, tab: Int){

        extraListPopup = CarExtraListPopup(mContext).showPopup()

        if(tab == MEMEBER_TAB){

            extraListPopup?.setTitle(shiftInfo.memberLineName)
            extraListPopup?.setMemberCardList(mPresenter?.mMemberCardList)

        }else{

            extraListPopup?.setTitle(shiftInfo.servicePackageName)
            extraListPopup?.setServicePackageList(mPresenter?.mServicePackageList)
        }

        extraListPopup?.setPrice(TextUtil.strToDouble(shiftInfo.providerPrice))

        extraListPopup?.setExtraListListener(object: CarExtraListPopup.OnExtraListListener{
            override fun onSubmit(extraPosition: Int) {
                // Books with the entry chosen in the popup and isExtra true, so
                // notifyToQuickCreate attaches that entry.
                notifyToQuickCreate(shiftInfo,extraPosition,true)
            }

            // Opens the detail of the chosen entry. The result comes back in notifyMemberCard or
            // notifyServicePackage with the same extraPosition.
            override fun onRight(extraPosition: Int) {

                if(tab == MEMEBER_TAB){

                    val list = mPresenter?.mMemberCardList?:return
                    val memberLine = list[extraPosition]?:return
                    val lineId = memberLine.memberCardId?:return
                    mPresenter?.getMemberCardOne(shiftInfo,lineId,extraPosition)
                }else if(tab == SERVICE_TAB){

                    val list = mPresenter?.mServicePackageList?:return
                    val servicePackage = list[extraPosition]?:return
                    val packageCode = servicePackage.code?:return
                    mPresenter?.getServicePackageOne(shiftInfo,packageCode,extraPosition)
                }
            }
        })
    }

    /**
     * The popup starts with the card at extraPosition. Submitting books with the position chosen
     * in the popup, not with extraPosition.
     */
    override fun notifyMemberCard(shiftInfo: QuickShiftInfo, cardResult: MemberCardResultG?, extraPosition: Int) {
        memberCardPopup =  MemberCardPopup(mContext).setProtocolListener(object: MemberCardPopup.OnProtocolListener{
            override fun onDetail(info: MemberCardResultG.BenefitsItem) {
                showBenefitDetail(info)
            }

            override fun onProtocol() {
                jumpToProtocol(CarProtocolType.MEMBER_CARD_PROTOCOL)
            }

            override fun onSubmit(position: Int) {
                notifyToQuickCreate(shiftInfo,position,true)
            }

        }).setRecyclerData(cardResult,extraPosition).showPopup()
    }

    /**
     * TEXT benefits open RichActivity with the HTML and the name, and H5 benefits open
     * MemberRightDetail with the whole item. Any other introduceType opens nothing.
     */
    private fun showBenefitDetail(item: MemberCardResultG.BenefitsItem){

        val intent: Intent?

        if(IntroduceType.TEXT.type == item.introduceType){
            intent = Intent(mContext, RichActivity::class.java)
            intent.putExtra("html",item.introduceText)
            intent.putExtra("title",item.name)
        }else if(IntroduceType.H5.type == item.introduceType){
            intent = Intent(mContext, MemberRightDetail::class.java)
            intent.putExtra("info",item)
        }else{
            return
        }
        customStartSingleActivity(intent)
    }

    /**
     * Submitting books with the extraPosition that the detail was opened for. Protocol links are
     * passed on with their protocol and business type.
     */
    override fun notifyServicePackage(shiftInfo: QuickShiftInfo, packageResult: ServicePackageResultG?, extraPosition: Int) {
        servicePackagePopup = ServicePackagePopup(mContext).showPopup()
        servicePackagePopup?.setServicePackageData(packageResult)
        servicePackagePopup?.setOnServicePackageListener(object:ServicePackagePopup.OnServicePackageListener{
            override fun onProtocol(protocol: String, bizType: String) {
                jumpToProtocol(protocol,bizType)
            }

            override fun onSubmit() {
                notifyToQuickCreate(shiftInfo,extraPosition,true)
            }
        })
    }

    override fun notifyPassingArea(start: ServiceAreaResult?, end: ServiceAreaResult?,position: Int) {

        // The popup object is created before the lookups. If the list or the entry is missing, it
        // is never shown.
        passingPopup = IntercityPassingPopup(mContext)

        val list = mPresenter?.mQuickShiftList?:return
        val quick = list[position]?:return

        passingPopup?.setData(start, end,quick)
        passingPopup?.showPopup()
    }

    /**
     * The product, line, mix event and more-line values are always sent. With isExtra false,
     * nothing else is added.
     */
    override fun notifyToQuickCreate(shiftModel: QuickShiftInfo, extraPosition: Int, isExtra: Boolean) {
        val intent = Intent(mContext,CreateQuickActivity::class.java)
        intent.putExtra(IntercityHelper.KEY_PRODUCT_NO,shiftModel.productNo)
        intent.putExtra(IntercityHelper.KEY_MIX_EVENT,mPresenter?.mMixEvent)
        intent.putExtra(IntercityHelper.KEY_MORE_LINE_NO,mPresenter?.mMoreLineNo)
        intent.putExtra(IntercityHelper.KEY_LINE_NO,shiftModel.lineNo)

        if(isExtra){
            // On the service tab, the package at extraPosition is attached.
            if(shiftModel.selectTab == SERVICE_TAB){

                val servicePackage = mPresenter?.mServicePackageList?.get(extraPosition)
                if(servicePackage != null){
                    intent.putExtra(IntercityHelper.KEY_SERVICE_PACKAGE,servicePackage)
                }
            }else{

                // isServicePackage is set when a member card was attached on the member tab, or,
                // on the normal tab, when realName is "1".
                var isServicePackage = false
                if(shiftModel.selectTab == MEMEBER_TAB){

                    val memberLine = mPresenter?.mMemberCardList?.get(extraPosition)
                    if(memberLine != null){
                        intent.putExtra(IntercityHelper.KEY_MEMBER_LINE,memberLine)
                        isServicePackage = true
                    }
                }else{
                    isServicePackage = shiftModel.realName == "1"
                }

                // The shift's own service package is sent as a dialog package only when
                // isShowDialog is true and the condition above holds.
                if(shiftModel.isShowDialog == true && isServicePackage){

                    val servicePackage = shiftModel.servicePackage
                    if(servicePackage != null){
                        intent.putExtra(IntercityHelper.KEY_DIALOG_SERVICE_PACKAGE,servicePackage)
                    }
                }
            }
        }

        customStartSingleActivity(intent)
    }

    override fun notifyQuickPackageAndMember(
        shiftInfo: QuickShiftInfo?,
        packageAndMember: PackageAndMemberResultG,
        position: Int
    ) {
        // Loading is stopped before the null check, so the spinner closes even when nothing else
        // happens.
        stopLoading()

        shiftInfo?:return

        // displayType "1" shows the extras inline in the shift list, otherwise the card page is opened
        if(packageAndMember.displayType == "1"){
            updateQuickShiftList(position,packageAndMember)
        }else{
            // The card page gets the same base keys as the order page, plus both city names,
            // displayPriority parsed to an int, and both full lists.
            val intent = Intent(mContext,IntercityShiftCard::class.java)
            intent.putExtra(IntercityHelper.KEY_PRODUCT_NO,shiftInfo.productNo)
            intent.putExtra(IntercityHelper.KEY_MIX_EVENT,mPresenter?.mMixEvent)
            intent.putExtra(IntercityHelper.KEY_MORE_LINE_NO,mPresenter?.mMoreLineNo)
            intent.putExtra(IntercityHelper.KEY_LINE_NO,shiftInfo.lineNo)
            intent.putExtra("departureCityName",shiftInfo.departureCityName)
            intent.putExtra("arrivalCityName",shiftInfo.arrivalCityName)
            intent.putExtra("displayPriority",TextUtil.strToInt(packageAndMember.displayPriority))
            // On this page the key carries the shift's isShowDialog value, not a package.
            intent.putExtra(IntercityHelper.KEY_DIALOG_SERVICE_PACKAGE,shiftInfo.isShowDialog)
            intent.putParcelableArrayListExtra("memberCards",mPresenter?.mMemberCardList)
            intent.putParcelableArrayListExtra("servicePackages",mPresenter?.mServicePackageList)
            customStartSingleActivity(intent)
        }
    }

    // Returns false (and clears the flag) when the extras of this shift are already shown
    @SuppressLint("NotifyDataSetChanged")
    private fun consumeServicePackageCheck(i:Int): Boolean{

        // i must be a valid index into the list. If the row was already expanded, it is collapsed
        // and false is returned, which stops the tap.
        val list = mPresenter?.mQuickShiftList
        if(list != null && list[i].isCheckServicePackage){
            list[i].isCheckServicePackage = false
            shiftAdapter?.notifyDataSetChanged()
            return false
        }
        return true
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun updateQuickShiftList(position: Int?, packageAndMember: PackageAndMemberResultG){

        // Marks only the row at position as checked, so that row is the one that shows its extras
        // inline.
        val list = mPresenter?.mQuickShiftList?:return

        for(i in list.indices){
            list[i].isCheckServicePackage = (position != null && position == i)
            if(position != null && position == i){

                // Each row defaults to the first service package and the first member card, or
                // null when a list is empty.
                list[i].servicePackage = mPresenter?.mServicePackageList?.takeIf { arrayList ->
                    arrayList.isNotEmpty() }?.let { it[0] }
                list[i].memberLine = mPresenter?.mMemberCardList?.takeIf { arrayList ->
                    arrayList.isNotEmpty() }?.let { it[0] }

                // When neither a package nor a card exists, there is nothing to show inline, so
                // the order page opens directly.
                if(list[i].memberLine == null && list[i].servicePackage == null){
                    notifyToQuickCreate(list[i], isExtra = false)
                    return
                }

                // getSelectTab turns displayPriority into the preferred tab. If the presenter is
                // missing, the tab defaults to 0.
                val tab = mPresenter?.getSelectTab(packageAndMember.displayPriority)?:0

                // A preferred tab with no data falls back to the other one. For example, if the
                // member tab is preferred but memberLine is null, the service tab is selected.
                list[i].selectTab = when{
                    list[i].memberLine == null && tab == MEMEBER_TAB -> SERVICE_TAB
                    list[i].servicePackage == null && tab == SERVICE_TAB -> MEMEBER_TAB
                    else -> tab
                }

                list[i].memberLineName = packageAndMember.memberCardLabelName
                list[i].servicePackageName = packageAndMember.servicePackageLabelName
                // The change button only makes sense when there is more than one package or card
                // to switch between.
                list[i].isServicePackageChange =(mPresenter?.mServicePackageList?.size?:0) > 1
                list[i].isMemberLineChange = (mPresenter?.mMemberCardList?.size?:0) > 1
            }
        }

        shiftAdapter?.notifyDataSetChanged()
    }

    private fun isLogin(): Boolean{
        return BstApiImpl.getInstance().accountApi.isLogin()
    }

    override fun resetRefresh() {
        // Stops the pull-to-refresh animation only when it is running.
        if(mDataBinding?.intercityShiftRefresh != null && mDataBinding?.intercityShiftRefresh?.isRefreshing == true){
            mDataBinding?.intercityShiftRefresh?.stopRefresh()
        }
    }

    override fun initPresenter(): IntercityShiftInfoPresenter {
        // Each fragment gets its own presenter with a new IntercityModel.
        return IntercityShiftInfoPresenter(mContext,this, IntercityModel())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The binding is inflated without attaching it to the container, and the fragment
        // framework adds the root view itself.
        mDataBinding = DataBindingUtil.inflate(inflater,R.layout.fragment_car_intercity_shift_info,container,false)

        // The arguments are copied into the fields and the presenter before initData sends the
        // first requests. Missing strings become empty strings, and a missing boolean becomes
        // false.
        arguments?.apply {
            selectDate = getString("selectDate")?:""
            onlyHire = getBoolean("isOnlyHire")
            mPresenter?.mMoreLineNo = getString(IntercityHelper.KEY_MORE_LINE_NO)?:""
            mPresenter?.mMixEvent = getString(IntercityHelper.KEY_MIX_EVENT)?:""
        }

        registerLauncher()
        initData()
        return mDataBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Any popups still open are dismissed together with the fragment.
        servicePackagePopup?.dismiss()
        extraListPopup?.dismiss()
        memberCardPopup?.dismiss()
        passingPopup?.dismiss()
    }
}
