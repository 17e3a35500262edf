/*
 * A LinearLayout that inflates widget_hailing_free_insure and, when its content layout is clicked,
 * opens FreeInsureActivity with the current city number as the "cityNo" extra. The city number is
 * read only at click time, so setCityNo or a direct write to the field may come before or after
 * construction.
 */
package com.caltevan.client.car.online.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil

import com.caltevan.car.client.R
import com.caltevan.client.car.online.FreeInsureActivity
import com.caltevan.client.util.RxViewUtils

import kotlin.jvm.JvmField

import app.databinding.LinearBindingBase

/**
 * 免费保险视图
 */
class FreeInsureView constructor(context: Context, attrs: AttributeSet? = null) :
        LinearLayout(context, attrs) {
    private var binding: LinearBindingBase = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.widget_hailing_free_insure, this, true)
    @JvmField
    var cityNo:String = ""

    init {
        bindClickListeners()
    }

    @SuppressLint("SetTextI18n")
    private fun bindClickListeners() {
        RxViewUtils.clicks(binding.contentLayout) { startFreeInsureActivity() }
    }

    private fun startFreeInsureActivity() {
        val intent = Intent(context, FreeInsureActivity::class.java)
        // An empty cityNo is sent as is when no city was set.
        intent.putExtra("cityNo", cityNo)
        context.startActivity(intent)
    }

    fun setCityNo(cityNo: String){
        this.cityNo = cityNo
    }
}
