package com.caltevan.app.main.feedback.widget

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import app.binding2.ActionBarBindingBase
import com.caltevan.app.main.R
import com.caltevan.base.data.global.ServiceTelG

/**
 * Lets the user pick online service (backPanel) or a call (titlePanel) for a business that has
 * both. The close icon and the dimmed background close it.
 */
class FeedbackServicePopup(activity: Activity) :
    PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) {

    private val binding: ActionBarBindingBase =
        DataBindingUtil.inflate(activity.layoutInflater, R.layout.popup_ticket_feedback_service, null, false)
    private var biz: ServiceTelG? = null
    private var listener: OnFeedbackServiceListener? = null

    init {
        contentView = binding.root
        isOutsideTouchable = true
        isClippingEnabled = false
        binding.contentFrame.setOnClickListener { dismiss() }
        binding.logo.setOnClickListener { dismiss() }
        binding.actionPanel.setOnClickListener { }
        binding.backPanel.setOnClickListener {
            dismiss()
            listener?.onLine(biz)
        }
        binding.titlePanel.setOnClickListener {
            dismiss()
            listener?.onCall(biz)
        }
    }

    fun setFeedbackServiceData(biz: ServiceTelG?): FeedbackServicePopup {
        this.biz = biz
        return this
    }

    fun setOnFeedbackServiceListener(listener: OnFeedbackServiceListener): FeedbackServicePopup {
        this.listener = listener
        return this
    }

    fun showPopup(): FeedbackServicePopup {
        if (!isShowing) showAtLocation(binding.root, Gravity.BOTTOM, 0, 0)
        return this
    }

    interface OnFeedbackServiceListener {
        fun onLine(biz: ServiceTelG?)

        fun onCall(biz: ServiceTelG?)
    }
}
