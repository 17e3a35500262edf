/*
 * Builds a flat Epoxy list from area results: each area adds one title row, followed by one row
 * per site in that area. Row clicks are forwarded to the OnCheckListener as an area index, or as
 * an area index plus a site index within that area.
 */
package com.caltevan.client.car.handy.adapter.site

import app.databinding.HandySiteEpoxyModel
import app.databinding.HandySiteTitleModel2
import com.airbnb.epoxy.EpoxyController
import com.caltevan.client.data.entity.car.IntercitySiteResult

class CheckEpoxyController : EpoxyController() {

    var onCheckListener: OnCheckListener? = null

    private var items: List<IntercitySiteResult> = emptyList()

    override fun buildModels() {
        // The listener is read once per build, so click lambdas keep the listener that was set at
        // build time until the next build runs.
        val listener = onCheckListener
        items.forEachIndexed { index, area ->
            // 区域标题 (HandySiteTitleModel2)
            add(
                HandySiteTitleModel2()
                    .id("siteTitle_${area.cityNo}_$index")
                    .areaInfo(area)
                    .onClick { listener?.onArea(index) }
            )

            // 该区域下的站点 (HandySiteEpoxyModel)
            area.sites?.forEachIndexed { sIndex, site ->
                add(
                    HandySiteEpoxyModel()
                        .id("site_${area.cityNo}_${site.serviceAreaNo}_$sIndex")
                        .siteInfo(site)
                        .onClick { listener?.onSite(index, sIndex) }
                        .onPhoto { listener?.onPhoto(index, sIndex) }
                )
            }
        }
    }

    /**
     * Replaces the whole list and schedules a rebuild; an empty list produces no rows.
     */
    fun setData(newItems: List<IntercitySiteResult>) {
        this.items = newItems
        requestModelBuild()
    }
}
