/*
 * Shows one calendar tab as a pair of texts, a date label and a weekday value, inflated into this
 * frame through data binding. The owning tab bar fills the texts once with setText and then calls
 * setChoice whenever the tab gains or loses selection, so the look depends only on the last
 * setChoice call.
 */
package com.caltevan.client.widget.calendar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.databinding.ContainerTextBinding
import com.caltevan.base.util.BaseLibUtil
import com.caltevan.car.client.R

/**
 * 类描述：班次选择的日历TabLayout
 * 包含时间和星期说明
 */
class CalendarTabView@JvmOverloads constructor(customContext: Context, attrs: AttributeSet?) : FrameLayout(customContext, attrs) {
    private var binding: ContainerTextBinding = DataBindingUtil.inflate(LayoutInflater.from(customContext), R.layout.widget_car_calendar_tab_view, this, true)

    /**
     * Returns this view so the call can be chained right after construction; the weekday text is
     * always given the custom bold style.
     */
    fun setText(text: String?, week: String?): CalendarTabView {
        binding.labelText.text = text
        binding.valueText.text = week
        BaseLibUtil.setCustomBold(binding.valueText)
        return this
    }

    fun setChoice(isChoice: Boolean) {
        if (isChoice) {
            val color = ContextCompat.getColor(context, R.color.white)
            binding.labelText.setTextColor(color)
            binding.valueText.setTextColor(color)
            binding.containerLayout.setBackgroundResource(R.drawable.shape_blue_6)
        } else {
            val color = ContextCompat.getColor(context, R.color.text_dim)
            binding.labelText.setTextColor(color)
            binding.valueText.setTextColor(color)
            binding.containerLayout.setBackgroundResource(R.color.trans_0)
        }
    }
}
