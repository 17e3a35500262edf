/*
 * Presenter that binds a view to CarOrderApi and adds no methods of its own; its view contract
 * adds nothing to BaseCarView.
 */
package com.caltevan.client.car.online.presenter

import android.content.Context

import com.caltevan.client.mvp.BaseCarPresenter
import com.caltevan.client.mvp.BaseCarView

import app.databinding.CarOrderApi

class OnlineCarPresenter(context: Context, iView: OnlineView) :
    BaseCarPresenter<OnlineCarPresenter.OnlineView, CarOrderApi>(
        context,
        iView,
        CarOrderApi()
    ) {
    interface OnlineView : BaseCarView
}
