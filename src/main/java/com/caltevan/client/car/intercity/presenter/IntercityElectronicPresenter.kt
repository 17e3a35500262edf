/*
 * Checks an electronic ticket and keeps the order's ticket list in step with the server.
 * verifyTicket sends the ticket code, and on a successful result with a body it calls
 * loadOrderTickets with the stored orderNo. That call refetches the order detail, refills the held
 * tickets list in place and notifies the view. loadServiceTime fetches the server timestamp and
 * passes it to the view, or 0 after a network error.
 */
package com.caltevan.client.car.intercity.presenter

import android.content.Context
import com.caltevan.base.BaseApplication
import com.caltevan.base.http.BaseResult
import com.caltevan.base.http.SingleCallBack
import com.caltevan.base.mvp.IBaseView
import com.caltevan.client.data.entity.car.QuickOrderDetailResult
import com.caltevan.client.data.entity.car.TicketInfo
import com.caltevan.client.data.entity.car.TimeStampResult
import com.caltevan.client.mvp.BaseCarPresenter
import app.databinding.TicketRequestClient

class IntercityElectronicPresenter constructor(
    context: Context?,
    iView: ElectronicView,
    iModel: TicketRequestClient,
) :
    BaseCarPresenter<IntercityElectronicPresenter.ElectronicView, TicketRequestClient>(context, iView, iModel) {

    /**
     * The list is cleared and refilled rather than replaced, so a list obtained through getTickets
     * sees each refresh; after setTickets(null), refreshes no longer store any tickets.
     */
    private var tickets: ArrayList<TicketInfo>? = ArrayList()
    /**
     * Only verifyTicket's follow-up refresh reads this value; direct callers of loadOrderTickets
     * pass their own order number.
     */
    private var orderNo: String? = ""

    fun getTickets(): ArrayList<TicketInfo>? {
        return tickets
    }

    fun setTickets(tickets: ArrayList<TicketInfo>?) {
        this.tickets = tickets
    }

    fun getOrderNo(): String? {
        return orderNo
    }

    fun setOrderNo(orderNo: String?) {
        this.orderNo = orderNo
    }

    fun verifyTicket(ticketInfo: TicketInfo?) {
        mView?.loading()
        val verifyMap = HashMap<String, String>(2).apply {
            this["userNo"] = BaseApplication.getInstance().userToken
            // A null ticket or ticket code is sent as an empty code.
            this["ticketCode"] = ticketInfo?.ticketCode ?: ""
        }
        mModel?.checkTicket(verifyMap, object : SingleCallBack<BaseResult<Any>>() {
            override fun onResult(result: BaseResult<Any>) {
                mView?.stopLoading()
                // A successful result with a null body does not trigger the refresh.
                if (result.isSuccess && null != result.body) {
                    loadOrderTickets(orderNo)
                }
            }

            override fun onError(e: Throwable) {
                mView?.netError(e)
            }
        })
    }

    fun loadOrderTickets(orderNo: String?) {
        val orderMap = HashMap<String, String>(1).apply {
            this["orderNo"] = orderNo ?: ""
        }
        mView?.loading()
        mModel?.getQuickIntercityDetail(orderMap,
            object : SingleCallBack<BaseResult<QuickOrderDetailResult>>() {
                override fun onResult(result: BaseResult<QuickOrderDetailResult>) {
                    mView?.stopLoading()
                    if (result.isSuccess) {
                        // When the body or its tickets are null, or the result failed, the old
                        // list is kept, but notifyCheckedTicket is still called.
                        result.body?.tickets?.also { list ->
                            tickets?.clear()
                            tickets?.addAll(list)
                        }
                    }
                    mView?.notifyCheckedTicket()
                }

                override fun onError(e: Throwable) {
                    mView?.netError(e)
                }
            })
    }

    fun loadServiceTime() {
        mView?.loading()
        mModel?.getTimestamp(HashMap(), object : SingleCallBack<BaseResult<TimeStampResult>>() {
            override fun onResult(result: BaseResult<TimeStampResult>) {
                mView?.stopLoading()
                if (result.isSuccess) {
                    result.body?.also {
                        // A missing timestamp is passed as 0, the same value the error path sends.
                        mView?.notifyServiceTime(it.timestamp?.toLong() ?: 0)
                    }
                }
            }

            override fun onError(e: Throwable) {
                mView?.netError(e)
                // On a network error the view still gets a time of 0, while an unsuccessful result
                // gives no notifyServiceTime call.
                mView?.notifyServiceTime(0)
            }
        })
    }

    interface ElectronicView : IBaseView {
        fun notifyCheckedTicket()
        fun notifyServiceTime(serviceTime: Long)
    }

}
