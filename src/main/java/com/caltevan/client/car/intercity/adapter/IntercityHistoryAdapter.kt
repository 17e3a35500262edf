/*
 * Binds each history search entry (CarCityResult) to a row inflated from
 * item_car_intercity_history, with its display name on top and its city name underneath.
 */
package com.caltevan.client.car.intercity.adapter

import com.caltevan.car.client.R
import com.caltevan.client.data.dao.CarCityResult
import com.caltevan.client.data.entity.car.CustomPointType
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * @des 历史搜索适配器
 */
class IntercityHistoryAdapter(list: List<CarCityResult>) :
    BaseQuickAdapter<CarCityResult, BaseViewHolder>(
        R.layout.item_car_intercity_history,
        list
    ) {
    override fun convert(helper: BaseViewHolder, item: CarCityResult) {
        // In this adapter library the setGone flag means visible, so the city line shows only for
        // entries whose custom point type is not CITY.
        helper
            .setText(R.id.item_intercity_history_name, item.displayCurName)
            .setText(R.id.item_intercity_history_dec, item.cityName)
            .setGone(
                R.id.item_intercity_history_dec,
                item.customTypeEnum != CustomPointType.CITY
            )
    }
}
