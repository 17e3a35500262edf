/*
 * Shows a full-screen upsell popup that suggests adding a service package and lists the package's
 * benefits. It offers cancel, confirm and protocol actions to an OnRevenueListener. The
 * constructor inflates the layout and wires the clicks, and bindClicks also builds the
 * RecyclerView, so the adapter exists as soon as the popup is constructed. setRevenueData fills
 * the title, the price button and the benefit rows, and it returns this so that showPopup can be
 * chained after it.
 */
package com.caltevan.client.car.intercity.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltevan.base.data.global.ServicePackageInfo
import com.caltevan.car.client.R
import com.caltevan.client.car.intercity.adapter.CarExtraRevenueAdapter
import com.caltevan.client.data.bean.ItemBean
import com.caltevan.client.util.RxViewUtils
import com.caltevan.lib.R as LibR
import com.caltevan.lib.util.TextUtil
import app.databinding.MostListBinding2

open class CarExtraRevenuePopup(activity: Activity) : PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT) {

    val binding : MostListBinding2


    private val revenueItems : MutableList<ItemBean> = mutableListOf()
    private var listener : OnRevenueListener?  = null
    var adapter : CarExtraRevenueAdapter?  = null
    var activity : Activity

    init {
        this.activity = activity
        val inflater: LayoutInflater = LayoutInflater.from(activity)
        binding = DataBindingUtil.inflate(inflater, R.layout.popup_car_revenue, null, false)
        // Unlike CarExtraListPopup, this popup is dismissed by touches outside it.
        this.isOutsideTouchable = true
        this.isClippingEnabled = false
        this.contentView = binding.root
        bindClicks()
    }

    private fun initRecycler() {
        binding.listView.layoutManager = LinearLayoutManager(activity)
        adapter = CarExtraRevenueAdapter(activity, revenueItems)
        binding.listView.adapter = adapter
    }

    private fun bindClicks() {
        RxViewUtils.clicks(binding.firstText) {
            // Cancel and confirm dismiss the popup first and then notify the listener.
            dismiss()
            listener?.onCancel()
        }
        RxViewUtils.clicks(binding.secondText) {
            dismiss()
            listener?.onEnsure()
        }
        RxViewUtils.clicks(binding.thirdText) {
            // The protocol action keeps the popup open.
            listener?.onProtocol()
        }
        binding.secondIcon.setOnClickListener {
            // The close icon dismisses the popup without calling any listener method.
            dismiss()
        }
        initRecycler()
    }


    fun setOnRevenueListener(listener: OnRevenueListener?) : CarExtraRevenuePopup {
        this.listener = listener
        return this
    }


    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    fun setRevenueData(servicePackage: ServicePackageInfo, servicePackagePrice: String, count: Int): CarExtraRevenuePopup {
        binding.thirdText.text = "建议添加 ${servicePackage.name}套餐"
        // The displayed total is the unit price times the count, so "10" with a count of 3 gives
        // 30.0 before it is formatted by subZeroAndDot.
        val ticketPrice =  TextUtil.strToDouble(servicePackagePrice) * count
        binding.secondText.text = "确认加购 +¥${TextUtil.subZeroAndDot(ticketPrice)}"
        revenueItems.clear()
        // When benefitDtos is null, the old rows are still cleared and the list ends up empty.
        servicePackage.benefitDtos?.let {
            for (benefitDtoX in it) {
                // Every benefit row gets the same colour and icon and an empty last field.
                val item = ItemBean(benefitDtoX.name, R.color.car_blue_text_17, R.mipmap.icon_correct_blue, "")
                revenueItems.add(item)
            }
        }
        adapter?.notifyDataSetChanged()
        return this
    }


    fun showPopup () : CarExtraRevenuePopup {
        if (isShowing) {
            dismiss()
        } else {
            // The animation style is set before showAtLocation because PopupWindow applies it when
            // the popup is shown.
            animationStyle = LibR.style.PickerDialogStyle
            showAtLocation(binding.root, Gravity.TOP, 0, 0)
        }
        return this
    }

    interface OnRevenueListener {
        fun onCancel()
        fun onEnsure()
        fun onProtocol()
    }

}
