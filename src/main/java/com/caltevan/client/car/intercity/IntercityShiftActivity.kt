/*
 * Shows the intercity shifts between a start and an end city for a chosen date, with filters for
 * time, boarding point and alighting point. initCreate reads the date, the switch code and both
 * cities from the launching intent, then asks the presenter to load data. The presenter answers
 * through notifyPreDate, which builds the calendar bar. The filter popup edits selectedData, and
 * the shift fragment inside the calendar bar is told to reload after each change. Swapping cities
 * clears the filters and reloads that fragment.
 */
package com.caltevan.client.car.intercity

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.databinding.DataBindingUtil
import app.contract.ActivityIntentContract
import app.databinding.CarCalendarBarBinding
import app.databinding.TicketRequestClient
import com.caltevan.car.client.R
import com.caltevan.client.car.intercity.presenter.IntercityShiftListPresenter
import com.caltevan.client.car.intercity.widget.IntercitySelectPopup
import com.caltevan.client.data.bean.IntercitySelectBean
import com.caltevan.client.data.bean.SelectTab
import com.caltevan.client.data.dao.CarCityResult
import com.caltevan.client.mvp.BaseCarActivity
import com.caltevan.client.util.RxViewUtils
import com.caltevan.client.widget.calendar.CarCalendarBar
import com.caltevan.lib.util.DateUtil

