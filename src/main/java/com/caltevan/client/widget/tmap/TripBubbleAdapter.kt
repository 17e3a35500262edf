/*
 * Builds the trip bubble from the marker title, prefixing a space and colouring two parts orange
 * when the remaining-time marker is present. The result differs from the driving bubble in the
 * start of the first highlight, which depends on how the text ends. It has no price view or click
 * handling.
 */
package com.caltevan.client.widget.tmap

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.caltevan.car.client.R
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.Marker

class TripBubbleAdapter(private val owner: TxOnlineMap) :
    TencentMap.InfoWindowAdapter {

    private var infoView: View? = null
    private var bubbleText: TextView? = null

    override fun getInfoContents(marker: Marker): View? {
        return null
    }


    override fun getInfoWindow(marker: Marker): View? {
        infoView = View.inflate(owner.context, R.layout.popup_car_show_trip, null)
        bubbleText = infoView?.findViewById(R.id.online_show_trip_bobble)
        if (!marker.title.isNullOrBlank()) {
            val showName = " ${marker.title}"
            if (showName.contains("预计还需")) {
                val contentText = SpannableString(showName)

                val numStart = showName.indexOf("\n")
                // numEnd is just past the four-character marker, where the second highlight
                // begins.
                val numEnd = showName.indexOf("预计还需") + 4

                // The first highlight starts at index 3, or at index 4 when the text ends with "
                // 距终点".
                var showStart = 3

                if (showName.endsWith(" 距终点")) {
                    showStart += 1
                }

                contentText.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            owner.context,
                            R.color.orange_3
                        )
                    ), showStart, numStart, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // The highlight runs from numEnd to the end, so when the text ends with " 距终点"
                // that suffix is coloured too.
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
                // Text without the marker is shown plain, still with the leading space.
                bubbleText?.text = showName
            }
        }
        return infoView
    }
}
