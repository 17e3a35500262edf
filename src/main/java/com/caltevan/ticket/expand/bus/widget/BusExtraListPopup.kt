/*
 * Shows a full-screen popup with a list of BusCardBean rows built either from member lines or from
 * service packages, and each setter replaces the whole list. The rows live in one list shared with
 * BusCardAdapter, so the setters change it in place and then notify. Child taps on a row are
 * passed by position to OnExtraListListener as onRight or onSubmit. The content frame starts a
 * third of the way down the screen, and tapping outside it or on the image closes the popup.
 */
package com.caltevan.ticket.expand.bus.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.caltevan.base.data.global.MemberLineResultG
import com.caltevan.base.util.log.LogF
import com.caltevan.lib.util.AppUtil
import com.caltevan.ticket.client.R
import com.caltevan.ticket.data.entity.bus.BusCardBean
import com.caltevan.ticket.data.entity.bus.RevenueStrategyInfo
import com.caltevan.ticket.expand.bus.adapter.BusCardAdapter

import app.ticket.binding.RecyclerBinding2

class BusExtraListPopup(var activity: Activity) : PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) {

    /**
     * This exact instance is handed to the adapter, so it must be cleared and refilled, never
     * reassigned.
     */
    private var cardList: MutableList<BusCardBean> = ArrayList()

    private var adapter: BusCardAdapter? = null

    private var listener: OnExtraListListener? = null

    val binding = DataBindingUtil.inflate<RecyclerBinding2>(
        LayoutInflater.from(activity),R.layout.popup_bus_extra_list, null, false)

    init {

        isOutsideTouchable = false
        // With clipping off, the full-screen window may extend past the screen bounds.
        isClippingEnabled = false
        isFocusable = true
        contentView = binding.root

        // binding is declared above init, so it is already inflated when initView runs; moving it
        // below init would break this.
        initView()

    }

    private fun initView() {
        AppUtil.isNavigationBarExist(activity,binding.frame)

        val frameLayoutParams = binding.frame.layoutParams as FrameLayout.LayoutParams
        val height = activity.resources.displayMetrics.heightPixels
        // For example, a 2400 px tall display gives a top margin of 800 px.
        frameLayoutParams.topMargin = height / 3
        binding.frame.layoutParams = frameLayoutParams

        setBindClickListener()

        setAdapter()

    }

    private fun setAdapter() {

        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        // The price starts at 0.0 until setPrice is called.
        adapter = BusCardAdapter(activity,cardList,0.0)
        binding.recyclerView.adapter = adapter
        adapter?.setOnItemChildClickListener { adapter, view, position ->
            when(view.id){
                // position is the row's index in cardList, so the listener can look up the card
                // from the same order.
                R.id.item_car_extra_right_click -> listener?.onRight(position)
                R.id.item_car_extra_submit_click -> listener?.onSubmit(position)
            }
        }

    }

    private fun setBindClickListener() {

        binding.secondFrame.setOnClickListener { onCloseClick(it) }
        // A tap on the content frame only logs and does not close the popup.
        binding.frame.setOnClickListener { logClick(it) }
        binding.image.setOnClickListener { onDismissClick(it) }

    }

    private fun onDismissClick(it: View?) {
        dismiss()
    }

    private fun logClick(it: View?) {
        LogF.d("ServiceMemberPopup","click")
    }

    private fun onCloseClick(it: View?) {
        dismiss()
    }

    fun getAdapter(): BusCardAdapter? {
        return adapter
    }

    /**
     * This only swaps the field; the RecyclerView keeps the adapter set during initView, while
     * later notify and price calls go to the new one.
     */
    fun setAdapter(adapter: BusCardAdapter?) {
        this.adapter = adapter
    }

    fun setExtraListListener(listener: OnExtraListListener): BusExtraListPopup {
        this.listener = listener
        return this
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setMemberCardList(memberList: ArrayList<MemberLineResultG>?) {
        this.cardList.clear()
        memberList?.forEach {
            cardList.add(BusCardBean(it))
        }
        adapter?.notifyDataSetChanged()
    }

    interface OnExtraListListener {
        fun onSubmit(extraPosition: Int)
        fun onRight(extraPosition: Int)
    }

    /**
     * Calling this while the popup is showing closes it instead of showing it again.
     */
    fun showPopup() : BusExtraListPopup{
        if (isShowing) {
            dismiss()
        } else {
            showAtLocation(binding.root, Gravity.TOP, 0, 0)
        }
        return this
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setPrice(ticketPrice: Double) {
        // Only the adapter's field changes; no notify call follows, so rows pick up the price when
        // they are next bound.
        adapter?.ticketPrice = ticketPrice
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setServicePackageList(servicePackages: MutableList<RevenueStrategyInfo>?) {
        this.cardList.clear()
        servicePackages?.forEach {
            // Service package rows are built with no member line.
            cardList.add(BusCardBean(null, it))
        }
        adapter?.notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    fun setTitle(title: String?) {
        // A null title becomes the text "null" in the string template.
        binding.textView.text = "${title}产品列表"
    }
}
