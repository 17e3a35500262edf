/*
 * Supplies the marker's info window by inflating the find-state bubble and copying the marker
 * title into it. A null or blank title leaves the layout's own text unchanged.
 */
package com.caltevan.client.widget.tmap

import android.view.View
import android.widget.TextView
import com.caltevan.car.client.R
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.Marker

class FindBubbleAdapter(private val owner: TxOnlineMap) :
    TencentMap.InfoWindowAdapter {

    private var infoView: View? = null
    private var bubbleText: TextView? = null

    override fun getInfoContents(marker: Marker): View? {
        return null
    }

    override fun getInfoWindow(marker: Marker): View? {
        infoView = View.inflate(owner.context, R.layout.popup_car_show_find, null)
        bubbleText = infoView?.findViewById(R.id.online_show_find_bobble)
        if (!marker.title.isNullOrBlank()) {
            bubbleText?.text = marker.title
        }
        return infoView
    }
}
