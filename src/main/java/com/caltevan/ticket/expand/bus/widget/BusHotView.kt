/*
 * Shows a two-tab panel, with nearby stations on tab 0 and hot lines on tab 1, and turns taps into
 * OnBusHotListener callbacks. Callers push station rows through setStationData, lines through
 * setHotLineData and the location context through reSetLatLng. showViewPage then chooses between
 * the active list and an empty-state title. The data setters do not call showViewPage, so the
 * empty state updates only on a tab change, reSetLatLng or a direct showViewPage call. Station
 * rows mix two item types: type 0 is a station, and any other type carries a hot line that is
 * reported as a start and end pair.
 */
package com.caltevan.ticket.expand.bus.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.caltevan.ticket.client.R
import com.caltevan.ticket.data.dao.bean.BusCityInfo
import com.caltevan.ticket.data.dao.bean.BusHotBean
import com.caltevan.ticket.data.dao.bean.MapStationInfo
import com.caltevan.ticket.data.entity.bus.BusHotLineInfo
import com.caltevan.ticket.expand.bus.adapter.BusHotLineAdapter
import com.caltevan.ticket.expand.bus.adapter.BusHotStationAdapter
import com.caltevan.ticket.util.RxViewUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.android.material.tabs.TabLayout
import com.tencent.tencentmap.mapsdk.maps.model.LatLng

import app.ticket.binding.TabListBinding

