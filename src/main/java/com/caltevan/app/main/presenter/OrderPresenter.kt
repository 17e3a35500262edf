/*
 * Holds the order grid entries from the cached home configuration in orders and tells the view
 * when they are refilled.
 */
package com.caltevan.app.main.presenter

import android.content.Context
import app.ticket.model.GlobalInfoModel
import com.caltevan.app.mvp.BaseAppView
import com.caltevan.base.data.dao.BizOrders
import com.caltevan.base.data.dao.HomeConfigResultG
import com.caltevan.ticket.mvp.BaseTicketPresenter

open class OrderPresenter<V : OrderPresenter.OrderView> constructor(context: Context?, iView: V, iModel: GlobalInfoModel) : BaseTicketPresenter<V, GlobalInfoModel>(context, iView, iModel) {
    interface OrderView : BaseAppView {
        fun notifyOrderGrids()
    }

    val orders = mutableListOf<BizOrders>()

    fun loadHomeConfig() {
        getHomeConfigCache {
            applyHomeConfig(it)
        }
    }

    fun applyHomeConfig(config: HomeConfigResultG) {
        // The list is cleared first, so repeated configs never duplicate entries. A null
        // orderGrids leaves it empty and the view is not notified.
        orders.clear()
        config.orderGrids?.let {
            orders.addAll(it)
            mView.notifyOrderGrids()
        }
    }
}
