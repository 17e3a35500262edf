/*
 * Runs the bus city picker over BusCityPresenter, which holds the sorted cities, the hot and
 * history cities, the located city and the search results. initCreate reads the start city, wires
 * two Epoxy lists, one for the indexed cities and one for search hits, and calls loadPage.
 * loadPage asks the presenter for data according to the page type. The presenter answers through
 * the BusView callbacks, which push its lists into the controllers or show the empty and error
 * pages. Every pick, whether from the list, the location row or a search hit, ends in
 * finishWithCity, which also saves it to history.
 */
package com.caltevan.ticket.expand.bus

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.ticket.binding.SearchCityBinding
import app.ticket.binding.StickyHeaderDecoration
import com.caltevan.base.widget.tmap.OnSimplifyListener
import com.caltevan.lib.bean.LocationBean
import com.caltevan.lib.util.SoftInput
import com.caltevan.ticket.client.R
import com.caltevan.ticket.data.dao.bean.BusCityInfo
import com.caltevan.ticket.data.entity.bus.StationInfo
import com.caltevan.ticket.data.enums.BusLocationType
import com.caltevan.ticket.data.enums.TicketPageType
import com.caltevan.ticket.expand.bus.adapter.city.CityListEpoxyController
import com.caltevan.ticket.expand.bus.adapter.search.SearchEpoxyController
import com.caltevan.ticket.expand.bus.presenter.BusCityPresenter
import com.caltevan.ticket.mvp.BaseTicketActivity
import com.caltevan.ticket.mvp.model.BusModel

/**
 * 汽车票选择出发地/目的地。The page type says which: MAIN_BUS_START lists the start cities with the
 * located city, MAIN_BUS_END the places reachable from the start city passed as "city". The pick
 * goes back under "data", with the page type as result code.
 */
