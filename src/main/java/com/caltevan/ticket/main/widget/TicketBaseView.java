/*
 * View contract that adds calls to notify a web page and two ways to show a popup.
 */
package com.caltevan.ticket.main.widget;

import com.caltevan.base.mvp.IBaseView;

public interface TicketBaseView extends IBaseView {

    void notifyWeb(String function, String content);

    void showPopup(String json);

    void showPopup(String title, String content);
}
