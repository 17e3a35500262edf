/*
 * Shows the bus schedule list for one route, with a row of date tabs above it. On creation the
 * page type, both cities and the chosen date are read from the intent extras, and the cities go
 * into the presenter. Then the date tabs are built, the calendar result launcher is registered,
 * and the title and back handling are set up. Picking a tab opens the calendar page, and the date
 * that page returns is pushed back into the tab bar. Back from the title bar or the system both
 * pass through handleBack, which either offers the intercity car page in a popup or closes the
 * page.
 */
package com.caltevan.ticket.expand.bus

import android.content.Intent
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import app.ticket.binding.BusCalendarBinding
import com.caltevan.client.car.intercity.IntercityShiftActivity
import com.caltevan.lib.util.DateUtil
import com.caltevan.ticket.client.R
import com.caltevan.ticket.data.dao.bean.BusCityInfo
import com.caltevan.ticket.data.enums.TicketPageType
import com.caltevan.ticket.expand.bus.presenter.BusShiftListPresenter
import com.caltevan.ticket.expand.bus.widget.QuickBackPopup
import com.caltevan.ticket.main.CalendarActivity
import com.caltevan.ticket.mvp.BaseTicketActivity
import com.caltevan.ticket.mvp.model.BusModel

/**
 * 巴士逐日班次列表页
 */
class BusShiftListActivity : BaseTicketActivity<BusShiftListPresenter, BusCalendarBinding>(),
        BusShiftListPresenter.BusShiftListView {

    /**
     * Kept so that both the cancel path and the not-ready path can dismiss it before finishing.
     * Each handleBack call that passes the ready check replaces it with a new popup.
     */
    private var quickBackPopup: QuickBackPopup? = null
    /**
     * Stays null until registerCalendarResult runs from initCreate.
     */
    private var activityLauncher: ActivityResultLauncher<Intent>? = null

    override fun initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_bus_shift_list)

        // With no extras nothing is read: the cities stay as the presenter had them and the date
        // tabs are never set up.
        intent?.extras?.let {
            mPageType = it.getInt("pageType")
            mPresenter.fromCity = it.getParcelable<BusCityInfo>("startCity")
            mPresenter.toCity = it.getParcelable<BusCityInfo>("endCity")
            // Runs after both cities are stored, because initTab takes them from the presenter.
            initDateTabs(it.getString("selectDate"))
        }

        // Registering during creation follows the AndroidX rule that result launchers must be
        // registered before the activity is started.
        registerCalendarResult()
        setupTitleAndBack()
    }

    private fun initDateTabs(selectDate: String?) {
        // The presenter's pre-sale value is turned into a date by DateUtil.getPreDate and handed
        // to the tab bar together with the selected date.
        val preSaleDay = mPresenter.getPreSaleDay()
        mDataBinding.calendarBar.initTab(
            supportFragmentManager,
            mPresenter.fromCity,
            mPresenter.toCity,
            DateUtil.getPreDate(preSaleDay),
            selectDate
        )
        mDataBinding.calendarBar.setOnTabSelected { startCalendarActivity(it) }
        // setSelectDate ignores null, so a missing "selectDate" extra leaves the tab bar on
        // whatever initTab chose.
        setSelectDate(selectDate)
    }

    private fun startCalendarActivity(date: String) {
        val intent = Intent(mContext, CalendarActivity::class.java)
        intent.putExtra("selectDate", date)
        intent.putExtra("pageType", TicketPageType.MAIN_BUS_CALENDAR.type)
        // Going through activityLauncher sends the calendar's result to the callback set up in
        // registerCalendarResult.
        customStartLauncher(activityLauncher, intent)
    }

    private fun registerCalendarResult() {
        // The result code is not checked. A result with no data or no "selectDate" yields null,
        // which setSelectDate drops.
        activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            setSelectDate(result.data?.extras?.getString("selectDate"))
        }
    }

    private fun setupTitleAndBack() {
        // An alias longer than 7 characters is cut to its first 7 characters plus "...", so a
        // 10-character alias shows 7 characters and the dots. A missing city or alias leaves that
        // side empty.
        val from = mPresenter.fromCity?.customAlias?.let {
            if (it.length > 7) "${it.substring(0, 7)}..." else it
        } ?: ""
        val to = mPresenter.toCity?.customAlias?.let {
            if (it.length > 7) "${it.substring(0, 7)}..." else it
        } ?: ""
        mDataBinding.titleBar.setTitle("$from — $to")
        mDataBinding.titleBar.setOnBackListener { handleBack() }
        // The callback is enabled and never turned off here, so system back always goes through
        // handleBack instead of closing the page directly.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBack()
            }
        })
    }

    private fun startIntercityActivity() {
        val intent = Intent(mContext, IntercityShiftActivity::class.java)
        // The date comes from the tab bar at the moment of the click, not from the intent extras.
        intent.putExtra("selectDate", mDataBinding.calendarBar.getSelectDate())
        intent.putExtra("isOnlyHire", false)
        intent.putExtra("startCity", mPresenter.fromCity.carCity)
        intent.putExtra("endCity", mPresenter.toCity.carCity)
        intent.putExtra("mixEvent", "backPopUpClick")
        customStartSingleActivity(intent)
    }

    /**
     * The popup appears only when the tab bar has a current fragment whose presenter is ready;
     * before it shows, a "backPopUpView" event is recorded. Cancel dismisses the popup and
     * finishes. Ensure opens the intercity page and neither dismisses nor finishes here.
     */
    fun handleBack() {
        val tabFragment = mDataBinding.calendarBar.getFragment()
        if (tabFragment != null && tabFragment.isPresenterReady()) {
            mPresenter.recordEvent("backPopUpView")
            quickBackPopup = QuickBackPopup(mContext)
                .setBizName(mPresenter.getCarIntercityAlias())
                .setOnQuickBackListener(object : QuickBackPopup.OnQuickBackListener {
                    override fun onCancel() {
                        quickBackPopup?.dismiss()
                        finish()
                    }

                    override fun onEnsure() {
                        startIntercityActivity()
                    }
                })
                .showPopup()
        } else {
            quickBackPopup?.dismiss()
            finish()
        }
    }

    /**
     * Null dates are dropped, so callers can pass extras and results straight through.
     */
    fun setSelectDate(selectDate: String?) {
        selectDate?.let { mDataBinding.calendarBar.setSelectDate(it) }
    }

    override fun initPresenter(): BusShiftListPresenter {
        return BusShiftListPresenter(this, this, BusModel())
    }
}
