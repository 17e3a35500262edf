/*
 * Shows recent city-line searches as one run of text in which each route can be clicked. Taps on a
 * route go to OnHistoryListener.choiceHistory, and the delete view goes to clearHistory.
 * setHistoryData rebuilds both the text and the histories list, and histories is used only to
 * decide whether the delete view is visible.
 */
package com.caltevan.client.car.intercity.widget

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.caltevan.car.client.R
import com.caltevan.client.data.dao.CarCityLineBean
import com.caltevan.client.util.RxViewUtils

class CarHistoryView :LinearLayout {

    private val histories = mutableListOf<CarCityLineBean>()
    private var deleteView : TextView? = null
    private var textView : TextView? = null

    private var listener : OnHistoryListener? = null

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    private fun initView(context: Context) {
        val view = LayoutInflater.from(context).inflate(R.layout.widget_car_history_view, this, true)
        deleteView = view.findViewById(R.id.history_delete)
        textView = view.findViewById(R.id.history_text)
        RxViewUtils.clicks(deleteView) {
            // The view only notifies the listener here; the displayed entries stay until
            // setHistoryData is called again.
            listener?.clearHistory()
        }
        updateVisibility()
    }

    fun setHistoryData(cityLines: List<CarCityLineBean>) {
        histories.clear()
        val spannableString = SpannableStringBuilder()
        cityLines.forEach {
            val startStation = it.startCity
            // Entries without a startCity are skipped entirely, and an entry that has a startCity
            // must also have a non-null endCity.
            if (startStation != null) {
                histories.add(it)
                // Each segment ends with three spaces that are part of its clickable range, so
                // "X-Y   " takes up 0–6 and the next route starts at 6.
                val startName = startStation.displayCurName + "-" + it.endCity!!.displayCurName + "   "
                val start = spannableString.length
                spannableString.append(startName)
                val clickableSpan: ClickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        listener?.choiceHistory(it)
                    }

                    // Because super is not called, the route is drawn grey without the default
                    // link underline.
                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = ContextCompat.getColor(context, R.color.grey)
                    }
                }
                spannableString.setSpan(clickableSpan, start, start + startName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        textView?.text = spannableString
        // LinkMovementMethod is required so that taps reach the ClickableSpan objects.
        textView?.movementMethod = LinkMovementMethod.getInstance()
        updateVisibility()
    }

    fun setOnHistoryListener(listener: OnHistoryListener) {
        this.listener = listener
    }

    private fun updateVisibility() {
        // The delete view is shown only while at least one entry was kept.
        if (histories.size > 0) {
            deleteView?.visibility=View.VISIBLE
        } else {
            deleteView?.visibility=View.GONE
        }
    }


    interface OnHistoryListener {
        fun clearHistory()
        fun choiceHistory(history: CarCityLineBean?)
    }
}
