/*
 * Requests the gift insurance rule for one city through CarOrderApi and hands a successful result
 * to the view. The view's loading indicator is shown before the call and stopped when a result
 * arrives. Transport errors go to netError.
 */
package com.caltevan.client.car.online.presenter

import android.content.Context

import com.caltevan.base.http.BaseResult
import com.caltevan.base.http.SingleCallBack
import com.caltevan.client.data.entity.online.GiftInsureResult
import com.caltevan.client.mvp.BaseCarPresenter
import com.caltevan.client.mvp.BaseCarView

import app.databinding.CarOrderApi

class FreeInsurePresenter(context: Context, iView: OnlineView) :
    BaseCarPresenter<FreeInsurePresenter.OnlineView, CarOrderApi>(
        context,
        iView,
        CarOrderApi()
    ) {
    interface OnlineView : BaseCarView {
        fun notifyFreeInsure(result: GiftInsureResult)
    }

    fun loadFreeInsure(cityNo: String) {
        // Capacity 1 matches the single hailingCityNo entry.
        val params = HashMap<String, String>(1)
        params["hailingCityNo"] = cityNo
        mView?.loading()
        mModel?.getGiftInsureRule(
            params,
            object : SingleCallBack<BaseResult<GiftInsureResult>>() {
                override fun onResult(result: BaseResult<GiftInsureResult>) {
                    mView ?.stopLoading()
                    // A successful result with no body is dropped silently, and the view gets
                    // nothing beyond stopLoading.
                    if (result.isSuccess && null != result.body) {
                        mView.notifyFreeInsure(result.body)
                    }
                }

                override fun onError(e: Throwable) {
                    mView ?.netError(e)
                }

            })
    }
}
