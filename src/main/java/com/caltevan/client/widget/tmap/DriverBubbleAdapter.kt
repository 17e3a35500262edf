/*
 * Supplies the marker's info window by inflating a driver bubble layout and showing the marker
 * title in it. getInfoContents returns null, so only getInfoWindow supplies content.
 */
package com.caltevan.client.widget.tmap

import android.view.View
import android.widget.TextView
import com.caltevan.car.client.R
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.Marker

class DriverBubbleAdapter(private val owner: TxOnlineMap) :
    TencentMap.InfoWindowAdapter {

    private var infoView: View? = null
    private var bubbleText: TextView? = null

    override fun getInfoContents(marker: Marker): View? {
        return null
    }

    override fun getInfoWindow(marker: Marker): View? {
        infoView = View.inflate(owner.context, R.layout.popup_car_show_driver, null)
        bubbleText = infoView?.findViewById(R.id.online_show_driver_bobble)
        // A null title is shown as the literal text "null".
        bubbleText?.text = marker.title ?: "null"
        return infoView
    }
}
