package com.caltevan.client.car.online.search.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.TextImageRecyclerBinding
import com.caltevan.car.client.R
import com.caltevan.client.car.online.search.adapter.HailingAddressAdapter
import com.caltevan.client.data.dao.SearchBean
import com.caltevan.client.data.enums.HailingSearchType
import com.caltevan.client.util.RxViewUtils
import com.caltevan.lib.util.Dip
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * Hosts the address search results and the friendly view. With reporting enabled, a report row is
 * appended after non-empty results.
 */
class SearchAddressView constructor(
    context: Context, attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {

    //绑定view
    private lateinit var binding: TextImageRecyclerBinding

    //适配器
    var adapter: HailingAddressAdapter? = null

    //列表数据
    private val addressList: MutableList<SearchBean> = ArrayList()

    //监听
    var listener: OnSearchAddressListener? = null

    //是否支持上报
    private var supportReport = false

    //上下车类型
    var type: Int = 0
    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.widget_car_search_address_view,
            this,
            true
        )
        // Runs in init, so the adapter exists before any setter is called.
        initView()
    }

    /**
     * 隐藏提示框
     */
    fun hideFriendlyView() {
        binding.frameLayout.visibility = View.GONE
    }

    /**
     * 初始化列表
     */
    fun initRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        adapter = HailingAddressAdapter(context, addressList).apply {
            setOnItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener { adapter, view, i ->
                val type = addressList[i].itemType
                if (type == HailingSearchType.ADDRESS_REPORT.value) {
                    if (view.id == R.id.car_online_report_report) {
                        this@SearchAddressView.listener?.onReport()
                    }
                } else if (type == HailingSearchType.NORMAL.value) {
                    if (view.id == R.id.online_address_layout) {
                        // When a result has sub POIs, the first sub POI is delivered instead of
                        // the row itself.
                        val list = addressList[i].subPoiList
                        if (null != list && list.isNotEmpty()) {
                            this@SearchAddressView.listener?.onAddress(list[0])
                        } else {
                            this@SearchAddressView.listener?.onAddress(addressList[i])
                        }
                    }
                }
            })
        }
        binding.recyclerView.adapter = adapter
    }

    /**
     * 初始化控件
     */
    fun initView() {
        RxViewUtils.clicks(binding.textImage) { listener?.onReport() }
        initRecyclerView()
    }

    /**
     * 设置列表数据
     * @param list MutableList<SearchBean>
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setAddressList(searchText: String, list: MutableList<SearchBean>) {
        addressList.clear()
        // The report row is added only when reporting is on and the new list is non-empty. Empty
        // results show no report row.
        addressList.addAll(list)
        adapter?.setHighLight(searchText)
        if (supportReport && list.isNotEmpty()) {
            val bean = SearchBean().apply {
                customType = HailingSearchType.ADDRESS_REPORT.type
                // Type 0 gives "上" and any other value gives "下". setTypeData must run before this
                // call to affect the title.
                title = if (this@SearchAddressView.type == 0) "上" else "下"
            }
            addressList.add(bean)
        }
        adapter?.notifyDataSetChanged()
    }

    fun setLargeFont() {
        // Converts 19dp to pixels. No refresh is triggered here.
        adapter?.setTextSize(Dip.dip2px(19))
    }

    /**
     * 设置监听
     * @param listener OnSearchAddressListener?
     */
    fun setOnSearchAddressListener(listener: OnSearchAddressListener?) {
        this.listener = listener
        // The adapter keeps its own listener reference. Assigning the public listener property
        // directly does not reach it.
        adapter?.setListener(listener)
    }

    /**
     * 设置支持上报
     */
    fun setSupportReport() {
        // There is no way to switch this off. It takes effect on the next setAddressList.
        supportReport = true
    }

    /**
     * 设置上下车类型
     */
    fun setTypeData(type:Int) {
        this.type = type
    }

    /**
     * 显示提示框
     */
    fun showFriendlyView(isReport: Boolean) {
        binding.frameLayout.visibility = View.VISIBLE
        // The report button is shown only when isReport is true, and is hidden otherwise.
        binding.textImage.visibility = if(isReport) View.VISIBLE else View.GONE
    }

    /**
     * @desc ：监听
     */
    interface OnSearchAddressListener {

        /**
         * 选择地址
         */
        fun onAddress(searchBean: SearchBean)

        /**
         * 上报
         */
        fun onReport()

    }
}
