/*
 * Lets the user pick a boarding or drop-off stop, grouped by area, and returns the choice as a
 * CarCityResult through the activity result. The "type" extra sets the mode: 0 loads areas for a
 * start city, or opens the city picker when there is none; any other value loads sites for the
 * presenter's selectedCity. The presenter holds two lists: areas (primary), shown in historyList,
 * and areas with their sites (secondary), drawn by CheckEpoxyController in resultList. After each
 * load or filter it calls notifyHandySites. A pick rewrites the check flags in a copied secondary
 * list, stores it back in the presenter, redraws, and finishes.
 */
package com.caltevan.client.car.handy

import android.annotation.SuppressLint
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.SearchListBinding
import app.databinding.TicketRequestClient
import com.caltevan.base.data.enums.TabSwitchCode
import com.caltevan.car.client.R
import com.caltevan.client.car.handy.adapter.HandyAreaAdapter
import com.caltevan.client.car.handy.adapter.site.CheckEpoxyController
import com.caltevan.client.car.handy.adapter.site.OnCheckListener
import com.caltevan.client.car.handy.presenter.HandySitePresenter
import com.caltevan.client.car.intercity.IntercityCity
import com.caltevan.client.data.dao.CarCityResult
import com.caltevan.client.data.enums.CarPageType
import com.caltevan.client.mvp.BaseCarActivity
import com.caltevan.client.util.RxViewUtils
import com.caltevan.lib.util.Dip
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

