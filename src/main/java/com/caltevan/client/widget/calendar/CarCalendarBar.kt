/*
 * Combines a scrolling date tab strip with a view pager of per-date pages for picking a date. One
 * of the two initTab calls supplies the dates, builds a CalendarTabView tab for each and attaches
 * a pager adapter; setupTabs, run at construction, keeps tab and page in step in both directions
 * and tracks selectedIndex. The calendar icon reports the currently selected date string to the
 * registered listener, and setSelectDate moves the selection to a given date after a short delay.
 * dates must be filled by initTab before getSelectDate is called.
 */
package com.caltevan.client.widget.calendar

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import app.databinding.IntercityShiftFragment
import app.databinding.TabPagerBinding
import com.caltevan.base.util.RxViewUtils
import com.caltevan.car.client.R
import com.caltevan.client.data.dao.CarCityResult
import com.caltevan.client.util.CarDateUtil
import com.caltevan.lib.util.DateUtil
import com.google.android.material.tabs.TabLayout

/**
 * 类描述：班次选择的日历TabLayout
 * 包含日历
 */
class CarCalendarBar constructor(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private var binding: TabPagerBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.widget_car_calendar_view, this, true)
    /**
     * Dates in yyyy-MM-dd form, one per tab and page in the same order, so a tab position indexes
     * straight into this list.
     */
    private var dates: MutableList<String> = mutableListOf()
    /**
     * Kept in step with the selected tab; starts at 0 before any tab is selected.
     */
    private var selectedIndex = 0
    private var pagerAdapter: CarPagerAdapter? = null
    //---改航专用---
    private var changeAdapter: CarChangeAdapter? = null
    //---改航专用---
    private var tabSelectListener: OnTabSelectListener? = null

    interface OnTabSelectListener {
        fun onCalendar(selectDate: String)
    }

    private fun createTabView(dateTime: String, dateWeek: String): View {
        val tabView = CalendarTabView(context, null)
        tabView.setText(dateTime, dateWeek)
        return tabView
    }

    private fun setupTabs() {
        binding.viewPager.offscreenPageLimit = 0
        // Swiping the pager selects the matching tab, which in turn runs the tab listener below.
        binding.viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout))
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                selectedIndex = tab.position
                binding.viewPager.currentItem = selectedIndex
                // The cast holds because createTabView is the only source of custom views added to
                // the tab layout here.
                val tabView = tab.customView as CalendarTabView
                tabView.setChoice(true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val tabView = tab.customView as CalendarTabView
                tabView.setChoice(false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        RxViewUtils.clicks(binding.imageView) {
            // The size check keeps an empty or shorter date list from throwing when the icon is
            // tapped before initTab.
            if (tabSelectListener != null && dates.size > selectedIndex) {
                tabSelectListener?.onCalendar(dates[selectedIndex])
            }
        }
    }

    fun setSelectDate(date: String?) {
        for (i in 0 until dates.size) {
            if (date == dates[i]) {
                selectedIndex = i
                // Selection is deferred by 100 ms rather than applied at once; a date not in the
                // list leaves the selection unchanged.
                binding.tabLayout.postDelayed({
                    val tab = binding.tabLayout.getTabAt(selectedIndex)
                    tab?.select()
                }, 100)
                break
            }
        }

    }

    fun getSelectDate(): String {
        return dates[selectedIndex]
    }

    fun getShiftFragment(): IntercityShiftFragment? {
        return pagerAdapter?.fragment
    }

    fun initTab(fragmentManager: FragmentManager?, start: CarCityResult?, end: CarCityResult?, data: List<String>, firstDate: String?, bundle: Bundle) {
        dates.clear()
        dates.addAll(data)
        for (i in dates.indices) {
            // A yyyy-MM-dd value is shown by its month and day in MM-dd form, with its weekday
            // from CarDateUtil as the second text.
            val dateTime = DateUtil.getDateTime(data[i], "yyyy-MM-dd", "MM-dd")
            val week = CarDateUtil.getDateWeek(data[i])
            val tabView = createTabView(dateTime, week)
            val tab = binding.tabLayout.newTab().setCustomView(tabView)
            binding.tabLayout.addTab(tab)
        }
        pagerAdapter = CarPagerAdapter(fragmentManager, start, end, dates, firstDate, bundle)
        binding.viewPager.adapter = pagerAdapter
    }

    fun setOnTabSelected(onTabSelected: OnTabSelectListener?) {
        tabSelectListener = onTabSelected
    }

    /**
     * 初始化日期列表
     */
    fun initTab(fragmentManager: FragmentManager?, orderNo: String, productNo: String, changeTip: String, ticketNos: Array<String>, data: List<String>, firstDate: String?, isHasSeatNo: Boolean = false, feePercent: String?) {
        dates.clear()
        dates.addAll(data)
        for (i in dates.indices) {
            val dateTime = DateUtil.getDateTime(data[i], "yyyy-MM-dd", "MM-dd")
            val week = CarDateUtil.getDateWeek(data[i])
            val tabView = createTabView(dateTime, week)
            val tab = binding.tabLayout.newTab().setCustomView(tabView)
            binding.tabLayout.addTab(tab)
        }
        changeAdapter = CarChangeAdapter(fragmentManager, orderNo, productNo, changeTip, ticketNos, dates, firstDate, isHasSeatNo, feePercent)
        binding.viewPager.adapter = changeAdapter
    }

    init {
        setupTabs()
    }

}
