/*
 * Builds the header above a city list, with an optional current-location row, a three-column grid
 * of recent cities, and a clear-history action. `isLocated` and `noChoice`, both set by
 * setLocation, decide what a tap on the location row does. An unlocated state asks the listener to
 * retry locating, a located and served city reports onCity, and a located but unserved city does
 * nothing. History taps report the tapped city from the same list the adapter displays.
 */
package com.caltevan.client.car.intercity.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.ConstraintListBinding
import com.caltevan.base.util.BaseLibUtil
import com.caltevan.base.util.RxViewUtils
import com.caltevan.car.client.R
import com.caltevan.client.car.intercity.adapter.IntercityHistoryAdapter
import com.caltevan.client.data.dao.CarCityResult
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

@SuppressLint("ViewConstructor")
class IntercityHeadView(context: Context, isShowLocation:Boolean): LinearLayout(context) {
    /**
     * Fixed at construction and read only while building the view, so it decides once whether the
     * location row exists.
     */
    private var showLocation:Boolean =isShowLocation
    private var isLocated = false
    private var noChoice = false
    private var listener: OnHeadListener?=null
    private val history:MutableList<CarCityResult> = mutableListOf()

    private var historyAdapter: IntercityHistoryAdapter? = null
    private val binding:ConstraintListBinding=DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.widget_car_intercity_head, this, true)

    init {
        initView()
    }

    private fun initView(){
        binding.firstPanel.visibility = if (showLocation) View.VISIBLE else View.GONE
        binding.secondPanel.let { RxViewUtils.clicks(it) {
            when {
                !isLocated -> listener?.onLocation()
                !noChoice -> listener?.onCity()
            }
        }}
        // When the row is shown, the context must be an Activity for this cast. Without
        // permission, the row starts in the failed state, so a tap retries locating.
        if (showLocation && !BaseLibUtil.isAllowPermission(context as Activity?))
            setLocation("定位失败", false)
        binding.recyclerView.layoutManager = GridLayoutManager(context,3)
        binding.recyclerView.addOnItemTouchListener(object : OnItemClickListener(){
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                // `history` is the same list instance given to the adapter, so grid positions
                // index it directly.
                listener?.onHistory(history[position])
            }
        })
        historyAdapter = IntercityHistoryAdapter(history)
        binding.recyclerView.adapter = historyAdapter
        binding.titleText.let { RxViewUtils.clicks(it) { listener?.onClear() } }
    }

    fun getNoChoice(): Boolean = noChoice

    @SuppressLint("NotifyDataSetChanged")
    fun setHistory(historyValue:List<CarCityResult>?){
        // Null or empty input only hides the section. The previous items stay in the list.
        if (historyValue == null || historyValue.isEmpty()){
            binding.constraintLayout.visibility = View.GONE
        }else{
            binding.constraintLayout.visibility = View.VISIBLE
            history.clear()
            history.addAll(historyValue)
            historyAdapter?.notifyDataSetChanged()
        }
    }

    fun setLocation(city:String?, isLocation:Boolean = true, isService:Boolean = true){
        this.isLocated = isLocation
        binding.firstLabel.text = city
        // Not located, or located in an unserved city, counts as no choice. setLocation("定位失败",
        // false) shows "刷新" in blue, and a tap calls onLocation. setLocation(city, true, false)
        // shows "未开通" in grey, and a tap does nothing.
        this.noChoice = !isLocation || !isService
        val color = if (noChoice) R.color.grey_text_10 else R.color.text_dim
        binding.firstLabel.setTextColor(ContextCompat.getColor(context, color))
        if (this.noChoice){
            binding.secondLabel.visibility = View.VISIBLE
            binding.secondLabel.text = if (!isLocation) "刷新" else "未开通"
            val textColor = if (!isLocation) R.color.blue_8 else R.color.grey_text_10
            binding.secondLabel.setTextColor(ContextCompat.getColor(context, textColor))
        }else{
            binding.secondLabel.visibility = View.GONE
        }
    }

    /**
     * Overrides the tap behaviour without touching the labels or colours. The next setLocation
     * call recomputes it.
     */
    fun setNoChoice(value:Boolean){
        this.noChoice = value
    }

    fun setOnHeadListener(onHeadListener: OnHeadListener?){
        this.listener = onHeadListener
    }

    interface OnHeadListener{
        fun onHistory(city:CarCityResult)
        fun onClear()
        fun onCity()
        fun onLocation()
    }
}
