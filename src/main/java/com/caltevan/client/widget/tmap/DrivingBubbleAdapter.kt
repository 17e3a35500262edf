/*
 * Builds the in-trip bubble for a marker: it shows the title with orange highlights when it
 * contains the remaining-time text, and shows the shared SynchroMap price. Each call inflates a
 * new view and stores its price view on the owner, replacing the one from the previous window. It
 * also makes the price area open the owner's rule dialog, or fall back to the owner's listener.
 */
package com.caltevan.client.widget.tmap

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.caltevan.base.util.log.LogF
import com.caltevan.car.client.R
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.Marker

class DrivingBubbleAdapter(private val owner: TxOnlineMap) :
    TencentMap.InfoWindowAdapter {

    private var infoView: View? = null
    private var bubbleText: TextView? = null

    override fun getInfoContents(marker: Marker): View? {
        return null
    }

    override fun getInfoWindow(marker: Marker): View? {
        infoView = View.inflate(owner.context, R.layout.popup_car_show_driving, null)
        bubbleText = infoView?.findViewById(R.id.online_show_driving_bobble)
        if (!marker.title.isNullOrBlank()) {
            // The leading space shifts every index below by one relative to the raw title.
            val showName = " ${marker.title}"
            if (showName.contains("预计还需")) {
                val contentText = SpannableString(showName)

                val numStart = showName.indexOf("\n")
                // numEnd is just past the four-character marker; for " ab\n预计还需10分" the marker
                // starts at 4, so numEnd is 8, the first digit.
                val numEnd = showName.indexOf("预计还需") + 4

                // The first highlight runs from fixed index 4 up to the first newline.
                contentText.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            owner.context,
                            R.color.orange_3
                        )
                    ), 4, numStart, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // The second highlight covers everything after the marker up to the end of the
                // text.
                contentText.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            owner.context,
                            R.color.orange_3
                        )
                    ), numEnd, contentText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                bubbleText?.text = contentText
            } else {
                bubbleText?.text = showName
            }
        }
        // The price view is set from SynchroMap.priceText even when the title is blank, because
        // this line sits outside the title check.
        owner.priceView = infoView?.findViewById(R.id.online_show_driving_price)
        owner.priceView?.text = SynchroMap.priceText
        LogF.w("ONLINE_LOG_BUSINESS", "展示金额:${SynchroMap.priceText}")

        infoView?.findViewById<View>(R.id.online_show_driving_price_layout)?.let { view ->
            view.setOnClickListener {
                // Show the price rule dialog when present, otherwise let the listener handle it
                if (owner.ruleDialog != null) {
                    owner.showPriceRuleDialog()
                } else {
                    owner.onRuleDialogListener?.onRule()
                }
            }
        }
        return infoView
    }
}
