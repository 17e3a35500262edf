/*
 * Shows a three-column grid of bus city entries and reports the tapped entry through
 * OnSpecialListener. setFixList refills cityList, which the inner adapter was built with, and
 * refreshes the grid. Taps reach choiceItem through an item touch listener, which looks up the
 * city by position in that same list. The adapter styles each cell from the city's location state.
 */
package com.caltevan.ticket.expand.bus.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.caltevan.ticket.client.R
import com.caltevan.ticket.data.dao.bean.BusCityInfo
import com.caltevan.ticket.data.enums.BusLocationType
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemClickListener

class BusSpecialView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    /**
     * Handed to the adapter at creation. setFixList changes it in place and then notifies the
     * adapter.
     */
    private val cityList: MutableList<BusCityInfo> = mutableListOf()

    private var listener: OnSpecialListener? = null
    private var adapter: BusSpecialAdapter? = null

    init {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.widget_special_fix, this, true)
        val recycler = findViewById<RecyclerView>(R.id.widget_special_recycler)!!
        recycler.isNestedScrollingEnabled = false
        recycler.layoutManager = GridLayoutManager(context, 3)
        adapter = BusSpecialAdapter(context, cityList)
        // Taps are caught by an item touch listener on the RecyclerView, not by the adapter, and
        // the adapter position is passed to choiceItem.
        recycler.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                baseAdapter: BaseQuickAdapter<*, *>?,
                view: View,
                position: Int
            ) {
                choiceItem(position)
            }
        })
        recycler.adapter = adapter
    }

    @SuppressLint("NotifyDataSetChanged")
    fun choiceItem(position: Int) {
        // With no listener set, a tap does nothing. Otherwise the position indexes cityList
        // directly.
        listener?.apply {
            onChoice(cityList[position])
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setFixList(list: List<BusCityInfo>?, onItemClickListener: OnSpecialListener?) {
        // The comparison is by list contents, so an equal list skips the clear and refresh, while
        // a null list empties the grid. The listener is replaced in every case.
        if (cityList != list) {
            cityList.clear()
            list?.apply {
                cityList.addAll(this)
            }
            adapter?.notifyDataSetChanged()
        }
        this.listener = onItemClickListener
    }

    inner class BusSpecialAdapter(context: Context, list: List<BusCityInfo>?) :
        BaseQuickAdapter<BusCityInfo, BaseViewHolder>(R.layout.item_bus_city_tab, list) {

        var context: Context = context

        override fun convert(viewHolder: BaseViewHolder, item: BusCityInfo) {
            // NOT_ACTIVATED and NONE hide the mark. NONE also draws the name in black. Every other
            // type colors the name from type.color and shows type.dec on the mark, and
            // LOCATION_FAILED gets a different mark text color from the rest.
            val type = BusLocationType.typeOf(item.locationState)
            val gone = type == BusLocationType.NOT_ACTIVATED
                    || type == BusLocationType.NONE
            // A null alias is shown as empty text.
            val text = item.customAlias ?: ""
            viewHolder.setText(R.id.city_special_name, text)
                .setGone(R.id.city_special_mark, gone)
            if (type != BusLocationType.NONE) {
                val markColor =
                    Color.parseColor(if (type == BusLocationType.LOCATION_FAILED) "#0080FF" else "#95A0B6")
                viewHolder.setTextColor(
                    R.id.city_special_name,
                    ContextCompat.getColor(context, type.color)
                )
                    .setText(R.id.city_special_mark, type.dec)
                    .setTextColor(R.id.city_special_mark, markColor)
                    .setBackgroundRes(R.id.city_special_mark, R.drawable.shape_white_2)
            } else {
                viewHolder.setTextColor(R.id.city_special_name, ContextCompat.getColor(context, R.color.black))
            }
        }
    }

    interface OnSpecialListener {
        fun onChoice(choice: BusCityInfo)
    }

}
