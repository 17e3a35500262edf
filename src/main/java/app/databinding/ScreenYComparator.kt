/*
 * Orders search results by their on-screen y position from the map projection, from top to bottom.
 */
package app.databinding

import com.caltevan.client.data.dao.SearchBean
import com.tencent.tencentmap.mapsdk.maps.Projection

/**
 * Screen-Y比较器
 */
class ScreenYComparator(private val projection: Projection?) : Comparator<SearchBean> {
    override fun compare(lhs: SearchBean, rhs: SearchBean): Int {
        val lPoint = projection?.toScreenLocation(lhs.latLng)
        val lY = lPoint?.y ?: 0
        val rPoint = projection?.toScreenLocation(rhs.latLng)
        // Without a projection both y values are 0, so every pair compares equal.
        val rY = rPoint?.y ?: 0
        return lY.compareTo(rY)
    }
}
