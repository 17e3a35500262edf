package com.caltevan.app.main.feedback.widget

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding2.RecyclerBindingBase
import com.caltevan.app.main.R
import com.caltevan.app.main.feedback.adapter.FeedbackTelAdapter
import com.caltevan.base.data.global.ServiceTelG
import com.caltevan.base.data.global.SubTelG

/**
 * Lists the service numbers of a business; tapping one closes the popup and hands the number on.
 */
class FeedbackTelPopup(private val activity: Activity) :
    PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) {

    private val binding: RecyclerBindingBase =
        DataBindingUtil.inflate(activity.layoutInflater, R.layout.popup_ticket_feedback_tel, null, false)
    private val tels: MutableList<SubTelG> = ArrayList()
    private var listener: OnFeedbackTelListener? = null

    init {
        contentView = binding.root
        isOutsideTouchable = true
        isClippingEnabled = false
        binding.contentFrame.setOnClickListener { dismiss() }
        binding.logo.setOnClickListener { dismiss() }
        binding.leftPanel.setOnClickListener { }
        val adapter = FeedbackTelAdapter(tels)
        adapter.setOnItemClickListener { _, _, position ->
            dismiss()
            listener?.onCall(tels[position])
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = adapter
    }

    fun setFeedbackTelData(biz: ServiceTelG?): FeedbackTelPopup {
        tels.clear()
        biz?.subTels?.let { tels.addAll(it) }
        binding.recyclerView.adapter?.notifyDataSetChanged()
        return this
    }

    fun setOnFeedbackTelListener(listener: OnFeedbackTelListener): FeedbackTelPopup {
        this.listener = listener
        return this
    }

    fun showPopup(): FeedbackTelPopup {
        if (!isShowing) showAtLocation(binding.root, Gravity.BOTTOM, 0, 0)
        return this
    }

    interface OnFeedbackTelListener {
        fun onCall(tel: SubTelG)
    }
}
