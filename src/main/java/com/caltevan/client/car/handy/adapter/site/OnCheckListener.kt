/*
 * Callbacks carrying area and site positions from the site list.
 */
package com.caltevan.client.car.handy.adapter.site

interface OnCheckListener {
    fun onArea(position: Int)
    fun onSite(areaPosition: Int, sitePosition: Int)
    fun onPhoto(areaPosition: Int, sitePosition: Int)
}
