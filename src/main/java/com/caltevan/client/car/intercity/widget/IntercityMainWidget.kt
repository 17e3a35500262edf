/*
 * Shows a departure city, a destination city and a date, lets the user fill them in or swap the
 * cities, and checks the three fields before handing a search intent to the host. The widget never
 * starts activities itself: date, city and search actions go out through OnIntercityListener, and
 * the host returns results through selectData and selectCity. History taps go through the same
 * refresh methods as manual picks and then search straight away. Saving and clearing history go
 * out through OnHistoryListener. A notice line is shown or hidden by refreshNotice.
 */
package com.caltevan.client.car.intercity.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.databinding.CarHistoryBinding
import com.caltevan.base.data.global.ProtocolResultG
import com.caltevan.base.util.BaseLibUtil
import com.caltevan.base.util.RxViewUtils
import com.caltevan.car.client.R
import com.caltevan.client.car.intercity.CalendarActivity
import com.caltevan.client.car.intercity.IntercityShiftActivity
import com.caltevan.client.data.dao.CarCityLineBean
import com.caltevan.client.data.dao.CarCityResult
import com.caltevan.lib.util.DateUtil
import com.caltevan.lib.util.Dip
import com.caltevan.lib.util.TextUtil
import com.caltevan.lib.util.ToastUtil
import com.caltevan.lib.widget.SearchButton

class IntercityMainWidget(context: Context, attrs: AttributeSet? =null): LinearLayout(context, attrs) {
    /**
     * Stays null until initViews inflates the layout, so every view access is null-safe.
     */
    private var binding:CarHistoryBinding? =null
    private var startCity:CarCityResult? =null
    private var endCity:CarCityResult? =null
    private var intercityListener:OnIntercityListener? =null
    private var historyListener:OnHistoryListener? =null
    /**
     * Kept in "yyyy-MM-dd" form because refreshSelectDate parses it with that pattern; the init
     * block sets it to "" afterwards, which startSearch treats as not chosen.
     */
    private var selectDate:String? =null

    private fun initViews(){
        // Attaches the inflated layout to this LinearLayout, so the widget is the root of
        // widget_car_intercity_main.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.widget_car_intercity_main, this, true)
        initHistoryView()
        initClicks()
        val views = listOf<TextView?>(binding?.leftText,binding?.subtitleText,binding?.titleText)
        views.forEach {
            BaseLibUtil.setCustomBold(it)
        }
    }

    private fun initHistoryView(){
        binding?.historyView?.setOnHistoryListener(object :CarHistoryView.OnHistoryListener{
            override fun clearHistory() {
                historyListener?.clearHistory()
            }

            // A history entry restores both cities and then searches, so the search still needs
            // selectDate to be set already.
            override fun choiceHistory(result: CarCityLineBean?) {
                refreshStartCity(result?.startCity)
                refreshEndCity(result?.endCity)
                startSearch()
            }
        })
    }

    private fun initClicks(){
        RxViewUtils.clicks(binding?.leftText) {
            // Request code 0 marks the departure pick and 1 the destination pick, matching what
            // selectCity expects when the host hands the result back.
            intercityListener?.onSelectCity(0,startCity,null)
        }
        RxViewUtils.clicks(binding?.subtitleText) {
            intercityListener?.onSelectCity(1,startCity,endCity)
        }
        RxViewUtils.clicks(binding?.titleText) {
            openCalendar()
        }
        RxViewUtils.clicks(binding?.backImage) {
            swapCities()
        }
        binding?.searchButton?.buttonClicks {
            startSearch()
        }
        RxViewUtils.clicks(binding?.emptyText) {
            intercityListener?.onNotify()
        }
    }

    /**
     * 打开日历
     */
    private fun openCalendar(){
        val intent = Intent(context,CalendarActivity::class.java)
        intent.putExtra("selectDate",selectDate)
        intercityListener?.onSelectDate(intent)
    }

    /**
     * 交换城市
     */
    private fun swapCities(){
        if (startCity ==null){
            ToastUtil.showShortToast(context,R.string.set_departure)
        }else if (endCity ==null){
            ToastUtil.showShortToast(context,R.string.set_destination)
        }else{
            // startCity is saved before refreshStartCity overwrites it. Both cities are non-null
            // here, so neither refresh clears a field.
            val temp = startCity
            refreshStartCity(endCity)
            refreshEndCity(temp)
        }
    }

    /**
     * 开始查询
     */
    private fun startSearch(){
        // Checks run in a fixed order: departure, then destination, then date. Only the first
        // missing field produces a toast.
        if (startCity ==null){
            ToastUtil.showShortToast(context,R.string.set_departure)
        }else if(endCity ==null){
            ToastUtil.showShortToast(context,R.string.set_destination)
        }else if (TextUtil.isEmptyString(selectDate)){
            ToastUtil.showShortToast(context,R.string.select_departure_date)
        }else{
            // The route goes into history before the intent is built, so it is saved even if the
            // host does not act on onSearch.
            historyListener?.saveCityLine(startCity, endCity)
            val intent = Intent(context, IntercityShiftActivity::class.java)
            intent.putExtra("selectDate",selectDate)
            intent.putExtra("isOnlyHire",false)
            intent.putExtra("startCity",startCity)
            intent.putExtra("endCity",endCity)
            intercityListener?.onSearch(intent)
        }
    }

