/*
 * Waits for the view to be ready, then asks the fragment to load adverts of the given type. This
 * happens only on the point page and only when a type is set. It then shows or hides the point
 * view's banner list and resource list, based on the counts returned.
 */
package com.caltevan.client.car.online

import com.caltevan.base.BaseApplication
import com.caltevan.base.data.enums.AdvertType
import com.caltevan.base.mvp.OnReadyView

class AdvertReadyListener(
    private val type: AdvertType?,
    private val fragment: OnlineHomeFragment,
) : OnReadyView {
    override fun onViewReady() {
        type?:return
        if (!fragment.isInPointPage) return
        val tabCode = fragment.bizTabCode.orEmpty()
        // The area code comes from the fragment's location first, then the cached city centre
        // code, then a literal fallback.
        val adCode = fragment.locationBean?.adCode ?:
        BaseApplication.getInstance()?.cacheCity?.centerAdCode ?:
        "000000"
        fragment.initAdvertView(type,
            tabCode, adCode = adCode,topContent = fragment.pointView?.ibContent,
            gmvContent = fragment.pointView?.gmvContent,
            gawContent = fragment.pointView?.gawContent,
            isShow = true,
        ) { _, bannerCount, resCount ->
            fragment.pointView?.setBannerList(bannerCount > 0)
            fragment.pointView?.setResList(resCount > 0)
        }
    }
}
