/*
 * Builds the route bubble: it shows the selected route's distance and time and points an arrow
 * toward the marker's side of the anchor. The marker title must start with an integer x coordinate
 * before a comma. That value is compared with the owner's route anchor point to pick either the
 * left or the right arrow and its padding.
 */
package com.caltevan.client.widget.tmap

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.caltevan.car.client.R
import com.caltevan.lib.util.Dip
import com.caltevan.lib.util.TextUtil
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.Marker

class RouteBubbleAdapter(private val owner: TxOnlineMap) :
    TencentMap.InfoWindowAdapter {

    private var infoView: View? = null
    private var bubbleText: TextView? = null

    private var leftArrow: ImageView? = null
    private var rightArrow: ImageView? = null

    override fun getInfoContents(marker: Marker): View? {
        return null
    }

    override fun getInfoWindow(marker: Marker): View? {

        infoView = View.inflate(owner.context, R.layout.popup_car_show_route, null)
        bubbleText = infoView?.findViewById(R.id.online_route_bobble)
        leftArrow = infoView?.findViewById(R.id.online_route_left)
        rightArrow = infoView?.findViewById(R.id.online_route_right)
        if (owner.selectedRoute != null) {
            // When no route is selected, the text from the layout is kept.
            val mileage = owner.selectedRoute?.customMileage() + "公里 ${owner.selectedRoute?.customTimeStr()}"
            bubbleText?.text = mileage
        }
        var isShowByLeft = false
        // The title is required to be non-null; for title "120,300" and anchor x 200, 120 < 200
        // gives the left layout.
        if (TextUtil.strToInt(marker.title!!.split(",")[0]) < owner.getRouteAnchorPoint().x) {
            isShowByLeft = true
        }

        val layout = infoView
            ?.findViewById<LinearLayout>(R.id.online_route_popup_layout)
        // The 96dp padding goes on the same side as the visible arrow, and the opposite side gets
        // zero.
        layout?.setPadding(if (isShowByLeft) Dip.dip2px(96) else 0, 0,
            if (isShowByLeft) 0 else Dip.dip2px(96), 0)

        leftArrow?.visibility = if (isShowByLeft) View.VISIBLE else View.GONE
        rightArrow?.visibility = if (isShowByLeft) View.GONE else View.VISIBLE
        return infoView
    }
}
