/*
 * A full-screen popup that presents a service package. setServicePackageData fills the header
 * texts, the benefit list, a line of tappable agreement titles and an optional HTML detail.
 * showPopup toggles the popup at the top of the activity window. The benefit adapter is built once
 * in init from the items list, which is later cleared and refilled in place before
 * notifyDataSetChanged. Submit and agreement taps go to the OnServicePackageListener.
 */
package com.caltevan.client.car.intercity.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.WebDetailBinding
import com.caltevan.base.data.global.ServicePackageResultG
import com.caltevan.base.util.log.LogF
import com.caltevan.car.client.R
import com.caltevan.client.car.intercity.adapter.CarExtraPopupRightAdapter
import com.caltevan.client.data.bean.ItemBean
import com.caltevan.lib.util.AppUtil
import com.caltevan.lib.util.TextUtil

class ServicePackagePopup(activity: Activity) : PopupWindow(
    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
) {
    val binding: WebDetailBinding = DataBindingUtil.inflate(
        LayoutInflater.from(activity), R.layout.popup_car_service_package_one, null, false
    )
    var activity: Activity = activity
    private var adapter: CarExtraPopupRightAdapter? = null
    private var items: MutableList<ItemBean>? = mutableListOf()

    init {
        // Focusable so the popup takes input, and clipping is disabled so its window may extend
        // past the screen bounds.
        isOutsideTouchable = false
        isClippingEnabled = false
        isFocusable = true
        contentView = this.binding.root
        initViews()
    }

    private fun bindClicks() {
        binding.bottomLayout.setOnClickListener { dismiss() }
        // These handlers only log, but being clickable, the content and footer handle taps
        // themselves rather than letting them reach views behind.
        binding.contentFrame.setOnClickListener { LogF.d("ServicePackagePopup", "click") }
        binding.footerLayout.setOnClickListener { LogF.d("ServicePackagePopup", "click") }
        binding.iconImage.setOnClickListener { dismiss() }
        binding.timeText.setOnClickListener { listener?.onSubmit() }
    }

    private fun showAgreement(list: MutableList<ItemBean>) {
        val sb = StringBuilder()
        val titles = mutableListOf<String>()
        sb.append("选择即代表同意")
        // Each title is appended directly after the prefix with no separator, and titles keeps
        // list order so the span index passed back matches list.
        list.forEach {
            sb.append(it.name)
            val title = it.name
            titles.add(title)
        }
        binding.priceText.text = TextUtil.getSpannableStrings(
            activity, sb.toString(), titles, R.color.blue_8
        ) { position ->
            listener?.onProtocol(list[position].des, list[position].type)
        }
        // LinkMovementMethod lets the clickable spans receive taps, and the trans_0 colour
        // replaces the tap highlight.
        binding.priceText.highlightColor = ContextCompat.getColor(activity, R.color.trans_0)
        binding.priceText.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun setupRecycler() {
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)

        // The adapter is constructed from the items object, and setServicePackageData refills that
        // object instead of assigning a new one.
        adapter = CarExtraPopupRightAdapter(activity, items as List<ItemBean>)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.isNestedScrollingEnabled = false
    }

    private fun initViews() {
        AppUtil.isNavigationBarExist(activity, binding.contentFrame)
        val params = binding.contentFrame.layoutParams as RelativeLayout.LayoutParams
        // The panel starts one third down the screen; e.g. a 2400-pixel-tall display gives a top
        // margin of 800.
        val height = (activity.resources.displayMetrics.heightPixels / 3)
        params.topMargin = height
        binding.contentFrame.layoutParams = params

        bindClicks()
        setupRecycler()
    }

    fun getAdapter(): CarExtraPopupRightAdapter? {
        return adapter
    }

    fun setAdapter(adapter: CarExtraPopupRightAdapter?) {
        this.adapter = adapter
    }

    fun hideSubmitView() {
        binding.timeText.visibility = View.GONE
    }

    private var listener: OnServicePackageListener? = null

    /**
     * Returns the popup so this call can be chained with showPopup.
     */
    fun setOnServicePackageListener(listener: OnServicePackageListener): ServicePackagePopup {
        this.listener = listener
        return this
    }

    interface OnServicePackageListener {
        fun onSubmit()
        fun onProtocol(protocol: String, bizType: String)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setServicePackageData(packageResult: ServicePackageResultG?) {
        binding.actionText.text = packageResult?.name ?: ""
        binding.subtitleText.text = packageResult?.label ?: ""
        binding.titleText.text = packageResult?.describe
        val price = packageResult?.totalPrice ?: ""
        val size = packageResult?.benefits?.size ?: 0
        // E.g. three benefits and totalPrice "99" give "3大权益，总价值99"; a null result yields 0 and an
        // empty price.
        binding.countText.text = "$size" + "大权益，总价值$price"

        val agreements: MutableList<ItemBean> = mutableListOf()
        // The package-level agreement needs only contentName, while insurance-level ones below
        // need both name and code non-blank; every title is wrapped in 《》.
        if (packageResult?.contentName != null) {
            agreements.add(
                ItemBean(
                    "《${packageResult?.contentName}》",
                    packageResult.contentCode ?: "",
                    packageResult.contentTradeType
                )
            )
        }
        // Benefits from a previous call are dropped here, while agreements starts as a fresh list
        // on each call.
        this.items?.clear()
        packageResult?.benefits?.forEach { benefit ->
            this.items?.add(
                ItemBean(
                    benefit.name,
                    benefit.describe,
                    R.mipmap.car_icon_insure_default,
                    benefit.iconPath
                )
            )
            benefit.insurances?.forEach { insure ->
                if (!insure.contentName.isNullOrBlank() && !insure.contentCode.isNullOrBlank()) {
                    agreements.add(
                        ItemBean(
                            "《${insure.contentName}》",
                            insure.contentCode ?: "",
                            insure.contentTradeType
                        )
                    )
                }
            }
        }
        showAgreement(agreements)

        adapter?.notifyDataSetChanged()
        loadDetail(packageResult?.detail)
    }

    private fun loadDetail(content: String?) {
        // With content, the webView is loaded and made visible; with null, its visibility is left
        // unchanged and statusText is hidden instead.
        if (content != null) {
            binding.webView.customLoadDataWithBaseUrl(content)
            binding.webView.visibility = View.VISIBLE
        } else {
            binding.statusText.visibility = View.GONE
        }
    }

    fun showPopup(): ServicePackagePopup {
        // Calling this while the popup is visible dismisses it, so the same call toggles it.
        if (isShowing) {
            dismiss()
        } else {
            showAtLocation(activity.window.decorView, Gravity.TOP, 0, 0)
        }
        return this
    }
}
