/*
 * Binds a BusMultiPointView to the bus model through the base presenter; it adds no methods, and
 * its view interface declares nothing beyond BaseTicketView.
 */
package com.caltevan.ticket.expand.bus.presenter

import android.content.Context

import com.caltevan.ticket.main.widget.BaseTicketView
import com.caltevan.ticket.mvp.BaseTicketPresenter
import com.caltevan.ticket.mvp.model.BusModel

class BusMultiPointPresenter(context: Context?, iView: BusMultiPointView, iModel: BusModel)
    :BaseTicketPresenter<BusMultiPointPresenter.BusMultiPointView, BusModel>(context, iView, iModel) {

    interface BusMultiPointView : BaseTicketView {

    }
}
