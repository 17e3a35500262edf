/*
 * A titled card that lists insurance items in a nested RecyclerView. setInsureData fills the
 * header and builds the list. A tap on an item's detail view sends that item's policy URL to the
 * OnServicePackageInsureListener.
 */
package com.caltevan.client.car.intercity.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.MostRecyclerListBinding
import com.caltevan.base.data.global.ServicePackageBenefitOnce
import com.caltevan.base.util.BaseLibUtil
import com.caltevan.car.client.R
import com.caltevan.client.car.intercity.adapter.CarPackageInsureAdapter
import com.caltevan.client.data.bean.InsureBean
import com.caltevan.client.data.enums.QuickOrderState
import com.caltevan.lib.util.TextUtil

class ServicePackageInsure(context: Context) : LinearLayout(context) {

    private var binding: MostRecyclerListBinding? = null
    private var adapter: CarPackageInsureAdapter? = null

    init {
        bindViews()
    }

    private fun bindViews() {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.widget_car_service_package_insure, this, true
        )
        BaseLibUtil.setCustomBold(binding?.textOne)
        BaseLibUtil.setCustomBold(binding?.textThree)
    }

    fun getAdapter(): CarPackageInsureAdapter? {
        return adapter
    }

    /**
     * A value stored here is replaced the next time setInsureData runs, because showInsureList
     * always builds a new adapter.
     */
    fun setAdapter(adapter: CarPackageInsureAdapter?) {
        this.adapter = adapter
    }

    private fun showInsureList(list: MutableList<InsureBean>, state: QuickOrderState?) {
        // A new layout manager and adapter are created on every call; nested scrolling is turned
        // off so the list scrolls with its parent.
        binding?.recyclerList?.layoutManager = LinearLayoutManager(context)
        adapter = CarPackageInsureAdapter(context, list, state)
        binding?.recyclerList?.setAdapter(adapter)
        binding?.recyclerList?.setNestedScrollingEnabled(false)
        adapter?.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.item_package_insure_detail) {
                // The position indexes the same list that was handed to the adapter; items whose
                // policy URL is null or blank produce no callback.
                val insure = list[position]
                val url = insure.insureInfo?.insurePolicyUrl
                if (!url.isNullOrBlank()) {
                    listener?.onPdf(url)
                }
            }
        }
    }

    private var listener: OnServicePackageInsureListener? = null

    fun setServicePackageInsureListener(listener: OnServicePackageInsureListener) {
        this.listener = listener
    }

    interface OnServicePackageInsureListener {
        fun onPdf(url: String)
    }

    @SuppressLint("SetTextI18n")
    fun setInsureData(
        benefit: ServicePackageBenefitOnce,
        str: String,
        insureList: MutableList<InsureBean>,
        orderState: QuickOrderState?,
        userPhone: String?
    ) {
        binding?.textOne?.text = "权益${str}: ${benefit.name}"
        // The header shows the phone as returned by TextUtil.getSecretPhone, which is passed null
        // unchanged when no phone is given.
        binding?.textTwo?.text = TextUtil.getSecretPhone(userPhone)

        showInsureList(insureList, orderState)
    }
}
