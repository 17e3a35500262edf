/*
 * Receives hailing recommendations from the map. It replaces the presenter's recommendList
 * contents with the new list, then passes that list and the stored LatLng to isSpotPoint.
 */
package com.caltevan.client.car.online

import com.caltevan.client.data.dao.SearchBean
import com.caltevan.client.widget.tmap.TxOnlineMap
import com.tencent.tencentmap.mapsdk.maps.model.LatLng

class RecommendCallback(
    private val fragment: OnlineHomeFragment,
    private val lng: LatLng,
) : TxOnlineMap.OnHailingRecommendListener {
    override fun onRecommendList(list: List<SearchBean>) {
        fragment.mPresenter?.apply {
            // The list is cleared before addAll so that it holds only the latest batch.
            recommendList?.clear()
        }
        fragment.mPresenter?.apply {
            recommendList?.addAll(list)
        }
        fragment.map?.isSpotPoint(lng, fragment.mPresenter?.recommendList)
    }
}