class BusChoiceCityActivity : BaseTicketActivity<BusCityPresenter, SearchCityBinding>(),
    BusCityPresenter.BusView {

    /**
     * Null when no "city" extra is passed. In that case the end page queries no destinations and
     * the no-route page shows its generic text.
     */
    private var startCity: BusCityInfo? = null
    private lateinit var cityController: CityListEpoxyController
    private lateinit var searchController: SearchEpoxyController
    /**
     * Shared by the list and the side bar, where it finds a letter's header position for
     * scrollToLetter.
     */
    private lateinit var stickyHeader: StickyHeaderDecoration
    private lateinit var layoutManager: LinearLayoutManager

    /**
     * Every page type other than MAIN_BUS_START is handled as the end page.
     */
    private val isStartPage: Boolean
        get() = mPageType == TicketPageType.MAIN_BUS_START.type

    override fun initPresenter(): BusCityPresenter {
        return BusCityPresenter(this, this, BusModel())
    }

    override fun initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_bus_start_city)
        startCity = intent.getParcelableExtra("city")
        initViews()
        loadPage()
    }

    private fun initViews() {
        // The second callback clears history for this page type, which is passed in as mPageType.
        cityController = CityListEpoxyController(
            { city, isLocation -> onCityClicked(city, isLocation) },
            { mPresenter.clearHistory(mPageType) })
        layoutManager = LinearLayoutManager(this)
        mDataBinding.recyclerView.layoutManager = layoutManager
        mDataBinding.recyclerView.setController(cityController)
        stickyHeader = StickyHeaderDecoration(cityController, null)
        mDataBinding.recyclerView.addItemDecoration(stickyHeader)

        // A city hit is returned as it is; a station hit goes through onStationClicked so the
        // chosen station travels with the city.
        searchController = SearchEpoxyController(
            { city -> finishWithCity(city) },
            { city, station -> onStationClicked(city, station) })
        mDataBinding.cityRecyclerView.layoutManager = LinearLayoutManager(this)
        mDataBinding.cityRecyclerView.setController(searchController)
        mDataBinding.searchView.setOnSearchCallBack { showSearchResult(it) }
        mDataBinding.searchView.setOnDeleteCallBack { resetSearchView() }

        mDataBinding.sideBar.setTextView(mDataBinding.letterText)
        mDataBinding.sideBar.setOnTouchingLetterChangedListener { scrollToLetter(it) }
        mDataBinding.titleView.setOnBackListener { exitPage() }
    }

    /**
     * Also the retry button's action: reloads the list, hot places and history (and the location on
     * the start page).
     */
    private fun loadPage() {
        // Hides any earlier error page, so a retry starts from the list.
        mDataBinding.defaultPage.visibility = View.GONE
        mPresenter.loadHistory(mPageType)
        if (isStartPage) {
            mDataBinding.titleView.setTitle("选择出发地")
            // Shows the locating state at once, until the callback in requestLocation reports
            // back.
            mPresenter.setCurrentCity("定位中", BusLocationType.LOCATION)
            mPresenter.loadConnStartCities()
            mPresenter.loadStartHotCities()
            // false marks this as the automatic request; a tap on a failed location row passes
            // true.
            requestLocation(false)
        } else {
            mDataBinding.titleView.setTitle("选择目的地")
            mPresenter.loadHotCities()
            // Without a start city no destinations are queried.
            startCity?.let { mPresenter.queryTargetPlace(it) }
        }
    }

    private fun requestLocation(isClick: Boolean) {
        doLocation(isClick, "授权位置权限，将用于帮助您便捷查找当前出发城市", object : OnSimplifyListener {
            override fun onSuccess(location: LocationBean?) {
                // A null location leaves the row in whatever state it already shows.
                location ?: return
                // A missing city name is sent as an empty string.
                mPresenter.locateCity(location.latitude, location.longitude, location.city ?: "")
            }

            override fun onFailed(error: String?) {
                // The failed state is what onCityClicked later turns into a retry.
                mPresenter.setCurrentCity("定位失败", BusLocationType.LOCATION_FAILED)
            }
        })
    }

    /**
     * The located city is taken only once the server has matched it to an open city; a failed
     * location is retried instead.
     */
    private fun onCityClicked(city: BusCityInfo, isLocation: Boolean) {
        if (isLocation) {
            // typeOf maps a null or unknown state to NONE, which falls to the else branch along
            // with LOCATION and NOT_ACTIVATED, so the tap is ignored.
            when (BusLocationType.typeOf(city.locationState)) {
                BusLocationType.ACTIVATED -> finishWithCity(city)
                BusLocationType.LOCATION_FAILED -> {
                    mPresenter.setCurrentCity("定位中", BusLocationType.LOCATION)
                    requestLocation(true)
                }
                else -> {}
            }
            // The return keeps a tap on the location row from falling through to the ordinary
            // pick.
            return
        }
        finishWithCity(city)
    }

    private fun onStationClicked(city: BusCityInfo, station: StationInfo) {
        val choice = city.cloneInfo()
        choice.choiceStation = station
        finishWithCity(choice)
    }

    private fun finishWithCity(city: BusCityInfo) {
        // The keyboard is hidden first, since a pick from the search list can arrive while it is
        // open.
        SoftInput.hideSoftInput(this, mDataBinding.searchView.editView)
        // Each pick is saved to history with the page type before the result is set.
        mPresenter.saveHistory(city, mPageType)
        val data = Intent(mContext, TicketPageType.typeOf(mPageType).toCls)
        data.putExtra("data", city)
        setResult(mPageType, data)
        finish()
    }

    private fun showSearchResult(key: String) {
        // Swaps the two containers before the query runs; resetSearchView swaps them back.
        mDataBinding.emptyContainer.visibility = View.VISIBLE
        mDataBinding.frameContainer.visibility = View.GONE
        mPresenter.searchCity(key)
    }

    private fun resetSearchView() {
        mDataBinding.emptyContainer.visibility = View.GONE
        mDataBinding.frameContainer.visibility = View.VISIBLE
        SoftInput.hideSoftInput(this, mDataBinding.searchView.editView)
    }

    private fun scrollToLetter(letter: String) {
        // A negative position means the letter has no header, so the touch does nothing.
        val position = stickyHeader.findPositionOfHeader(letter)
        if (position >= 0) {
            layoutManager.scrollToPositionWithOffset(position, 0)
        }
    }

    private fun exitPage() {
        SoftInput.hideSoftInput(this, mDataBinding.searchView.editView)
        finish()
    }

    override fun notifyEpoxyData() {
        // Only the start page passes a location row, and listOfNotNull gives an empty list while
        // currentCity is null.
        val location = if (isStartPage) listOfNotNull(mPresenter.currentCity) else emptyList()
        cityController.setData(mPresenter.sortedCities, location, mPresenter.historyCities, mPresenter.hotCities)
        // The side bar letters are rebuilt from the presenter on every data update.
        mDataBinding.sideBar.setBar(mPresenter.getIndexLetters().toTypedArray())
    }

    override fun notifyNoCity() {
        // Covers both pages: the text names the start city when there is one and falls back to a
        // generic line when there is not.
        mDataBinding.defaultPage.visibility = View.VISIBLE
        mDataBinding.defaultPage
            .setText(if (startCity == null) "暂无线路" else "暂无\"" + startCity?.customAlias + "\"出发的线路")
            .setImage(R.mipmap.ticket_icon_bus_no_data)
    }

    override fun notifyNoSearch() {
        mDataBinding.cityRecyclerView.visibility = View.GONE
        mDataBinding.errorPage.visibility = View.VISIBLE
        // The start page quotes only the typed text. The end page joins the start alias and the
        // text, so alias A with text B gives "A-B".
        val text = if (isStartPage) "暂无\"" + mDataBinding.searchView.text + "\"出发的线路"
        else "暂无\"" + startCity?.customAlias + "-" + mDataBinding.searchView.text + "\"的线路"
        mDataBinding.errorPage.setText(text).setImage(R.mipmap.ticket_icon_bus_no_data)
    }

    override fun notifySearchCityList() {
        mDataBinding.errorPage.visibility = View.GONE
        mDataBinding.cityRecyclerView.visibility = View.VISIBLE
        searchController.setData(mPresenter.searchResults)
    }

    override fun notifyNetError() {
        // Drops a network error that arrives while the page is already closing.
        if (isFinishing) return
        // The retry button reruns loadPage, which hides this page again first.
        mDataBinding.defaultPage.visibility = View.VISIBLE
        mDataBinding.defaultPage
            .setText(getString(R.string.network_error))
            .setImage(R.mipmap.ticket_net_default)
            .setButton(getString(R.string.click_retry))
            .setOnButtonClick { loadPage() }
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        // Back goes through exitPage so the keyboard is hidden too; returning true skips
        // super.onKeyUp.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitPage()
            return true
        }
        return super.onKeyUp(keyCode, event)
    }
}
