/*
 * Holds a service package's code, name, price strings, label, description and benefits, all
 * nullable and defaulting to null; @Parcelize generates its Parcelable implementation.
 */
package com.caltevan.base.data.global

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class ServicePackageInfo(
        val code: String? = null, //服务包编码

        val name: String? = null, //服务包名称

        val totalPrice: String? = null,//商品总价 (分)

        val realPrice: String? = null, //商品原总价 (分)

        val label: String? = null,//商品标签

        val describe: String? = null, //描述

        val benefitDtos: List<ServicePackageBenefitInfo>? = null //权益列表

) : Parcelable