class IntercityShiftActivity : BaseCarActivity<IntercityShiftListPresenter, CarCalendarBarBinding>(),
    IntercityShiftListPresenter.ShiftView {

    private var activityResultLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Both cities are lateinit, so any read before initCreate assigns them throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var startCity: CarCityResult
    private lateinit var endCity: CarCityResult
    /**
     * Both strings stay empty when the intent has no extras or these keys are absent.
     */
    private var selectDate: String = ""
    private var switchCode: String = ""
    private var selectPopup: IntercitySelectPopup? = null

    /**
     * sourceData holds every filter option, and selectedData holds the options the user picked;
     * each popup receives both lists.
     */
    private val sourceData = mutableListOf<IntercitySelectBean>()
    private val selectedData = mutableListOf<IntercitySelectBean>()

    override fun initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_car_intercity_shift_list)
        val bundle = intent.extras
        if (bundle != null) {
            selectDate = bundle.getString("selectDate") ?: ""
            switchCode = bundle.getString("switchCode") ?: ""
            val start = getParcelable(bundle, "startCity", CarCityResult::class.java)
            val end = getParcelable(bundle, "endCity", CarCityResult::class.java)
            // If either city is missing, creation stops here. No launcher is registered, no data
            // is loaded, no clicks are bound, and both cities stay uninitialized.
            if (start == null || end == null) {
                return
            }
            startCity = start
            endCity = end
        } else {
            return
        }
        // registerForActivityResult has to run while the activity is being created, which is why
        // it is called here and not on demand.
        registerResultLauncher()
        refreshCityNames()
        mPresenter.initData()
        bindClickEvents()
    }

    override fun initPresenter(): IntercityShiftListPresenter {
        return IntercityShiftListPresenter(this, this, TicketRequestClient())
    }

    override fun notifyPreDate(preDay: Int) {
        // The tabs span from the date that DateUtil.getPreDate derives from preDay, and they open
        // on the date passed in the intent.
        mDataBinding.calendarBar.initTab(
            supportFragmentManager,
            startCity,
            endCity,
            DateUtil.getPreDate(preDay),
            selectDate,
            getTransferParam()
        )
        mDataBinding.calendarBar.setOnTabSelected(object : CarCalendarBar.OnTabSelectListener {
            override fun onCalendar(selectDate: String) {
                startCalendar(selectDate)
            }
        })
        // The intent's date is applied again once the tabs exist, so the bar highlights it.
        setSelectDate(selectDate)
    }

    private fun startCalendar(selectDate: String?) {
        val intent = Intent(mContext, CalendarActivity::class.java)
        intent.putExtra("selectDate", selectDate)
        // The result arrives in the callback set up by registerResultLauncher, which forwards the
        // chosen date to the calendar bar.
        transferStartLauncher(activityResultLauncher, intent)
    }


    private fun bindClickEvents() {
        // Tapping the root layout opens the popup on its default time tab; the other layouts open
        // it on a specific tab.
        RxViewUtils.clicks(mDataBinding.rootLayout) { showSelectPopup() }

        RxViewUtils.clicks(mDataBinding.secondLayout) { showSelectPopup(SelectTab.SELECT_TIME.tab) }

        RxViewUtils.clicks(mDataBinding.thirdLayout) { showSelectPopup(SelectTab.SELECT_UP.tab) }

        RxViewUtils.clicks(mDataBinding.firstLayout) { showSelectPopup(SelectTab.SELECT_DOWN.tab) }

        RxViewUtils.clicks(mDataBinding.iconImage) { finish() }

        // This uses a plain listener, not RxViewUtils. Repeated taps are held off by swapCities
        // turning off clickability during the spin.
        mDataBinding.firstIcon.setOnClickListener { swapCities() }
    }

    private fun registerResultLauncher() {
        activityResultLauncher = registerForActivityResult(
            ActivityIntentContract()
        ) { result: ActivityResult ->
            val intent = result.data
            // A result without extras, such as a cancelled picker, leaves the current date
            // unchanged.
            if (intent?.extras != null) {
                val bundle = intent.extras
                setSelectDate(bundle?.getString("selectDate"))
            }
        }
    }

    private fun refreshCityNames() {
        mDataBinding.secondText.text = startCity.displayCurName
        mDataBinding.firstText.text = endCity.displayCurName
    }

    private fun updateShiftList() {
        val fragment = mDataBinding.calendarBar.getShiftFragment()
        fragment?.loadShiftList()
        // The divider shows only while at least one filter is selected.
        mDataBinding.dividerView.visibility = if (selectedData.isEmpty()) View.GONE else View.VISIBLE
    }

    fun showShiftTabs() {
        mDataBinding.shadowLayout.visibility = View.VISIBLE
        mDataBinding.dividerView.visibility = if (selectedData.isEmpty()) View.GONE else View.VISIBLE

        // The set collects the distinct tab types found in the options, so a boarding or alighting
        // filter is hidden when no option of that type exists.
        val tabs = mutableSetOf<SelectTab>()
        for (data in sourceData) {
            tabs.add(data.tabType)
        }

        mDataBinding.thirdLayout.visibility = if (tabs.contains(SelectTab.SELECT_UP)) View.VISIBLE else View.GONE
        mDataBinding.firstLayout.visibility = if (tabs.contains(SelectTab.SELECT_DOWN)) View.VISIBLE else View.GONE
    }

    private fun showSelectPopup(tabIndex: Int = SelectTab.SELECT_TIME.tab) {
        // Each tap builds a new popup and replaces the stored reference, so onDestroy can only
        // dismiss the latest one.
        selectPopup = IntercitySelectPopup(this, tabIndex)
            .updateSourceData(sourceData)
            .updateSelectData(selectedData)
            .setOnSelectTimeListener(object : IntercitySelectPopup.OnSelectTimeListener {
                override fun onSelect(list: List<IntercitySelectBean>) {
                    selectedData.clear()
                    selectedData.addAll(list)
                    updateShiftList()
                }
            }).showPopup()
    }

    /**
     * This returns the live list, not a copy, so callers see later changes and can change it
     * themselves.
     */
    fun getSelectedData(): MutableList<IntercitySelectBean> {
        return selectedData
    }

    private fun clearSelectedData() {
        selectedData.clear()
        updateShiftList()
    }

    fun setSelectDate(date: String?) {
        mDataBinding.calendarBar.setSelectDate(date)
    }

    fun setSourceData(list: MutableList<IntercitySelectBean>) {
        sourceData.clear()
        sourceData.addAll(list)
    }

    fun getStartCity(): CarCityResult {
        return startCity
    }

    fun getEndCity(): CarCityResult {
        return endCity
    }

    fun swapCities() {
        mDataBinding.firstIcon.let { iconView ->
            iconView.isClickable = false
            // The icon spins a full 360 degrees over 500 ms. Its rotation is then reset to 0 so
            // the next spin starts from the same angle, and it becomes clickable again.
            iconView.animate().rotationBy(360f).setDuration(500).withEndAction {
                iconView.rotation = 0f
                iconView.isClickable = true
            }.start()
        }

        val temp = startCity
        startCity = endCity
        endCity = temp
        // Filters chosen for the old direction are cleared before the shift list reloads for the
        // swapped cities.
        clearSelectedData()
        reloadShiftFragment()
        refreshCityNames()
    }

    fun reloadShiftFragment() {
        val fragment = mDataBinding.calendarBar.getShiftFragment()
        fragment?.loadShiftList()
    }

    fun getSwitchCode(): String {
        return switchCode
    }

    fun hideLoadingView() {
        mDataBinding.shadowLayout.visibility = View.GONE
    }

    override fun onDestroy() {
        super.onDestroy()
        // The popup is dismissed here so its window does not outlive the activity.
        selectPopup?.dismiss()
    }
}