    fun getSearchButtonView():SearchButton?{
        return binding?.searchButton
    }

    /**
     * 选择时间
     */
    fun selectData(intent: Intent?){
        // A missing intent or missing extras passes null, and refreshSelectDate ignores null, so
        // the previous date stays shown.
        var selectDate:String? =null
        if (intent !=null && intent.extras!=null){
            selectDate = intent.extras!!.getString("selectDate")
        }
        refreshSelectDate(selectDate)
    }

    /**
     * 选择城市，0 为起点，1 为终点
     */
    fun selectCity(requestCode:Int,result: CarCityResult?){
        // Any request code other than 0 or 1 is ignored.
        if (requestCode == 0){
            refreshStartCity(result)
        }else if (requestCode == 1){
            refreshEndCity(result)
        }
    }

    /**
     * 设置起始城市
     */
    fun refreshStartCity(result: CarCityResult?){
        // A null result is ignored, so the departure can never be cleared this way.
        // refreshEndCity, by contrast, clears the destination on null.
        result?.let {
            startCity = it
            binding?.leftText?.text = startCity?.displayCurName
        }
    }

    /**
     * 设置结束城市
     */
    fun refreshEndCity(result: CarCityResult?){
        if (result !=null){
            endCity = result
            binding?.subtitleText?.text = endCity?.displayCurName
        }else{
            endCity =null
            binding?.subtitleText?.text = ""
        }
    }

    /**
     * 设置选择的时间
     */
    fun refreshSelectDate(date: String?){
        // A blank or null date, or a widget with no binding yet, leaves both selectDate and the
        // label as they were.
        if (binding!=null && date!=null &&!date.isBlank()){
            selectDate = date
            // The weekday lookup is given a full timestamp at midnight, built from the stored day.
            val week = DateUtil.getDateWeek("$selectDate 00:00:00")
            val format = DateUtil.getDateTime(selectDate,"yyyy-MM-dd", "MM月dd日")
            val text = "$format $week"
            val style = SpannableString(text)
            val sizeSpan = RelativeSizeSpan(0.6f)
            // Only the weekday part is shrunk to 0.6 size. For example, "MM月dd日" is 6 characters
            // plus a space, so the weekday starts at index 7 and the span runs from there to the
            // end.
            style.setSpan(sizeSpan, text.indexOf(week),text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding?.titleText?.text = style
        }
    }

    /**
     * 设置数据
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setCityLine(datas: List<CarCityLineBean>?){
        // Null and empty lists are handled the same way: the history view is hidden and its old
        // data is left untouched.
        if (datas ==null || datas.isEmpty()){
            binding?.historyView?.visibility = View.GONE
        }else{
            binding?.historyView?.setHistoryData(datas)
            binding?.historyView?.visibility = View.VISIBLE
        }
    }

    /**
     * 设置再次购买样式
     */
    fun setReBuyStyle(){
        binding?.rightText?.visibility = View.VISIBLE
    }


    /**
     * 设置公告
     */
    fun refreshNotice(result: ProtocolResultG?){
        result?.let {
            binding?.emptyText?.visibility = View.VISIBLE
            var title = it.title
            // Falls back to contentAbstract when the title is null or blank.
            if (title ==null || title.isBlank()){
                title = it.contentAbstract
            }else{
                title = it.title
            }

            val drawable = ContextCompat.getDrawable(context, R.mipmap.icon_notify)
            // setCompoundDrawables draws the drawable at the bounds it already has, so a square of
            // Dip.dip2px(16) per side must be set first.
            drawable?.setBounds(0, 0, Dip.dip2px(16), Dip.dip2px(16))
            binding?.emptyText?.setCompoundDrawables(drawable, null, null, null)
            binding?.emptyText?.text = title
        }?: let {
            // A null notice hides the line, so a later call with data makes it visible again.
            binding?.emptyText?.visibility = View.GONE
        }
    }

    fun setOnIntercityListener(onIntercityListener: OnIntercityListener?){
        this.intercityListener = onIntercityListener
    }

    fun setOnHistoryListener(onHistoryListener: OnHistoryListener?){
        this.historyListener = onHistoryListener
    }

    init {
        initViews()
        // Runs after the property initializers, so it overrides the null that selectDate was
        // declared with.
        this.selectDate = ""
    }
    


    interface OnIntercityListener{
        fun onSelectDate(intent: Intent?)
        fun onSelectCity(requestCode: Int,startCity:CarCityResult?,endCity:CarCityResult?)
        fun onSearch(intent: Intent?)
        fun onNotify()
    }

    interface OnHistoryListener{
        fun saveCityLine(startCity:CarCityResult?,endCity:CarCityResult?)
        fun clearHistory()
    }
}
