/*
 * Fetches the walking pickup rule text for a content number and hands it to the view, or hands
 * over an error string instead. A loading indicator is shown before the request and stopped when a
 * reply arrives. A successful reply always produces a string, possibly empty. A failed reply uses
 * the server message or a fixed fallback. A thrown error triggers both the generic netError
 * handling and the guide-specific error callback.
 */
package com.caltevan.client.car.online.presenter

import android.content.Context
import com.caltevan.base.http.BaseResult
import com.caltevan.base.http.SingleCallBack
import com.caltevan.base.util.LogCode
import com.caltevan.client.data.entity.online.ContentBody
import com.caltevan.client.mvp.BaseCarPresenter
import com.caltevan.client.mvp.BaseCarView
import app.databinding.CarOrderApi

/**
 * Description: 步行接驾规则 P 层
 */
class WalkNavGuidePresenter(
    context: Context,
    iView: OnlineView
) : BaseCarPresenter<WalkNavGuidePresenter.OnlineView, CarOrderApi>(
    context,
    iView,
    CarOrderApi()
) {

    interface OnlineView : BaseCarView {

        fun notifyWalkNavGuide(result: String)

        fun notifyWalkNavGuideError(error: String)
    }

    /**
     * 加载步行接驾规则
     */
    fun loadWalkNavGuide(no: String) {
        val params: MutableMap<String, String> = HashMap(1)
        params["contentNo"] = no

        mView?.loading()
        mModel?.getContent(params, object : SingleCallBack<BaseResult<ContentBody>>() {

            override fun onResult(result: BaseResult<ContentBody>) {
                mView?.stopLoading()

                if (result.isSuccessWithOutMsg) {
                    // Defaults to empty so the view still gets a string when the body or its
                    // content is null.
                    var res = ""
                    result.body?.run {
                        res = content ?: ""
                    }

                    mView.notifyWalkNavGuide(res)
                } else {
                    // Falls back to the fixed busy message when pubResponse or its msg is null.
                    val errMsg = result.pubResponse?.msg ?: "服务器繁忙，请稍后再试"

                    mView?.notifyWalkNavGuideError(errMsg)
                }
            }

            override fun onError(e: Throwable) {
                mView?.netError(e)

                // The view gets both the shared network error handling and a text code from
                // LogCode for its own error display.
                mView?.notifyWalkNavGuideError(LogCode.errorCode(e))
            }
        })
    }
}
