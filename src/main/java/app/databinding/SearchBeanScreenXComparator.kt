/*
 * Orders search results from left to right by the screen x of their map position.
 */
package app.databinding

import com.caltevan.client.data.dao.SearchBean
import com.tencent.tencentmap.mapsdk.maps.Projection

class SearchBeanScreenXComparator(private val projection: Projection?) : Comparator<SearchBean> {
    override fun compare(lhs: SearchBean, rhs: SearchBean): Int {
        val p1 = projection?.toScreenLocation(lhs.latLng)
        val p2 = projection?.toScreenLocation(rhs.latLng)
        // Without a projection every x is 0, so all items compare equal.
        return (p1?.x ?: 0).compareTo(p2?.x ?: 0)
    }
}
