/*
 * Loads the remark options for an order and exposes them as tabs. loadNotes sends an empty map,
 * rebuilds the public tabs list from each item's name on a successful result, then calls
 * notifyNotesData, after which the view reads tabs.
 */
package com.caltevan.client.car.intercity.presenter

import android.content.Context
import com.caltevan.base.http.BaseResult
import com.caltevan.base.http.SingleCallBack
import com.caltevan.base.mvp.IBaseView
import com.caltevan.client.data.entity.car.QuickRemarkResult
import com.caltevan.client.mvp.BaseCarPresenter
import com.caltevan.lib.bean.TabBean
import app.databinding.TicketRequestClient

class IntercityNotesPresenter constructor(
    context: Context,
    iView: NotesView,
    iModel: TicketRequestClient,
) :
    BaseCarPresenter<IntercityNotesPresenter.NotesView, TicketRequestClient>(context, iView, iModel) {

    /**
     * The same list object is cleared and refilled, so repeated loads do not duplicate tabs and
     * any holder of the reference sees the new names.
     */
    val tabs: MutableList<TabBean> = ArrayList()

    fun loadNotes() {
        val map: HashMap<String, String> = HashMap(0)
        mView?.loading()
        mModel?.getOrderRemarkOptions(map,
            object : SingleCallBack<BaseResult<MutableList<QuickRemarkResult>>>() {
                override fun onResult(result: BaseResult<MutableList<QuickRemarkResult>>) {
                    mView?.stopLoading()
                    // A failed result keeps the old tabs and sends no notification.
                    if (result.isSuccess) {
                        tabs.clear()
                        // An empty body leaves tabs empty, but the view is still notified.
                        if (result.body.isNotEmpty()) {
                            for (item in result.body) {
                                tabs.add(TabBean(item.name))
                            }
                        }
                        mView?.notifyNotesData()
                    }
                }

                override fun onError(e: Throwable) {
                    mView?.netError(e)
                }
            })
    }

    interface NotesView : IBaseView {
        fun notifyNotesData()
    }
}
