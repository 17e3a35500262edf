/*
 * A row view that inflates a single-text layout into itself and shows a notice string given
 * through setNotifyText.
 */
package com.caltevan.client.car.intercity.widget

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import app.databinding.SingleTextBinding3
import com.caltevan.car.client.R

class NotifyShift(context: Context):LinearLayout(context) {
    private var binding: SingleTextBinding3? = null
    init {
        initBinding()
    }

    private fun initBinding() {
        binding = DataBindingUtil.inflate<SingleTextBinding3>(LayoutInflater.from(context), R.layout.include_car_create_notify,this,true)
    }

    /**
     * The binding is created in init, so the text is set on any call after construction.
     */
    fun setNotifyText(notifyStr: String) {
        binding?.textView?.text = notifyStr
    }
}
