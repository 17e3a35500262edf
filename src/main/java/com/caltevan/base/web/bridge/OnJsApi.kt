/*
 * Declares what a host must provide: navigation, back and close, title text, saving a picture, an
 * opened-state flag, and results returned through CompletionHandler callbacks.
 */
package com.caltevan.base.web.bridge

import com.caltevan.lib.bean.LocationBean

interface OnJsApi {
    fun jumpToMainTab(bizType: String?)
    fun pushToActivity(page: String?, value: String?)
    fun onBack(fit: String?)
    fun setTitleText(isVisible: Boolean, titleText: String?)
    fun onClose()
    fun onCallBackSucceed(handler: CompletionHandler<Any?>?)
    fun startLocation(handler:CompletionHandler<LocationBean?>?)
    fun savePic(url: String?)
    fun isOpenedOrigin(): Boolean
}
