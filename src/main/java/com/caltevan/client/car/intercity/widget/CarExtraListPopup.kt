/*
 * Shows a full-screen popup that lists extra products, filled from either member lines or service
 * packages, and reports row taps through OnExtraListListener. Setup runs in a fixed order: the
 * binding is inflated, the popup is made the content view, the panel is positioned, the close
 * clicks are wired, and the RecyclerView gets its adapter. Both list setters clear and refill
 * extraList, which is the list handed to the adapter, and then redraw every row. Callers chain
 * setExtraListListener, a setter, and showPopup, which toggles the popup between shown and
 * dismissed.
 */
package com.caltevan.client.car.intercity.widget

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
import com.caltevan.base.data.global.ServicePackageInfo
import com.caltevan.base.util.log.LogF
import com.caltevan.car.client.R
import com.caltevan.client.car.intercity.adapter.CarExtraListAdapter
import com.caltevan.client.data.bean.CarExtraBean
import com.caltevan.lib.util.AppUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import app.databinding.PhotoListBinding

class CarExtraListPopup(activity: Activity) : PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT) {

    val binding : PhotoListBinding

    private val extraList : MutableList<CarExtraBean> = mutableListOf()
    private var listener : OnExtraListListener?  = null
    var adapter : CarExtraListAdapter?  = null
    var activity : Activity

    /**
     * binding must be inflated before initView, because initView and every later step read
     * binding's views.
     */
    init {
        this.activity = activity
        val inflater: LayoutInflater = LayoutInflater.from(activity)
        binding = DataBindingUtil.inflate(inflater, R.layout.popup_car_extra_list, null, false)
        this.isOutsideTouchable = false
        this.isClippingEnabled = false
        // The popup is focusable but does not treat outside touches as dismissal, so taps that
        // close it come from the overlay and photoImage handlers in bindClicks.
        this.isFocusable = true
        this.contentView = binding.root
        initView()
    }

    @SuppressLint("SetTextI18n")
    fun setTitle(title : String?) {
        // The title may be null, and string interpolation turns null into the text "null" in front
        // of the fixed suffix.
        this.binding.countText.text  = "${title}产品列表"
    }

    private fun initView() {
        AppUtil.isNavigationBarExist(activity,binding.photoContainer)
        val params = binding.photoContainer.layoutParams as FrameLayout.LayoutParams
        // Pushes the panel down by a third of the screen height, so a 2400 px tall display gives
        // an 800 px top margin.
        params.topMargin = activity.resources.displayMetrics.heightPixels/3
        binding.photoContainer.layoutParams = params
        bindClicks()
        initRecycler()
    }


    fun setExtraListListener(listener: OnExtraListListener) : CarExtraListPopup {
        this.listener = listener
        return this
    }


    private fun bindClicks() {
        binding.overlayContainer.setOnClickListener {
            dismiss()
        }
        // Tapping the panel only logs and does not close the popup, unlike tapping the overlay or
        // photoImage.
        binding.photoContainer.setOnClickListener {
            LogF.d("ServiceMemberPopup", "click")
        }
        binding.photoImage.setOnClickListener {
            dismiss()
        }
    }

    private fun initRecycler() {
        binding.photoList.layoutManager = LinearLayoutManager(activity)
        // The adapter starts with a ticket price of 0.0 until setPrice replaces it.
        adapter = CarExtraListAdapter(activity, extraList,0.0)
        binding.photoList.adapter = adapter
        // The position is the adapter row index, so it matches an index into extraList as it was
        // last filled.
        adapter?.setOnItemChildClickListener { _: BaseQuickAdapter<*, *>, view: View, position ->
            when (view.id) {
                R.id.item_car_extra_right_click -> {
                    listener?.onRight(position)
                }
                R.id.item_car_extra_submit_click -> {
                    listener?.onSubmit(position)
                }
            }
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    fun setMemberCardList(list : ArrayList<MemberLineResultG>?) {
        // A null list still clears the old rows, which leaves the popup empty.
        extraList.clear()
        if (list != null) {
            for (g in list) {
                // Member-line items use the single-argument CarExtraBean constructor.
                extraList.add(CarExtraBean(g))
            }
        }
        adapter?.notifyDataSetChanged()
    }


    @SuppressLint("NotifyDataSetChanged")
    fun setPrice(ticketPrice : Double) {
        // Only stores the price on the adapter and does not call notifyDataSetChanged here.
        adapter?.ticketPrice = ticketPrice
    }


    @SuppressLint("NotifyDataSetChanged")
    fun setServicePackageList(list: ArrayList<ServicePackageInfo>?) {
        extraList.clear()
        if (list != null) {
            for (g in list) {
                // Package items pass null as the first constructor argument and the package as the
                // second.
                extraList.add(CarExtraBean(null, g))
            }
        }
        adapter?.notifyDataSetChanged()
    }


    fun showPopup () : CarExtraListPopup {
        if (isShowing) {
            dismiss()
        } else {
            // Each call flips the state: a second call while the popup is showing dismisses it.
            showAtLocation(binding.root,Gravity.TOP,0,0)
        }
        return this
    }


    interface OnExtraListListener{
        fun onRight(extraPosition : Int)
        fun onSubmit(extraPosition: Int)
    }

}
