/*
 * Shows a list of address suggestions: an optional header search view, a history section, a
 * default section and an optional report row. Each non-empty section is preceded by a title bean
 * created on the spot. Callers pass lists through setters; each setter copies them into a private
 * list and calls refreshList, which rebuilds allPoints in place and notifies the adapter. Row taps
 * and child clicks are resolved against allPoints and forwarded to OnSearchDefaultListener, which
 * is also handed to the header view.
 */
package com.caltevan.client.car.online.search.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.RecyclerBinding3
import com.caltevan.base.data.global.CommonAddressResultG
import com.caltevan.car.client.R
import com.caltevan.client.car.online.search.adapter.HailingHistoryAdapter
import com.caltevan.client.data.dao.SearchBean
import com.caltevan.client.data.enums.CarAddressType
import com.caltevan.client.data.enums.HailingSearchType
import com.caltevan.lib.util.Dip
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

class SearchDefaultView @JvmOverloads constructor(
    context: Context,
    var attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    private var binding:RecyclerBinding3
    var listener: OnSearchDefaultListener? = null
    var adapter: HailingHistoryAdapter? = null
    /**
     * Passed to the adapter at construction and only cleared and refilled, never reassigned; the
     * click handlers index it directly by position.
     */
    var allPoints:MutableList<SearchBean> = ArrayList()
    private var historyList:MutableList<SearchBean> = ArrayList()
    private var defaultList:MutableList<SearchBean> = ArrayList()
    var headView: CommonSearchView? = null
    /**
     * Set only by setSupportReport and never reset; refreshList reads it to decide whether to
     * append the report row.
     */
    private var supportReport = false
    /**
     * 0-上车点 其他-下车点
     */
    var type = 1
    private var showHead = true
    init {
        // attachToRoot is true, so the inflated layout becomes a child of this view.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.widget_car_search_default_view,this,true)
        initView()
    }
    fun initView(){
        // Must run before the header block, because it creates the adapter that addHeaderView is
        // called on.
        initRecycler()
        // Without attributes, showHead keeps its default of true and a header is added.
        attrs?.let {
            context.obtainStyledAttributes(it,R.styleable.SearchDefaultView,0,0).also { ob->
                showHead = ob.getBoolean(R.styleable.SearchDefaultView_sdv_head,true)
                ob.recycle()
            }
        }
        if (showHead) {
            headView = CommonSearchView(context)
            adapter?.addHeaderView(headView)
        }

    }
    private fun initRecycler(){
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        adapter = HailingHistoryAdapter(allPoints)
        binding.recyclerView.addOnItemTouchListener(object: OnItemClickListener(){
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View,
                position: Int
            ) {
                // Only items whose itemType equals NORMAL's value reach onAddress; every other row
                // type is ignored on a plain tap.
                allPoints[position].let {
                    if(it.itemType == HailingSearchType.NORMAL.value) {
                        listener?.onAddress(it)
                    }
                }
            }

        })
        adapter?.setOnItemChildClickListener { adapter, view, position ->
            onChildClick(adapter, view, position)
        }
        binding.recyclerView.adapter = adapter
    }
    private fun onChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        allPoints[position].let {
            // Only the delete view of a history item and the report layout of a report item raise
            // callbacks; other child clicks do nothing.
            if (it.itemType == HailingSearchType.SEARCH_HISTORY.value){
                if (view.id == R.id.search_default_delete){
                    //删除历史记录
                    listener?.onRemoveCache()
                }
            }else if (it.itemType == HailingSearchType.ADDRESS_REPORT.value){
                if (view.id == R.id.car_online_report_layout){
                    //点击上报位置
                    listener?.onReport()
                }
            }
        }
    }
    /**
     * 设置可选的常用点
     */
    fun setCommonAddress(homeAddress: CommonAddressResultG, workAddress: CommonAddressResultG){
        headView?.setCommonAddress(homeAddress, workAddress)
    }
    /**
     * 设置默认列表
     */
    fun setDefaultList(defaultList : MutableList<SearchBean>){
        // The elements are copied, so later changes to the caller's list show only after the next
        // setter call.
        this.defaultList.clear()
        this.defaultList.addAll(defaultList)
        refreshList()
    }

    /**
     * 设置历史列表
     * @param historyList 列表
     */
    fun setHistoryList(historyList : MutableList<SearchBean>) {
        this.historyList.clear()
        this.historyList.addAll(historyList)
        refreshList()
    }

    /**
     * 设置对应数据的标题
     */
    fun setTypeData(type : Int){
        // refreshList also reads type for its section titles, but only on the next refresh;
        // changing it here does not retitle rows already shown.
        this.type = type
        headView?.setTypeData(type)
    }
    /**
     * 设置大字体
     */
    fun setLargeFont(){
        adapter?.setTextSize(Dip.dip2px(19))
    }
    @SuppressLint("NotifyDataSetChanged")
    private fun refreshList(){
        // Order is history title and items, then default title and items, then the report row. For
        // example, 2 history items, no defaults and no report support give 3 entries: the title,
        // then the two items.
        allPoints.clear()
        if(historyList.isNotEmpty()){
            SearchBean().let {
                it.customType = HailingSearchType.SEARCH_HISTORY.type
                it.title = "历史记录"
                allPoints.add(it)
            }
            allPoints.addAll(historyList)
        }
        if(defaultList.isNotEmpty()){
            SearchBean().let {
                it.customType = HailingSearchType.SEARCH_DEFAULT.type
                // type 0 (pick-up point per the field doc) gets the nearby-places title; any other
                // value gets the popular-recommendations title.
                it.title = if(type == 0) {"附近地点"} else {"热门推荐"}
                allPoints.add(it)
            }
            allPoints.addAll(defaultList)
        }
        if(supportReport) {
            SearchBean().let {
                it.customType = HailingSearchType.ADDRESS_REPORT.type
                // The report row's title is just the single character for boarding or alighting,
                // chosen by type.
                it.title = if(type == 0) {"上"} else {"下"}
                allPoints.add(it)
            }
        }
        adapter?.notifyDataSetChanged()
    }

    /**
     * 支持位置上报
     *
     */
    fun setSupportReport(){
        // This does not refresh the list; the report row appears only on the next setDefaultList
        // or setHistoryList.
        supportReport = true
    }

    fun setOnSearchDefaultListener(listener: OnSearchDefaultListener?) {
        this.listener = listener
        // headView exists only when showHead was true, so without a header only this view keeps
        // the listener.
        headView?.listener = listener
    }
    interface OnSearchDefaultListener{
        fun onAddress(searchBean: SearchBean)
        fun onRemoveCache()
        /*上报位置*/
        fun onReport()
        /*地图选点*/
        fun onMap()
        /*点击常用点*/
        fun onCommon(commonAddress: CommonAddressResultG?, type: CarAddressType)
    }
}
