/*
 * Parcelable bundle of page-navigation parameters: pageType is required, pushCustomType must be
 * passed though it may be null, and the rest have defaults.
 */
package com.caltevan.base.data.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class NativeParam(
    var pageType: String,//业务类型(相当于业务类型code)
    var pushCustomType: String?,//跳转必须参数,跳转页面
    var bizTabCode: String? = null,//节目列表
    var bizTypeCode: String? = null,//节目列表
    var switchCode: String? = null,//节目列表
    var title: String? = null,//标题
    var extra: String? = ""//扩展参数,json字符串
) :
    Parcelable
