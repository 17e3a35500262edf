/*
 * Callback interface that hands one text result to its implementer.
 */
package com.caltevan.base.http

/**
 * 回调接口
 */
interface StringCallBack {
    fun callBack(text: String)
}
