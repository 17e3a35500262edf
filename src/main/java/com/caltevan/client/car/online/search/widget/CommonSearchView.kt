/*
 * Row of common-address shortcuts for a search screen: home, work and an optional map entry.
 * Clicks are bound once in init through RxViewUtils and forwarded to listener. Home and work pass
 * their stored address only when it exists and is marked set, otherwise null, together with the
 * CarAddressType so the listener can tell which entry was tapped. setCommonAddress stores both
 * addresses and pushes them into the child views.
 */
package com.caltevan.client.car.online.search.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.caltevan.base.data.global.CommonAddressResultG
import com.caltevan.car.client.R
import com.caltevan.client.data.enums.CarAddressType
import com.caltevan.client.util.RxViewUtils
import app.databinding.CommonAddressBinding2

class CommonSearchView : LinearLayout {
    /**
     * Initialized before the init block runs, so bindClicks finds the inflated child views.
     */
    private val binding: CommonAddressBinding2 = DataBindingUtil.inflate(
        LayoutInflater.from(getContext())!!,
        R.layout.widget_car_common_search_view, this, true
    ) as CommonAddressBinding2

    var homeAddress: CommonAddressResultG? = null
    var workAddress: CommonAddressResultG? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    init {
        bindClicks()
    }

    var listener: SearchDefaultView.OnSearchDefaultListener? = null

    private fun bindClicks() {
        RxViewUtils.clicks(binding.startAddressView) { aVoid -> onHomeClick(aVoid) }

        RxViewUtils.clicks(binding.extraAddressView) { aVoid -> onWorkClick(aVoid) }

        RxViewUtils.clicks(binding.endAddressView) { aVoid -> onMapClick(aVoid) }
    }

    private fun onHomeClick(aVoid: Void?) {
        // A missing or unset home address is sent as null, so the listener can offer to create one
        // instead of using it.
        if ((homeAddress != null) && (homeAddress!!.isSet)) {
            if (listener != null) {
                listener!!.onCommon(homeAddress!!, CarAddressType.HOME)
            }
        } else {
            if (listener != null) {
                listener!!.onCommon(null, CarAddressType.HOME)
            }
        }
    }

    private fun onWorkClick(aVoid: Void?) {
        // Same rule as home, tagged WORK.
        if ((workAddress != null) && (workAddress!!.isSet)) {
            if (listener != null) {
                listener!!.onCommon(workAddress!!, CarAddressType.WORK)
            }
        } else {
            if (listener != null) {
                listener!!.onCommon(null, CarAddressType.WORK)
            }
        }
    }


    private fun onMapClick(aVoid: Void?) {
        if (listener != null) {
            listener!!.onMap()
        }
    }


    /**
     * Until this runs, both fields are null, so home and work clicks pass null.
     */
    fun setCommonAddress(homeAddress: CommonAddressResultG, workAddress: CommonAddressResultG) {
        this.homeAddress = homeAddress
        this.workAddress = workAddress

        binding.startAddressView!!.setCommonAddress(homeAddress)
        binding.extraAddressView!!.setCommonAddress(workAddress)
    }

    /***
     * 设置数据类型
     */
    fun setTypeData(type: Int) {
        // Only type 1 shows the map entry; every other value hides it.
        if (type == 1) binding.endAddressView!!.setVisibility(VISIBLE)
        else binding.endAddressView!!.setVisibility(GONE)
    }
}
