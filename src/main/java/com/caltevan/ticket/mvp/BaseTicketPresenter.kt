/*
 * Base presenter for ticket screens. It passes the context, view and model on to the library
 * presenter and creates its own GreenDaoManager from the same context.
 */
package com.caltevan.ticket.mvp

import android.content.Context
import com.caltevan.base.mvp.BaseLibPresenter
import com.caltevan.ticket.data.dao.GreenDaoManager
import com.caltevan.ticket.main.widget.BaseTicketView
import com.caltevan.ticket.mvp.model.TicketBaseModel

abstract class BaseTicketPresenter<V : BaseTicketView, M : TicketBaseModel>(
    context: Context?,
    iView: V,
    iModel: M
) : BaseLibPresenter<V, M>(context, iView, iModel) {

    var greenDaoManager : GreenDaoManager = GreenDaoManager(context)

}
