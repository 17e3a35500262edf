/*
 * Callback delivering a whole list of AdvertisementResultG entries.
 */
package com.caltevan.base.data.bean

import com.caltevan.base.data.dao.AdvertisementResultG

interface OnMobileAdListener {
    fun OnMobileAd(adverts: List<AdvertisementResultG>)
}
