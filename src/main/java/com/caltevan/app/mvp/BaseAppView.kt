/*
 * Marker view interface for the app layer that adds no members to BaseTicketView.
 */
package com.caltevan.app.mvp

import com.caltevan.ticket.main.widget.BaseTicketView

interface BaseAppView:BaseTicketView {
}
