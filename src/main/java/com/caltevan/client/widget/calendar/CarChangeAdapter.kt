/*
 * Supplies one IntercityShiftFragment2 page per date for the change-date pager, passing order,
 * product, ticket and fee details through fragment arguments.
 */
package com.caltevan.client.widget.calendar

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.databinding.IntercityShiftFragment2

/**
 * 车票
 * 改航适配器器
 */
class CarChangeAdapter(fm: FragmentManager?, var orderNo: String, var productNo: String, var changeTip: String, private var ticketNos: Array<String>, var data: List<String>,
                       var initData: String?, var isHasSeatNo: Boolean, var feePercent: String?) : FragmentStatePagerAdapter(fm!!) {
    /**
     * Holds the page most recently built by getItem, which need not be the page on screen.
     */
    var fragment: IntercityShiftFragment2? = null

    /**
     * Returns an empty string for a position outside data instead of throwing.
     */
    private fun getDataAt(position: Int): String {
        return try {
            data[position]
        } catch (e: Exception) {
            ""
        }
    }

    override fun getCount(): Int {
        return data.size
    }

    override fun getItem(position: Int): Fragment {
        val changeDate = getDataAt(position)
        fragment = IntercityShiftFragment2()
        // While initData is set, pages for other dates get no arguments; once the page for
        // initData is built, initData is cleared, so that page and every page built afterwards
        // gets the full argument bundle.
        if (initData == null || changeDate == initData) {
            initData = null
            val arguments = Bundle()
            arguments.putString("orderNo", orderNo)
            arguments.putString("productNo", productNo)
            arguments.putStringArray("ticketNos", ticketNos)
            arguments.putString("selectDate", changeDate)
            arguments.putString("changeTip", changeTip)
            arguments.putBoolean("isHasSeatNo", isHasSeatNo)
            arguments.putString("feePercent", feePercent)
            fragment?.arguments = arguments
        }
        return fragment!!
    }

}
