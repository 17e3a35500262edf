/*
 * City list sections, each with a heading, side-bar label, icon resource and a clear flag set only
 * on HISTORY.
 */
package com.caltevan.ticket.data.enums

import com.caltevan.ticket.client.R

enum class CityType(val title: String, val bar: String, val icon: Int, val clear: Boolean) {
    LOCATION("当前定位城市", "定位", R.mipmap.bus_city_location, false),
    HISTORY("历史搜索", "历史", R.mipmap.bus_city_history, true),
    HOT("热门", "热门", R.mipmap.bus_city_hot, false),
    NORMAL("普通城市", "", 0, false)
}