class BusHotView(context: Context,attrs: AttributeSet? = null)
    :RelativeLayout(context,attrs) {
    /**
     * When this is null, every tap is ignored.
     */
    var onBusHotListener: OnBusHotListener? = null

    private val binding = DataBindingUtil.inflate<TabListBinding>(
        LayoutInflater.from(context), R.layout.widget_bus_hot_view,this,true)

    /**
     * Both lists are handed to their adapters in the constructor and are only cleared and refilled
     * afterwards, so the adapters keep seeing them.
     */
    private val lineList = ArrayList<BusHotLineInfo>()
    private val stationList = ArrayList<BusHotBean>()

    /**
     * 附近车站的适配器
     * */
    private var stationAdapter: BusHotStationAdapter? = null
    private var lineAdapter: BusHotLineAdapter? = null

    /**
     * Stored here and forwarded to the station adapter; the view itself does not read it back.
     */
    private var latLng: LatLng? = null

    /**
     * Changes only the wording of the empty-state title, not whether it appears.
     */
    private var isCity = false

    /**页面下标*/
    var position = 0

    /**
     * setTab must run before setStation and setLine, because those only attach adapters to views
     * that already exist.
     */
    init {
        setTab()

        setStation()

        setLine()

    }

    private fun setTab() {

        val mTabOne = binding.mTabLayout.newTab().setText("附近车站")
        binding.mTabLayout.addTab(mTabOne, true)
        val mTabTwo = binding.mTabLayout.newTab().setText("热门线路")
        binding.mTabLayout.addTab(mTabTwo, false)
        // The listener is added after tab 0 has been selected, so no callback fires for the first
        // selection and the starting visibility comes from the layout.
        binding.mTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab is treated as tab 0.
                showViewPage(tab?.position ?: 0)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

        })

    }

    private fun setStation() {
        val lm = LinearLayoutManager(context)
        binding.mRecyclerTwo.layoutManager = lm
        stationAdapter = BusHotStationAdapter(context,stationList)
        binding.mRecyclerTwo.adapter = stationAdapter
        binding.mRecyclerTwo.addOnItemTouchListener(object : OnItemClickListener(){
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View,
                position: Int
            ) {
                val info = stationList[position]
                // Type 0 rows report their station; any other row is handled as a line through
                // setLineData.
                if (info.itemType == 0){
                    onBusHotListener?.onStation(info.hotStation)
                }else{
                    setLineData(info.hotLine)
                }
            }

            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View,
                position: Int
            ) {
                when(view.id){
                    R.id.bus_hot_station_navi->{
                        val bean = stationList[position]
                        // Navigation applies only to station rows that carry a hotStation; line
                        // rows and null stations do nothing.
                        if (bean.itemType == 0){
                            bean.hotStation?.let {
                                val latLng = LatLng(
                                    it.latitudeDouble,
                                    it.longitudeDouble
                                )
                                onBusHotListener?.onNavi(it.alias,latLng)
                            }
                        }
                    }
                }
            }

        })

        binding.mRecyclerTwo.isNestedScrollingEnabled = false

        // The "more" hint reports onStation with null, unlike a row tap, which passes that row's
        // station.
        RxViewUtils.clicks(binding.mHintText,this::onMoreClick)
    }

    private fun onMoreClick(v: Void) {
        onBusHotListener?.onStation(null)
    }

    private fun setLine() {
        val lm = LinearLayoutManager(context)
        binding.mRecyclerOne.layoutManager = lm
        lineAdapter = BusHotLineAdapter(context,lineList)
        binding.mRecyclerOne.adapter = lineAdapter
        binding.mRecyclerOne.addOnItemTouchListener(object : OnItemClickListener(){
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View,
                position: Int
            ) {
                val info = lineList[position]
                setLineData(info)
            }

        })

        binding.mRecyclerOne.isNestedScrollingEnabled = false

    }

    @SuppressLint("NotifyDataSetChanged")
    fun reSetLatLng(isCity: Boolean,latLng: LatLng?){
        this.isCity = isCity
        this.latLng = latLng
        stationAdapter?.latLng = latLng
        // Redraws the current tab so the empty-state wording follows the new isCity value.
        showViewPage(position)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setHotLineData(list: List<BusHotLineInfo>){
        this.lineList.clear()
        this.lineList.addAll(list)
        lineAdapter?.notifyDataSetChanged()
    }

    /**
     * A null line is ignored; otherwise its start and target fields become the start and end
     * BusCityInfo.
     */
    fun setLineData(line: BusHotLineInfo?){
        line?.let {
            val startInfo = BusCityInfo(it.startName,it.startNo,it.startType)
            val endInfo = BusCityInfo(it.targetName,it.targetNo,it.targetType)
            onBusHotListener?.onLine(startInfo,endInfo)
        }
    }
    @SuppressLint("NotifyDataSetChanged")
    fun setStationData(list: List<BusHotBean>,isMore: Boolean){
        binding.mHintText.visibility = if (isMore) VISIBLE else GONE
        // With no "more" hint, the divider goes INVISIBLE rather than GONE, so it still takes up
        // its space.
        binding.mDivider.visibility = if (isMore) VISIBLE else INVISIBLE

        stationList.clear()
        stationList.addAll(list)
        stationAdapter?.notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    fun showViewPage(position: Int){

        this.position = position

        // Both isCity branches set the same value, so isEmpty is true exactly when the active
        // tab's list is empty, and never for a position other than 0 or 1.
        var isEmpty = false

        if (position == 0){
            if (this.isCity && stationList.isEmpty()){
                isEmpty = true
            }else if (!this.isCity && stationList.isEmpty()){
                isEmpty = true
            }
        }else if (position == 1){
            if (this.isCity && lineList.isEmpty()){
                isEmpty = true
            }else if (!this.isCity && lineList.isEmpty()){
                isEmpty = true
            }
        }

        // Traced: tab 0 in a city gives "当前城市车站暂未更新", tab 0 otherwise "当前车站暂未更新", tab 1 in a city
        // "当前城市热门线路暂未更新", and tab 1 otherwise "当前车站热门线路暂未更新".
        if (isEmpty){
            var title = "车站"
            var hint: String
            if (position == 0){
                hint = "城市"
                if (!isCity){
                    hint = ""
                }
                hint+=title
            }else{
                title = "热门线路"
                hint = "城市"
                if (!isCity){
                    hint = "车站"
                }
                hint+=title
            }
            binding.mTitleText.text = "当前${hint}暂未更新"
            binding.mTitleText.visibility = VISIBLE
            // The empty state hides both list containers, so only the title shows.
            binding.mEmptyContainer.visibility = GONE
            binding.mRecyclerOne.visibility = GONE
        }else{
            // A position other than 0 or 1 with data hides both lists and the title.
            binding.mEmptyContainer.visibility = if (position == 0) VISIBLE else GONE
            binding.mRecyclerOne.visibility = if (position == 1) VISIBLE else GONE
            binding.mTitleText.visibility = GONE
        }
    }

    interface OnBusHotListener{
        fun onStation(info: MapStationInfo?)
        fun onLine(startInfo: BusCityInfo,endInfo: BusCityInfo)
        fun onNavi(alias: String,latLng:LatLng)
    }
}
