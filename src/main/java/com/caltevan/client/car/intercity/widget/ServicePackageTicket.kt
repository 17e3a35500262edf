/*
 * Shows one benefit as a ticket-style row: a labelled benefit line, the benefit name as a title
 * and a passenger footer with a small passenger icon on its left. Inflation and bolding happen
 * once at construction, and setBenefitData only fills in content.
 */
package com.caltevan.client.car.intercity.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.databinding.TripTextBinding
import com.caltevan.base.data.global.ServicePackageBenefitOnce
import com.caltevan.base.util.BaseLibUtil
import com.caltevan.car.client.R
import com.caltevan.lib.util.Dip

class ServicePackageTicket(context: Context) : LinearLayout(context) {

    private var binding: TripTextBinding? = null

    init {
        initView()
    }

    private fun initView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.widget_car_service_package_ticket, this, true)
        BaseLibUtil.setCustomBold(binding?.contentText)
        BaseLibUtil.setCustomBold(binding?.titleText)
    }

    @SuppressLint("SetTextI18n")
    fun setBenefitData(benefit: ServicePackageBenefitOnce, str: String, passenger: String) {
        binding?.contentText?.text = "权益$str: ${benefit.name}"
        binding?.titleText?.text = benefit.name
        binding?.footerText?.text = passenger
        val set = ContextCompat.getDrawable(context, R.mipmap.car_icon_passenger_package)
        // setCompoundDrawables draws with the drawable's own bounds, so they are set first, here
        // to a square Dip.dip2px(16) on each side. A missing drawable leaves dr null and the
        // footer with no icon.
        val dr = set?.apply {
            setBounds(0, 0, Dip.dip2px(16), Dip.dip2px(16))
        }
        binding?.footerText?.compoundDrawablePadding = Dip.dip2px(6)
        binding?.footerText?.setCompoundDrawables(dr, null, null, null)
    }
}