class HandySiteActivity : BaseCarActivity<HandySitePresenter, SearchListBinding>()
    , HandySitePresenter.HandyView {

    companion object

    /**
     * Starts from the "location" extra; in boarding mode it falls back to the presenter's
     * selectedCity. The city picker and site detail results replace it.
     */
    private var city: CarCityResult? = null
    private var bizTabCode: String? = null
    /**
     * 0 selects boarding-stop mode; the same value is the result code in finishWithCity.
     */
    private var pageType: Int = 0

    private var areaAdapter: HandyAreaAdapter? = null
    private var siteController: CheckEpoxyController? = null

    /**
     * City picker result: updates the hint label and reloads areas for the returned city number. A
     * result without extras is ignored.
     */
    private var cities: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result.data?.extras?.let { extra ->
                city = getParcelable(extra, "city", CarCityResult::class.java)
                mDataBinding.hintText.text = city?.cityName ?: ""
                city?.cityNo?.let {
                    mPresenter.loadAreasByCity(it)
                }
            }
        }

    /**
     * Site detail result: the returned city is passed straight on to this screen's caller.
     */
    private var sites: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result.data?.extras?.let { extra ->
                city = getParcelable(extra, "city", CarCityResult::class.java)
                finishWithCity(city)
            }
        }

    override fun initPresenter(): HandySitePresenter {
        return HandySitePresenter(mContext, this, TicketRequestClient())
    }

    override fun initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_intercity_handy_site)
        intent.extras?.let {
            bizTabCode = it.getString("bizTabCode") ?: ""
            // This activity's city comes from "location", while the presenter gets "startCity" and
            // "city" separately.
            city = it.getParcelable("location")
            mPresenter.selectedCity = it.getParcelable("startCity")
            mPresenter.customCity = it.getParcelable("city")
            pageType = it.getInt("type")
        }

        // The list views and their adapter and controller are set up before the first load call
        // below.
        initLists()

        if (pageType == 0) {
            mDataBinding.titleView.setTitle("选择上车站点")
            initStartCity()
        } else {
            mDataBinding.titleView.setTitle("选择下车站点")
            setDefaultCity()
        }
        initViews()
    }

    private fun setDefaultCity() {
        // Drop-off mode loads by the presenter's selectedCity and ignores the city field.
        mPresenter.loadSitesByCity(mPresenter.selectedCity)
    }

    private fun initStartCity() {
        if (city == null) {
            city = mPresenter.selectedCity
        }
        val cityNo = city?.cityNo
        if (cityNo != null) {
            mPresenter.loadAreasByCity(cityNo)
        } else {
            // With no city number known, the user must choose a city before areas can load.
            openCityPicker()
        }

    }

    private fun initViews() {
        if (pageType == 0) {
            mDataBinding.hintText.text = city?.cityName ?: ""
            val drawable = ContextCompat.getDrawable(
                this,
                R.mipmap.base_grey_down
            )
            // setCompoundDrawables draws nothing without bounds, so the arrow is sized here to a
            // 12dp square.
            drawable?.setBounds(0, 0, Dip.dip2px(12), Dip.dip2px(12))
            mDataBinding.hintText.setCompoundDrawables(null, null, drawable, null)
            mDataBinding.hintText.visibility = View.VISIBLE
            RxViewUtils.clicks(mDataBinding.hintText) {
                openCityPicker()
            }
        } else {
            mDataBinding.hintText.visibility = View.GONE
        }
        mDataBinding.searchEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
            // Each edit sends the trimmed text to the presenter; a null editable gives a null
            // keyword.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val keyword = s?.toString()?.trim()
                mPresenter.filterByKeyword(keyword)
            }
        })
    }

    private fun initLists() {
        mDataBinding.historyList.layoutManager = LinearLayoutManager(mContext)
        // selectArea changes isCheck on the items from getPrimarySites and then notifies this
        // adapter.
        areaAdapter = HandyAreaAdapter(mPresenter.getPrimarySites())
        mDataBinding.historyList.setAdapter(areaAdapter)
        mDataBinding.historyList.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                selectArea(position)
            }
        })

        mDataBinding.resultList.layoutManager = LinearLayoutManager(mContext)
        siteController = CheckEpoxyController()
        siteController?.onCheckListener = object : OnCheckListener {
            // A siteIndex of -1 means the whole area was chosen, with no specific stop.
            override fun onArea(position: Int) {
                finishWithSelection(position, -1)
            }

            override fun onPhoto(areaPosition: Int, sitePosition: Int) {
                openSiteDetail(areaPosition, sitePosition)
            }

            override fun onSite(areaPosition: Int, sitePosition: Int) {
                finishWithSelection(areaPosition, sitePosition)
            }
        }
        siteController?.let {
            mDataBinding.resultList.setController(it)
        }
    }

    private fun openCityPicker() {
        val intent = Intent(this, IntercityCity::class.java)
        intent.putExtra("pageType", CarPageType.INTERCITY_SITE.type)
        intent.putExtra("bizTabCode", bizTabCode)
        intent.putExtra("switchCode", TabSwitchCode.HANDY_BUS.type)
        intent.putExtra("type", 0)
        transferStartLauncher(cities, intent)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun selectArea(areaIndex: Int) {
        // Single selection: exactly the tapped index is checked; an out-of-range index clears
        // every flag.
        mPresenter.getPrimarySites().forEachIndexed { index, area ->
            area.isCheck = index == areaIndex
        }
        areaAdapter?.notifyDataSetChanged()

        val selectedArea = mPresenter.getPrimarySites().getOrNull(areaIndex)
        // Areas in the two lists are matched by cityNo. With no match, targetStopIndex is null and
        // nothing scrolls.
        val targetStopIndex = mPresenter.getSecondarySites().withIndex()
            .firstOrNull { selectedArea?.cityNo == it.value.cityNo }?.index
        targetStopIndex?.let {
            // Each preceding area takes one header row plus one row per site
            var targetPosition = 0
            // Example: target index 2, and the first two areas have 3 and 1 sites, gives
            // (1+3)+(1+1) = 6, so the list scrolls to row 6.
            for (index in 0 until it) {
                targetPosition++
                targetPosition += mPresenter.getSecondarySites().getOrNull(index)?.sites?.size ?: 0
            }
            val layoutManager = mDataBinding.resultList.layoutManager as LinearLayoutManager
            // Posted to the view's message queue, so the scroll runs after this method returns.
            mDataBinding.resultList.post {
                layoutManager.scrollToPositionWithOffset(targetPosition, 0)
            }
        }

    }

    private fun finishWithCity(city: CarCityResult?) {
        val intent = Intent()
        intent.putExtra("city", city)
        setResult(pageType, intent)
        finish()
    }

    private fun openSiteDetail(areaIndex: Int, siteIndex: Int) {
        // Read before updateSelection; an out-of-range area or site index gives null.
        val selectedSite = mPresenter.getSecondarySites().getOrNull(areaIndex)?.sites?.getOrNull(siteIndex)
        // Also marks this stop as checked in the list before the detail screen opens.
        val carCity = updateSelection(areaIndex, siteIndex)
        val intent = Intent(this, HandySiteDetail::class.java)
        intent.putExtra("siteInfo", selectedSite)
        intent.putExtra("carCity", carCity)
        transferStartLauncher(sites, intent)
    }

    private fun finishWithSelection(areaIndex: Int, siteIndex: Int) {
        finishWithCity(updateSelection(areaIndex, siteIndex))
    }

    private fun updateSelection(areaIndex: Int, siteIndex: Int): CarCityResult? {
        // When siteIndex is -1, only the area flags change and the site flags stay as they were.
        // Otherwise only the chosen stop in the chosen area is checked, and every other site and
        // every area flag is cleared.
        mPresenter.setSecondarySites(if (siteIndex == -1) {
            mPresenter.getSecondarySites().mapIndexed { index, area ->
                area.copy(isCheck = index == areaIndex)
            }
        } else {
            mPresenter.getSecondarySites().mapIndexed { index, area ->
                area.copy(
                    sites = if (index == areaIndex) {
                        area.sites?.mapIndexed { sitePosition, site ->
                            site.copy(isCheck = sitePosition == siteIndex)
                        }
                    } else {
                        area.sites?.map { site -> site.copy(isCheck = false) }
                    },
                    isCheck = false
                )
            }
        }.toMutableList())
        val selectedArea = mPresenter.getSecondarySites().getOrNull(areaIndex)
        // Whole-area picks pass a null site, so the result describes only the area.
        val selectedSite = if(siteIndex == -1) null else selectedArea?.sites?.getOrNull(siteIndex)
        refreshController()

        // Returns null when areaIndex is out of range, and that null becomes the "city" extra.
        return selectedArea?.let { mPresenter.buildCityResult(it, it, selectedSite, bizTabCode) }
    }

    private fun refreshController() {
        siteController?.setData(mPresenter.getSecondarySites())
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun notifyHandySites(init: Boolean) {
        if (init) {
            if (mPresenter.getAllSites().isEmpty()) {
                openCityPicker()
                return
            }
        }
        // An empty area list, for example after a keyword filter, shows the empty page with the
        // current search text.
        if (mPresenter.getPrimarySites().isEmpty()) {
            mDataBinding.defaultPage.visibility = View.VISIBLE
            @Suppress("GrazieInspection")
            val keyword = mDataBinding.searchEdit.text.toString()
            mDataBinding.defaultPage.setText("当前城市暂无“${keyword}”出发的线路")
        } else {
            mDataBinding.defaultPage.visibility = View.GONE
        }
        areaAdapter?.notifyDataSetChanged()
        // Both lists are redrawn on every notification, whichever branch ran above.
        refreshController()
    }

}
