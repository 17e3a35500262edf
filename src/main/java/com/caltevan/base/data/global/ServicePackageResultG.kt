/*
 * Carries one service package record: status, price, insurance product, timestamps, detail text,
 * one-time benefits and a nested rule, all nullable with null defaults.
 */
package com.caltevan.base.data.global

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class ServicePackageResultG constructor(
        val id: String? = null, //服务包编码

        val state: String? = null, //状态 (0:上架，1:下架)

        val name: String? = null, //名称

        val totalPrice: String? = null, //总价(分)

        val label: String? = null, //标签

        val contentCode: String? = null, //保险产品code

        val contentName: String? = null, //保险产品名称

        val describe: String? = null, //描述

        val remark: String? = null, //备注

        val updateTime: String? = null, //最近一次更新时间

        val createTime: String? = null, //创建时间

        val detail: String? = null, //服务包图文详情

        val benefits: List<ServicePackageBenefitOnce>? = null, //一次性权益列表

        val rule: ServicePackageRuleInfo? = null, //规则

        val contentTradeType: String? = null //服务包保险分类
) : Parcelable
