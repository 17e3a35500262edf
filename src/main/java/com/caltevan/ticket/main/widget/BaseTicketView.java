/*
 * Extends the base view with popup messages and a request to open a web page.
 */
package com.caltevan.ticket.main.widget;

import com.caltevan.base.mvp.IBaseView;

public interface BaseTicketView extends IBaseView {
    void showPopup(String msg);
    void showPopup(String title,String msg);
    void notifyWeb(String url,String title,String msgId);
}
