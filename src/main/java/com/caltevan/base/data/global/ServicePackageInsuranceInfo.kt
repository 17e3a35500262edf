package com.caltevan.base.data.global

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * All fields default to null, so an empty instance is valid. minPrice and maxPrice are strings in
 * fen.
 */
@Parcelize
class ServicePackageInsuranceInfo(
        val providerCode: String? = null, //供应商编码

        val productId: String? = null, //保险id

        val contentCode: String? = null, //保险条目id

        val contentName: String? = null, //保险条目名称

        val priceType: String? = null, //保险价格类型 (FIXED:固定价)

        val minPrice: String? = null, //最小保险价格 (分)

        val maxPrice: String? = null, //最大保险价格 (分)

        val contentTradeType: String? = null //服务包保险分类
) : Parcelable
