/*
 * Shows one service-package benefit as a card with two actions: one button forwards to the
 * listener's onService, the other reads a hotline number from the benefit's JSON data and passes
 * it to onCall. The layout is inflated and its two labels set bold once at construction, and
 * setServiceData fills the texts and wires the clicks. The listener is read only at click time, so
 * it may be set before or after setServiceData.
 */
package com.caltevan.client.car.intercity.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import app.databinding.FourTextBinding
import com.caltevan.base.data.global.ServicePackageBenefitOnce
import com.caltevan.base.util.BaseLibUtil
import com.caltevan.car.client.R
import com.caltevan.client.util.RxViewUtils
import org.json.JSONObject

class ServicePackageTel(context: Context) : LinearLayout(context) {

    private var listener: OnServicePackageTelListener? = null
    private var binding: FourTextBinding? = null

    init {
        initView()
    }

    private fun initView() {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.widget_car_service_package_tel, this, true)
        BaseLibUtil.setCustomBold(binding?.secondText)
        BaseLibUtil.setCustomBold(binding?.firstText)
    }

    @SuppressLint("SetTextI18n")
    fun setServiceData(benefit: ServicePackageBenefitOnce, str: String) {
        binding?.listLayout?.visibility = VISIBLE
        binding?.secondText?.text = "权益$str: ${benefit.name}"
        binding?.firstText?.text = benefit.name
        // The hotline handler captures the benefit passed to this call, so a click always uses the
        // data from the call that set it up.
        RxViewUtils.clicks(binding?.thirdText) {
            notifyService(it)
        }
        RxViewUtils.clicks(binding?.fourthText) {
            callHotline(benefit, it)
        }
    }

    private fun notifyService(v: Void?) {
        listener?.onService()
    }

    // Reads the hotline number from the benefit's JSON data
    private fun callHotline(benefit: ServicePackageBenefitOnce, v: Void?) {
        // Null data makes the click do nothing. Data that isn't valid JSON, or that lacks a
        // "hotline" key, makes getString throw a JSONException, which is not caught here.
        benefit.data?.let {
            val phone = JSONObject(it).getString("hotline")
            if (!phone.isNullOrBlank()) {
                listener?.onCall(phone)
            }
        }

    }

    interface OnServicePackageTelListener {
        fun onService()
        fun onCall(phone: String)
    }

    fun setServicePackageInsureListener(listener: OnServicePackageTelListener) {
        this.listener = listener
    }
}
